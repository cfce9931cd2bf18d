/*
 * Serializable holder of privacy policy settings; each Boolean flag defaults to false but is
 * nullable, so a null assigned later or restored from a serialized form must be handled by
 * readers.
 */
package com.selvetor.android.mwallet.firebase_personlization.model

import java.io.Serializable
import java.util.HashMap

class PrivacyPolicyConfig: Serializable{

    var privacyPolicyUrl: String? = null

    var showPrivacyPolicyBeforeLoginScreen: Boolean? = false

    var enablePrivacyPolicyRunTimeChecks: Boolean? = false

    var autoCheck: Boolean? = false

    var enablePrivacyPolicyRunTimeChecksBeforeLogin: Boolean? = false

    var enablePrivacyPolicyRunTimeChecksAfterLogin: Boolean? = false

    var enableSignUpPrivacyPolicyRunTimeChecksBeforeLogin: Boolean? = false

    var enableSignUpPrivacyPolicyRunTimeChecksAfterLogin: Boolean? = false

    /**
     * Maps String keys to run-time check entries and stays null until assigned.
     */
    var privacyPolicyRunTimeChecks: HashMap<String ,PrivacyPolicyRunTimeChecks>? = null

    companion object {
        private const val serialVersionUID = -467835326664854769L
    }

}
