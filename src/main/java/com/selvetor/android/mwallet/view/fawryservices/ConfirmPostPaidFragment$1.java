/*
 * Forwards each click to the fragment's onConfirmClick, so the confirm button's behaviour lives in
 * ConfirmPostPaidFragment.
 */
package com.selvetor.android.mwallet.view.fawryservices;

import android.view.View;

class ConfirmPostPaidFragment$1 implements View.OnClickListener {
    private static int counter = 1;
    private static int seq;
    /**
     * Set once by the constructor; every click goes to this fragment.
     */
    final ConfirmPostPaidFragment fragment;

    ConfirmPostPaidFragment$1(ConfirmPostPaidFragment confirmPostPaidFragment) {
        this.fragment = confirmPostPaidFragment;
    }

    @Override
    public void onClick(View view) {
        int i = seq + 85;
        counter = i % 128;
        if (i % 2 == 0) {
            this.fragment.onConfirmClick(view);
            int length = ((Object[]) null).length;
        } else {
            this.fragment.onConfirmClick(view);
        }
    }
}
