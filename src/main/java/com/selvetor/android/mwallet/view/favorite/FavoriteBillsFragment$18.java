/*
 * Watches a bill row's amount field and, after each edit, stores a formatted amount on the row's
 * wrapper. An edit is skipped if the field is not visible, the bill's payment type differs from a
 * constant built by decodeString, or the fragment's check rejects the field.
 */
package com.selvetor.android.mwallet.view.favorite;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.selvetor.android.mwallet.utils.MwalletUtils;

import o.MediaBrowserCompat$CustomActionResultReceiver;

class FavoriteBillsFragment$18 implements TextWatcher {
	FavoriteBillsFragment$18(FavoriteBillsFragment fragment, EditText amountField, ListItemWrapper wrapper) {
		this.fragment = fragment;
		editText = amountField;
		this.wrapper = wrapper;
	}

	public void afterTextChanged(Editable s) {
		
		// Text set while the field is hidden never reaches the wrapper.
		if(editText.getVisibility() != View.VISIBLE)
    		return;
		
		if(wrapper.bill != null && wrapper.bill.getPmtType().equals(decodeString(new int[]{0, 4, 16, 0}, new byte[]{0, 1, 0, 1}, true).intern())) {
			// When the check fails, enteredAmount keeps its previous value.
			if(!fragment.INotificationSideChannel(editText, wrapper.bill, wrapper))
				return;
		
			// update currency
			int fractionDigits = Integer.parseInt(MwalletUtils.getCurrencyInfo(wrapper.bill.getCurrency())[1]);
			// Element 1 of the currency info gives the fraction digits; parseDouble throws on text
			// it cannot parse, such as an empty field.
			String amount = MwalletUtils.formatAmount(Double.parseDouble(s.toString()), fractionDigits);
			wrapper.enteredAmount = amount;
		}
		
	}

	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		
	}

	public void onTextChanged(CharSequence s, int start, int before, int count) {
		
		
	}

	// Decodes a string from the encoded character table
	private static String decodeString(int[] params, byte[] flags, boolean reverse) {
		String result;
		// The loop index is a static field of another class, so every step runs under a lock on
		// that class's object and resets the index before each loop.
		synchronized (MediaBrowserCompat$CustomActionResultReceiver.RemoteActionCompatParcelizer) {
			int offset = params[0];
			int length = params[1];
			int shift = params[2];
			int rotation = params[3];
			char[] chars = new char[length];
			System.arraycopy(encodedChars, offset, chars, 0, length);
			// With flags, each char becomes twice its code plus its flag bit, minus the previous
			// decoded char (0 at first), so each char depends on all before it.
			if (flags != null) {
				char[] decoded = new char[length];
				MediaBrowserCompat$CustomActionResultReceiver.INotificationSideChannel$Default = 0;
				char previous = '\0';
				while (MediaBrowserCompat$CustomActionResultReceiver.INotificationSideChannel$Default < length) {
					int index = MediaBrowserCompat$CustomActionResultReceiver.INotificationSideChannel$Default;
					if (flags[index] == 1)
						decoded[index] = (char) ((chars[index] << 1) + 1 - previous);
					else
						decoded[index] = (char) ((chars[index] << 1) - previous);
					previous = decoded[index];
					MediaBrowserCompat$CustomActionResultReceiver.INotificationSideChannel$Default++;
				}
				chars = decoded;
			}
			// The steps run in a fixed order (flags, rotation, reversal, shift); swapping them
			// changes the result.
			if (rotation > 0) {
				char[] copy = new char[length];
				System.arraycopy(chars, 0, copy, 0, length);
				// This rotates left: for example, "abc" with rotation 1 becomes "bca".
				int rest = length - rotation;
				System.arraycopy(copy, 0, chars, rest, rotation);
				System.arraycopy(copy, rotation, chars, 0, rest);
			}
			if (reverse) {
				char[] reversed = new char[length];
				MediaBrowserCompat$CustomActionResultReceiver.INotificationSideChannel$Default = 0;
				while (MediaBrowserCompat$CustomActionResultReceiver.INotificationSideChannel$Default < length) {
					int index = MediaBrowserCompat$CustomActionResultReceiver.INotificationSideChannel$Default;
					reversed[index] = chars[length - index - 1];
					MediaBrowserCompat$CustomActionResultReceiver.INotificationSideChannel$Default++;
				}
				chars = reversed;
			}
			if (shift > 0) {
				MediaBrowserCompat$CustomActionResultReceiver.INotificationSideChannel$Default = 0;
				while (MediaBrowserCompat$CustomActionResultReceiver.INotificationSideChannel$Default < length) {
					int index = MediaBrowserCompat$CustomActionResultReceiver.INotificationSideChannel$Default;
					chars[index] = (char) (chars[index] - shift);
					MediaBrowserCompat$CustomActionResultReceiver.INotificationSideChannel$Default++;
				}
			}
			result = new String(chars);
		}
		return result;
	}

	// Data
	private static char[] encodedChars = {'2', 'c', 'a', '_'};
	final FavoriteBillsFragment fragment;
	final EditText editText;
	final ListItemWrapper wrapper;

}
