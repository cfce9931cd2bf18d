/*
 * Click listener for the confirmation screen's cancel button; a click finishes the whole hosting
 * activity, not just the fragment.
 */
package com.selvetor.android.mwallet.view.transactions;

import android.view.View;

class IScoreConfirmationFragment$2 implements View.OnClickListener {
    private static int counter;
    private static int sequence = 1;
    /**
     * Fragment whose activity is closed on click; set once by the constructor.
     */
    final IScoreConfirmationFragment owner;

    IScoreConfirmationFragment$2(IScoreConfirmationFragment iScoreConfirmationFragment) {
        try {
            owner = iScoreConfirmationFragment;
            return;
        } catch (Exception e) {
            throw e;
        }
    }

    @Override
    public void onClick(View v) {
        int i = counter + 21;
        sequence = i % 128;
        int i2 = i % 2;
        owner.getActivity().finish();
        i = counter + 123;
        sequence = i % 128;
        i2 = i % 2;
    }
}
