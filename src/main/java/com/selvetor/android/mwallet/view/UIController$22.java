/*
 * Runs when an ApplicationContextException must be reported: it creates a LoadingScreen whose work
 * posts a Runnable to the activity's UI thread, and that Runnable shows a cancelable dialog with
 * the exception's message. The dialog's OK action calls UIController.goOnToLogin(activity, false,
 * true). The completion handler passed to the LoadingScreen only moves its counters, so what the
 * user sees comes solely from the posted dialog. The activity and the exception are captured once
 * in the constructor and read by the nested Runnables later.
 */
package com.selvetor.android.mwallet.view;

import com.selvetor.android.mwallet.smartwallet.R;

import android.app.Activity;
import android.os.Bundle;

import com.selvetor.android.mwallet.controller.ApplicationContextException;
import com.selvetor.android.mwallet.view.loading.LoadingScreen;
import com.selvetor.android.mwallet.view.loading.LoadingScreenHandler;

/**
 * Shows a LoadingScreen whose work posts an error dialog for the stored
 * ApplicationContextException. Confirming that dialog calls
 * opens login in place of the activity.
 */
class UIController$22 implements Runnable {

    // counters that steer the parity checks below
    private static int extraValue = 0;
    private static int extra = 1;
    final Activity val$activity;
    final ApplicationContextException e;

    /**
     * Both values are stored for the nested Runnables, which read them when they run.
     */
    UIController$22(Activity activity_1, ApplicationContextException ex) {
        val$activity = activity_1;
        e = ex;
    }

    @Override
    public void run() {
        Activity activity = val$activity;
        // Work given to LoadingScreen; it does not show anything itself and only hands the dialog
        // to the UI thread.
        Runnable runnable = new Runnable() {

            private static int extraValue = 1;
            private static int extra = 0;

            @Override
            public void run() {
                Runnable showErrorRunnable = new Runnable() {

                    private static int extraValue = 0;
                    private static int extra = 1;

                    @Override
                    public void run() {
                        // OK action of the error dialog.
                        Runnable okRunnable = new Runnable() {

                            private static int extraValue = 1;
                            private static int extra = 0;

                            @Override
                            public void run() {
                                // On the first OK extra is 0, so step is 83, odd, and the first
                                // branch calls goOnToLogin.
                                int step = extra + 83;
                                extraValue = step % 128;
                                if (step % 2 != 0) {
                                    UIController.goOnToLogin(val$activity, false, true);
                                } else {
                                    UIController.goOnToLogin(val$activity, false, true);
                                    Object dummyVariable = null;
                                    dummyVariable.hashCode();
                                }
                            }
                        };
                        // The message comes from the exception's
                        // getUserMessage(). There is no negative action, and the
                        // three trailing true flags pass through unchanged.
                        UIController.showCancelableDialog(e.getUserMessage(), okRunnable,
                                null, val$activity, val$activity.getString(R.string.dialog_ok_button), null, true, true, true);
                        // On the first run extra is 1, so step is 110, extraValue becomes 110, and
                        // the branch is skipped.
                        int step = extra + 109;
                        extraValue = step % 128;
                        if (step % 2 != 0) {
                            Object dummyVariable = null;
                            dummyVariable.hashCode();
                        }
                    }
                };
                // runOnUiThread makes the dialog be built on the main thread whichever thread runs
                // this work.
                val$activity.runOnUiThread(showErrorRunnable);
                // On the first run extraValue is 1, so step is 112 and extra becomes 112.
                int step = extraValue + 111;
                extra = step % 128;
            }
        };
        // Completion handler that reads none of errorCode, result or exception.
        LoadingScreenHandler afterLogout = new LoadingScreenHandler() {

            private static int extraValue = 1;
            private static int extra = 0;

            @Override
            public void handleOperationCompleted(int errorCode,
                    Bundle result, Throwable exception) {
                // On the first call extraValue is 1, so step is 120 and extra becomes 120.
                int step = extraValue + 119;
                extra = step % 128;
            }
        };
        // The title is an empty string, the message is the please-wait text, and the trailing
        // false is passed as given; the object is not kept after construction.
        LoadingScreen loadingScreen = new LoadingScreen(activity, runnable, afterLogout,
                "", val$activity.getString(R.string.please_wait_msg_loading), false);
        // On the first run extra is 1, so sum is 94, extraValue becomes 94, and the method
        // returns.
        int sum = extra + 93;
        extraValue = sum % 128;
        if (sum % 2 == 0) {
            return;
        }
        Object dummyVariable = null;
        dummyVariable.hashCode();
    }
}
