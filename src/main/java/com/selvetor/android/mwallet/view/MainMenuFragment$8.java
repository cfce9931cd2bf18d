/*
 * Starts the Tahya Misr biller request by first calling the fragment's static helper with the
 * fragment and then asking the controller's biller manager for the biller. The return value is
 * discarded; MainMenuFragment$9 reads the biller afterwards through getTahyaMisrBillerData.
 */
package com.selvetor.android.mwallet.view;

import com.selvetor.android.mwallet.controller.Controller;

/* Requests the Tahya Misr biller. */
class MainMenuFragment$8 implements Runnable
{
    private static int stepA;
    private static int stepB = 1;
    final MainMenuFragment fragment;
    
    MainMenuFragment$8(final MainMenuFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void run() {
        int step = stepB + 119;
        stepA = step % 128;
        int parity = step % 2;
        MainMenuFragment.INotificationSideChannel$Default(this.fragment);
        Controller.getInstance().getBillerManager().getTahyaMisrBiller();
        try {
            int next = stepA + 1;
            stepB = next % 128;
            int nextParity = next % 2;
            return;
        } catch (Exception e) {
            throw e;
        }
    }
}
