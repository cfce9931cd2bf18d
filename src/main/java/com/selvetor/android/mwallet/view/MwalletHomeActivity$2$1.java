/*
 * Runnable posted to the UI thread when notification loading reports failure: it shows the stored
 * Throwable as an error over the home activity.
 */
package com.selvetor.android.mwallet.view;

class MwalletHomeActivity$2$1 implements Runnable {
    final MwalletHomeActivity$2 outer;
    final Throwable error;

    MwalletHomeActivity$2$1(MwalletHomeActivity$2 mwalletHomeActivity$2, Throwable th) {
        this.outer = mwalletHomeActivity$2;
        this.error = th;
    }

    @Override
    public void run() {
        UIController.showError(error, outer.activity, false);
    }
}
