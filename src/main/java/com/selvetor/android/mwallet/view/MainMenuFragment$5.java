/*
 * Decides, after a load completes, whether the shortcut biller list can be opened. Result 2 shows
 * the error and result 0 does nothing. Otherwise it needs non-null, non-empty shortcut data from
 * BillerManager and a non-empty shortcutBillers list on the fragment, and then starts
 * BillerListActivty for the first shortcut service. Missing data gives the no-shortcut message;
 * missing billers give a fixed text.
 */
package com.selvetor.android.mwallet.view;

import com.selvetor.android.mwallet.smartwallet.R;

import android.content.Intent;
import android.os.Bundle;

import com.selvetor.android.mwallet.controller.managers.BillerManager;
import com.selvetor.android.mwallet.model.Service;
import com.selvetor.android.mwallet.view.fawryservices.BillerListActivty;
import com.selvetor.android.mwallet.view.loading.LoadingScreenHandler;

class MainMenuFragment$5 implements LoadingScreenHandler {
    // counters driving the opaque branch checks below
    private static int sCounterA;
    private static int sCounterB = 1;
    final MainMenuFragment this$0;

    MainMenuFragment$5(MainMenuFragment fragment) {
        this$0 = fragment;
    }

    @Override
    public void handleOperationCompleted(int result, Bundle data, Throwable error) {
        if (result == 2) {
            UIController.showError(error, this$0.getActivity(), false);
            int next = sCounterB + 125;
            sCounterA = next % 128;
            int parity = next % 2;
        } else if (result != 0) {
            // Leaving this block means no shortcut data was found, and resource message R.string.no_shortcut_services_msg
            // is shown below.
            noShortcuts:
            {
                // A null list skips the whole labelled block and goes straight to the no-shortcut
                // message.
                if ((BillerManager.getInstance().listServicesShortcutData() != null ? 31 : 88) == 31) {
                    // sCounterB stays odd and sCounterA stays even, since 69, 19 and 125 are each
                    // added mod 128. So next here is even and the else-if emptiness test decides;
                    // next2 below is odd, and its else-if emptiness check runs.
                    int next = sCounterB + 69;
                    sCounterA = next % 128;
                    if ((next % 2 != 0 ? 13 : 15) != 15) {
                        boolean empty = BillerManager.getInstance().listServicesShortcutData().isEmpty();
                        int length = ((Object[]) null).length;
                        if (empty) {
                            break noShortcuts;
                        }
                    } else if ((!BillerManager.getInstance().listServicesShortcutData().isEmpty() ? 51 : 91) != 51) {
                        break noShortcuts;
                    }
                    // A null shortcutBillers ends in the fixed "cant get the billers" message, the
                    // same text used for an empty list.
                    if ((this$0.shortcutBillers != null ? 0 : 1) == 0) {
                        int next2 = sCounterA + 19;
                        sCounterB = next2 % 128;
                        if (next2 % 2 == 0) {
                            boolean empty = this$0.shortcutBillers.isEmpty();
                            ((MainMenuFragment$5) null).superHashCode();
                            int branch = !empty ? 46 : 61;
                            if (branch == 61) {
                                UIController.showMessage("cant get the billers",
                                        this$0.getActivity());
                                return;
                            }
                        } else if (this$0.shortcutBillers.isEmpty()) {
                            UIController.showMessage("cant get the billers",
                                    this$0.getActivity());
                            return;
                        }
                        // The intent takes the first service's name for both of its first two
                        // arguments, then the fragment's activity, the current shortcut type and
                        // false. Element 0 of listServicesShortcut() must exist.
                        Intent intent = BillerListActivty.createIntent(((Service) BillerManager.getInstance()
                                .listServicesShortcut().get(0)).getServiceName(),
                                ((Service) BillerManager.getInstance().listServicesShortcut().get(0)).getServiceName(),
                                this$0.getActivity(), BillerManager.getInstance().getServiceShortcutType(),
                                false);
                        // The activity is started from the fragment itself, while the messages
                        // above go through getActivity().
                        this$0.startActivity(intent);
                        return;
                    }
                    UIController.showMessage("cant get the billers", this$0.getActivity());
                    return;
                }
            }
            UIController.showMessage(this$0.getString(R.string.no_shortcut_services_msg),
                    this$0.getActivity());
        }
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
