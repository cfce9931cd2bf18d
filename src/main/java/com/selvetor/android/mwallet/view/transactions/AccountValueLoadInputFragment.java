/*
 * Collects an amount and a funding account for a value load, then works out the formatted total
 * and the fees before opening the confirmation screen. onCreateView fills the spinner with the
 * subscriber's funding account aliases, or with a disabled placeholder when there are none, and
 * wires the button to onNextClick. onNextClick checks the amount, then passes a runnable and a
 * completion handler to a LoadingScreen. The runnable stores accountAlias, totalAmount and fees in
 * fields, and the handler reads those same fields to decide whether to start the confirmation
 * activity.
 */
package com.selvetor.android.mwallet.view.transactions;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;

import com.selvetor.android.mwallet.smartwallet.R;
import com.selvetor.android.mwallet.controller.Controller;
import com.selvetor.android.mwallet.controller.managers.FinancialTransactionManager;
import com.selvetor.android.mwallet.model.FundingAccount;
import com.selvetor.android.mwallet.utils.MwalletUtils;
import com.selvetor.android.mwallet.view.UIController;
import com.selvetor.android.mwallet.view.loading.LoadingScreen;
import com.selvetor.android.mwallet.view.loading.LoadingScreenHandler;

import java.util.List;

public class AccountValueLoadInputFragment extends Fragment {
    LayoutInflater layoutInflater;

    /**
     * Formatted amount, written by the fee runnable and passed to the confirmation intent; it is
     * null until the runnable has run once.
     */
    private String totalAmount;

    private String fees;

    private String accountAlias;

    Spinner egpAccountSpinner;

    private ArrayAdapter<String> adapter;
    View rootView;

    private int selectedAccountPosition = 0;

    /**
     * Spinner positions match the indices of this list because the aliases are added in list
     * order.
     */
    private List<FundingAccount> fundingAccounts;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.layoutInflater = inflater;
        rootView = inflater.inflate(R.layout.account_value_load_input_screen, container, false);
        egpAccountSpinner = (Spinner) rootView.findViewById(R.id.account_egp_spinner);
        adapter = new ArrayAdapter(getActivity(), R.layout.simple_spinner_item_white_text);
        adapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item_white_text);
        fundingAccounts = Controller.getInstance().getSubscriberProfile().getSubscriberInfo().getFundingAccounts();
        // A null list and an empty list are handled the same way: one placeholder entry and a
        // disabled spinner, so position 0 then maps to no account.
        if (fundingAccounts != null && !fundingAccounts.isEmpty()) {
            for (int i = 0; i < this.fundingAccounts.size(); i++) {
                adapter.add(this.fundingAccounts.get(i).getAlias());
            }
            egpAccountSpinner.setEnabled(true);
        } else {
            adapter.add(getString(R.string.none));
            egpAccountSpinner.setEnabled(false);
        }
        egpAccountSpinner.setAdapter(adapter);
        // With the position at 0 this selects the first entry; any other stored value is shifted
        // up by one.
        egpAccountSpinner.setSelection(selectedAccountPosition != 0 ? selectedAccountPosition + 1 : selectedAccountPosition);

        Button onNextClick = (Button) rootView.findViewById(R.id.confirm_egp_account_value_load_button);
        onNextClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onNextClick(view);
            }
        });
        return rootView;
    }

    public void onNextClick(final View view) {
        // The button is disabled while the amount is checked and fees are fetched, so a second tap
        // cannot open another loading screen; both branches enable it again.
        view.setClickable(false);
        final EditText amountEditText = (EditText) rootView.findViewById(R.id.account_amount_edit_text);
        MwalletUtils.setUpField(amountEditText);
        final String amount = amountEditText.getText().toString();
        // Empty text and a lone "." are rejected because Double.parseDouble would throw on them;
        // for example, "12.5" passes and is later parsed to 12.5.
        if (amount != null && !amount.equals("") && !amount.equals(".")) {
            amountEditText.setError(null);
            Runnable fetchFeesRunnable = new Runnable() {
                @Override
                public void run() {
                    view.setClickable(true);
                    int selectedPosition = egpAccountSpinner.getSelectedItemPosition();
                    // On -1 (no selection), or on the placeholder of no funding accounts,
                    // accountAlias keeps its previous value, which may still be null.
                    if (selectedPosition != -1 && fundingAccounts != null && selectedPosition < fundingAccounts.size()) {
                        accountAlias = fundingAccounts.get(selectedPosition).getAlias();
                    }
                    // Element 1 of the currency info array must be a numeric string, or parseInt
                    // throws.
                    String currencyCode = MwalletUtils.getCurrencyInfo(Controller.getInstance().getCurrency())[1];
                    int currencyKey = Integer.parseInt(currencyCode);
                    double feesValue = Double.parseDouble(amount);
                    totalAmount = MwalletUtils.formatAmount(feesValue, currencyKey);
                    // The amount is passed as a double together with the same currency key used
                    // for totalAmount.
                    fees = FinancialTransactionManager.getInstance().getFeesAmount(feesValue, currencyKey, 3, null, null);
                }
            };
            LoadingScreenHandler postFeesRetrievalHandler = new LoadingScreenHandler() {
                @Override
                public void handleOperationCompleted(int controllerReturnCode, Bundle resultBundle, Throwable t) {
                    // 2 reports a failure; 0 leaves the screen as it is
                    if (controllerReturnCode == 2) {
                        UIController.showError(t, AccountValueLoadInputFragment.this.getActivity(), false);
                    } else if (controllerReturnCode != 0) {
                        // If the alias or either amount is missing, for example when the
                        // placeholder is selected, nothing happens and the user stays on this
                        // screen.
                        if (accountAlias != null && totalAmount != null && fees != null) {
                            // The intent returned by INotificationSideChannel$Stub carries the
                            // total, the fees, the alias and the current currency.
                            Intent startConfirmActivityIntent = ConfirmAccountValueLoadActivity.INotificationSideChannel$Stub(totalAmount, fees,
                                    accountAlias,
                                    Controller.getInstance().getCurrency(),
                                    AccountValueLoadInputFragment.this.getActivity());
                            AccountValueLoadInputFragment.this.startActivity(startConfirmActivityIntent);
                        }
                    }
                }
            };
            new LoadingScreen(getActivity(), fetchFeesRunnable,
                    postFeesRetrievalHandler, "", getString(R.string.please_wait_screen_title), true);
        } else {
            // The button is enabled again here because no loading screen will do it.
            UIController.showFieldError(amountEditText, getString(R.string.account_balance_load_msg_validation));
            view.setClickable(true);
        }
    }
}
