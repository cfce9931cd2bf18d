/*
 * Runnable that calls NotificationMessagesManager.getRecentNotificationMessages(true), so the
 * fetch can be handed off to run later.
 */
package com.selvetor.android.mwallet.view.notifications;

import com.selvetor.android.mwallet.controller.managers.NotificationMessagesManager;

class NotificationsPopupFragment$7
    implements Runnable
{

    NotificationsPopupFragment$7(NotificationsPopupFragment fragment)
    {
        this$0 = fragment;
    }

    public void run()
    {
        NotificationMessagesManager.getInstance().getRecentNotificationMessages(true);
    }

    final NotificationsPopupFragment this$0;
}
