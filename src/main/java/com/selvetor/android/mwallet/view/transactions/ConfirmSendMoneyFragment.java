/*
 * Confirms a send money transfer and holds the helpers both confirmation screens share.
 * onCreateView reads the temporary transaction left by SendMoneyInputFragment and shows it through
 * showAmounts. onConfirmClick either waits for the MPIN result or calls send with no PIN. send
 * wraps the PIN in RequestParams and calls submit, which the cash out confirmation also calls with
 * its OTP. submit runs the server call behind a LoadingScreen; once it completes without error, it
 * clears the temporary transaction and opens the receipt intent.
 */
package com.selvetor.android.mwallet.view.transactions;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.selvetor.android.mwallet.smartwallet.R;
import com.selvetor.android.mwallet.controller.managers.FinancialTransactionManager;
import com.selvetor.android.mwallet.model.FinancialTransaction;
import com.selvetor.android.mwallet.controller.requests.RequestParams;
import com.selvetor.android.mwallet.utils.MwalletUtils;
import com.selvetor.android.mwallet.view.ConfirmMPinActivity;
import com.selvetor.android.mwallet.view.SuperActivity;
import com.selvetor.android.mwallet.view.UIController;
import com.selvetor.android.mwallet.view.loading.LoadingScreen;
import com.selvetor.android.mwallet.view.loading.LoadingScreenHandler;

/**
 * Shows the transfer to confirm (recipient, amount, fees, total). Confirming asks for the MPIN when
 * the profile wants one per transaction, sends the transfer and opens its receipt; the home button
 * goes home. The host's extras all share one hidden key (it reads "" here), so the transfer comes
 * from the input screen as FinancialTransactionManager's temporary transaction.
 */
public class ConfirmSendMoneyFragment extends Fragment {

    /** Request code of the MPIN asked for before sending. */
    private static final int MPIN_REQUEST_CODE = 1005;

    /**
     * Keeps the transaction as it was when the view was made; submit later clears the manager's
     * copy, but this reference stays.
     */
    private FinancialTransaction transaction;
    /**
     * Kept so onActivityResult can pass the same button to submit for disabling.
     */
    private View confirmButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_confirm_send_money, container, false);
        transaction = FinancialTransactionManager.getInstance().getTempFinancialTransaction();
        ((TextView) rootView.findViewById(R.id.recipient)).setText(MwalletUtils.displayNumber(transaction.getBillingAccount()));
        showAmounts(rootView, transaction.getPaidAmount(), transaction.getFees(), transaction.getCurrency());
        confirmButton = rootView.findViewById(R.id.confirm_send_money_button);
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onConfirmClick(v);
            }
        });
        rootView.findViewById(R.id.home_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((SuperActivity) getActivity()).handleHomeButton(v);
            }
        });
        return rootView;
    }

    /** Confirm: the MPIN first when the profile asks for it per transaction, else the transfer. */
    public void onConfirmClick(View view) {
        if (ConfirmMPinActivity.askForPinPerTransaction(this, MPIN_REQUEST_CODE)) {
            return;
        }
        // No MPIN needed, so the request goes with a null PIN.
        send(view, null);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result, such as a cancelled MPIN screen, sends nothing.
        if (requestCode == MPIN_REQUEST_CODE && resultCode == ConfirmMPinActivity.RESULT_PIN_ENTERED) {
            send(confirmButton, data.getStringExtra(ConfirmMPinActivity.ENTERED_PIN_VALUE));
        }
    }

    /** Sends the transfer with the MPIN (or none), then opens its receipt, refused or not. */
    private void send(View view, String pin) {
        RequestParams params = new RequestParams();
        params.setPin(pin);
        submit(this, view, transaction, params);
    }

    /** Shows the amount, the fees and their total on a confirmation's lines, in the currency's units. */
    static void showAmounts(View rootView, String amount, String fees, String currency) {
        // currencyInfo[0] is the text put after each amount and currencyInfo[1] the decimal count
        // used for the total.
        String[] currencyInfo = MwalletUtils.getCurrencyInfo(currency);
        // Only the total is reformatted; amount and fees are shown as given. Amount "10.5" and
        // fees "0.25" with 2 decimals give 10.75 formatted to 2 places; non-numeric strings throw
        // NumberFormatException here.
        String total = MwalletUtils.formatAmount(Double.parseDouble(amount) + Double.parseDouble(fees),
                Integer.parseInt(currencyInfo[1]));
        ((TextView) rootView.findViewById(R.id.amount)).setText(amount + " " + currencyInfo[0]);
        ((TextView) rootView.findViewById(R.id.fee)).setText(fees + " " + currencyInfo[0]);
        ((TextView) rootView.findViewById(R.id.total_amount)).setText(total + " " + currencyInfo[0]);
    }

    /**
     * Sends the confirmation's transaction (the temporary one) with its PIN or OTP behind the loading
     * screen, then opens its receipt, refused or not.
     */
    static void submit(final Fragment fragment, final View view, final FinancialTransaction transaction,
            final RequestParams params) {
        // The caller's button stays unclickable until the handler runs, so repeated taps cannot
        // submit twice.
        view.setClickable(false);
        final Activity activity = fragment.getActivity();
        Runnable work = new Runnable() {
            @Override
            public void run() {
                // The same transaction object that was shown is sent with the caller's params.
                FinancialTransactionManager.getInstance().submitFinancialTransaction(transaction, params);
            }
        };
        LoadingScreenHandler done = new LoadingScreenHandler() {
            @Override
            public void handleOperationCompleted(int status, Bundle result, Throwable error) {
                view.setClickable(true);
                // Status 2 shows the error and keeps the temporary transaction, so the user can
                // retry from here; status 0 does nothing.
                if (status == 2) {
                    UIController.showError(error, activity, false);
                } else if (status != 0) {
                    // Cleared before leaving so a later confirmation cannot pick up this already
                    // sent transaction.
                    FinancialTransactionManager.getInstance().setTempFinancialTransaction(null);
                    // The receipt intent is built from the local reference, which stays valid
                    // after the manager's copy is cleared.
                    fragment.startActivity(FinancialTransactionManager.getInstance().getCorrectIntentForTransaction(transaction, false, activity, false));
                }
            }
        };
        new LoadingScreen(activity, work, done, "", fragment.getString(R.string.please_wait_screen_title), true);
    }
}
