/*
 * Sends a click to the hosting SuperActivity's handleHomeButton, passing the clicked view along.
 */
package com.selvetor.android.mwallet.view.fawryservices;

import android.view.View;

import com.selvetor.android.mwallet.view.SuperActivity;

class ConfirmPostPaidFragment$3 implements View.OnClickListener {
    private static int counter;
    private static int seq = 1;
    final ConfirmPostPaidFragment fragment;

    ConfirmPostPaidFragment$3(ConfirmPostPaidFragment confirmPostPaidFragment) {
        this.fragment = confirmPostPaidFragment;
    }

    /**
     * The cast needs the fragment to be attached to a SuperActivity; another host type throws
     * ClassCastException, and a detached fragment gives null.
     */
    @Override
    public void onClick(View view) {
        int i = seq + 67;
        counter = i % 128;
        if (i % 2 != 0) {
            ((SuperActivity) this.fragment.getActivity()).handleHomeButton(view);
            int length = ((Object[]) null).length;
        } else {
            ((SuperActivity) this.fragment.getActivity()).handleHomeButton(view);
        }
        int i2 = seq + 103;
        counter = i2 % 128;
        if (i2 % 2 != 0) {
            int i3 = 53 / 0;
        }
    }
}
