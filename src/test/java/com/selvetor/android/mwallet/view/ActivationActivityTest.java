package com.selvetor.android.mwallet.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.selvetor.android.mwallet.AppHost;
import com.selvetor.android.mwallet.smartwallet.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import walletserver.WalletServer;

/** J03: a registered number, verified from the launcher, activates this device and registers it. */
@RunWith(RobolectricTestRunner.class)
public class ActivationActivityTest {

    private static final String MSISDN = "201000000001";

    private WalletServer server;
    private ActivationActivity activation;

    @After
    public void stopServer() {
        server.stop();
    }

    /** From the launcher through the verify screen to activation, then the activation code asked for. */
    private void open(String seed) throws Exception {
        server = AppHost.startServer(seed);
        Intent start = shadowOf(AppHost.launch()).getNextStartedActivity();
        VerifyMobileNumberActivity verify = Robolectric.buildActivity(VerifyMobileNumberActivity.class, start).setup().get();
        ((EditText) verify.findViewById(R.id.verifyMsisdn)).setText(MSISDN);
        verify.findViewById(R.id.verifyRequestButton).performClick();
        AppHost.settle();
        ((EditText) verify.findViewById(R.id.verifyCode)).setText(server.codeSentTo(MSISDN));
        verify.findViewById(R.id.verifyButton).performClick();
        AppHost.settle();
        activation = Robolectric.buildActivity(ActivationActivity.class, shadowOf(verify).getNextStartedActivity()).setup().get();
        ((EditText) activation.findViewById(R.id.activationUserName)).setText("amira");
        ((EditText) activation.findViewById(R.id.activationPin)).setText("1357");
        activation.findViewById(R.id.activationRequestCodeButton).performClick();
        AppHost.settle();
    }

    private void activate(String code) throws Exception {
        ((EditText) activation.findViewById(R.id.activationCode)).setText(code);
        activation.findViewById(R.id.activationButton).performClick();
        AppHost.settle();
    }

    @Test
    public void codeActivatesRegistersTheDeviceAndOpensLogin() throws Exception {
        open(AppHost.SEED);
        activate(server.codeSentTo(MSISDN));
        assertNotNull(server.terminalOf(MSISDN));
        assertEquals(LoginActivity.class.getName(), shadowOf(activation).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void wrongCodeShowsTheServersMessageAndStays() throws Exception {
        open(AppHost.SEED);
        activate("000000".equals(server.codeSentTo(MSISDN)) ? "111111" : "000000");
        TextView message = ShadowAlertDialog.getLatestAlertDialog().findViewById(android.R.id.message);
        assertEquals("Wrong code", message.getText().toString());
        assertNull(shadowOf(activation).getNextStartedActivity());
        assertNull(server.terminalOf(MSISDN));
    }

    @Test
    public void failedRegistrationOffersItsRetry() throws Exception {
        // every session is idle too long at once, so the device cannot be registered after the activation
        open(AppHost.seedWith("\"sessionIdleSeconds\": 900", "\"sessionIdleSeconds\": -1"));
        activate(server.codeSentTo(MSISDN));
        Dialog error = ShadowDialog.getLatestDialog();
        assertEquals(View.VISIBLE, error.findViewById(R.id.btn_recharge).getVisibility());
        assertEquals(View.GONE, error.findViewById(R.id.btn_ok).getVisibility());
        assertNull(server.terminalOf(MSISDN));
        assertNull(shadowOf(activation).getNextStartedActivity());
    }
}
