/*
 * Opens SignupActivity for a number that is not registered in the default seed, requests its code,
 * and fills the form in @Before. Each test then submits a code. Success is judged through the
 * server's status inquiry via Controller's proxy: the status reads 1 after a signup and 0 when
 * nothing was sent.
 */
package com.selvetor.android.mwallet.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.TextView;

import com.selvetor.android.mwallet.AppHost;
import com.selvetor.android.mwallet.model.tutorial.view.AppTutorialActivity;
import com.selvetor.android.mwallet.controller.Controller;
import com.selvetor.android.mwallet.smartwallet.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import walletserver.WalletServer;

/** A verified new number signs up with the activation code, then login opens. */
@RunWith(RobolectricTestRunner.class)
public class SignupActivityTest {

    /**
     * This number goes to signup rather than activation in the verification tests.
     */
    private static final String MSISDN = "201000000077";
    private WalletServer server;
    private SignupActivity signup;

    @Before
    public void open() throws Exception {
        server = AppHost.startServer(AppHost.SEED);
        signup = Robolectric.buildActivity(SignupActivity.class,
                SignupActivity.createIntent(MSISDN, RuntimeEnvironment.getApplication())).setup().get();
        // The code is requested first, so the server holds a code for the number before any test
        // reads codeSentTo.
        signup.findViewById(R.id.signupRequestCodeButton).performClick();
        AppHost.settle();
        ((EditText) signup.findViewById(R.id.signupUserName)).setText("nour");
        ((EditText) signup.findViewById(R.id.signupNationalId)).setText("29001011234567");
        ((EditText) signup.findViewById(R.id.signupPassword)).setText("Nour#2024");
        ((EditText) signup.findViewById(R.id.signupPin)).setText("4321");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private void signUp(String code) throws Exception {
        ((EditText) signup.findViewById(R.id.signupCode)).setText(code);
        signup.findViewById(R.id.signupButton).performClick();
        AppHost.settle();
    }

    @Test
    public void signUpCreatesTheWalletAndGoesOnToLogin() throws Exception {
        signUp(server.codeSentTo(MSISDN));
        // first run: through the start-up's tutorial (ActivationActivityTest follows it to login)
        assertEquals(AppTutorialActivity.class.getName(), shadowOf(signup).getNextStartedActivity().getComponent().getClassName());
        // The status goes from 0 to 1 once the wallet exists, as the empty-PIN test shows for the
        // 0 case.
        assertEquals(1, Controller.getInstance().getProxy().inquireSubscriberStatus(MSISDN).getStatus());
    }

    @Test
    public void wrongCodeShowsTheServersMessage() throws Exception {
        // Picks a code that is certain to be wrong: "111111" if the real code is "000000",
        // otherwise "000000".
        signUp("000000".equals(server.codeSentTo(MSISDN)) ? "111111" : "000000");
        assertNull(shadowOf(signup).getNextStartedActivity());
        TextView message = ShadowAlertDialog.getLatestAlertDialog().findViewById(android.R.id.message);
        assertEquals("Wrong code", message.getText().toString());
    }

    @Test
    public void emptyPinIsNotSent() throws Exception {
        ((EditText) signup.findViewById(R.id.signupPin)).setText("");
        signUp(server.codeSentTo(MSISDN));
        // The PIN field shows an error instead of the form being sent.
        assertNotNull(((EditText) signup.findViewById(R.id.signupPin)).getError());
        // The status stays 0, so no signup request reached the server.
        assertEquals(0, Controller.getInstance().getProxy().inquireSubscriberStatus(MSISDN).getStatus());
    }
}
