/*
 * Holds a single-shot live event for the splash config result and asks the injected repository to
 * fill it. Observers read results through the getter, and the event can be cleared with null.
 */
package com.selvetor.android.mwallet.view.splash;

import androidx.lifecycle.ViewModel;

import com.selvetor.android.mwallet.firebase_personlization.FirebaseConfigModel;
import com.selvetor.android.mwallet.utils.ApiResult;
import com.selvetor.android.mwallet.utils.SingleLiveEvent;
import com.selvetor.android.mwallet.view.splash.data_source.Repository;

import java.util.HashMap;

public class SplashViewModel extends ViewModel {

    private Repository repository;
    /**
     * The repository writes success or error results into this same instance, and one load may set
     * it more than once.
     */
    private SingleLiveEvent<ApiResult<HashMap<String, FirebaseConfigModel>>> configLiveData = new SingleLiveEvent<>();


    public SplashViewModel(Repository repository) {
        this.repository = repository;
    }

    public void loadConfig() {
        // Returns at once; results arrive later when the repository sets values on configLiveData.
        repository.fetchConfig(configLiveData);
    }

    public SingleLiveEvent<ApiResult<HashMap<String, FirebaseConfigModel>>> getConfigLiveData() {
        return configLiveData;
    }

    public void resetConfig() {
        configLiveData.setValue(null);
    }


}
