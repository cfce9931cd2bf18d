/*
 * Walks from home to the profile list and into the transaction log, against a server seeded with
 * two transactions a month apart. The log first lists both. The advanced search panel is then
 * opened through the activity's fragment, a from date and a to date are picked in the app's own
 * date picker dialogs, and the search is run. The panel has to close, and only the later
 * transaction may remain.
 */
package com.selvetor.android.mwallet.view.profile;

import static org.junit.Assert.assertEquals;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.selvetor.android.mwallet.AppHost;
import com.selvetor.android.mwallet.view.HomeTest;
import com.selvetor.android.mwallet.smartwallet.R;
import com.selvetor.android.mwallet.view.MwalletHomeActivity;
import com.selvetor.android.mwallet.view.datepicker.DatePickerDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import walletserver.WalletServer;

/** The transaction log lists the server's transactions; the advanced search narrows them by date. */
@RunWith(RobolectricTestRunner.class)
public class TransactionLogTest {

    /** Two past transactions of amira's: 2024-05-20 and 2024-06-20 (UTC noon). */
    static final String PAST = "\"transactions\": ["
            + "{\"userName\": \"amira\", \"referenceNumber\": \"R-1\", \"hostTransactionNumber\": \"HT-1\", \"finanicalTxType\": 1,"
            + " \"billingAccount\": \"201000000002\", \"paidAmount\": \"50.00\", \"currency\": \"EGP\", \"paymentStatus\": 1, \"processDate\": 1716206400000},"
            + "{\"userName\": \"amira\", \"referenceNumber\": \"R-2\", \"hostTransactionNumber\": \"HT-2\", \"finanicalTxType\": 2,"
            + " \"billingAccount\": \"201000000001\", \"paidAmount\": \"20.00\", \"currency\": \"EGP\", \"paymentStatus\": 1, \"processDate\": 1718884800000}],\n"
            + "  \"notifications\": [";

    private WalletServer server;

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void logListsTransactionsAndAdvancedSearchNarrowsByDate() throws Exception {
        // PAST takes the place of the notifications opener and reopens it at its end.
        server = AppHost.startServer(AppHost.seedWith("\"notifications\": [", PAST));
        MwalletHomeActivity home = AppHost.home("amira", "Amira#2024");
        HomeTest.tap(home, 8);
        ProfileListActivty profile = (ProfileListActivty) AppHost.next(home);
        profile.findViewById(R.id.profile_list_transaction_log).performClick();
        TransactionLogActivity log = (TransactionLogActivity) AppHost.next(profile);
        ListView list = log.findViewById(R.id.transaction_log_list);
        // Both seeded transactions are listed before any filter.
        assertEquals(2, list.getAdapter().getCount());

        // Called on the fragment directly rather than reached through a tap.
        log.transactionLogFragment.showAdvancedSearch();
        View search = log.findViewById(R.id.transaction_log_search_container);
        assertEquals(View.VISIBLE, search.getVisibility());
        // The picked range takes in the second transaction's process date but not the first's, so
        // the single row left is the one with billing account 201000000001.
        pickDate(search.findViewById(R.id.advanced_search_from_date), 2024, 5, 1);
        pickDate(search.findViewById(R.id.advanced_search_to_date), 2024, 5, 30);
        // The positive button has to have written the picked date back into the field.
        assertEquals(false, ((EditText) search.findViewById(R.id.advanced_search_from_date)).getText().toString().isEmpty());
        search.findViewById(R.id.advanced_search_button).performClick();
        // The search goes to the server, so the looper is settled before the list is read.
        AppHost.settle();

        assertEquals(View.GONE, search.getVisibility());
        assertEquals(1, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("201000000001", ((TextView) row.findViewById(R.id.payment_history_item_reference)).getText().toString());
    }

    /** Taps the date field and picks the date in the dialog it opens. */
    private static void pickDate(View field, int year, int month, int day) {
        // The field opens its dialog on click, and the latest dialog is taken to be that one.
        field.performClick();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Only the dialog's values are set here; the positive button is what hands them to the
        // field.
        dialog.updateDate(year, month, day);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs what the click posted to the main looper, so the field is filled before the next
        // date is picked.
        ShadowLooper.idleMainLooper();
    }
}
