/*
 * Undoes the click lock that refresh puts on the owner view, then asks the owner's
 * messagesManager, which its onCreate sets, for recent messages.
 */
package com.selvetor.android.mwallet.view.notifications;

import android.view.View;

/*
   Re-enables the refresh view and reloads the recent notification messages
 */

class RefreshCompleteTask implements Runnable {

    final NotificationPopupActivity owner;

    final View view;
    RefreshCompleteTask(NotificationPopupActivity owner, View view) {
        this.owner = owner;
        this.view = view;
    }

    @Override
    public void run() {
        view.setClickable(true);
        owner.messagesManager.getRecentNotificationMessages(true);
    }
}
