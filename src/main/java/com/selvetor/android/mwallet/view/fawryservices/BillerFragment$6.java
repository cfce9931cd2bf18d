package com.selvetor.android.mwallet.view.fawryservices;

import com.selvetor.android.mwallet.controller.Controller;
import com.selvetor.android.mwallet.controller.requests.OTPResponse;

class BillerFragment$6
implements Runnable {
    final BillerFragment fragment;
    final String otpType;
    final String pin;

    BillerFragment$6(BillerFragment billerFragment, String pin, String otpType) {
        this.fragment = billerFragment;
        this.pin = pin;
        this.otpType = otpType;
    }

    @Override
    public void run() {
        String encryptedPin = null;
        // A null or empty pin is passed to generateOTPValue as null; the PIN goes to the server as
        // the other PIN requests send it (HttpREPProxy).
        if (this.pin != null && !this.pin.isEmpty()) {
            encryptedPin = this.pin;
        }
        // A blank OTPResponse is set first, then replaced by the generated result.
        BillerFragment.setOtpResponse(this.fragment, new OTPResponse());
        BillerFragment.setOtpResponse(this.fragment, Controller.getInstance().getBillsManager().generateOTPValue(String.valueOf(this.fragment.biller.getBillTypeCode()), this.otpType, encryptedPin));
        // The OTP reference is stored before the code check, whether or not a code came back.
        Controller.getInstance().getBillsManager().setPaymentVerificationParameter(BillerFragment.getOtpResponse(this.fragment).getOtpReference(), this.fragment.biller.getBillTypeCode());
        // clearPin ends up empty when the OTP code is null or empty; otherwise it holds the code as
        // the server sends it.
        if (BillerFragment.getOtpResponse(this.fragment).getOtpCode() != null) {
            if (BillerFragment.getOtpResponse(this.fragment).getOtpCode().length() > 0) {
                this.fragment.clearPin = BillerFragment.getOtpResponse(this.fragment).getOtpCode();
                return;
            }
        }
        this.fragment.clearPin = "";
    }
}
