/*
 * Shows the iScore confirmation screen, and its static factory builds the Intent that opens it
 * with two title lines from the application's string resources and no other extras.
 */
package com.selvetor.android.mwallet.view.transactions;

import com.selvetor.android.mwallet.smartwallet.R;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.selvetor.android.mwallet.controller.MwalletBaseApplicationClass;
import com.selvetor.android.mwallet.view.SuperActivity;

/**
 *         <p>
 *         IScoreConfirmationActivity : a class to handle logic of Confirming
 *         iScore
 *         </p>
 */
public class IScoreConfirmationActivity extends SuperActivity {
    /**
     * Override this method to do your onCreate staff.
     * 
     * @param savedInstanceState
     * */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_iscore_confirmation);
    }

    /**
     * Takes only the calling activity, because both title strings come from resources through the
     * application context rather than from parameters.
     */
    public static Intent INotificationSideChannel$Default(Activity context) {
        Intent intent = new Intent(context, IScoreConfirmationActivity.class);

        intent.putExtra(

        TITLE_FIRST_LINE,
        		MwalletBaseApplicationClass.getAppContext().getString(R.string.brand_title));

        intent.putExtra(TITLE_SECOND_LINE,
        		MwalletBaseApplicationClass.getAppContext().getString(R.string.iscore_confirmation_title_line_two));
        return intent;
    }
}
