package com.selvetor.android.mwallet.view.splash.data_source;

import com.selvetor.android.mwallet.firebase_personlization.FirebaseConfigModel;

import java.util.HashMap;

/**
 * Receives loaded config models keyed by their remote config key.
 */
public interface FireBaseCallBackData {
    void onConfigLoaded(HashMap<String, FirebaseConfigModel> configs);
}
