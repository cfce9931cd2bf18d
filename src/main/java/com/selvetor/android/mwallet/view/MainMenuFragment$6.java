/*
 * Runnable that calls the fragment's static INotificationSideChannel$Default method and then asks
 * the biller manager for the purchase biller.
 */
package com.selvetor.android.mwallet.view;

import com.selvetor.android.mwallet.controller.Controller;

class MainMenuFragment$6 implements Runnable {
    // counters driving the opaque branch checks below
    private static int sCounterA = 1;
    private static int sCounterB;
    final MainMenuFragment this$0;

    MainMenuFragment$6(MainMenuFragment fragment) {
        this$0 = fragment;
    }

    @Override
    public void run() {
        int next = sCounterB + 101;
        sCounterA = next % 128;
        int parity = next % 2;
        MainMenuFragment.INotificationSideChannel$Default(this$0);
        // The returned purchase biller is not kept; run returns nothing and stores no field.
        Controller.getInstance().getBillerManager().getPurchaseBiller();
        int next2 = sCounterB + 75;
        sCounterA = next2 % 128;
        if ((next2 % 2 == 0 ? 1 : 0) != 0) {
            int unused = 59 / 0;
        }
    }
}
