package com.selvetor.android.mwallet.view.splash.data_source;

import com.selvetor.android.mwallet.firebase_personlization.FirebaseConfigModel;
import com.selvetor.android.mwallet.utils.ApiResult;
import com.selvetor.android.mwallet.utils.SingleLiveEvent;

import java.util.HashMap;

/**
 * Loads configs by writing success or error results into the given live event instead of returning
 * them, so callers observe the outcome.
 */
public interface Repository {
    void fetchConfig(SingleLiveEvent<ApiResult<HashMap<String, FirebaseConfigModel>>> configLiveData);
}
