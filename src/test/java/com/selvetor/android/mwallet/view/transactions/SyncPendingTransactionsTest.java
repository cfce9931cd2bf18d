/*
 * Tests the pending transactions screen against a local WalletServer in two ways. First it is
 * opened directly with nothing pending. Then it is reached after a send that failed on the
 * network. The second test replaces the server mid-test, so stopServer stops whichever server the
 * field holds at the end. The checks read the list adapter's row count and what handleSkipButton
 * starts.
 */
package com.selvetor.android.mwallet.view.transactions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import com.selvetor.android.mwallet.AppHost;
import com.selvetor.android.mwallet.smartwallet.R;
import com.selvetor.android.mwallet.view.HomeTest;
import com.selvetor.android.mwallet.view.LoginActivity;
import com.selvetor.android.mwallet.view.MwalletHomeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import walletserver.WalletServer;

/** The pending transactions screen; with none pending, Skip goes home. */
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
        // With nothing pending, the empty view is visible and the list adapter has no rows.
        assertEquals(View.VISIBLE, sync.findViewById(R.id.sync_pending_empty).getVisibility());
        assertEquals(0, ((android.widget.ListView) sync.findViewById(R.id.sync_pending_list)).getAdapter().getCount());

        // Called directly with null instead of through a click; it must start home and finish the
        // sync screen.
        sync.handleSkipButton(null);
        assertEquals(MwalletHomeActivity.class.getName(), shadowOf(sync).getNextStartedActivity().getComponent().getClassName());
        assertTrue(sync.isFinishing());
    }

    /**
     * A send whose network fails stays pending; a login whose reply asks for a new PIN
     * leads through the forced PIN change to the pending transactions, which list it.
     */
    @Test
    public void aSendLostOnTheNetworkIsListedAfterTheForcedPinChange() throws Exception {
        server = AppHost.startServer(AppHost.SEED);
        // Kept so the second server listens where the app already sends its requests.
        int port = server.port();
        MwalletHomeActivity home = AppHost.home("amira", "Amira#2024");
        HomeTest.tap(home, 1);
        Activity input = AppHost.next(home);
        ((EditText) input.findViewById(R.id.recipient_input)).setText("201000000002");
        ((EditText) input.findViewById(R.id.send_money_amount_input)).setText("100");
        input.findViewById(R.id.send_money_next_button).performClick();
        AppHost.settle();
        Activity confirm = AppHost.next(input);
        // Stopping the server before confirming makes the send fail on the network, which leaves
        // it pending in the app.
        server.stop();
        confirm.findViewById(R.id.confirm_send_money_button).performClick();
        AppHost.settle();

        // A new server on the same port, with forceChangePin on the pin-1357 profile; assigning it
        // to the field lets stopServer stop it.
        server = new WalletServer(port, AppHost.seedWith("\"pin\": \"1357\",", "\"pin\": \"1357\", \"forceChangePin\": true,")).start();
        LoginActivity login = AppHost.login("amira", "Amira#2024");
        // The login reply's alert asks for a new PIN; its positive button opens the change PIN
        // screen.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Activity change = AppHost.next(login);
        ((EditText) change.findViewById(R.id.change_pin_old)).setText("1357");
        ((EditText) change.findViewById(R.id.change_pin_new)).setText("9753");
        ((EditText) change.findViewById(R.id.change_pin_confirm)).setText("9753");
        // Old PIN 1357 becomes 9753, entered twice.
        change.findViewById(R.id.change_pin_button).performClick();
        AppHost.settle();
        // The success alert's positive button leads to the pending transactions screen instead of
        // home.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        SyncPendingTransactionsActivity sync = (SyncPendingTransactionsActivity) AppHost.next(change);
        // The send lost earlier is the single pending row.
        assertEquals(1, ((android.widget.ListView) sync.findViewById(R.id.sync_pending_list)).getAdapter().getCount());
        sync.handleSkipButton(null); // kept as timed out: no longer pending
    }
}
