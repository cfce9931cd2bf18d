/*
 * Builds the context menu for one row of the notifications list and holds that row's adaptor and
 * message. It adds a Delete entry only when the application's isNotificationDeleteOffered()
 * returns true; otherwise it adds nothing. The entry's listener, $1$1, reads the message back
 * through this object, so each row needs its own instance.
 */
package com.selvetor.android.mwallet.view.notifications;

import com.selvetor.android.mwallet.smartwallet.R;

import android.view.ContextMenu;
import android.view.View;

import com.selvetor.android.mwallet.controller.MwalletBaseApplicationClass;
import com.selvetor.android.mwallet.model.NotificationMessage;

class NotificationsPopupFragment$NotificationsListAdaptor$1
       implements View.OnCreateContextMenuListener
{
    final NotificationsPopupFragment.NotificationsListAdaptor adaptor;
    final NotificationMessage message;

    NotificationsPopupFragment$NotificationsListAdaptor$1(NotificationsPopupFragment.NotificationsListAdaptor paramAdaptor, NotificationMessage paramMessage)
    {
      this.adaptor = paramAdaptor;
      this.message = paramMessage;
    }

    public void onCreateContextMenu(ContextMenu paramContextMenu, View paramView, ContextMenu.ContextMenuInfo paramContextMenuInfo)
    {
      if (MwalletBaseApplicationClass.getInstance().isNotificationDeleteOffered())
        paramContextMenu.add(R.string.context_menu_delete).setOnMenuItemClickListener(new NotificationsPopupFragment$NotificationsListAdaptor$1$1(this));
    }
}
