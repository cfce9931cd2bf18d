/*
 * Dialog button handler with the same order as its siblings: the optional Runnable runs first,
 * then the dialog is dismissed if closeDialog is set.
 */
package com.selvetor.android.mwallet.view;

import android.app.Dialog;
import android.view.View;

class UIController$5 implements View.OnClickListener {

    // counters that steer the parity checks below
    private static int extraValue = 1;
    private static int extra = 0;
    final UIController val$uiController;
    final Runnable val$runnable;
    final boolean val$closeDialog;
    final Dialog val$dialog;

    UIController$5(UIController uiController, Runnable runnable,
            boolean closeDialog, Dialog dialog_1) {
        val$uiController = uiController;
        val$runnable = runnable;
        val$closeDialog = closeDialog;
        val$dialog = dialog_1;
    }

    @Override
    public void onClick(View view) {
        // A null Runnable is skipped; dismissal still follows the flag.
        if (!(val$runnable == null)) {
            val$runnable.run();
            int sum = extra + 113;
            extraValue = sum % 128;
        }
        if ( val$closeDialog ) {
            // extra stays 0 in this class, so next is always 25, odd, and the first branch
            // dismisses.
            int next = extra + 25;
            extraValue = next % 128;
            if ( next % 2 != 0 ) {
                val$dialog.dismiss();
            } else {
                val$dialog.dismiss();
                Object dummyVariable = null;
                dummyVariable.hashCode();
            }
        }
    }
}
