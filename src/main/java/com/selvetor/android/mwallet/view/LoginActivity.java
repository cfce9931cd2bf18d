/*
 * Login screen that checks the two fields locally, then runs Controller.login behind
 * UIController's loading screen. When login returns, it starts MwalletService and opens either the
 * forced PIN change or the home screen. createIntent packs the message, the next message and an
 * optional exception as extras. onCreate shows the exception's message in preference to the plain
 * message and may show the runtime privacy policy first. The pin-login checkbox state is passed to
 * login as pinLogin.
 */
package com.selvetor.android.mwallet.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.selvetor.android.mwallet.controller.Controller;
import com.selvetor.android.mwallet.controller.MwalletBaseApplicationClass;
import com.selvetor.android.mwallet.controller.MwalletService;
import com.selvetor.android.mwallet.runrime_policy_privacy.PolicyPrivacyConfigManger;
import com.selvetor.android.mwallet.runrime_policy_privacy.PrivacyPolicyRuntimeUIManger;
import com.selvetor.android.mwallet.smartwallet.R;

/**
 * The login screen: the user name and the password, or the MPIN, checked by the server; on success
 * the subscriber's profile is kept in the Controller and home opens.
 */
public class LoginActivity extends FragmentActivity {

    static final String EXTRA_MESSAGE = LoginActivity.class.getName() + ".message";
    static final String EXTRA_NEXT_MESSAGE = LoginActivity.class.getName() + ".nextMessage";
    static final String EXTRA_EXCEPTION = LoginActivity.class.getName() + ".exception";

    private EditText userNameInput;
    private EditText secretInput;
    private CheckBox pinLoginInput;

    /**
     * The login screen's intent; the message shows above the fields and an exception passed in is
     * shown as the error.
     */
    public static Intent createIntent(boolean showLoading, boolean isClearTasks, Throwable exception,
            String nextMessage, String message, Activity activity) {
        // Falls back to the application context when no activity is passed.
        Intent intent = new Intent(activity != null ? activity
                : MwalletBaseApplicationClass.getAppContext(), LoginActivity.class);
        // showLoading is not read; both messages go in as given, and only message is shown by
        // onCreate.
        intent.putExtra(EXTRA_MESSAGE, message);
        intent.putExtra(EXTRA_NEXT_MESSAGE, nextMessage);
        // The Throwable goes in as a Serializable extra; onCreate reads it back with
        // getSerializableExtra.
        intent.putExtra(EXTRA_EXCEPTION, exception);
        if (isClearTasks) {
            // With CLEAR_TOP, if a LoginActivity is already in the task, the screens above it are
            // closed rather than a second login being stacked on top.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    public static Intent createIntent(boolean showLoading, boolean isClearTasks,
            Throwable exception, Activity activity) {
        // Passes null for both messages, so the label shows the exception's message, or nothing
        // when there is no exception.
        return createIntent(showLoading, isClearTasks, exception, null, null, activity);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_activity_layout);
        userNameInput = findViewById(R.id.loginUserName);
        secretInput = findViewById(R.id.loginSecret);
        pinLoginInput = findViewById(R.id.loginWithPin);
        Throwable exception = (Throwable) getIntent().getSerializableExtra(EXTRA_EXCEPTION);
        // An exception wins over the message extra; its getMessage may be null, which leaves the
        // label empty.
        String message = exception != null ? exception.getMessage() : getIntent().getStringExtra(EXTRA_MESSAGE);
        ((TextView) findViewById(R.id.loginMessage)).setText(message);
        findViewById(R.id.loginButton).setOnClickListener(v -> login());
        // The privacy policy before login, when the remote configuration asks for it there.
        PrivacyPolicyRuntimeUIManger policy = PrivacyPolicyRuntimeUIManger.getInstance();
        // Both the UI manager and the remote flag must agree; Boolean.TRUE.equals treats a null
        // flag as off.
        if (policy.isPolicyAcceptanceRequired(PrivacyPolicyRuntimeUIManger.Type.login) && Boolean.TRUE.equals(
                PolicyPrivacyConfigManger.getInstance().getPrivacyPolicyConfig().getPrivacyPolicyConfig().getEnablePrivacyPolicyRunTimeChecksBeforeLogin())) {
            policy.showPolicy(this, PrivacyPolicyRuntimeUIManger.Type.login, null);
        }
    }

    private void login() {
        // Only the user name is trimmed; the secret keeps any spaces the user typed.
        String userName = userNameInput.getText().toString().trim();
        String secret = secretInput.getText().toString();
        // Each empty field gets the error on itself and stops the login; the user name is checked
        // first, so only one error shows at a time.
        if (userName.isEmpty()) {
            userNameInput.setError(getString(R.string.login_empty_field));
            return;
        }
        if (secret.isEmpty()) {
            secretInput.setError(getString(R.string.login_empty_field));
            return;
        }
        boolean pinLogin = pinLoginInput.isChecked();
        // The checkbox is read here on the UI thread, and the work lambda captures the three
        // values. Everything in the second lambda happens only after login completes.
        UIController.runBehindLoading(this, () -> Controller.getInstance().login(userName, secret, pinLogin), () -> {
            // The service starts before either the PIN change or the home screen opens.
            startService(new Intent(this, MwalletService.class));
            if (Controller.getInstance().isPinReset()) {
                // the login reply asks for a new PIN (forceChangePin): the forced PIN change first
                ErrorHandler.INotificationSideChannel$Stub$Proxy(this, false, getString(R.string.force_change_pin_msg));
                // Returns without finishing this screen or opening home.
                return;
            }
            startActivity(MwalletHomeActivity.createIntent(true, this, null, false));
            // Finished after home starts, so back from home does not return to the login form.
            finish();
        });
    }
}
