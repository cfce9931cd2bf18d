/*
 * Positive-button handler with the same order as its siblings: the optional callback runs first,
 * the dialog is dismissed, then the context is finished only when finishActivity is true and the
 * context is an Activity.
 */
package com.selvetor.android.mwallet.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;

class UIController$12 implements View.OnClickListener {

    // counters that steer the parity checks below
    private static int extraValue = 1;
    private static int extra = 0;
    final Runnable val$PositiveCallback;
    final Dialog val$dialog;
    final Context val$context;
    final boolean val$finishActivity;

    /**
     * The constructor argument named pass becomes finishActivity.
     */
    UIController$12(Runnable runnable, Dialog dialog_1, boolean pass, Context context_1) {
        val$PositiveCallback = runnable;
        val$dialog = dialog_1;
        val$finishActivity = pass;
        val$context = context_1;
    }

    @Override
    public void onClick(View v) {
        Runnable runnable = val$PositiveCallback;
        if (runnable != null) {
            // On the first click with a callback, extra is 0, so step is 5 and extraValue becomes
            // 5.
            int step = extra + 5;
            extraValue = step % 128;
            runnable.run();
            if (step % 2 == 0) {
                int dummyValue = 81 / 0;
            }
        }
        val$dialog.dismiss();
        if (val$finishActivity) {
            // Continuing that first click, step is 5 plus 7, which is 12, so the even path below
            // is taken.
            int step = extraValue + 7;
            extra = step % 128;
            if (step % 2 != 0) {
                boolean isActivity = val$context instanceof Activity;
                int dummyValue = 36 / 0;
                if (isActivity) {
                    ((Activity) val$context).finish();
                }
            } else {
                // A Context that is not an Activity is skipped, so finishActivity has no effect
                // for it.
                if (val$context instanceof Activity) {
                    ((Activity) val$context).finish();
                }
            }
        }
        int sum = extraValue + 115;
        extra = sum % 128;
    }
}
