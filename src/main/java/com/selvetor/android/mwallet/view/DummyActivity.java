/*
 * Finishes in the same onCreate call that creates it, before any content view is set, so it never
 * draws a screen of its own.
 */
package com.selvetor.android.mwallet.view;

import android.app.Activity;
import android.os.Bundle;

/**
 * Shows nothing: started by a tapped push notification (NotificationReceiver) while a screen
 * before the home is open, it brings the app's task to the front and closes at once.
 */
public class DummyActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
