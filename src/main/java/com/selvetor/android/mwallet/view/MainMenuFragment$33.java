/*
 * Handles the outcome of a loading step for the fragment. Result 2 shows the error, result 0 does
 * nothing, and any other result fetches the biller from getAmanMisrBiller. When a biller exists,
 * it chains a second LoadingScreen: its task, MainMenuFragment$33$1, loads prepaid bills, and its
 * handler, MainMenuFragment$33$2, receives the same biller.
 */
package com.selvetor.android.mwallet.view;

import com.selvetor.android.mwallet.smartwallet.R;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.selvetor.android.mwallet.controller.Controller;
import com.selvetor.android.mwallet.model.biller.Biller;
import com.selvetor.android.mwallet.view.loading.LoadingScreen;
import com.selvetor.android.mwallet.view.loading.LoadingScreenHandler;

class MainMenuFragment$33 implements LoadingScreenHandler {
    // counters driving the opaque branch checks below
    private static int sCounterA = 1;
    private static int sCounterB;
    final MainMenuFragment fragment;

    MainMenuFragment$33(MainMenuFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleOperationCompleted(int result, Bundle data, Throwable error) {
        int next = sCounterA + 55;
        sCounterB = next % 128;
        int parity = next % 2;
        // The ternary maps result 2 to 0, so this branch runs for every result except 2; result 0
        // then falls through without action.
        if ((result == 2 ? 0 : 1) != 0) {
            if (result != 0) {
                // The biller is looked up again here rather than read from data.
                Biller amanMisrBiller = Controller.getInstance()
                        .getBillerManager().getAmanMisrBiller();
                // With no AmanMisr biller, resource message R.string.no_aman_misr_biller_msg is shown and no loader
                // starts.
                if (amanMisrBiller == null) {
                    UIController.showMessage(fragment.getString(R.string.no_aman_misr_biller_msg),
                            fragment.getActivity());
                    int next2 = sCounterA + 25;
                    sCounterB = next2 % 128;
                    int parity2 = next2 % 2;
                } else {
                    FragmentActivity activity = fragment.getActivity();
                    // The task and the handler both get this instance and the same biller, so the
                    // task reaches the fragment through this handler's fragment field.
                    MainMenuFragment$33$1 loadTask = new MainMenuFragment$33$1(this, amanMisrBiller);
                    MainMenuFragment$33$2 completionHandler = new MainMenuFragment$33$2(this, amanMisrBiller);
                    MainMenuFragment owner = fragment;
                    // The LoadingScreen gets an empty first text, resource R.string.please_wait_msg_loading as its
                    // message and false as its last flag; the instance itself is not kept.
                    new LoadingScreen(activity, loadTask, completionHandler, "", owner.getString(R.string.please_wait_msg_loading), false);
                    int next2 = sCounterA + 11;
                    sCounterB = next2 % 128;
                    int parity2 = next2 % 2;
                }
            }
        } else {
            UIController.showError(error, fragment.getActivity(), false);
        }
    }
}
