package com.selvetor.android.mwallet.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.selvetor.android.mwallet.AppHost;
import com.selvetor.android.mwallet.smartwallet.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import walletserver.WalletServer;

/**
 * J42: the about screen's check for updates asks the server about the app's version. No present
 * screen opens the about screen, so the test opens it with its own intent.
 */
@RunWith(RobolectricTestRunner.class)
public class AboutTest {

    private WalletServer server;

    @After
    public void stopServer() {
        server.stop();
    }

    private String checkForUpdates() throws Exception {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class,
                AboutActivity.createIntent(true, org.robolectric.RuntimeEnvironment.getApplication())).setup().get();
        about.findViewById(R.id.checkForUpdatesTV).performClick();
        AppHost.settle();
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    @Test
    public void aNewerVersionIsOffered() throws Exception {
        server = AppHost.startServer(AppHost.SEED);
        assertEquals("Version 2.2 is available", checkForUpdates());
    }

    @Test
    public void theLatestVersionIsUpToDate() throws Exception {
        server = AppHost.startServer(AppHost.seedWith("\"latest\": \"2.2\"", "\"latest\": \"2.1\""));
        assertEquals("Version is up to date", checkForUpdates());
    }
}
