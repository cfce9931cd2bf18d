/*
 * Hosts AppTutorialFragment in tutorial_activity_layout and decides where the user goes when the
 * tutorial is done. Callers build the start Intent with getAppTutorialActivityIntent, which stores
 * the start-up flag under the fragment's key and the two messages under this class's keys.
 * continueFlow reads the same extras back, so both methods must keep using the same keys.
 */
package com.selvetor.android.mwallet.model.tutorial.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.selvetor.android.mwallet.controller.MwalletBaseApplicationClass;
import com.selvetor.android.mwallet.smartwallet.R;
import com.selvetor.android.mwallet.view.UIController;

/**
 * The app tutorial (AppTutorialFragment). Opened from the start-up, it goes on to login with the
 * messages it was given; opened from home's help, it closes back to home.
 */
public class AppTutorialActivity extends Activity {

    /**
     * Prefixed with the class name so that these keys cannot clash with other extras in the same
     * Intent.
     */
    static final String EXTRA_NEXT_MESSAGE = AppTutorialActivity.class.getName() + ".nextMessage";
    static final String EXTRA_MESSAGE = AppTutorialActivity.class.getName() + ".message";

    public static Intent getAppTutorialActivityIntent(boolean isCalledFromAppStartUp, boolean isClearTasks,
            String nextMessage, String message) {
        // NEW_TASK is always set so that the Intent can be started from the application context,
        // which has no task of its own; with isClearTasks the existing task is cleared too, so
        // back does not return to earlier screens.
        Intent intent = new Intent(MwalletBaseApplicationClass.getAppContext(),
                AppTutorialActivity.class)
                .putExtra(AppTutorialFragment.fromStartUpKey(), isCalledFromAppStartUp)
                .putExtra(EXTRA_NEXT_MESSAGE, nextMessage)
                .putExtra(EXTRA_MESSAGE, message)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (isClearTasks) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tutorial_activity_layout);
        // When the activity is re-created, the fragment manager restores the fragment it already
        // holds, and adding it again would stack a second one.
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction().add(R.id.tutorialContent, new AppTutorialFragment()).commit();
        }
    }

    /** "Skip" or "show next time": on to login from the start-up, else back. */
    public void continueFlow() {
        // Defaults to false, so an Intent not built by the helper closes the screen instead of
        // opening login; either message may be null.
        if (getIntent().getBooleanExtra(AppTutorialFragment.fromStartUpKey(), false)) {
            UIController.getInstance().openLogin(
                    getIntent().getStringExtra(EXTRA_NEXT_MESSAGE), getIntent().getStringExtra(EXTRA_MESSAGE), this);
        } else {
            finish();
        }
    }
}
