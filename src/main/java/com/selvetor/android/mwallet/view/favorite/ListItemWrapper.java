/*
 * A Serializable holder that pairs one Favorite with per-row state: loading and payment flags,
 * entered amount, error text, fees, and an optional bill and transaction.
 */
package com.selvetor.android.mwallet.view.favorite;

import com.selvetor.android.mwallet.model.Bill;
import com.selvetor.android.mwallet.model.FinancialTransaction;
import com.selvetor.android.mwallet.model.favorite.Favorite;

import java.io.Serializable;

public class ListItemWrapper implements Serializable {

	public boolean isLoading;

	private static final long serialVersionUID = 5414202573522270197L;

	public boolean isValidAmount;

	public boolean isMarkedToPay;

	public String enteredAmount;

	public String errorString;

	public String fees;

	public FinancialTransaction financialTransactions;

	public Bill bill;

	public Favorite favorite;

	/**
	 * Only the favorite is set here; every other field keeps its Java default until a caller
	 * assigns it.
	 */
	public ListItemWrapper(Favorite favorite) {
		this.favorite = favorite;
	}
}
