/*
 * Handles a finished loading operation: the error code shows the supplied error, 0 does nothing,
 * and any other code opens the Western Union wizard when Western biller data is loaded, or shows a
 * message when it is not.
 */
package com.selvetor.android.mwallet.view;

import com.selvetor.android.mwallet.smartwallet.R;

import android.content.Intent;
import android.os.Bundle;

import com.selvetor.android.mwallet.controller.Controller;
import com.selvetor.android.mwallet.view.loading.LoadingScreenHandler;
import com.selvetor.android.mwallet.view.transactions.western.WesternUnionWizardFirstActivity;

class MainMenuFragment$23 implements LoadingScreenHandler {
	// Branch counters shared across calls
	private static int state = 1;
	private static int counter;
	final MainMenuFragment mainMenu;

	MainMenuFragment$23(MainMenuFragment fragment) {
		super();
		this.mainMenu = fragment;
	}

	@Override
	public void handleOperationCompleted(int resultCode, Bundle bundle, Throwable throwable) {
		int step = counter + 69;
		state = step % 128;
		// Parity of step decides which result code counts as an error: 4 when even, 2 when odd;
		// from counter 0, step is 69, so 2 is the error code.
		boolean even = step % 2 == 0;
		boolean isError;
		if (even) {
			if (resultCode == 4) {
				isError = true;
			} else {
				isError = false;
			}

			if (isError) {
				UIController.showError(throwable, this.mainMenu.getActivity(), false);
				return;
			}
		} else if (resultCode == 2) {
			isError = true;
		} else {
			isError = false;
		}

		if (isError) {
			UIController.showError(throwable, this.mainMenu.getActivity(), false);
		} else if (resultCode != 0) {
			// Null biller data shows the no-Western-Union message instead of the wizard.
			Object result = Controller.getInstance().getBillerManager().getWesternBillerData();
			if ((result == null)) {
				UIController.showMessage(
						this.mainMenu.getString(R.string.no_western_union_biller_msg), this.mainMenu.getActivity());
			} else {
				Intent intent = WesternUnionWizardFirstActivity.createIntent(
						this.mainMenu.getActivity());
				this.mainMenu.startActivity(intent);
				// counter advances only after the wizard has been started.
				int next = state + 65;
				counter = next % 128;
			}
		}
	}
}
