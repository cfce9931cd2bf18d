/*
 * Checks send money with Robolectric against a local WalletServer. input() starts the server from
 * a seed, logs amira in, opens home item 1, fills the recipient and amount and presses Next. It
 * leaves the input screen current, so each test decides whether to advance with AppHost.next. The
 * confirmation, the receipt and the server balances are then compared. amira starts at 1500.00 and
 * the wallet at 201000000002 (karim) at 250.00, and a 100 send carries a 1.00 fee. stopServer
 * stops the shared server after each test.
 */
package com.selvetor.android.mwallet.view.transactions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.ImageView;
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

/** Send money from home to another wallet, through the confirmation to the receipt; its checks. */
@RunWith(RobolectricTestRunner.class)
public class SendMoneyTest {

    private WalletServer server;

    @After
    public void stopServer() {
        server.stop();
    }

    /** Logs in as amira, opens send money and fills it in; returns the input screen after Next. */
    private Activity input(String recipient, String amount) throws Exception {
        return input(AppHost.SEED, recipient, amount);
    }

    /**
     * Takes the seed so a test can change profiles; the two-argument overload passes AppHost.SEED.
     */
    private Activity input(String seed, String recipient, String amount) throws Exception {
        server = AppHost.startServer(seed);
        MwalletHomeActivity home = AppHost.home("amira", "Amira#2024");
        HomeTest.tap(home, 1);
        Activity input = AppHost.next(home);
        ((EditText) input.findViewById(R.id.recipient_input)).setText(recipient);
        ((EditText) input.findViewById(R.id.send_money_amount_input)).setText(amount);
        input.findViewById(R.id.send_money_next_button).performClick();
        AppHost.settle();
        return input;
    }

    /**
     * Every confirmation and receipt field checked here is a TextView, so its text is compared as
     * a String.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void sendMoneyMovesTheAmountAndShowsTheReceipt() throws Exception {
        Activity confirm = AppHost.next(input("201000000002", "100"));
        assertEquals(ConfirmSendMoneyActivity.class, confirm.getClass());
        // 100 plus the 1.00 fee gives 101.00 EGP on the confirmation.
        assertEquals("101.00 EGP", text(confirm, R.id.total_amount));
        confirm.findViewById(R.id.confirm_send_money_button).performClick();
        AppHost.settle();
        Activity receipt = AppHost.next(confirm);
        assertEquals(SendMoneyActivity.class, receipt.getClass());
        assertEquals("Done", text(receipt, R.id.status));
        // The receipt formats amounts with no space before the currency, unlike the confirmation.
        assertEquals("1.00EGP", text(receipt, R.id.fee));
        // 1500.00 less 101.00 leaves 1399.00, matching the server; karim goes from 250.00 to
        // 350.00.
        assertEquals("1399.00EGP", text(receipt, R.id.available_balance));
        assertEquals("1399.00", server.balanceOf("amira"));
        assertEquals("350.00", server.balanceOf("karim"));
        // the receipt offers the reference's QR code
        AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
        // Accepting the offer opens a second alert, whose image must hold the generated QR
        // drawable.
        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.settle();
        AlertDialog qr = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(((ImageView) qr.findViewById(R.id.qr_code_image)).getDrawable());
    }

    @Test
    public void unknownRecipientIsRefusedOnTheInputScreen() throws Exception {
        Activity input = input("201099999999", "100");
        assertEquals(input.getString(R.string.send_money_recipient_not_registered),
                ((EditText) input.findViewById(R.id.recipient_input)).getError().toString());
        // An unregistered recipient is caught before the confirmation opens.
        assertEquals(null, shadowOf(input).getNextStartedActivity());
    }

    @Test
    public void emptyRecipientOrAmountIsRefused() throws Exception {
        // First pass: the recipient is given and the amount is empty, so the error lands on the
        // amount field.
        Activity input = input("201000000002", "");
        assertEquals(input.getString(R.string.invalid_input),
                ((EditText) input.findViewById(R.id.send_money_amount_input)).getError().toString());
        ((EditText) input.findViewById(R.id.recipient_input)).setText("");
        ((EditText) input.findViewById(R.id.send_money_amount_input)).setText("10");
        // Second pass, with the fields swapped, checks the recipient field on its own.
        input.findViewById(R.id.send_money_next_button).performClick();
        AppHost.settle();
        assertEquals(input.getString(R.string.invalid_input),
                ((EditText) input.findViewById(R.id.recipient_input)).getError().toString());
        assertEquals(null, shadowOf(input).getNextStartedActivity());
    }

    @Test
    public void amountOverTheBalanceFailsAndMovesNothing() throws Exception {
        // 1600 passes the input screen and the confirmation; only the server refuses it against
        // the 1500.00 balance.
        Activity confirm = AppHost.next(input("201000000002", "1600"));
        confirm.findViewById(R.id.confirm_send_money_button).performClick();
        AppHost.settle();
        Activity receipt = AppHost.next(confirm);
        assertEquals("Insufficient balance", text(receipt, R.id.status));
        assertEquals("1500.00", server.balanceOf("amira"));
        // Neither balance moves on a refused send.
        assertEquals("250.00", server.balanceOf("karim"));
    }

    @Test
    public void profileWithPinPerTransactionAsksForTheMpinFirst() throws Exception {
        // Seeds pinPerTx on the profile with pin 1357, so confirming opens the MPIN screen first.
        Activity confirm = AppHost.next(input(AppHost.seedWith("\"pin\": \"1357\",", "\"pin\": \"1357\", \"pinPerTx\": true,"),
                "201000000002", "100"));
        confirm.findViewById(R.id.confirm_send_money_button).performClick();
        AppHost.settle();
        ShadowActivity.IntentForResult request = shadowOf(confirm).peekNextStartedActivityForResult();
        Activity mpin = AppHost.next(confirm);
        assertEquals(ConfirmMPinActivity.class, mpin.getClass());
        // Nothing has been sent while the MPIN screen is open.
        assertEquals("1500.00", server.balanceOf("amira"));
        ((EditText) mpin.findViewById(R.id.confirm_mpin_value)).setText("1357");
        mpin.findViewById(R.id.confirm_mpin_submit).performClick();
        AppHost.settle();
        // A submitted PIN sets RESULT_PIN_ENTERED, which the confirmation receives together with
        // the result intent.
        assertEquals(ConfirmMPinActivity.RESULT_PIN_ENTERED, shadowOf(mpin).getResultCode());
        shadowOf(confirm).receiveResult(request.intent, shadowOf(mpin).getResultCode(), shadowOf(mpin).getResultIntent());
        AppHost.settle();
        Activity receipt = AppHost.next(confirm);
        assertEquals("Done", text(receipt, R.id.status));
        // Only after the PIN does the 101.00 leave the wallet.
        assertEquals("1399.00", server.balanceOf("amira"));
    }
}
