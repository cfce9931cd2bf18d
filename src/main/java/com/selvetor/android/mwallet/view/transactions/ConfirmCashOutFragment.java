/*
 * Confirms a cash out and carries it through up to two entry screens before sending it.
 * onCreateView reads the manager's temporary transaction and fills the lines. onConfirmClick
 * either waits for the MPIN result or calls requestOtp at once. The MPIN result stores pin and
 * then calls requestOtp. requestOtp stores the server's verification parameters on the shared
 * BillerManager and opens the OTP screen. The OTP result calls send, which reads those parameters
 * back, clears them and passes everything to ConfirmSendMoneyFragment.submit. So requestOtp must
 * complete before send, and pin must keep its value across both round trips.
 */
package com.selvetor.android.mwallet.view.transactions;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.selvetor.android.mwallet.smartwallet.R;
import com.selvetor.android.mwallet.controller.Controller;
import com.selvetor.android.mwallet.controller.managers.BillerManager;
import com.selvetor.android.mwallet.controller.managers.FinancialTransactionManager;
import com.selvetor.android.mwallet.controller.requests.RequestParams;
import com.selvetor.android.mwallet.controller.requests.VerificationParameters;
import com.selvetor.android.mwallet.model.FinancialTransaction;
import com.selvetor.android.mwallet.utils.MwalletUtils;
import com.selvetor.android.mwallet.view.ConfirmMPinActivity;
import com.selvetor.android.mwallet.view.ConfirmOTPActivity;
import com.selvetor.android.mwallet.view.SuperActivity;
import com.selvetor.android.mwallet.view.UIController;
import com.selvetor.android.mwallet.view.loading.LoadingScreen;
import com.selvetor.android.mwallet.view.loading.LoadingScreenHandler;

/**
 * Shows the cash out to confirm (cash-out account, amount, fees, total). Confirming asks for the
 * MPIN when the profile wants one per transaction, has the server send an OTP, asks for it on ConfirmOTPActivity, then sends the cash out with it and opens its
 * receipt; the home button goes home. The host's extras all share one hidden key (it reads ""
 * here), so the cash out comes from the input screen as FinancialTransactionManager's temporary
 * transaction.
 */
public class ConfirmCashOutFragment extends Fragment {

    /** Request code of the OTP asked for before sending; ConfirmOTPActivity answers 132. */
    private static final int OTP_REQUEST_CODE = 1006;
    /**
     * Compared with resultCode, not requestCode, so it must equal the result the OTP screen sets.
     */
    private static final int OTP_ENTERED = 132;

    /** Request code of the MPIN asked for first when the profile wants one per transaction. */
    private static final int MPIN_REQUEST_CODE = 1005;

    /**
     * Read once in onCreateView; if the manager holds no temporary transaction, the getters below
     * throw a NullPointerException.
     */
    private FinancialTransaction transaction;
    /** The MPIN entered for this cash out, or null when none is asked for. */
    private String pin;
    /**
     * Kept so the result callbacks, which receive no view, can disable and re-enable the same
     * button the click used.
     */
    private View confirmButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_confirm_cash_out, container, false);
        transaction = FinancialTransactionManager.getInstance().getTempFinancialTransaction();
        ((TextView) rootView.findViewById(R.id.cash_out_account)).setText(MwalletUtils.displayNumber(transaction.getBillingAccount()));
        // Uses the send money helper, so both confirmations show amount, fees and total alike; the
        // layout must have the amount, fee and total_amount ids.
        ConfirmSendMoneyFragment.showAmounts(rootView, transaction.getPaidAmount(), transaction.getFees(), transaction.getCurrency());
        confirmButton = rootView.findViewById(R.id.confirm_cash_out_button);
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onConfirmClick(v);
            }
        });
        rootView.findViewById(R.id.home_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((SuperActivity) getActivity()).handleHomeButton(v);
            }
        });
        return rootView;
    }

    /** Confirm: the MPIN first when the profile asks for it per transaction, then the OTP. */
    public void onConfirmClick(View view) {
        // On true the flow stops here and resumes in onActivityResult under MPIN_REQUEST_CODE; on
        // false pin stays null and the OTP is requested at once.
        if (ConfirmMPinActivity.askForPinPerTransaction(this, MPIN_REQUEST_CODE)) {
            return;
        }
        requestOtp(view);
    }

    /** The server sends an OTP for the cash out, which the OTP screen then asks for. */
    private void requestOtp(final View view) {
        // Disabled while the OTP request runs so a second tap cannot start another; the handler
        // re-enables it on every outcome.
        view.setClickable(false);
        final Activity activity = getActivity();
        Runnable work = new Runnable() {
            @Override
            public void run() {
                // Runs as the loading screen's work; the OTP's verification parameters are stored
                // on BillerManager, where send later reads the client reference number.
                BillerManager billerManager = Controller.getInstance().getBillerManager();
                billerManager.setPaymentVerificationParameter(billerManager.generateOTPValue(
                        Controller.getInstance().getSubscriberProfile().getCashOutBTCNumber())
                        .getVerificationParameters());
            }
        };
        LoadingScreenHandler done = new LoadingScreenHandler() {
            @Override
            public void handleOperationCompleted(int status, Bundle result, Throwable error) {
                view.setClickable(true);
                // Status 2 shows the error and leaves the user here; any other non-zero status
                // opens the OTP entry; status 0 does nothing.
                if (status == 2) {
                    UIController.showError(error, activity, false);
                } else if (status != 0) {
                    startActivityForResult(new Intent(activity, ConfirmOTPActivity.class), OTP_REQUEST_CODE);
                }
            }
        };
        new LoadingScreen(activity, work, done, "", getString(R.string.please_wait_screen_title), true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The two request codes differ, so at most one branch runs; an MPIN screen left with
        // another result code sends nothing.
        if (requestCode == MPIN_REQUEST_CODE && resultCode == ConfirmMPinActivity.RESULT_PIN_ENTERED) {
            pin = data.getStringExtra(ConfirmMPinActivity.ENTERED_PIN_VALUE);
            requestOtp(confirmButton);
        }
        if (requestCode == OTP_REQUEST_CODE && resultCode == OTP_ENTERED) {
            // pin still holds the MPIN from the earlier result, or null when none was asked for.
            send(confirmButton, data.getStringExtra(ConfirmOTPActivity.ENTERED_OTP_VALUE));
        }
    }

    /** Sends the cash out with the OTP entered (used once), then opens its receipt, refused or not. */
    private void send(View view, String otp) {
        RequestParams params = new RequestParams();
        BillerManager billerManager = Controller.getInstance().getBillerManager();
        // Depends on requestOtp having stored the parameters; the reference ties the entered OTP
        // to that request.
        params.setOtpReference(billerManager.getPaymentVerificationParameter().get(VerificationParameters.KEY_CLIENT_REF_NUM));
        params.setOtp(otp);
        params.setPin(pin);
        // Cleared before submitting so a later send cannot reuse this OTP reference; the cast
        // fixes which setter type the null argument matches.
        billerManager.setPaymentVerificationParameter((java.util.HashMap<String, String>) null);
        // submit disables the view, sends behind the loading screen and opens the receipt.
        ConfirmSendMoneyFragment.submit(this, view, transaction, params);
    }
}
