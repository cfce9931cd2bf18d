package com.selvetor.android.mwallet.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;

import com.selvetor.android.mwallet.AppHost;
import com.selvetor.android.mwallet.controller.Controller;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import walletserver.WalletServer;

/** J43: the logout dialog's yes ends the session on the server and opens login. */
@RunWith(RobolectricTestRunner.class)
public class LogoutTest {

    private WalletServer server;

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void yesLogsOutAndOpensLogin() throws Exception {
        server = AppHost.startServer(AppHost.SEED);
        Controller.getInstance().login("amira", "Amira#2024", false);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        UIController.RemoteActionCompatParcelizer().INotificationSideChannel$Stub(activity, false);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppHost.settle();
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertNull(Controller.getInstance().getSubscriberProfile());
    }
}
