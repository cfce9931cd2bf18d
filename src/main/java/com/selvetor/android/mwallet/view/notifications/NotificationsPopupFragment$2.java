/*
 * Click listener for the refresh button. In debug builds it logs the press, then asks the host
 * activity to refresh, passing the pressed view and the fragment's access$900 view. The cast
 * requires the fragment to be hosted by NotificationPopupActivity.
 */
package com.selvetor.android.mwallet.view.notifications;

import android.util.Log;
import android.view.View;

import com.selvetor.android.mwallet.controller.MwalletBaseApplicationClass;

class NotificationsPopupFragment$2
    implements android.view.View.OnClickListener
{

    final NotificationsPopupFragment this$0;

    NotificationsPopupFragment$2(NotificationsPopupFragment fragment)
    {
        this$0 = fragment;
    }

    public void onClick(View view)
    {
        if(MwalletBaseApplicationClass.getInstance().isDebugBuild())
            Log.i("refresh", "mRefreshButton pressed");
        ((NotificationPopupActivity)this$0.getActivity()).refresh(view, NotificationsPopupFragment.access$900(this$0));
    }
}
