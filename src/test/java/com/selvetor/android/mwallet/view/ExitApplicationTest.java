package com.selvetor.android.mwallet.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;

import com.selvetor.android.mwallet.AppHost;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;

import walletserver.WalletServer;

/** Leaving the app: the exit question, then the screen that ends the app's task. */
@RunWith(RobolectricTestRunner.class)
public class ExitApplicationTest {

    private WalletServer server;

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void confirmingTheExitQuestionEndsTheApp() throws Exception {
        server = AppHost.startServer(AppHost.SEED);
        Activity activity = AppHost.launch();
        Shadows.shadowOf(activity).clearNextStartedActivities();

        UIController.RemoteActionCompatParcelizer().INotificationSideChannel(activity, false);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        assertNull(Shadows.shadowOf(activity).getNextStartedActivity());

        UIController.RemoteActionCompatParcelizer().INotificationSideChannel(activity, false);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Intent exit = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(ExitApplicationActivity.class.getName(), exit.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK
                | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS, exit.getFlags());
    }
}
