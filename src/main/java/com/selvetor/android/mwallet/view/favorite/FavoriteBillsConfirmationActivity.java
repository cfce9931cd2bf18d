/*
 * Hosts the screen that confirms a list of favorite bills: a static factory builds the launching
 * Intent, and onCreate inflates the layout and finds the confirmation fragment that does the work.
 * Activity results are passed on to that fragment. A local broadcast receiver is registered in
 * onCreate and removed in onDestroy. String keys and the broadcast action are produced at run time
 * by decodeString, which depends on decodeShift being set first.
 */
package com.selvetor.android.mwallet.view.favorite;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.selvetor.android.mwallet.smartwallet.R;
import com.selvetor.android.mwallet.controller.MwalletBaseApplicationClass;
import com.selvetor.android.mwallet.view.SuperActivity;

import java.util.ArrayList;

import o.write;

public class FavoriteBillsConfirmationActivity extends SuperActivity {

	private static int counter;
	private static int decodeShift;
	private static int counterNext;
	private FavoriteBillsConfirmationFragment fragment;
	/**
	 * Extra key under which the wrapper list is stored; it is computed once in the static block.
	 */
	public static final String WRAPPERS_KEY;

	static {
		counterNext = 1;
		// Must run before decodeString below, which subtracts decodeShift from every char; called
		// earlier, it would subtract zero.
		initDecodeShift();
		WRAPPERS_KEY = decodeString(146 - (ViewConfiguration.getEdgeSlop() >> 16), View.getDefaultSize(0, 0) + 0, new char[]{}, 0 - (ViewConfiguration.getKeyRepeatDelay() >> 16), true).intern();
		int i = counter + 77;
		counterNext = i % 128;
		int i1 = i % 2;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.favorite_bills_confirmation_activity);
		// Kept so onActivityResult can pass results on; it is null if the layout has no fragment
		// with this id.
		fragment = (FavoriteBillsConfirmationFragment) getSupportFragmentManager().findFragmentById(R.id.favoriteBillConfirmationFragmentID);

		// The action string is built from one char of a string resource and the package name, so
		// it depends on both at run time; onDestroy must unregister this same receiver or the
		// LocalBroadcastManager keeps a reference to this activity.
		LocalBroadcastManager.getInstance(this.getApplicationContext()).registerReceiver(mForceCloseWizardAppReceiver, new IntentFilter(decodeString(getResources().getString(R.string.servertime_summer_timings).substring(10, 11).codePointAt(0) + 125, getPackageName().codePointAt(22) * 0, new char[]{}, getPackageName().length() * 0, true).intern()));
		int i = counterNext + 119;
		counter = i % 128;
		int i1 = i % 2;
	}

	/**
	 * Starts the confirmation screen with two title lines and the list to confirm.
	 */
	public static Intent INotificationSideChannel(Activity activity,
									  ArrayList<ListItemWrapper> wrappers) {
		Intent intent = new Intent(activity, FavoriteBillsConfirmationActivity.class);
		intent.putExtra(TITLE_FIRST_LINE, MwalletBaseApplicationClass.getAppContext().getString(R.string.back));
		intent.putExtra(TITLE_SECOND_LINE, MwalletBaseApplicationClass.getAppContext().getString(R.string.favorite_bills));
		long elapsedRealtime = SystemClock.elapsedRealtime();
		// The sign of the elapsed realtime, which is 1 once the clock has run since boot, is added
		// to the fixed shift.
		int shift = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 145;
		int rotation = 0 - View.resolveSizeAndState(0, 0, 0);
		double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
		String str = decodeString(shift, rotation, new char[]{}, (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 0, true);
		// An ArrayList goes through the Serializable overload of putExtra, so every
		// ListItemWrapper must be serializable when the Intent is marshalled.
		intent.putExtra(str.intern(), wrappers);
		int i = counterNext + 63;
		counter = i % 128;
		if (i % 2 == 0) {
			return intent;
		}
		((FavoriteBillsConfirmationActivity) null).superHashCode();
		return intent;
	}


	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		int i = counter + 121;
		counterNext = i % 128;
		if (i % 2 != 0) {
			// The fragment handles results of activities it or this screen started.
			fragment.onActivityResult(requestCode, resultCode, data);
		} else {
			fragment.onActivityResult(requestCode, resultCode, data);
			((FavoriteBillsConfirmationActivity) null).superHashCode();
		}
		int i2 = counter + 73;
		counterNext = i2 % 128;
		if (i2 % 2 != 0) {
			return;
		}
		int length = ((Object[]) null).length;
	}

	@Override
	public void onDestroy() {
		int i = counterNext + 31;
		counter = i % 128;
		int i1 = i % 2;
		super.onDestroy();
		// Pairs with the registration in onCreate.
		LocalBroadcastManager.getInstance(this.getApplicationContext()).unregisterReceiver(mForceCloseWizardAppReceiver);
		int i2 = counter + 49;
		counterNext = i2 % 128;
		int i3 = i2 % 2;
	}

	static void initDecodeShift() {
		decodeShift = 67;
	}

	// Shifts each char, rotates the result left by the given amount and optionally reverses it.
	private static String decodeString(int byteVal, int rotation, char[] strToDecode, int initBuffer, boolean isSecondCall) {
		String shortClFqn;
		// The loop index and current char live in static fields of write, so this lock keeps
		// concurrent calls from corrupting each other's progress.
		synchronized (write.INotificationSideChannel$Stub$Proxy) {
			char[] strOrder = new char[initBuffer];
			write.INotificationSideChannel$Stub = 0;
			while (write.INotificationSideChannel$Stub < initBuffer) {
				write.RemoteActionCompatParcelizer = strToDecode[write.INotificationSideChannel$Stub];
				// Each output char is the input char plus byteVal minus decodeShift, e.g. 100 +
				// 146 - 67 = 179.
				strOrder[write.INotificationSideChannel$Stub] = (char) (write.RemoteActionCompatParcelizer + byteVal);
				strOrder[write.INotificationSideChannel$Stub] -= decodeShift;
				write.INotificationSideChannel$Stub++;
			}
			if (rotation > 0) {
				write.INotificationSideChannel = rotation;
				char[] tempStrWrapper = new char[initBuffer];
				System.arraycopy(strOrder, 0, tempStrWrapper, 0, initBuffer);
				// Rotates left by rotation: with five chars and rotation 2, chars 0 and 1 move to
				// positions 3 and 4, and chars 2 to 4 move to positions 0 to 2.
				System.arraycopy(tempStrWrapper, 0, strOrder, initBuffer - write.INotificationSideChannel, write.INotificationSideChannel);
				System.arraycopy(tempStrWrapper, write.INotificationSideChannel, strOrder, 0, initBuffer - write.INotificationSideChannel);
			}
			if (isSecondCall) {
				char[] tempStrWrapper2 = new char[initBuffer];
				write.INotificationSideChannel$Stub = 0;
				while (write.INotificationSideChannel$Stub < initBuffer) {
					// Reverses the order, so the last char comes first.
					tempStrWrapper2[write.INotificationSideChannel$Stub] = strOrder[(initBuffer - write.INotificationSideChannel$Stub) - 1];
					write.INotificationSideChannel$Stub++;
				}
				strOrder = tempStrWrapper2;
			}
			shortClFqn = new String(strOrder);
		}
		return shortClFqn;
	}

	private int superHashCode() {
		return super.hashCode();
	}
}
