/*
 * Forwards clicks on the receipt's action button to the fragment's status check through its static
 * handleClick hook.
 */
package com.selvetor.android.mwallet.view.transactions;

import android.view.View;

class ReceiptClickListener implements View.OnClickListener {
    final IScoreReceiptFragment fragment;

    ReceiptClickListener(IScoreReceiptFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        IScoreReceiptFragment.handleClick(this.fragment, view);
    }
}
