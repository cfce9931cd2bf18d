/*
 * Walks first-run activation through the real screens. The launcher starts
 * VerifyMobileNumberActivity, a code read from the server verifies the number, and
 * ActivationActivity then asks the server for an activation code. open does these steps for a
 * given seed and leaves activation waiting for its code; activate enters a code and submits it.
 * The tests follow success into the tutorial, login and logout, and check that a wrong code or a
 * failed device registration keeps the user on the activation screen with no terminal stored on
 * the server.
 */
package com.selvetor.android.mwallet.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.selvetor.android.mwallet.AppHost;
import com.selvetor.android.mwallet.controller.Controller;
import com.selvetor.android.mwallet.model.tutorial.view.AppTutorialActivity;
import com.selvetor.android.mwallet.smartwallet.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import walletserver.WalletServer;

/** A registered number, verified from the launcher, activates this device and registers it. */
@RunWith(RobolectricTestRunner.class)
public class ActivationActivityTest {

    /**
     * The first seeded wallet's number. Both the verify code and the activation code are looked up
     * on the server by it.
     */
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
        // launch returns the splash screen, and the verify screen is built from the intent that
        // splash started.
        Intent start = shadowOf(AppHost.launch()).getNextStartedActivity();
        VerifyMobileNumberActivity verify = Robolectric.buildActivity(VerifyMobileNumberActivity.class, start).setup().get();
        ((EditText) verify.findViewById(R.id.verifyMsisdn)).setText(MSISDN);
        verify.findViewById(R.id.verifyRequestButton).performClick();
        AppHost.settle();
        ((EditText) verify.findViewById(R.id.verifyCode)).setText(server.codeSentTo(MSISDN));
        verify.findViewById(R.id.verifyButton).performClick();
        AppHost.settle();
        // Building from the intent verify started gives the activation screen whatever extras
        // verify passed on.
        activation = Robolectric.buildActivity(ActivationActivity.class, shadowOf(verify).getNextStartedActivity()).setup().get();
        ((EditText) activation.findViewById(R.id.activationUserName)).setText("amira");
        ((EditText) activation.findViewById(R.id.activationPin)).setText("1357");
        activation.findViewById(R.id.activationRequestCodeButton).performClick();
        // After this the server holds an activation code for MSISDN that activate can read back.
        AppHost.settle();
    }

    private void activate(String code) throws Exception {
        ((EditText) activation.findViewById(R.id.activationCode)).setText(code);
        activation.findViewById(R.id.activationButton).performClick();
        AppHost.settle();
    }

    /**
     * On the first run the start-up goes on through the tutorial, whose skip opens login;
     * the next start from the launcher goes on to login.
     */
    @Test
    public void codeActivatesRegistersTheDeviceAndTheTutorialGoesOnToLogin() throws Exception {
        open(AppHost.SEED);
        activate(server.codeSentTo(MSISDN));
        // terminalOf is non-null only once the device has been registered after activation.
        assertNotNull(server.terminalOf(MSISDN));
        AppTutorialActivity tutorial = (AppTutorialActivity) AppHost.next(activation);
        Button skip = tutorial.findViewById(R.id.ep_fragment_tutorial_btn_skip);
        // On the first run the button reads skip; when the tutorial is opened from home it reads
        // done.
        assertEquals(tutorial.getString(R.string.tutorial_skip_button), skip.getText().toString());
        skip.performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(tutorial).getNextStartedActivity().getComponent().getClassName());
        assertTrue(tutorial.isFinishing());
        Activity splash = AppHost.launch();
        // A second launch goes straight to login because the device is now activated.
        assertEquals(LoginActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    /** Once activated, home offers log out (menu and back), which ends the session and opens login. */
    @Test
    public void afterTheActivationHomeLogsOut() throws Exception {
        open(AppHost.SEED);
        activate(server.codeSentTo(MSISDN));
        MwalletHomeActivity home = AppHost.home("amira", "Amira#2024");
        RoboMenu menu = new RoboMenu(home);
        home.onCreateOptionsMenu(menu);
        assertTrue(menu.findItem(R.id.menu_logout).isVisible());
        // Back asks for confirmation with the logout message instead of leaving at once.
        home.onBackPressed();
        AlertDialog question = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(home.getString(R.string.pop_up_logout), shadowOf(question).getMessage().toString());
        question.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppHost.settle();
        assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // Confirming clears the profile held by the Controller singleton.
        assertNull(Controller.getInstance().getSubscriberProfile());
    }

    @Test
    public void wrongCodeShowsTheServersMessageAndStays() throws Exception {
        open(AppHost.SEED);
        // A code that is certain to differ from the one sent.
        activate("000000".equals(server.codeSentTo(MSISDN)) ? "111111" : "000000");
        TextView message = ShadowAlertDialog.getLatestAlertDialog().findViewById(android.R.id.message);
        assertEquals("Wrong code", message.getText().toString());
        assertNull(shadowOf(activation).getNextStartedActivity());
        // A wrong code must not register the device.
        assertNull(server.terminalOf(MSISDN));
    }

    @Test
    public void failedRegistrationOffersItsRetry() throws Exception {
        // every session is idle too long at once, so the device cannot be registered after the activation
        open(AppHost.seedWith("\"sessionIdleSeconds\": 900", "\"sessionIdleSeconds\": -1"));
        activate(server.codeSentTo(MSISDN));
        Dialog error = ShadowDialog.getLatestDialog();
        // The error dialog shows its btn_recharge button and hides OK, the same dialog
        // ErrorHandlerRetryTest drives.
        assertEquals(View.VISIBLE, error.findViewById(R.id.btn_recharge).getVisibility());
        assertEquals(View.GONE, error.findViewById(R.id.btn_ok).getVisibility());
        assertNull(server.terminalOf(MSISDN));
        assertNull(shadowOf(activation).getNextStartedActivity());
    }
}
