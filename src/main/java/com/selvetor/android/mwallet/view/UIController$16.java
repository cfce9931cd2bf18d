/*
 * Button handler that dismisses the dialog and, when finishActivity is true, finishes the captured
 * activity; with the flag false the screen underneath stays open.
 */
package com.selvetor.android.mwallet.view;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

class UIController$16 implements View.OnClickListener {

    // counters that steer the parity checks below
    private static int extraValue = 0;
    private static int extra = 1;
    final UIController val$uiController;
    final Dialog val$dialog;
    final boolean val$finishActivity;
    final Activity val$activity;

    UIController$16(UIController uiController, Dialog dialog, boolean finishActivity,
            Activity activity_1) {
        val$uiController = uiController;
        val$dialog = dialog;
        val$finishActivity = finishActivity;
        val$activity = activity_1;
    }

    @Override
    public void onClick(View v) {
        val$dialog.dismiss();
        if (val$finishActivity) {
            // On the first finishing click extra is 1, so sum is 32 and extraValue becomes 32;
            // then next is 32 plus 39, which is 71, and extra becomes 71.
            int sum = extra + 31;
            extraValue = sum % 128;
            val$activity.finish();
            int next = extraValue + 39;
            extra = next % 128;
        }
    }
}
