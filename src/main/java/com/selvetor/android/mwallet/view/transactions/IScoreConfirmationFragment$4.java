/*
 * Completion callback that the confirmation fragment hands to its loading screen; when the
 * transaction task ends it either shows the error or opens the intent the task stored on the
 * fragment.
 */
package com.selvetor.android.mwallet.view.transactions;

import android.os.Bundle;

import com.selvetor.android.mwallet.view.UIController;
import com.selvetor.android.mwallet.view.loading.LoadingScreenHandler;

class IScoreConfirmationFragment$4 implements LoadingScreenHandler {
    private static int sequence = 1;
    private static int counter;
    final IScoreConfirmationFragment owner;

    IScoreConfirmationFragment$4(IScoreConfirmationFragment iScoreConfirmationFragment) {
        try {
            owner = iScoreConfirmationFragment;
        } catch (Exception e) {
            throw e;
        }
    }

    @Override
    public void handleOperationCompleted(int finalState, Bundle responseInfo, Throwable exception) {
        boolean z = true;
        // sequence is never written in this class and starts at 1, so i is 60, the even branch
        // runs, and z is true only when finalState is 2.
        int i = sequence + 59;
        counter = i % 128;
        if (!(i % 2 != 0)) {
            z = finalState == 2;
        } else if (finalState != 5) {
            z = false;
        }
        if (z) {
            UIController.showError(exception, owner.getActivity(), false);
        } else if (finalState != 0) {
            owner.startActivity(owner.transactionIntent);
            try {
                i = sequence + 23;
                counter = i % 128;
                int i2 = i % 2;
            } catch (Exception e) {
                throw e;
            }
        }
    }
}
