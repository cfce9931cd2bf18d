/*
 * Opens the configured privacy-policy URL in an external viewer when a link is clicked. The
 * listener keeps the UI manager, the policy config and the context it was built with. On each
 * click it reads the URL from that config and checks it with URLUtil.isValidUrl. It fires an
 * ACTION_VIEW intent only when that check passes.
 */
package com.selvetor.android.mwallet.runrime_policy_privacy;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.URLUtil;

import com.selvetor.android.mwallet.firebase_personlization.model.PrivacyPolicyConfig;

class PrivacyPolicyLinkClickListener implements View.OnClickListener {
    // Rolling counters that steer the branch choices below.
    private static int counterB = 1;
    private static int counterA;
    final Context context;
    final PrivacyPolicyConfig privacyPolicyConfig;
    final PrivacyPolicyRuntimeUIManger privacyPolicyRuntimeUIManger;

    PrivacyPolicyLinkClickListener(PrivacyPolicyRuntimeUIManger privacyPolicyRuntimeUIManger2, PrivacyPolicyConfig privacyPolicyConfig2, Context context2) {
        this.privacyPolicyRuntimeUIManger = privacyPolicyRuntimeUIManger2;
        this.privacyPolicyConfig = privacyPolicyConfig2;
        this.context = context2;
    }

    @Override
    public void onClick(View view) {
        int i = counterB + 5;
        counterA = i % 128;
        int i2 = 0;
        if (i % 2 != 0) {
            i2 = 1;
        }
        if (i2 != 0) {
            boolean validUrl = URLUtil.isValidUrl(this.privacyPolicyConfig.getPrivacyPolicyUrl());
            int length = ((Object[]) null).length;
            if (!validUrl) {
                return;
            }
        } else if (!URLUtil.isValidUrl(this.privacyPolicyConfig.getPrivacyPolicyUrl())) {
            // An invalid URL ends the click with no intent sent and nothing shown to the user.
            return;
        }
        // The URL is read from the config again here, so the value parsed is the config's current
        // one.
        this.context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(this.privacyPolicyConfig.getPrivacyPolicyUrl())));
        // counterA + 49, taken mod 128, becomes counterB. Starting from counterB 1, counterA is 6
        // here, so counterB becomes 55.
        int i3 = counterA + 49;
        counterB = i3 % 128;
        int i4 = i3 % 2;
    }
}
