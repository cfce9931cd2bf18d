/*
 * Click handler that closes the dialog and then passes the captured string to the Observer with
 * update(null, value), reporting which value the button stands for.
 */
package com.selvetor.android.mwallet.view;

import android.app.Dialog;
import android.view.View;

import java.util.Observer;

class UIController$9 implements View.OnClickListener {

    // counters that steer the parity checks below
    private static int extraValue = 1;
    private static int extra = 0;
    final Dialog val$dialog;
    final Observer val$receiver;
    final String val$value;

    UIController$9(Dialog dialog, Observer receiver, String s) {
        val$dialog = dialog;
        val$receiver = receiver;
        val$value = s;
    }

    @Override
    public void onClick(View v) {
        // On the first click extra is 0, so sum is 91, odd, and the first branch runs.
        int sum = extra + 91;
        extraValue = sum % 128;
        if (sum % 2 != 0) {
            val$dialog.dismiss();
            // The receiver is notified after dismissal, so it runs with the dialog already closed.
            val$receiver.update(null, val$value);
        } else {
            val$dialog.dismiss();
            val$receiver.update(null, val$value);
            Object dummyVariable = null;
            dummyVariable.hashCode();
        }
    }
}
