/*
 * Runs after the camera privacy policy has been accepted and starts QR scanning on the hosting
 * activity, which must be a SuperActivity or the cast throws.
 */
package com.selvetor.android.mwallet.view.fawryservices;

import com.selvetor.android.mwallet.view.SuperActivity;

class BillerFragment$3$1
implements Runnable {
    final BillerFragment$3 listener;

    BillerFragment$3$1(BillerFragment$3 listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        ((SuperActivity)this.listener.fragment.getActivity()).startQRScanning();
    }
}
