/*
 * Logout button handler: on click it builds a LoadingScreen whose work calls
 * Controller.getInstance().logoutFromServer(), and whose completion handler dismisses the captured
 * progress dialog and starts LoginActivity from the captured activity. The click itself only
 * builds these three objects; the server call and the move to login live in the Runnable and the
 * LoadingScreenHandler handed to the LoadingScreen constructor.
 */
package com.selvetor.android.mwallet.view;

import com.selvetor.android.mwallet.smartwallet.R;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.selvetor.android.mwallet.controller.Controller;
import com.selvetor.android.mwallet.view.loading.LoadingScreen;
import com.selvetor.android.mwallet.view.loading.LoadingScreenHandler;

class UIController$15 implements View.OnClickListener {

    // counters that steer the parity checks below
    private static int extraValue = 0;
    private static int extra = 1;
    final UIController val$uiController;
    final Activity val$activity;
    final Dialog val$progressDialog;

    UIController$15(UIController uiController, Activity activity_1,
            Dialog progressDialog) {
        val$uiController = uiController;
        val$activity = activity_1;
        val$progressDialog = progressDialog;
    }

    @Override
    public void onClick(View v) {
        Activity activity = val$activity;
        // Work passed to LoadingScreen; its only job is the server logout through the Controller
        // singleton.
        Runnable runnable = new Runnable() {

            private static int extraValue = 0;
            private static int extra = 1;

            @Override
            public void run() {
                int step = extraValue + 115;
                extra = step % 128;
                Controller.getInstance().logoutFromServer();
                int next = extra + 65;
                extraValue = next % 128;
                if (next % 2 == 0) {
                    return;
                }
                Object dummyVariable = null;
                dummyVariable.hashCode();
            }
        };
        // Completion handler for the logout work, invoked with an error code, a result Bundle and
        // a Throwable.
        LoadingScreenHandler afterLogout = new LoadingScreenHandler() {

            private static int extraValue = 0;
            private static int extra = 1;

            @Override
            public void handleOperationCompleted(int errorCode,
                    Bundle result, Throwable exception) {
                int step = extraValue + 23;
                extra = step % 128;
                // errorCode, result and exception are not read, so the user is sent to login
                // whether or not the logout succeeded.
                val$progressDialog.dismiss();
                // The two flags and the null argument are passed through unchanged to build the
                // login intent.
                Intent intent = LoginActivity.createIntent(false, true,
                        null, val$activity);
                val$activity.startActivity(intent);
                int next = extra + 3;
                extraValue = next % 128;
                if (next % 2 != 0) {
                    int dummyValue = 17 / 0;
                }
            }
        };

        // The title is an empty string, the message is the please-wait text, and the trailing
        // false is passed as given; the LoadingScreen object is not kept, so nothing here calls it
        // again after construction.
        LoadingScreen loadingScreen = new LoadingScreen(activity, runnable, afterLogout,
                "", val$activity.getString(R.string.please_wait_msg_loading), false);
        int sum = extraValue + 5;
        extra = sum % 128;
        if (sum % 2 == 0) {
            Object dummyVariable = null;
            dummyVariable.hashCode();
        }
    }
}
