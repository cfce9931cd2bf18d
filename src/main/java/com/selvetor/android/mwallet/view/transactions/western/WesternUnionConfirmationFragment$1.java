/*
 * Forwards clicks to the fragment's INotificationSideChannel$Default method, passing the clicked
 * view. Two static counters are updated before and after the call, and the fragment reference is
 * fixed when the listener is constructed.
 */
package com.selvetor.android.mwallet.view.transactions.western;

import android.view.View;

class WesternUnionConfirmationFragment$1 implements View.OnClickListener {

	private static int proxyCounter = 1;
	private static int counter = 0;

	final WesternUnionConfirmationFragment fragment;

	WesternUnionConfirmationFragment$1(WesternUnionConfirmationFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		int tmp = proxyCounter + 113;
		counter = tmp % 128;
		int parity = tmp % 2;
		fragment.INotificationSideChannel$Default(v);
		int tmp2 = counter + 121;
		proxyCounter = tmp2 % 128;
		int parity2 = tmp2 % 2;
	}
}
