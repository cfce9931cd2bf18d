/*
 * Builds LoginActivity from its own createIntent and logs in with typed credentials against a
 * local server started before each test. The tests check three outcomes: a password login opens
 * home and stores the profile in the Controller singleton, a wrong PIN shows the server's message,
 * and an empty password stops at a field error.
 */
package com.selvetor.android.mwallet.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.selvetor.android.mwallet.AppHost;
import com.selvetor.android.mwallet.controller.Controller;
import com.selvetor.android.mwallet.smartwallet.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import walletserver.WalletServer;

/** Log in from the login screen's own intent against the server. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private WalletServer server;
    private LoginActivity login;

    @Before
    public void open() throws Exception {
        server = AppHost.startServer(AppHost.SEED);
        // The intent comes from the screen's own factory rather than being assembled by hand.
        Intent intent = LoginActivity.createIntent(false, true, null, null);
        login = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Fills both fields, sets the PIN checkbox, clicks login and settles. The pin flag chooses
     * which kind of secret is sent.
     */
    private void logIn(String userName, String secret, boolean pin) throws Exception {
        ((EditText) login.findViewById(R.id.loginUserName)).setText(userName);
        ((EditText) login.findViewById(R.id.loginSecret)).setText(secret);
        ((CheckBox) login.findViewById(R.id.loginWithPin)).setChecked(pin);
        login.findViewById(R.id.loginButton).performClick();
        AppHost.settle();
    }

    @Test
    public void passwordOpensHomeWithTheProfile() throws Exception {
        logIn("amira", "Amira#2024", false);
        Intent home = shadowOf(login).getNextStartedActivity();
        assertEquals(MwalletHomeActivity.class.getName(), home.getComponent().getClassName());
        // The profile kept by Controller carries the subscriber number from the login reply.
        assertEquals("201000000001", Controller.getInstance().getSubscriberProfile().getSubscriberInfo().getMsisdn());
    }

    @Test
    public void wrongPinShowsTheServersMessage() throws Exception {
        logIn("amira", "0000", true);
        // A failed login starts no activity. The server's error text appears in the dialog's
        // standard message view.
        assertNull(shadowOf(login).getNextStartedActivity());
        TextView message = ShadowAlertDialog.getLatestAlertDialog().findViewById(android.R.id.message);
        assertEquals("Wrong PIN", message.getText().toString());
    }

    @Test
    public void emptyPasswordIsNotSent() throws Exception {
        logIn("amira", "", false);
        assertNotNull(((EditText) login.findViewById(R.id.loginSecret)).getError());
        // The profile is still null, so no login got as far as storing one.
        assertNull(Controller.getInstance().getSubscriberProfile());
    }
}
