/*
 * Provides a Comparator that orders two ListLinkObject items by comparing what their getValue()
 * calls return. compare hands both arguments to compareItems and returns its result unchanged.
 * Both methods also advance two static counters that stay in 0..127 through % 128 and are shared
 * by every instance and every call, and compare picks a branch from their parity.
 */
package com.selvetor.android.mwallet.view;

import java.util.Comparator;

/**
 * Orders ListLinkObject items by the values their getValue() returns. Both
 * arguments must be ListLinkObject, or the casts throw ClassCastException.
 */
class MainMenuFragment$1 implements Comparator {
    // Rolling counters; their parity picks the branch taken
    private static int sequence = 1;
    private static int previousSequence;
    final MainMenuFragment fragment;
    
    MainMenuFragment$1(final MainMenuFragment fragment) {
        this.fragment = fragment;
    }
    
    /**
     * Both branches call compareItems with the same arguments, so the sign of the result depends
     * only on the two values compared. Example from a fresh class state: previousSequence is 0, n
     * is 81, odd, so the else branch runs.
     */
    public int compare(final Object o, final Object o2) {
        final int n = previousSequence + 81;
        sequence = n % 128;
        int compareItems;
        if (n % 2 == 0) {
            compareItems = this.compareItems((ListLinkObject)o, (ListLinkObject)o2);
            final int n2 = 78 / 0;
        }
        else {
            compareItems = this.compareItems((ListLinkObject)o, (ListLinkObject)o2);
        }
        final int n4 = sequence + 93;
        previousSequence = n4 % 128;
        if (n4 % 2 != 0) {
            final int n3 = ((Object[]) null).length;
        }
        return compareItems;
    }
    
    /**
     * Uses the natural ordering of the values through compareTo. A null first item, or a null
     * value from it, throws NullPointerException. The counter steps around the comparison do not
     * change its result.
     */
    public int compareItems(final ListLinkObject listLinkObject, final ListLinkObject listLinkObject2) {
        final int n = previousSequence + 89;
        sequence = n % 128;
        final int n1 = n % 2;
        final int compareTo = listLinkObject.getValue().compareTo(listLinkObject2.getValue());
        final int n2 = sequence + 75;
        previousSequence = n2 % 128;
        final int n3 = n2 % 2;
        return compareTo;
    }
}
