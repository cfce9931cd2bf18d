/*
 * Listener for the Delete entry of a row's context menu. It passes that row's message to the
 * fragment's INotificationSideChannel$Stub$Proxy method. Returning true marks the click as
 * consumed.
 */
package com.selvetor.android.mwallet.view.notifications;

import android.view.MenuItem;

class NotificationsPopupFragment$NotificationsListAdaptor$1$1
       implements MenuItem.OnMenuItemClickListener
{
    final NotificationsPopupFragment$NotificationsListAdaptor$1 outer;

    NotificationsPopupFragment$NotificationsListAdaptor$1$1(NotificationsPopupFragment$NotificationsListAdaptor$1 paramOuter)
    {
      this.outer = paramOuter;
    }

    public boolean onMenuItemClick(MenuItem paramMenuItem)
    {
      this.outer.adaptor.RemoteActionCompatParcelizer.INotificationSideChannel$Stub$Proxy(this.outer.message);
      return true;
    }
}
