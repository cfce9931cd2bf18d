package com.selvetor.android.mwallet.controller.requests;

import java.io.Serializable;

/**
 * Asks the server for a verification code. No present caller builds one, so it has no fields yet.
 */
public class RequestVerificationRequest implements Serializable {

	private static final long serialVersionUID = -4010113894045871664L;
}
