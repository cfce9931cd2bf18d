/*
 * Screen that collects the MPIN for an operation chosen by the MODE extra and runs it through the
 * Controller. createIntent packs the mode, the Favorite and the title lines, and onCreate reads
 * them back. onCreate also wires the text watcher and the confirm listener ($2), which calls
 * runOperation behind a loading screen. runOperation fetches the balance into the balance field
 * (mode 0), has the server check the PIN (mode 7), or returns the MPIN as the result (other modes
 * except 1). The access$ methods hand mode, the activity and balance to the helper classes.
 */
package com.selvetor.android.mwallet.view;

import com.selvetor.android.mwallet.model.SubscriberProfile;

import com.selvetor.android.mwallet.smartwallet.R;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import com.selvetor.android.mwallet.controller.Controller;
import com.selvetor.android.mwallet.model.Balance;
import com.selvetor.android.mwallet.model.favorite.Favorite;

/* Asks for the MPIN before an operation, runs the operation and opens its result. Mode 0: the balance. */
public class ConfirmMPinActivity extends SuperActivity {

	private static final String MODE = "MODE";
	private static final String FAVORITE = "FAVORITE";

	int mode;
	Favorite favorite;
	Balance balance;
	/** Any non-empty MPIN enables the confirm button. */
	boolean IconCompatParcelizer = true;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.confirm_mpin);
		// A missing MODE extra falls back to 0, the balance mode.
		mode = getIntent().getIntExtra(MODE, 0);
		// Null when the opener put no favorite in, as askForPinPerTransaction does.
		favorite = (Favorite) getIntent().getSerializableExtra(FAVORITE);

		EditText mpinText = (EditText) findViewById(R.id.confirm_mpin_value);
		mpinText.addTextChangedListener(new ConfirmMPinActivity$1(this, mpinText));
		findViewById(R.id.confirm_mpin_submit).setOnClickListener(
				new ConfirmMPinActivity$2(this, findViewById(R.id.confirm_mpin_submit), mpinText));
	}

	/**
	 * Only the mode, the favorite, the brand title and the optional description go into the
	 * intent; flag1 to flag4 are not read.
	 */
	public static Intent createIntent(Favorite favorite, int mode, boolean flag1,
			Activity activity, boolean flag2, boolean flag3, boolean flag4, String description) {
		Intent intent = new Intent(activity, ConfirmMPinActivity.class);
		intent.putExtra(MODE, mode);
		intent.putExtra(FAVORITE, favorite);
		intent.putExtra(SuperActivity.TITLE_FIRST_LINE, activity.getString(R.string.brand_title));
		// A null description leaves TITLE_SECOND_LINE unset, so SuperActivity's title bar builds
		// no second line.
		if (description != null)
			intent.putExtra(SuperActivity.TITLE_SECOND_LINE, description);
		return intent;
	}

	/** Runs the operation of this mode with the MPIN entered; called on the loading screen's thread. */
	void runOperation(String mpin) {
		if (mode == 0) {
			// getBalance leaves its reply in the manager; the next two lines copy it into this
			// activity and then clear it there, so a later getLastBalance does not return this
			// balance again.
			Controller.getInstance().getFinancialTransactionManager().getBalance(mpin);
			balance = Controller.getInstance().getFinancialTransactionManager().getLastBalance();
			Controller.getInstance().getFinancialTransactionManager().setLastBalance(null);
		}
		if (mode == MODE_RETURN_PIN) {
			Controller.getInstance().getProxy().checkPin(
					Controller.getInstance().getUserName(), mpin);
			// Reached only when checkPin returns without throwing. setResult does not close the
			// screen; the opener gets RESULT_PIN_ENTERED when the activity finishes.
			setResult(RESULT_PIN_ENTERED, new Intent().putExtra(ENTERED_PIN_VALUE, mpin));
		}
		// Mode 1 matches none of the three branches, so it runs nothing and sets no result.
		if (mode != 0 && mode != 1 && mode != MODE_RETURN_PIN) {
			// the opener (a favorite's change or delete, favorite bills, a biller's OTP) takes the MPIN back
			setResult(RESULT_OK, new Intent().putExtra(SuperActivity.MPIN_RESULT, mpin));
		}
	}

	/** The screen that follows mode 1, or null; no present caller asks for mode 1. */
	static Intent nextIntent(ConfirmMPinActivity activity) {
		return null;
	}

	/**
	 * Static accessors for the helper classes of this package: the mode, the activity typed as an
	 * Activity, and the balance that mode 0 left.
	 */
	static int access$700(ConfirmMPinActivity activity) {
		return activity.mode;
	}

	static Activity access$900(ConfirmMPinActivity activity) {
		return activity;
	}

	static Balance access$1000(ConfirmMPinActivity activity) {
		return activity.balance;
	}

	/** Mode 7: the MPIN entered, once the server has checked it, goes back to the opener as the result under ENTERED_PIN_VALUE. */
	public static final int MODE_RETURN_PIN = 7;
	/** The result code of mode 7. */
	public static final int RESULT_PIN_ENTERED = 131;
	/** The extra that carries the MPIN entered in mode 7's result. */
	public static final String ENTERED_PIN_VALUE = ConfirmMPinActivity.class.getName() + ".enteredPin";

	/**
	 * Opens this screen in mode 7 from the fragment when the logged-in profile asks for the MPIN on
	 * each transaction (its result comes back under requestCode); tells whether it did.
	 */
	public static boolean askForPinPerTransaction(androidx.fragment.app.Fragment fragment, int requestCode) {
		SubscriberProfile profile = Controller.getInstance().getSubscriberProfile();
		// With no profile, or one without the per-transaction flag, nothing opens and false tells
		// the caller that no result will come under requestCode.
		if (profile == null || !profile.isPinAuthenticationPerTxRequired()) {
			return false;
		}
		// No favorite and no description, so the title shows only the brand line; the result
		// reaches the fragment's onActivityResult under requestCode.
		fragment.startActivityForResult(createIntent(null, MODE_RETURN_PIN, false, fragment.getActivity(),
				false, false, false, null), requestCode);
		return true;
	}
}
