package com.selvetor.android.mwallet.view;

import android.app.Activity;

/**
 * Defers UIController.goOnToLogin(activity, showBackWallets, onlyMainWallet).
 * Both flags are fixed when this object is created, not when it runs.
 */
class UIController$24 implements Runnable {

    // counters that steer the parity checks below
    private static int extraValue = 0;
    private static int extra = 1;
    final Activity val$activity;
    final boolean val$showBackWallets;
    final boolean val$onlyMainWallet;

    UIController$24(Activity activity_1, boolean showBackWallets,
            boolean onlyMainWallet) {
        val$activity = activity_1;
        val$showBackWallets = showBackWallets;
        val$onlyMainWallet = onlyMainWallet;
    }

    @Override
    public void run() {
        int sum = extra + 103;
        extraValue = sum % 128;
        UIController.goOnToLogin(val$activity, val$showBackWallets, val$onlyMainWallet);
        int next = extraValue + 107;
        extra = next % 128;
    }
}
