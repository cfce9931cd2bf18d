/*
 * Declares the confirmation screen's activity. The static block first sets a long XOR key and then
 * decodes three public constant strings with decrypt; onCreate inflates the confirmation layout.
 * newIntent builds an Intent that carries two title lines taken from application string resources,
 * plus the biller, service key, account values and bill, each stored under an extra key decoded at
 * call time. Every decrypt call holds a lock on an object in MediaBrowserCompat$ConnectionCallback
 * and keeps its key and loop index in that class's static fields. The two static counters are
 * rewritten on each call, and their parity picks a branch in onCreate and in newIntent.
 */
package com.selvetor.android.mwallet.view.transactions.western;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import com.selvetor.android.mwallet.smartwallet.R;
import com.selvetor.android.mwallet.controller.MwalletBaseApplicationClass;
import com.selvetor.android.mwallet.model.Bill;
import com.selvetor.android.mwallet.model.biller.Biller;
import com.selvetor.android.mwallet.model.biller.ComplexBillingAccountValues;
import com.selvetor.android.mwallet.view.SuperActivity;

import o.MediaBrowserCompat$ConnectionCallback;

public class WesternUnionConfirmationActivity extends SuperActivity {

	// Counters that drive the parity checks below
	private static int counter = 1;
	private static int proxyCounter = 0;

	public static final String SCREEN_MODE;
	public static final String NAT_ID;
	public static final String AMOUNT;

	
	static {

		// This must run before any decrypt call because decrypt reads xorKey; the field
		// declaration below has no initializer, so the value set here is kept.
		initXorKey();

		// Each constant is decoded once when the class loads and is then interned, so it becomes
		// the same instance as any equal literal.
		SCREEN_MODE = decrypt(new char[] {

		}, 35491 - KeyEvent.getDeadChar(0, 0)).intern();
		NAT_ID = decrypt(new char[] {

		}, 41016 - TextUtils.lastIndexOf("", '0', 0, 0)).intern();
		AMOUNT = decrypt(new char[] {

		}, 36473 - (ViewConfiguration.getScrollDefaultDelay() >> 16)).intern();

		// With counter at its initial 1, tmp is 94 and proxyCounter becomes 94 % 128 = 94.
		int tmp = counter + 93;
		proxyCounter = tmp % 128;
		int parity = tmp % 2;

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// With counter at 1, tmp is 36, which is even, so the else branch runs unless newIntent
		// has changed counter first; both branches call super.onCreate before setContentView.
		int tmp = counter + 35;
		proxyCounter = tmp % 128;
		if(tmp % 2 != 0) {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.activity_western_union_confirmation);
			int length = ((Object[]) null).length;
		} else {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.activity_western_union_confirmation);
		}
		int tmp2 = counter + 25;
		proxyCounter = tmp2 % 128;
		int parity = tmp2 % 2;
	}

	/**
	 * Creates an intent that opens this activity
	 * 
	 * @param packageContext
	 *            package context
	 * @param biller
	 *            {@link Biller}
	 * @param serviceSpecificKey
	 *            {@link String}
	 * @param billingAccValues
	 *            {@link ComplexBillingAccountValues}
	 * @param bills
	 *            {@link Bill}
	 * @return {@link Intent}
	 */
	public static Intent newIntent(Activity packageContext, Biller biller,
			String serviceSpecificKey,
			ComplexBillingAccountValues billingAccValues, Bill bills) {

		Intent newIntent = new Intent(packageContext,
				WesternUnionConfirmationActivity.class);

		// Both title strings are read through the application context rather than packageContext.
		newIntent
				.putExtra(
						SuperActivity.TITLE_FIRST_LINE,
						MwalletBaseApplicationClass.getAppContext().getString(
								R.string.str_western_union));
		newIntent
				.putExtra(
						SuperActivity.TITLE_SECOND_LINE,
						MwalletBaseApplicationClass.getAppContext().getString(
								R.string.str_biller_payment));
		// Each extra key is decoded and interned at the moment of the call, and the receiving side
		// must read the extra back under an identical string.
		String billerKey = decrypt(new char[] {

		}, Color.blue(0) + 3109).intern();

		newIntent.putExtra(billerKey, biller);
		String serviceKey = decrypt(new char[] {

		}, TextUtils.indexOf("", '0') + 19182).intern();
		newIntent.putExtra(serviceKey, serviceSpecificKey);
		String accountValuesKey = decrypt(new char[] {

		}, 36979 - (ViewConfiguration.getEdgeSlop() >> 16)).intern();
		newIntent.putExtra(accountValuesKey, billingAccValues);
		String billKey = decrypt(new char[] {

		}, 4788 - (byte) KeyEvent.getModifierMetaStateMask()).intern();
		newIntent.putExtra(billKey, bills);
		// For example, with proxyCounter at 94 from the static block, tmp is 131, counter becomes
		// 3, and 131 is odd, so the first return is taken.
		int tmp = proxyCounter + 37;
		counter = tmp % 128;
		int i = tmp % 2;
		if (i != 0) {
			return newIntent;
		}
		int length = ((Object[]) null).length;
		return newIntent;

	}

	// Decodes an encoded string by XOR with the index times the key and the fixed xorKey
	private static String decrypt(char[] array, int key) {
		String memberDecryptedString;
		// The lock serializes use of the shared static fields RemoteActionCompatParcelizer and
		// INotificationSideChannel, which hold the key and the loop index for the duration of the
		// decode.
		synchronized (MediaBrowserCompat$ConnectionCallback.INotificationSideChannel$Default) {
			MediaBrowserCompat$ConnectionCallback.RemoteActionCompatParcelizer = key;
			char[] chars = new char[array.length];
			MediaBrowserCompat$ConnectionCallback.INotificationSideChannel = 0;
			while (MediaBrowserCompat$ConnectionCallback.INotificationSideChannel < array.length)
			{
				// Each output char is array[i] ^ (i * key) ^ xorKey, because multiplication binds
				// tighter than XOR; the long result is narrowed to char, keeping only its low 16
				// bits.
				chars[MediaBrowserCompat$ConnectionCallback.INotificationSideChannel] = (char) (array[MediaBrowserCompat$ConnectionCallback.INotificationSideChannel]
						^ MediaBrowserCompat$ConnectionCallback.INotificationSideChannel
						* MediaBrowserCompat$ConnectionCallback.RemoteActionCompatParcelizer ^ xorKey);
				MediaBrowserCompat$ConnectionCallback.INotificationSideChannel++;
			}
			memberDecryptedString = new String(chars);
		}
		return memberDecryptedString;
	}
	static void initXorKey() {
		xorKey = -1930143167070783008L;
	}
		private static long xorKey;
}
