/*
 * Holds a single constant, PrivacyPolicyConfig; each further entry needs its own constant.
 */
package com.selvetor.android.mwallet.firebase_personlization

/**
 * The keys of the remote configuration's entries that the app reads.
 */
enum class RemoteConfigKeys {
    PrivacyPolicyConfig
}
