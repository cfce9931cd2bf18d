/*
 * Runnable that finishes the captured activity only when finishActivity was true at construction;
 * otherwise it does nothing.
 */
package com.selvetor.android.mwallet.view;

import android.app.Activity;

class UIController$3 implements Runnable {

    // counters that steer the parity checks below
    private static int extraValue = 1;
    private static int extra = 0;
    final boolean val$finishActivity;
    final Activity val$activity;

    /**
     * The argument named closeActivity is stored as finishActivity.
     */
    UIController$3(boolean closeActivity, Activity activity_1) {
        val$finishActivity = closeActivity;
        val$activity = activity_1;
    }

    @Override
    public void run() {
        if ( val$finishActivity ) {
            // extra is never changed in this class, so sum is 103 on every run.
            int sum = extra + 103;
            extraValue = sum % 128;
            val$activity.finish();
            int next = extra + 13;
            extraValue = next % 128;
        }
    }
}
