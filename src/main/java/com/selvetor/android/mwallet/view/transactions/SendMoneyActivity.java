/*
 * SendMoneyActivity shows the receipt screen for a send-money transaction. createIntent builds the
 * launching Intent: it picks a title by transfer type and packs the sender account number, a
 * from-log flag and the transaction as extras. onCreate reads the from-log flag to set the toolbar
 * icons before the superclass setup runs. The toolbar back button and the hardware back key both
 * go through handleOKButton, which either finishes or opens the home screen. Every extra key comes
 * from decode, which works on the static character table under a shared lock.
 */
package com.selvetor.android.mwallet.view.transactions;

import com.selvetor.android.mwallet.smartwallet.R;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.selvetor.android.mwallet.controller.MwalletBaseApplicationClass;
import com.selvetor.android.mwallet.model.FinancialTransaction;
import com.selvetor.android.mwallet.view.MwalletHomeActivity;
import com.selvetor.android.mwallet.view.SuperActivity;

import o.MediaBrowserCompat$CustomActionResultReceiver;

public class SendMoneyActivity extends SuperActivity {
	
	/**
	 * Extra keys, set once in the static block. createIntent and onCreate call decode again with
	 * matching arguments instead of reading these fields, so both must change together.
	 */
	public static final String	SEND_MONEY_OBJECT;
	public static final String	SENDER_ACCOUNT_NUMBER;
	public static final String	FROM_LOG;
	/**
	 * True when the screen was opened from the transaction log. Set in onCreate and read by
	 * handleOKButton to choose between finishing and going home.
	 */
	private boolean				fromLog ;
	// Parity counters that steer the control flow between the two copies of each branch
	private static int flowCounterA = 1;
	/**
	 * Static, so the counters are shared by all instances and rewritten by the static block and by
	 * the lifecycle and button methods.
	 */
	private static int flowCounterB = 0;
	// Character table the encoded strings are read from
	private static char[] charTable;

	static {
		// This must run before the decode calls below, because decode copies its characters out of
		// charTable.
		initCharTable();
		SEND_MONEY_OBJECT = decode(new int[] {}, new byte[] {}, true).intern();
		SENDER_ACCOUNT_NUMBER = decode(new int[] {}, new byte[] {}, false).intern();
		FROM_LOG = decode(new int[] {}, new byte[] {}, true).intern();
		// With flowCounterA at 1, i is 38 and flowCounterB becomes 38; 38 is even, so the
		// comparison is false and the block is skipped.
		int i = flowCounterA + 37;
		flowCounterB = i % 128;
		if ((i % 2 == 0 ? 'Q' : 'K') != 'Q') {
			Object[] none = null;
			int length = none.length;
		}
	}

	
	public static Intent createIntent(FinancialTransaction financialTransaction, String senderAccountNumber,
			boolean fromLog, Activity activity) {
		Intent intent = new Intent(activity, SendMoneyActivity.class);
		String firstLine = null;
		// Transfer type 1 gets the cash-out title and any other value gets the domestic title. A
		// null transaction or a null send-money part throws here.
		if(financialTransaction.getSendMoneyTx().getTransferType() == 1) {
			// Both branches load the same cash-out string; the parity of i only picks which copy
			// runs.
			int i = flowCounterB + 107;
			flowCounterA = i % 128;
			if ((i % 2 == 0 ? '`' : 'F') != 'F') {
				firstLine = MwalletBaseApplicationClass.getAppContext().getString(R.string.send_money_cash_out_title);
				int unused = 64 / 0;
			} else {
				firstLine = MwalletBaseApplicationClass.getAppContext().getString(R.string.send_money_cash_out_title);
			}
		} else {
			firstLine = MwalletBaseApplicationClass.getAppContext().getString(R.string.send_money_domestic_title);
		}
		String secondLine = MwalletBaseApplicationClass.getAppContext().getString(R.string.receipt_title_line_two);
		intent.putExtra(TITLE_FIRST_LINE, firstLine);
		intent.putExtra(TITLE_SECOND_LINE, secondLine);
		// the three keys are hidden (they read "" here), so the transaction, which the receipt needs, goes last
		intent.putExtra(decode(new int[] {}, new byte[] {}, false).intern(), senderAccountNumber);
		intent.putExtra(decode(new int[] {}, new byte[] {}, true).intern(), fromLog);
		intent.putExtra(decode(new int[] {}, new byte[] {}, true).intern(), financialTransaction);
		int i2 = flowCounterB + 109;
		flowCounterA = i2 % 128;
		if ((i2 % 2 == 0 ? '`' : 'U') != 'U') {
			Object obj = null;
			obj.hashCode();
			return intent;
		} else {
			return intent;
		}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The icon flags are assigned before super.onCreate is called, so they are already set
		// when the superclass setup runs. The flag defaults to false when the extra is absent.
		fromLog = getIntent().getBooleanExtra(decode(new int[] {}, new byte[] {}, true).intern(), false);
		showLogoutIcon = false;
		showBackIcon = true;
		// The back icon is shown and the logout icon hidden in both cases. Only the mwallet icon
		// depends on where the screen was opened from.
		if (!fromLog) {
			showMwalletIcon = true;
			int i2 = flowCounterB + 73;
			flowCounterA = i2 % 128;
			int i3 = i2 % 2;
		} else {
			int i4 = flowCounterB + 73;
			flowCounterA = i4 % 128;
			int i5 = i4 % 2;
		}
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_send_money);
		fromLog = getIntent().getBooleanExtra(decode(new int[] {}, new byte[] {}, true).intern(), false);
	}
	
	@Override
	public void handleBackButton(View view) {
		int i = flowCounterA + 85;
		flowCounterB = i % 128;
		int check = i % 2 != 0 ? 15 : 57;
		// The toolbar back button acts exactly like OK.
		handleOKButton(view);
		if (check != 57) {
			int unused = 50 / 0;
		}
		int i6 = flowCounterB + 99;
		flowCounterA = i6 % 128;
		if ((i6 % 2 == 0 ? '?' : 'I') != 'I') {
			int unused = 39 / 0;
		}
	}
	
	public void handleOKButton(View view) {
		int i = flowCounterA + 23;
		flowCounterB = i % 128;
		int i2 = i % 2;
		// Opened from the log, the activity just finishes and the log screen shows again.
		if (fromLog) {
			finish();
			return;
		}
		int i3 = flowCounterA + 65;
		flowCounterB = i3 % 128;
		// The last argument to the home intent follows the parity of i3. For example, with
		// flowCounterA at 0, i3 is 65, which is odd, so true is passed.
		if (i3 % 2 != 0) {
			startActivity(MwalletHomeActivity.createIntent(true, this, null, true));
		} else {
			startActivity(MwalletHomeActivity.createIntent(true, this, null, false));
		}
	}
	
	@Override
	public void onBackPressed() {
		int i = flowCounterA + 63;
		flowCounterB = i % 128;
		int i2 = i % 2;
		// handleOKButton never reads its view, so null is fine here. super.onBackPressed is not
		// called, so the default back behaviour never runs.
		handleOKButton(null);
		int i3 = flowCounterB + 125;
		flowCounterA = i3 % 128;
		int i4 = i3 % 2;
	}

	// Decodes a string from the character table: offset, length, shift and rotation come from indices
	private static String decode(int[] indices, byte[] flags, boolean reverse) {
		if (indices.length == 0) return "";
		String result;
		// The loop index is a shared static field in another class, so concurrent decode calls
		// must hold this lock or they would corrupt each other's index.
		synchronized (MediaBrowserCompat$CustomActionResultReceiver.RemoteActionCompatParcelizer) {
			int offset = indices[0];
			int length = indices[1];
			int shift = indices[2];
			int rotation = indices[3];
			char[] table = charTable;
			char[] chars = new char[length];
			// offset plus length must fit inside charTable, or arraycopy throws.
			System.arraycopy(table, offset, chars, 0, length);
			// Each character is doubled, the previous decoded character is subtracted, and 1 is
			// added where the flag is 1. For example, inputs 5 and 7 with flags 1 and 0 give
			// 10+1-0 = 11, then 14-11 = 3.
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
			// This rotates left by rotation places: with length 5 and rotation 2, abcde becomes
			// cdeab.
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
			// indices[2] is the same value as shift, so each character is lowered by shift.
			if (shift > 0) {
				MediaBrowserCompat$CustomActionResultReceiver.INotificationSideChannel$Default = 0;
				while (MediaBrowserCompat$CustomActionResultReceiver.INotificationSideChannel$Default < length) {
					chars[MediaBrowserCompat$CustomActionResultReceiver.INotificationSideChannel$Default] = (char) (chars[MediaBrowserCompat$CustomActionResultReceiver.INotificationSideChannel$Default]
							- indices[2]);
					MediaBrowserCompat$CustomActionResultReceiver.INotificationSideChannel$Default++;
				}
			}
			result = new String(chars);
		}
		return result;
	}

	/**
	 * The static block calls this before its first decode.
	 */
	static void initCharTable() {
		charTable = new char[] {};
	}

}
