/*
 * Completion handler that ignores the result code, the bundle and any error. It is for loading
 * operations whose outcome needs no follow-up.
 */
package com.selvetor.android.mwallet.view.notifications;

import android.os.Bundle;

import com.selvetor.android.mwallet.view.loading.LoadingScreenHandler;

class NotificationsPopupFragment$10 implements LoadingScreenHandler
{

    NotificationsPopupFragment$10()
    {
    }

    public void handleOperationCompleted(int i, Bundle bundle, Throwable throwable)
    {
        // Nothing to do once the operation completes.
    }
}
