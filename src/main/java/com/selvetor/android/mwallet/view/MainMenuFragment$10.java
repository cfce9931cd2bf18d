/*
 * Runs the static MainMenuFragment helper on the held fragment, then calls getRemittanceBiller on
 * the controller's biller manager, with a counter step before and after.
 */
package com.selvetor.android.mwallet.view;

import com.selvetor.android.mwallet.controller.Controller;

class MainMenuFragment$10 implements Runnable {
    // Rolling counters; their parity picks the branch taken
    private static int previousSequence;
    private static int sequence = 1;
    final MainMenuFragment fragment;
    
    MainMenuFragment$10(final MainMenuFragment fragment) {
        try {
            this.fragment = fragment;
        }
        catch (Exception cause) {
            throw cause;
        }
    }
    
    @Override
    public void run() {
        final int n = previousSequence + 103;
        sequence = n % 128;
        final int n1 = n % 2;
        // The helper runs before the biller request is issued, and this order holds on every run.
        MainMenuFragment.INotificationSideChannel$Default(this.fragment);
        Controller.getInstance().getBillerManager().getRemittanceBiller();
        // Example from a fresh class state: n is 103 and sequence becomes 103, so n2 is 162 and
        // previousSequence becomes 34.
        final int n2 = sequence + 59;
        previousSequence = n2 % 128;
        if (n2 % 2 != 0) {
            final int n3 = 11 / 0;
        }
    }
}
