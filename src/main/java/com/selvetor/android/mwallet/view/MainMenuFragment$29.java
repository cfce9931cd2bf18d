/*
 * Handles a finished loading operation: result code 2 shows the supplied error, 0 does nothing,
 * and any other code opens the favorites options screen built from the host activity with a false
 * flag.
 */
package com.selvetor.android.mwallet.view;

import android.os.Bundle;

import com.selvetor.android.mwallet.view.favorite.FavoriteOptionsActivity;
import com.selvetor.android.mwallet.view.loading.LoadingScreenHandler;

class MainMenuFragment$29 implements LoadingScreenHandler {
	// Branch counters shared across calls
	private static int state;
	private static int counter = 1;
	final MainMenuFragment mainMenu;

	MainMenuFragment$29(MainMenuFragment fragment) {
		super();
		this.mainMenu = fragment;
	}

	@Override
	public void handleOperationCompleted(int resultCode, Bundle bundle, Throwable throwable) {
		int step = counter + 119;
		state = step % 128;
		boolean notError;
		// Here the error code is fixed at 2 and does not depend on counter parity.
		if (resultCode == 2) {
			notError = false;
		} else {
			notError = true;
		}

		if (!notError) {
			// Only state is written in this class; counter keeps its initial 1, so these writes
			// store 54 and then 68.
			step = counter + 53;
			state = step % 128;
			UIController.showError(throwable, this.mainMenu.getActivity(), false);
			step = counter + 67;
			state = step % 128;
		} else if (resultCode != 0) {
			MainMenuFragment fragment = this.mainMenu;

			try {
				fragment.startActivity(FavoriteOptionsActivity
						.INotificationSideChannel$Stub(fragment.getActivity(), false));
			} catch (Exception e) {
				throw e;
			}
		}
	}
}
