/*
 * Reads the privacy-policy config and its runtime checks from the Firebase personalisation
 * manager's singleton. getPrivacyPolicyConfig passes the manager's config through, or returns null
 * when there is none. getPrivacyPolicyRunTimeChecks returns null unless a config exists and its
 * runtime-check flag is on; otherwise it returns the config's map. Both methods look the config up
 * again on each access instead of keeping a local reference.
 */
package com.selvetor.android.mwallet.runrime_policy_privacy;

import com.selvetor.android.mwallet.firebase_personlization.FirebasePersonalisationEventsManager;
import com.selvetor.android.mwallet.firebase_personlization.model.PrivacyPolicyConfig;
import com.selvetor.android.mwallet.firebase_personlization.model.PrivacyPolicyRunTimeChecks;

import java.util.HashMap;

public class PrivacyPolicyUtils {
    // Rolling counters that steer the branch choices below.
    private static int counterA = 0;
    private static int counterB = 1;

    public static PrivacyPolicyConfig getPrivacyPolicyConfig() {
        // The null check and the return are two separate calls to the manager, so the value
        // returned is whatever the manager holds at the second call.
        if (FirebasePersonalisationEventsManager.getInstance().getPrivacyPolicyConfig() != null) {
            int i = counterA + 31;
            counterB = i % 128;
            int i2 = i % 2;
            return FirebasePersonalisationEventsManager.getInstance().getPrivacyPolicyConfig();
        }
        int i3 = counterB + 39;
        counterA = i3 % 128;
        int i4 = i3 % 2;
        return null;
    }

    public static HashMap<String, PrivacyPolicyRunTimeChecks> getPrivacyPolicyRunTimeChecks() {
        int i2 = counterA + 117;
        counterB = i2 % 128;
        int i3 = i2 % 2;
        // No config means no checks. This null return is what sends FireBasePolicyPrivacyConfig to
        // its local fallback.
        if (FirebasePersonalisationEventsManager.getInstance().getPrivacyPolicyConfig() == null) {
            return null;
        }
        int i4 = counterB + 37;
        counterA = i4 % 128;
        if (i4 % 2 != 0) {
            boolean enabled = FirebasePersonalisationEventsManager.getInstance().getPrivacyPolicyConfig().getEnablePrivacyPolicyRunTimeChecks();
            ((Object) null).hashCode();
            if (!enabled) {
                return null;
            }
        } else if (!FirebasePersonalisationEventsManager.getInstance().getPrivacyPolicyConfig().getEnablePrivacyPolicyRunTimeChecks()) {
            return null;
        }
        int i5 = counterA + 79;
        counterB = i5 % 128;
        // The map is returned as the config holds it. It may be empty, which
        // FireBasePolicyPrivacyConfig treats the same as null.
        HashMap<String, PrivacyPolicyRunTimeChecks> hashMap = FirebasePersonalisationEventsManager.getInstance().getPrivacyPolicyConfig().getPrivacyPolicyRunTimeChecks();
        if (i5 % 2 == 0) {
            int i6 = 95 / 0;
        }
        int i7 = counterA + 61;
        counterB = i7 % 128;
        if (i7 % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return hashMap;
    }
}
