/*
 * Drives iScore payment and the first Western Union receive steps against a local WalletServer.
 * These screens report back from background work that can outlast one AppHost.settle, so next()
 * and dialogMessage() keep calling settle until something happens. balance() asks the app's own
 * FinancialTransactionManager for the balance instead of the server object, so it also exercises
 * the balance request. Each test starts the server into the shared field that stopServer closes.
 */
package com.selvetor.android.mwallet.view.transactions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.selvetor.android.mwallet.AppHost;
import com.selvetor.android.mwallet.view.HomeTest;
import com.selvetor.android.mwallet.controller.Controller;
import com.selvetor.android.mwallet.controller.managers.FinancialTransactionManager;
import com.selvetor.android.mwallet.smartwallet.R;
import com.selvetor.android.mwallet.view.MwalletHomeActivity;
import com.selvetor.android.mwallet.view.transactions.western.WesternUnionWizardSecondActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import walletserver.WalletServer;

/** iScore and Western Union receive: from the home grid to the receipt, against the server. */
@RunWith(RobolectricTestRunner.class)
public class WesternUnionAndIScoreTest {

    private WalletServer server;

    @After
    public void stopServer() {
        server.stop();
    }

    /** Lets the app's background work report back until the activity has started another one (15 s at most), then starts that. */
    static Activity next(Activity from) throws Exception {
        // Stops early once an activity has been started; if none ever is, AppHost.next is still
        // called after 30 rounds.
        for (int i = 0; i < 30 && Shadows.shadowOf(from).peekNextStartedActivity() == null; i++) {
            AppHost.settle();
        }
        return AppHost.next(from);
    }

    /** Lets the app's background work report back until a dialog shows (15 s at most); returns its message. */
    static String dialogMessage() throws Exception {
        // Waits for a showing AlertDialog that is not a ProgressDialog, since ProgressDialog
        // extends AlertDialog and would otherwise end the wait at once.
        for (int i = 0; i < 30 && !(ShadowDialog.getLatestDialog() instanceof AlertDialog && !(ShadowDialog.getLatestDialog() instanceof ProgressDialog)
                && ShadowDialog.getLatestDialog().isShowing()); i++) {
            AppHost.settle();
        }
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // String.valueOf turns a missing message into the text null instead of throwing.
        return String.valueOf(Shadows.shadowOf(dialog).getMessage());
    }

    /** The wallet's balance as the server tells it now. */
    static String balance() {
        FinancialTransactionManager manager = Controller.getInstance().getFinancialTransactionManager();
        // Passes the PIN the seed gives amira, 1357; getLastBalance then reads the balance this
        // request stored.
        manager.getBalance("1357");
        return manager.getLastBalance().getAmount();
    }

    @Test
    public void iScoreReportIsPaidFromTheWallet() throws Exception {
        server = AppHost.startServer(AppHost.SEED);
        MwalletHomeActivity home = AppHost.home("amira", "Amira#2024");
        // Home item 13 opens the iScore confirmation.
        HomeTest.tap(home, 13);
        Activity confirmation = next(home);
        assertTrue(confirmation instanceof IScoreConfirmationActivity);
        confirmation.findViewById(R.id.confirm_button_id).performClick();
        AppHost.settle();
        Activity receipt = next(confirmation);
        assertTrue(receipt instanceof IScoreReceiptActivity);
        // The report takes 15.00, leaving 1485.00 of the seeded 1500.00.
        assertEquals("1485.00", balance());
        ((IScoreReceiptActivity) receipt).handleOKButton(null);
        assertTrue(next(receipt) instanceof MwalletHomeActivity);
    }

    /** Home item 3: the Western Union wizard's first step, with the reference number entered once. */
    private Activity westernUnionReference() throws Exception {
        server = AppHost.startServer(AppHost.SEED);
        MwalletHomeActivity home = AppHost.home("amira", "Amira#2024");
        HomeTest.tap(home, 3);
        Activity first = next(home);
        ((EditText) first.findViewById(R.id.first_input)).setText("8301234567");
        return first;
    }

    /**
     * Home item 3: the reference number entered twice opens the second step, which shows it. The
     * steps after it are not reached here: the wizard's extras have hidden names that read "", so
     * the biller and the reference number overwrite each other on the way.
     */
    @Test
    public void westernUnionReferenceNumberOpensTheSecondStep() throws Exception {
        Activity first = westernUnionReference();
        ((EditText) first.findViewById(R.id.confirmation_input)).setText("8301234567");
        // Both entries match, so Next opens the second step, which shows the reference.
        first.findViewById(R.id.wallet_next_button).performClick();
        Activity second = next(first);
        assertTrue(second instanceof WesternUnionWizardSecondActivity);
        assertEquals("8301234567", ((TextView) second.findViewById(R.id.wu_second_reference)).getText().toString());
    }

    @Test
    public void westernUnionReferenceNumbersThatDoNotMatchAreRefused() throws Exception {
        Activity first = westernUnionReference();
        EditText confirmInput = first.findViewById(R.id.confirmation_input);
        // Differs from the first entry only in its last digit.
        confirmInput.setText("8301234568");
        first.findViewById(R.id.wallet_next_button).performClick();
        AppHost.settle();
        // The mismatch error is set on the confirmation field, and no activity starts.
        assertEquals(first.getString(R.string.biller_confirmations_number_not_equal), String.valueOf(confirmInput.getError()));
        assertNull(Shadows.shadowOf(first).peekNextStartedActivity());
    }

    @Test
    public void iScoreWithoutNationalIdIsRefused() throws Exception {
        // Removes amira's national ID from the seed.
        server = AppHost.startServer(AppHost.seedWith("\"nationalId\": \"29001011234567\", ", ""));
        MwalletHomeActivity home = AppHost.home("amira", "Amira#2024");
        HomeTest.tap(home, 13);
        Activity confirmation = next(home);
        // Without a national ID, the row that would show it is hidden, yet confirming still
        // reaches the receipt.
        assertEquals(View.GONE, confirmation.findViewById(R.id.nationalID_TableRow_id).getVisibility());
        confirmation.findViewById(R.id.confirm_button_id).performClick();
        Activity receipt = next(confirmation);
        assertTrue(receipt instanceof IScoreReceiptActivity);
        // The server refuses with Missing billingAccount, and the balance stays at 1500.00.
        assertEquals("Missing billingAccount", ((TextView) receipt.findViewById(R.id.status)).getText().toString());
        assertEquals("1500.00", balance());
    }
}
