/*
 * Completion handler for the change-PIN operation run behind a loading screen.
 * handleOperationCompleted gets a status code and always re-enables the clicked view first. Status
 * 2 takes the error path, status 0 does nothing more, and any other value counts as completion. On
 * completion the fragment's flags choose, in order, between a re-login dialog, returning result 1
 * to the caller, or a done or log-in-again message. That message is shown silently or in a dialog
 * whose OK action runs ChangePinFragment$4$2.
 */
package com.selvetor.android.mwallet.view.settings;

import com.selvetor.android.mwallet.smartwallet.R;

import android.os.Bundle;
import android.view.View;

import com.selvetor.android.mwallet.controller.ApplicationContextException;
import com.selvetor.android.mwallet.controller.Controller;
import com.selvetor.android.mwallet.view.UIController;
import com.selvetor.android.mwallet.view.loading.LoadingScreenHandler;

class ChangePinFragment$4 implements LoadingScreenHandler {
    final /* synthetic */ ChangePinFragment this$0;
    /**
     * View that started the operation. It may be null, and it is made clickable again whatever the
     * outcome.
     */
    final /* synthetic */ View val$clickedView;
    private static int sCounter = 1;
    private static int sState;

    ChangePinFragment$4(ChangePinFragment this$0, View view) {
        this.this$0 = this$0;
        this.val$clickedView = view;
    }

    public void handleOperationCompleted(int i, Bundle bundle, Throwable th) {
        int i2 = sCounter + 111;
        sState = i2 % 128;
        int i5 = i2 % 2;
        boolean z = i == 2;
        if (this.val$clickedView != null) {
            int i6 = sCounter + 55;
            sState = i6 % 128;
            int i7 = i6 % 2;
            this.val$clickedView.setClickable(true);
        }
        if (z) {
            // Precondition: on status 2, th must be a non-null ApplicationContextException, since
            // it is cast and queried without checks.
            ApplicationContextException applicationContextException = (ApplicationContextException) th;
            // Error code 131079 also logs the user out through the fragment's login callback, and
            // the error is still shown afterwards.
            if (applicationContextException.getErrorCode() == 131079) {
                int i3 = sState + 13;
                sCounter = i3 % 128;
                int i8 = i3 % 2;
                Controller.getInstance().logout(ChangePinFragment.getLoginCallback(this.this$0));
            }
            UIController.showError(th, this.this$0.getActivity(), false);
        } else if (i != 0) {
            // An expired session is checked first, so it overrides every other flag. Its OK
            // action, ChangePinFragment$4$1, handles the re-login.
            if (ChangePinFragment.isSessionExpired(this.this$0)) {
                UIController.getInstance().showDialog(this.this$0.getString(R.string.change_pin_login_again_msg), new ChangePinFragment$4$1(this), null, this.this$0.getActivity(), this.this$0.getString(R.string.dialog_ok_button), null, true, true);
                return;
            }
            if (ChangePinFragment.isPinSet(this.this$0)) {
                // Returns result code 1 to the launching activity and closes without showing any
                // message.
                this.this$0.getActivity().setResult(1);
                this.this$0.getActivity().finish();
                return;
            }
            String string;
            // A new PIN leads to the log-in-again text; otherwise the plain done message is used.
            if (ChangePinFragment.isNewPinSet(this.this$0)) {
                int i4 = sState + 79;
                sCounter = i4 % 128;
                if (i4 % 2 == 0) {
                    string = this.this$0.getString(R.string.change_pin_login_again_msg);
                    Object obj = null;
                    obj.hashCode();
                } else {
                    string = this.this$0.getString(R.string.change_pin_login_again_msg);
                }
            } else {
                string = this.this$0.getString(R.string.change_pin_done_msg);
            }
            // Silent mode shows the message without the dialog, so the navigation in
            // ChangePinFragment$4$2 does not run on this path.
            if (ChangePinFragment.isSilent(this.this$0)) {
                int i9 = sCounter + 37;
                sState = i9 % 128;
                int i10 = i9 % 2;
                UIController.showMessageThen(string, this.this$0.getActivity(), true, null);
            } else {
                UIController.getInstance().showDialog(string, new ChangePinFragment$4$2(this), null, this.this$0.getActivity(), this.this$0.getString(R.string.dialog_ok_button), null, true, true);
            }
        }
    }
}
