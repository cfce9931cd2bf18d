package com.selvetor.android.mwallet.view.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.selvetor.android.mwallet.smartwallet.R;
import com.selvetor.android.mwallet.utils.MwalletUtils;
import com.selvetor.android.mwallet.view.UIController;
import com.selvetor.android.mwallet.view.loading.LoadingScreen;
import com.selvetor.android.mwallet.view.loading.LoadingScreenHandler;

/**
 * Fragment to handle changing user password
 *
 */
public class ChangePasswordFragment extends Fragment {
    private static int sNext = 1;
    private static int sBase;
    /**
     * The layout inflate to inflate the layout with
     */
    private LayoutInflater layoutInflater;
    /**
     * root view
     */
    private View rootView;
    /**
     * The old user password entry field
     */
    EditText oldPasswordField;
    /**
     * The new user password entry field
     */
    EditText newPasswordField;
    /**
     * The confirm new user password entry field
     */
    EditText confirmPasswordField;

    /**
     * Called to inflate the view of the fragment
     *
     * @param inflater           the inflater to inflate the layout with
     * @param container          the parent view group
     * @param savedInstanceState the saved state
     * @return the inflated view
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root view is kept so changePassword can look the fields up again if any is null.
        layoutInflater = inflater;
        rootView = inflater.inflate(R.layout.fragment_change_password, container, false);
        oldPasswordField = (EditText) rootView.findViewById(R.id.old_password_field);
        // Each field goes through this helper right after lookup; changePassword repeats the call
        // whenever it looks a field up again, so both paths set fields up alike.
        MwalletUtils.setUpField(oldPasswordField);
        newPasswordField = (EditText) rootView.findViewById(R.id.new_password_field);
        MwalletUtils.setUpField(newPasswordField);
        confirmPasswordField = (EditText) rootView.findViewById(R.id.confirm_password_field);
        MwalletUtils.setUpField(confirmPasswordField);
        ((Button) rootView.findViewById(R.id.change_password_button)).setOnClickListener(new ChangePasswordClickListener(this));
        int i = sBase + 91;
        sNext = i % 128;
        if ((i % 2 == 0 ? 1 : 0) != 0) {
            Object[] objArr = null;
            int length = objArr.length;
        }
        return rootView;
    }

    /**
     * Performs the change password operation..
     *
     * @param invokedView the clicked view
     */
    public void changePassword(final View invokedView) {
        sNext = (sBase + 77) % 128;
        // The button is disabled first so repeated taps cannot start a second request; each
        // reported error below makes it clickable again before returning, and so does the
        // completion handler.
        invokedView.setClickable(false);
        // This lookup relies on rootView, which is only set when the view is created, so
        // changePassword must not run before that.
        if ((oldPasswordField == null ? 92 : 84) != 84) {
            sNext = (sBase + 69) % 128;
            oldPasswordField = (EditText) rootView.findViewById(R.id.old_password_field);
            MwalletUtils.setUpField(oldPasswordField);
        }
        if (newPasswordField == null) {
            newPasswordField = (EditText) rootView.findViewById(R.id.new_password_field);
            MwalletUtils.setUpField(newPasswordField);
        }
        if (confirmPasswordField == null) {
            confirmPasswordField = (EditText) rootView.findViewById(R.id.confirm_password_field);
            MwalletUtils.setUpField(confirmPasswordField);
        }
        // Checks run in order: old empty, new empty, new and confirm unequal, confirm empty. Only the
        // first failure is shown, on its field.
        final String oldPassword = oldPasswordField.getText().toString();
        final String newPassword = newPasswordField.getText().toString();
        final String password = confirmPasswordField.getText().toString();
        if (oldPassword == null || oldPassword.equals("")) {
            UIController.showFieldError(oldPasswordField, getString(R.string.empty_password));
            invokedView.setClickable(true);
            return;
        }
        if (newPassword != null) {
            sNext = (sBase + 115) % 128;
        }
        if (newPassword == null || newPassword.equals("")) {
            UIController.showFieldError(newPasswordField, getString(R.string.empty_password));
            invokedView.setClickable(true);
            return;
        }
        // The request goes ahead only when the new and confirm fields hold the same text;
        // otherwise the validation message is shown on the new field.
        if (!newPassword.equals(password)) {
            int mismatchCounter = sBase + 125;
            sNext = mismatchCounter % 128;
            if (mismatchCounter % 2 == 0) {
                UIController.showFieldError(newPasswordField, getString(R.string.new_password_validation_message));
                invokedView.setClickable(false);
            } else {
                UIController.showFieldError(newPasswordField, getString(R.string.new_password_validation_message));
                invokedView.setClickable(true);
            }
            return;
        }
        if (password == null) {
            UIController.showFieldError(confirmPasswordField, getString(R.string.empty_password));
            invokedView.setClickable(true);
            return;
        }
        int confirmCounter = sBase + 77;
        sNext = confirmCounter % 128;
        if (confirmCounter % 2 == 0) {
            boolean equals = password.equals("");
            int zero = 66 / 0;
            if (equals) {
                UIController.showFieldError(confirmPasswordField, getString(R.string.empty_password));
                invokedView.setClickable(true);
                return;
            }
        } else if (password.equals("")) {
            UIController.showFieldError(confirmPasswordField, getString(R.string.empty_password));
            invokedView.setClickable(true);
            return;
        }
        // The runnable gets the confirm field's text as the new password. The empty string is the
        // title, and the progress message is shown while it runs.
        new LoadingScreen(getActivity(), new ChangePasswordRunnable(this, password, oldPassword), new LoadingScreenHandler() {
            @Override
            public void handleOperationCompleted(int api, Bundle data, Throwable exception) {
                invokedView.setClickable(true);
                if (api == 2) {
                    UIController.showError(exception, getActivity(), false);
                } else if (api != 0) {
                    UIController.showMessageThen(getString(R.string.password_changed),
                            getActivity(), true, null);
                }
            }
        }, "", getString(R.string.password_change_progress_message), false);
    }
}
