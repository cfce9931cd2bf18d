package com.selvetor.android.mwallet.view;

import com.selvetor.android.mwallet.smartwallet.R;

import android.app.Activity;

import com.selvetor.android.mwallet.model.Version;

/**
 * Runs after a version check. A null or latest version goes on to
 * continueStartUp(activity); a discontinued one shows an update prompt instead.
 */
class UIController$21 implements Runnable {

    // counters that steer the parity checks below
    private static int extraValue = 1;
    private static int extra = 0;
    final UIController val$uiController;
    final Version val$version;
    final Activity val$activity;

    UIController$21(UIController uiController, Version version,
            Activity activity_1) {
        val$uiController = uiController;
        val$version = version;
        val$activity = activity_1;
    }

    @Override
    public void run() {
        Version version = val$version;
        // A missing version result is treated like the latest one: the flow continues with no
        // prompt.
        if (version != null) {
            int sum = extraValue + 101;
            extra = sum % 128;
            if (sum % 2 == 0) {
                if (version.isIsLatest()) {
                    UIController.continueStartUp(val$activity);
                    return;
                }
            } else {
                boolean isLatest = version.isIsLatest();
                Object dummyVariable = null;
                dummyVariable.hashCode();
                if (isLatest) {
                    UIController.continueStartUp(val$activity);
                    return;
                }
            }
            // Only reached for a version that is not the latest. If it is not discontinued either,
            // the flow continues as normal below.
            if (val$version.isIsDiscontinued()) {
                int next = extraValue + 19;
                extra = next % 128;
                String latestVersion;
                // A null latest version becomes "" so the formatted message still builds, just
                // without a version number.
                if (val$version.getLatestVersion() == null) {
                    latestVersion = "";
                } else {
                    latestVersion = val$version.getLatestVersion();
                    int last = extra + 79;
                    extraValue = last % 128;
                }
                String msg = val$activity.getString(R.string.update_available_format, new Object[] { latestVersion });
                UIController uiController = val$uiController;
                // The positive action opens the latest version URL through
                // UIController.getInstance(). The URL is read from the captured
                // version at click time.
                Runnable positiveRunnable = new Runnable() {

                    private static int extraValue = 1;
                    private static int extra = 0;

                    @Override
                    public void run() {
                        int step = extra + 113;
                        extraValue = step % 128;
                        if (step % 2 != 0) {
                            String url = val$version.getLatestVersionUrl();
                            UIController.getInstance().openUrl(url, val$activity);
                        } else {
                            String url = val$version.getLatestVersionUrl();
                            UIController.getInstance().openUrl(url, val$activity);
                            int dummyValue = 77 / 0;
                        }
                    }
                };
                Activity activity2 = val$activity;
                // No negative action is given and the trailing false and true flags pass through
                // unchanged. The method then returns without calling
                // continueStartUp.
                uiController.showDialog(msg, positiveRunnable, null, activity2, activity2.getString(R.string.dialog_ok_button), null, false, true);
                return;
            }
            UIController.continueStartUp(val$activity);
            return;
        }
        UIController.continueStartUp(val$activity);
    }
}
