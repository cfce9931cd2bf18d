/*
 * Handles a finished loading operation by its result code. Code 2 shows the error with a false
 * flag, code 0 does nothing, and any other code opens SendMoneyInputActivity from the held
 * fragment.
 */
package com.selvetor.android.mwallet.view;

import com.selvetor.android.mwallet.smartwallet.R;

import android.content.Intent;
import android.os.Bundle;

import com.selvetor.android.mwallet.view.loading.LoadingScreenHandler;
import com.selvetor.android.mwallet.view.transactions.SendMoneyInputActivity;

class MainMenuFragment$13 implements LoadingScreenHandler {
    // Rolling counters; their parity picks the branch taken
    private static int previousSequence;
    private static int sequence = 1;
    final MainMenuFragment fragment;
    
    MainMenuFragment$13(final MainMenuFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void handleOperationCompleted(final int n, final Bundle bundle, final Throwable t) {
        // This counter step does not decide the branch; only the result code n does.
        final int n2 = previousSequence + 29;
        sequence = n2 % 128;
        final int n1 = n2 % 2;
        if (n == 2) {
            // The flag is fixed at false here rather than picked from counter parity. The error t
            // is shown as given.
            UIController.showError(t, fragment.getActivity(), false);
            final int n3 = sequence + 91;
            previousSequence = n3 % 128;
            final int n4 = n3 % 2;
        }
        else if (n != 0) {
            // Any other code starts the send-money input with resources R.string.brand_title and R.string.send_money_input_title_line_two,
            // and 0 and null for the remaining arguments.
            final Intent intent = SendMoneyInputActivity.createIntent(fragment.getString(R.string.brand_title), fragment.getString(R.string.send_money_input_title_line_two), 0, fragment.getActivity(), null);
            // The activity is started from the held fragment, so it opens on top of that
            // fragment's activity.
            this.fragment.startActivity(intent);
        }
    }
}
