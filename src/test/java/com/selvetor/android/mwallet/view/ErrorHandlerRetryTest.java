/*
 * Shows ErrorHandler's error dialog over a bare activity with retry enabled, then taps its retry
 * button, which tries the device registration again. With a login first, the retry succeeds and
 * the latest dialog is the loading dialog, now closed. With no login, the retry fails and a second
 * error dialog appears, again with OK hidden.
 */
package com.selvetor.android.mwallet.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.selvetor.android.mwallet.AppHost;
import com.selvetor.android.mwallet.controller.ApplicationContextException;
import com.selvetor.android.mwallet.controller.Controller;
import com.selvetor.android.mwallet.smartwallet.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import walletserver.WalletServer;

/** Activation's errors: ErrorHandler's retry registers the device again; a failed retry shows the server's error again. */
@RunWith(RobolectricTestRunner.class)
public class ErrorHandlerRetryTest {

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

    private Dialog retry() throws Exception {
        // The message is the one a failed registration carries.
        ErrorHandler.showError(new ApplicationContextException("Could not register"), activity, true, false);
        AppHost.settle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // btn_recharge is the retry button in this dialog.
        dialog.findViewById(R.id.btn_recharge).performClick();
        AppHost.settle();
        return dialog;
    }

    @Test
    public void retryRegistersTheDevice() throws Exception {
        // The retried registration needs a session, so this test logs in first.
        Controller.getInstance().login("amira", "Amira#2024", false);
        retry();
        // the loading screen's dialog, closed, with no error dialog after it
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void failedRetryShowsTheErrorAgain() throws Exception {
        // No login here, so the retried registration fails.
        Dialog shown = retry();
        Dialog again = ShadowDialog.getLatestDialog();
        // The error comes back as a new dialog, not the first one shown again.
        assertNotSame(shown, again);
        // OK stays hidden, so retry remains the only way on.
        assertEquals(View.GONE, again.findViewById(R.id.btn_ok).getVisibility());
    }
}
