/*
 * Completion handler that only reports failures. Result 2 shows the error on the fragment's
 * activity with showError's last flag set to false; every other result, including success, returns
 * without doing anything.
 */
package com.selvetor.android.mwallet.view;

import android.os.Bundle;

import com.selvetor.android.mwallet.view.loading.LoadingScreenHandler;

class MainMenuFragment$37 implements LoadingScreenHandler {
    // counters driving the opaque branch checks below
    private static int sCounterA;
    private static int sCounterB = 1;
    final MainMenuFragment fragment;

    MainMenuFragment$37(MainMenuFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleOperationCompleted(int result, Bundle data, Throwable error) {
        // 44 is picked only when result is 2, so this comparison is a plain result == 2 test.
        if ((result == 2 ? 44 : 85) == 44) {
            int next = sCounterB + 43;
            sCounterA = next % 128;
            int parity = next % 2;
            UIController.showError(error, fragment.getActivity(), false);
            int next2 = sCounterB + 111;
            sCounterA = next2 % 128;
            int parity2 = next2 % 2;
        }
    }
}
