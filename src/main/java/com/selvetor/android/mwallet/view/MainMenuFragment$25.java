/*
 * Handles a finished loading operation: the error code shows the supplied error, 0 does nothing,
 * and any other code opens the account value load screen, but only when the subscriber has a
 * non-empty funding account list. Every other nonzero outcome shows the no-funding-accounts
 * message. This includes a null profile, null subscriber info and a null or empty account list.
 */
package com.selvetor.android.mwallet.view;

import com.selvetor.android.mwallet.smartwallet.R;

import android.content.Intent;
import android.os.Bundle;

import com.selvetor.android.mwallet.controller.Controller;
import com.selvetor.android.mwallet.model.SubscriberProfile;
import com.selvetor.android.mwallet.view.loading.LoadingScreenHandler;
import com.selvetor.android.mwallet.view.transactions.AccountValueLoadInputActivity;

class MainMenuFragment$25 implements LoadingScreenHandler {
	// Branch counters shared across calls
	private static int state = 1;
	private static int counter;
	final MainMenuFragment mainMenu;

	MainMenuFragment$25(MainMenuFragment fragment) {
		super();
		this.mainMenu = fragment;
	}

	@Override
	public void handleOperationCompleted(int resultCode, Bundle bundle, Throwable throwable) {
		boolean odd = false;
		int step = counter + 63;
		state = step % 128;
		// Odd step makes 2 the error code, even makes 5; from counter 0, step is 63, so 2 applies.
		if (step % 2 != 0) {
			odd = true;
		}

		boolean isError;
		if (odd) {
			if (resultCode == 2) {
				isError = true;
			} else {
				isError = false;
			}
		} else {
			if (resultCode == 5) {
				isError = true;
			} else {
				isError = false;
			}
		}

		if (isError) {
			int next = counter + 97;
			state = next % 128;
			UIController.showError(throwable, this.mainMenu.getActivity(), false);
		} else if (resultCode != 0) {
			SubscriberProfile profile = Controller.getInstance()
					.getSubscriberProfile();
			if (profile != null) {
				// The 3/48 and 25/9 values only encode whether subscriber info and its funding
				// account list are non-null; both must be present to go on.
				if ((profile.getSubscriberInfo() != null ? 3 : 48) == 3
						&& (profile.getSubscriberInfo().getFundingAccounts() != null ? 25 : 9) != 9) {
					int next = counter + 85;
					state = next % 128;
					// Either parity branch reads the list again through the Controller and
					// launches the load screen only if it has entries.
					if (next % 2 == 0) {
						boolean empty = Controller.getInstance()
								.getSubscriberProfile().getSubscriberInfo().getFundingAccounts()
								.isEmpty();

						try {
							int crash = 41 / 0;
						} catch (Throwable e) {
							throw e;
						}

						if (!empty) {
							Intent intent = AccountValueLoadInputActivity
									.INotificationSideChannel(this.mainMenu.getActivity());
							this.mainMenu.startActivity(intent);
							// Returning here skips the fallback message below.
							return;
						}
					} else if (!Controller.getInstance().getSubscriberProfile()
							.getSubscriberInfo().getFundingAccounts().isEmpty()) {
						Intent intent = AccountValueLoadInputActivity
								.INotificationSideChannel(this.mainMenu.getActivity());
						this.mainMenu.startActivity(intent);
						return;
					}
				}

				// Reached when subscriber info or the account list is null, or the list is empty.
				UIController.showMessage(
						this.mainMenu.getString(R.string.no_funding_accounts_msg), this.mainMenu.getActivity());
			} else {
				UIController.showMessage(
						this.mainMenu.getString(R.string.no_funding_accounts_msg), this.mainMenu.getActivity());
				int next = state + 71;
				counter = next % 128;
			}
		}
	}
}
