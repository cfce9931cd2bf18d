/*
 * On tap, starts QR scanning on the hosting SuperActivity and passes 999 times the stored
 * requestCode, so a requestCode of 2 sends 1998. No privacy-policy check runs first.
 */
package com.selvetor.android.mwallet.view.fawryservices;

import android.view.View;

import com.selvetor.android.mwallet.view.SuperActivity;

class BillerFragment$4
implements View.OnClickListener {
    final BillerFragment fragment;
    final int requestCode;

    BillerFragment$4(BillerFragment billerFragment, int requestCode) {
        this.fragment = billerFragment;
        this.requestCode = requestCode;
    }

    @Override
    public void onClick(View view) {
        ((SuperActivity)this.fragment.getActivity()).startQRScanning(999 * this.requestCode);
    }
}
