/*
 * Positive-button handler that runs the optional Runnable, dismisses the dialog, and finishes the
 * context when finishActivity is set and the context is an Activity.
 */
package com.selvetor.android.mwallet.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;

class UIController$8 implements View.OnClickListener {

    // counters that steer the parity checks below
    private static int extraValue = 1;
    private static int extra = 0;
    /**
     * The fields are not final and there is no constructor, so whoever creates the listener must
     * set them before a click; dialog is dismissed on every click.
     */
    Context val$context;
    boolean val$finishActivity;
    Runnable val$runnable;
    Dialog val$dialog;

    @Override
    public void onClick(View v) {

        // extra is only read here, so sum is 67 on every click.
        int sum = extra + 67;
        extraValue = sum % 128;
        Runnable runnable = val$runnable;
        if (runnable != null) {
            int next = extra + 85;
            extraValue = next % 128;
            runnable.run();
        }
        val$dialog.dismiss();
        if( val$finishActivity) {
            if ( val$context instanceof Activity ) {
                ((Activity)val$context).finish();
                int last = extra + 101;
                extraValue = last % 128;
            }
        }
    }
}
