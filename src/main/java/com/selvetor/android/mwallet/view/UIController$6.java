/*
 * Positive-button handler: it runs the optional callback, dismisses the dialog, and when
 * finishActivity is set finishes the context if it is an Activity. Only finishing depends on the
 * flag; dismissal happens on every click that gets past the callback.
 */
package com.selvetor.android.mwallet.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;

class UIController$6 implements View.OnClickListener {

    // counters that steer the parity checks below
    private static int extraValue = 1;
    private static int extra = 0;
    final Runnable val$PositiveCallback;
    final Dialog val$dialog;
    final boolean val$finishActivity;
    final Context val$context;

    /**
     * The argument named pass is stored as finishActivity.
     */
    UIController$6(Runnable runnable, Dialog dialog_1, boolean pass, Context context_1) {
        val$PositiveCallback = runnable;
        val$dialog = dialog_1;
        val$finishActivity = pass;
        val$context = context_1;
    }

    @Override
    public void onClick(View v) {
        // On the first click extraValue is 1, so sum is 70, even, and the check below is skipped.
        int sum = extraValue + 69;
        extra = sum % 128;
        Runnable runnable = val$PositiveCallback;
        if ( sum % 2 != 0 ) {
            Object dummyVariable = null;
            dummyVariable.hashCode();
        }
        if ( runnable != null ) {
            runnable.run();
        }
        val$dialog.dismiss();

        if ( val$finishActivity ) {
            // Continuing the first click, extra is 70, so next is 71, odd, and the else branch
            // does the Activity check.
            int next = extra + 1;
            extraValue = next % 128;
            if ( next % 2 == 0 ) {
                boolean isActivity = val$context instanceof Activity;
                Object dummyVariable = null;
                dummyVariable.hashCode();
                if ( isActivity ) {
                    ((Activity)val$context).finish();
                }
            } else {
                // A Context that is not an Activity is left as it is.
                if ( val$context instanceof Activity ) {
                    ((Activity)val$context).finish();
                }
            }
        }
    }
}
