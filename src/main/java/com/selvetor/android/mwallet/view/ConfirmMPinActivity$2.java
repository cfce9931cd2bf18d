/*
 * Click listener for the MPIN confirm button, built by ConfirmMPinActivity.onCreate with the
 * activity, the button and the MPIN field. Each click disables the button and reads the field. An
 * empty MPIN posts ConfirmMPinActivity$2$1 to the UI thread. Otherwise a LoadingScreen calls
 * runOperation with the MPIN and gives completion to ConfirmMPinActivity$3.
 */
package com.selvetor.android.mwallet.view;

import android.view.View;
import android.widget.EditText;

import com.selvetor.android.mwallet.smartwallet.R;

import com.selvetor.android.mwallet.view.loading.LoadingScreen;

/* Confirm click: with an MPIN entered it runs the operation on a loading screen, else it tells the MPIN is missing. */
class ConfirmMPinActivity$2 implements View.OnClickListener {
	final ConfirmMPinActivity val$INotificationSideChannel$Stub$Proxy;
	final View val$INotificationSideChannel$Stub;
	final EditText mpinText;

	ConfirmMPinActivity$2(ConfirmMPinActivity activity, View submit, EditText mpinText) {
		val$INotificationSideChannel$Stub$Proxy = activity;
		val$INotificationSideChannel$Stub = submit;
		this.mpinText = mpinText;
	}

	@Override
	public void onClick(View v) {
		// Disabled before the field is read, on both paths; nothing in this listener turns
		// clicking back on.
		val$INotificationSideChannel$Stub.setClickable(false);
		// Kept in a final local so the Runnable below can capture the same text.
		final String mpin = mpinText.getText().toString();
		if (mpin.length() == 0) {
			val$INotificationSideChannel$Stub$Proxy.runOnUiThread(new ConfirmMPinActivity$2$1(this));
			return;
		}
		new LoadingScreen(val$INotificationSideChannel$Stub$Proxy, new Runnable() {
			@Override
			public void run() {
				val$INotificationSideChannel$Stub$Proxy.runOperation(mpin);
			}
		}, new ConfirmMPinActivity$3(val$INotificationSideChannel$Stub$Proxy), "",
				val$INotificationSideChannel$Stub$Proxy.getString(R.string.loading));
	}
}
