/*
 * Collects the user name, MPIN and SMS code from edit texts and starts the two server steps.
 * requestCode runs the code request behind UIController's loading screen. activate hands the code
 * to a LoadingScreen, with ActivationActivity$3 as its work and ActivationActivity$4 as its
 * outcome. The mobile number comes only from the Intent extra that createIntent sets, so starting
 * the activity any other way leaves msisdn null.
 */
package com.selvetor.android.mwallet.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.selvetor.android.mwallet.controller.Controller;
import com.selvetor.android.mwallet.smartwallet.R;
import com.selvetor.android.mwallet.view.loading.LoadingScreen;

/**
 * Activation of this device for a registered mobile number (StartupMode.ACTIVATION): the user name
 * and MPIN ask the server for an activation code by SMS; with the code ActivationActivity$3
 * activates the number here, registers the device and goes on to login, and ActivationActivity$4
 * shows what went wrong.
 */
public class ActivationActivity extends FragmentActivity {

    static final String EXTRA_MSISDN = ActivationActivity.class.getName() + ".msisdn";

    /** What the activation answered; ActivationActivity$4 chooses the next screen by it. */
    String INotificationSideChannel$Default;
    /** Set while the activation itself has not gone through: an error then is the activation's, not the registration's. */
    boolean RemoteActionCompatParcelizer;

    private String msisdn;

    public static Intent createIntent(String msisdn, Context context) {
        return new Intent(context, ActivationActivity.class).putExtra(EXTRA_MSISDN, msisdn);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activation_activity_layout);
        msisdn = getIntent().getStringExtra(EXTRA_MSISDN);
        findViewById(R.id.activationRequestCodeButton).setOnClickListener(v -> requestCode());
        findViewById(R.id.activationButton).setOnClickListener(v -> activate());
    }

    private void requestCode() {
        String userName = text(R.id.activationUserName), pin = text(R.id.activationPin);
        // The || stops at the first empty field, so only that field shows its error; both values
        // were already read and trimmed before this check.
        if (empty(R.id.activationUserName) || empty(R.id.activationPin)) {
            return;
        }
        UIController.runBehindLoading(this, () -> Controller.getInstance().getProxy()
                .requestActivationCode(msisdn, userName, pin, false, false), null);
    }

    /** Activates with the SMS code; the user name is not kept on this device (not remembered). */
    private void activate() {
        if (empty(R.id.activationCode)) {
            return;
        }
        // Set before the LoadingScreen is created, so the flag is already raised when the work it
        // starts reports an error.
        RemoteActionCompatParcelizer = true;
        new LoadingScreen(this, new ActivationActivity$3(this, text(R.id.activationUserName), false, msisdn,
                text(R.id.activationCode)), new ActivationActivity$4(this, false, msisdn), "",
                getString(R.string.please_wait_msg_loading), false);
    }

    private boolean empty(int id) {
        // Because text trims, a field that holds only blanks counts as empty and gets the error
        // too.
        if (text(id).isEmpty()) {
            ((EditText) findViewById(id)).setError(getString(R.string.login_empty_field));
            return true;
        }
        return false;
    }

    private String text(int id) {
        // Every read trims surrounding blanks, so the user name, MPIN and code that are sent never
        // carry leading or trailing spaces.
        return ((EditText) findViewById(id)).getText().toString().trim();
    }
}
