package com.selvetor.android.mwallet.view;

import android.content.Intent;

import com.selvetor.android.mwallet.controller.managers.NotificationMessagesManager;
import com.selvetor.android.mwallet.view.notifications.NotificationPopupActivity;

class MwalletHomeActivity$2$2 implements Runnable {
    final MwalletHomeActivity$2 outer;

    MwalletHomeActivity$2$2(MwalletHomeActivity$2 mwalletHomeActivity$2) {
        this.outer = mwalletHomeActivity$2;
    }

    @Override
    public void run() {
        if (!outer.openPopup) {
            outer.activity.updateNotificationCounter(NotificationMessagesManager.getInstance().getUnreadMessageNumber());
            return;
        }
        Intent intent = new Intent(outer.activity, NotificationPopupActivity.class);
        intent.addFlags(67108864);
        intent.addFlags(536870912);
        outer.activity.startActivity(intent);
    }
}
