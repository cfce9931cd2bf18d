/*
 * Click handler for a BillerActivity button: with a network connection it asks the activity's
 * billerFragment to move to the next step, and otherwise it shows the network error.
 */
package com.selvetor.android.mwallet.view.fawryservices;

import android.content.Context;
import android.view.View;

import com.selvetor.android.mwallet.view.UIController;

class BillerClickListener implements View.OnClickListener {
    final BillerActivity activity;
    final View view;

    BillerClickListener(BillerActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        if (!UIController.isNetworkConnected()) {
            UIController.showNetworkError((Context) activity);
            return;
        }
        activity.billerFragment.onNextClick();
    }
}
