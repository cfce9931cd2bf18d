/*
 * Handles the end of the Tahya Misr biller loading step. A status of 2 shows the error, a status
 * of 0 does nothing, and any other status reads the stored Tahya Misr biller. That biller either
 * opens BillerActivity under the brand title and the Tahya Misr second title line, or its absence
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

/* Internal loading callback invoked after the Tahya Misr Billers query attempt. */
class MainMenuFragment$9 implements LoadingScreenHandler
{
    private static int stepA;
    private static int stepB = 1;
    final MainMenuFragment fragment;
    
    MainMenuFragment$9(final MainMenuFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void handleOperationCompleted(int status, final Bundle bundle, final Throwable t) {
        if (status == 2) {
            int step = stepB + 91;
            stepA = step % 128;
            int parity = step % 2;
            UIController.showError(t, this.fragment.getActivity(), false);
        } else if (status != 0) {
            final Biller tahyaMisrBillerData = Controller.getInstance().getBillerManager().getTahyaMisrBillerData();
            // A null biller cannot be handed to BillerActivity, so the no-Tahya-Misr-biller
            // message is shown and no activity starts.
            if (tahyaMisrBillerData == null) {
                UIController.showMessage(this.fragment.getString(R.string.no_tahya_misr_biller_msg), this.fragment.getActivity());
                int step = stepA + 103;
                stepB = step % 128;
                int parity = step % 2;
            } else {
                // Apart from the second title line and the biller, the arguments match the
                // purchase flow, so both billers open in the same way.
                final Intent intent = BillerActivity.createIntent(this.fragment.getString(R.string.brand_title), this.fragment.getString(R.string.tahya_misr_title_line_two), null, this.fragment.getActivity(), tahyaMisrBillerData, null, false, null);
                this.fragment.startActivity(intent);
            }
        }
    }
}
