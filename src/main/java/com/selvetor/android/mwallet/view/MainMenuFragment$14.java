/*
 * Runs the static MainMenuFragment helper on the held fragment, then calls getCasInOtpBiller on
 * the controller's biller manager.
 */
package com.selvetor.android.mwallet.view;

import com.selvetor.android.mwallet.controller.Controller;

class MainMenuFragment$14 implements Runnable {
    // Rolling counters; their parity picks the branch taken
    private static int previousSequence;
    private static int sequence = 1;
    final MainMenuFragment fragment;
    
    MainMenuFragment$14(final MainMenuFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void run() {
        final int n = previousSequence + 13;
        sequence = n % 128;
        final int n1 = n % 2;
        // An exception from either call is rethrown unchanged, so the closing counter step runs
        // only when both calls succeed.
        try {
            MainMenuFragment.INotificationSideChannel$Default(this.fragment);
            Controller.getInstance().getBillerManager().getCasInOtpBiller();
        }
        catch (Exception ex) {
            throw ex;
        }
        // previousSequence is never assigned in this class and stays 0, so n2 is always 63 and
        // sequence is set to 63 after each run.
        final int n2 = previousSequence + 63;
        sequence = n2 % 128;
        final int n3 = n2 % 2;
    }
}
