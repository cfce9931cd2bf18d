/*
 * Drives the favorites options of amira's home against a wallet server, for cash-out and friends
 * favorites, and holds the helpers the favorite-bills tests share. openFavorites reaches a kind's
 * list, newFavoriteScreen its alias screen, and fillAlias, confirmMpin, contextMenu and the dialog
 * readers act on those screens. When the seed asks for the MPIN on each transaction, confirmMpin
 * has to follow the step that started the MPIN screen, because it takes that screen's intent from
 * the opener. Assertions read both the screens and the server's stored aliases.
 */
package com.selvetor.android.mwallet.view.favorite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.view.ContextMenu;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.selvetor.android.mwallet.AppHost;
import com.selvetor.android.mwallet.view.HomeTest;
import com.selvetor.android.mwallet.smartwallet.R;
import com.selvetor.android.mwallet.view.ConfirmMPinActivity;
import com.selvetor.android.mwallet.view.MwalletHomeActivity;
import com.selvetor.android.mwallet.view.transactions.CashOutInputActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Proxy;
import java.util.Collections;
import java.util.List;

import walletserver.WalletServer;

/** Favorites managed from the home's favorites item, and the checks the alias screen and the server make. */
@RunWith(RobolectricTestRunner.class)
public class FavoritesTest {

    /** The seed with amira asked for her MPIN on each transaction (the favorites' MPIN path). */
    static final String PIN_PER_TRANSACTION = "\"pin\": \"1357\",";

    private WalletServer server;

    @After
    public void stopServer() {
        server.stop();
    }

    /** Home → favorites → the option row (0 cashOuts, 1 bills, 2 top-up, 3 cash out): the screen it opens. */
    static Activity openFavorites(MwalletHomeActivity home, int row) throws Exception {
        // HomeTest.tap opens the favorites options screen from home; the options list gives one
        // row per kind of favorite.
        HomeTest.tap(home, 7);
        Activity options = AppHost.next(home);
        ListView list = options.findViewById(R.id.lst_favorites_list);
        // A row view built fresh by the adapter carries the adapter's click listener, so clicking
        // it acts as tapping the list row.
        list.getAdapter().getView(row, null, list).performClick();
        AppHost.settle();
        return AppHost.next(options);
    }

    /** Enters the MPIN on the MPIN screen the opener started for its result, and hands the result back. */
    static void confirmMpin(Activity opener, String mpin) throws Exception {
        // getNextStartedActivity takes the intent off the opener's queue, so the caller must not
        // have consumed it already.
        Intent started = Shadows.shadowOf(opener).getNextStartedActivity();
        assertEquals(ConfirmMPinActivity.class.getName(), started.getComponent().getClassName());
        // The MPIN screen is built from the exact intent the opener started, so it sees the same
        // extras.
        ConfirmMPinActivity confirm = Robolectric.buildActivity(ConfirmMPinActivity.class, started).setup().get();
        ((EditText) confirm.findViewById(R.id.confirm_mpin_value)).setText(mpin);
        confirm.findViewById(R.id.confirm_mpin_submit).performClick();
        AppHost.settle();
        // Robolectric does not pass results between activities; receiveResult delivers the MPIN
        // screen's result code and data to the opener's onActivityResult.
        Shadows.shadowOf(opener).receiveResult(started, Shadows.shadowOf(confirm).getResultCode(),
                Shadows.shadowOf(confirm).getResultIntent());
        AppHost.settle();
    }

    /** The message dialog shown last (not a progress dialog). */
    static AlertDialog lastMessageDialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Searches from the newest dialog back; ProgressDialog extends AlertDialog, so it has to
        // be excluded explicitly or a loading dialog shown after the message would be returned.
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i) instanceof AlertDialog && !(shown.get(i) instanceof ProgressDialog)) return (AlertDialog) shown.get(i);
        }
        // Fails the test when no message dialog was shown at all.
        throw new AssertionError("no message shown");
    }

    /** The message of the message dialog shown last. */
    static String lastMessage() {
        // String.valueOf gives "null" for a missing message, so the comparison fails instead of
        // throwing.
        return String.valueOf(Shadows.shadowOf(lastMessageDialog()).getMessage());
    }

    /** Confirms the message dialog shown last. */
    static void confirmDialog() throws Exception {
        // The positive button's click handler runs and then settle lets any work it started
        // finish.
        lastMessageDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppHost.settle();
    }

    /** Picks the item of this title in the context menu of the view (as a long press shows it). */
    static void contextMenu(View view, String title) throws Exception {
        // Collects the items that the view's listener adds.
        RoboMenu items = new RoboMenu(view.getContext());
        // ContextMenu is an interface, so a proxy stands for it: each call goes to the RoboMenu
        // method with the same name and parameter types, which puts the added items into items; a
        // ContextMenu-only method that RoboMenu lacks would fail there.
        ContextMenu menu = (ContextMenu) Proxy.newProxyInstance(ContextMenu.class.getClassLoader(), new Class<?>[]{ContextMenu.class},
                (proxy, method, args) -> RoboMenu.class.getMethod(method.getName(), method.getParameterTypes()).invoke(items, args));
        // View has no getter for its context-menu listener, so it is read through View's listener
        // holder by reflection; a view with no listener registered makes the next call fail.
        View.OnCreateContextMenuListener listener = ReflectionHelpers.getField(
                ReflectionHelpers.getField(view, "mListenerInfo"), "mOnCreateContextMenuListener");
        // Called with a null menu info, as the listeners reached here only need the menu and the
        // view.
        listener.onCreateContextMenu(menu, view, null);
        for (int i = 0; i < items.size(); i++) {
            // contentEquals compares the String with the item's CharSequence title by content.
            if (title.contentEquals(items.getItem(i).getTitle())) {
                ((RoboMenuItem) items.getItem(i)).click();
                // Settles the work that the item's click started before the caller checks its
                // result.
                AppHost.settle();
                return;
            }
        }
        // Fails when the listener added no item with that title.
        throw new AssertionError("no menu item " + title);
    }

    /** Fills the alias screen and confirms it. */
    static void fillAlias(Activity alias, String name, String number) throws Exception {
        ((EditText) alias.findViewById(R.id.favorite_alias)).setText(name);
        // A null number leaves both number fields as they are, which edits rely on; a new favorite
        // needs the same number in the field and in its confirmation.
        if (number != null) {
            ((EditText) alias.findViewById(R.id.favorite_billingaccount)).setText(number);
            ((EditText) alias.findViewById(R.id.favorite_confirm_billingaccount)).setText(number);
        }
        // Confirms the screen; its checks and any server call run before settle returns.
        alias.findViewById(R.id.main_btn).performClick();
        AppHost.settle();
    }

    /**
     * Builds a fresh row view of the favorites list; its click and context-menu listeners are the
     * ones the adapter sets.
     */
    static View row(Activity favorites, int position) {
        ListView list = favorites.findViewById(R.id.list_view);
        return list.getAdapter().getView(position, null, list);
    }

    @Test
    public void cashOutFavoriteAddedUsedRenamedAndDeletedWithTheMpin() throws Exception {
        // The pin entry followed by pinPerTx true makes each favorite change ask for the MPIN.
        server = AppHost.startServer(AppHost.seedWith(PIN_PER_TRANSACTION, PIN_PER_TRANSACTION + " \"pinPerTx\": true,"));
        MwalletHomeActivity home = AppHost.home("amira", "Amira#2024");
        // Option row 3 is the cash-out list, empty at the start.
        Activity cashOuts = openFavorites(home, 3);
        assertEquals(0, ((ListView) cashOuts.findViewById(R.id.list_view)).getAdapter().getCount());

        // add: alias and number, the MPIN, the message, then the list again
        cashOuts.findViewById(R.id.add_new).performClick();
        AppHost.settle();
        Activity alias = AppHost.next(cashOuts);
        fillAlias(alias, "Karim", "01000000002");
        // Adding asks for the MPIN from the alias screen itself.
        confirmMpin(alias, "1357");
        assertEquals(alias.getString(R.string.favorit_add_sucess), lastMessage());
        confirmDialog();
        // Cash-out favorites are stored under type 2, not under their option row 3.
        assertEquals(Collections.singletonList("Karim"), server.favoriteAliases("amira", 2));
        // After the message is confirmed, the list is opened again from the alias screen and shows
        // the new favorite.
        cashOuts = AppHost.next(alias);
        assertEquals(1, ((ListView) cashOuts.findViewById(R.id.list_view)).getAdapter().getCount());

        // use: the cash-out screen opens with the favorite's number filled in
        row(cashOuts, 0).performClick();
        AppHost.settle();
        Intent cashOut = Shadows.shadowOf(cashOuts).getNextStartedActivity();
        assertEquals(CashOutInputActivity.class.getName(), cashOut.getComponent().getClassName());
        // Matches the extras by value, so the check does not depend on the key that carries the
        // number.
        assertTrue(cashOut.getExtras().keySet().stream().anyMatch(k -> "01000000002".equals(cashOut.getExtras().get(k))));

        // edit: the alias screen with the favorite, a new alias, the MPIN
        contextMenu(row(cashOuts, 0), cashOuts.getString(R.string.menu_option_edit));
        alias = AppHost.next(cashOuts);
        // The edit screen opens with the current alias filled in.
        assertEquals("Karim", ((EditText) alias.findViewById(R.id.favorite_alias)).getText().toString());
        fillAlias(alias, "Karim Adel", null);
        confirmMpin(alias, "1357");
        assertEquals(alias.getString(R.string.favorit_update_sucess), lastMessage());
        assertEquals(Collections.singletonList("Karim Adel"), server.favoriteAliases("amira", 2));

        // delete: the MPIN, the message, the list empty
        contextMenu(row(cashOuts, 0), cashOuts.getString(R.string.menu_option_delete));
        // Delete asks for the MPIN from the list screen, not from an alias screen.
        confirmMpin(cashOuts, "1357");
        assertEquals(cashOuts.getString(R.string.lbl_operation_completed_successfully), lastMessage());
        assertEquals(Collections.emptyList(), server.favoriteAliases("amira", 2));
        // The same list screen empties without being reopened.
        assertEquals(0, ((ListView) cashOuts.findViewById(R.id.list_view)).getAdapter().getCount());
    }

    @Test
    public void sendMoneyToAFriendsFavoriteReachesTheirWallet() throws Exception {
        // Puts a friends favorite (type 0) at the start of the seed's favorites array, so it is
        // row 0 of the friends list.
        server = AppHost.startServer(AppHost.seedWith("\"favorites\": [", "\"favorites\": [\n    "
                + "{\"code\": \"FAV-F1\", \"owner\": \"amira\", \"type\": 0, \"alias\": \"Karim\", \"billingAccount\": \"01000000002\"},"));
        Activity friends = openFavorites(AppHost.home("amira", "Amira#2024"), 0);
        row(friends, 0).performClick();
        AppHost.settle();
        Activity input = AppHost.next(friends);
        ((EditText) input.findViewById(R.id.send_money_amount_input)).setText("100");
        // Next leads to the send-money confirmation screen.
        input.findViewById(R.id.send_money_next_button).performClick();
        AppHost.settle();
        Activity confirm = AppHost.next(input);
        confirm.findViewById(R.id.confirm_send_money_button).performClick();
        AppHost.settle();
        assertEquals("Done", ((TextView) AppHost.next(confirm).findViewById(R.id.status)).getText().toString());
        // 350.00 is karim's 250.00 plus the 100 sent.
        assertEquals("350.00", server.balanceOf("karim"));
    }

    /** The alias screen for a new favorite of the option row (0 friends, 3 cash out). */
    static Activity newFavoriteScreen(MwalletHomeActivity home, int row) throws Exception {
        // Opens the list for the row and taps its add button.
        Activity favorites = openFavorites(home, row);
        favorites.findViewById(R.id.add_new).performClick();
        AppHost.settle();
        return AppHost.next(favorites);
    }

    @Test
    public void anEmptyAliasOrAFriendsNumberNotOf11DigitsIsNotSent() throws Exception {
        server = AppHost.startServer(AppHost.SEED);
        MwalletHomeActivity home = AppHost.home("amira", "Amira#2024");
        Activity alias = newFavoriteScreen(home, 0);
        // An empty alias is refused on the field before anything is sent.
        fillAlias(alias, "", "01000000002");
        assertEquals(alias.getString(R.string.favorit_alias_tf_empty_err_desc),
                String.valueOf(((EditText) alias.findViewById(R.id.favorite_alias)).getError()));
        // "1000000002" has only 10 digits, so the number field is refused.
        fillAlias(alias, "Karim", "1000000002");
        assertEquals(alias.getString(R.string.mobile_format_err),
                String.valueOf(((EditText) alias.findViewById(R.id.favorite_billingaccount)).getError()));
        // Neither attempt stores a friends favorite.
        assertEquals(Collections.emptyList(), server.favoriteAliases("amira", 0));
    }

    @Test
    public void anAliasInUseIsRefused() throws Exception {
        server = AppHost.startServer(AppHost.SEED);
        MwalletHomeActivity home = AppHost.home("amira", "Amira#2024");
        Activity alias = newFavoriteScreen(home, 3);
        // The alias screen answers this alias with a refusal message, and no cash-out favorite is
        // stored.
        fillAlias(alias, "home ELECTRICITY", "01000000002");
        assertEquals("A favorite with this alias exists", lastMessage());
        assertEquals(Collections.emptyList(), server.favoriteAliases("amira", 2));
    }

    @Test
    public void aWrongMpinAddsNothing() throws Exception {
        server = AppHost.startServer(AppHost.seedWith(PIN_PER_TRANSACTION, PIN_PER_TRANSACTION + " \"pinPerTx\": true,"));
        MwalletHomeActivity home = AppHost.home("amira", "Amira#2024");
        Activity alias = newFavoriteScreen(home, 3);
        fillAlias(alias, "Karim", "01000000002");
        // "0000" is not the seeded MPIN "1357".
        confirmMpin(alias, "0000");
        assertEquals("Wrong PIN", lastMessage());
        assertEquals(Collections.emptyList(), server.favoriteAliases("amira", 2));
    }
}
