/*
 * Runnable that sends one message status through Controller's proxy, then marks the message read
 * and saves it through NotificationMessagesManager. The proxy call runs first, so if it throws,
 * the local status is left unchanged.
 */
package com.selvetor.android.mwallet.view.notifications;

import com.selvetor.android.mwallet.controller.Controller;
import com.selvetor.android.mwallet.controller.managers.NotificationMessagesManager;
import com.selvetor.android.mwallet.model.MessageStatus;
import com.selvetor.android.mwallet.model.NotificationMessage;

import java.util.ArrayList;

class NotificationsPopupFragment$9
       implements Runnable
{
    MessageStatus val$INotificationSideChannel;
    NotificationMessage val$RemoteActionCompatParcelizer;

    NotificationsPopupFragment$9(MessageStatus status, NotificationMessage message)
    {
      this.val$INotificationSideChannel = status;
      this.val$RemoteActionCompatParcelizer = message;
    }

    public void run()
    {
      // updateMessageStatuses takes a list, so the single status is wrapped in a one-element list.
      ArrayList localArrayList = new ArrayList();
      localArrayList.add(this.val$INotificationSideChannel);
      Controller.getInstance().getProxy().updateMessageStatuses(localArrayList);
      // Changes the status object held by the message; update() then stores the message with it.
      this.val$RemoteActionCompatParcelizer.getmessageStatus().setStatus(NotificationMessage.STATUS_READ);
      NotificationMessagesManager.getInstance().update(this.val$RemoteActionCompatParcelizer);
    }
}
