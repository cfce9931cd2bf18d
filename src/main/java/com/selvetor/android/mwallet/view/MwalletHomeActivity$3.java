/*
 * Starts notification loading on activity without opening the popup; activity must be assigned
 * before run.
 */
package com.selvetor.android.mwallet.view;

class MwalletHomeActivity$3 implements Runnable {
    MwalletHomeActivity activity;

    MwalletHomeActivity$3() {
    }

    @Override
    public void run() {
        activity.runLoadingScreen(false);
    }
}
