/*
 * Confirm-button handler for a set of checkboxes: it dismisses the dialog and then passes the
 * boolean array to the Observer with update(null, array), unless the array is null.
 */
package com.selvetor.android.mwallet.view;

import android.app.Dialog;
import android.view.View;

import java.util.Observer;

class UIController$18 implements View.OnClickListener {

    // counters that steer the parity checks below
    private static int extraValue = 1;
    private static int extra = 0;
    final Dialog val$dialog;
    final boolean val$isChecked[];
    final Observer val$receiver;

    UIController$18(Dialog dialog, boolean isChecked[],
            Observer receiver) {
        val$dialog = dialog;
        val$isChecked = isChecked;
        val$receiver = receiver;
    }

    @Override
    public void onClick(View v) {
        // On the first click extraValue is 1, so sum is 90, extra becomes 90, and the else branch
        // runs.
        int sum = extraValue + 89;
        extra = sum % 128;
        if (sum % 2 != 0) {
            val$dialog.dismiss();
            int dummyValue = 83 / 0;
            if (val$isChecked == null) {
                return;
            }
        } else {
            val$dialog.dismiss();
            // A null array ends the click after dismissal without notifying the receiver.
            if (val$isChecked == null) {
                return;
            }
        }
        // The array itself is passed, not a copy, so the receiver sees the same slots the checkbox
        // handlers wrote.
        val$receiver.update(null, val$isChecked);
        int next = extra + 25;
        extraValue = next % 128;
    }
}
