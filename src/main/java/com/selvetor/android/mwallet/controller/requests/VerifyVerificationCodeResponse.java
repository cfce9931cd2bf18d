/*
 * Plain Serializable holder of the two values in a code verification answer, read and written only
 * through its bean accessors; msisdn stays null and registered stays false until they are set.
 */
package com.selvetor.android.mwallet.controller.requests;

import java.io.Serializable;

/**
 * The server's answer to VerifyVerificationCodeRequest: the verified mobile number, and whether a
 * subscriber is registered with it.
 */
public class VerifyVerificationCodeResponse implements Serializable {

	private static final long serialVersionUID = -3545483131974501775L;

	private String msisdn;

	private boolean registered;

	public String getMsisdn() {
		return msisdn;
	}

	public void setMsisdn(String msisdn) {
		this.msisdn = msisdn;
	}

	public boolean isRegistered() {
		return registered;
	}

	public void setRegistered(boolean registered) {
		this.registered = registered;
	}
}
