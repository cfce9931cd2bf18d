/*
 * Settings activity that inflates activity_configuration and takes its content from that layout. A
 * static factory builds the intent that launches it with a two-line title.
 */
package com.selvetor.android.mwallet.view.settings;

import com.selvetor.android.mwallet.smartwallet.R;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.selvetor.android.mwallet.view.SuperActivity;

public class ConfigurationActivity extends SuperActivity {
    private static int sState;
    private static int sCounter = 1;

    public void onCreate(Bundle bundle) {
        int i = sCounter + 27;
        sState = i % 128;
        i %= 2;
        // The base activity must be initialised before the layout is set.
        super.onCreate(bundle);
        setContentView(R.layout.activity_configuration);
        int i2 = sState + 113;
        sCounter = i2 % 128;
        i2 %= 2;
    }

    /**
     * Resolves both title strings from the caller's resources when the intent is built and stores
     * them under the inherited TITLE_FIRST_LINE and TITLE_SECOND_LINE keys for the base activity
     * to read.
     */
    public static Intent createIntent(Activity activity) {
        Intent intent = new Intent(activity, ConfigurationActivity.class);
        intent.putExtra(TITLE_FIRST_LINE, activity.getString(R.string.configuration_title_line_one));
        intent.putExtra(TITLE_SECOND_LINE, activity.getString(R.string.configuration_title_line_two));
        int i = sState + 83;
        sCounter = i % 128;
        int i1 = i % 2;
        return intent;
    }
}
