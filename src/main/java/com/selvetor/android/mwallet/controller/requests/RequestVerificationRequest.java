/*
 * Serializable holder for the single mobile number that a verification code is requested for. The
 * number is stored exactly as given, without validation.
 */
package com.selvetor.android.mwallet.controller.requests;

import java.io.Serializable;

/**
 * Asks the server for a verification code, sent by SMS to the mobile number.
 */
public class RequestVerificationRequest implements Serializable {

	private static final long serialVersionUID = -4010113894045871664L;

	private String msisdn;

	public String getMsisdn() {
		return msisdn;
	}

	public void setMsisdn(String msisdn) {
		this.msisdn = msisdn;
	}
}
