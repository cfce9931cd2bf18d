/*
 * Orders FinancialTransaction objects by ascending generated id, returning -1, 0 or 1, and steps
 * two static counters on each call. The raw Comparator overload casts both arguments and delegates
 * to the typed overload.
 */
package com.selvetor.android.mwallet.model;

import java.util.Comparator;

public class FinancialTransactionCorrelationComparator implements Comparator {
    // Opaque counters stepped on every call; their parity picks the failing branches.
    private static int lastState = 1;
    private static int state;

    @Override
    public int compare(Object first, Object second) {
        // Any argument that is not a FinancialTransaction throws ClassCastException at the cast;
        // null passes the cast and fails once getGeneratedId is called on it.
        int next = state + 27;
        lastState = next % 128;
        int result = compare((FinancialTransaction) first, (FinancialTransaction) second);
        if (next % 2 == 0) {
            Object[] objArr = null;
            int length = objArr.length;
        }
        return result;
    }

    /**
     * Ids 4 and 9 give -1, 9 and 4 give 1, and equal ids give 0.
     */
    public int compare(FinancialTransaction financialTransaction, FinancialTransaction financialTransaction2) {
        boolean isLess;
        int next = state + 75;
        lastState = next % 128;
        if (next % 2 == 0) {
            Object[] objArr = null;
            isLess = financialTransaction.getGeneratedId() < financialTransaction2.getGeneratedId();
            int length = objArr.length;
        } else {
            isLess = financialTransaction.getGeneratedId() < financialTransaction2.getGeneratedId();
        }
        int result;
        if (isLess) {
            result = -1;
        } else {
            result = financialTransaction.getGeneratedId() != financialTransaction2.getGeneratedId() ? 1 : 0;
        }
        int after = lastState + 117;
        state = after % 128;
        return result;
    }
}
