/*
 * Checkbox click handler that copies the box's current checked state into one slot of a boolean
 * array shared with the code that created it.
 */
package com.selvetor.android.mwallet.view;

import android.view.View;
import android.widget.CheckBox;

class UIController$17 implements View.OnClickListener {

    // counters that steer the parity checks below
    private static int extraValue = 1;
    private static int extra = 0;
    final boolean val$isChecked[];
    final int val$index;
    final CheckBox val$checkBox;

    /**
     * The array is kept by reference, so each write lands in the caller's array.
     */
    UIController$17(boolean isChecked[], int index, CheckBox chkbox) {
        val$isChecked = isChecked;
        val$index = index;
        val$checkBox = chkbox;
    }

    @Override
    public void onClick(View v) {
        int sum = extraValue + 115;
        extra = sum % 128;
        // index must lie within the array, or the write throws ArrayIndexOutOfBoundsException.
        val$isChecked[val$index] = val$checkBox.isChecked();
        int next = extra + 5;
        extraValue = next % 128;
        if (next % 2 != 0) {
            return;
        }
        Object dummyVariable = null;
        dummyVariable.hashCode();
    }
}
