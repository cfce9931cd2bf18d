/*
 * Defines the contract for a privacy-policy source: each subclass supplies the whole policy
 * config, says whether runtime checks are on, and returns those checks keyed by string.
 */
package com.selvetor.android.mwallet.runrime_policy_privacy;

import com.selvetor.android.mwallet.firebase_personlization.model.PrivacyPolicyConfig;
import com.selvetor.android.mwallet.firebase_personlization.model.PrivacyPolicyRunTimeChecks;

import java.util.HashMap;

public abstract  class BasePolicyPrivacyConfig {
    public abstract PrivacyPolicyConfig getPrivacyPolicyConfig();
    public abstract boolean isRunTimeChecksEnabled();
    public abstract HashMap<String, PrivacyPolicyRunTimeChecks> getPrivacyPolicyRunTimeChecks();
}
