/*
 * Exit-button handler that dismisses the captured dialog and then passes the captured activity to
 * ExitApplicationActivity.launch, so the exit flow starts with the dialog already closed.
 */
package com.selvetor.android.mwallet.view;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

/**
 * Closes the dialog first, then leaves the app from the activity.
 */
class UIController$13 implements View.OnClickListener {

    // counters that steer the parity checks below
    private static int extraValue = 1;
    private static int extra = 0;
    final UIController val$uiController;
    final Dialog val$dialog;
    final Activity val$activity;

    UIController$13(UIController uiController, Dialog dialog, Activity activity_1) {
        val$uiController = uiController;
        val$dialog = dialog;
        val$activity = activity_1;
    }

    @Override
    public void onClick(View v) {
        // On the first click extra is 0, so sum is 33 and extraValue becomes 33, an odd value.
        int sum = extra + 33;
        extraValue = sum % 128;
        if (sum % 2 == 0) {
            val$dialog.dismiss();
            ExitApplicationActivity.launch(val$activity);
            Object dummyVariable = null;
            dummyVariable.hashCode();
        } else {
            // Dismissal comes before launch, so the dialog is gone before the exit activity is
            // started from this activity.
            val$dialog.dismiss();
            ExitApplicationActivity.launch(val$activity);
        }
    }
}
