/*
 * Opens the payment history from home against a server seeded with chosen transactions, then
 * checks the list, its paging, and what a tapped row does. Each seed is spliced in front of the
 * notifications array, so every seed string ends by reopening that array. A tapped row starts the
 * send money screen as its receipt. For the status-4 transaction, the row is first re-checked with
 * the server, and afterwards the manager's store holds the very object the list shows.
 */
package com.selvetor.android.mwallet.view.paymenthistory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;
import android.widget.TextView;

import com.selvetor.android.mwallet.AppHost;
import com.selvetor.android.mwallet.view.HomeTest;
import com.selvetor.android.mwallet.controller.managers.FinancialTransactionManager;
import com.selvetor.android.mwallet.smartwallet.R;
import com.selvetor.android.mwallet.view.MwalletHomeActivity;
import com.selvetor.android.mwallet.view.transactions.SendMoneyActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import walletserver.WalletServer;

/** The home's transactions log item opens the payment history; a row opens its receipt. */
@RunWith(RobolectricTestRunner.class)
public class PaymentHistoryTest {

    /** A past send money of amira's, as the server records one. */
    static final String PAST = "\"transactions\": [{\"userName\": \"amira\", \"msisdn\": \"201000000001\","
            + " \"referenceNumber\": \"R-1\", \"hostTransactionNumber\": \"HT-1\", \"finanicalTxType\": 1,"
            + " \"billingAccount\": \"201000000002\", \"paidAmount\": \"50.00\", \"fees\": \"1.00\", \"currency\": \"EGP\","
            + " \"paymentStatus\": 1, \"processDate\": 1716200000000}],\n  \"notifications\": [";

    private WalletServer server;

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void moreLoadsTheNextPage() throws Exception {
        // Builds eleven transactions with distinct references, amounts and process dates, one more
        // than the first page shows.
        StringBuilder eleven = new StringBuilder("\"transactions\": [");
        for (int i = 1; i <= 11; i++) {
            eleven.append(i > 1 ? "," : "").append("{\"userName\": \"amira\", \"referenceNumber\": \"R-").append(i)
                    .append("\", \"hostTransactionNumber\": \"HT-").append(i).append("\", \"finanicalTxType\": 2, \"billingAccount\": \"201000000001\",")
                    .append(" \"paidAmount\": \"").append(i).append(".00\", \"currency\": \"EGP\", \"paymentStatus\": 1, \"processDate\": ").append(1716200000000L + i).append("}");
        }
        // The transactions array is closed here and the notifications opener put back after it.
        server = AppHost.startServer(AppHost.seedWith("\"notifications\": [", eleven + "],\n  \"notifications\": ["));
        MwalletHomeActivity home = AppHost.home("amira", "Amira#2024");
        HomeTest.tap(home, 12);
        PaymentHistoryActivity history = (PaymentHistoryActivity) AppHost.next(home);
        ListView list = history.findViewById(R.id.payment_history_list);
        android.view.View more = history.findViewById(R.id.payment_history_more);
        // The server holds 11 rows and the first page shows 10, so the more control is visible.
        assertEquals(10, list.getAdapter().getCount());
        assertEquals(android.view.View.VISIBLE, more.getVisibility());

        more.performClick();
        AppHost.settle();
        // After one more page there are 10 + 1 = 11 rows, and with nothing left to load the more
        // control is gone.
        assertEquals(11, list.getAdapter().getCount());
        assertEquals(android.view.View.GONE, more.getVisibility());
    }

    @Test
    public void timedOutTransactionIsRecheckedBeforeItsReceiptOpens() throws Exception {
        // Only the status of the past transaction changes, to 4.
        server = AppHost.startServer(AppHost.seedWith("\"notifications\": [", PAST.replace("\"paymentStatus\": 1", "\"paymentStatus\": 4")));
        MwalletHomeActivity home = AppHost.home("amira", "Amira#2024");
        HomeTest.tap(home, 12);
        PaymentHistoryActivity history = (PaymentHistoryActivity) AppHost.next(home);
        ListView list = history.findViewById(R.id.payment_history_list);
        // Before the tap the manager's store has no entry for R-1.
        assertNull(FinancialTransactionManager.getInstance().getTransactionFromStore("R-1"));
        list.getAdapter().getView(0, null, list).performClick();
        AppHost.settle();
        // the server was asked for the outcome; the row now holds the re-checked transaction
        assertSame(FinancialTransactionManager.getInstance().getTransactionFromStore("R-1"), list.getAdapter().getItem(0));
        // The receipt still opens once the re-check is done.
        assertEquals(SendMoneyActivity.class.getName(),
                Shadows.shadowOf(history).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void historyItemShowsPastTransactionAndOpensItsReceipt() throws Exception {
        server = AppHost.startServer(AppHost.seedWith("\"notifications\": [", PAST));
        MwalletHomeActivity home = AppHost.home("amira", "Amira#2024");
        HomeTest.tap(home, 12);
        PaymentHistoryActivity history = (PaymentHistoryActivity) AppHost.next(home);
        ListView list = history.findViewById(R.id.payment_history_list);
        assertEquals(1, list.getAdapter().getCount());
        android.view.View row = list.getAdapter().getView(0, null, list);
        // The reference column shows the billing account, not the reference number R-1.
        assertEquals("201000000002", ((TextView) row.findViewById(R.id.payment_history_item_reference)).getText().toString());
        // Only the leading 50 is pinned, which leaves the amount's formatting free.
        assertTrue(((TextView) row.findViewById(R.id.payment_history_item_amount)).getText().toString().startsWith("50"));

        row.performClick();
        // Settling lets the click's work finish before the started activity is read.
        AppHost.settle();
        // the receipt screen itself belongs to send money; here it is enough that it is the one opened
        assertEquals(SendMoneyActivity.class.getName(),
                Shadows.shadowOf(history).getNextStartedActivity().getComponent().getClassName());
    }
}
