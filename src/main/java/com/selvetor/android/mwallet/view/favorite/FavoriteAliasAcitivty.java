/*
 * Hosts the favorite alias screen. onCreate loads the layout, takes FavoriteAliasFragment from it
 * and registers mForceCloseWizardAppReceiver with the local broadcast manager, and onDestroy
 * unregisters that receiver. newIntent builds the launching Intent: it picks a title from
 * openedFor and carries the type key, openedFor and an optional Favorite as extras.
 * onActivityResult sends scan, contact-picker and other results to the fragment or to
 * ContactManager. Static counters stateA and stateB are updated along most paths, and their parity
 * picks between some branches.
 */
package com.selvetor.android.mwallet.view.favorite;

import com.selvetor.android.mwallet.smartwallet.R;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.selvetor.android.mwallet.controller.MwalletBaseApplicationClass;
import com.selvetor.android.mwallet.controller.managers.ContactManager;
import com.selvetor.android.mwallet.model.favorite.Favorite;
import com.selvetor.android.mwallet.utils.MwalletUtils;
import com.selvetor.android.mwallet.view.SuperActivity;

import o.MediaBrowserCompat$CustomActionResultReceiver;

public class FavoriteAliasAcitivty extends SuperActivity {

	/**
	 * Static counters shared by every instance. Each update sets one counter to (the other plus a
	 * constant) mod 128, so both stay within 0..127.
	 */
	private static int stateA;
	private static int stateB = 1;

	/**
	 * Character pool that decode slices by offset and length.
	 */
	private static char[] encodedChars = {};

	FavoriteAliasFragment favoriteAliasFragment;
	
	public static String FAVORITE_TYPE_KEY = "FAVORITE_TYPE_KEY";
	
	public static String FAVORITE = "FAVORITE";
	
	public static String OPENED_FOR = "OPENED_FOR";
	
	/**
     * Called when the activity is first created
     */

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_favorite_alias);

		// The fragment is looked up in the inflated layout, so setContentView must run first.
		// onActivityResult depends on this field being set.
		FragmentManager fm = getSupportFragmentManager();
		favoriteAliasFragment = (FavoriteAliasFragment) fm
				.findFragmentById(R.id.favorite_alias_fragment);

		// register the force close receiver
		IntentFilter filter = new IntentFilter();
		// The filter action comes from decode. The same receiver field is unregistered in
		// onDestroy.
		filter.addAction(decode(new int[]{}, new byte[]{}, false).intern());

		LocalBroadcastManager.getInstance(getApplicationContext())
				.registerReceiver(mForceCloseWizardAppReceiver,
						filter);

		int i = stateA + 63;
		stateB = i % 128;
	}
	
	/**
	 * Builds the Intent that opens this screen. openedFor selects the title: 0 and 2 give
	 * favorite_alias_title, 1 gives favorite_edit, and any other value gives an empty title. The
	 * type key and openedFor are always added as extras, while the Favorite is added only when it
	 * is not null.
	 */
	public static Intent newIntent(Activity context,
			int favoriteTypeKey,
			final Favorite favorite,
			int openedFor) {
		Intent intent = new Intent(context, FavoriteAliasAcitivty.class);

		String title;

		if (openedFor != 0) {
			int i = stateA + 123;
			stateB = i % 128;
			if (openedFor != 2) {
				title = (openedFor == 1) ? MwalletBaseApplicationClass
						.getAppContext()
						.getString(R.string.favorite_edit) : "";
			} else {
				i = stateB + 105;
				stateA = i % 128;
				title = MwalletBaseApplicationClass
						.getAppContext()
						.getString(R.string.favorite_alias_title);
			}
		} else {
			title = MwalletBaseApplicationClass
					.getAppContext()
					.getString(R.string.favorite_alias_title);
		}

		intent.putExtra(SuperActivity.TITLE_FIRST_LINE, title);

		intent.putExtra(FAVORITE_TYPE_KEY, favoriteTypeKey);
		intent.putExtra(OPENED_FOR, openedFor);

		if (favorite != null)
			intent.putExtra(FAVORITE, favorite);

		return intent;
	}

	/** The name the cash-out and favorite bills screens call newIntent by. */
	public static Intent INotificationSideChannel(Activity context, int favoriteTypeKey, Favorite favorite, int openedFor) {
		return newIntent(context, favoriteTypeKey, favorite, openedFor);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// requestCode 1 is the contact picker. Only a RESULT_OK result is passed to
		// ContactManager.handleContactSelected with this fragment, and a cancelled pick is
		// ignored.
		if (requestCode != 1) {
			int i2 = stateA + 49;
			// Which QR request code is accepted depends on the parity of stateA + 49. With stateA
			// at its initial 0 the sum is 49, which is odd, so 1004 is matched; an even sum would
			// match 7377 instead. Code 1099 is handed to the fragment unchanged.
			stateB = i2 % 128;

			// scanned QR code result
			if (i2 % 2 == 0 ? requestCode == 7377 : requestCode == 1004) {
				if (resultCode == RESULT_OK) {
					// On RESULT_OK, data must be non-null, because the raw SCAN_RESULT text is
					// read from it. Any other result code shows the invalid QR message.
					String scanContent = data.getStringExtra("SCAN_RESULT");

					// When the app accepts scanned phone numbers only, content that fails
					// MwalletUtils.isScannedNumber is rejected with the invalid QR message and
					// never reaches the fragment.
					if (MwalletBaseApplicationClass.getInstance()
							.isScannedFavoritePhoneOnly()) {
						i2 = stateB + 115;
						stateA = i2 % 128;
						if (!MwalletUtils
								.isScannedNumber(scanContent)) {
							i2 = stateB + 93;
							stateA = i2 % 128;
							handleQRError(getString(R.string.invalid_qr_code_msg));
							i2 = stateB + 3;
							stateA = i2 % 128;
						} else {
							favoriteAliasFragment.handleQrResult(scanContent);
						}
					} else {
						favoriteAliasFragment.handleQrResult(scanContent);
					}
				} else {
					handleQRError(getString(R.string.invalid_qr_code_msg));
				}
			} else if (requestCode == 1099) {
				favoriteAliasFragment.onActivityResult(requestCode,
						resultCode, data);
			}
		} else if (resultCode == RESULT_OK) {
			// contact picker result
			int i2 = stateB + 37;
			stateA = i2 % 128;
			ContactManager.handleContactSelected(data, this,
					favoriteAliasFragment);
		}

		// Runs after the handling above, for every request code.
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onDestroy() {
		// super.onDestroy is called in both branches. The receiver is then unregistered from the
		// application-context LocalBroadcastManager, the same instance onCreate registered it
		// with.
		int i2 = stateA + 83;
		stateB = i2 % 128;
		if (i2 % 2 != 0) {
			super.onDestroy();
		} else
			super.onDestroy();

		// / un register receiver on destroy
		LocalBroadcastManager.getInstance(getApplicationContext())
				.unregisterReceiver(mForceCloseWizardAppReceiver);

		i2 = stateA + 5;
		stateB = i2 % 128;
		i2 %= 2;
	}

	@Override
	public void onBackPressed() {
		int i2 = stateA + 31;
		stateB = i2 % 128;
		if (i2 % 2 == 0) {
			i2 = 28;
		} else
			i2 = 0;
		// The default back handling runs here, between the two counter updates.
		super.onBackPressed();
		if (i2 != 0) {
			Object obj = null;
			obj.hashCode();
		}

		i2 = stateB + 71;
		stateA = i2 % 128;
		if (i2 % 2 != 0) {
			Object obj = null;
			obj.hashCode();
		}
	}

	// decodes an obfuscated string from encodedChars
	private static String decode(int[] params, byte[] flags, boolean reverse) {
		// params holds offset, length, shift and rotation, in that order. An empty array returns
		// at once, without taking the lock.
		if (params.length == 0) return "";
		String result;
		// The loop index is a static field of another class shared by every caller, so this
		// monitor keeps concurrent decodes from moving each other's index.
		synchronized (MediaBrowserCompat$CustomActionResultReceiver.RemoteActionCompatParcelizer) {
			int offset = params[0];
			int length = params[1];
			int shift = params[2];
			int rotation = params[3];
			char[] source = encodedChars;
			char[] chars = new char[length];
			System.arraycopy(source, offset, chars, 0, length);
			// With flags, each char becomes (c << 1) minus the previous decoded char, plus 1 where
			// the flag is 1. For example, c = 50, previous 30 and flag 1 give 100 + 1 - 30 = 71.
			if (flags != null) {
				char[] decoded = new char[length];
				MediaBrowserCompat$CustomActionResultReceiver.INotificationSideChannel$Default = 0;
				char previous = '\0';
				while (MediaBrowserCompat$CustomActionResultReceiver.INotificationSideChannel$Default < length) {
					if (flags[MediaBrowserCompat$CustomActionResultReceiver.INotificationSideChannel$Default] == 1) {
						decoded[MediaBrowserCompat$CustomActionResultReceiver.INotificationSideChannel$Default] = (char) ((chars[MediaBrowserCompat$CustomActionResultReceiver.INotificationSideChannel$Default]
								<< 1) + 1 - previous);
					} else {
						decoded[MediaBrowserCompat$CustomActionResultReceiver.INotificationSideChannel$Default] = (char) ((chars[MediaBrowserCompat$CustomActionResultReceiver.INotificationSideChannel$Default]
								<< 1) - previous);
					}
					previous = decoded[MediaBrowserCompat$CustomActionResultReceiver.INotificationSideChannel$Default];
					MediaBrowserCompat$CustomActionResultReceiver.INotificationSideChannel$Default++;
				}
				chars = decoded;
			}
			// Rotates left by rotation, which must not exceed length. For length 5 and rotation 2,
			// abcde becomes cdeab.
			if (rotation > 0) {
				char[] copy = new char[length];
				System.arraycopy(chars, 0, copy, 0, length);
				int rest = length - rotation;
				System.arraycopy(copy, 0, chars, rest, rotation);
				System.arraycopy(copy, rotation, chars, 0, rest);
			}
			if (reverse) {
				char[] reversed = new char[length];
				MediaBrowserCompat$CustomActionResultReceiver.INotificationSideChannel$Default = 0;
				while (MediaBrowserCompat$CustomActionResultReceiver.INotificationSideChannel$Default < length) {
					reversed[MediaBrowserCompat$CustomActionResultReceiver.INotificationSideChannel$Default] = chars[length
							- MediaBrowserCompat$CustomActionResultReceiver.INotificationSideChannel$Default - 1];
					MediaBrowserCompat$CustomActionResultReceiver.INotificationSideChannel$Default++;
				}
				chars = reversed;
			}
			// Each char is lowered by shift. The steps always run in this order: flags, rotation,
			// reversal, shift.
			if (shift > 0) {
				MediaBrowserCompat$CustomActionResultReceiver.INotificationSideChannel$Default = 0;
				while (MediaBrowserCompat$CustomActionResultReceiver.INotificationSideChannel$Default < length) {
					chars[MediaBrowserCompat$CustomActionResultReceiver.INotificationSideChannel$Default] = (char) (chars[MediaBrowserCompat$CustomActionResultReceiver.INotificationSideChannel$Default]
							- shift);
					MediaBrowserCompat$CustomActionResultReceiver.INotificationSideChannel$Default++;
				}
			}
			result = new String(chars);
		}
		return result;
	}

}
