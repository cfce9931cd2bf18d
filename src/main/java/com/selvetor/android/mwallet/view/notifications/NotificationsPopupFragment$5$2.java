/*
 * Completion handler for the load started by NotificationsPopupFragment$5, with the same steps as
 * $4$2. It re-enables the clicked view and stops the access$900 animation for every code. It shows
 * the error for code 2, stops for code 0, and otherwise refreshes the flag-driven views and the
 * list.
 */
package com.selvetor.android.mwallet.view.notifications;

import android.os.Bundle;
import android.view.View;

import com.selvetor.android.mwallet.view.UIController;
import com.selvetor.android.mwallet.view.loading.LoadingScreenHandler;

class NotificationsPopupFragment$5$2
    implements LoadingScreenHandler
{

    NotificationsPopupFragment$5$2(NotificationsPopupFragment$5 outer, View view1)
    {
        this$1 = outer;
        view = view1;
    }

    public void handleOperationCompleted(int i, Bundle bundle, Throwable throwable)
    {
        NotificationsPopupFragment fragment = this$1.val$INotificationSideChannel$Stub$Proxy;
        // Runs ahead of the code checks, so a failed load still leaves the button usable.
        view.setClickable(true);
        NotificationsPopupFragment.access$900(fragment).clearAnimation();
        // Operation failed: report the error
        if(i == 2)
        {
            UIController.showError(throwable, fragment.getActivity(), false);
            return;
        }
        // Code 0 ends here without touching the list or the flags.
        if(i == 0)
            return;
        // With no list, or an empty one, the RemoteActionCompatParcelizer flag is cleared first,
        // so the access$800 view below reflects that.
        if(NotificationsPopupFragment.INotificationSideChannel$Default(fragment) == null || NotificationsPopupFragment.INotificationSideChannel$Default(fragment).isEmpty())
        {
            fragment.RemoteActionCompatParcelizer = false;
        }
        fragment.RemoteActionCompatParcelizer(NotificationsPopupFragment.access$700(fragment), fragment.INotificationSideChannel);
        fragment.RemoteActionCompatParcelizer(NotificationsPopupFragment.access$800(fragment), fragment.RemoteActionCompatParcelizer);
        // A null list skips the redisplay call.
        if(NotificationsPopupFragment.INotificationSideChannel$Default(fragment) == null)
            return;
        else
            fragment.INotificationSideChannel$Default(NotificationsPopupFragment.INotificationSideChannel$Default(fragment), NotificationsPopupFragment.INotificationSideChannel$Stub$Proxy(fragment));
    }

    final NotificationsPopupFragment$5 this$1;
    final View view;
}
