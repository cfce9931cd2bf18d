/*
 * Serializable holder of two nullable description strings, null unless passed to the constructor
 * or set later.
 */
package com.selvetor.android.mwallet.firebase_personlization.model

import java.io.Serializable

class PrivacyPolicyRunTimeChecks (
    var description_ar: String? = null,

    var description_en: String? = null) : Serializable{

    companion object {
        private const val serialVersionUID = -46783596325854769L
    }
}
