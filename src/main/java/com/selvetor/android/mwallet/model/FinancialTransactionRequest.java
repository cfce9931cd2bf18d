/*
 * Wraps a single FinancialTransaction in a Serializable holder with a plain getter and setter;
 * unlike the JSONable model types, it has no JSON form of its own.
 */
package com.selvetor.android.mwallet.model;

import java.io.Serializable;

/**
 * A financial transaction kept in the store while its request is pending.
 */
public class FinancialTransactionRequest implements Serializable {

	private static final long serialVersionUID = -5741499996207030390L;

	private FinancialTransaction financialTransaction;

	public FinancialTransaction getFinancialTransaction() {
		return financialTransaction;
	}

	public void setFinancialTransaction(FinancialTransaction financialTransaction) {
		this.financialTransaction = financialTransaction;
	}
}
