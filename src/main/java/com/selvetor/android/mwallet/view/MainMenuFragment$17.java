/*
 * Handles a finished loading operation by its result code. Code 2 shows the error, code 0 only
 * advances the counters, and any other code reads getCasOutOtpBillerData from the controller's
 * biller manager, then opens BillerActivity with it or shows a message.
 */
package com.selvetor.android.mwallet.view;

import com.selvetor.android.mwallet.smartwallet.R;

import android.content.Intent;
import android.os.Bundle;

import com.selvetor.android.mwallet.controller.Controller;
import com.selvetor.android.mwallet.model.biller.Biller;
import com.selvetor.android.mwallet.view.fawryservices.BillerActivity;
import com.selvetor.android.mwallet.view.loading.LoadingScreenHandler;

class MainMenuFragment$17 implements LoadingScreenHandler {
    // Rolling counters; their parity picks the branch taken
    private static int previousSequence;
    private static int sequence = 1;
    final MainMenuFragment fragment;
    
    MainMenuFragment$17(final MainMenuFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void handleOperationCompleted(final int n, final Bundle bundle, final Throwable t) {
        // Example from a fresh class state: previousSequence is 0, so n2 is 87 and sequence
        // becomes 87. This step does not decide the branch.
        final int n2 = previousSequence + 87;
        sequence = n2 % 128;
        final int n1 = n2 % 2;
        if (n == 2) {
            final int n3 = previousSequence + 19;
            sequence = n3 % 128;
            final int n4 = n3 % 2;
            // The error flag is always false, and the counter step before it leaves the error
            // shown unchanged.
            UIController.showError(t, fragment.getActivity(), false);
        }
        else if (n == 0) {
            // Code 0 opens nothing and shows nothing; only the counters move.
            final int n3 = sequence + 23;
            previousSequence = n3 % 128;
            final int n4 = n3 % 2;
        }
        else {
            // Any code other than 0 and 2 reaches this lookup, so the data is read again each time
            // the handler runs.
            final Biller casOutOtpBillerData = Controller.getInstance().getBillerManager().getCasOutOtpBillerData();
            // Without biller data, string resource R.string.no_cash_out_otp_biller_msg is shown; both parity branches show
            // the same message.
            if (casOutOtpBillerData == null) {
                final int n5 = sequence + 65;
                previousSequence = n5 % 128;
                if (n5 % 2 != 0) {
                    UIController.showMessage(fragment.getString(R.string.no_cash_out_otp_biller_msg), this.fragment.getActivity());
                    final int divided = 71 / 0;
                }
                else {
                    UIController.showMessage(fragment.getString(R.string.no_cash_out_otp_biller_msg), this.fragment.getActivity());
                }
            }
            else {
                // Opens the biller screen with resources R.string.brand_title and R.string.cash_out_otp_title_line_two, passing null
                // and false for the remaining arguments.
                final Intent intent = BillerActivity.createIntent(fragment.getString(R.string.brand_title), fragment.getString(R.string.cash_out_otp_title_line_two), null, this.fragment.getActivity(), casOutOtpBillerData, null, false, null);
                // The screen is started from the held fragment, so it opens on top of that
                // fragment's activity.
                this.fragment.startActivity(intent);
            }
        }
    }
}
