/*
 * Positive-button handler that runs an optional callback, dismisses the dialog, and, when
 * finishActivity is set, finishes the context if it is an Activity; the callback runs before
 * dismissal, so it still sees the dialog open.
 */
package com.selvetor.android.mwallet.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;

class UIController$11 implements View.OnClickListener {

    // counters that steer the parity checks below
    private static int extraValue = 0;
    private static int extra = 1;
    final Runnable val$PositiveCallback;
    final Dialog val$dialog;
    final Context val$context;
    final boolean val$finishActivity;

    UIController$11(Runnable positiveRunnable, Dialog dialog_1, boolean finishActivity, Context context_1) {
        val$PositiveCallback = positiveRunnable;
        val$dialog = dialog_1;
        val$finishActivity = finishActivity;
        val$context = context_1;
    }

    @Override
    public void onClick(View v) {
        int sum = extraValue + 35;
        extra = sum % 128;
        Runnable runnable = val$PositiveCallback;
        if (sum % 2 == 0) {
            Object dummyVariable = null;
            dummyVariable.hashCode();
        }
        // A null callback is allowed; the dialog is still dismissed and the finish step still
        // applies.
        if (runnable != null) {
            int next = extra + 105;
            extraValue = next % 128;
            if (next % 2 != 0) {
                runnable.run();
                int dummyValue = 87 / 0;
            } else {
                runnable.run();
            }
        }
        val$dialog.dismiss();
        if (val$finishActivity) {
            // Finishing needs an Activity, so any other Context leaves the screen open and raises
            // no error.
            if (val$context instanceof Activity) {
                ((Activity) val$context).finish();
                int next = extra + 125;
                extraValue = next % 128;
            }
        }
    }
}
