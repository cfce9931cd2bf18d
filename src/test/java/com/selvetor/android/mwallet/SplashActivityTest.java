package com.selvetor.android.mwallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.widget.TextView;

import com.selvetor.android.mwallet.view.SplashActivity;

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
        assertTrue(splash.isStartupChecked());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog == null || !dialog.isShowing());
    }

    @Test
    public void discontinuedVersionAsksForTheUpdate() throws Exception {
        server = AppHost.startServer(AppHost.seedWith("\"discontinued\": [\"1.9\", \"2.0\"]", "\"discontinued\": [\"2.0\", \"2.1\"]"));
        SplashActivity splash = (SplashActivity) AppHost.launch();
        assertFalse(splash.isStartupChecked());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        String message = ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
        assertEquals(splash.getString(2131755784, "2.2"), message);
    }
}
