/*
 * Runs the static MainMenuFragment helper on the held fragment. The branch chosen by counter
 * parity changes only the steps around that call.
 */
package com.selvetor.android.mwallet.view;

class MainMenuFragment$18 implements Runnable {
    // Rolling counters; their parity picks the branch taken
    private static int previousSequence;
    private static int sequence = 1;
    final MainMenuFragment fragment;
    
    MainMenuFragment$18(final MainMenuFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void run() {
        // sequence is never assigned in this class and stays 1, so n is always 50 and
        // previousSequence is always set to 50. The even value sends every run to the second
        // branch.
        final int n = sequence + 49;
        previousSequence = n % 128;
        if (n % 2 != 0) {
            MainMenuFragment.INotificationSideChannel$Default(this.fragment);
            ((MainMenuFragment$18) null).hashCode();
        }
        else {
            try {
                MainMenuFragment.INotificationSideChannel$Default(this.fragment);
            }
            catch (Exception ex2) {
                // An exception from the helper is rethrown unchanged.
                throw ex2;
            }
        }
    }
}
