package com.selvetor.android.mwallet.view;

import android.app.Activity;

/**
 * Runnable that hands the stored exception and activity to UIController.showError,
 * with a boolean third argument that depends on the counters.
 */
class UIController$1 implements Runnable {

    // counters that steer the parity checks below
    private static int extraValue = 0;
    private static int extra = 1;
    final UIController controller;
    final Exception e;
    final Activity activity;

    UIController$1(UIController uiController, Exception exception,
            Activity actvy) {
        controller = uiController;
        e = exception;
        activity = actvy;
    }

    @Override
    public void run() {
        int sum = extraValue + 7;
        extra = sum % 128;
        // An even extraValue + 7 passes false and an odd one passes true. Starting from 0 the sum
        // is 7, so the first run passes true.
        if (sum % 2 == 0) {
            UIController.showError(e, activity, false);
        } else {
            UIController.showError(e, activity, true);
        }
        int next = extra + 75;
        extraValue = next % 128;
        if (next % 2 == 0) {
            return;
        }
        Object dummyVariable = null;
        dummyVariable.hashCode();
    }
}
