/*
 * Positive-button handler: it runs the optional callback, dismisses the dialog, then finishes the
 * context when finishActivity is set and the context is an Activity.
 */
package com.selvetor.android.mwallet.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;

class UIController$7 implements View.OnClickListener {

    // counters that steer the parity checks below
    private static int extraValue = 1;
    private static int extra = 0;
    final Runnable val$PositiveCallback;
    final Dialog val$dialog;
    final boolean val$finishActivity;
    final Context val$context;

    UIController$7(Runnable runnable, Dialog dialog_1, boolean pass, Context context_1) {
        val$PositiveCallback = runnable;
        val$dialog = dialog_1;
        val$finishActivity = pass;
        val$context = context_1;
    }

    @Override
    public void onClick(View v) {
        // On the first click extraValue is 1, so sum is 28 and extra becomes 28.
        int sum = extraValue + 27;
        extra = sum % 128;
        Runnable runnable = val$PositiveCallback;
        if ( runnable != null ) {
            // extraValue is still 1, so step is 30, even, and the first branch just runs the
            // callback.
            int step = extraValue + 29;
            extra = step % 128;
            if ( step % 2 == 0 ) {
                runnable.run();
            } else {
                runnable.run();
                Object dummyVariable = null;
                dummyVariable.hashCode();
            }
            int next = extraValue + 45;
            extra = next % 128;
        }
        val$dialog.dismiss();
        if ( val$finishActivity ) {
            // The instanceof check keeps finish from being called on a non-Activity context.
            if (val$context instanceof Activity) {
                 ((Activity)val$context).finish();
            }
        }
        // With extraValue at 1, last is 4, even, so the method returns here.
        int last = extraValue + 3;
        extra = last % 128;
        if ( last % 2 == 0 ) {
            return;
        }
        int dummyValue = 34 / 0;
    }
}
