/*
 * Fetches Firebase Remote Config, turns each value that looks like a JSON object into a
 * FirebaseConfigModel, and reports each one through the callback. loadRemoteConfig drives
 * fetchConfig and handles its completion. After the callbacks it copies the configs held by
 * FirebaseRemoteMessage into Controller and saves them. If the fetch fails, a single placeholder
 * model with an empty key and status code 400 is reported instead.
 */
package com.selvetor.android.mwallet.firebase_personlization

import com.selvetor.android.mwallet.smartwallet.R
import com.selvetor.android.mwallet.controller.Controller
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.gson.Gson
import java.util.concurrent.TimeUnit

public class FirebaseRemoteConfigProvider(val callback: RemoteConfigCallback) {



    fun fetchConfig(taskListener: OnCompleteListener<Boolean>) {

        var mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
        val configSettings = FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(TimeUnit.HOURS.toSeconds(12))
                .build()
        mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings)
        // Keys without a fetched value fall back to the defaults in this XML resource.
        mFirebaseRemoteConfig.setDefaultsAsync(R.xml.firebase_default_values)

        mFirebaseRemoteConfig.fetchAndActivate()
                .addOnCompleteListener(taskListener)
    }

    fun loadRemoteConfig() {
        val mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
        fetchConfig(object : OnCompleteListener<Boolean>{
            override fun onComplete(task: Task<Boolean>) {
                // Only task success is checked; the Boolean result of fetchAndActivate is ignored.
                if (task.isSuccessful) {
                    // The key set also includes keys that exist only in the defaults.
                    for (key in mFirebaseRemoteConfig.all.keys) {
                        val json = mFirebaseRemoteConfig.getString(key)
                        // Plain values such as "true" or numbers are skipped; only text enclosed
                        // in braces is parsed.
                        if (json.startsWith("{")
                                && json.endsWith("}")) {
                            val model = Gson().fromJson(json, FirebaseConfigModel::class.java)
                            // A status code of 200 marks entries parsed from a fetch, as opposed
                            // to the 400 placeholder.
                            model?.statusCode = 200
                            callback.onConfigLoaded(key, model)
                        }
                    }
                    // This runs after every callback for the batch, so whatever the callback
                    // stored in FirebaseRemoteMessage is what gets persisted.
                    Controller.getInstance().remoteConfigs = FirebaseRemoteMessage.getOrCreateInstance().configs
                    Controller.getInstance().saveRemoteConfigs()
                } else {
                    // The empty key and the status code 400 signal a failed fetch to the callback.
                    callback.onConfigLoaded("", FirebaseConfigModel("",
                            1, 400, "", "Android",
                            -1, false, "", "", "",
                            false, 0))
                }
            }

        })


    }

    /**
     * On success this is called once per parsed key; on failure it is called once with an empty
     * key.
     */
    interface RemoteConfigCallback {
        fun onConfigLoaded(key: String, response: FirebaseConfigModel?)
    }
}
