/*
 * Opens the account-load confirmation screen and defines the extra keys its fragment reads back.
 * The values travel as plain strings and are not checked here.
 */
package com.selvetor.android.mwallet.view.transactions;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.selvetor.android.mwallet.smartwallet.R;
import com.selvetor.android.mwallet.controller.MwalletBaseApplicationClass;
import com.selvetor.android.mwallet.view.SuperActivity;

/**
 * Confirmation page of an account load: hosts ConfirmAccountValueLoadFragment, which shows the
 * amount, fees and funding account and runs the transaction.
 */
public class ConfirmAccountValueLoadActivity extends SuperActivity {

    /** Intent extra keys of the values to confirm. */
    public static final String AMOUNT = "amount";
    public static final String FEES = "fees";
    public static final String FUNDING_ACCOUNT_ALIAS = "fundingAccountAlias";
    public static final String CURRENCY = "currency";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment in this layout takes the values from the activity's intent itself.
        setContentView(R.layout.activity_confirm_account_value_load);
    }

    /**
     * Creates an intent that opens this activity.
     *
     * @param amount              the amount to load
     * @param fees                the fees of the load
     * @param fundingAccountAlias the alias of the funding account to load from
     * @param currency            the wallet's currency
     */
    public static Intent INotificationSideChannel$Stub(String amount, String fees, String fundingAccountAlias,
            String currency, Activity activity) {
        // Both screens use value_load_title_line_one as the first title line; only the second line
        // marks this as the confirmation.
        Intent intent = new Intent(activity, ConfirmAccountValueLoadActivity.class);
        intent.putExtra(TITLE_FIRST_LINE, MwalletBaseApplicationClass.getAppContext()
                .getString(R.string.value_load_title_line_one));
        intent.putExtra(TITLE_SECOND_LINE, MwalletBaseApplicationClass.getAppContext()
                .getString(R.string.confirmation_title_line_two));
        // ConfirmAccountValueLoadFragment reads these four keys in onCreateView; a null argument
        // is stored and read back as null.
        intent.putExtra(AMOUNT, amount);
        intent.putExtra(FEES, fees);
        intent.putExtra(FUNDING_ACCOUNT_ALIAS, fundingAccountAlias);
        intent.putExtra(CURRENCY, currency);
        return intent;
    }
}
