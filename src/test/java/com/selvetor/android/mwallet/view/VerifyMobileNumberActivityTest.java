/*
 * Builds the verify screen from the intent the launch starts. It then requests and enters SMS
 * codes against a local server started before each test. The tests check routing (a registered
 * number goes to activation, a new one goes to signup with its number), the server's wrong-code
 * message, and that an empty number is never sent.
 */
package com.selvetor.android.mwallet.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.selvetor.android.mwallet.AppHost;
import com.selvetor.android.mwallet.smartwallet.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import walletserver.WalletServer;

/** The start screen the launcher leads to verifies the mobile number with the SMS code. */
@RunWith(RobolectricTestRunner.class)
public class VerifyMobileNumberActivityTest {

    private WalletServer server;
    private VerifyMobileNumberActivity verify;

    @Before
    public void open() throws Exception {
        server = AppHost.startServer(AppHost.SEED);
        // Using the launch's started intent gives the screen the same extras the app passes.
        Intent start = shadowOf(AppHost.launch()).getNextStartedActivity();
        verify = Robolectric.buildActivity(VerifyMobileNumberActivity.class, start).setup().get();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private void requestCode(String msisdn) throws Exception {
        ((EditText) verify.findViewById(R.id.verifyMsisdn)).setText(msisdn);
        verify.findViewById(R.id.verifyRequestButton).performClick();
        // Settles so the code request finishes before codeSentTo is read.
        AppHost.settle();
    }

    private void enterCode(String code) throws Exception {
        ((EditText) verify.findViewById(R.id.verifyCode)).setText(code);
        verify.findViewById(R.id.verifyButton).performClick();
        AppHost.settle();
    }

    @Test
    public void registeredNumberGoesToActivation() throws Exception {
        requestCode("201000000001");
        enterCode(server.codeSentTo("201000000001"));
        // A registered number goes on to ActivationActivity.
        assertEquals(ActivationActivity.class.getName(), shadowOf(verify).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void newNumberGoesToSignUpWithTheResentCode() throws Exception {
        requestCode("201000000077");
        // Resends before entering. codeSentTo is expected to return the code from the resend, and
        // the test fails otherwise.
        verify.findViewById(R.id.verifyResendButton).performClick();
        AppHost.settle();
        enterCode(server.codeSentTo("201000000077"));
        Intent next = shadowOf(verify).getNextStartedActivity();
        assertEquals(SignupActivity.class.getName(), next.getComponent().getClassName());
        // The number is handed to signup as the SignupActivity.EXTRA_MSISDN extra.
        assertEquals("201000000077", next.getStringExtra(SignupActivity.EXTRA_MSISDN));
    }

    @Test
    public void wrongCodeShowsTheServersMessage() throws Exception {
        requestCode("201000000001");
        // Picks a code that is certain to be wrong: "111111" if the real code is "000000",
        // otherwise "000000".
        enterCode("000000".equals(server.codeSentTo("201000000001")) ? "111111" : "000000");
        assertNull(shadowOf(verify).getNextStartedActivity());
        TextView message = ShadowAlertDialog.getLatestAlertDialog().findViewById(android.R.id.message);
        assertEquals("Wrong code", message.getText().toString());
    }

    @Test
    public void emptyNumberIsNotSent() throws Exception {
        requestCode("");
        assertNotNull(((EditText) verify.findViewById(R.id.verifyMsisdn)).getError());
        // The server recorded no code for the empty number, so the request never left the screen.
        assertNull(server.codeSentTo(""));
    }
}
