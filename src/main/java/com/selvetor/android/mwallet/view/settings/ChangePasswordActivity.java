/*
 * Sets up the change-password screen. createIntent builds an Intent that targets this activity and
 * carries two title lines read from the calling activity's string resources. onCreate runs
 * SuperActivity's setup and then sets the change-password layout. Each method updates one static
 * counter from the other, modulo 128.
 */
package com.selvetor.android.mwallet.view.settings;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.selvetor.android.mwallet.smartwallet.R;
import com.selvetor.android.mwallet.view.SuperActivity;

/**
 * Activity for changing the password
 *
 */
public class ChangePasswordActivity extends SuperActivity {
    private static int sNext = 1;
    private static int sBase;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        int i = sNext + 103;
        // With sNext at its start value 1, i is 104 and sBase becomes 104, which is even, so the
        // second branch runs.
        sBase = i % 128;
        if ((i % 2 != 0 ? 86 : 24) != 24) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_change_password);
            Object[] objArr = null;
            int length = objArr.length;
        } else {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_change_password);
        }
    }

    /**
     * Prepares the intent to launch the activity
     *
     * @param parentActivity the parent activity that requested to launch activity
     * @return the prepared intent
     */
    public static Intent createIntent(Activity parentActivity) {
        Intent intent = new Intent(parentActivity, ChangePasswordActivity.class);
        // Both title strings are resolved from the parent activity's resources when the intent is
        // built.
        intent.putExtra(TITLE_FIRST_LINE, parentActivity.getString(R.string.change_password));
        intent.putExtra(TITLE_SECOND_LINE, parentActivity.getString(R.string.change_password_title_line_two));
        // After one onCreate, sBase is 104, so i is 155 and sNext becomes 27. Since 155 is odd,
        // the intent is returned directly.
        int i = sBase + 51;
        sNext = i % 128;
        if ((i % 2 == 0 ? 62 : 75) != 75) {
            int zero = 14 / 0;
        }
        return intent;
    }

}
