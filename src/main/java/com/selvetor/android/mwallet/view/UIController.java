/*
 * Gathers the app's screen flow and its dialogs behind one lazily made instance. The start-up path
 * runs from continueStartUp through verifiedIntent and startUpLoginIntent to the tutorial,
 * activation, sign-up or login screens. Every message, error and question dialog ends in
 * showDialog, whose button listeners are attached only after the dialog is shown. Static helpers
 * reach the instance through getInstance, so the module table and the locale flag are shared by
 * every caller. Other helpers size the home grid's columns, set fonts, scale images, check the
 * network and end the session when the app's task is removed.
 */
package com.selvetor.android.mwallet.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.selvetor.android.mwallet.controller.ApplicationContextException;
import com.selvetor.android.mwallet.controller.Controller;
import com.selvetor.android.mwallet.model.tutorial.view.AppTutorialActivity;
import com.selvetor.android.mwallet.controller.MwalletBaseApplicationClass;
import com.selvetor.android.mwallet.smartwallet.R;
import com.selvetor.android.mwallet.model.ModuleConfig;
import com.selvetor.android.mwallet.view.loading.LoadingScreen;
import com.selvetor.android.mwallet.view.loading.LoadingScreenHandler;

import java.util.Hashtable;
import java.util.Observer;
import java.util.Vector;

/**
 * The app's screen-flow controller: where the start-up goes next, and the app's dialogs.
 */
public class UIController {

    /**
     * Made on first use by getInstance and kept for the life of the process; the module table
     * lives on it.
     */
    private static UIController instance;
    /**
     * Static, so every caller shares the flag, and it is lost when the process ends.
     */
    private static boolean localeChanged;

    /**
     * Synchronized so that two threads asking at once cannot each make an instance.
     */
    public static synchronized UIController getInstance() {
        if (instance == null) {
            instance = new UIController();
        }
        return instance;
    }

    /** The screen's width in pixels. */
    public int getScreenWidth() {
        return MwalletBaseApplicationClass.getAppContext().getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Goes on with the start-up after the version check, in place of the splash: to login once this
     * installation has been activated or has signed up, else to the screen the build starts on
     * (StartScreen.VERIFY_MOBILE_NUMBER).
     */
    public static void continueStartUp(Activity activity) {
        MwalletBaseApplicationClass application = MwalletBaseApplicationClass.getInstance();
        // Either flag is enough to skip number verification and go straight to login, with no
        // messages to show.
        if (application.isActivated() || application.isSignedUp()) {
            getInstance().openLogin(null, null, activity);
            // Returning here keeps the verification screen below from also being started.
            return;
        }
        activity.startActivity(new Intent(activity, VerifyMobileNumberActivity.class));
        // Finishing the calling activity keeps the back key from returning to it.
        activity.finish();
    }

    /**
     * Asks whether to log out: yes logs out and opens login (UIController$15); no closes the
     * dialog, and the activity too when finishActivity is set (UIController$16).
     */
    public void askLogout(Activity activity, boolean finishActivity) {
        // Both buttons get null listeners here and real ones after show(), because getButton has
        // no button before the dialog is shown. A listener set on the button itself also stops the
        // dialog from closing on its own, so the two listeners decide when it closes.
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
        // run() is called directly, so the work of UIController$2 happens on the caller's thread
        // before this method returns.
        new UIController$2(this, nextMessage, message, activity).run();
    }

    /** Opens a web address, e.g. where a newer version of the app is. */
    public void openUrl(String url, Activity activity) {
        // Whichever app handles ACTION_VIEW for the parsed address opens it; if no app handles it,
        // startActivity throws ActivityNotFoundException.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /**
     * Shows a message with a positive and an optional negative button; each button runs its
     * callback. The positive button closes the dialog when closeDialog is set and finishes the
     * activity when closeActivity is set; the negative button closes the dialog when closeDialog is
     * set.
     */
    public AlertDialog showDialog(String message, Runnable positiveRunnable,
            Runnable negativeRunnable, Activity activity, String positiveText, String negativeText,
            boolean closeDialog, boolean closeActivity) {
        // Not cancelable, so the back key cannot close it; callers that want that call
        // setCancelable on the returned dialog, as showTitledDialog and showCancelableDialog do.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(positiveText, null);
        // With negativeText null the dialog has one button only, which is how showMessage uses it.
        if (negativeText != null) {
            builder.setNegativeButton(negativeText, null);
        }
        // The listeners are set after show(), once getButton returns the buttons. They replace the
        // builder's own closing, so closeDialog alone decides whether a click closes the dialog.
        AlertDialog dialog = builder.show();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(
                new UIController$25(positiveRunnable, closeDialog, dialog, closeActivity, activity));
        // Checked again so that a listener goes only on a negative button that was added.
        if (negativeText != null) {
            dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(
                    new UIController$26(negativeRunnable, closeDialog, dialog));
        }
        // The dialog is returned so callers can change its title or cancelability after it is
        // shown.
        return dialog;
    }

    /** Leaves the app, e.g. when its error dialog is closed instead of retried. */
    public static void exitApp() {
        // Killing the process ends it at once, without the activities' finishing callbacks.
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    /**
     * Goes on from the activation to login: first registers this device as the subscriber's
     * terminal when register is set (ActivationActivity$3 and ErrorHandler's retry run it in a
     * loading screen), and finishes the activity when finishActivity is set.
     */
    public static void goOnToLogin(final Activity activity, boolean register, boolean finishActivity) {
        // The registration call runs on the caller's thread, so login opens only after it returns.
        if (register) {
            Controller.getInstance().getProxy().registerTerminal(false);
        }
        // startUpLoginIntent puts the tutorial first on a first run, so the activation path and
        // the verification path to login behave the same.
        activity.startActivity(startUpLoginIntent(activity));
        if (finishActivity) {
            activity.finish();
        }
    }

    // ---- home screen ----

    /** The grid's columns. */
    private static final int HOME_COLUMNS = 3;

    /** The app's modules, each with whether it shows on the home grid and where. */
    private final Hashtable<String, ModuleConfig> moduleConfigs = new Hashtable<String, ModuleConfig>();

    /**
     * Hands out the table itself, so a change one caller makes is seen by every user of the
     * instance; each Hashtable method is synchronized on its own.
     */
    public Hashtable<String, ModuleConfig> getModuleConfigs() {
        return moduleConfigs;
    }

    /** The width of a column of the home grid. */
    public float getHomeColumnWidth(Activity activity) {
        // Float division keeps the fraction: a 1080-pixel screen gives 360.0 per column, and a
        // 1000-pixel one gives 333.33.
        return (float) getScreenWidth() / getHomeColumns(activity);
    }

    /** The number of columns of the home grid. */
    public int getHomeColumns(Activity activity) {
        // Fixed at HOME_COLUMNS whatever the activity, so the column width depends only on the
        // screen's width.
        return HOME_COLUMNS;
    }

    /** Shows a message with an OK button. */
    public static void showMessage(String message, Activity activity) {
        // The OK button closes the dialog and runs nothing; the activity stays open.
        getInstance().showDialog(message, null, null, activity,
                activity.getString(R.string.ok), null, true, false);
    }

    /** Whether the device has a network connection. */
    public static boolean isNetworkConnected() {
        // getActiveNetworkInfo gives null when no network is active, which counts as not
        // connected.
        NetworkInfo network = ((ConnectivityManager) MwalletBaseApplicationClass.getAppContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return network != null && network.isConnected();
    }

    /** Marks that the device's locale changed (set by LocaleChangedReceiver, cleared once the user dismisses it). */
    public static void setLocaleChanged(boolean changed) {
        localeChanged = changed;
    }

    /** Whether the device's locale changed and the user has not yet answered LocaleChangedActivity. */
    public static boolean isLocaleChanged() {
        return localeChanged;
    }

    /** Tells that the network cannot be reached. */
    public static void showNetworkError(Context context) {
        // A context that is not an activity, such as a service's, gets no message, since the
        // dialog needs an activity's window.
        if (context instanceof Activity) {
            showMessage(context.getString(R.string.network_error_msg), (Activity) context);
        }
    }

    /** Shows an error (an ApplicationContextException's message for the user); with finishActivity, confirming it closes the activity. */
    public static void showError(Throwable exception, Activity activity, boolean finishActivity) {
        // The user message of an ApplicationContextException is shown first. When there is none,
        // the exception's own message is shown, and String.valueOf turns a missing one into the
        // text "null".
        String message = exception instanceof ApplicationContextException && ((ApplicationContextException) exception).getUserMessage() != null
                ? ((ApplicationContextException) exception).getUserMessage() : String.valueOf(exception.getMessage());
        getInstance().showDialog(message, null, null,
                activity, activity.getString(R.string.ok), null, true, finishActivity);
    }

    /** Asks whether to leave the app; on yes, the app exits. */
    public void askExit(final Activity activity, boolean closeActivity) {
        // Yes hands the leaving to ExitApplicationActivity rather than calling exitApp here;
        // cancel only closes the dialog.
        showDialog(activity.getString(R.string.exit_app_message), new Runnable() {
            @Override
            public void run() {
                ExitApplicationActivity.launch(activity);
            }
        }, null, activity, activity.getString(R.string.ok), activity.getString(R.string.cancel), true, closeActivity);
    }

    /** Shows a titled question; each button closes the dialog and runs its callback. */
    public static AlertDialog showTitledDialog(String title, String message, String positiveText,
            String negativeText, Activity activity, boolean cancelable, Runnable positiveRunnable,
            Runnable negativeRunnable) {
        // closeDialog is true, so both buttons close the dialog; closeActivity is false, so the
        // activity stays open.
        AlertDialog dialog = getInstance().showDialog(message, positiveRunnable,
                negativeRunnable, activity, positiveText, negativeText, true, false);
        // The title and cancelability are set on the shown dialog; cancelable here overrides the
        // non-cancelable setting the builder used.
        dialog.setTitle(title);
        dialog.setCancelable(cancelable);
        return dialog;
    }

    /** Shows a short message with an OK button. */
    public static void showMessage(Activity activity, String message) {
        // The same as the other showMessage, with the parameters in the other order.
        showMessage(message, activity);
    }

    /** The screen's height in pixels. */
    public int getScreenHeight() {
        return MwalletBaseApplicationClass.getAppContext().getResources().getDisplayMetrics().heightPixels;
    }

    /** Puts the app's regular font on the texts of a layout, its nested layouts included. */
    public static void applyRegularFont(ViewGroup layout) {
        // With no regular typeface loaded, the loop condition fails at once and the layout is left
        // as it is.
        Typeface typeface = MwalletBaseApplicationClass.getInstance().getRegularTypeface();
        for (int i = 0; typeface != null && i < layout.getChildCount(); i++) {
            View child = layout.getChildAt(i);
            // TextView subclasses such as Button and EditText match here too. Each keeps its bold
            // or italic style, and a view with no typeface yet gets NORMAL.
            if (child instanceof TextView) {
                ((TextView) child).setTypeface(typeface, ((TextView) child).getTypeface() == null ? Typeface.NORMAL
                        : ((TextView) child).getTypeface().getStyle());
            } else if (child instanceof ViewGroup) {
                // Recursing into nested groups reaches text at any depth.
                applyRegularFont((ViewGroup) child);
            }
        }
    }

    /** Offers the items under a title; the picked one goes to the observer. */
    public static void showItemsDialog(String title, final Vector<String> items, Context context,
            final Observer observer) {
        // The array keeps the vector's order, so the index which the list hands back picks the
        // same entry from items.
        new AlertDialog.Builder(context).setTitle(title)
                .setItems(items.toArray(new String[0]), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The observer gets null as its Observable and the chosen string as its
                        // argument; the list closes the dialog itself after the click.
                        observer.update(null, items.get(which));
                    }
                }).show();
    }

    /**
     * Runs a server call behind the loading screen; shows the error it ends with (an OK button), or
     * goes on with next.
     */
    public static void runBehindLoading(Activity activity, Runnable work, Runnable next) {
        // The callback runs when the work is done. A status of 2 takes the error branch and shows
        // the exception's message; any other status runs next, if one was given. The loading
        // screen has an empty title and shows the please-wait text.
        new LoadingScreen(activity, work, (status, data, exception) -> {
            if (status == 2) {
                String message = exception instanceof ApplicationContextException
                        ? ((ApplicationContextException) exception).getUserMessage() : String.valueOf(exception.getMessage());
                getInstance().showDialog(message, null, null, activity,
                        activity.getString(R.string.ok), null, true, false);
            } else if (next != null) {
                next.run();
            }
        }, "", activity.getString(R.string.please_wait_msg_loading), false);
    }

    // ---- settings ----

    /**
     * Offers the items as check boxes under a title; confirm hands the observer the checked ones
     * as a boolean[] (UIController$18), cancel closes the dialog (UIController$19).
     */
    public static void showListDialog(String title, Activity activity, java.util.List<String> items, Observer observer) {
        // One flag per item. Each check box's listener sets the flag at its own index, and the
        // confirm listener hands the whole array on. An empty list gives an empty array and a
        // dialog with no boxes.
        final boolean[] isChecked = new boolean[items.size()];
        android.widget.LinearLayout layout = new android.widget.LinearLayout(activity);
        layout.setOrientation(android.widget.LinearLayout.VERTICAL);
        // The check boxes are added to the layout after show(); the layout is already the dialog's
        // view, so they appear in it.
        AlertDialog dialog = new AlertDialog.Builder(activity).setTitle(title).setView(layout)
                .setPositiveButton(R.string.ok, null).setNegativeButton(R.string.cancel, null).show();
        for (int i = 0; i < items.size(); i++) {
            android.widget.CheckBox checkBox = new android.widget.CheckBox(activity);
            checkBox.setText(items.get(i));
            // i is passed by value, so each listener keeps the index of its own box.
            checkBox.setOnClickListener(new UIController$17(isChecked, i, checkBox));
            layout.addView(checkBox);
        }
        // As in askLogout, these listeners replace the buttons' own closing, so UIController$18
        // and UIController$19 decide when the dialog closes.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new UIController$18(dialog, isChecked, observer));
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(new UIController$19(dialog));
    }

    /** Shows the message as the field's error and puts the focus on it. */
    public static void showFieldError(TextView field, String message) {
        field.setError(message);
        // A TextView shows its error popup while it has focus, so asking for focus brings the
        // message up.
        field.requestFocus();
    }

    /** Shows a message with an OK button; OK runs next, and closes the activity with finishActivity. */
    public static void showMessageThen(String message, Activity activity, boolean finishActivity, Runnable next) {
        // next goes in as the positive callback; there is no negative button.
        getInstance().showDialog(message, next, null, activity,
                activity.getString(R.string.ok), null, true, finishActivity);
    }

    /**
     * Shows a message with its buttons, as the instance's dialog does; cancelable lets the back key
     * close it.
     */
    public static AlertDialog showCancelableDialog(String message, Runnable positiveRunnable,
            Runnable negativeRunnable, Activity activity, String positiveText, String negativeText,
            boolean closeDialog, boolean closeActivity, boolean cancelable) {
        // Mind the parameter order: here cancelable comes last, after closeDialog and
        // closeActivity, while the overload below puts it before them.
        AlertDialog dialog = getInstance().showDialog(message, positiveRunnable,
                negativeRunnable, activity, positiveText, negativeText, closeDialog, closeActivity);
        // Overrides the non-cancelable setting that showDialog builds with.
        dialog.setCancelable(cancelable);
        return dialog;
    }

    /**
     * Shows a message whose positive button hands its click to the listener and whose negative
     * button runs the runnable; the dialog is cancelable when asked, the buttons close it when
     * closeDialog is set, and the positive one finishes the activity when closeActivity is set.
     */
    public static AlertDialog showCancelableDialog(String message, final View.OnClickListener positiveListener,
            Runnable negativeRunnable, Activity activity, String positiveText, String negativeText, boolean cancelable,
            boolean closeDialog, boolean closeActivity) {
        // The listener is wrapped in a Runnable so that showDialog can run it. It is handed a null
        // view, so it must not use its argument.
        AlertDialog dialog = getInstance().showDialog(message, new Runnable() {
            @Override
            public void run() {
                positiveListener.onClick(null);
            }
        }, negativeRunnable, activity, positiveText, negativeText, closeDialog, closeActivity);
        dialog.setCancelable(cancelable);
        return dialog;
    }

    // ---- activation ----

    /** The result the activation screen finishes with. */
    public static final int INotificationSideChannel = Activity.RESULT_OK;

    /** Opens sign-up for the number, when the activation answers that it is still to sign up. */
    public static void openSignUp(String msisdn, Activity activity) {
        // SignupActivity builds the intent from the number, so sign-up receives the verified
        // number.
        activity.startActivity(SignupActivity.createIntent(msisdn, activity));
    }

    /**
     * Where a verified mobile number goes: in an ACTIVATION build (the StartupMode switch of
     * UIController$29) a registered number activates this device first; otherwise a registered
     * number logs in and a new one signs up.
     */
    public static Intent verifiedIntent(boolean registered, String msisdn, Activity activity) {
        // The switch map turns the StartupMode's ordinal into a case number, so the enum's order
        // can change without changing this test; case 1 is the only case checked.
        int mode = UIController$29.$SwitchMap$com$selvetor$android$mwallet$controller$MwalletBaseApplicationClass$StartupMode[
                MwalletBaseApplicationClass.getInstance()
                        .getStartupMode().ordinal()];
        // Example: a registered number in case 1 goes to ActivationActivity, and a registered
        // number in any other case goes to startUpLoginIntent. A number that is not registered
        // goes to SignupActivity whatever the case.
        if (registered && mode == 1) {
            return ActivationActivity.createIntent(msisdn, activity);
        }
        return registered ? startUpLoginIntent(activity) : SignupActivity.createIntent(msisdn, activity);
    }

    /** Where the start-up goes on to login: on the first run the tutorial first, which goes on to login. */
    public static Intent startUpLoginIntent(Activity activity) {
        // While isFirstRun holds, every start-up path to login passes through the tutorial first.
        if (MwalletBaseApplicationClass.getInstance().isFirstRun()) {
            return AppTutorialActivity.getAppTutorialActivityIntent(true, true, null, null);
        }
        return LoginActivity.createIntent(false, true, null, activity);
    }

    // ---- app task removed (MwalletService) ----

    /**
     * Ends the session when the app's task is removed: the server's too when serverLogout is set,
     * on a thread of its own (the caller runs on the main thread).
     */
    public static void endSessionOnTaskRemoved(boolean serverLogout) {
        final Controller controller = Controller.getInstance();
        // With no one logged in there is no session to end, on this device or on the server.
        if (!controller.isLoggedIn()) {
            return;
        }
        // Without a server logout, only the session kept here is cleared, on the caller's thread.
        if (!serverLogout) {
            controller.clearSession(null);
            return;
        }
        // The server call runs on a new thread because Android forbids network work on the main
        // thread; this method returns before the call ends.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    controller.logoutFromServer();
                } catch (ApplicationContextException e) {
                    // the session kept here is dropped already; the server's ends with its time-out
                }
            }
        }).start();
    }

    // ---- images ----

    /**
     * The bitmap scaled to fit width by height; with keepAspectRatio the side keepWidthOrHeight
     * names (0 the width, else the height) takes its size and the other follows the ratio.
     */
    public static android.graphics.Bitmap scaleBitmap(android.graphics.Bitmap bitmap, int width,
            int height, boolean keepAspectRatio, int keepWidthOrHeight) {
        // A bitmap with a zero side skips the ratio, which would divide by zero, and is scaled to
        // width by height as given.
        if (keepAspectRatio && bitmap.getWidth() > 0 && bitmap.getHeight() > 0) {
            if (keepWidthOrHeight == 0) {
                // Example: a 200 by 100 bitmap fitted to width 50 gets height round(50 * 100 /
                // 200) = 25. Math.max keeps each side at least 1, because createScaledBitmap does
                // not take 0.
                height = Math.max(1, Math.round((float) width * bitmap.getHeight() / bitmap.getWidth()));
            } else {
                // The same with the height kept: a 200 by 100 bitmap fitted to height 50 gets
                // width 100.
                width = Math.max(1, Math.round((float) height * bitmap.getWidth() / bitmap.getHeight()));
            }
        }
        // true asks for filtering, which scales more smoothly; without keepAspectRatio the bitmap
        // is stretched to width by height.
        return android.graphics.Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    // ---- favorite bills ----

    /**
     * Shows an error the way ErrorHandler does for the server's errors (retry offers the call again,
     * cancelable lets the user close it); any other error as a message with an OK button.
     */
    public static void showServerError(Throwable exception, Activity activity, boolean retryCall, boolean cancelable) {
        // Only an ApplicationContextException goes through ErrorHandler with retry and cancel;
        // anything else gets showError's OK dialog, which never closes the activity.
        if (exception instanceof ApplicationContextException) {
            ErrorHandler.showError((ApplicationContextException) exception, activity, retryCall, cancelable);
        } else {
            showError(exception, activity, false);
        }
    }

    /** Keeps the soft keyboard hidden on the activity's screen (a confirmation screen has nothing to type). */
    public static void hideKeyboard(Context context) {
        // Only an activity has a window to set, so any other context is ignored;
        // SOFT_INPUT_STATE_ALWAYS_HIDDEN keeps the keyboard hidden whenever that window gets
        // focus.
        if (context instanceof Activity) {
            ((Activity) context).getWindow().setSoftInputMode(android.view.WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        }
    }
}
