/*
 * On creation it reads the confirmed items from the activity's intent, lists them, and starts a
 * loading screen that runs PaymentVerificationTask with a LoadingResultHandler. The terms and MPIN
 * screens are started through the activity and answer in onActivityResult, which records the
 * acceptance or the MPIN and continues. payBills then pays every item not yet successful in one
 * loop, each through pay and verification, and refreshes the list when the loop ends. The fields
 * are the shared state those helper classes read and set through the static accessors.
 */
package com.selvetor.android.mwallet.view.favorite;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.selvetor.android.mwallet.controller.ApplicationContextException;
import com.selvetor.android.mwallet.controller.Controller;
import com.selvetor.android.mwallet.controller.managers.BillerManager;
import com.selvetor.android.mwallet.controller.managers.FinancialTransactionManager;
import com.selvetor.android.mwallet.controller.requests.OTPResponse;
import com.selvetor.android.mwallet.controller.requests.RequestParams;
import com.selvetor.android.mwallet.model.FinancialTransaction;
import com.selvetor.android.mwallet.model.biller.Biller;
import com.selvetor.android.mwallet.smartwallet.R;
import com.selvetor.android.mwallet.utils.MwalletUtils;
import com.selvetor.android.mwallet.view.SuperActivity;
import com.selvetor.android.mwallet.view.UIController;
import com.selvetor.android.mwallet.view.loading.LoadingScreen;

import java.util.ArrayList;

/**
 * The receipts of the favorite bills paid together: the bills confirmed on the confirmation screen
 * are paid one after the other, once the billers' terms are accepted and, when the profile asks for
 * it on each transaction, the MPIN is entered (LoadingResultHandler); without an MPIN each payment
 * is verified with an OTP (PaymentVerificationTask asks for the first). Each line then shows how its
 * payment ended, and a paid line opens the payment's receipt (ConfirmationLineClickListener).
 */
public class BillsReceiptFragment extends Fragment {

	private View rootView;
	/**
	 * Filled from the intent; pay writes each item's transaction or error back into it, and that
	 * is what the adapter displays.
	 */
	private ArrayList<ListItemWrapper> items;
	private ConfirmationLineAdapter adapter;
	/**
	 * An OTP handed in through the static setter; verification uses it for one payment and then
	 * clears it.
	 */
	private OTPResponse otpResponse;
	/**
	 * Null until the MPIN screen answers; once set, every later payment uses it instead of an OTP.
	 */
	private String mPin;
	private boolean pinAuthRequired;
	private boolean termsAccepted;
	/**
	 * True from the start of payBills until the loading screen's result callback runs.
	 */
	private boolean paying;

	/** Whether a biller of these bills asks for its terms to be accepted, and they are not yet. */
	static boolean INotificationSideChannel$Default(BillsReceiptFragment fragment) {
		// Once terms are accepted, no billers are looked up again.
		if (fragment.termsAccepted)
			return false;
		for (ListItemWrapper item : fragment.items) {
			// A BTC that BillerManager cannot resolve is skipped rather than treated as needing
			// terms.
			Biller biller = BillerManager.getInstance().getBillerByBTC(item.favorite.getBtc());
			if (biller != null && biller.isRequireTermsApproval())
				return true;
		}
		return false;
	}

	/** Whether the profile asks for the MPIN on each transaction. */
	static boolean access$700(BillsReceiptFragment fragment) {
		return fragment.pinAuthRequired;
	}

	/** The MPIN entered for these payments, or null. */
	static String INotificationSideChannel$Stub$Proxy(BillsReceiptFragment fragment) {
		return fragment.mPin;
	}

	/** The second title line of the MPIN screen: the total these payments take from the wallet. */
	static String INotificationSideChannel$Stub(BillsReceiptFragment fragment) {
		double total = 0;
		for (ListItemWrapper item : fragment.items) {
			// Entered amounts and fees are parsed from strings. Example: 100 with fee 2.5 plus 50
			// with no fee totals 152.5.
			total += Double.parseDouble(item.enteredAmount) + (item.fees == null ? 0 : Double.parseDouble(item.fees));
		}
		// The currency is taken from the first item only; an empty list gives a total of 0.0 with
		// no currency suffix.
		String currency = fragment.items.isEmpty() ? "" : " " + MwalletUtils.displayCurrency(fragment.items.get(0).bill.getCurrency());
		// The double is concatenated as is, so 152.5 shows as "152.5".
		return fragment.getString(R.string.favorite_bills) + ": " + total + currency;
	}

	/** Keeps the OTP that verifies the next payment made without an MPIN. */
	static OTPResponse INotificationSideChannel$Stub$Proxy(BillsReceiptFragment fragment, OTPResponse otp) {
		fragment.otpResponse = otp;
		return otp;
	}

	static OTPResponse access$1000(BillsReceiptFragment fragment) {
		return fragment.otpResponse;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_bills_receipt, container, false);
		// Unchecked cast: the intent must carry an ArrayList of ListItemWrapper under
		// BillsReceiptsActivity.ITEMS.
		items = (ArrayList<ListItemWrapper>) getActivity().getIntent().getSerializableExtra(BillsReceiptsActivity.ITEMS);
		// Read once when the view is created; the static accessor returns this value from then on.
		pinAuthRequired = Controller.getInstance().getSubscriberProfile().isPinAuthenticationPerTxRequired();

		adapter = new ConfirmationLineAdapter(items);
		((ListView) rootView.findViewById(R.id.list_view)).setAdapter(adapter);

		// The first step starts as soon as the view exists, with an empty title and a please-wait
		// message; its result goes to a LoadingResultHandler for this fragment.
		new LoadingScreen(getActivity(), new PaymentVerificationTask(this), new LoadingResultHandler(this), "",
				getString(R.string.please_wait_msg), false);
		return rootView;
	}

	/** While the payments run, back stays on this screen. */
	public boolean INotificationSideChannel$Stub() {
		return paying;
	}

	/** The terms and MPIN screens answer through the activity, which hands their results to this fragment. */
	@Override
	public void startActivityForResult(Intent intent, int requestCode) {
		// Results therefore arrive at the activity's onActivityResult, which has to forward them
		// here for the two request codes below to be seen.
		getActivity().startActivityForResult(intent, requestCode);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A cancelled screen or one returning no data leaves every field unchanged.
		if (resultCode != Activity.RESULT_OK || data == null)
			return;
		if (requestCode == 1004) {
			if (termsAccepted(data)) {
				termsAccepted = true;
				// A fresh handler is called directly with status 1 and no data or exception, the
				// same entry a loading screen's result uses.
				new LoadingResultHandler(this).handleOperationCompleted(1, null, null);
			}
		} else if (requestCode == 1090) {
			// Payment starts as soon as the MPIN arrives under SuperActivity.MPIN_RESULT.
			mPin = data.getExtras().getString(SuperActivity.MPIN_RESULT);
			payBills();
		}
	}

	/** The terms screen answers with one boolean, accepted or not, under its own key. */
	private static boolean termsAccepted(Intent data) {
		Bundle extras = data.getExtras();
		if (extras != null) {
			for (String key : extras.keySet()) {
				// The first Boolean extra found decides the answer, whatever its key; with no
				// Boolean at all the terms count as refused.
				if (extras.get(key) instanceof Boolean)
					return (Boolean) extras.get(key);
			}
		}
		return false;
	}

	/** Pays the bills not paid yet, one after the other, behind a loading screen; then shows each outcome. */
	void payBills() {
		// Set before the loading screen starts, so back is held from the first moment.
		paying = true;
		new LoadingScreen(getActivity(), new Runnable() {
			@Override
			public void run() {
				for (ListItemWrapper item : items) {
					// Items already paid successfully are skipped, so a second call retries only
					// unpaid or failed ones.
					if (item.financialTransactions == null
							|| item.financialTransactions.getPaymentStatus() != FinancialTransaction.VALUE_PAYMENT_STATUS_SUCCESS)
						pay(item);
				}
			}
		}, (status, data, exception) -> {
			// Runs once after the whole loop, so every line's outcome appears together; status 2
			// additionally shows the exception.
			paying = false;
			adapter.notifyDataSetChanged();
			if (status == 2)
				UIController.showError(exception, getActivity(), false);
		}, "", getString(R.string.bill_payment_progress_message), false);
	}

	private void pay(ListItemWrapper item) {
		Biller biller = BillerManager.getInstance().getBillerByBTC(item.favorite.getBtc());
		// A new transaction is built on every attempt from the item's amount, fees, billing
		// account, bill currency and biller.
		FinancialTransaction transaction = FinancialTransactionManager.getInstance().generateFinanicalTransaction(0,
				item.enteredAmount, item.fees, item.favorite.getBillingAccount(), item.bill.getCurrency(), -1, item.bill,
				null, biller);
		try {
			item.financialTransactions = FinancialTransactionManager.getInstance()
					.submitFinancialTransaction(transaction, verification(item));
			// Clearing the error lets a successful retry replace an earlier failure message.
			item.errorString = null;
		} catch (ApplicationContextException e) {
			// On failure the item keeps no transaction, so its line shows errorString and is not
			// clickable; the loop then goes on to the next bill.
			item.financialTransactions = null;
			item.errorString = e.getUserMessage();
		}
	}

	/** The MPIN when one was entered; else an OTP, which verifies one payment only. */
	private RequestParams verification(ListItemWrapper item) {
		RequestParams params = new RequestParams();
		if (mPin != null) {
			params.setPin(mPin);
			return params;
		}
		// A stored OTP is used once and cleared. The next payment without an MPIN then asks
		// BillerManager for a new OTP for its own BTC.
		OTPResponse otp = otpResponse != null ? otpResponse
				: Controller.getInstance().getBillerManager().generateOTPValue(item.favorite.getBtc());
		otpResponse = null;
		params.setOtpReference(otp.getOtpReference());
		params.setOtp(otp.getOtpCode());
		return params;
	}

	/** One line per bill: alias, account, amount and how its payment ended. */
	class ConfirmationLineAdapter extends BaseAdapter {
		final BillsReceiptFragment fragment;
		final ArrayList<ListItemWrapper> INotificationSideChannel$Default;

		ConfirmationLineAdapter(ArrayList<ListItemWrapper> items) {
			fragment = BillsReceiptFragment.this;
			INotificationSideChannel$Default = items;
		}

		@Override
		public int getCount() {
			return INotificationSideChannel$Default.size();
		}

		@Override
		public Object getItem(int position) {
			return INotificationSideChannel$Default.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null)
				convertView = LayoutInflater.from(fragment.getActivity()).inflate(R.layout.bills_receipt_line_element, parent, false);
			ListItemWrapper item = INotificationSideChannel$Default.get(position);
			FinancialTransaction transaction = item.financialTransactions;

			((TextView) convertView.findViewById(R.id.alias)).setText(item.favorite.getAlias());
			((TextView) convertView.findViewById(R.id.bill_account)).setText(item.favorite.getBillingAccount());
			((TextView) convertView.findViewById(R.id.amount)).setText(item.enteredAmount + " "
					+ MwalletUtils.displayCurrency(item.bill.getCurrency()));
			String status;
			// Order of precedence: a transaction's status first, then a stored error, then the
			// in-progress text.
			if (transaction != null) {
				status = FinancialTransaction.getStatusMappingForTransaction(transaction.getPaymentStatus());
				String message = FinancialTransactionManager.getInstance()
						.prepareMessageUsingFinantialStatus(transaction.getPaymentStatus(), transaction.getDisplayMessage());
				// The prepared message, when there is one, goes on a second line under the mapped
				// status.
				if (message != null)
					status += "\n" + message;
			} else if (item.errorString != null) {
				status = item.errorString;
			} else {
				status = fragment.getString(R.string.payment_in_progress);
			}
			((TextView) convertView.findViewById(R.id.payment_status)).setText(status);

			// Only lines with a transaction get a listener; passing null removes one a recycled
			// view may still carry.
			convertView.setOnClickListener(transaction == null ? null : new ConfirmationLineClickListener(this, position));
			convertView.setBackgroundResource(position % 2 == 0 ? R.drawable.list_selector_even : R.drawable.list_selector_odd);
			return convertView;
		}
	}
}
