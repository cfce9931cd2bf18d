/*
 * Second wizard step: shows the number passed in from the first step, then forwards it with the
 * biller to the third step. createIntent puts two title extras plus the biller and the number into
 * the intent. The keys for the biller and number come from decode, called with the same arguments
 * as the BILLER and REFERENCE_NUMBER fields, so onCreate and handleNextButton read back what
 * createIntent wrote. decode builds a string from a slice of encodedChars through up to four
 * optional steps.
 */
package com.selvetor.android.mwallet.view.transactions.western;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.selvetor.android.mwallet.smartwallet.R;
import com.selvetor.android.mwallet.controller.MwalletBaseApplicationClass;
import com.selvetor.android.mwallet.model.biller.Biller;
import com.selvetor.android.mwallet.model.biller.ComplexBillingAccountValue;
import com.selvetor.android.mwallet.model.biller.ComplexBillingAccountValues;

import java.util.Vector;
import com.selvetor.android.mwallet.view.SuperActivity;

import o.MediaBrowserCompat$CustomActionResultReceiver;

public class WesternUnionWizardSecondActivity extends SuperActivity {

	/**
	 * Must stay declared above the key fields, because static initializers run in textual order
	 * and decode reads this table while those fields are built.
	 */
	private static char[] encodedChars = {};
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.wizard_western_union_main_fragment);
		((TextView) findViewById(R.id.wu_second_reference)).setText(getIntent().getStringExtra(REFERENCE_NUMBER));
	}

	/** The extras this step is opened with, under the names createIntent gives them. */
	private static final String BILLER = decode(new int[]{}, new byte[]{}, false).intern(),
			REFERENCE_NUMBER = decode(new int[]{}, new byte[]{}, true).intern();

	/** Next (the layout's button): the purpose of the transaction, for the biller and the reference number. */
	public void handleNextButton(View view) {
		// The extra-values list starts empty, so the third step gets a values object with no
		// entries instead of a null list.
		ComplexBillingAccountValues values = new ComplexBillingAccountValues();
		values.setExtraBillingAcctValues(new Vector<ComplexBillingAccountValue>());
		startActivity(WesternUnionWizardThirdActivity.createIntent(this, (Biller) getIntent().getSerializableExtra(BILLER),
				getIntent().getStringExtra(REFERENCE_NUMBER), values));
	}
	
    public static Intent createIntent(Activity context, Biller westernBiller,
			String phoneNumber) {
		Intent intent = new Intent(context, WesternUnionWizardSecondActivity.class);
		intent.putExtra(TITLE_FIRST_LINE, MwalletBaseApplicationClass.getAppContext().getString(R.string.biller_purchase_activity_header_text));
		intent.putExtra(TITLE_SECOND_LINE, MwalletBaseApplicationClass.getAppContext().getString(R.string.holder_biller_purchase_activity_header_text));
		int[] billerKeyParams = {};
		intent.putExtra(decode(billerKeyParams, new byte[]{}, false).intern()
				, westernBiller);
		int[] numberKeyParams = {};
		intent.putExtra(decode(numberKeyParams, new byte[]{}, true).intern()
				, phoneNumber);
				return intent;
	}

	// Decodes a string from the packed character table: offset, length, shift and rotation come from params.
	private static String decode(int[] params, byte[] flags, boolean reverse) {
		// With no parameters, the table is never read. Otherwise params needs at least four
		// entries, and offset plus length must fall inside encodedChars.
		if (params.length == 0) return "";
		String result;
		// The loop index below lives in the shared static field INotificationSideChannel$Default,
		// so the whole routine holds this lock; two unlocked calls would overwrite each other's
		// index.
		synchronized (MediaBrowserCompat$CustomActionResultReceiver.RemoteActionCompatParcelizer) {
			int offset = params[0];
			int length = params[1];
			int shift = params[2];
			int rotation = params[3];
			char[] table = encodedChars;
			char[] chars = new char[length];
			System.arraycopy(table, offset, chars, 0, length);
			// Each output char is twice the input char, plus the flag bit, minus the previous
			// output char. Inputs 3,5 with flags 1,0 give 6+1-0=7, then 10-7=3. flags needs at
			// least length entries.
			if (flags != null) {
				char[] decoded = new char[length];
				MediaBrowserCompat$CustomActionResultReceiver.INotificationSideChannel$Default = 0;
				char previous = '\0';
				while (MediaBrowserCompat$CustomActionResultReceiver.INotificationSideChannel$Default < length) {
					int index = MediaBrowserCompat$CustomActionResultReceiver.INotificationSideChannel$Default;
					if (flags[index] == 1) {
						decoded[index] = (char) ((chars[index] << 1) + 1 - previous);
					} else {
						decoded[index] = (char) ((chars[index] << 1) - previous);
					}
					previous = decoded[index];
					MediaBrowserCompat$CustomActionResultReceiver.INotificationSideChannel$Default++;
				}
				chars = decoded;
			}
			// Rotates left by rotation places: abcde with rotation 2 becomes cdeab. A rotation
			// above length makes rest negative, and arraycopy throws.
			if (rotation > 0) {
				char[] copy = new char[length];
				System.arraycopy(chars, 0, copy, 0, length);
				int rest = length - rotation;
				System.arraycopy(copy, 0, chars, rest, rotation);
				System.arraycopy(copy, rotation, chars, 0, rest);
			}
			// Runs after the rotation, so step order matters: abcde rotated by 2 and then reversed
			// gives baedc.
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
			// Subtracts params[2], the same value as shift, from each char; the char cast wraps
			// values below zero modulo 65536.
			if (shift > 0) {
				MediaBrowserCompat$CustomActionResultReceiver.INotificationSideChannel$Default = 0;
				while (MediaBrowserCompat$CustomActionResultReceiver.INotificationSideChannel$Default < length) {
					chars[MediaBrowserCompat$CustomActionResultReceiver.INotificationSideChannel$Default] = (char) (chars[MediaBrowserCompat$CustomActionResultReceiver.INotificationSideChannel$Default]
							- params[2]);
					MediaBrowserCompat$CustomActionResultReceiver.INotificationSideChannel$Default++;
				}
			}
			result = new String(chars);
		}
		return result;
	}
}
