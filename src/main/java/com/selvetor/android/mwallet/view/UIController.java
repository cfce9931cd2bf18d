package com.selvetor.android.mwallet.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;

import com.selvetor.android.mwallet.controller.Controller;
import com.selvetor.android.mwallet.controller.MwalletBaseApplicationClass;
import com.selvetor.android.mwallet.smartwallet.R;

/**
 * The app's screen-flow controller: where the start-up goes next, and the app's dialogs.
 */
public class UIController {

    private static UIController instance;

    public static synchronized UIController RemoteActionCompatParcelizer() {
        if (instance == null) {
            instance = new UIController();
        }
        return instance;
    }

    public static UIController getInstance() {
        return RemoteActionCompatParcelizer();
    }

    /** The screen's width in pixels. */
    public int read() {
        return MwalletBaseApplicationClass.MediaBrowserCompat$MediaBrowserServiceCallbackImpl().getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Goes on with the start-up after the version check, to the screen the build starts on
     * (StartScreen.VERIFY_MOBILE_NUMBER), in place of the splash.
     */
    public static void INotificationSideChannel$Default(Activity activity) {
        activity.startActivity(new Intent(activity, VerifyMobileNumberActivity.class));
        activity.finish();
    }

    /**
     * Asks whether to log out: yes logs out and opens login (UIController$15); no closes the
     * dialog, and the activity too when finishActivity is set (UIController$16).
     */
    public void INotificationSideChannel$Stub(Activity activity, boolean finishActivity) {
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setMessage(R.string.pop_up_logout)
                .setCancelable(false)
                .setPositiveButton(R.string.ok, null)
                .setNegativeButton(R.string.cancel, null)
                .show();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(
                new UIController$15(this, activity, dialog));
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(
                new UIController$16(this, dialog, finishActivity, activity));
    }

    /** Opens login with the messages, in place of the splash or the start-up tutorial (UIController$2). */
    public void openLogin(String nextMessage, String message, Activity activity) {
        new UIController$2(this, nextMessage, message, activity).run();
    }

    /** Opens a web address, e.g. where a newer version of the app is. */
    public void INotificationSideChannel$Stub$Proxy(String url, Activity activity) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /**
     * Shows a message with a positive and an optional negative button; each button runs its
     * callback. The positive button closes the dialog when closeDialog is set and finishes the
     * activity when closeActivity is set; the negative button closes the dialog when closeDialog is
     * set.
     */
    public AlertDialog INotificationSideChannel$Default(String message, Runnable positiveRunnable,
            Runnable negativeRunnable, Activity activity, String positiveText, String negativeText,
            boolean closeDialog, boolean closeActivity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(positiveText, null);
        if (negativeText != null) {
            builder.setNegativeButton(negativeText, null);
        }
        AlertDialog dialog = builder.show();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(
                new UIController$25(positiveRunnable, closeDialog, dialog, closeActivity, activity));
        if (negativeText != null) {
            dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(
                    new UIController$26(negativeRunnable, closeDialog, dialog));
        }
        return dialog;
    }

    /** Leaves the app, e.g. when its error dialog is closed instead of retried. */
    public static void INotificationSideChannel() {
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    /**
     * Registers this device as the subscriber's terminal when register is set (ErrorHandler's retry
     * runs it in a loading screen), and finishes the activity when finishActivity is set.
     */
    public static void INotificationSideChannel$Stub(final Activity activity, boolean register, boolean finishActivity) {
        if (register) {
            Controller.RemoteActionCompatParcelizer().MediaBrowserCompat$MediaBrowserImplApi21$7().INotificationSideChannel(false);
        }
        if (finishActivity) {
            activity.finish();
        }
    }
}
