/*
 * Completion handler for a loading operation. Code 2 posts $8$1 to show the error, code 0 does
 * nothing, and any other code posts $8$2 to refresh the list. Each post goes through runOnUiThread
 * and is skipped when the fragment has no activity.
 */
package com.selvetor.android.mwallet.view.notifications;

import android.os.Bundle;

import com.selvetor.android.mwallet.view.loading.LoadingScreenHandler;

class NotificationsPopupFragment$8
    implements LoadingScreenHandler
{

    NotificationsPopupFragment$8(NotificationsPopupFragment notificationspopupfragment)
    {
        fragment = notificationspopupfragment;
    }

    public void handleOperationCompleted(int i, Bundle bundle, Throwable throwable)
    {
        // Operation failed: report the error
        if(i == 2)
        {
            // getActivity() returns null once the fragment is detached, and calling runOnUiThread
            // on it would then throw.
            if(fragment.getActivity() != null)
                fragment.getActivity().runOnUiThread(new NotificationsPopupFragment$8$1(this, throwable));
        }
        else if(i != 0 && fragment.getActivity() != null)
            fragment.getActivity().runOnUiThread(new NotificationsPopupFragment$8$2(this));
    }

    final NotificationsPopupFragment fragment;
}
