/*
 * Handles the end of the purchase-biller loading step for the main menu. A status of 2 shows the
 * error, a status of 0 does nothing, and any other status reads the stored purchase biller from
 * the controller's biller manager. That biller then either opens BillerActivity or, if absent,
 * produces a message.
 */
package com.selvetor.android.mwallet.view;

import com.selvetor.android.mwallet.smartwallet.R;

import android.content.Intent;
import android.os.Bundle;

import com.selvetor.android.mwallet.controller.Controller;
import com.selvetor.android.mwallet.model.biller.Biller;
import com.selvetor.android.mwallet.view.fawryservices.BillerActivity;
import com.selvetor.android.mwallet.view.loading.LoadingScreenHandler;

/* Internal loading callback invoked after the purchase biller query attempt. */
class MainMenuFragment$7 implements LoadingScreenHandler
{
    private static int stepA;
    private static int stepB = 1;
    final MainMenuFragment fragment;
    
    MainMenuFragment$7(final MainMenuFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void handleOperationCompleted(int status, final Bundle bundle, final Throwable t) {
        if (status == 2) {
            int step = stepA + 57;
            stepB = step % 128;
            if (step % 2 == 0) {}
            UIController.showError(t, this.fragment.getActivity(), false);
            int next = stepA + 43;
            stepB = next % 128;
            int parity = next % 2;
        } else if (status != 0) {
            final Biller purchaseBillerData = Controller.getInstance().getBillerManager().getPurchaseBillerData();
            // With no stored biller there is nothing to pass to BillerActivity, so the user sees
            // the no-purchase-biller message instead of a new screen.
            if (purchaseBillerData == null) {
                UIController.showMessage(this.fragment.getString(R.string.no_purchase_biller_msg), this.fragment.getActivity());
            } else {
                final Intent intent = BillerActivity.createIntent(this.fragment.getString(R.string.brand_title), this.fragment.getString(R.string.purchase_title), null, this.fragment.getActivity(), purchaseBillerData, null, false, null);
                this.fragment.startActivity(intent);
            }
        }
    }
}
