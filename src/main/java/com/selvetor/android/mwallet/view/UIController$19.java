/*
 * Click handler whose only visible effect is closing the captured dialog.
 */
package com.selvetor.android.mwallet.view;

import android.app.Dialog;
import android.view.View;

class UIController$19 implements View.OnClickListener {

    // counters that steer the parity checks below
    private static int extraValue = 0;
    private static int extra = 1;
    final Dialog val$dialog;

    UIController$19(Dialog dialog) {
        val$dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // On the first click extraValue is 0, so sum is 123 and extra becomes 123; next is 0 plus
        // 41, which is 41, odd, so the method returns.
        int sum = extraValue + 123;
        extra = sum % 128;
        val$dialog.dismiss();
        int next = extraValue + 41;
        extra = next % 128;
        if (next % 2 != 0) {
            return;
        }
        Object dummyVariable = null;
        dummyVariable.hashCode();
    }
}
