/*
 * Runnable that holds a fragment and a message. When run, it passes the message to the fragment's
 * INotificationSideChannel$Stub method, so that call can be handed off and run later.
 */
package com.selvetor.android.mwallet.view.notifications;

import com.selvetor.android.mwallet.model.NotificationMessage;

class NotificationsPopupFragment$6
    implements Runnable
{

    NotificationsPopupFragment$6(NotificationsPopupFragment fragment, NotificationMessage notificationmessage)
    {
        this$0 = fragment;
        message = notificationmessage;
    }

    public void run()
    {
        this$0.INotificationSideChannel$Stub(message);
    }

    final NotificationsPopupFragment this$0;
    final NotificationMessage message;
}
