/*
 * Holds the credentials that travel with a queued request as one serializable value. Setters
 * accept any value, including null, and do not clear one another, so the PIN and OTP fields can
 * both be set at once.
 */
package com.selvetor.android.mwallet.controller.requests;

import java.io.Serializable;

/**
 * Parameters of a request kept with a folder entry (ObjectWrapper) until it is sent: the PIN, or
 * the OTP reference and code, that the server checks the transaction with.
 */
public class RequestParams implements Serializable {

	private static final long serialVersionUID = 4718998290929313715L;

	private String pin;

	private String otpReference;

	private String otp;

	public String getPin() {
		return pin;
	}

	public void setPin(String pin) {
		this.pin = pin;
	}

	public String getOtpReference() {
		return otpReference;
	}

	public void setOtpReference(String otpReference) {
		this.otpReference = otpReference;
	}

	public String getOtp() {
		return otp;
	}

	public void setOtp(String otp) {
		this.otp = otp;
	}
}
