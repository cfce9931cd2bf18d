/*
 * Handles a finished loading operation: the error code shows the supplied error, 0 does nothing,
 * and any other code opens the balance screen. That screen is titled from two string resources and
 * also gets a value taken from the fragment and the host activity.
 */
package com.selvetor.android.mwallet.view;

import com.selvetor.android.mwallet.smartwallet.R;

import android.content.Intent;
import android.os.Bundle;

import com.selvetor.android.mwallet.view.loading.LoadingScreenHandler;

class MainMenuFragment$27 implements LoadingScreenHandler {
	// Branch counters shared across calls
	private static int state;
	private static int counter = 1;
	final MainMenuFragment mainMenu;

	MainMenuFragment$27(MainMenuFragment fragment) {
		super();
		this.mainMenu = fragment;
	}

	@Override
	public void handleOperationCompleted(int resultCode, Bundle bundle, Throwable throwable) {
		boolean odd = false;
		int step = counter + 81;
		state = step % 128;
		if (step % 2 != 0) {
			odd = true;
		}

		int errorCode;
		// Even step makes 2 the error code, odd makes 3; from counter 1, step is 82, so 2 applies.
		if (odd != true) {
			errorCode = 2;
		} else {
			errorCode = 3;
		}

		if (resultCode == errorCode) {
			UIController.showError(throwable, this.mainMenu.getActivity(), false);
		} else if (resultCode != 0) {
			Intent intent = MyBalanceActivity
					.createIntent(this.mainMenu.getString(R.string.brand_title),
							this.mainMenu.getString(R.string.my_balance_title_line_two),
							MainMenuFragment.INotificationSideChannel$Stub(this.mainMenu),
							this.mainMenu.getActivity());
			this.mainMenu.startActivity(intent);
			// counter changes only after the balance screen starts.
			int next = state + 29;
			counter = next % 128;
		}
	}
}
