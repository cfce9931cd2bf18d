/*
 * Shows the result of a payment held as the temporary transaction of FinancialTransactionManager,
 * which onCreateView reads and stores. show fills in the status, message, biller, account, bill
 * number, amounts in the currency's decimals, reference and extra info. The check-status button
 * appears only while isPending holds. The listener classes call back into checkStatus, onOkClick
 * and onHomeClick, and checkStatus relies on setLaunchIntent having been called. The two static
 * helpers build account-value lines and do not touch the fragment's state.
 */
package com.selvetor.android.mwallet.view.fawryservices;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.selvetor.android.mwallet.controller.managers.BillerManager;
import com.selvetor.android.mwallet.controller.managers.FinancialTransactionManager;
import com.selvetor.android.mwallet.model.FinancialTransaction;
import com.selvetor.android.mwallet.model.Payment2;
import com.selvetor.android.mwallet.model.biller.Biller;
import com.selvetor.android.mwallet.model.biller.ComplexBillingAccountValue;
import com.selvetor.android.mwallet.model.biller.ComplexBillingAccountValues;
import com.selvetor.android.mwallet.smartwallet.R;
import com.selvetor.android.mwallet.utils.MwalletUtils;
import com.selvetor.android.mwallet.view.SuperActivity;
import com.selvetor.android.mwallet.view.UIController;
import com.selvetor.android.mwallet.view.loading.LoadingScreen;
import com.selvetor.android.mwallet.view.loading.LoadingScreenHandler;

/**
 * The outcome of a payment (the transaction PaymentActivty was opened with): its status and
 * message, the biller and account, the amounts and the reference. A payment whose outcome is not
 * known yet offers to check it (PaymentFragment$1, $4); OK ($2) and home ($3) leave.
 */
public class PaymentFragment extends Fragment {

    /**
     * Null when the manager holds no temporary transaction; nothing is filled in then, and
     * isPending and isPaid give false.
     */
    FinancialTransaction transaction;
    /**
     * The screen that checkStatus opens after a completed check, replacing the current activity.
     */
    private Intent launchIntent;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_payment, container, false);
        // Read each time the view is created, so a recreated view shows whatever transaction the
        // manager holds at that moment.
        transaction = FinancialTransactionManager.getInstance().getTempFinancialTransaction();
        if (transaction != null) {
            show(rootView);
        }
        // Runs even when transaction is null; isPending then gives false and the button is hidden.
        rootView.findViewById(R.id.payment_check_status_button).setVisibility(isPending() ? View.VISIBLE : View.GONE);
        rootView.findViewById(R.id.payment_check_status_button).setOnClickListener(new PaymentFragment$1(this));
        rootView.findViewById(R.id.payment_ok_button).setOnClickListener(new PaymentFragment$2(this));
        rootView.findViewById(R.id.payment_home_button).setOnClickListener(new PaymentFragment$3(this));
        return rootView;
    }

    private void show(View rootView) {
        int status = transaction.getPaymentStatus();
        int statusText;
        // Any status other than the four named ones, PENDING and SENT among them, reads as
        // pending.
        switch (status) {
            case FinancialTransaction.VALUE_PAYMENT_STATUS_SUCCESS:
                statusText = R.string.transaction_status_success;
                break;
            case FinancialTransaction.VALUE_PAYMENT_STATUS_FAIL:
                statusText = R.string.transaction_status_failed;
                break;
            case FinancialTransaction.VALUE_PAYMENT_STATUS_REVERSED:
                statusText = R.string.transaction_status_reversed;
                break;
            case FinancialTransaction.VALUE_PAYMENT_STATUS_TIMEOUT:
                statusText = R.string.transaction_status_timeout;
                break;
            default:
                statusText = R.string.transaction_status_pending;
        }
        ((TextView) rootView.findViewById(R.id.payment_status_value)).setText(statusText);
        // A failed payment shows its failure reason as it is; for every other status the manager
        // builds the message from the status and the display message.
        String message = status == FinancialTransaction.VALUE_PAYMENT_STATUS_FAIL ? transaction.getFailureReason()
                : FinancialTransactionManager.getInstance().prepareMessageUsingFinantialStatus(status, transaction.getDisplayMessage());
        ((TextView) rootView.findViewById(R.id.payment_message_value)).setText(message);

        Payment2 payment = transaction.getPayment();
        // Billers are looked up by bill type code turned into a string, e.g. code 123 as "123";
        // with no payment or no match the biller name is left empty.
        Biller biller = payment == null ? null : BillerManager.getInstance().getBillerByBTC("" + payment.getBillTypeCode());
        ((TextView) rootView.findViewById(R.id.payment_biller_value)).setText(biller == null ? null : biller.getBTCName());
        // The account label from the layout is kept unless the biller has one of its own.
        if (biller != null && biller.getBillerTypeAccountLabel() != null) {
            ((TextView) rootView.findViewById(R.id.payment_account_label)).setText(biller.getBillerTypeAccountLabel());
        }
        ((TextView) rootView.findViewById(R.id.payment_account_value)).setText(transaction.getBillingAccount());
        String billNumber = payment == null ? null : payment.getBillNumber();
        // A blank or missing bill number hides its whole section, not just the value.
        rootView.findViewById(R.id.payment_bill_number_section).setVisibility(MwalletUtils.isBlank(billNumber) ? View.GONE : View.VISIBLE);
        ((TextView) rootView.findViewById(R.id.payment_bill_number_value)).setText(billNumber);

        // A leading space separates the currency from the amount; with no currency nothing is
        // appended.
        String currency = transaction.getCurrency() == null ? "" : " " + MwalletUtils.displayCurrency(transaction.getCurrency());
        // The decimal count is parsed from the second entry of the currency info and is used for
        // all three amounts.
        int decimals = Integer.parseInt(MwalletUtils.getCurrencyInfo(transaction.getCurrency())[1]);
        // Both values go through parse, so a missing fee counts as 0: paid "100" and fees "" show
        // 100, 0 and a total of 100, each formatted to the currency's decimals.
        double amount = parse(transaction.getPaidAmount());
        double fees = parse(transaction.getFees());
        ((TextView) rootView.findViewById(R.id.payment_amount_value)).setText(MwalletUtils.formatAmount(amount, decimals) + currency);
        ((TextView) rootView.findViewById(R.id.payment_fees_value)).setText(MwalletUtils.formatAmount(fees, decimals) + currency);
        ((TextView) rootView.findViewById(R.id.payment_total_value)).setText(MwalletUtils.formatAmount(amount + fees, decimals) + currency);
        ((TextView) rootView.findViewById(R.id.payment_reference_value)).setText(
                transaction.getHostTransactionNumber() != null ? transaction.getHostTransactionNumber() : transaction.getReferenceNumber());
        TextView extraInfo = (TextView) rootView.findViewById(R.id.payment_extra_info_value);
        // Entries separated by ';' each go on their own line, so "a;b" shows as two lines; a blank
        // value hides the view.
        extraInfo.setText(transaction.getExtraBillInfo() == null ? null : transaction.getExtraBillInfo().replace(';', '\n'));
        extraInfo.setVisibility(MwalletUtils.isBlank(transaction.getExtraBillInfo()) ? View.GONE : View.VISIBLE);
    }

    /**
     * Null or empty reads as 0; any other text that is not a number makes Double.parseDouble throw
     * NumberFormatException.
     */
    private static double parse(String amount) {
        return amount == null || amount.isEmpty() ? 0 : Double.parseDouble(amount);
    }

    /** Whether the outcome is not known yet: pending, sent or timed out. */
    private boolean isPending() {
        // Without a transaction nothing counts as pending, so the check-status button stays
        // hidden.
        if (transaction == null) {
            return false;
        }
        int status = transaction.getPaymentStatus();
        // Timed-out payments count as unknown here too, so they can be checked again, even though
        // show labels them as timed out.
        return status == FinancialTransaction.VALUE_PAYMENT_STATUS_PENDING || status == FinancialTransaction.VALUE_PAYMENT_STATUS_SENT
                || status == FinancialTransaction.VALUE_PAYMENT_STATUS_TIMEOUT;
    }

    /** Whether the payment went through. */
    public boolean isPaid() {
        return transaction != null && transaction.getPaymentStatus() == FinancialTransaction.VALUE_PAYMENT_STATUS_SUCCESS;
    }

    /** The payment shown. */
    public FinancialTransaction getTransaction() {
        return transaction;
    }

    /** Checks the payment's outcome behind a loading screen ($4), then shows it on a new payment screen. */
    void checkStatus() {
        new LoadingScreen(getActivity(), new PaymentFragment$4(this), new LoadingScreenHandler() {
            @Override
            public void handleOperationCompleted(int status, Bundle data, Throwable exception) {
                // Status 2 comes with an exception and shows an error while staying on this
                // screen, and status 0 does nothing. Any other status opens launchIntent, if one
                // is set, and finishes this activity so that going back does not return to the old
                // result.
                if (status == 2) {
                    UIController.showError(exception, getActivity(), false);
                } else if (status != 0 && launchIntent != null) {
                    startActivity(launchIntent);
                    getActivity().finish();
                }
            }
        }, "", getString(R.string.payment_in_progress), false);
    }

    /**
     * Must be set before a check completes; without it a finished check leaves the screen as it
     * is.
     */
    void setLaunchIntent(Intent launchIntent) {
        this.launchIntent = launchIntent;
    }

    /**
     * Assumes the host activity is a PaymentActivty; any other host throws ClassCastException.
     */
    void onOkClick(View view) {
        ((PaymentActivty) getActivity()).handleOKButton(view);
    }

    /**
     * Assumes the host activity extends SuperActivity.
     */
    void onHomeClick(View view) {
        ((SuperActivity) getActivity()).handleHomeButton(view);
    }

    /** A line that shows one of a bill's account values: its label and its value. */
    public static View INotificationSideChannel$Stub(ComplexBillingAccountValue value, LayoutInflater inflater) {
        // Inflated without a parent; the caller adds the line to its layout.
        View line = inflater.inflate(R.layout.payment_account_value_line, null);
        ((TextView) line.findViewById(R.id.account_value_label)).setText(value.getLabel());
        ((TextView) line.findViewById(R.id.account_value_text)).setText(value.getValue());
        return line;
    }

    /** Adds to layout a line for each of the account values that are printed; values may be null. */
    public static void INotificationSideChannel$Stub$Proxy(ComplexBillingAccountValues values, LayoutInflater inflater, LinearLayout layout) {
        // A null values object or a null list adds nothing.
        if (values == null || values.getExtraBillingAcctValues() == null) {
            return;
        }
        for (ComplexBillingAccountValue value : values.getExtraBillingAcctValues()) {
            // Only values flagged isPrintKeyPart get a line, in the order of the list; the rest
            // are skipped.
            if (value.isPrintKeyPart()) {
                layout.addView(INotificationSideChannel$Stub(value, inflater));
            }
        }
    }
}
