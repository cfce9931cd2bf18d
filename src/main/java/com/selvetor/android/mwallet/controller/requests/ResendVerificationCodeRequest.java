/*
 * Serializable holder for a single reference, stored as given. The request carries no code, only
 * the reference that the code was issued under.
 */
package com.selvetor.android.mwallet.controller.requests;

import java.io.Serializable;

/**
 * Asks the server to send the verification code of a reference again.
 */
public class ResendVerificationCodeRequest implements Serializable {

	private static final long serialVersionUID = -8182036396571268416L;

	private String reference;

	public String getReference() {
		return reference;
	}

	public void setReference(String reference) {
		this.reference = reference;
	}
}
