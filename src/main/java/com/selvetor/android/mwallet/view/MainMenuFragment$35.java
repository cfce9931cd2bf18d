/*
 * Completion handler that shows the error for result 2, passes any other nonzero result to the
 * fragment and ignores result 0.
 */
package com.selvetor.android.mwallet.view;

import android.os.Bundle;

import com.selvetor.android.mwallet.view.loading.LoadingScreenHandler;

class MainMenuFragment$35 implements LoadingScreenHandler {
    // counters driving the opaque branch checks below
    private static int sCounterA = 1;
    private static int sCounterB;
    final MainMenuFragment fragment;

    MainMenuFragment$35(MainMenuFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleOperationCompleted(int result, Bundle data, Throwable error) {
        if ((result == 2 ? 88 : 94) == 88) {
            int next = sCounterA + 49;
            sCounterB = next % 128;
            // sCounterA starts odd and sCounterB starts even, and each call adds 49 and 73 in turn
            // mod 128, which keeps those parities. next is therefore always even, and showError
            // receives false.
            int branch = next % 2 != 0 ? 0 : 98;
            if (branch != 0) {
                UIController.showError(error, fragment.getActivity(), false);
            } else {
                UIController.showError(error, fragment.getActivity(), true);
            }
        } else if (result != 0) {
            // Any other nonzero result opens the VCN through the fragment.
            MainMenuFragment.MediaBrowserCompat$CallbackHandler(fragment);
        }
        int next = sCounterB + 73;
        sCounterA = next % 128;
        int parity = next % 2;
    }
}
