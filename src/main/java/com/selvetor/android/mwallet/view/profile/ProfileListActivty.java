/*
 * Shows the profile list screen, whose entries open the profile info screen or the transaction log
 * screen. createIntent builds the launching intent with the brand title and the transaction log
 * title as its two title lines. onDestroy clears the transaction log held by the
 * FinancialTransactionManager singleton. The static counters state and savedState are shared by
 * all instances and recomputed modulo 128 in each lifecycle method and in createIntent.
 */
package com.selvetor.android.mwallet.view.profile;

import com.selvetor.android.mwallet.smartwallet.R;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.selvetor.android.mwallet.controller.MwalletBaseApplicationClass;
import com.selvetor.android.mwallet.controller.managers.FinancialTransactionManager;
import com.selvetor.android.mwallet.view.SuperActivity;

public class ProfileListActivty extends SuperActivity {
    // Counters driving the integrity-check branches below
    private static int state = 1;
    /**
     * Starts at 0 and is only written as a constant sum modulo 128, so it stays within 0..127.
     */
    private static int savedState;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// With savedState at 0, next is 39 and state becomes 39.
		int next = savedState + 39;
		state = next % 128;
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_profile_list);
		next = savedState + 51;
		state = next % 128;
		if (next % 2 != 0) {
			return;
		}
		((ProfileListActivty) null).superHashCode();
	}

	public static Intent createIntent(Context context) {
		Intent intent = new Intent(context, ProfileListActivty.class);
		// Both title strings are read through the application context, so the titles do not depend
		// on which Context the caller passes. The key constants are inherited from SuperActivity.
		intent.putExtra(TITLE_FIRST_LINE, MwalletBaseApplicationClass
				.getAppContext().getString(
						R.string.brand_title));
		intent.putExtra(TITLE_SECOND_LINE, MwalletBaseApplicationClass
				.getAppContext().getString(
						R.string.transaction_log_title));
		int next = state + 53;
		savedState = next % 128;
		return intent;
	}

	@Override
	public void onDestroy() {
		int next = savedState + 91;
		state = next % 128;
		if (next % 2 == 0) {
			super.onDestroy();
			// Both branches clear the manager's transaction log by passing null, so every destroy
			// clears it.
			FinancialTransactionManager.getInstance().setTransacionsLog(null);
			((ProfileListActivty) null).superHashCode();
		} else {
			super.onDestroy();
			FinancialTransactionManager.getInstance().setTransacionsLog(null);
		}
	}

	/** The profile info entry of the list: opens the profile info screen. */
	public void openProfileInfo(android.view.View view) {
		startActivity(ProfileInfoActivity.INotificationSideChannel(this));
	}

	/** The transaction log entry of the list (the list's title): opens the log of the subscriber's transactions. */
	public void openTransactionLog(android.view.View view) {
		// A null search request and false for the more-menu flag mean the created intent carries
		// no search-request extra.
		startActivity(TransactionLogActivity.createIntent(this, getString(R.string.transaction_log_title), null, false));
	}

	private int superHashCode() {
		return super.hashCode();
	}
}
