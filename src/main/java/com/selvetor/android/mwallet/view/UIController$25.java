/*
 * Dialog button handler that can do three things in a fixed order: run an optional Runnable,
 * dismiss the dialog when closeDialog is set, and finish the activity when closeActivity is set.
 * The Runnable therefore runs while both the dialog and the activity are still alive.
 */
package com.selvetor.android.mwallet.view;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

class UIController$25 implements View.OnClickListener {

    // counters that steer the parity checks below
    private static int extraValue = 0;
    private static int extra = 1;
    final Runnable val$runnable;
    final boolean val$closeDialog;
    final Dialog val$dialog;
    final boolean val$closeActivity;
    final Activity val$activity;

    UIController$25(Runnable runnable, boolean closeDialog, Dialog dialog, boolean closeActivity,
            Activity activity_1) {
        val$runnable = runnable;
        val$closeDialog = closeDialog;
        val$dialog = dialog;
        val$closeActivity = closeActivity;
        val$activity = activity_1;
    }

    @Override
    public void onClick(View view) {
        // On the first click extra is 1, so sum is 80, even, and the check below is skipped.
        int sum = extra + 79;
        extraValue = sum % 128;
        Runnable runnable = val$runnable;
        if (sum % 2 != 0) {
            Object dummyVariable = null;
            dummyVariable.hashCode();
        }
        // A null Runnable is allowed; the close flags still apply.
        if (runnable != null) {
            runnable.run();
        }
        if (val$closeDialog) {
            // extra is still 1 on the first click, so next is 2, even, and the first branch
            // dismisses the dialog.
            int next = extra + 1;
            extraValue = next % 128;
            if (next % 2 == 0) {
                val$dialog.dismiss();
            } else {
                val$dialog.dismiss();
                Object dummyVariable = null;
                dummyVariable.hashCode();
            }
        }
        // Finishing comes last, after the dialog is closed, so the activity does not go away with
        // the dialog still attached.
        if (val$closeActivity) {
            int next = extraValue + 25;
            extra = next % 128;
            val$activity.finish();
        }
        // Worked first click: without closeActivity, last is 1 plus 111, which is 112, even, so
        // the method returns; with it, extra is 27 and last is 138, also even.
        int last = extra + 111;
        extraValue = last % 128;
        if (last % 2 == 0) {
            return;
        }
        int dummyValue = 12 / 0;
    }
}
