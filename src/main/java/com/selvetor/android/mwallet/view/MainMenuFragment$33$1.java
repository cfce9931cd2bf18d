/*
 * Loader task that lists prepaid bills for the biller it was built with, keyed by the Controller's
 * account number. It stores the list in the bills field of the fragment held by its
 * MainMenuFragment$33 handler.
 */
package com.selvetor.android.mwallet.view;

import com.selvetor.android.mwallet.controller.Controller;
import com.selvetor.android.mwallet.model.biller.Biller;

class MainMenuFragment$33$1 implements Runnable {
    // counters driving the opaque branch checks below
    private static int sCounterA;
    private static int sCounterB = 1;
    final MainMenuFragment$33 handler;
    final Biller biller;

    MainMenuFragment$33$1(MainMenuFragment$33 handler, Biller biller) {
        this.handler = handler;
        this.biller = biller;
    }

    @Override
    public void run() {
        int next = sCounterB + 37;
        sCounterA = next % 128;
        int parity = next % 2;
        String value = Controller.getInstance().getAccountNumber();
        // The call passes an empty string and null as its last two arguments. Whatever list or
        // null it returns replaces the fragment's previous bills value.
        handler.fragment.bills = Controller.getInstance()
                .getBillerManager().listPrepaidBills(biller, value, "", null);
        int next2 = sCounterB + 85;
        sCounterA = next2 % 128;
        if ((next2 % 2 == 0 ? 66 : 85) != 66) {
            ((MainMenuFragment$33$1) null).superHashCode();
        }
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
