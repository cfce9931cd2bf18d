/*
 * InputFilter that accepts only the run of digits at the start of each inserted text. It scans
 * source from start to end, and at the first non-digit returns the digits before it; if every
 * character is a digit it returns null, which keeps the input as typed. For example, pasting 12a3
 * yields 12, and pasting a3 yields an empty string, so nothing is inserted.
 */
package com.selvetor.android.mwallet.view;

import android.text.InputFilter;
import android.text.Spanned;

class UIController$28 implements InputFilter {

    // counters that steer the parity checks below
    private static int extraValue = 1;
    private static int extra = 0;

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned spanned, int dStart,
            int dEnd) {
        int sum = extra + 25;
        extraValue = sum % 128;
        String src = source.toString();
        // When start equals end, as on a deletion, the loop does not run and null lets the edit
        // through.
        for(int i = start; i < end; i++) {
            char c = source.charAt(i);
            if ( Character.isDigit(c) == false) {
                int next = extraValue + 69;
                extra = next % 128;
                String digits;
                if (next % 2 != 0) {
                    // The substring starts at start, not 0, because source may hold text outside
                    // the inserted range.
                    digits = src.substring(start, i);
                    Object dummyVariable = null;
                    dummyVariable.hashCode();
                } else {
                    digits = src.substring(start, i);
                }
                return digits;
            }
        }
        return null;
    }
}
