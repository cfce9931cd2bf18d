/*
 * Logs in through AppHost, opens the about screen from home's side menu and taps check for
 * updates, returning the alert's text for each test to compare. The server's seed decides the
 * answer: the default seed offers 2.2, while replacing its latest version with 2.1 makes the
 * installed version current.
 */
package com.selvetor.android.mwallet.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ExpandableListView;
import android.widget.TextView;

import com.selvetor.android.mwallet.AppHost;
import com.selvetor.android.mwallet.smartwallet.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import walletserver.WalletServer;

/**
 * Home's side menu opens the about screen (its last row), which shows the app's version
 * and whose check for updates asks the server about it.
 */
@RunWith(RobolectricTestRunner.class)
public class AboutTest {

    private WalletServer server;

    @After
    public void stopServer() {
        server.stop();
    }

    private String checkForUpdates() throws Exception {
        MwalletHomeActivity home = AppHost.home("amira", "Amira#2024");
        ExpandableListView menu = home.slidingMenu.findViewById(android.R.id.list);
        // There are five groups; position 4 with id 4 is the last one, the about row.
        assertEquals(5, menu.getExpandableListAdapter().getGroupCount());
        menu.performItemClick(null, 4, 4);
        AboutActivity about = (AboutActivity) AppHost.next(home);
        // The version shown must contain 2.1-1-, the version compared against the server's latest.
        assertTrue(((TextView) about.findViewById(R.id.versionTV)).getText().toString().contains("2.1-1-"));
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
        // seedWith swaps one piece of the seed text for another before the server starts, so
        // latest becomes 2.1.
        server = AppHost.startServer(AppHost.seedWith("\"latest\": \"2.2\"", "\"latest\": \"2.1\""));
        assertEquals("Version is up to date", checkForUpdates());
    }
}
