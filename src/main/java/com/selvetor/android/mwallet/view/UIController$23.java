package com.selvetor.android.mwallet.view;

import android.app.Activity;

/**
 * Wraps a call to UIController.showNetworkError with the captured activity, so
 * it can be handed to anything that takes a Runnable.
 */
class UIController$23 implements Runnable {

    // counters that steer the parity checks below
    private static int extraValue = 0;
    private static int extra = 1;
    final Activity val$activity;

    UIController$23(Activity activity_1) {
        val$activity = activity_1;
    }

    @Override
    public void run() {
        int sum = extra + 69;
        extraValue = sum % 128;
        if (sum % 2 != 0) {
            UIController.showNetworkError(val$activity);
            int dummyValue = 87 / 0;
        } else {
            UIController.showNetworkError(val$activity);
        }
    }
}
