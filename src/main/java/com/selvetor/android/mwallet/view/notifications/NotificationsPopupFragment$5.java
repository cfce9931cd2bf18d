/*
 * Click listener for the button logged as mPREVButton. It mirrors NotificationsPopupFragment$4: it
 * sets the refresh image on the access$900 view and creates a LoadingScreen. The clicked view goes
 * to both the work object $5$1 and the handler $5$2. In debug builds it logs the press after the
 * LoadingScreen is created.
 */
package com.selvetor.android.mwallet.view.notifications;

import android.util.Log;
import android.view.View;

import com.selvetor.android.mwallet.controller.MwalletBaseApplicationClass;
import com.selvetor.android.mwallet.controller.managers.ImageManager;
import com.selvetor.android.mwallet.smartwallet.R;
import com.selvetor.android.mwallet.view.loading.LoadingScreen;

class NotificationsPopupFragment$5
    implements android.view.View.OnClickListener
{

    final NotificationsPopupFragment val$INotificationSideChannel$Stub$Proxy;

    NotificationsPopupFragment$5(NotificationsPopupFragment fragment)
    {
        val$INotificationSideChannel$Stub$Proxy = fragment;
    }

    public void onClick(final View view)
    {
        ImageManager.setLoadingImage(val$INotificationSideChannel$Stub$Proxy.getActivity(), NotificationsPopupFragment.access$900(val$INotificationSideChannel$Stub$Proxy), R.drawable.refresh, false);
        // Unlike $4, the work object $5$1 also receives the clicked view.
        new LoadingScreen(val$INotificationSideChannel$Stub$Proxy.getActivity(), new NotificationsPopupFragment$5$1(this, view), new NotificationsPopupFragment$5$2(this, view), "", val$INotificationSideChannel$Stub$Proxy.getString(R.string.please_wait_msg_loading), false, false);
        if(MwalletBaseApplicationClass.getInstance().isDebugBuild())
            Log.i("refresh", "mPREVButton pressed");
    }
}
