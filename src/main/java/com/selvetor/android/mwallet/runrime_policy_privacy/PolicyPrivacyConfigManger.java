/*
 * Picks which privacy-policy source the app uses: a Firebase-backed config when the application
 * reports the policy as remote, otherwise the local one. getInstance builds a new manager on each
 * call rather than reusing one. getPrivacyPolicyConfig likewise returns a new config object every
 * time.
 */
package com.selvetor.android.mwallet.runrime_policy_privacy;

import com.selvetor.android.mwallet.controller.MwalletBaseApplicationClass;

public class PolicyPrivacyConfigManger {
    // Rolling counters that steer the branch choices below.
    private static int counterA = 0;
    private static int counterB = 1;

    public static PolicyPrivacyConfigManger getInstance() {
        int i = counterA + 57;
        counterB = i % 128;
        int i2 = i % 2;
        return new PolicyPrivacyConfigManger();
    }

    public BasePolicyPrivacyConfig getPrivacyPolicyConfig() {
        int i = counterA + 71;
        counterB = i % 128;
        if (i % 2 == 0) {
            MwalletBaseApplicationClass.getInstance().isPrivacyPolicyRemote();
            ((Object) null).hashCode();
        }
        // The remote flag is read at call time, so a change to it takes effect on the next call.
        if (MwalletBaseApplicationClass.getInstance().isPrivacyPolicyRemote()) {
            return new FireBasePolicyPrivacyConfig();
        }
        LocalPolicyPrivacyConfig localPolicyPrivacyConfig = new LocalPolicyPrivacyConfig();
        int i3 = counterB + 7;
        counterA = i3 % 128;
        int i4 = i3 % 2;
        return localPolicyPrivacyConfig;
    }
}
