/*
 * Handles a tap that starts QR scanning, but first asks the privacy-policy manager whether the
 * camera policy still needs acceptance. If it does, the policy is shown with a callback that
 * starts scanning later.
 */
package com.selvetor.android.mwallet.view.fawryservices;

import android.view.View;

import com.selvetor.android.mwallet.runrime_policy_privacy.PrivacyPolicyRuntimeUIManger;
import com.selvetor.android.mwallet.view.SuperActivity;

class BillerFragment$3
implements View.OnClickListener {
    final BillerFragment fragment;

    BillerFragment$3(BillerFragment billerFragment) {
        this.fragment = billerFragment;
    }

    @Override
    public void onClick(View view) {
        // Without this check, scanning could open the camera before the policy is accepted.
        if (PrivacyPolicyRuntimeUIManger.getInstance().isPolicyAcceptanceRequired(PrivacyPolicyRuntimeUIManger.Type.camera)) {
            PrivacyPolicyRuntimeUIManger.getInstance().showPolicy(this.fragment.getActivity(), PrivacyPolicyRuntimeUIManger.Type.camera, new BillerFragment$3$1(this));
            return;
        }
        ((SuperActivity)this.fragment.getActivity()).startQRScanning();
    }
}
