/*
 * Steps the fragment's shared paging state forward. page goes up by one, and pageMessages gets
 * that page from NotificationMessagesManager. The previous-page flag is then set, since any page
 * reached this way is past the first. The next-page flag is left as it was.
 */
package com.selvetor.android.mwallet.view.notifications;

import com.selvetor.android.mwallet.controller.managers.NotificationMessagesManager;

class NotificationsPopupFragment$4$1
    implements Runnable
{

    NotificationsPopupFragment$4$1(NotificationsPopupFragment$4 outer)
    {
        this$1 = outer;
    }

    public void run()
    {
        // Loads the next page
        NotificationsPopupFragment fragment = this$1.INotificationSideChannel$Stub;
        fragment.page++;
        fragment.pageMessages = NotificationMessagesManager.getInstance().getNotificationMessages(fragment.page);
        fragment.INotificationSideChannel = true;
    }

    final NotificationsPopupFragment$4 this$1;
}
