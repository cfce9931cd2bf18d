/*
 * Handles the end of a loading operation: result code 2 shows the supplied error, 0 does nothing,
 * and any other code leads to an eligibility check before the IScore confirmation screen opens.
 * The check needs a subscriber profile, an app service module looked up by a code that decrypt
 * returns, KYC status or a module that allows non-KYC use, and loaded IScore biller data. If any
 * of these fails, a message is shown instead. The static state and counter fields are stepped
 * modulo 128 on each call and are shared by every instance.
 */
package com.selvetor.android.mwallet.view;

import com.selvetor.android.mwallet.smartwallet.R;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;

import com.selvetor.android.mwallet.controller.Controller;
import com.selvetor.android.mwallet.model.AppServiceModule;
import com.selvetor.android.mwallet.model.SubscriberProfile;
import com.selvetor.android.mwallet.view.loading.LoadingScreenHandler;
import com.selvetor.android.mwallet.view.transactions.IScoreConfirmationActivity;

import o.MediaBrowserCompat$ConnectionCallback$StubApi21;

class MainMenuFragment$21 implements LoadingScreenHandler {
	// Key parts mixed into every decoded character
	private static long xorLong;
	private static char xorChar = '\u7d88';
	private static int xorInt;
	// Branch counters shared across calls
	private static int state;
	private static int counter = 1;
	/**
	 * Host fragment that supplies the activity, string resources and startActivity for every
	 * outcome.
	 */
	final MainMenuFragment mainMenu;

	MainMenuFragment$21(MainMenuFragment fragment) {
		super();

		try {
			this.mainMenu = fragment;
		} catch (Exception e) {
			throw e;
		}
	}

	@Override
	public void handleOperationCompleted(int resultCode, Bundle bundle, Throwable throwable) {
		// Counters stay in 0..127; with counter at its initial 1, step is 38 and state becomes 38.
		int step = counter + 37;
		state = step % 128;
		if (resultCode == 2) {
			UIController.showError(throwable, this.mainMenu.getActivity(), false);
		} else if (resultCode != 0) {
			SubscriberProfile profile = Controller.getInstance()
					.getSubscriberProfile();
			// A missing profile shows the no-remittance-biller message, not the IScore one.
			if ((profile != null ? 1 : 0) != 0) {
				int next = counter + 17;
				state = next % 128;
				char[] encoded = {};
				// The sign of elapsedRealtime minus 1 gives decrypt an offset of -1 for zero or 0
				// for a positive value.
				long elapsedRealtime = SystemClock.elapsedRealtime();
				AppServiceModule module = profile.getAppServiceModuleForAppServiceCode(
						MainMenuFragment$21.decrypt(encoded,
								(elapsedRealtime < 0L ? -1 : (elapsedRealtime == 0L ? 0 : 1)) - 1, new char[]{},
								(char) (41258 - TextUtils.getCapsMode("", 0, 0)), new char[]{}).intern());
				// Short-circuiting means the KYC flag is read only when a module exists, and
				// isNonKYCAllowed only for a non-KYC subscriber.
				if (module != null && (Controller.getInstance()
						.getSubscriberProfile().isKYC() || module.isNonKYCAllowed())
						&& Controller.getInstance()
								.getBillerManager().getIScoreBillerData() != null) {
					int branch = counter + 51;
					state = branch % 128;
					// Parity of counter + 51 picks a branch; both build the same intent from the
					// host activity and start it.
					if (branch % 2 != 0) {
						Intent intent = IScoreConfirmationActivity
								.INotificationSideChannel$Default(this.mainMenu.getActivity());
						this.mainMenu.startActivity(intent);

						try {
							int crash = 92 / 0;
						} catch (Throwable e) {
							throw e;
						}
					} else {
						Intent intent = IScoreConfirmationActivity
								.INotificationSideChannel$Default(this.mainMenu.getActivity());
						this.mainMenu.startActivity(intent);
					}
				} else {
					UIController.showMessage(
							this.mainMenu.getString(R.string.no_iscore_biller_msg), this.mainMenu.getActivity());
				}
			} else {
				UIController.showMessage(
						this.mainMenu.getString(R.string.no_remittance_biller_msg), this.mainMenu.getActivity());
			}
		}

		// Runs after every outcome; for example, state 38 gives counter 55.
		int last = state + 17;
		counter = last % 128;
	}

	// Decodes an obfuscated string from the given key material
	private static String decrypt(char[] seed, int offset, char[] data, char mask, char[] keys) {
		// An empty seed returns before the lock is taken; otherwise seed and keys need at least
		// four entries, since indices run modulo 4.
		if (seed.length == 0) return "";
		// The loop index and per-step value are static fields of the shared class, so the lock
		// keeps concurrent decodes from overwriting each other's progress.
		synchronized (MediaBrowserCompat$ConnectionCallback$StubApi21.INotificationSideChannel) {
			char[] seedCopy = (char[]) seed.clone();
			char[] keysCopy = (char[]) keys.clone();
			seedCopy[0] = (char) (seedCopy[0] ^ mask);
			keysCopy[2] += (char) offset;
			int length = data.length;
			char[] result = new char[length];
			MediaBrowserCompat$ConnectionCallback$StubApi21.RemoteActionCompatParcelizer = 0;

			while (MediaBrowserCompat$ConnectionCallback$StubApi21.RemoteActionCompatParcelizer < length) {
				// For index 0, keyIndex is 2 and slot is 3; for index 1, they are 3 and 0, so the
				// four slots rotate.
				int keyIndex = (MediaBrowserCompat$ConnectionCallback$StubApi21.RemoteActionCompatParcelizer + 2) % 4;
				int slot = (MediaBrowserCompat$ConnectionCallback$StubApi21.RemoteActionCompatParcelizer + 3) % 4;
				MediaBrowserCompat$ConnectionCallback$StubApi21.INotificationSideChannel$Stub$Proxy =
						(char) (
						(seedCopy[MediaBrowserCompat$ConnectionCallback$StubApi21.RemoteActionCompatParcelizer
								% 4] * '\u7fce' + keysCopy[keyIndex]) % '\uffff');
				keysCopy[slot] = (char) (
						(seedCopy[slot] * '\u7fce' + keysCopy[keyIndex]) / '\uffff');
				seedCopy[slot] = MediaBrowserCompat$ConnectionCallback$StubApi21.INotificationSideChannel$Stub$Proxy;
				// Each output char is the data char XORed with the new seed value and the three
				// static key fields, so the result has data.length chars.
				result[MediaBrowserCompat$ConnectionCallback$StubApi21.RemoteActionCompatParcelizer] =
						(char) (
						(int) (data[MediaBrowserCompat$ConnectionCallback$StubApi21.RemoteActionCompatParcelizer]
								^ seedCopy[slot] ^ xorLong ^ xorInt ^ xorChar));
				++MediaBrowserCompat$ConnectionCallback$StubApi21.RemoteActionCompatParcelizer;
			}

			String decoded = new String(result);
			return decoded;
		}
	}
}
