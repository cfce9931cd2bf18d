/*
 * Hosts the bills receipt fragment and hands it the back button and activity results. A static
 * factory builds the launching intent with two title lines and the list of bills. A local
 * broadcast receiver is registered in onCreate and unregistered in onDestroy through the
 * application context. Extra keys and the receiver's action string are built at runtime by decode
 * from a character table and a key.
 */
package com.selvetor.android.mwallet.view.favorite;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.selvetor.android.mwallet.smartwallet.R;
import com.selvetor.android.mwallet.controller.MwalletBaseApplicationClass;
import com.selvetor.android.mwallet.view.SuperActivity;

import java.util.ArrayList;

import o.MediaBrowserCompat$CallbackHandler;

public class BillsReceiptsActivity extends SuperActivity {

	/**
	 * Character table read by decode: output char i comes from entry i plus offset.
	 */
	private static char[] encodedChars = {};
	/**
	 * Mixed into each decoded character as i times this key, then cut to 16 bits by the char cast.
	 */
	private static long decodeKey = 8714383053791163637L;

	/**
	 * Set in onCreate and used without a null check by onBackPressed and onActivityResult, so both
	 * rely on the layout holding this fragment.
	 */
	BillsReceiptFragment receiptFragment;

	/** The key the bills travel under in the intent. */
	static final String ITEMS = decode(ViewConfiguration.getTouchSlop() >> 8,
		(char) TextUtils.indexOf("", ""), 0 - View.MeasureSpec.makeMeasureSpec(0, 0)).intern();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_bills_receipts);
		// Must come after setContentView, because the fragment is looked up by its id in the
		// layout just set.
		receiptFragment = (BillsReceiptFragment) getSupportFragmentManager()
			.findFragmentById(R.id.fragment_bills_receipts);

		// Registered with the application context so that onDestroy can unregister it through the
		// same LocalBroadcastManager instance.
		LocalBroadcastManager.getInstance(getApplicationContext())
			.registerReceiver(mForceCloseWizardAppReceiver,
				new IntentFilter(decode(getApplicationInfo().targetSdkVersion - 19,
					(char) (getPackageName().length() + 44840), 0 - View.MeasureSpec.getSize(0)).intern()));
	}

	/**
	 * create intent
	 */
	public static Intent INotificationSideChannel(Activity activity, ArrayList<ListItemWrapper> data) {
		Intent intent = new Intent(activity, BillsReceiptsActivity.class);
		intent.putExtra(SuperActivity.TITLE_FIRST_LINE,
			MwalletBaseApplicationClass.getAppContext()
			.getString(R.string.brand_title));
		intent.putExtra(SuperActivity.TITLE_SECOND_LINE,
			MwalletBaseApplicationClass.getAppContext()
			.getString(R.string.bills_receipts_title_line_two));
		// Built from the same arguments as ITEMS, so the list is stored under that same key.
		intent.putExtra(decode(ViewConfiguration.getTouchSlop() >> 8,
			(char) TextUtils.indexOf("", ""), 0 - View.MeasureSpec.makeMeasureSpec(0, 0)).intern(), data);

		return intent;
	}

	@Override
	public void onBackPressed() {
		// A true result means the fragment used the back press itself, so the activity stays.
		if (receiptFragment.INotificationSideChannel$Stub())
			return;

		Intent intent = FavoriteBillsActivity.newIntent(this);
		// If a FavoriteBillsActivity is already in the task, the activities above it, this one
		// included, are cleared rather than a new copy being stacked.
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
	}

	@Override
	public void handleBackButton(View view) {
		onBackPressed(); //handle back button press event
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		//handle activity result
		receiptFragment.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

		LocalBroadcastManager.getInstance(getApplicationContext())
			.unregisterReceiver(mForceCloseWizardAppReceiver);
	}

	/**
	 * decodes an obfuscated string from the encoded character table
	 */
	private static String decode(int offset, char mask, int length) {
		String s;
		// The loop index is a shared static field, so the lock keeps concurrent calls from moving
		// each other's index.
		synchronized (MediaBrowserCompat$CallbackHandler.INotificationSideChannel$Default) {
			char[] cs = new char[length];
			MediaBrowserCompat$CallbackHandler.INotificationSideChannel$Stub = 0;
			while (MediaBrowserCompat$CallbackHandler.INotificationSideChannel$Stub < length) {
				// At i = 0 the key term is zero, so cs[0] is encodedChars[offset] XOR mask; later
				// indices also XOR in i times decodeKey.
				cs[MediaBrowserCompat$CallbackHandler.INotificationSideChannel$Stub] = (char) (int) (encodedChars[MediaBrowserCompat$CallbackHandler.INotificationSideChannel$Stub
					+ offset] ^ MediaBrowserCompat$CallbackHandler.INotificationSideChannel$Stub
					* decodeKey ^ mask);
				MediaBrowserCompat$CallbackHandler.INotificationSideChannel$Stub++;
			}
			s = new String(cs);
		}
		return s;
	}
}
