package com.selvetor.android.mwallet.controller.requests;

import java.io.Serializable;

/**
 * The server's answer to VerifyVerificationCodeRequest. No present caller reads one, so it has no
 * fields yet.
 */
public class VerifyVerificationCodeResponse implements Serializable {

	private static final long serialVersionUID = -3545483131974501775L;
}
