/*
 * Pairs a code with its reference in one serializable value. Both are plain strings stored as
 * given, so nothing here checks that either is present or that the two belong together.
 */
package com.selvetor.android.mwallet.controller.requests;

import java.io.Serializable;

/**
 * Hands the server a verification code to check, with the reference it was requested under.
 */
public class VerifyVerificationCodeRequest implements Serializable {

	private static final long serialVersionUID = 4990420950555231563L;

	private String reference;

	private String code;

	public String getReference() {
		return reference;
	}

	public void setReference(String reference) {
		this.reference = reference;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}
}
