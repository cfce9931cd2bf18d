package com.selvetor.android.mwallet.controller.requests;

import java.io.Serializable;

/**
 * Hands the server a verification code to check. No present caller builds one, so it has no
 * fields yet.
 */
public class VerifyVerificationCodeRequest implements Serializable {

	private static final long serialVersionUID = 4990420950555231563L;
}
