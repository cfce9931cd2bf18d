/*
 * Clears selected caches as a Runnable handed to a loading screen. Each flag picks one store:
 * index 1 clears notifications, index 0 resets billers, and index 2 clears financial transactions,
 * but index 2 only counts when the session feature is enabled.
 */
package com.selvetor.android.mwallet.view.settings;

import com.selvetor.android.mwallet.controller.MwalletBaseApplicationClass;
import com.selvetor.android.mwallet.controller.managers.BillerManager;
import com.selvetor.android.mwallet.controller.managers.FinancialTransactionManager;
import com.selvetor.android.mwallet.controller.managers.NotificationMessagesManager;

class ClearCacheTask implements Runnable {


    /**
     * Instantiates a new clear cache task.
     *
     * @param flags the flags
     */
    ClearCacheTask(final boolean[] flags) {
        this.flags = flags;

    }

    final boolean[] flags;


    public void run() {
        if (flags[1]) {
            NotificationMessagesManager.getInstance().clearAllNotification();
        }
        if (flags[0]) {
            BillerManager.getInstance().resetREPCache(true);
        }
        // Index 2 is read only inside this check, so the array always needs two entries and needs
        // a third only when the feature is enabled.
        if (MwalletBaseApplicationClass.getSession().isFeatureEnabled()) {
            if (flags[2]) {
                FinancialTransactionManager.getInstance().clearCache();

            }
        }

    }

}
