/*
 * Shows the favorite bills screen. onCreate takes FavoriteBillsFragment from the layout and hides
 * the add-bill button, though the button is still wired to open the service list when the network
 * is up. It then starts a LoadingScreen that loads fees and lists biller services, and shows an
 * error for the completion type that the counter parity selects. newIntent sets both title lines.
 * Back presses and activity results go to the fragment, and onDestroy unregisters
 * mForceCloseWizardAppReceiver.
 */
package com.selvetor.android.mwallet.view.favorite;

import com.selvetor.android.mwallet.smartwallet.R;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.selvetor.android.mwallet.controller.Controller;
import com.selvetor.android.mwallet.controller.MwalletBaseApplicationClass;
import com.selvetor.android.mwallet.view.SuperActivity;
import com.selvetor.android.mwallet.view.UIController;
import com.selvetor.android.mwallet.view.fawryservices.ServiceListActivty;
import com.selvetor.android.mwallet.view.loading.LoadingScreen;
import com.selvetor.android.mwallet.view.loading.LoadingScreenHandler;

public class FavoriteBillsActivity extends SuperActivity {

	private static int stateA;
	private static int stateB = 1;

	FavoriteBillsFragment favoriteBillsFragment;

	/**
	 * Static entry point the loading Runnable uses to reach this activity's private loadFees.
	 */
	static void loadFeesFor(FavoriteBillsActivity activity) {
		int i = stateA + 71;
		stateB = i % 128;
		activity.loadFees();
		if (i % 2 == 0) {
			Object obj = null;
			obj.hashCode();
		}
		i = stateA + 43;
		stateB = i % 128;
		i %= 2;
	}

	/**
	 * Called when the activity is first created
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_favorite_bills);

		FragmentManager fm = getSupportFragmentManager();
		favoriteBillsFragment = (FavoriteBillsFragment) fm
				.findFragmentById(R.id.favorite_bills_fragment);

		// The button is hidden, so its listener can only fire if the button is made visible again.
		View addNewBillButtonToDisable = (View) findViewById(R.id.favorite_bills_add_button);
		addNewBillButtonToDisable.setVisibility(View.GONE);
		final FavoriteBillsActivity activity = this;
		addNewBillButtonToDisable.setOnClickListener(new View.OnClickListener() {

			private static int stateA;
			private static int stateB = 1;

			@Override
			public void onClick(View v) {
				int i = stateB + 89;
				stateA = i % 128;
				// The network is checked first. Without a connection, showNetworkError is shown
				// and no activity starts.
				boolean allowed = UIController.isNetworkConnected();
				if (i % 2 != 0) {
					int zero = 34 / 0;
				}

				if (allowed) {

					startActivity(ServiceListActivty.createIntent(getString(R.string.brand_title),
							getString(R.string.bill_payment_title_line_two), activity, true));

				} else {
					UIController.showNetworkError((Context) activity);
					i = stateA + 121;
					stateB = i % 128;
				}
			}
		});

		// The Runnable loads fees before listing services. The empty string and the please-wait
		// message are the loading screen texts.
		new LoadingScreen(FavoriteBillsActivity.this, new Runnable() {
			private static int stateA;
			private static int stateB = 1;

			@Override
			public void run() {
				int i = stateA + 23;
				stateB = i % 128;
				loadFeesFor(FavoriteBillsActivity.this);
				Controller.getInstance()
						.getBillerManager().listServices();
				i = stateB + 101;
				stateA = i % 128;
				i %= 2;
			}
		}, new LoadingScreenHandler() {
			private static int stateA;
			private static int stateB = 1;

			@Override
			public void handleOperationCompleted(int type, Bundle extras,
					Throwable error) {
				int i = stateB + 71;
				stateA = i % 128;
				// Which completion type counts as an error depends on the parity of stateB + 71.
				// With stateB at its initial 1 the sum is 72, which is even, so type 2 shows the
				// error; an odd sum would select 3.
				if (i % 2 != 0 ? type == 3 : type == 2) {

					UIController.showError(error,
							FavoriteBillsActivity.this, true);
					i = stateA + 35;
					stateB = i % 128;
				}
			}
		}, "", getString(R.string.please_wait_msg_loading), false);

		int i = stateA + 83;
		stateB = i % 128;
		if (i % 2 == 0) {
			int zero = 62 / 0;
		}

	}

	public static Intent newIntent(Activity context) {
		Intent intent = new Intent(context, FavoriteBillsActivity.class);
		intent.putExtra(
				SuperActivity.TITLE_FIRST_LINE,
				MwalletBaseApplicationClass.getAppContext()
						.getString(R.string.favorites_title_line_one));
		// The second title line comes from MyFavoritesActivity.getTitleForType with type 3.
		intent.putExtra(SuperActivity.TITLE_SECOND_LINE,
				MyFavoritesActivity.getTitleForType(3));

		int i = stateA + 91;
		stateB = i % 128;
		if (i % 2 == 0) {
			Object obj = null;
			obj.hashCode();
		}

		return intent;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {

		int i = stateB + 75;
		stateA = i % 128;
		i %= 2;
		// Every result is passed to the fragment, whatever its request code.
		favoriteBillsFragment.onActivityResult(requestCode, resultCode, data);

		i = stateB + 101;
		stateA = i % 128;
		i %= 2;
	}

	@Override
	public void onDestroy() {
		int i = stateB + 57;
		stateA = i % 128;
		i %= 2;

		super.onDestroy();

		// / un register receiver on destroy
		LocalBroadcastManager.getInstance(getApplicationContext())
				.unregisterReceiver(mForceCloseWizardAppReceiver);
		i = stateA + 67;
		stateB = i % 128;
		if (i % 2 == 0) {
			Object obj = null;
			obj.hashCode();
		}

	}

	/**
	 * Asks the shared Controller's financial transaction manager to load fees. In this file it is
	 * reached only through loadFeesFor.
	 */
	private void loadFees() {

		int i = stateA + 91;
		stateB = i % 128;
		i %= 2;
		Controller.getInstance()
				.getFinancialTransactionManager().loadFees();

		i = stateA + 5;
		stateB = i % 128;
		i %= 2;
	}

	@Override
	public void onBackPressed() {
		int i = stateB + 117;
		stateA = i % 128;
		if (i % 2 != 0) {
			// The fragment's MediaBrowserCompat$CallbackHandler runs in both branches, before
			// super.onBackPressed.
			favoriteBillsFragment.MediaBrowserCompat$CallbackHandler();
		} else
			favoriteBillsFragment.MediaBrowserCompat$CallbackHandler();

		super.onBackPressed();
		int i2 = stateB + 15;
		stateA = i2 % 128;
		if (i2 % 2 != 0) {
			int zero = 31 / 0;
		}
	}

}
