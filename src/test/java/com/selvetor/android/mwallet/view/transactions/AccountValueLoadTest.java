/*
 * Drives the account value load flow through Robolectric against a local WalletServer that AppHost
 * seeds. input() starts the server, logs in and taps home item 4. next() fills the amount and
 * presses confirm. Each test then advances screen by screen with AppHost.next and checks the
 * server's balance. The server field is shared with stopServer, so every test must assign it.
 * Amira starts at 1500.00, so a 300 load with no fee ends at 1800.00.
 */
package com.selvetor.android.mwallet.view.transactions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.selvetor.android.mwallet.AppHost;
import com.selvetor.android.mwallet.view.HomeTest;
import com.selvetor.android.mwallet.smartwallet.R;
import com.selvetor.android.mwallet.view.ConfirmMPinActivity;
import com.selvetor.android.mwallet.view.MwalletHomeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import walletserver.WalletServer;

/** Load the wallet from a funding account, from home through the confirmation to the receipt; its checks. */
@RunWith(RobolectricTestRunner.class)
public class AccountValueLoadTest {

    private WalletServer server;

    /**
     * Needs server set by the test, which is why the funding-account test starts the server itself
     * instead of going through input().
     */
    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Returns the screen that home item 4 opened after logging in as the given user; the seed
     * decides whether that user has funding accounts.
     */
    private Activity input(String seed, String user, String password) throws Exception {
        server = AppHost.startServer(seed);
        MwalletHomeActivity home = AppHost.home(user, password);
        HomeTest.tap(home, 4);
        return AppHost.next(home);
    }

    /**
     * Only submits and does not advance, so a refused amount leaves the input screen current; the
     * caller picks the next activity with AppHost.next.
     */
    private static void next(Activity input, String amount) throws Exception {
        ((EditText) input.findViewById(R.id.account_amount_edit_text)).setText(amount);
        input.findViewById(R.id.confirm_egp_account_value_load_button).performClick();
        AppHost.settle();
    }

    @Test
    public void accountLoadMovesTheAmountIntoTheWallet() throws Exception {
        Activity input = input(AppHost.SEED, "amira", "Amira#2024");
        next(input, "300");
        Activity confirm = AppHost.next(input);
        // The confirmation shows the seeded funding account and the amount with no fee added: 300
        // becomes 300.00 EGP.
        assertEquals("Main savings", ((TextView) confirm.findViewById(R.id.funding_account)).getText().toString());
        assertEquals("300.00 EGP", ((TextView) confirm.findViewById(R.id.total_amount)).getText().toString());
        confirm.findViewById(R.id.confirm_account_value_load_button).performClick();
        AppHost.settle();
        Activity receipt = AppHost.next(confirm);
        assertEquals(AccountValueLoadActivity.class, receipt.getClass());
        // 1500.00 before plus 300 gives 1800.00 on the server.
        assertEquals("1800.00", server.balanceOf("amira"));
    }

    @Test
    public void emptyAmountIsRefused() throws Exception {
        Activity input = input(AppHost.SEED, "amira", "Amira#2024");
        next(input, "");
        assertEquals(input.getString(R.string.account_balance_load_msg_validation),
                ((EditText) input.findViewById(R.id.account_amount_edit_text)).getError().toString());
        // The validation error must block navigation, so no activity has been started.
        assertNull(shadowOf(input).getNextStartedActivity());
    }

    @Test
    public void withoutFundingAccountsHomeSaysSo() throws Exception {
        // karim has no funding accounts in this seed, so tapping item 4 shows an alert on home
        // instead of opening the input screen.
        server = AppHost.startServer(AppHost.SEED);
        MwalletHomeActivity home = AppHost.home("karim", "Karim#2024");
        HomeTest.tap(home, 4);
        TextView message = ShadowAlertDialog.getLatestAlertDialog().findViewById(android.R.id.message);
        assertEquals(home.getString(R.string.no_funding_accounts_msg), message.getText().toString());
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void profileWithPinPerTransactionLoadsWithTheMpin() throws Exception {
        // Gives the profile with pin 1357 the pinPerTx flag, so confirming asks for the MPIN
        // first.
        Activity input = input(AppHost.seedWith("\"pin\": \"1357\",", "\"pin\": \"1357\", \"pinPerTx\": true,"), "amira", "Amira#2024");
        next(input, "300");
        Activity confirm = AppHost.next(input);
        confirm.findViewById(R.id.confirm_account_value_load_button).performClick();
        AppHost.settle();
        // Peeked before AppHost.next so that the request intent is still at hand for returning the
        // MPIN screen's result to the confirmation.
        ShadowActivity.IntentForResult request = shadowOf(confirm).peekNextStartedActivityForResult();
        Activity mpin = AppHost.next(confirm);
        assertEquals(ConfirmMPinActivity.class, mpin.getClass());
        ((EditText) mpin.findViewById(R.id.confirm_mpin_value)).setText("1357");
        mpin.findViewById(R.id.confirm_mpin_submit).performClick();
        AppHost.settle();
        // Robolectric does not route results between activities, so the MPIN screen's result code
        // and intent are delivered to the confirmation by hand; only then does the load go
        // through.
        shadowOf(confirm).receiveResult(request.intent, shadowOf(mpin).getResultCode(), shadowOf(mpin).getResultIntent());
        AppHost.settle();
        assertEquals(AccountValueLoadActivity.class, AppHost.next(confirm).getClass());
        assertEquals("1800.00", server.balanceOf("amira"));
    }
}
