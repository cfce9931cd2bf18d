/*
 * Runnable posted to the UI thread by NotificationsPopupFragment$8 after a failed load. It shows
 * the captured error in the fragment's activity, because Android views must be created on that
 * thread.
 */
package com.selvetor.android.mwallet.view.notifications;

import com.selvetor.android.mwallet.view.UIController;

class NotificationsPopupFragment$8$1
    implements Runnable
{

    NotificationsPopupFragment$8$1(NotificationsPopupFragment$8 outer, Throwable throwable)
    {
        this$1 = outer;
        error = throwable;
    }

    public void run()
    {
        UIController.showError(error, this$1.fragment.getActivity(), false);
    }

    final NotificationsPopupFragment$8 this$1;
    final Throwable error;
}
