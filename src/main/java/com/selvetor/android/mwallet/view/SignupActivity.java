/*
 * Two buttons drive sign-up, both through UIController.runBehindLoading. One asks the proxy to
 * send an activation code to the msisdn from the intent. The other collects the form into a
 * SignUpRequest, checks the required fields and calls proxy.signUp with them. After a successful
 * sign-up it records StartupMode.SIGNUP in the application and replaces itself with the start-up
 * login screen. The privacy policy may be shown first, as on the login screen.
 */
package com.selvetor.android.mwallet.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.selvetor.android.mwallet.controller.Controller;
import com.selvetor.android.mwallet.controller.MwalletBaseApplicationClass;
import com.selvetor.android.mwallet.controller.network.REPProxy;
import com.selvetor.android.mwallet.controller.requests.SignUpRequest;
import com.selvetor.android.mwallet.runrime_policy_privacy.PolicyPrivacyConfigManger;
import com.selvetor.android.mwallet.runrime_policy_privacy.PrivacyPolicyRuntimeUIManger;
import com.selvetor.android.mwallet.smartwallet.R;

/**
 * Sign-up (StartupMode.SIGNUP) of a new mobile number: the server sends an activation code by SMS,
 * and the subscriber's details with that code create the wallet; login follows.
 */
public class SignupActivity extends FragmentActivity {

    static final String EXTRA_MSISDN = SignupActivity.class.getName() + ".msisdn";

    private String msisdn;

    public static Intent createIntent(String msisdn, Context context) {
        return new Intent(context, SignupActivity.class).putExtra(EXTRA_MSISDN, msisdn);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.signup_activity_layout);
        // The number is fixed for the life of the screen; both the code request and the sign-up
        // send this value.
        msisdn = getIntent().getStringExtra(EXTRA_MSISDN);
        findViewById(R.id.signupRequestCodeButton).setOnClickListener(v ->
                run(() -> proxy().requestActivationCode(msisdn, null, null, true, false), null));
        findViewById(R.id.signupButton).setOnClickListener(v -> signUp());
        // The privacy policy before login, when the remote configuration asks for it there.
        PrivacyPolicyRuntimeUIManger policy = PrivacyPolicyRuntimeUIManger.getInstance();
        // Same policy type as LoginActivity, but gated by the sign-up flag of the remote
        // configuration.
        if (policy.isPolicyAcceptanceRequired(PrivacyPolicyRuntimeUIManger.Type.login) && Boolean.TRUE.equals(
                PolicyPrivacyConfigManger.getInstance().getPrivacyPolicyConfig().getPrivacyPolicyConfig().getEnableSignUpPrivacyPolicyRunTimeChecksBeforeLogin())) {
            policy.showPolicy(this, PrivacyPolicyRuntimeUIManger.Type.login, null);
        }
    }

    private void signUp() {
        // The request is built before the checks, from trimmed values; email is not in the
        // required list below, so it may be empty.
        SignUpRequest request = new SignUpRequest(msisdn, text(R.id.signupUserName), text(R.id.signupCode),
                text(R.id.signupEmail), text(R.id.signupNationalId), text(R.id.signupPassword));
        request.setPin(text(R.id.signupPin));
        // Checked in this order and stops at the first empty one: user name, national ID,
        // password, PIN, then the activation code.
        for (int id : new int[]{R.id.signupUserName, R.id.signupNationalId, R.id.signupPassword, R.id.signupPin, R.id.signupCode}) {
            if (text(id).isEmpty()) {
                ((EditText) findViewById(id)).setError(getString(R.string.login_empty_field));
                return;
            }
        }
        run(() -> {
            // keepStartup runs after signUp in the same work, so it is reached only when signUp
            // returns without throwing.
            proxy().signUp(request.getMobileNumber(), request.getUserName(),
                    request.getActivationCode(), request.getEmail(), request.getNationalID(), request.getPassword(),
                    request.getPin());
            MwalletBaseApplicationClass.getInstance()
                    .keepStartup(MwalletBaseApplicationClass.StartupMode.SIGNUP);
        }, () -> {
            // Opens the start-up login and finishes, so back does not return to the sign-up form.
            startActivity(UIController.startUpLoginIntent(this));
            finish();
        });
    }

    private String text(int id) {
        // Every field is trimmed, password and PIN included, unlike LoginActivity's secret.
        return ((EditText) findViewById(id)).getText().toString().trim();
    }

    private static REPProxy proxy() {
        // Looked up on each call rather than kept, so it is always the Controller's current proxy.
        return Controller.getInstance().getProxy();
    }

    private void run(Runnable work, Runnable next) {
        UIController.runBehindLoading(this, work, next);
    }
}
