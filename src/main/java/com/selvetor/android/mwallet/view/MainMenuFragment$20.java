/*
 * Loads fees through the controller's financial transaction manager, then calls getIScoreBiller on
 * its biller manager, with counter steps before and after.
 */
package com.selvetor.android.mwallet.view;

import com.selvetor.android.mwallet.controller.Controller;

class MainMenuFragment$20 implements Runnable {
    // Rolling counters; their parity picks the branch taken
    private static int sequence = 1;
    private static int previousSequence;
    final MainMenuFragment fragment;
    
    MainMenuFragment$20(final MainMenuFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void run() {
        // sequence is never assigned in this class and stays 1, so n is always 124 and n2 is
        // always 106. previousSequence is written but not read here.
        final int n = sequence + 123;
        previousSequence = n % 128;
        final int n1 = n % 2;
        // Fees are loaded before the biller request on every run, and an exception from either
        // call leaves run.
        Controller.getInstance().getFinancialTransactionManager().loadFees();
        Controller.getInstance().getBillerManager().getIScoreBiller();
        final int n2 = sequence + 105;
        previousSequence = n2 % 128;
        if (n2 % 2 != 0) {
            final int n3 = ((Object[]) null).length;
        }
    }
}
