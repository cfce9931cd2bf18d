/*
 * Fetches Firebase Remote Config, parses each JSON-object value into a FirebaseConfigModel, and
 * stores it in the shared FirebaseRemoteMessage config map. It then hands that map to Controller
 * to save and reports the result through the caller's live event. Two paths can post to that
 * event: a data callback that posts configs when the shared map already has entries, and a
 * completion listener that posts after a fetch. One call may therefore deliver more than one
 * success.
 */
package com.selvetor.android.mwallet.view.splash.data_source;

import com.selvetor.android.mwallet.controller.Controller;
import com.selvetor.android.mwallet.firebase_personlization.FirebaseConfigModel;
import com.selvetor.android.mwallet.firebase_personlization.FirebaseRemoteMessage;
import com.selvetor.android.mwallet.utils.ApiResult;
import com.selvetor.android.mwallet.utils.SingleLiveEvent;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Iterator;

public class SplashRepository  implements Repository {


    @Override
    public void fetchConfig(SingleLiveEvent<ApiResult<HashMap<String, FirebaseConfigModel>>> liveData) {
        FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        OnCompleteListener completeListener = (Task task) -> {
            if (task.isSuccessful()) {
                // Walks every key Remote Config returns; values that are not brace-wrapped JSON
                // objects are skipped and never reach the map.
                Iterator<String> iterator = remoteConfig.getAll().keySet().iterator();
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    String value = remoteConfig.getString(key);
                    // only JSON object values are parsed into config models
                    if (value.startsWith("{") && value.endsWith("}")) {
                        FirebaseConfigModel configModel = new Gson().fromJson(value, FirebaseConfigModel.class);
                        // A null model gets no status code but is still put in the map under its
                        // key, replacing any earlier entry.
                        if (configModel != null) {
                            configModel.setStatusCode(Integer.valueOf(200));
                        }
                        FirebaseRemoteMessage.getOrCreateInstance().getConfigs().put(key, configModel);
                    }
                }
                // The map is saved through the controller before the success is posted, so saved
                // state is in place when observers react.
                Controller.getInstance().setRemoteConfigs(FirebaseRemoteMessage.getOrCreateInstance().getConfigs());
                Controller.getInstance().saveRemoteConfigs();
                liveData.setValue(ApiResult.success(FirebaseRemoteMessage.getOrCreateInstance().getConfigs()));
            } else {
                // A failed task with no exception posts nothing, so observers see no error for
                // that attempt.
                if (task.getException() == null) {
                    return;
                }
                liveData.setValue(ApiResult.error(task.getException()));
            }


        };
        FirebaseRemoteMessage.getOrCreateInstance().loadConfigsWithCallback(completeListener, new FireBaseCallBackData() {
            @Override
            public void onConfigLoaded(HashMap<String, FirebaseConfigModel> configs) {
                // The guard checks the shared map, but the value posted is the configs argument
                // from the callback.
                if (!FirebaseRemoteMessage.getOrCreateInstance().getConfigs().isEmpty()) {
                    liveData.setValue(ApiResult.success(configs));

                }
            }
        });
    }
}
