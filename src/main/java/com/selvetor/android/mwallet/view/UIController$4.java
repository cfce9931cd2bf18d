/*
 * Dialog button handler that runs an optional Runnable and then dismisses the dialog when
 * closeDialog is true, in that order, so the Runnable runs while the dialog is still showing.
 */
package com.selvetor.android.mwallet.view;

import android.app.Dialog;
import android.view.View;

class UIController$4 implements View.OnClickListener {

    // counters that steer the parity checks below
    private static int extraValue = 1;
    private static int extra = 0;
    final UIController val$uiController;
    final Runnable val$runnable;
    final boolean val$closeDialog;
    final Dialog val$dialog;

    UIController$4(UIController uiController, Runnable runnable,
            boolean closeDialog, Dialog dialog_1) {
        val$uiController = uiController;
        val$runnable = runnable;
        val$closeDialog = closeDialog;
        val$dialog = dialog_1;
    }

    @Override
    public void onClick(View view) {
        // On the first click extraValue is 1, so sum is 52, even, and the check below is skipped.
        int sum = extraValue + 51;
        extra = sum % 128;
        Runnable runnable = val$runnable;
        if (sum % 2 != 0) {
            Object dummyVariable = null;
            dummyVariable.hashCode();
        }
        // A null Runnable is skipped without error.
        if ( runnable != null ) {
            runnable.run();
            int next = extraValue + 53;
            extra = next % 128;
        }
        // With closeDialog false the dialog stays open after the action, for example to show its
        // result.
        if ( val$closeDialog ) {
            int next = extra + 95;
            extraValue = next % 128;
            val$dialog.dismiss();
            int last = extra + 13;
            extraValue = last % 128;
        }
    }
}
