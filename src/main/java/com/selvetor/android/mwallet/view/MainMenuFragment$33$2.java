/*
 * Keeps the MainMenuFragment$33 that built it and the biller, and reaches the fragment and its
 * bills through them only when the loader finishes.
 */
package com.selvetor.android.mwallet.view;

import android.os.Bundle;

import com.selvetor.android.mwallet.model.biller.Biller;
import com.selvetor.android.mwallet.smartwallet.R;
import com.selvetor.android.mwallet.view.fawryservices.BillsActivity;
import com.selvetor.android.mwallet.view.loading.LoadingScreenHandler;

/**
 * Completion handler of the loader in $33$1: result 2 shows the error, 0 does nothing, and any
 * other result opens the bills listed for the AmanMisr biller, kept on the fragment by $33$1.
 */
class MainMenuFragment$33$2 implements LoadingScreenHandler {
    final MainMenuFragment$33 handler;
    final Biller biller;

    MainMenuFragment$33$2(MainMenuFragment$33 handler, Biller biller) {
        this.handler = handler;
        this.biller = biller;
    }

    @Override
    public void handleOperationCompleted(int result, Bundle data, Throwable error) {
        MainMenuFragment fragment = handler.fragment;
        // Status 2 carries the error and 0 ends silently; any other value, such as 1, opens
        // BillsActivity.
        if (result == 2) {
            UIController.showError(error, fragment.getActivity(), false);
        } else if (result != 0) {
            // fragment.bills is read at completion time, so it holds whatever the loader stored
            // there; the biller's BTC name goes in after the brand title.
            fragment.startActivity(BillsActivity.createIntent(fragment.getString(R.string.brand_title),
                    biller.getBTCName(), fragment.bills, biller, fragment.getActivity()));
        }
    }
}
