/*
 * Runnable that refreshes the fragment's biller data. It first calls the fragment's static
 * INotificationSideChannel$Default method, has the biller manager list services, and fills
 * shortcutBillers when a shortcut type exists. Finally it passes the biller manager's name map to
 * the fragment through INotificationSideChannel$Stub.
 */
package com.selvetor.android.mwallet.view;

import com.selvetor.android.mwallet.controller.Controller;
import com.selvetor.android.mwallet.controller.managers.BillerManager;

class MainMenuFragment$4 implements Runnable {
    // counters driving the opaque branch checks below
    private static int sCounterA = 1;
    private static int sCounterB;
    final MainMenuFragment this$0;

    MainMenuFragment$4(MainMenuFragment fragment) {
        this$0 = fragment;
    }

    @Override
    public void run() {
        MainMenuFragment.INotificationSideChannel$Default(this$0);
        Controller controller = Controller.getInstance();
        // The return value of listServices is dropped. The shortcut type checked next is read
        // through BillerManager.getInstance() rather than through the Controller.
        controller.getBillerManager().listServices();
        // Billers are listed only when a shortcut type is set; otherwise shortcutBillers
        // keeps its previous value, which $5 checks for null.
        int branch = BillerManager.getInstance().getServiceShortcutType() != null ? 71 : 96;
        if (branch == 71) {
            int next = sCounterA + 67;
            sCounterB = next % 128;
            // sCounterA is only read in this class, so next is 68 on every run and the assignment
            // under the else is the one made.
            if ((next % 2 != 0 ? 21 : 80) != 80) {
                this$0.shortcutBillers = Controller.getInstance()
                        .getBillerManager()
                        .listBillers(BillerManager.getInstance().getServiceShortcutType());
                int unused = 7 / 0;
            } else {
                this$0.shortcutBillers = Controller.getInstance()
                        .getBillerManager()
                        .listBillers(BillerManager.getInstance().getServiceShortcutType());
            }
        }
        // This runs on every path, whether or not shortcutBillers was refreshed.
        MainMenuFragment.INotificationSideChannel$Stub(this$0,
                Controller.getInstance().getBillerManager().getBillersNameMap());
        int next = sCounterA + 111;
        sCounterB = next % 128;
        if ((next % 2 != 0 ? 88 : 79) != 79) {
            int length = ((Object[]) null).length;
        }
    }
}
