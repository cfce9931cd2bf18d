/*
 * On a click, shows a cancelable dialog with the cancellation-confirmation message and an OK
 * label. The nested runnable is passed as the confirm action, so confirming opens the home screen.
 * The null arguments and the three trailing true flags go straight to
 * UIController.showCancelableDialog.
 */
package com.selvetor.android.mwallet.view.transactions.western;

import android.view.View;

import com.selvetor.android.mwallet.smartwallet.R;
import com.selvetor.android.mwallet.view.UIController;

class WesternUnionConfirmationFragment$2 implements View.OnClickListener {

	private static int proxyCounter = 0;
	private static int counter = 1;

	final WesternUnionConfirmationFragment fragment;

	WesternUnionConfirmationFragment$2(WesternUnionConfirmationFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		// The runnable keeps this listener so that it can later reach the fragment through
		// listener.fragment.
		WesternUnionConfirmationFragment$2$1 onConfirm = new WesternUnionConfirmationFragment$2$1(this);

		UIController.showCancelableDialog(fragment
						.getString(R.string.msg_confirm_cuncelation),
				onConfirm,
				null,
				fragment.getActivity(),
				fragment
						.getString(R.string.str_ok),
				null, true, true, true);
		int tmp = proxyCounter + 3;
		counter = tmp % 128;
		int parity = tmp % 2;
	}
}
