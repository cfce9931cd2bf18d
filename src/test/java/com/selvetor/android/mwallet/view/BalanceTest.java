/*
 * Opens the balance screen from home's item at position 6 against a WalletServer and compares the
 * amount shown with the seed's 1500.00. The second test edits the seed to turn on pinPerTx, so the
 * same tap opens ConfirmMPinActivity first. It submits an empty PIN, then a wrong one, then the
 * right one from a fresh tap, checking the message at each step and that only the right PIN leads
 * on to the balance.
 */
package com.selvetor.android.mwallet.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.TextView;

import com.selvetor.android.mwallet.AppHost;
import com.selvetor.android.mwallet.smartwallet.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import walletserver.WalletServer;

/** Home's balance item shows the server's balance, asking for the PIN first when the profile says so. */
@RunWith(RobolectricTestRunner.class)
public class BalanceTest {

    private WalletServer server;

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void balanceItemShowsTheServersBalance() throws Exception {
        server = AppHost.startServer(AppHost.SEED);
        MwalletHomeActivity home = AppHost.home("amira", "Amira#2024");
        HomeTest.tap(home, 6);
        MyBalanceActivity balance = (MyBalanceActivity) AppHost.next(home);
        // The amount is shown with two decimals followed by the currency.
        assertEquals("1500.00 EGP", ((TextView) balance.findViewById(R.id.my_balance_amount)).getText().toString());
    }

    @Test
    public void pinPerTransactionAsksForThePinAndRefusesAnEmptyOrWrongOne() throws Exception {
        // The replacement keeps the pin entry and adds pinPerTx after it, so the seed's JSON stays
        // well formed.
        server = AppHost.startServer(AppHost.seedWith("\"pin\": \"1357\",", "\"pin\": \"1357\", \"pinPerTx\": true,"));
        MwalletHomeActivity home = AppHost.home("amira", "Amira#2024");
        HomeTest.tap(home, 6);
        ConfirmMPinActivity confirm = (ConfirmMPinActivity) AppHost.next(home);
        EditText pin = confirm.findViewById(R.id.confirm_mpin_value);

        confirm.findViewById(R.id.confirm_mpin_submit).performClick();
        AppHost.settle();
        // An empty PIN is refused with the app's own message.
        assertEquals(confirm.getString(R.string.confirm_mpin_error_msg), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

        pin.setText("9999");
        confirm.findViewById(R.id.confirm_mpin_submit).performClick();
        AppHost.settle();
        // A wrong PIN is refused with the server's message, shown as it arrives.
        assertEquals("Wrong PIN", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // No balance screen opens after a refusal.
        assertNull(shadowOf(confirm).getNextStartedActivity());

        // A new tap opens a new confirm screen, and the right PIN is entered on that one.
        HomeTest.tap(home, 6);
        confirm = (ConfirmMPinActivity) AppHost.next(home);
        pin = confirm.findViewById(R.id.confirm_mpin_value);
        pin.setText("1357");
        confirm.findViewById(R.id.confirm_mpin_submit).performClick();
        AppHost.settle();
        MyBalanceActivity balance = (MyBalanceActivity) AppHost.next(confirm);
        assertEquals("1500.00 EGP", ((TextView) balance.findViewById(R.id.my_balance_amount)).getText().toString());
        // On success the confirm screen finishes after starting the balance screen.
        assertTrue(confirm.isFinishing());
    }
}
