/*
 * Reacts to the end of a loading-screen operation for the bills receipt fragment. Code 2 shows the
 * error, and code 0 does nothing. Any other code goes on to the terms screen, the MPIN prompt, or
 * payBills, depending on the fragment's state.
 */
package com.selvetor.android.mwallet.view.favorite;

import android.content.Intent;
import android.os.Bundle;

import com.selvetor.android.mwallet.view.BillerTermsAndConditionsActivity;
import com.selvetor.android.mwallet.view.ConfirmMPinActivity;
import com.selvetor.android.mwallet.view.UIController;
import com.selvetor.android.mwallet.view.loading.LoadingScreenHandler;

class LoadingResultHandler implements LoadingScreenHandler {
	
	final BillsReceiptFragment fragment;

	LoadingResultHandler(BillsReceiptFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void handleOperationCompleted(int resultCode, Bundle data, Throwable exception) {
		int code = resultCode;
		if (code != 2 && code != 0) {
			if (BillsReceiptFragment.INotificationSideChannel$Default(fragment)) {
				//show terms and conditions
				Intent intent = BillerTermsAndConditionsActivity.createIntent(
					fragment.getActivity());
				// Started on the fragment, so the fragment's own onActivityResult gets request
				// code 1004.
				fragment.startActivityForResult(intent, 1004);
				
			} else {
				//ask user for confirmation (MPIN)
				if (BillsReceiptFragment.access$700(fragment)) {
					String mPin = BillsReceiptFragment.INotificationSideChannel$Stub$Proxy(fragment);
					if (mPin == null) {					
						// Runs only when no PIN is stored, so the user must enter one before
						// payment.
						Intent intent = ConfirmMPinActivity.createIntent(null, 5,
							false, fragment.getActivity(), false, false, true
							,BillsReceiptFragment
							.INotificationSideChannel$Stub(fragment));
						// Started on the activity with code 1090, so the result reaches
						// BillsReceiptsActivity, which passes it to the fragment.
						fragment.getActivity().startActivityForResult(intent,
							1090);
					} else
						fragment.payBills();
				} else
					fragment.payBills();
			}
		} else if (code == 2) {
			//handle failure
			UIController.showError(exception,
				fragment.getActivity()
				, false);
		}
	}

}
