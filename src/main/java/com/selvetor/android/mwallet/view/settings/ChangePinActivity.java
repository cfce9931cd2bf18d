/*
 * Hosts the PIN-change screen and builds the intents that open it. All of the screen's state
 * travels as intent extras under the keys below, which ChangePinFragment reads back from the
 * activity's intent. The activity does nothing with the extras itself.
 */
package com.selvetor.android.mwallet.view.settings;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.selvetor.android.mwallet.controller.Controller;
import com.selvetor.android.mwallet.smartwallet.R;

/**
 * Changes the PIN, or sets it back to the default: hosts ChangePinFragment (its layout names it),
 * which reads how it was opened from this activity's intent.
 */
public class ChangePinActivity extends FragmentActivity {

    /**
     * ChangePinFragment reads these with false or null defaults, so a missing extra behaves as
     * false or absent.
     */
    static final String EXTRA_MESSAGE = "message";
    static final String EXTRA_RESET = "reset";
    static final String EXTRA_OLD_PIN = "oldPin";
    static final String EXTRA_SILENT = "silent";
    static final String EXTRA_PIN_SET = "pinSet";
    static final String EXTRA_NEW_PIN_SET = "newPinSet";
    static final String EXTRA_ACCOUNT_NUMBER = "accountNumber";
    static final String EXTRA_FORCED = "forced";
    static final String EXTRA_LOGGED_IN = "loggedIn";
    static final String EXTRA_SESSION_EXPIRED = "sessionExpired";

    /**
     * The intent ErrorHandler opens when the server asks for a new PIN after login: forced, for the
     * account number given, going to login once changed when the session has expired.
     */
    public static Intent INotificationSideChannel$Stub(String message, boolean reset, Activity activity, String oldPin,
            boolean silent, boolean pinSet, boolean newPinSet, String accountNumber, boolean forced, boolean sessionExpired,
            boolean loggedIn) {
        // Every flag is written, so an intent built here never relies on the fragment's defaults.
        // The order of the putExtra calls does not matter, even though loggedIn is put before
        // sessionExpired, unlike the parameter order.
        return new Intent(activity, ChangePinActivity.class)
                .putExtra(EXTRA_MESSAGE, message)
                .putExtra(EXTRA_RESET, reset)
                .putExtra(EXTRA_OLD_PIN, oldPin)
                .putExtra(EXTRA_SILENT, silent)
                .putExtra(EXTRA_PIN_SET, pinSet)
                .putExtra(EXTRA_NEW_PIN_SET, newPinSet)
                .putExtra(EXTRA_ACCOUNT_NUMBER, accountNumber)
                .putExtra(EXTRA_FORCED, forced)
                .putExtra(EXTRA_LOGGED_IN, loggedIn)
                .putExtra(EXTRA_SESSION_EXPIRED, sessionExpired);
    }

    /** The intent the settings open: the logged-in user changes the PIN, or sets it again with reset. */
    public static Intent createIntent(String message, boolean reset, Activity activity, String oldPin, boolean silent) {
        // The remaining arguments, in parameter order: pinSet false, newPinSet false, the current
        // account number, forced false, sessionExpired false and loggedIn true.
        return INotificationSideChannel$Stub(message, reset, activity, oldPin, silent, false, false,
                Controller.getInstance().getAccountNumber(), false, false, true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment declared in this layout reads the intent's extras itself.
        setContentView(R.layout.activity_change_pin);
    }
}
