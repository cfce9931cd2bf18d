/*
 * Handles a finished loading operation by its result code. An error code shows the error, code 0
 * only advances the counters, and any other code opens CashOutInputActivity from the held
 * fragment.
 */
package com.selvetor.android.mwallet.view;

import android.content.Intent;
import android.os.Bundle;

import com.selvetor.android.mwallet.view.loading.LoadingScreenHandler;
import com.selvetor.android.mwallet.view.transactions.CashOutInputActivity;

class MainMenuFragment$19 implements LoadingScreenHandler {
    // Rolling counters; their parity picks the branch taken
    private static int previousSequence;
    private static int sequence = 1;
    final MainMenuFragment fragment;
    
    MainMenuFragment$19(final MainMenuFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void handleOperationCompleted(final int n, final Bundle bundle, final Throwable t) {
        final int n1 = previousSequence + 123;
        sequence = n1 % 128;
        // Counter parity picks which code counts as an error: 3 when n1 is even, 2 when it is odd.
        // From a fresh class state n1 is 123, odd, so code 2 shows the error and code 3 opens
        // CashOutInputActivity.
        if (n1 % 2 == 0 ? n == 3 : n == 2) {
            try {
                UIController.showError(t, this.fragment.getActivity(), false);
            }
            catch (Exception ex) {
                throw ex;
            }
        }
        else if (n == 0) {
            final int n2 = sequence + 41;
            previousSequence = n2 % 128;
            final int n3 = n2 % 2;
        }
        else {
            // createIntent receives the hosting activity and null.
            final Intent intent = CashOutInputActivity.createIntent(fragment.getActivity(), null);
            this.fragment.startActivity(intent);
            final int n2 = previousSequence + 93;
            sequence = n2 % 128;
            final int n3 = n2 % 2;
        }
    }
}
