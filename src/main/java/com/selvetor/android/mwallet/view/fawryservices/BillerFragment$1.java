/*
 * Handles a tap that opens the contact picker, but first asks the privacy-policy manager whether
 * the contact-list policy still needs acceptance. If it does, the policy is shown with a callback
 * that picks the contact once the policy is accepted.
 */
package com.selvetor.android.mwallet.view.fawryservices;

import android.view.View;

import com.selvetor.android.mwallet.runrime_policy_privacy.PrivacyPolicyRuntimeUIManger;

class BillerFragment$1
implements View.OnClickListener {
    final BillerFragment fragment;

    BillerFragment$1(BillerFragment billerFragment) {
        this.fragment = billerFragment;
    }

    @Override
    public void onClick(View view) {
        if (PrivacyPolicyRuntimeUIManger.getInstance().isPolicyAcceptanceRequired(PrivacyPolicyRuntimeUIManger.Type.contact_list)) {
            PrivacyPolicyRuntimeUIManger.getInstance().showPolicy(this.fragment.getActivity(), PrivacyPolicyRuntimeUIManger.Type.contact_list, new BillerFragment$1$1(this));
            // Returning here keeps the picker closed until the policy callback runs.
            return;
        }
        this.fragment.pickContact();
    }
}
