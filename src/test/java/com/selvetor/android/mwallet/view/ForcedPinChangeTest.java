/*
 * Calls ErrorHandler.INotificationSideChannel$Stub$Proxy directly over a bare activity with a
 * message, confirms the alert it shows, and checks what follows. Both tests log in first so that a
 * session and an account exist. With false, confirming opens ChangePinActivity for the logged-in
 * account with forced set; with true, it ends the session and opens nothing from this activity.
 */
package com.selvetor.android.mwallet.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;

import com.selvetor.android.mwallet.AppHost;
import com.selvetor.android.mwallet.controller.Controller;
import com.selvetor.android.mwallet.view.settings.ChangePinActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import walletserver.WalletServer;

/** From ErrorHandler: the server's demand for a new PIN opens the forced PIN change, or logs out first. */
@RunWith(RobolectricTestRunner.class)
public class ForcedPinChangeTest {

    private WalletServer server;
    private Activity activity;

    @Before
    public void open() throws Exception {
        server = AppHost.startServer(AppHost.SEED);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private void confirm(boolean checkFirst) throws Exception {
        // checkFirst selects between the two outcomes the tests check.
        ErrorHandler.INotificationSideChannel$Stub$Proxy(activity, checkFirst, "Change your PIN");
        AppHost.settle();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppHost.settle();
    }

    @Test
    public void opensTheForcedPinChangeForTheAccount() throws Exception {
        Controller.getInstance().login("amira", "Amira#2024", false);
        // The account is read before confirm so it can be compared with the extra passed on.
        String account = Controller.getInstance().getAccountNumber();
        confirm(false);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChangePinActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(account, intent.getStringExtra("accountNumber"));
        // The forced extra must be true on this path.
        assertTrue(intent.getBooleanExtra("forced", false));
    }

    @Test
    public void checkFirstLogsTheSessionOut() throws Exception {
        Controller.getInstance().login("amira", "Amira#2024", false);
        confirm(true);
        assertNull(Controller.getInstance().getSubscriberProfile());
        // Logging out starts no activity from this one.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
