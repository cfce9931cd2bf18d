/*
 * Steps the fragment's shared paging state back one page and reloads pageMessages from
 * NotificationMessagesManager, after making the clicked view unclickable. The previous-page flag
 * stays set only above page 0: going from 2 to 1 keeps it, while going from 1 to 0 clears it. A
 * next page is always marked as present again.
 */
package com.selvetor.android.mwallet.view.notifications;

import android.view.View;

import com.selvetor.android.mwallet.controller.managers.NotificationMessagesManager;

class NotificationsPopupFragment$5$1
    implements Runnable
{

    NotificationsPopupFragment$5$1(NotificationsPopupFragment$5 outer, View view1)
    {
        this$1 = outer;
        view = view1;
    }

    public void run()
    {
        // Loads the previous page
        view.setClickable(false);
        NotificationsPopupFragment fragment = this$1.val$INotificationSideChannel$Stub$Proxy;
        fragment.page--;
        fragment.pageMessages = NotificationMessagesManager.getInstance().getNotificationMessages(fragment.page);
        fragment.INotificationSideChannel = fragment.page > 0;
        fragment.RemoteActionCompatParcelizer = true;
    }

    final NotificationsPopupFragment$5 this$1;
    final View view;
}
