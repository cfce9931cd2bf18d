/*
 * Hosts the profile info screen in a shared wrapper layout, and a static factory builds the intent
 * that opens it with its two title lines as extras.
 */
package com.selvetor.android.mwallet.view.profile;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.selvetor.android.mwallet.smartwallet.R;
import com.selvetor.android.mwallet.controller.MwalletBaseApplicationClass;
import com.selvetor.android.mwallet.view.SuperActivity;

/**
 *The profile info screen.
 *
 */
public class ProfileInfoActivity extends SuperActivity {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_wrapper2);
    }

    /**
     * Builds the intent that opens the profile info screen with its titles.
     */
    public static Intent INotificationSideChannel(Context context) {
        Intent intent = new Intent(context, ProfileInfoActivity.class);
        // Both titles come from the application context, so the passed context only sets the
        // intent's target component.
        intent.putExtra(SuperActivity.TITLE_FIRST_LINE, MwalletBaseApplicationClass.getAppContext().getString(R.string.profile_info_title_first_line_text));
        intent.putExtra(SuperActivity.TITLE_SECOND_LINE, MwalletBaseApplicationClass.getAppContext().getString(R.string.profile_info_title_second_line_text));
        return intent;
    }
}
