package com.selvetor.android.mwallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.TextView;

import com.selvetor.android.mwallet.view.SplashActivity;
import com.selvetor.android.mwallet.view.VerifyMobileNumberActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import walletserver.WalletServer;

/** The start from the launcher: the version check against the server decides where it goes. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private WalletServer server;

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void currentVersionGoesOnWithTheStartUp() throws Exception {
        server = AppHost.startServer(AppHost.SEED);
        SplashActivity splash = (SplashActivity) AppHost.launch();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(VerifyMobileNumberActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog == null || !dialog.isShowing());
    }

    @Test
    public void discontinuedVersionAsksForTheUpdate() throws Exception {
        server = AppHost.startServer(AppHost.seedWith("\"discontinued\": [\"1.9\", \"2.0\"]", "\"discontinued\": [\"2.0\", \"2.1\"]"));
        SplashActivity splash = (SplashActivity) AppHost.launch();
        assertNull(shadowOf(splash).getNextStartedActivity());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        String message = ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
        assertEquals(splash.getString(2131755784, "2.2"), message);
    }
}
