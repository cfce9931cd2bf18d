/*
 * Shows the account-load input screen and builds the intent that opens it. The intent carries its
 * two title lines under SuperActivity's TITLE_FIRST_LINE and TITLE_SECOND_LINE keys.
 */
package com.selvetor.android.mwallet.view.transactions;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.selvetor.android.mwallet.smartwallet.R;
import com.selvetor.android.mwallet.controller.MwalletBaseApplicationClass;
import com.selvetor.android.mwallet.view.SuperActivity;

/**
 * Screen that hosts AccountValueLoadInputFragment: load the wallet from one of the subscriber's
 * funding accounts.
 */
public class AccountValueLoadInputActivity extends SuperActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_value_load_input);
    }

    /** Creates an intent that opens this activity. */
    public static Intent INotificationSideChannel(Activity activity) {
        Intent intent = new Intent(activity, AccountValueLoadInputActivity.class);
        // Titles are resolved to text through the application context when the intent is built;
        // the activity argument serves only as the intent's source.
        intent.putExtra(TITLE_FIRST_LINE, MwalletBaseApplicationClass.getAppContext()
                .getString(R.string.value_load_title_line_one));
        intent.putExtra(TITLE_SECOND_LINE, MwalletBaseApplicationClass.getAppContext()
                .getString(R.string.accountload));
        return intent;
    }
}
