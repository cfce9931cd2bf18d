/*
 * Shows a locale-changed dialog as soon as the activity is created. Confirming starts the splash
 * or login screen and then ends the process with System.exit(0). When the application allows
 * restarting later, a second button label and a callback are also passed; that callback clears the
 * locale-changed flag and only finishes this activity.
 */
package com.selvetor.android.mwallet.view;

import com.selvetor.android.mwallet.smartwallet.R;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.selvetor.android.mwallet.controller.MwalletBaseApplicationClass;

public class LocaleChangedActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.showDialog();
	}

	private void showDialog() {
		final UIController uiController = UIController.getInstance();
		final String string = this.getString(R.string.locale_changed_msg);
		final Runnable onConfirm = new Runnable() {
			@Override
			public void run() {
				Intent intent;
				// Users who are neither activated nor signed up go to SplashActivity; anyone who
				// is activated or signed up gets the login intent.
				if (!MwalletBaseApplicationClass.getInstance()
						.isActivated()
						&& !MwalletBaseApplicationClass
								.getInstance()
								.isSignedUp()) {
					intent = new Intent(LocaleChangedActivity.this, SplashActivity.class);
				} else {
					intent = LoginActivity.createIntent(false, true, null, null);
				}
				LocaleChangedActivity.this.startActivity(intent);
				System.exit(0);
			}
		};
		String string2;
		if (MwalletBaseApplicationClass.getInstance()
				.isLocaleRestartLaterAllowed()) {
			string2 = this.getString(R.string.locale_changed_later_button);
		} else {
			string2 = null;
		}
		LocaleChangedActivity$2 callbackHandler;
		// The label and the callback use the same check, so they are either both set or both null.
		if (MwalletBaseApplicationClass.getInstance()
				.isLocaleRestartLaterAllowed()) {
			callbackHandler = new LocaleChangedActivity$2(this);
		} else {
			callbackHandler = null;
		}
		uiController.showDialog(string, onConfirm, callbackHandler, this,
				this.getString(R.string.locale_changed_restart_button), string2, true, true);
	}
}
