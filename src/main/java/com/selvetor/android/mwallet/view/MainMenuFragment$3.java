/*
 * Handles a finished loading operation: the error code shows the supplied error, 0 does nothing,
 * and any other code opens the bill payment service list titled from the brand and bill-payment
 * string resources.
 */
package com.selvetor.android.mwallet.view;

import com.selvetor.android.mwallet.smartwallet.R;

import android.content.Intent;
import android.os.Bundle;

import com.selvetor.android.mwallet.view.fawryservices.ServiceListActivty;
import com.selvetor.android.mwallet.view.loading.LoadingScreenHandler;

class MainMenuFragment$3 implements LoadingScreenHandler {
	// Branch counters shared across calls
	private static int state = 1;
	private static int counter;
	final MainMenuFragment mainMenu;

	MainMenuFragment$3(MainMenuFragment fragment) {
		super();
		this.mainMenu = fragment;
	}

	@Override
	public void handleOperationCompleted(int resultCode, Bundle bundle, Throwable throwable) {
		int step = counter + 15;
		state = step % 128;
		boolean odd;
		// Odd step makes 2 the error code, even makes 3; from counter 0, step is 15, so 2 applies.
		if (step % 2 != 0) {
			odd = true;
		} else {
			odd = false;
		}

		boolean isError;
		if (odd) {
			if (resultCode == 2) {
				isError = true;
			} else {
				isError = false;
			}
		} else if (resultCode == 3) {
			isError = true;
		} else {
			isError = false;
		}

		if (isError) {
			UIController.showError(throwable, this.mainMenu.getActivity(), false);
		} else if (resultCode != 0) {
			Intent intent = ServiceListActivty
					.createIntent(this.mainMenu.getString(R.string.brand_title),
							this.mainMenu.getString(R.string.bill_payment_title_line_two),
							this.mainMenu.getActivity(), false);
			this.mainMenu.startActivity(intent);
			// Only state is updated after the launch; counter is never written in this class, so
			// step stays 15 and 2 stays the error code.
			step = counter + 31;
			state = step % 128;
		}
	}
}
