/*
 * Completion handler for the notification loading screen, which turns the status code into a
 * UI-thread action. Status 2 shows the error, status 0 does nothing, and any other status runs
 * MwalletHomeActivity$2$2. That runnable either updates the counter or opens the popup, depending
 * on openPopup.
 */
package com.selvetor.android.mwallet.view;

import android.os.Bundle;

import com.selvetor.android.mwallet.view.loading.LoadingScreenHandler;

class MwalletHomeActivity$2 implements LoadingScreenHandler {
    final MwalletHomeActivity activity;
    final boolean openPopup;

    MwalletHomeActivity$2(MwalletHomeActivity mwalletHomeActivity, boolean openPopup) {
        this.activity = mwalletHomeActivity;
        this.openPopup = openPopup;
    }

    @Override
    public void handleOperationCompleted(int status, Bundle bundle, Throwable th) {
        if (status == 2)
            activity.runOnUiThread(new MwalletHomeActivity$2$1(this, th));
        else if (status == 0) {
            // nothing to do for this status
        } else
            activity.runOnUiThread(new MwalletHomeActivity$2$2(this));
    }
}
