/*
 * Shows the post-paid bill from the intent, together with its biller and account, extra values,
 * due date and extra info. It then shows the amount, fees and total for the amount being paid.
 * showAmount works out the fees from the first source that has them and sets the amount and fees
 * fields. onConfirmClick later pays exactly those values, so an amount entered on
 * EnterAnotherAmountActivity replaces both the display and the payment. The payment runs behind a
 * loading screen, and its handler opens the intent the transaction manager returned.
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

import com.selvetor.android.mwallet.controller.Controller;
import com.selvetor.android.mwallet.controller.managers.FinancialTransactionManager;
import com.selvetor.android.mwallet.model.Bill;
import com.selvetor.android.mwallet.model.FinancialTransaction;
import com.selvetor.android.mwallet.model.biller.Biller;
import com.selvetor.android.mwallet.smartwallet.R;
import com.selvetor.android.mwallet.utils.MwalletUtils;
import com.selvetor.android.mwallet.view.UIController;
import com.selvetor.android.mwallet.view.loading.LoadingScreen;
import com.selvetor.android.mwallet.view.loading.LoadingScreenHandler;

/**
 * Confirms the payment of a post-paid bill (the bill, biller and amount ConfirmPostPaidActivity was
 * opened with): the biller and account, the bill, the amount with its fees and total. A bill that
 * allows it is paid with another amount (ConfirmPostPaidFragment$2, EnterAnotherAmountActivity,
 * whose result the activity hands to onAmountEntered); confirm ($1) pays it behind a loading
 * screen and opens the payment's outcome; home ($3) leaves.
 */
public class ConfirmPostPaidFragment extends Fragment {

    private View rootView;
    private Bill bill;
    private Biller biller;
    /**
     * The formatted amount last shown; onConfirmClick pays this value.
     */
    private String amount;
    /**
     * The fees last shown. It may be null when no source had a fee, and then zero is displayed.
     */
    private String fees;
    private String currencySuffix;
    /**
     * The currency's decimal places, used for every amount formatted on this screen.
     */
    private int decimalPlaces;
    /**
     * Set by the background payment work and read by its handler to open the payment's outcome.
     */
    private Intent launchIntent;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_confirm_post_paid, container, false);
        Intent intent = getActivity().getIntent();
        bill = (Bill) intent.getSerializableExtra(ConfirmPostPaidActivity.SELECTED_BILL);
        biller = (Biller) intent.getSerializableExtra(ConfirmPostPaidActivity.SELECTED_BILLER);
        // The intent's bill must carry a currency that both lookups accept.
        currencySuffix = " " + MwalletUtils.displayCurrency(bill.getCurrency());
        // The second entry of the currency info is parsed as an int; a non-numeric entry throws
        // here.
        decimalPlaces = Integer.parseInt(MwalletUtils.getCurrencyInfo(bill.getCurrency())[1]);

        ((TextView) rootView.findViewById(R.id.post_paid_biller_value)).setText(biller.getBTCName());
        ((TextView) rootView.findViewById(R.id.post_paid_account_label)).setText(biller.getBillerTypeAccountLabel());
        ((TextView) rootView.findViewById(R.id.post_paid_account_value)).setText(bill.getBillingAcctount());
        PaymentFragment.INotificationSideChannel$Stub$Proxy(bill.getExtraBillingAcctValues(), inflater,
                (LinearLayout) rootView.findViewById(R.id.post_paid_extra_values_layout));
        ((TextView) rootView.findViewById(R.id.post_paid_bill_number_value)).setText(bill.getBillNumber());
        ((TextView) rootView.findViewById(R.id.post_paid_due_date_value)).setText(bill.getDueDate());
        TextView extraInfo = (TextView) rootView.findViewById(R.id.post_paid_extra_info_value);
        // Entries separated by ';' go on separate lines, so "a;b" shows as two lines. Blank info
        // hides the view.
        extraInfo.setText(bill.getExtraBillInfo() == null ? null : bill.getExtraBillInfo().replace(';', '\n'));
        extraInfo.setVisibility(MwalletUtils.isBlank(bill.getExtraBillInfo()) ? View.GONE : View.VISIBLE);

        View anotherAmount = rootView.findViewById(R.id.post_paid_another_amount_button);
        // Hidden unless the bill allows another amount, though its listener is set either way.
        anotherAmount.setVisibility(bill.isAllowEnterAnotherAmount() ? View.VISIBLE : View.GONE);
        anotherAmount.setOnClickListener(new ConfirmPostPaidFragment$2(this));
        rootView.findViewById(R.id.post_paid_confirm_button).setOnClickListener(new ConfirmPostPaidFragment$1(this));
        rootView.findViewById(R.id.post_paid_home_button).setOnClickListener(new ConfirmPostPaidFragment$3(this));

        // Without a PAID_AMOUNT extra, the amount, fees and total stay unset until an amount is
        // entered.
        showAmount(intent.getStringExtra(ConfirmPostPaidActivity.PAID_AMOUNT));
        return rootView;
    }

    /**
     * Shows an amount to pay, with the bill's fees for it (by its fee tiers, else the charges the
     * inquiry gave for the due amount, else the fee table of payments) and the total.
     */
    private void showAmount(String paidAmount) {
        // A null amount keeps what is already shown; an unparsable amount throws from parseDouble.
        if (paidAmount == null) {
            return;
        }
        // Formatted to the currency's decimals before the fee lookups, so the lookups and the
        // display use the same string.
        amount = MwalletUtils.formatAmount(Double.parseDouble(paidAmount), decimalPlaces);
        fees = bill.getFeesAmount(amount);
        // The inquiry's charges apply only when the amount equals the due amount numerically: a
        // due amount of 100 matches 100.00, but an amount of 90 does not.
        if (fees == null && bill.getDueAmount() != null && Double.parseDouble(bill.getDueAmount()) == Double.parseDouble(amount)) {
            fees = bill.getChargesAmount();
        }
        if (fees == null) {
            // Last resort: the payment fee table, for the amount and the biller's bill type code.
            fees = FinancialTransactionManager.getInstance().getFeesAmount(Double.parseDouble(amount), decimalPlaces,
                    FinancialTransaction.PAYMENT_OPERATION_TYPE, String.valueOf(biller.getBillTypeCode()), null);
        }
        // No fee from any source counts as zero; an amount of 100.00 with fees of 2.50 gives a
        // total of 102.50.
        double feesValue = fees == null ? 0 : Double.parseDouble(fees);
        ((TextView) rootView.findViewById(R.id.post_paid_amount_value)).setText(amount + currencySuffix);
        ((TextView) rootView.findViewById(R.id.post_paid_fees_value)).setText(
                MwalletUtils.formatAmount(feesValue, decimalPlaces) + currencySuffix);
        ((TextView) rootView.findViewById(R.id.post_paid_total_value)).setText(
                MwalletUtils.formatAmount(Double.parseDouble(amount) + feesValue, decimalPlaces) + currencySuffix);
    }

    /** The amount entered on EnterAnotherAmountActivity is the one paid. */
    public void onAmountEntered(String enteredAmount) {
        showAmount(enteredAmount);
    }

    /** Pays the bill behind a loading screen, then opens the payment's outcome. */
    void onConfirmClick(final View view) {
        // Disabled while paying so that a second tap cannot start another payment; the handler
        // turns it back on whatever the outcome.
        view.setClickable(false);
        new LoadingScreen(getActivity(), new Runnable() {
            @Override
            public void run() {
                // Built from the amount and fees last shown, with the bill's account and currency.
                FinancialTransaction transaction = Controller.getInstance().getFinancialTransactionManager()
                        .generateFinanicalTransaction(FinancialTransaction.PAYMENT_OPERATION_TYPE, amount, fees,
                                bill.getBillingAcctount(), bill.getCurrency(), -1, bill, null, biller);
                launchIntent = Controller.getInstance().getFinancialTransactionManager()
                        .startFinancialTransaction(transaction, getActivity());
            }
        }, new LoadingScreenHandler() {
            @Override
            public void handleOperationCompleted(int status, Bundle data, Throwable exception) {
                view.setClickable(true);
                if (status == 2) {
                    UIController.showError(exception, getActivity(), false);
                } else if (status != 0 && launchIntent != null) {
                    startActivity(launchIntent);
                }
            }
        }, "", getString(R.string.bill_payment_progress_message), false);
    }

    /**
     * Static accessors for the bill and biller read from the intent.
     */
    static Bill getBill(ConfirmPostPaidFragment fragment) {
        return fragment.bill;
    }

    static Biller getBiller(ConfirmPostPaidFragment fragment) {
        return fragment.biller;
    }
}
