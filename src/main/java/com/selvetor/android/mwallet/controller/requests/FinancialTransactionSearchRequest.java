/*
 * Carries a transaction log search as one serializable value. Every field has a plain getter and
 * setter with no checks, so any combination is stored as given, including a from date later than
 * the to date.
 */
package com.selvetor.android.mwallet.controller.requests;

import java.io.Serializable;

/**
 * Criteria of a transaction log search, handed to TransactionLogActivity as an extra: process dates
 * from and to (epoch milliseconds, null: open), transaction type and payment status (-1: any).
 */
public class FinancialTransactionSearchRequest implements Serializable {

	private static final long serialVersionUID = 3215184753240968712L;

	/**
	 * Boxed Long so that null can mean no bound. Unboxing an unset value into a long throws
	 * NullPointerException.
	 */
	private Long fromDate;

	private Long toDate;

	private int finanicalTxType = -1;

	private int paymentStatus = -1;

	public Long getFromDate() {
		return fromDate;
	}

	public void setFromDate(Long fromDate) {
		this.fromDate = fromDate;
	}

	public Long getToDate() {
		return toDate;
	}

	public void setToDate(Long toDate) {
		this.toDate = toDate;
	}

	public int getFinanicalTxType() {
		return finanicalTxType;
	}

	public void setFinanicalTxType(int finanicalTxType) {
		this.finanicalTxType = finanicalTxType;
	}

	public int getPaymentStatus() {
		return paymentStatus;
	}

	public void setPaymentStatus(int paymentStatus) {
		this.paymentStatus = paymentStatus;
	}
}
