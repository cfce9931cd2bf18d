/*
 * Background task that asks the biller manager for an OTP value and stores it on the fragment. It
 * then hands the verification parameters from the fragment's access$1000 object to the biller
 * manager.
 */
package com.selvetor.android.mwallet.view.favorite;

import com.selvetor.android.mwallet.controller.Controller;

/**
 * Background task for payment verification call
 */
class PaymentVerificationTask implements Runnable {
	
	final BillsReceiptFragment fragment;

	PaymentVerificationTask(BillsReceiptFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void run() {
		BillsReceiptFragment.INotificationSideChannel$Stub$Proxy(fragment, Controller.getInstance().getBillerManager()
			.generateOTPValue(null));
		// Runs after the OTP is stored, on whatever thread runs this task.
		Controller.getInstance().getBillerManager()
			.setPaymentVerificationParameter(BillsReceiptFragment.access$1000(fragment)
				.getVerificationParameters());
	}
}
