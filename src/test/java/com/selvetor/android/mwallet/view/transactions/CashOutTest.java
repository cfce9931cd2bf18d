/*
 * Exercises cash out through Robolectric against a local WalletServer. input() starts the server,
 * clears BillerManager's cached billers and logs amira in. It then opens home item 2, fills the
 * account, the repeated account and the amount, and presses Next. Tests move on to the
 * confirmation, and enterOtp carries the OTP screen's result back to it, using the code the server
 * sent to amira's number. stopServer shares the server field and also resets the BillerManager
 * singleton, whose state outlives a test. A 200 cash out costs 205.00 with fees, taking amira from
 * 1500.00 to 1295.00.
 */
package com.selvetor.android.mwallet.view.transactions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.widget.EditText;
import android.widget.TextView;

import com.selvetor.android.mwallet.AppHost;
import com.selvetor.android.mwallet.view.HomeTest;
import com.selvetor.android.mwallet.controller.managers.BillerManager;
import com.selvetor.android.mwallet.smartwallet.R;
import com.selvetor.android.mwallet.view.ConfirmOTPActivity;
import com.selvetor.android.mwallet.view.MwalletHomeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowActivity;

import walletserver.WalletServer;

/**
 * Cash out from home (fees, confirmation, the OTP the server sends, receipt) and its OTP
 * step; a cash-out biller with an OTP of its own (OTP-enabled, the generation type the app checks
 * for, hidden and "" here) shows the code instead.
 */
@RunWith(RobolectricTestRunner.class)
public class CashOutTest {

    /**
     * amira's number in the seed; codeSentTo looks up the OTP by it.
     */
    private static final String AMIRA_MSISDN = "201000000001";
    /** The send money biller, which cash out reads, as the seed has it. */
    private static final String CASH_OUT_BILLER = "\"iconColor\": \"#27AE60\"";

    private WalletServer server;

    @After
    public void stopServer() {
        server.stop();
        // the cash-out biller's OTP, when shown, stays kept for the next payment of this process
        BillerManager.getInstance().setPaymentVerificationParameter((java.util.HashMap<String, String>) null);
    }

    /**
     * The account and its repetition are separate arguments so a test can make them differ; the
     * input screen stays current after Next, and the caller advances with AppHost.next.
     */
    private Activity input(String seed, String account, String again, String amount) throws Exception {
        server = AppHost.startServer(seed);
        BillerManager.getInstance().resetREPCache(true); // the billers of this test's server, not an earlier one's
        MwalletHomeActivity home = AppHost.home("amira", "Amira#2024");
        HomeTest.tap(home, 2);
        Activity input = AppHost.next(home);
        ((EditText) input.findViewById(R.id.payment_account_input)).setText(account);
        ((EditText) input.findViewById(R.id.confirm_payment_account_input)).setText(again);
        ((EditText) input.findViewById(R.id.payment_amount_input)).setText(amount);
        input.findViewById(R.id.payment_next_button).performClick();
        AppHost.settle();
        return input;
    }

    /** Enters the OTP on the OTP screen the confirmation opened and hands its result back. */
    private static Activity enterOtp(Activity confirm, String otp) throws Exception {
        // Peeked, not taken, so AppHost.next can still open the OTP screen while this request's
        // intent stays available for receiveResult.
        ShadowActivity.IntentForResult request = shadowOf(confirm).peekNextStartedActivityForResult();
        assertEquals(ConfirmOTPActivity.class.getName(), request.intent.getComponent().getClassName());
        Activity otpScreen = AppHost.next(confirm);
        ((EditText) otpScreen.findViewById(R.id.confirmationOTPET)).setText(otp);
        otpScreen.findViewById(R.id.ok_button).performClick();
        // A valid entry finishes the OTP screen with result code 132, which is then passed to the
        // confirmation unchanged.
        assertTrue(otpScreen.isFinishing());
        assertEquals(132, shadowOf(otpScreen).getResultCode());
        // Handing the result back by hand is what makes the confirmation send the cash out; after
        // settling, it has opened the receipt.
        shadowOf(confirm).receiveResult(request.intent, 132, shadowOf(otpScreen).getResultIntent());
        AppHost.settle();
        return AppHost.next(confirm);
    }

    @Test
    public void cashOutWithTheOtpTakesAmountAndFees() throws Exception {
        Activity input = input(AppHost.SEED, "201055555555", "201055555555", "200");
        Activity confirm = AppHost.next(input);
        assertEquals(ConfirmCashOutActivity.class, confirm.getClass());
        // 200 plus fees shows as 205.00 EGP on the confirmation.
        assertEquals("205.00 EGP", ((TextView) confirm.findViewById(R.id.total_amount)).getText().toString());
        confirm.findViewById(R.id.confirm_cash_out_button).performClick();
        AppHost.settle();
        Activity receipt = enterOtp(confirm, server.codeSentTo(AMIRA_MSISDN));
        // The receipt reuses SendMoneyActivity, titled Cash out.
        assertEquals(SendMoneyActivity.class, receipt.getClass());
        assertEquals("Done", ((TextView) receipt.findViewById(R.id.status)).getText().toString());
        assertEquals("Cash out",
                ((TextView) receipt.findViewById(R.id.custom_title_text)).getText().toString());
        // 1500.00 less 205.00 leaves 1295.00.
        assertEquals("1295.00", server.balanceOf("amira"));
    }

    @Test
    public void wrongOtpRefusesTheCashOut() throws Exception {
        Activity input = input(AppHost.SEED, "201055555555", "201055555555", "200");
        Activity confirm = AppHost.next(input);
        confirm.findViewById(R.id.confirm_cash_out_button).performClick();
        AppHost.settle();
        String otp = server.codeSentTo(AMIRA_MSISDN);
        // Picks a code sure to differ from the one sent: 111111 if the server sent 000000,
        // otherwise 000000.
        Activity receipt = enterOtp(confirm, otp.equals("000000") ? "111111" : "000000");
        assertEquals("Wrong OTP", ((TextView) receipt.findViewById(R.id.status)).getText().toString());
        // The refused OTP leaves the balance at its seeded 1500.00.
        assertEquals("1500.00", server.balanceOf("amira"));
    }

    @Test
    public void emptyOtpIsRefusedOnTheOtpScreen() throws Exception {
        // Started only so that stopServer has a server to stop; the OTP screen is built directly,
        // with no confirmation behind it.
        server = AppHost.startServer(AppHost.SEED);
        ConfirmOTPActivity otpScreen = Robolectric.buildActivity(ConfirmOTPActivity.class).setup().get();
        otpScreen.findViewById(R.id.ok_button).performClick();
        assertEquals(otpScreen.getString(R.string.confirmation_password),
                ((EditText) otpScreen.findViewById(R.id.confirmationOTPET)).getError().toString());
        // The empty entry sets an error and keeps the screen open.
        assertTrue(!otpScreen.isFinishing());
    }

    @Test
    public void accountsThatDifferAreRefused() throws Exception {
        Activity input = input(AppHost.SEED, "201055555555", "201055555556", "200");
        assertEquals(input.getString(R.string.cash_out_account_error),
                ((EditText) input.findViewById(R.id.confirm_payment_account_input)).getError().toString());
        // Differing accounts stop the flow on the input screen.
        assertNull(shadowOf(input).getNextStartedActivity());
    }

    @Test
    public void otpBillerShowsTheCodeTheServerGenerated() throws Exception {
        // Puts OTPEnabled and an empty genType in front of the biller text that CASH_OUT_BILLER
        // matches in the seed.
        Activity input = input(AppHost.seedWith(CASH_OUT_BILLER, "\"OTPEnabled\": true, \"genType\": \"\", " + CASH_OUT_BILLER), "201055555555", "201055555555", "200");
        for (int i = 0; i < 5 && ShadowDialog.getLatestDialog() instanceof ProgressDialog; i++) {
            AppHost.settle(); // the server's OTP may take longer than one quiet spell
        }
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        // The dialog shows the app_test_pin text followed by the code the server generated for
        // amira; no confirmation opens and no money moves.
        assertEquals(input.getString(R.string.app_test_pin) + server.codeSentTo(AMIRA_MSISDN), message.getText().toString());
        assertNull(shadowOf(input).getNextStartedActivity());
        assertEquals("1500.00", server.balanceOf("amira"));
    }
}
