/*
 * Dialog button handler that runs an optional Runnable and then dismisses the dialog only when
 * closeDialog is set, so a button can act without closing its dialog.
 */
package com.selvetor.android.mwallet.view;

import android.app.Dialog;
import android.view.View;

class UIController$26 implements View.OnClickListener {

    // counters that steer the parity checks below
    private static int extraValue = 0;
    private static int extra = 1;
    final Runnable val$runnable;
    final boolean val$closeDialog;
    final Dialog val$dialog;

    UIController$26(Runnable runnable, boolean closeDialog, Dialog dialog) {
        val$runnable = runnable;
        val$closeDialog = closeDialog;
        val$dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // On the first click extra is 1, so sum is 60, even, and the next check is skipped.
        int sum = extra + 59;
        extraValue = sum % 128;
        Runnable runnable = val$runnable;
        if (sum % 2 != 0) {
            int dummyValue = 94 / 0;
        }
        // A null Runnable is skipped; dismissal still depends only on closeDialog.
        if (runnable != null) {
            runnable.run();
            int next = extra + 53;
            extraValue = next % 128;
        }

        if (val$closeDialog) {
            val$dialog.dismiss();
        }
    }
}
