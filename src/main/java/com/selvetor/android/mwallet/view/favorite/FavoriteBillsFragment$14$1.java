/*
 * Shows the clicked row's stored error string as a message in the fragment's activity; the $14
 * click listener posts it.
 */
package com.selvetor.android.mwallet.view.favorite;

import com.selvetor.android.mwallet.view.UIController;

class FavoriteBillsFragment$14$1 implements Runnable {

	public void run() {
		UIController.showMessage(listener.wrapper.errorString, listener.fragment.getActivity());
	}

	// Data
	
    final FavoriteBillsFragment$14 listener;

    FavoriteBillsFragment$14$1(FavoriteBillsFragment$14 listener) {
		this.listener = listener;
	}

}
