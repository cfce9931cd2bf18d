/*
 * Click listener for the button logged as mNEXTButton. It puts the refresh image on the fragment's
 * access$900 view, then creates a LoadingScreen with a please-wait message. That screen runs
 * NotificationsPopupFragment$4$1 and reports to NotificationsPopupFragment$4$2. The handler
 * receives the clicked view so it can make the view clickable again.
 */
package com.selvetor.android.mwallet.view.notifications;

import android.util.Log;
import android.view.View;

import com.selvetor.android.mwallet.controller.MwalletBaseApplicationClass;
import com.selvetor.android.mwallet.controller.managers.ImageManager;
import com.selvetor.android.mwallet.smartwallet.R;
import com.selvetor.android.mwallet.view.loading.LoadingScreen;

class NotificationsPopupFragment$4
    implements android.view.View.OnClickListener
{

    final NotificationsPopupFragment INotificationSideChannel$Stub;

    NotificationsPopupFragment$4(NotificationsPopupFragment fragment)
    {
        INotificationSideChannel$Stub = fragment;
    }

    public void onClick(final View view)
    {
        if(MwalletBaseApplicationClass.getInstance().isDebugBuild())
            Log.i("refresh", "mNEXTButton pressed");
        // The image is set before the LoadingScreen is created; the $4$2 handler later clears this
        // view's animation.
        ImageManager.setLoadingImage(INotificationSideChannel$Stub.getActivity(), NotificationsPopupFragment.access$900(INotificationSideChannel$Stub), R.drawable.refresh, false);
        new LoadingScreen(INotificationSideChannel$Stub.getActivity(), new NotificationsPopupFragment$4$1(this), new NotificationsPopupFragment$4$2(this, view), "", INotificationSideChannel$Stub.getString(R.string.please_wait_msg_loading), false, false);
    }
}
