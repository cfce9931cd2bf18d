/*
 * Completion handler for an advanced search loading screen that holds its fragment and ignores
 * every completion status, data bundle and error it is given.
 */
package com.selvetor.android.mwallet.view.profile;

import android.os.Bundle;

import com.selvetor.android.mwallet.view.loading.LoadingScreenHandler;

class AdvancedSearchLoadingHandler implements LoadingScreenHandler {
    final AdvancedSearchFragment fragment;


    AdvancedSearchLoadingHandler(AdvancedSearchFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void handleOperationCompleted(int status, Bundle data, Throwable error) {
        // nothing to do when the operation completes
    }
}
