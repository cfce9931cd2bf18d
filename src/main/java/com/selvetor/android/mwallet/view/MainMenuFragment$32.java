/*
 * run never reads this$0. All of its work goes through the Controller singleton's managers, with
 * the fee load first and the biller lookup second.
 */
package com.selvetor.android.mwallet.view;

import com.selvetor.android.mwallet.controller.Controller;

/**
 * Loads the fees, then asks the manager for the AmanMisr
 * biller and discards the result.
 */
class MainMenuFragment$32 implements Runnable {
    // counters driving the opaque branch checks below
    private static int sCounterA;
    private static int sCounterB = 1;
    final MainMenuFragment this$0;

    MainMenuFragment$32(MainMenuFragment fragment) {
        this$0 = fragment;
    }

    @Override
    public void run() {
        int next = sCounterA + 101;
        sCounterB = next % 128;
        // sCounterA stays even across calls, because 101 and then 115 are added in turn mod 128.
        // So next is odd and this first branch is the one taken.
        if ((next % 2 == 0 ? 1 : 0) == 0) {
            Controller.getInstance().getFinancialTransactionManager().loadFees();
            Controller.getInstance().getBillerManager().getAmanMisrBiller();
        } else {
            Controller.getInstance().getFinancialTransactionManager().loadFees();
            Controller.getInstance().getBillerManager().getAmanMisrBiller();
            int unused = 51 / 0;
        }
        int next2 = sCounterB + 115;
        sCounterA = next2 % 128;
        if ((next2 % 2 != 0 ? 64 : 2) != 2) {
            ((MainMenuFragment$32) null).superHashCode();
        }
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
