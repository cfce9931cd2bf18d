package com.selvetor.android.mwallet.controller.requests;

import java.io.Serializable;

/**
 * Asks the server to send the verification code again. No present caller builds one, so it has no
 * fields yet.
 */
public class ResendVerificationCodeRequest implements Serializable {

	private static final long serialVersionUID = -8182036396571268416L;
}
