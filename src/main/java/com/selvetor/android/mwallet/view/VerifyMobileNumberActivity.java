/*
 * Walks the user through verifying a mobile number in three steps that share the reference field.
 * Requesting a code stores the server's reference, resending needs that reference, and verifying
 * sends it along with the typed code. Every server call runs through
 * UIController.runBehindLoading, which shows any error and otherwise runs the next step. A
 * successful verification hands its result to UIController.verifiedIntent and closes this screen.
 */
package com.selvetor.android.mwallet.view;

import android.os.Bundle;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.selvetor.android.mwallet.controller.Controller;
import com.selvetor.android.mwallet.controller.network.REPProxy;
import com.selvetor.android.mwallet.controller.requests.RequestVerificationRequest;
import com.selvetor.android.mwallet.controller.requests.ResendVerificationCodeRequest;
import com.selvetor.android.mwallet.controller.requests.VerifyVerificationCodeRequest;
import com.selvetor.android.mwallet.controller.requests.VerifyVerificationCodeResponse;
import com.selvetor.android.mwallet.smartwallet.R;

/**
 * The start screen (StartScreen.VERIFY_MOBILE_NUMBER): the mobile number is verified with a code
 * the server sends by SMS; a registered number goes on to activation or login, a new one to sign-up.
 */
public class VerifyMobileNumberActivity extends FragmentActivity {

    private EditText msisdnInput;
    private EditText codeInput;
    /**
     * Null until a code request succeeds; it is set inside the loading screen's work.
     */
    private String reference;
    /**
     * Written by the verification work and read by the follow-up step, which runs only when the
     * work did not end in error.
     */
    private VerifyVerificationCodeResponse verified;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.verify_mobile_number_layout);
        msisdnInput = findViewById(R.id.verifyMsisdn);
        codeInput = findViewById(R.id.verifyCode);
        findViewById(R.id.verifyRequestButton).setOnClickListener(v -> requestCode());
        findViewById(R.id.verifyResendButton).setOnClickListener(v -> resendCode());
        findViewById(R.id.verifyButton).setOnClickListener(v -> verify());
    }

    private void requestCode() {
        RequestVerificationRequest request = new RequestVerificationRequest();
        request.setMsisdn(msisdnInput.getText().toString().trim());
        // An empty number, including one of spaces only, puts an error on the field and sends
        // nothing.
        if (request.getMsisdn().isEmpty()) {
            msisdnInput.setError(getString(R.string.login_empty_field));
            return;
        }
        run(() -> reference = proxy().requestVerification(request), null);
    }

    private void resendCode() {
        // Before any code has been requested there is nothing to resend, so the button does
        // nothing.
        if (reference != null) {
            ResendVerificationCodeRequest request = new ResendVerificationCodeRequest();
            request.setReference(reference);
            run(() -> proxy().resendVerificationCode(request, false), null);
        }
    }

    private void verify() {
        VerifyVerificationCodeRequest request = new VerifyVerificationCodeRequest();
        request.setReference(reference);
        request.setCode(codeInput.getText().toString().trim());
        if (request.getCode().isEmpty()) {
            codeInput.setError(getString(R.string.login_empty_field));
            return;
        }
        // The next step runs after the work, so verified is already set when it is read.
        run(() -> verified = proxy().verifyVerificationCode(request), () -> {
            startActivity(UIController.verifiedIntent(verified.isRegistered(), verified.getMsisdn(), this));
            // Finishing keeps the back key from returning to verification.
            finish();
        });
    }

    private static REPProxy proxy() {
        return Controller.getInstance().getProxy();
    }

    private void run(Runnable work, Runnable next) {
        UIController.runBehindLoading(this, work, next);
    }
}
