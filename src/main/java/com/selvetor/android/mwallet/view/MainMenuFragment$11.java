/*
 * Reacts to a finished loading operation by its result code. Code 2 shows the error, code 0 does
 * nothing, and any other code reads the remittance biller data from the controller's biller
 * manager and then either opens BillerActivity with it or shows a message. The rolling counters
 * only choose which flag goes to showError.
 */
package com.selvetor.android.mwallet.view;

import com.selvetor.android.mwallet.smartwallet.R;

import android.content.Intent;
import android.os.Bundle;

import com.selvetor.android.mwallet.controller.Controller;
import com.selvetor.android.mwallet.model.biller.Biller;
import com.selvetor.android.mwallet.view.fawryservices.BillerActivity;
import com.selvetor.android.mwallet.view.loading.LoadingScreenHandler;

class MainMenuFragment$11 implements LoadingScreenHandler {
    // Rolling counters; their parity picks the branch taken
    private static int previousSequence;
    private static int sequence = 1;
    final MainMenuFragment fragment;
    
    MainMenuFragment$11(final MainMenuFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void handleOperationCompleted(final int n, final Bundle bundle, final Throwable t) {
        if (n != 2) {
            if (n != 0) {
                final Biller remittanceBillerData = Controller.getInstance().getBillerManager().getRemittanceBillerData();
                // Without remittance biller data, string resource R.string.no_remittance_biller_msg is shown and no
                // screen opens.
                if (remittanceBillerData == null) {
                    final int n2 = sequence + 99;
                    previousSequence = n2 % 128;
                    final int n3 = n2 % 2;
                    UIController.showMessage(fragment.getString(R.string.no_remittance_biller_msg), fragment.getActivity());
                }
                else {
                    // Builds the biller screen from resources R.string.brand_title and R.string.remittance_title, passing
                    // null and false for the remaining arguments.
                    final Intent intent = BillerActivity.createIntent(fragment.getString(R.string.brand_title), fragment.getString(R.string.remittance_title), null, fragment.getActivity(), remittanceBillerData, null, false, null);
                    // The new screen is started from the held fragment, so it opens on top of that
                    // fragment's activity.
                    this.fragment.startActivity(intent);
                    final int n3 = previousSequence + 109;
                    sequence = n3 % 128;
                    final int n5 = n3 % 2;
                }
            }
        }
        else {
            // The parity of sequence + 105 picks the boolean passed to showError. From a fresh
            // class state sequence is 1, so n4 is 106, even, and false is passed.
            final int n4 = sequence + 105;
            previousSequence = n4 % 128;
            if (n4 % 2 != 0) {
                UIController.showError(t, fragment.getActivity(), true);
            }
            else {
                UIController.showError(t, fragment.getActivity(), false);
            }
        }
    }
}
