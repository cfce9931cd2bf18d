/*
 * Shows a money transfer to be received and starts its transaction on confirm. onCreateView picks
 * the Biller, Bill and ComplexBillingAccountValues out of the host's extras by type, falls back to
 * the bill's own account values, and matches those values against PurposeOfTransaction to find the
 * purpose. INotificationSideChannel$Default builds the transaction from the bill, attaches the
 * purpose and starts it on a LoadingScreen; the work stores the resulting intent in
 * transactionIntent, and the completion handler opens it.
 */
package com.selvetor.android.mwallet.view.transactions.western;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.selvetor.android.mwallet.smartwallet.R;
import com.selvetor.android.mwallet.controller.Controller;
import com.selvetor.android.mwallet.model.Bill;
import com.selvetor.android.mwallet.model.FinancialTransaction;
import com.selvetor.android.mwallet.model.WesternUnion;
import com.selvetor.android.mwallet.model.biller.Biller;
import com.selvetor.android.mwallet.model.biller.ComplexBillingAccountValue;
import com.selvetor.android.mwallet.model.biller.ComplexBillingAccountValues;
import com.selvetor.android.mwallet.view.UIController;
import com.selvetor.android.mwallet.view.loading.LoadingScreen;
import com.selvetor.android.mwallet.view.loading.LoadingScreenHandler;

/**
 * Shows the transfer to receive (reference number, sender, amount, fees, purpose) with confirm and
 * cancel; confirming starts the Western Union transaction, which pays the amount into the wallet.
 * The values come from WesternUnionConfirmationActivity's extras, each taken by its type.
 */
public class WesternUnionConfirmationFragment extends Fragment {

	private Biller biller;
	private Bill bill;
	private ComplexBillingAccountValues accountValues;
	private WesternUnion.PurposeOfTransaction purpose;
	/**
	 * Set by the background work and read by the completion handler; when it is null, nothing
	 * opens.
	 */
	Intent transactionIntent;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_western_union_confirmation, container, false);
		Bundle extras = getActivity().getIntent().getExtras();
		// Keys are ignored and each extra is sorted by type alone, so when two extras share a
		// type, the one iterated last wins.
		for (String key : extras.keySet()) {
			Object value = extras.get(key);
			if (value instanceof Biller) biller = (Biller) value;
			else if (value instanceof Bill) bill = (Bill) value;
			else if (value instanceof ComplexBillingAccountValues) accountValues = (ComplexBillingAccountValues) value;
		}
		// Account values passed as their own extra take precedence over the bill's.
		if (accountValues == null && bill != null) accountValues = bill.getExtraBillingAcctValues();
		if (accountValues != null) {
			for (ComplexBillingAccountValue value : accountValues.getExtraBillingAcctValues()) {
				// Every value is compared with every purpose, and the last match found sets
				// purpose; with no match it stays null.
				for (WesternUnion.PurposeOfTransaction each : WesternUnion.PurposeOfTransaction.values()) {
					if (each.getValue().equals(value.getValue())) purpose = each;
				}
			}
		}
		((TextView) rootView.findViewById(R.id.wu_confirmation_reference)).setText(bill.getBillingAcctount());
		((TextView) rootView.findViewById(R.id.wu_confirmation_sender)).setText(bill.getExtraBillInfo());
		((TextView) rootView.findViewById(R.id.wu_confirmation_amount)).setText(bill.getDueAmount() + " " + bill.getCurrency());
		((TextView) rootView.findViewById(R.id.wu_confirmation_fees)).setText(bill.getChargesAmount());
		((TextView) rootView.findViewById(R.id.wu_confirmation_purpose)).setText(purpose == null ? "" : purpose.getValue());
		rootView.findViewById(R.id.wu_confirmation_confirm).setOnClickListener(new WesternUnionConfirmationFragment$1(this));
		rootView.findViewById(R.id.wu_confirmation_cancel).setOnClickListener(new WesternUnionConfirmationFragment$2(this));
		return rootView;
	}

	/** Confirm: starts the transaction that receives the transfer, then opens what it leads to. */
	void INotificationSideChannel$Default(final View view) {
		// Disabled until the handler runs, so repeated taps cannot start two transactions.
		view.setClickable(false);
		new LoadingScreen(getActivity(), new Runnable() {
			@Override
			public void run() {
				// The bill's due amount, charges, account and currency become the transaction's
				// amount, fees, account and currency, with the bill and biller attached.
				FinancialTransaction transaction = Controller.getInstance().getFinancialTransactionManager()
						.generateFinanicalTransaction(FinancialTransaction.WESTERN_UNION_OPERATION_TYPE, bill.getDueAmount(),
								bill.getChargesAmount(), bill.getBillingAcctount(), bill.getCurrency(), -1, bill, null, biller);
				WesternUnion westernUnion = new WesternUnion();
				westernUnion.setPurposeOfTransaction(purpose);
				transaction.setWesternUnion(westernUnion);
				// Runs on the worker thread; the intent is kept for the handler, which runs once
				// the work is done.
				transactionIntent = Controller.getInstance().getFinancialTransactionManager()
						.startFinancialTransaction(transaction, getActivity());
			}
		}, new LoadingScreenHandler() {
			@Override
			public void handleOperationCompleted(int status, Bundle data, Throwable exception) {
				view.setClickable(true);
				if (status == 2) {
					UIController.showError(exception, getActivity(), false);
				} else if (status != 0 && transactionIntent != null) {
					startActivity(transactionIntent);
				}
			}
		}, "", getString(R.string.please_wait_msg_loading), true);
	}
}
