/*
 * Runnable handed to LoadingScreen as the work to run: it asks NotificationMessagesManager for the
 * recent notification messages, passing true.
 */
package com.selvetor.android.mwallet.view;

import com.selvetor.android.mwallet.controller.managers.NotificationMessagesManager;

class MwalletHomeActivity$1 implements Runnable {
    final MwalletHomeActivity activity;

    MwalletHomeActivity$1(MwalletHomeActivity mwalletHomeActivity) {
        this.activity = mwalletHomeActivity;
    }

    @Override
    public void run() {
        NotificationMessagesManager.getInstance().getRecentNotificationMessages(true);
    }
}
