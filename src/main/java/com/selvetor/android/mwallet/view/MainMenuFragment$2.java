/*
 * Runs the static MainMenuFragment helper on the held fragment, then calls listServices on the
 * controller's biller manager. Both parity branches make these two calls in the same order.
 */
package com.selvetor.android.mwallet.view;

import com.selvetor.android.mwallet.controller.Controller;

class MainMenuFragment$2 implements Runnable {
    // Rolling counters; their parity picks the branch taken
    private static int sequence = 1;
    private static int previousSequence;
    final MainMenuFragment fragment;
    
    MainMenuFragment$2(final MainMenuFragment fragment) {
        try {
            this.fragment = fragment;
        }
        catch (Exception ex) {
            throw ex;
        }
    }
    
    @Override
    public void run() {
        // Example from a fresh class state: sequence is 1, so n is 38, even, and the second branch
        // runs. That branch rethrows any exception from the two calls unchanged.
        final int n = sequence + 37;
        previousSequence = n % 128;
        if (n % 2 != 0) {
            MainMenuFragment.INotificationSideChannel$Default(this.fragment);
            Controller.getInstance().getBillerManager().listServices();
            ((MainMenuFragment$2) null).hashCode();
        }
        else {
            try {
                MainMenuFragment.INotificationSideChannel$Default(this.fragment);
                Controller.getInstance().getBillerManager().listServices();
            }
            catch (Exception ex2) {
                throw ex2;
            }
        }
        // Continuing the example: previousSequence is 38, so n3 is 107 and sequence becomes 107.
        final int n3 = previousSequence + 69;
        sequence = n3 % 128;
        if (n3 % 2 == 0) {
            final int length = ((Object[]) null).length;
        }
    }
}
