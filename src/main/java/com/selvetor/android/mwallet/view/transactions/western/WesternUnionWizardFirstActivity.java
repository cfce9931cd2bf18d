/*
 * Sets its layout on create; callers open it through createIntent, which puts the two title
 * strings under the inherited TITLE_FIRST_LINE and TITLE_SECOND_LINE keys.
 */
package com.selvetor.android.mwallet.view.transactions.western;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.selvetor.android.mwallet.smartwallet.R;
import com.selvetor.android.mwallet.controller.MwalletBaseApplicationClass;
import com.selvetor.android.mwallet.view.SuperActivity;

/**
 * First step of receiving a Western Union transfer: WesternUnionWizardFirstFragment asks for the
 * transfer's reference number, twice.
 */
public class WesternUnionWizardFirstActivity extends SuperActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_western_union_wizard_first);
	}

	/** The intent that opens this screen, titled as the Western Union transfers. */
	public static Intent createIntent(Activity activity) {
		Intent intent = new Intent(activity, WesternUnionWizardFirstActivity.class);
		// Titles are read from the application context; the passed activity is used only as the
		// intent's context.
		intent.putExtra(TITLE_FIRST_LINE, MwalletBaseApplicationClass.getAppContext()
				.getString(R.string.western_transfers));
		intent.putExtra(TITLE_SECOND_LINE, MwalletBaseApplicationClass.getAppContext()
				.getString(R.string.str_western_union));
		return intent;
	}
}
