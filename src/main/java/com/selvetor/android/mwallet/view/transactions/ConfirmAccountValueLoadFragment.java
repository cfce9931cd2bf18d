/*
 * Copies the load's amount, fees, funding account alias and currency from the activity's intent
 * into fields and shows them. On confirm, it builds an ACCOUNT_LOAD FinancialTransaction from
 * those same fields. Confirming either goes straight to load or first through ConfirmMPinActivity,
 * whose result comes back in onActivityResult with the entered PIN. confirmButton remembers the
 * clicked view across that round trip. load submits the transaction inside a LoadingScreen and
 * keeps the server's answer in transaction, which the completion handler passes to
 * AccountValueLoadActivity.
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
import com.selvetor.android.mwallet.controller.Controller;
import com.selvetor.android.mwallet.model.AccountLoadTransaction;
import com.selvetor.android.mwallet.model.FinancialTransaction;
import com.selvetor.android.mwallet.view.ConfirmMPinActivity;
import com.selvetor.android.mwallet.view.UIController;
import com.selvetor.android.mwallet.view.loading.LoadingScreen;
import com.selvetor.android.mwallet.view.loading.LoadingScreenHandler;

/**
 * Shows the account load to confirm (amount, fees, total, funding account); confirming asks for the
 * MPIN when the profile wants one per transaction, runs the transaction and opens its receipt, the
 * home button goes home.
 */
public class ConfirmAccountValueLoadFragment extends Fragment {

    private String amount;
    private String fees;
    private String fundingAccountAlias;
    private String currency;
    private FinancialTransaction transaction;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_confirm_account_value_load, container, false);
        Intent intent = getActivity().getIntent();
        amount = intent.getStringExtra(ConfirmAccountValueLoadActivity.AMOUNT);
        fees = intent.getStringExtra(ConfirmAccountValueLoadActivity.FEES);
        fundingAccountAlias = intent.getStringExtra(ConfirmAccountValueLoadActivity.FUNDING_ACCOUNT_ALIAS);
        currency = intent.getStringExtra(ConfirmAccountValueLoadActivity.CURRENCY);
        ((TextView) rootView.findViewById(R.id.funding_account)).setText(fundingAccountAlias);
        // Shows the amount, fees and total through the send-money confirmation's helper, so the
        // views it fills must exist in this layout.
        ConfirmSendMoneyFragment.showAmounts(rootView, amount, fees, currency);
        rootView.findViewById(R.id.confirm_account_value_load_button).setOnClickListener(new ConfirmAccountValueLoadFragment$1(this));
        rootView.findViewById(R.id.home_button).setOnClickListener(new ConfirmAccountValueLoadFragment$2(this));
        return rootView;
    }

    /** Request code of the MPIN asked for first when the profile wants one per transaction. */
    private static final int MPIN_REQUEST_CODE = 1005;
    private View confirmButton;

    /** Confirm: the MPIN first when the profile asks for it per transaction, then the load. */
    public void INotificationSideChannel$Stub(View view) {
        // Kept because the MPIN screen's result arrives in onActivityResult without the view.
        confirmButton = view;
        // When this returns true, the load waits for onActivityResult. Otherwise no PIN is asked
        // for, and load runs now with a null PIN.
        if (ConfirmMPinActivity.askForPinPerTransaction(this, MPIN_REQUEST_CODE)) {
            return;
        }
        load(view, null);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result, such as a cancelled PIN screen, sends nothing and leaves the button as
        // it was.
        if (requestCode == MPIN_REQUEST_CODE && resultCode == ConfirmMPinActivity.RESULT_PIN_ENTERED) {
            load(confirmButton, data.getStringExtra(ConfirmMPinActivity.ENTERED_PIN_VALUE));
        }
    }

    /** Loads the wallet from the funding account with the MPIN (or none), then opens the receipt. */
    private void load(final View view, final String pin) {
        // Blocks repeat taps until the handler makes the button clickable again, whatever the
        // outcome.
        view.setClickable(false);
        // Captured now, so the handler and the work do not depend on getActivity() later.
        final Activity activity = getActivity();
        Runnable work = new Runnable() {
            @Override
            public void run() {
                FinancialTransaction load = new FinancialTransaction(FinancialTransaction.ACCOUNT_LOAD_OPERATION_TYPE);
                load.setPaidAmount(amount);
                load.setFees(fees);
                load.setCurrency(currency);
                AccountLoadTransaction accountLoad = new AccountLoadTransaction();
                accountLoad.setFundingAccountAlias(fundingAccountAlias);
                load.setAccountLoadTx(accountLoad);
                // Stored in the field so that the completion handler can hand the server's
                // returned transaction to the receipt.
                transaction = Controller.getInstance().getFinancialTransactionManager()
                        .submitFinancialTransaction(load, pin);
            }
        };
        LoadingScreenHandler done = new LoadingScreenHandler() {
            @Override
            public void handleOperationCompleted(int status, Bundle result, Throwable error) {
                view.setClickable(true);
                // Status 2 shows the error and status 0 opens nothing. Any other status opens the
                // receipt with the stored transaction.
                if (status == 2) {
                    UIController.showError(error, activity, false);
                } else if (status != 0) {
                    // The account number is read from Controller at this moment, not from the
                    // intent.
                    startActivity(AccountValueLoadActivity.createIntent(transaction,
                            Controller.getInstance().getAccountNumber(), false, activity, false));
                }
            }
        };
        new LoadingScreen(activity, work, done, "", getString(R.string.please_wait_screen_title), true);
    }
}
