/*
 * Loads fees and biller services through the shared controller, then hands the favorites returned
 * for type 3 to the fragment through access$1600.
 */
package com.selvetor.android.mwallet.view.favorite;

import com.selvetor.android.mwallet.controller.Controller;
import com.selvetor.android.mwallet.controller.managers.FavoritesManager;

class FavoriteBillsFragment$11 implements Runnable {
	FavoriteBillsFragment$11(FavoriteBillsFragment fragment) {
		this.fragment = fragment;
	}

	public void run() {
		Controller.getInstance().getFinancialTransactionManager().loadFees();
		Controller.getInstance().getBillerManager().listServices();
		// The list is fetched only after both loads return, since they run in sequence on this
		// thread.
		FavoriteBillsFragment.access$1600(fragment, FavoritesManager.getInstance().getFavoritesByType(3));
	}

	// Data
	final FavoriteBillsFragment fragment;

}
