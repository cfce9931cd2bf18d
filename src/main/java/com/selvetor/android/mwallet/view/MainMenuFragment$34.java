package com.selvetor.android.mwallet.view;

import com.selvetor.android.mwallet.controller.Controller;

/**
 * Loads the fees, then asks the manager for the VCN biller
 * and discards the result.
 */
class MainMenuFragment$34 implements Runnable {
    // counters driving the opaque branch checks below
    private static int sCounterA = 1;
    private static int sCounterB;
    final MainMenuFragment fragment;

    MainMenuFragment$34(MainMenuFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        int next = sCounterA + 33;
        sCounterB = next % 128;
        // Either parity makes the same two calls in the same order.
        int branch = next % 2 != 0 ? 26 : 72;
        if (branch != 26) {
            Controller.getInstance().getFinancialTransactionManager().loadFees();
            Controller.getInstance().getBillerManager().getVCNBiller();
        } else {
            Controller.getInstance().getFinancialTransactionManager().loadFees();
            Controller.getInstance().getBillerManager().getVCNBiller();
            ((MainMenuFragment$34) null).superHashCode();
        }
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
