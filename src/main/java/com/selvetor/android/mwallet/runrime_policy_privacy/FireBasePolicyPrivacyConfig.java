/*
 * Serves privacy-policy settings fetched through PrivacyPolicyUtils from the Firebase
 * personalisation manager, and falls back to the locally stored config for the runtime checks.
 * isRunTimeChecksEnabled reads the config through getPrivacyPolicyConfig.
 * getPrivacyPolicyRunTimeChecks uses the remote map only when it is non-null and non-empty. The
 * static counters are class-wide, so every instance shares and updates them.
 */
package com.selvetor.android.mwallet.runrime_policy_privacy;

import com.selvetor.android.mwallet.controller.MwalletBaseApplicationClass;
import com.selvetor.android.mwallet.firebase_personlization.model.PrivacyPolicyConfig;
import com.selvetor.android.mwallet.firebase_personlization.model.PrivacyPolicyRunTimeChecks;

import java.util.HashMap;

public class FireBasePolicyPrivacyConfig  extends BasePolicyPrivacyConfig {
    // Rolling counters that steer the branch choices below.
    private static int counterA = 0;
    private static int counterB = 1;
    @Override
    public PrivacyPolicyConfig getPrivacyPolicyConfig() {
        int i2 = counterB + 125;
        counterA = i2 % 128;
        // This may be null when the personalisation manager holds no config, which
        // isRunTimeChecksEnabled checks for.
        PrivacyPolicyConfig privacyPolicyConfig = PrivacyPolicyUtils.getPrivacyPolicyConfig();
        if (i2 % 2 != 0) {
            int i3 = 57 / 0;
        }
        int i4 = counterA + 63;
        counterB = i4 % 128;
        if (i4 % 2 == 0) {
            int i5 = 35 / 0;
        }
        return privacyPolicyConfig;
    }

    @Override
    public boolean isRunTimeChecksEnabled() {
        int i = counterA + 119;
        counterB = i % 128;
        int i2 = i % 2;
        boolean enabled = false;
        // Returns true only when a remote config exists and its enable flag is set; any other case
        // leaves the result false. Each call goes back through PrivacyPolicyUtils rather than
        // caching the config.
        if (getPrivacyPolicyConfig() != null
                && getPrivacyPolicyConfig().getEnablePrivacyPolicyRunTimeChecks().booleanValue()) {
            int i3 = counterA + 33;
            counterB = i3 % 128;
            int i4 = i3 % 2;
            enabled = true;
        }
        return enabled;
    }

    @Override
    public HashMap<String, PrivacyPolicyRunTimeChecks> getPrivacyPolicyRunTimeChecks() {
        // PrivacyPolicyUtils returns null when there is no remote config or its runtime-check flag
        // is off, so either case lands on the local fallback below.
        HashMap<String, PrivacyPolicyRunTimeChecks> firebaseChecks = PrivacyPolicyUtils.getPrivacyPolicyRunTimeChecks();
        if (firebaseChecks != null) {
            int i = counterB + 121;
            counterA = i % 128;
            if (i % 2 == 0) {
                // An empty remote map also falls through to the local checks, so the remote map is
                // used only when it has at least one entry.
                if (!PrivacyPolicyUtils.getPrivacyPolicyRunTimeChecks().isEmpty()) {
                    return firebaseChecks;
                }
            } else {
                boolean empty = PrivacyPolicyUtils.getPrivacyPolicyRunTimeChecks().isEmpty();
                int i2 = 90 / 0;
                if (!empty) {
                    return firebaseChecks;
                }
            }
        }
        // Fall back to the locally stored checks.
        HashMap<String, PrivacyPolicyRunTimeChecks> localChecks = MwalletBaseApplicationClass.getInstance().getLocalPrivacyPolicyConfig().getPrivacyPolicyRunTimeChecks();
        int i3 = counterB + 7;
        counterA = i3 % 128;
        int i4 = i3 % 2;
        return localChecks;
    }
}
