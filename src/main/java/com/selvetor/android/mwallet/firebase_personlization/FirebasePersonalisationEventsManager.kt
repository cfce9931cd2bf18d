/*
 * Decides whether a remote config entry applies to the current user, and hands out its privacy
 * policy part. getPrivacyPolicyConfig calls isEnabledFor, which reloads the configs held by the
 * FirebaseRemoteMessage singleton and looks up the key. The entry and the user's MSISDN then go
 * through the isModelEnabled filters: active flag, segment, platform and target list.
 */
package com.selvetor.android.mwallet.firebase_personlization

import com.selvetor.android.mwallet.controller.Controller
import com.selvetor.android.mwallet.firebase_personlization.model.PrivacyPolicyConfig

public class FirebasePersonalisationEventsManager {

    companion object {

        private var instance :FirebasePersonalisationEventsManager? = null

        @JvmStatic
        fun getInstance(): FirebasePersonalisationEventsManager {
            // The instance is created on the first call and reused afterwards.
            return when {
                instance != null -> instance!!
                else -> {
                    instance = FirebasePersonalisationEventsManager()
                    instance!!
                }
            }
        }

    }
    private fun isEnabledFor(key: String, isEnabled: Boolean): Boolean{
        FirebaseRemoteMessage.getOrCreateInstance().loadConfigs()
        // With no profile the MSISDN is empty, so the target-list check passes only when the list
        // is empty, has an empty first entry, or contains an empty string.
        val msisdn = Controller.getInstance().subscriberProfile?.subscriberInfo?.msisdn ?: ""
        val configs = FirebaseRemoteMessage.getOrCreateInstance().configs
        return if (configs!= null && configs.containsKey(key)) {
            val config = configs[key]!!
            // Passing false always yields false, whatever the config holds.
            if (isEnabled) {
                isModelEnabled(config, msisdn)
            } else false
        } else false
    }

    private fun isModelEnabled(model: FirebaseConfigModel, msisdn: String): Boolean {
        return when {
            !model.isActive -> false
            // A null segment or null platform means no restriction; a platform of "iOS" rejects,
            // while "BOTH" passes because the comparison ignores case.
            model.segment != null && model.segment != Controller.getSegment() -> false
            model.platform != null && !model.platform.equals("Android", ignoreCase = true) && !model.platform.equals("both", ignoreCase = true) -> false
            // An empty list or an empty first entry targets every MSISDN
            model.targetUsersList != null -> (model.targetUsersList!!.isEmpty() || model.targetUsersList!![0] == ""
                    || model.targetUsersList!!.contains(msisdn))
            else -> true
        }
    }


    fun getPrivacyPolicyConfig(): PrivacyPolicyConfig? {
        val configKey = RemoteConfigKeys.PrivacyPolicyConfig.name
        return if(isEnabledFor(configKey, true)){
            // The map is read again here, and the !! relies on the key that isEnabledFor just
            // found still being present.
            FirebaseRemoteMessage.getOrCreateInstance().configs[configKey]!!.privacyPolicyConfig
        }else null
    }

}
