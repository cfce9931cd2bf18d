/*
 * Runnable run on a loader's thread: it asks the proxy for the insurance feature with an empty
 * type and acts only when the reply is null or empty.
 */
package com.selvetor.android.mwallet.view;

import com.selvetor.android.mwallet.controller.Controller;

/**
 * Loader of the life insurance item: asks the server for the insurance feature (any type); when
 * the server offers none, $36$1 tells the user on the main thread that the service is not
 * available. Its completion handler is $37.
 */
class MainMenuFragment$36 implements Runnable {
    final MainMenuFragment val$RemoteActionCompatParcelizer;

    MainMenuFragment$36(MainMenuFragment fragment) {
        this.val$RemoteActionCompatParcelizer = fragment;
    }

    @Override
    public void run() {
        String feature = Controller.getInstance().getProxy()
                .getInsuranceFeatureType("");
        // A null and an empty reply are handled alike; any other reply does nothing here.
        if (feature == null || feature.isEmpty()) {
            // Posted to the UI thread because this runs on the loader's thread, where the message
            // cannot be shown.
            val$RemoteActionCompatParcelizer.getActivity().runOnUiThread(new MainMenuFragment$36$1(this));
        }
    }
}
