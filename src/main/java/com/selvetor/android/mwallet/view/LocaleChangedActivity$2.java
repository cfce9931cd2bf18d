/*
 * Clears the UIController locale-changed flag and then finishes the given activity; it serves as
 * the restart-later dialog action.
 */
package com.selvetor.android.mwallet.view;

class LocaleChangedActivity$2 implements Runnable {
    final LocaleChangedActivity activity;

    LocaleChangedActivity$2(LocaleChangedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        UIController.setLocaleChanged(false);
        activity.finish();
    }
}
