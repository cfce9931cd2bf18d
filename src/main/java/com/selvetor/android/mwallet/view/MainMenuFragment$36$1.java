package com.selvetor.android.mwallet.view;

import com.selvetor.android.mwallet.smartwallet.R;

/**
 * Shows string resource R.string.main_menu_service_msg through UIController, on the activity of the fragment held by
 * the outer handler.
 */
class MainMenuFragment$36$1 implements Runnable {
    // counters driving the opaque branch checks below
    private static int sCounterA = 1;
    private static int sCounterB;
    final MainMenuFragment$36 handler;

    MainMenuFragment$36$1(MainMenuFragment$36 handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        int next = sCounterB + 49;
        sCounterA = next % 128;
        int parity = next % 2;
        UIController.showMessage(handler.val$RemoteActionCompatParcelizer.getString(R.string.main_menu_service_msg),
                handler.val$RemoteActionCompatParcelizer.getActivity());
        int next2 = sCounterB + 5;
        sCounterA = next2 % 128;
        if ((next2 % 2 == 0 ? 96 : 22) != 22) {
            int length = ((Object[]) null).length;
        }
    }
}
