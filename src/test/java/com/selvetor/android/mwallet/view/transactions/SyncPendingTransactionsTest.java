package com.selvetor.android.mwallet.view.transactions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.selvetor.android.mwallet.AppHost;
import com.selvetor.android.mwallet.smartwallet.R;
import com.selvetor.android.mwallet.view.MwalletHomeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import walletserver.WalletServer;

/** J31: the pending transactions screen; with none pending, Skip goes home. */
@RunWith(RobolectricTestRunner.class)
public class SyncPendingTransactionsTest {

    private WalletServer server;

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void nothingPendingAndSkipGoesHome() throws Exception {
        server = AppHost.startServer(AppHost.SEED);
        MwalletHomeActivity home = AppHost.home("amira", "Amira#2024");
        // opened as a PIN change opens it (ChangePinFragment$4$2)
        home.startActivity(SyncPendingTransactionsActivity.createIntent(home));
        SyncPendingTransactionsActivity sync = (SyncPendingTransactionsActivity) AppHost.next(home);
        assertEquals(View.VISIBLE, sync.findViewById(R.id.sync_pending_empty).getVisibility());
        assertEquals(0, ((android.widget.ListView) sync.findViewById(R.id.sync_pending_list)).getAdapter().getCount());

        sync.handleSkipButton(null);
        assertEquals(MwalletHomeActivity.class.getName(), shadowOf(sync).getNextStartedActivity().getComponent().getClassName());
        assertTrue(sync.isFinishing());
    }
}
