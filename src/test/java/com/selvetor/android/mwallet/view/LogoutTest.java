package com.selvetor.android.mwallet.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.app.AlertDialog;

import com.selvetor.android.mwallet.AppHost;
import com.selvetor.android.mwallet.controller.ApplicationContextException;
import com.selvetor.android.mwallet.controller.Controller;
import com.selvetor.android.mwallet.controller.network.REPProxy;
import com.selvetor.android.mwallet.model.SubscriberProfile;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import walletserver.WalletServer;

/** The logout question of the home's options menu: cancel keeps the session, yes ends it at the server. */
@RunWith(RobolectricTestRunner.class)
public class LogoutTest {

    private WalletServer server;

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void confirmedLogoutEndsTheSession() throws Exception {
        server = AppHost.startServer(AppHost.SEED);
        Activity activity = AppHost.launch();
        REPProxy proxy = Controller.RemoteActionCompatParcelizer().MediaBrowserCompat$MediaBrowserImplApi21$7();
        Object[] reply = proxy.INotificationSideChannel$Stub("amira", "Amira#2024", null, false);
        Controller.RemoteActionCompatParcelizer().setSubscriberProfile((SubscriberProfile) reply[0]);

        UIController.RemoteActionCompatParcelizer().INotificationSideChannel$Stub(activity, false);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        AppHost.settle();
        assertFalse(activity.isFinishing());
        assertEquals("1500.00", proxy.INotificationSideChannel$Default(null, "1357").getAmount());

        UIController.RemoteActionCompatParcelizer().INotificationSideChannel$Stub(activity, false);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppHost.settle();
        assertTrue(activity.isFinishing());
        try {
            proxy.INotificationSideChannel$Default(null, "1357");
            fail("the session should have ended");
        } catch (ApplicationContextException e) {
            // no session any more
        }
    }
}
