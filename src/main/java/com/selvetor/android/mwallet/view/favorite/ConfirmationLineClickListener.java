/*
 * Opens the payment screen for one receipt line when it is tapped, using the transaction of the
 * bill at the adapter position captured when the listener was built.
 */
package com.selvetor.android.mwallet.view.favorite;

import com.selvetor.android.mwallet.smartwallet.R;

import android.content.Intent;
import android.view.View;

import com.selvetor.android.mwallet.controller.MwalletBaseApplicationClass;
import com.selvetor.android.mwallet.view.fawryservices.PaymentActivty;

/**
 * Bill click listener
 */
class ConfirmationLineClickListener implements View.OnClickListener {
	
	final BillsReceiptFragment.ConfirmationLineAdapter adapter;
	final int position;
	
	ConfirmationLineClickListener(BillsReceiptFragment.ConfirmationLineAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {

		// The position is fixed at construction, so it reads whatever item now sits at that index.
		ListItemWrapper contact = adapter.INotificationSideChannel$Default.get(position);

		// The biller name becomes the first title line, and the receipt string becomes the second.
		Intent paymentIntent = PaymentActivty.createIntent(contact.financialTransactions.getPayment()
				.getBillerName(), MwalletBaseApplicationClass.getAppContext().getString(
				R.string.receipt_title_line_two),
				contact.financialTransactions, false, adapter.fragment.getActivity(), false);

		adapter.fragment.getActivity().startActivity(paymentIntent);		
	}

}
