/*
 * Keeps one shared holder of remote config models keyed by provider name, and decides whether to
 * fetch them again or reuse the map held by Controller. loadConfigs and loadConfigsWithCallback
 * both check needsRefresh first. When it returns true, or when any step throws, they build a new
 * FirebaseRemoteConfigProvider with this object as its callback. Results come back through
 * onConfigLoaded, which adds each non-null model to configs. Otherwise configs is replaced by
 * Controller's map.
 */
package com.selvetor.android.mwallet.firebase_personlization

import com.selvetor.android.mwallet.controller.Controller
import com.selvetor.android.mwallet.controller.MwalletBaseApplicationClass
import com.selvetor.android.mwallet.utils.MyFawryUtils
import com.selvetor.android.mwallet.view.splash.data_source.FireBaseCallBackData
import com.google.android.gms.tasks.OnCompleteListener

import java.util.Calendar
import java.util.HashMap

import kotlin.jvm.JvmStatic

class FirebaseRemoteMessage : FirebaseRemoteConfigProvider.RemoteConfigCallback {

    var defaultFlag = false
    var configs: HashMap<String, FirebaseConfigModel> = HashMap()
        private set

    companion object {
        /**
         * Set only by getOrCreateInstance, on its first call, and reused on every later call.
         */
        private var instance: FirebaseRemoteMessage? = null

        @JvmStatic
        fun getOrCreateInstance(): FirebaseRemoteMessage {
            if (instance != null) return instance!!
            instance = FirebaseRemoteMessage()
            return instance!!
        }
    }

    fun loadConfigs() {
        try {
            if (needsRefresh()) {
                FirebaseRemoteConfigProvider(this).loadRemoteConfig()
            } else {
                configs = Controller.getInstance().remoteConfigs
            }
        } catch (e: Throwable) {
            // Any Throwable falls back to a fresh remote load, including one raised while
            // needsRefresh reads Controller.
            FirebaseRemoteConfigProvider(this).loadRemoteConfig()
        }
    }

    fun loadConfigsWithCallback(
        listener: OnCompleteListener<Boolean>,
        data: FireBaseCallBackData
    ): HashMap<String, FirebaseConfigModel> {
        try {
            if (needsRefresh()) {
                FirebaseRemoteConfigProvider(this).fetchConfig(listener)
            } else {
                configs = Controller.getInstance().remoteConfigs
            }
        } catch (e: Throwable) {
            FirebaseRemoteConfigProvider(this).fetchConfig(listener)
        }
        // Runs after either branch and passes configs as they stand at this moment.
        data.onConfigLoaded(configs)
        return configs
    }

    // Configs are fetched again when missing, empty, or older than the application's refresh interval.
    fun needsRefresh(): Boolean {
        if (Controller.getInstance()
                .remoteConfigs == null
        ) {
            return true
        }
        if (Controller.getInstance()
                .remoteConfigs != null &&
            Controller.getInstance()
                .remoteConfigs.isEmpty()
        ) {
            return true
        }
        // The odd-named helper gets the saved date and the current time, and its result is
        // compared against the refresh hours.
        return MyFawryUtils.RemoteActionCompatParcelizer(
            Controller.getInstance().getRemoteConfigsSavedDate(),
            Calendar.getInstance().time
        ) >= MwalletBaseApplicationClass.getInstance()
            .getRemoteConfigRefreshHours()
    }

    override fun onConfigLoaded(
        remoteConfigProviderName: String,
        config: FirebaseConfigModel?
    ) {
        if (config != null) {
            // A later model under the same provider name replaces the earlier one. A null model
            // leaves the existing entry as it is.
            configs[remoteConfigProviderName] = config
        }
    }
}
