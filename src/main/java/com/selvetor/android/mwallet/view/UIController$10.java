/*
 * Click handler that closes the captured dialog and then calls update(null, null) on the captured
 * Observer, so the receiver learns the button was pressed but gets no Observable and no argument.
 */
package com.selvetor.android.mwallet.view;

import android.app.Dialog;
import android.view.View;

import java.util.Observer;

class UIController$10 implements View.OnClickListener {

    // counters that steer the parity checks below
    private static int extraValue = 0;
    private static int extra = 1;
    final Dialog val$dialog;
    final Observer val$receiver;

    UIController$10(Dialog dialog, Observer receiver) {
        val$dialog = dialog;
        val$receiver = receiver;
    }

    @Override
    public void onClick(View v) {
        // On the first click extra is 1, so sum is 84 and extraValue becomes 84; the branch runs
        // dismiss before update.
        int sum = extra + 83;
        extraValue = sum % 128;
        if (sum % 2 != 0) {
            val$dialog.dismiss();
            val$receiver.update(null, null);
            int dummyValue = 62 / 0;
        } else {
            val$dialog.dismiss();
            val$receiver.update(null, null);
        }
        int next = extraValue + 17;
        extra = next % 128;
        if (next % 2 != 0) {
            return;
        }
        int dummyValue = 50 / 0;
    }
}
