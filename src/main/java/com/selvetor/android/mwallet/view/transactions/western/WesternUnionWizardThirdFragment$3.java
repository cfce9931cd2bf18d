package com.selvetor.android.mwallet.view.transactions.western;

import com.selvetor.android.mwallet.smartwallet.R;

import android.os.Bundle;

import com.selvetor.android.mwallet.model.Bill;
import com.selvetor.android.mwallet.view.UIController;
import com.selvetor.android.mwallet.view.loading.LoadingScreenHandler;

import java.util.List;

/**
 * Ends the inquiry of the third step: the transfer found for the reference number goes to the
 * confirmation with the biller and the account values that carry the purpose.
 */
class WesternUnionWizardThirdFragment$3 implements LoadingScreenHandler {

	final WesternUnionWizardThirdFragment fragment;

	WesternUnionWizardThirdFragment$3(WesternUnionWizardThirdFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void handleOperationCompleted(int status, Bundle data, Throwable exception) {
		if (status == 2) {
			UIController.showError(exception, fragment.getActivity(), false);
		} else if (status != 0) {
			List<Bill> bills = WesternUnionWizardThirdFragment.getBills(fragment);
			if (bills == null || bills.isEmpty()) {
				UIController.showMessage(fragment.getString(R.string.no_western_union_biller_msg), fragment.getActivity());
				return;
			}
			Bill bill = bills.get(0);
			fragment.startActivity(WesternUnionConfirmationActivity.newIntent(fragment.getActivity(),
					WesternUnionWizardThirdFragment.getBiller(fragment), bill.getBillingAcctount(),
					WesternUnionWizardThirdFragment.getAccountValues(fragment), bill));
		}
	}
}
