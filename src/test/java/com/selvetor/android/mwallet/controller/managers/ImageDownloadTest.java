package com.selvetor.android.mwallet.controller.managers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import com.selvetor.android.mwallet.AppHost;
import com.selvetor.android.mwallet.smartwallet.R;
import com.selvetor.android.mwallet.view.ListLinkObject;
import com.selvetor.android.mwallet.view.MainMenuFragment;
import com.selvetor.android.mwallet.view.MwalletHomeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import walletserver.WalletServer;

/** A service's icon is downloaded from the server, kept on the device and shown in its cell. */
@RunWith(RobolectricTestRunner.class)
public class ImageDownloadTest {

    private WalletServer server;

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void serviceIconIsDownloadedKeptAndShown() throws Exception {
        server = AppHost.startServer(AppHost.SEED);
        MwalletHomeActivity home = AppHost.home("amira", "Amira#2024");
        MainMenuFragment menu = (MainMenuFragment) home.getSupportFragmentManager().findFragmentById(R.id.homeContentFrame);
        GridView grid = menu.getView().findViewById(R.id.gridView);
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            if (((ListLinkObject) grid.getAdapter().getItem(i)).getId() == 0) {
                grid.getAdapter().getView(i, null, grid).performClick();
            }
        }
        AppHost.settle();
        Activity services = AppHost.next(home);
        GridView serviceGrid = services.findViewById(R.id.grid_view_services);
        View cell = serviceGrid.getAdapter().getView(0, null, serviceGrid);
        ImageView icon = cell.findViewById(R.id.imageView1);
        AppHost.settle();
        assertTrue(icon.getDrawable() instanceof BitmapDrawable);
        assertEquals(View.GONE, cell.findViewById(R.id.progress_grid).getVisibility());
        assertTrue(new File(new File(services.getFilesDir(), "images"), icon.getTag() + ".png").exists());
    }
}
