/*
 * Drives the favorite-bills screen against a wallet server started for each test, entering from
 * amira's home. The first test selects both seeded favorite bills and pays them in one batch
 * through the confirmation, the MPIN and the receipts. It then checks the balance the server
 * holds, leaves selection mode and opens one favorite's payment history. The second test renames
 * and deletes a favorite through its context menu. Each test assigns server before anything else,
 * because the After method stops it without a null check.
 */
package com.selvetor.android.mwallet.view.favorite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TableLayout;
import android.widget.TextView;

import com.selvetor.android.mwallet.AppHost;
import com.selvetor.android.mwallet.smartwallet.R;
import com.selvetor.android.mwallet.view.MwalletHomeActivity;
import com.selvetor.android.mwallet.view.fawryservices.PaymentActivty;
import com.selvetor.android.mwallet.view.fawryservices.ServiceListActivty;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;


import walletserver.WalletServer;

/** The favorite bills inquired and paid together, then a favorite's payment history. */
@RunWith(RobolectricTestRunner.class)
public class FavoriteBillsTest {

    private WalletServer server;

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void favoriteBillsPaidTogetherThenAFavoritesHistory() throws Exception {
        // The second text given to seedWith is the pin entry followed by pinPerTx true, which is
        // what sends the batch payment below through the MPIN screen.
        server = AppHost.startServer(AppHost.seedWith(FavoritesTest.PIN_PER_TRANSACTION,
                FavoritesTest.PIN_PER_TRANSACTION + " \"pinPerTx\": true,"));
        MwalletHomeActivity home = AppHost.home("amira", "Amira#2024");
        Activity bills = FavoritesTest.openFavorites(home, 1);

        // both seeded favorite bills inquired; select them with their due amounts
        TableLayout table = bills.findViewById(R.id.id_tl_favs_bill_table);
        // Two rows, one per seeded favorite bill, each already inquired for its due amount.
        assertEquals(2, table.getChildCount());
        // Selection mode must be on before rows are checked; it is switched off again further down
        // so that a row click opens the favorite's history instead.
        bills.findViewById(R.id.id_b_show_select_opt).performClick();
        for (int i = 0; i < table.getChildCount(); i++) {
            View row = table.getChildAt(i);
            // Each row's tag is the ListItemWrapper that carries its bill and favorite, so the
            // amount and its validity are written there directly rather than typed into a view.
            ListItemWrapper wrapper = (ListItemWrapper) row.getTag();
            ((CheckBox) row.findViewById(R.id.id_cb_chk)).setChecked(true);
            // The post-paid amount field (FavoriteBillsFragment$18) is chosen by a payment type
            // compared with a hidden string (""), so it never shows here: the amount it would
            // take (the due amount) is set on the row as it would set it.
            wrapper.enteredAmount = wrapper.bill.getDueAmount();
            wrapper.isValidAmount = true;
        }
        // Pays every checked row at once; settle lets the server calls finish before the next
        // screen is read.
        bills.findViewById(R.id.id_b_pay_selected_bill).performClick();
        AppHost.settle();

        // confirmation, the MPIN (mode 5), the receipts
        Activity confirmation = AppHost.next(bills);
        // One confirmation line per selected bill.
        assertEquals(2, ((ListView) confirmation.findViewById(R.id.list_view)).getAdapter().getCount());
        confirmation.findViewById(R.id.btn_done).performClick();
        AppHost.settle();
        Activity receipts = AppHost.next(confirmation);
        FavoritesTest.confirmMpin(receipts, "1357");
        ListView lines = receipts.findViewById(R.id.list_view);
        for (int i = 0; i < 2; i++) {
            // getView with no recycled view builds each receipt line fresh from the adapter, so
            // the status read is the one the adapter sets for that line.
            String status = ((TextView) lines.getAdapter().getView(i, null, lines).findViewById(R.id.payment_status)).getText().toString();
            assertTrue(status, status.startsWith("Successful"));
        }
        // 320.50 + 95.25 and the biller's fee of 2.50 each
        assertEquals("1079.25", server.balanceOf("amira"));
        lines.getAdapter().getView(0, null, lines).performClick();
        // Tapping a receipt line opens the single-payment screen for it.
        assertEquals(PaymentActivty.class.getName(), Shadows.shadowOf(receipts).getNextStartedActivity().getComponent().getClassName());

        // a favorite's history (out of the selection): the payment made for it
        bills.findViewById(R.id.id_b_hide_select_opt).performClick();
        table.getChildAt(0).performClick();
        AppHost.settle();
        MyFavoriteDetailsActivity history = (MyFavoriteDetailsActivity) AppHost.next(bills);
        // Exactly one history entry: the payment made above for this favorite.
        assertEquals(1, history.getPaymentHistory().size());
        history.findViewById(R.id.tab3).performClick();
        AppHost.settle();
        ListView payments = history.findViewById(R.id.bill_history_list);
        // The expected account is read from the same row's wrapper, so the check does not depend
        // on which account the seed gives the first favorite.
        String account = ((ListItemWrapper) table.getChildAt(0).getTag()).favorite.getBillingAccount();
        assertEquals(account, ((TextView) payments.getAdapter().getView(0, null, payments).findViewById(R.id.bill_history_account)).getText().toString());
    }

    @Test
    public void aFavoriteBillRenamedAndDeleted() throws Exception {
        server = AppHost.startServer(AppHost.SEED);
        MwalletHomeActivity home = AppHost.home("amira", "Amira#2024");
        Activity bills = FavoritesTest.openFavorites(home, 1);
        TableLayout table = bills.findViewById(R.id.id_tl_favs_bill_table);
        // Edit opens the alias screen for the first favorite.
        FavoritesTest.contextMenu(table.getChildAt(0), bills.getString(R.string.favorite_edit));
        Activity alias = AppHost.next(bills);
        // Passing null leaves the billing account fields as the edit screen filled them, so only
        // the alias changes.
        FavoritesTest.fillAlias(alias, "Home power", null);
        assertEquals(alias.getString(R.string.favorit_update_sucess), FavoritesTest.lastMessage());
        // On the server, bill favorites are listed under type 3.
        assertTrue(server.favoriteAliases("amira", 3).contains("Home power"));
        // Under the plain seed the delete completes with no MPIN step.
        FavoritesTest.contextMenu(table.getChildAt(0), bills.getString(R.string.context_menu_delete));
        assertEquals(bills.getString(R.string.msg_fav_item_delete), FavoritesTest.lastMessage());
        assertEquals(1, server.favoriteAliases("amira", 3).size());
        // The table is updated in place: one row is left of the two.
        assertEquals(1, table.getChildCount());
        // adding goes through the service list
        bills.findViewById(R.id.id_b_add_favorite).performClick();
        // Adding starts the service list instead of an alias screen.
        assertEquals(ServiceListActivty.class.getName(), Shadows.shadowOf(bills).getNextStartedActivity().getComponent().getClassName());
    }
}
