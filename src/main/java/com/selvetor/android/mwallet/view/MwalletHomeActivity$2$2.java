/*
 * Runnable posted to the UI thread after a notification load that neither failed nor returned
 * status 0. When the handler was built without the popup flag, it refreshes the home screen's
 * unread counter from NotificationMessagesManager. Otherwise it opens NotificationPopupActivity.
 */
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
        // CLEAR_TOP together with SINGLE_TOP brings back a popup activity already in the task
        // instead of stacking a second copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        outer.activity.startActivity(intent);
    }
}
