/*
 * Serves privacy-policy settings from the local config held by the application object and ignores
 * any remote source. Each method reads
 * MwalletBaseApplicationClass.getInstance().getLocalPrivacyPolicyConfig() afresh, so a replaced
 * local config is picked up on the next call. isRunTimeChecksEnabled goes through
 * getPrivacyPolicyConfig. The static counters are class-wide and shared by every instance.
 */
package com.selvetor.android.mwallet.runrime_policy_privacy;

import com.selvetor.android.mwallet.controller.MwalletBaseApplicationClass;
import com.selvetor.android.mwallet.firebase_personlization.model.PrivacyPolicyConfig;
import com.selvetor.android.mwallet.firebase_personlization.model.PrivacyPolicyRunTimeChecks;

import java.util.HashMap;

public class LocalPolicyPrivacyConfig extends BasePolicyPrivacyConfig {
    // Rolling counters that steer the branch choices below.
    private static int counterA = 0;
    private static int counterB = 1;

    @Override
    public PrivacyPolicyConfig getPrivacyPolicyConfig() {
        // With counterB at its starting value of 1, counterA becomes 100 here and 116 below.
        // Neither value changes the config that is returned.
        int i3 = counterB + 99;
        counterA = i3 % 128;
        int i4 = i3 % 2;
        PrivacyPolicyConfig privacyPolicyConfig = MwalletBaseApplicationClass.getInstance().getLocalPrivacyPolicyConfig();
        int i5 = counterB + 115;
        counterA = i5 % 128;
        int i6 = i5 % 2;
        return privacyPolicyConfig;
    }

    @Override
    public boolean isRunTimeChecksEnabled() {
        boolean enablePrivacyPolicyRunTimeChecks;
        int i2 = counterA + 103;
        counterB = i2 % 128;
        int i3 = 0;
        if (i2 % 2 != 0) {
            i3 = 1;
        }
        if (i3 != 0) {
            // The enable flag comes straight from the local config and is unboxed into the
            // primitive boolean that the method returns.
            enablePrivacyPolicyRunTimeChecks = getPrivacyPolicyConfig().getEnablePrivacyPolicyRunTimeChecks();
        } else {
            enablePrivacyPolicyRunTimeChecks = getPrivacyPolicyConfig().getEnablePrivacyPolicyRunTimeChecks();
            int i4 = 23 / 0;
        }
        return enablePrivacyPolicyRunTimeChecks;
    }

    @Override
    public HashMap<String, PrivacyPolicyRunTimeChecks> getPrivacyPolicyRunTimeChecks() {
        HashMap<String, PrivacyPolicyRunTimeChecks> privacyPolicyRunTimeChecks;
        // counterB + 39, taken mod 128, becomes the new counterA. With counterB at 1 this gives
        // 40, which is even.
        int i2 = counterB + 39;
        counterA = i2 % 128;
        if (i2 % 2 != 0) {
            privacyPolicyRunTimeChecks = MwalletBaseApplicationClass.getInstance().getLocalPrivacyPolicyConfig().getPrivacyPolicyRunTimeChecks();
            ((Object) null).hashCode();
        } else {
            privacyPolicyRunTimeChecks = MwalletBaseApplicationClass.getInstance().getLocalPrivacyPolicyConfig().getPrivacyPolicyRunTimeChecks();
        }
        return privacyPolicyRunTimeChecks;
    }
}
