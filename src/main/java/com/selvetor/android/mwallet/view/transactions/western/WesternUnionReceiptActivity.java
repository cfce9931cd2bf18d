/*
 * Shows the receipt for a FinancialTransaction. newIntent stores title lines, the transaction and
 * two flags, opened-from-pending and opened-from-log, under decoded extra keys. onCreate reads
 * both flags back, hides the logout icon, shows the back icon, hides the side menu when the screen
 * was opened from the log, and sets the wallet icon, all before super.onCreate. The OK button, the
 * back button and the system back key all go through handleOKButton. Strings are decoded by a
 * 16-round routine over char pairs, keyed by four chars that initKeys sets.
 */
package com.selvetor.android.mwallet.view.transactions.western;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.selvetor.android.mwallet.smartwallet.R;
import com.selvetor.android.mwallet.model.FinancialTransaction;
import com.selvetor.android.mwallet.view.MwalletHomeActivity;
import com.selvetor.android.mwallet.view.SuperActivity;

import o.MediaBrowserCompat$MediaBrowserImpl;

public class WesternUnionReceiptActivity extends SuperActivity {

	public static final String WESTERN_UNION_OBJJECT;
	public static final String OPEN_FROM_PENDING;
	boolean openFromPending;
	public static final String FROM_LOG;

	// Counters that drive the parity checks below
	private static int proxyCounter = 1;
	private static int counter = 0;

	
	static {

		// decrypt reads keyA through keyD, so initKeys must run before any decode.
		initKeys();
		WESTERN_UNION_OBJJECT = decrypt(new char[] {

		}, (ViewConfiguration.getTapTimeout() >> 16) + 0)
				.intern();
		OPEN_FROM_PENDING = decrypt(new char[] {

		}, -1 - TextUtils.lastIndexOf("", '0', 0, 0)).intern();
		FROM_LOG = decrypt(new char[] {

		}, (ViewConfiguration.getTouchSlop() >> 8) + 0).intern();
		int tmp = counter + 69;
		proxyCounter = tmp % 128;
		int parity = tmp % 2;

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		int tmp = counter + 81;
		proxyCounter = tmp % 128;
		int parity = tmp % 2;
		// substring(2, 3) always has length one, so len is 0; the resource string needs at least
		// three chars, or substring throws.
		String pendingKey = decrypt(new char[] {

		}, getResources().getString(R.string.str_log_details).substring(2, 3).length() - 1).intern();

		// Both flags default to false when the extra is absent from the intent.
		this.openFromPending = getIntent()
				.getBooleanExtra(pendingKey, false);
		super.showLogoutIcon = false;
		super.showBackIcon = true;
		String fromLogKey = decrypt(new char[] {

		}, getResources().getString(R.string.pop_up_logout).substring(9, 10).length() - 1).intern();

		super.showSideMenu = !getIntent()
				.getBooleanExtra(
						fromLogKey, false);
		// When opened from pending, the icon follows counter parity; for example, with counter at
		// 0, proxyCounter becomes 81, tmp2 is 140, which is even, so the icon is shown.
		if (this.openFromPending) {
			int tmp2 = proxyCounter + 59;
			counter = tmp2 % 128;
			if (tmp2 % 2 != 0)
			{
				super.showMwalletIcon = false;
			}
			else
			{
				super.showMwalletIcon = true;
			}
		} else {
			super.showMwalletIcon = true;
		}
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_western_union_receipt);
	}

	/**
	 * Creates an intent that opens this activity
	 *
	 * @param westernUnionObj
	 *            {@link FinancialTransaction}
	 * @param openFromPending
	 *            indicates if this activity is opened from pending transaction
	 *            screen
	 * @param packageContext
	 *            package context
	 * @param fromLog
	 *            indicates if this activity is opened from the log
	 * @return {@link Intent}
	 */
	public static Intent newIntent(FinancialTransaction westernUnionObj,
			boolean openFromPending, Activity packageContext, boolean fromLog) {
		Intent newIntent = new Intent(packageContext,
				WesternUnionReceiptActivity.class);
		// Each extra key is decoded and interned at the time of the call.
		String objectKey = decrypt(new char[] {

		}, (ViewConfiguration.getTouchSlop() >> 8) + 0).intern();

		newIntent
				.putExtra(
						SuperActivity.TITLE_FIRST_LINE,
						packageContext
								.getString(R.string.str_western_union));
		newIntent.putExtra(SuperActivity.TITLE_SECOND_LINE,
				packageContext.getString(R.string.str_biller_payment));
		newIntent.putExtra(objectKey, westernUnionObj);
		String pendingKey = decrypt(new char[] {

		}, (byte) KeyEvent.getModifierMetaStateMask() + 1).intern();

		newIntent.putExtra(pendingKey, openFromPending);
		String fromLogKey = decrypt(new char[] {

		}, 0 - TextUtils.getOffsetAfter("", 0)).intern();

		newIntent.putExtra(fromLogKey, fromLog);
		int tmp = proxyCounter + 53;
		counter = tmp % 128;
		int parity = tmp % 2;
		return newIntent;
	}

	/**
	 * Handle OK button
	 * <p>
	 * Returns to home screen, or closes this screen when it was opened from
	 * a pending transaction
	 * </p>
	 * 
	 * @param v
	 *            View {@link View}
	 */
	public void handleOKButton(View v) {
		// When the screen was not opened from pending, it starts the home activity; otherwise
		// finish drops this screen so the previous one in the back stack shows. The view argument
		// is not read, so callers may pass null.
		int tmp = counter + 109;
		proxyCounter = tmp % 128;
		int i = tmp % 2;
		if (!openFromPending) {
			int tmp2 = proxyCounter + 45;
			counter = tmp2 % 128;
			int parity = tmp2 % 2;
			Intent goto2Home = MwalletHomeActivity.createIntent(
					true, this, null, false);
			startActivity(goto2Home);
		} else {

			finish();
		}
	}

	@Override
	public void handleBackButton(View view) {
		int tmp = counter + 95;
		proxyCounter = tmp % 128;
		int i = tmp % 2;
		// Back behaves exactly like OK.
		handleOKButton(view);
		if (i == 0) {
			Object nothing = null;
			int hash = nothing.hashCode();
		}
		int tmp2 = counter + 97;
		proxyCounter = tmp2 % 128;
		int parity = tmp2 % 2;
	}

	@Override
	public void onBackPressed() {
		int tmp = counter + 93;
		proxyCounter = tmp % 128;
		int parity = tmp % 2;
		// super.onBackPressed is not called, so the default finish is replaced by the same
		// handling as the OK button.
		handleOKButton(null);
		int tmp2 = proxyCounter + 27;
		counter = tmp2 % 128;
		if (tmp2 % 2 == 0)
		 {
			return;
		}
		int tr = 44 / 0;
	}

	
	// Decodes an encoded string: 16 rounds over each pair of chars, keyed by keyA..keyD
	private static String decrypt(char[] raw, int len)
	{
		String decrypted;
		synchronized (MediaBrowserCompat$MediaBrowserImpl.INotificationSideChannel$Stub)
		{
			// chiper collects the decoded pairs in their original positions.
			char[] chiper = new char[raw.length];
			int quotient;
			int sum;
			char[] result;
			// The loop index lives in a static field of the shared class, guarded by the lock; it
			// steps by 2 and reads raw[i + 1], so raw is expected to have an even length.
			for (MediaBrowserCompat$MediaBrowserImpl.INotificationSideChannel$Stub$Proxy = 0;
					MediaBrowserCompat$MediaBrowserImpl.INotificationSideChannel$Stub$Proxy < raw.length;
					MediaBrowserCompat$MediaBrowserImpl.INotificationSideChannel$Stub$Proxy += 2)
			{
				result = new char[2];

  				result[0] = raw[MediaBrowserCompat$MediaBrowserImpl.INotificationSideChannel$Stub$Proxy];
  				result[1] = raw[(MediaBrowserCompat$MediaBrowserImpl.INotificationSideChannel$Stub$Proxy + 1)];
				// Each pair gets 16 rounds, with sum starting at 58224 and dropping by 40503 per
				// round; + binds tighter than ^, so each term is (r + sum) ^ ((r << 4) + key) ^
				// ((r >>> 5) + key), and each -= narrows back to a 16-bit char.
				quotient = 16;
				sum = 58224;
				while (quotient-- > 0)
				{
					result[1] -= result[0] + sum ^ (result[0] << 4) + keyA ^ (result[0] >>> 5) + keyB;
					result[0] -= result[1] + sum ^ (result[1] << 4) + keyC ^ (result[1] >>> 5) + keyD;
					sum -= 40503;
				}
				chiper[MediaBrowserCompat$MediaBrowserImpl.INotificationSideChannel$Stub$Proxy] = result[0];
				chiper[(MediaBrowserCompat$MediaBrowserImpl.INotificationSideChannel$Stub$Proxy + 1)] = result[1];
			}

			// Only the first len chars are kept, so len must be between 0 and raw.length.
			decrypted = new String(chiper, 0, len);

		}
		return decrypted;
	}
	static void initKeys() {
		// The keys are assigned here rather than at their declarations, which is why initKeys must
		// run before decoding.
		keyA = '\uef55';
		keyB = '\ucf51';
		keyC = '\u8842';
		keyD = '\u20f1';
	}
		private static char keyA;
		private static char keyB;
		private static char keyC;
		private static char keyD;
}
