package com.selvetor.android.mwallet.controller.requests;

import java.io.Serializable;

/**
 * Criteria of a transaction log search, handed to TransactionLogActivity as an extra. No present
 * caller sets a criterion, so it has no fields yet.
 */
public class FinancialTransactionSearchRequest implements Serializable {

	private static final long serialVersionUID = 3215184753240968712L;
}
