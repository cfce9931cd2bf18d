/*
 * Runs the static MainMenuFragment helper on the held fragment, then calls getCasOutOtpBiller on
 * the controller's biller manager, with a counter step before and after.
 */
package com.selvetor.android.mwallet.view;

import com.selvetor.android.mwallet.controller.Controller;

class MainMenuFragment$16 implements Runnable {
    // Rolling counters; their parity picks the branch taken
    private static int previousSequence;
    private static int sequence = 1;
    final MainMenuFragment fragment;
    
    MainMenuFragment$16(final MainMenuFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void run() {
        final int n = sequence + 95;
        previousSequence = n % 128;
        final int n1 = n % 2;
        // An exception from either call is rethrown unchanged and skips the closing counter step.
        try {
            MainMenuFragment.INotificationSideChannel$Default(this.fragment);
            Controller.getInstance().getBillerManager().getCasOutOtpBiller();
        }
        catch (Exception ex) {
            throw ex;
        }
        // Example on a first run: sequence is 1, n is 96 and previousSequence becomes 96; n2 is
        // then 221 and sequence becomes 93.
        final int n2 = previousSequence + 125;
        sequence = n2 % 128;
        if (n2 % 2 == 0) {
            ((MainMenuFragment$16) null).hashCode();
        }
    }
}
