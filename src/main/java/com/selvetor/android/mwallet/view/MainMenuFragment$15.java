/*
 * Handles a finished loading operation by its result code. An error code shows the error, code 0
 * does nothing, and any other code reads getCasInOtpBillerData from the controller's biller
 * manager, then opens BillerActivity with it or shows a message when it is null.
 */
package com.selvetor.android.mwallet.view;

import com.selvetor.android.mwallet.smartwallet.R;

import android.content.Intent;
import android.os.Bundle;

import com.selvetor.android.mwallet.controller.Controller;
import com.selvetor.android.mwallet.model.biller.Biller;
import com.selvetor.android.mwallet.view.fawryservices.BillerActivity;
import com.selvetor.android.mwallet.view.loading.LoadingScreenHandler;

class MainMenuFragment$15 implements LoadingScreenHandler {
    // Rolling counters; their parity picks the branch taken
    private static int previousSequence = 1;
    private static int sequence;
    final MainMenuFragment fragment;
    
    MainMenuFragment$15(final MainMenuFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void handleOperationCompleted(final int n, final Bundle bundle, final Throwable t) {
        // previousSequence is never assigned in this class and stays 1, so n1 is always 24, which
        // is even. b is therefore always n == 2, and a code of 5 falls through to the biller
        // lookup like any other nonzero code.
        final int n1 = previousSequence + 23;
        sequence = n1 % 128;
        final boolean b = n1 % 2 != 0 ? n == 5 : n == 2;
        if (b) {
            // The error flag is always false in this handler.
            UIController.showError(t, fragment.getActivity(), false);
        }
        else if (n != 0) {
            final Biller casInOtpBillerData = Controller.getInstance().getBillerManager().getCasInOtpBillerData();
            // BillerActivity opens only when biller data exists; otherwise string resource
            // R.string.no_cash_in_otp_biller_msg is shown.
            if (casInOtpBillerData != null) {
                final Intent intent = BillerActivity.createIntent(fragment.getString(R.string.brand_title), fragment.getString(R.string.cash_in_otp_title_line_two), null, this.fragment.getActivity(), casInOtpBillerData, null, false, null);
                this.fragment.startActivity(intent);
            }
            else {
                final int n4 = previousSequence + 49;
                sequence = n4 % 128;
                final int n5 = n4 % 2;
                UIController.showMessage(fragment.getString(R.string.no_cash_in_otp_biller_msg), this.fragment.getActivity());
            }
        }
    }
}
