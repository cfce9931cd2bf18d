/*
 * Runs when the cancel dialog is confirmed and starts the home activity from the fragment's
 * activity, using the intent built by MwalletHomeActivity.createIntent.
 */
package com.selvetor.android.mwallet.view.transactions.western;

import android.content.Intent;

import com.selvetor.android.mwallet.view.MwalletHomeActivity;

class WesternUnionConfirmationFragment$2$1 implements Runnable {

	private static int proxyCounter = 1;
	private static int counter = 0;

	final WesternUnionConfirmationFragment$2 listener;

	WesternUnionConfirmationFragment$2$1(
			WesternUnionConfirmationFragment$2 listener) {
		this.listener = listener;
	}

	@Override
	public void run() {
		// proxyCounter is only set at its declaration, so tmp is always 1 + 27 = 28; parity is 0,
		// and the branch that passes false as the last argument always runs.
		int tmp = proxyCounter + 27;
		counter = tmp % 128;
		int parity = tmp % 2;
		Intent intent;
		if (parity == 0)
		{
			intent = MwalletHomeActivity.createIntent(true,
					listener.fragment.getActivity(), null, false);
		}
		else
		{
			intent = MwalletHomeActivity.createIntent(true,
					listener.fragment.getActivity(), null, true);
		}
		listener.fragment.startActivity(intent);
	}
}
