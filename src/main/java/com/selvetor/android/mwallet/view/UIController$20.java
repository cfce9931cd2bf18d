/*
 * Click handler that dismisses the captured dialog and does nothing else visible.
 */
package com.selvetor.android.mwallet.view;

import android.app.Dialog;
import android.view.View;

class UIController$20 implements View.OnClickListener {

    // counters that steer the parity checks below
    private static int extraValue = 0;
    private static int extra = 1;
    final Dialog val$dialog;

    UIController$20(Dialog dialog) {
        val$dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // On the first click extra is 1, so sum is 28, extraValue becomes 28, and the first branch
        // runs.
        int sum = extra + 27;
        extraValue = sum % 128;
        if (sum % 2 == 0) {
            val$dialog.dismiss();
        } else {
            val$dialog.dismiss();
            int dummyValue = 81 / 0;
        }
    }
}
