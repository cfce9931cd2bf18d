/*
 * Runnable that sends the user to login: it builds a LoginActivity intent carrying nextMessage and
 * message, starts it from the captured activity, and finishes that activity only when it is a
 * SplashActivity or an AppTutorialActivity.
 */
package com.selvetor.android.mwallet.view;

import android.app.Activity;
import android.content.Intent;

import com.selvetor.android.mwallet.model.tutorial.view.AppTutorialActivity;

class UIController$2 implements Runnable {

    // counters that steer the parity checks below
    private static int extraValue = 1;
    private static int extra = 0;
    final UIController val$uiController;
    final String val$nextMessage;
    final String val$message;
    final Activity val$activity;

    UIController$2(UIController uiController, String nextMsg,
            String msg, Activity activity) {
        val$uiController = uiController;
        val$nextMessage = nextMsg;
        val$message = msg;
        val$activity = activity;
    }

    @Override
    public void run() {
        int sum = extra + 113;
        extraValue = sum % 128;
        // The two flags and the null argument pass through unchanged; nextMessage precedes message
        // in the call.
        Intent intent = LoginActivity.createIntent(false, true, null,
                val$nextMessage, val$message, val$activity);
        val$activity.startActivity(intent);
        // Only the splash and tutorial screens are finished; any other activity is left running
        // under the login screen.
        if (val$activity instanceof SplashActivity || val$activity instanceof AppTutorialActivity) {
            val$activity.finish();
            int next = extraValue + 19;
            extra = next % 128;
        }
        int last = extra + 99;
        extraValue = last % 128;
    }
}
