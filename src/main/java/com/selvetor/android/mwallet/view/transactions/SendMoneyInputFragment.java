/*
 * Collects the recipient and amount of a send money transfer and prepares it for
 * ConfirmSendMoneyActivity. The recipient comes from typing, from the contacts picker through
 * update, or from a QR scan through onActivityResult, or onStart locks it to a prefilled favorite.
 * onNextClick checks the inputs locally, then on a LoadingScreen asks the server whether the
 * recipient has a wallet and works out amount and fees into fields. The completion handler reads
 * those fields, builds the transaction, stores it as the manager's temporary transaction and opens
 * the confirmation, so the work must fill recipientStatus, amount and fees before the handler
 * runs.
 */
package com.selvetor.android.mwallet.view.transactions;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.selvetor.android.mwallet.smartwallet.R;
import com.selvetor.android.mwallet.controller.Controller;
import com.selvetor.android.mwallet.controller.managers.ContactManager;
import com.selvetor.android.mwallet.controller.managers.FinancialTransactionManager;
import com.selvetor.android.mwallet.controller.requests.InquireWalletRecipientStatusResponse;
import com.selvetor.android.mwallet.model.FinancialTransaction;
import com.selvetor.android.mwallet.model.SendMoneyTransaction2;
import com.selvetor.android.mwallet.utils.MwalletUtils;
import com.selvetor.android.mwallet.view.UIController;
import com.selvetor.android.mwallet.view.loading.LoadingScreen;
import com.selvetor.android.mwallet.view.loading.LoadingScreenHandler;

import java.util.Observable;
import java.util.Observer;

import integration.android.IntentIntegrator;

/**
 * Send money input: the recipient's mobile number (typed, picked from the contacts or scanned)
 * and the amount. Next checks that the recipient has a wallet, works out the fees and opens the
 * confirmation screen.
 */
public class SendMoneyInputFragment extends Fragment implements Observer {

    /** Request code of the recipient's QR scan. */
    private static final int QR_SCAN_REQUEST_CODE = 1004;

    /**
     * Kept so onStart can reach the contacts icon after the view is built.
     */
    private View rootView;
    private EditText recipientInput;
    private EditText amountInput;
    /**
     * Written by the background work and read by the completion handler; they hold the results of
     * the last Next click.
     */
    private String amount;
    private String fees;
    /**
     * Null until the first inquiry completes.
     */
    private InquireWalletRecipientStatusResponse recipientStatus;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_send_money_input, container, false);
        recipientInput = (EditText) rootView.findViewById(R.id.recipient_input);
        amountInput = (EditText) rootView.findViewById(R.id.send_money_amount_input);
        rootView.findViewById(R.id.contact_book_icon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ContactManager.showContactsPicker(getActivity(), false);
            }
        });
        rootView.findViewById(R.id.send_money_next_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onNextClick(v);
            }
        });
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The host reads the prefilled recipient (a favorite) after its layout, so this fragment's, is made.
        String prefill = ((SendMoneyInputActivity) getActivity()).extraValue;
        // A favorite fixes the recipient: the field and the contacts icon are disabled so it
        // cannot be changed; without one both stay as the layout sets them.
        if (prefill != null) {
            recipientInput.setText(MwalletUtils.toInputNumber(prefill));
            recipientInput.setEnabled(false);
            rootView.findViewById(R.id.contact_book_icon).setEnabled(false);
        }
    }

    /** The host's scan trigger: scans the recipient's number from a QR code. */
    public void INotificationSideChannel$Default(View view) {
        // An implicit intent for any scanner that handles this SCAN action; SCAN_FORMATS, the QR
        // formats joined with commas, limits what it reads.
        Intent intent = new Intent("com.google.zxing.client.android.SCAN");
        intent.putExtra("SCAN_FORMATS", TextUtils.join(",", IntentIntegrator.QR_CODE_TYPES));
        startActivityForResult(intent, QR_SCAN_REQUEST_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK; a cancelled scan leaves the field as it was.
        if (requestCode == QR_SCAN_REQUEST_CODE && resultCode == -1) {
            setPhoneNumber(data.getStringExtra("SCAN_RESULT"));
        }
    }

    /** A number picked from the contacts. */
    @Override
    public void update(Observable observable, Object data) {
        // A null notification leaves the field untouched.
        if (data != null) {
            setPhoneNumber((String) data);
        }
    }

    public void setPhoneNumber(String phoneNumber) {
        if (phoneNumber != null) {
            // ContactManager formats the raw number and displayNumber then puts it in display
            // form, so typed, picked and scanned numbers look alike.
            recipientInput.setText(MwalletUtils.displayNumber(ContactManager.formatPhoneNumber(phoneNumber)));
        }
    }

    public void onNextClick(final View view) {
        // Disabled at once; every early return below re-enables it, as does the handler.
        view.setClickable(false);
        final String recipient = recipientInput.getText().toString().trim();
        String enteredAmount = amountInput.getText().toString();
        final String currency = Controller.getInstance().getCurrency();
        // The user's currency sets the decimal count used to round the amount and work out the
        // fees.
        final int decimals = Integer.parseInt(MwalletUtils.getCurrencyInfo(currency)[1]);
        // Input such as "abc" or "" leaves 0.0, and "-5" parses to -5; both fail the positive
        // check below.
        double value = 0.0;
        try {
            value = Double.parseDouble(enteredAmount);
        } catch (NumberFormatException e) {
            // stays 0, which is refused below
        }
        if (recipient.isEmpty()) {
            UIController.showFieldError(recipientInput, getString(R.string.invalid_input));
            view.setClickable(true);
            return;
        }
        // Written as a negated greater-than so that NaN, which parseDouble returns for "NaN", is
        // refused as well.
        if (!(value > 0.0)) {
            UIController.showFieldError(amountInput, getString(R.string.invalid_input));
            view.setClickable(true);
            return;
        }
        // A final copy for the anonymous Runnable to capture.
        final double amountValue = value;
        // 0 when the host intent has no OPERATION_TYPE; it becomes the transfer type below.
        final int operationType = getActivity().getIntent().getIntExtra(SendMoneyInputActivity.OPERATION_TYPE, 0);
        Runnable work = new Runnable() {
            @Override
            public void run() {
                // Runs off the UI thread under the loading screen; the inquiry always uses the
                // send money operation type, whatever operationType holds.
                recipientStatus = Controller.getInstance().getProxy()
                        .inquireWalletRecipientStatus(recipient, FinancialTransaction.SEND_MONEY_OPERATION_TYPE, null, null);
                amount = MwalletUtils.formatAmount(amountValue, decimals);
                // Fees are computed from the unrounded amountValue, not from the formatted amount
                // string.
                fees = FinancialTransactionManager.getInstance().getFeesAmount(amountValue, decimals,
                        FinancialTransaction.SEND_MONEY_OPERATION_TYPE, null, null);
            }
        };
        LoadingScreenHandler done = new LoadingScreenHandler() {
            @Override
            public void handleOperationCompleted(int status, Bundle result, Throwable error) {
                view.setClickable(true);
                if (status == 2) {
                    UIController.showError(error, getActivity(), false);
                } else if (status != 0) {
                    // An NR status shows the not-registered error on the recipient field; the
                    // button is already re-enabled, so the user can correct the number and retry.
                    if (InquireWalletRecipientStatusResponse.NR.equals(recipientStatus.getStatus())) {
                        UIController.showFieldError(recipientInput, getString(R.string.send_money_recipient_not_registered));
                        return;
                    }
                    // the confirmation's extras share one hidden key, so the transfer goes to it through the manager
                    FinancialTransaction transfer = FinancialTransactionManager.getInstance().generateFinanicalTransaction(
                            FinancialTransaction.SEND_MONEY_OPERATION_TYPE, amount, fees, recipient, currency, -1, null, null, null);
                    SendMoneyTransaction2 sendMoneyTx = new SendMoneyTransaction2();
                    sendMoneyTx.setTransferType(operationType);
                    transfer.setSendMoneyTx(sendMoneyTx);
                    // Must be set before the confirmation opens, because ConfirmSendMoneyFragment
                    // takes the transaction from the manager in onCreateView.
                    FinancialTransactionManager.getInstance().setTempFinancialTransaction(transfer);
                    startActivity(ConfirmSendMoneyActivity.newIntent(amount, fees, operationType, recipient, currency, getActivity()));
                }
            }
        };
        new LoadingScreen(getActivity(), work, done, "", getString(R.string.please_wait_screen_title), true);
    }
}
