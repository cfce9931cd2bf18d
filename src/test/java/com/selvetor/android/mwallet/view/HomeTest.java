package com.selvetor.android.mwallet.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.GridView;

import com.selvetor.android.mwallet.AppHost;
import com.selvetor.android.mwallet.smartwallet.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import walletserver.WalletServer;

/** J07: after login the home shows the grid of the modules the server configures. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    private WalletServer server;

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void loginOpensTheHomeGrid() throws Exception {
        server = AppHost.startServer(AppHost.SEED);
        MwalletHomeActivity home = AppHost.home("amira", "Amira#2024");
        MainMenuFragment menu = (MainMenuFragment) home.getSupportFragmentManager().findFragmentById(R.id.homeContentFrame);
        GridView grid = menu.getView().findViewById(R.id.gridView);
        assertTrue(grid.getAdapter().getCount() > 10);
        assertEquals(home.getString(R.string.paybills), ((ListLinkObject) grid.getAdapter().getItem(0)).getLabel());
    }
}
