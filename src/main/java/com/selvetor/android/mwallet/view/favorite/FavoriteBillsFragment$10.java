package com.selvetor.android.mwallet.view.favorite;

import android.os.Bundle;

import com.selvetor.android.mwallet.smartwallet.R;
import com.selvetor.android.mwallet.view.UIController;
import com.selvetor.android.mwallet.view.loading.LoadingScreenHandler;

// Loading screen callback
class FavoriteBillsFragment$10 implements LoadingScreenHandler {
	FavoriteBillsFragment$10(FavoriteBillsFragment fragment) {
		this.fragment = fragment;
	}

	public void handleOperationCompleted(int status, Bundle parameters, Throwable error) {

		// Status 2 hands the thrown error to the shared handler. Any other non-zero status (the
		// favorite was deleted) hides loading, tells so and reloads the list, as the delete without
		// MPIN does. Status 0 does nothing.
		if (status == 2)
			UIController.showServerError(error, fragment.getActivity(), false, false);
		else if (status != 0) {

			// hide loading
			fragment.hideLoading();
			UIController.showMessage(fragment.getString(R.string.msg_fav_item_delete), fragment.getActivity());
			fragment.INotificationSideChannel$Stub();

		}

	}

	// Data
	final FavoriteBillsFragment fragment;

}
