/*
 * Collects an old credential and a new PIN twice, and keeps the submit button enabled only while
 * the new PIN has the configured length. It then sends the change to Controller.changePin behind a
 * LoadingScreen. Every mode switch is an extra of the hosting activity's intent, read on demand
 * through extras(). Depending on these extras, the screen shows a message, turns the first field
 * into a password field in reset mode, or hides that field when the old PIN comes in the intent.
 * The new PIN field gets a ChangePinFragment$2 watcher, the button gets a ChangePinFragment$1
 * listener, and the static readers expose the remaining extras outside the instance.
 */
package com.selvetor.android.mwallet.view.settings;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.selvetor.android.mwallet.controller.Controller;
import com.selvetor.android.mwallet.controller.MwalletBaseApplicationClass;
import com.selvetor.android.mwallet.smartwallet.R;
import com.selvetor.android.mwallet.view.LoginActivity;
import com.selvetor.android.mwallet.view.UIController;
import com.selvetor.android.mwallet.view.loading.LoadingScreen;

/**
 * Changes the PIN: the old one (or, opened to reset it, the password) and the new one twice. How
 * it was opened comes from ChangePinActivity's intent; the server's answer goes to
 * ChangePinFragment$4.
 */
public class ChangePinFragment extends Fragment {

    EditText oldPinEditText;
    EditText pinEditText;
    EditText confirmPinEditText;
    Button submitButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_change_pin, container, false);
        oldPinEditText = view.findViewById(R.id.change_pin_old);
        pinEditText = view.findViewById(R.id.change_pin_new);
        confirmPinEditText = view.findViewById(R.id.change_pin_confirm);
        submitButton = view.findViewById(R.id.change_pin_button);
        TextView messageView = view.findViewById(R.id.change_pin_message);
        String message = extras().getStringExtra(ChangePinActivity.EXTRA_MESSAGE);
        messageView.setText(message);
        // A null message hides the view, so no blank line is left.
        messageView.setVisibility(message == null ? View.GONE : View.VISIBLE);
        // In reset mode the first field takes the password instead of the old PIN, as masked text
        // input.
        if (isReset()) {
            oldPinEditText.setHint(R.string.signup_password_hint);
            oldPinEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
        String oldPin = extras().getStringExtra(ChangePinActivity.EXTRA_OLD_PIN);
        // An old PIN from the intent fills the field and hides it, so the user types only the new
        // PIN twice.
        if (oldPin != null) {
            oldPinEditText.setText(oldPin);
            oldPinEditText.setVisibility(View.GONE);
        }
        pinEditText.addTextChangedListener(new ChangePinFragment$2(this));
        submitButton.setOnClickListener(new ChangePinFragment$1(this));
        // Called with an empty string so the button starts disabled until a PIN is typed.
        validatePin("");
        return view;
    }

    private Intent extras() {
        return getActivity().getIntent();
    }

    private boolean isReset() {
        return extras().getBooleanExtra(ChangePinActivity.EXTRA_RESET, false);
    }

    /** The new PIN can be sent once it has the app's MPIN length (any length when that is 0). */
    void validatePin(String pin) {
        int length = MwalletBaseApplicationClass.getInstance().getMpinLength();
        // With length 4, only a four-character PIN such as "1234" enables the button; with length
        // 0, any non-empty PIN does. An empty PIN never does.
        submitButton.setEnabled(!pin.isEmpty() && (length == 0 || pin.length() == length));
    }

    /** Sends the change behind the loading screen, once the new PIN is confirmed alike. */
    void submitChange(View view) {
        // Blocks repeat taps while the request runs. ChangePinFragment$4 receives the same view,
        // and a mismatch gives it back at once.
        view.setClickable(false);
        String old = oldPinEditText.getText().toString();
        String pin = pinEditText.getText().toString();
        String confirm = confirmPinEditText.getText().toString();
        // Only equality is checked here; the length rule was already enforced by the button's
        // enabled state.
        if (!pin.equals(confirm)) {
            UIController.showFieldError(confirmPinEditText, getString(R.string.confirm_mpin_error_msg));
            view.setClickable(true);
            return;
        }
        boolean reset = isReset();
        boolean forced = extras().getBooleanExtra(ChangePinActivity.EXTRA_FORCED, false);
        // In reset mode the typed text goes as the last argument and the old-PIN argument is null;
        // otherwise it is the reverse. For example, reset with "pw" typed calls changePin(null,
        // pin, confirm, true, forced, "pw").
        new LoadingScreen(getActivity(),
                () -> Controller.getInstance().changePin(reset ? null : old, pin, confirm, reset, forced, reset ? old : null),
                new ChangePinFragment$4(this, view), "", getString(R.string.please_wait_msg_loading), false);
    }

    void startScreen(Intent intent) {
        getActivity().startActivity(intent);
    }

    /**
     * Each reader defaults to false when the extra is missing.
     */
    static boolean isLoggedIn(ChangePinFragment fragment) {
        return fragment.extras().getBooleanExtra(ChangePinActivity.EXTRA_LOGGED_IN, false);
    }

    static boolean isSessionExpired(ChangePinFragment fragment) {
        return fragment.extras().getBooleanExtra(ChangePinActivity.EXTRA_SESSION_EXPIRED, false);
    }

    static boolean isPinSet(ChangePinFragment fragment) {
        return fragment.extras().getBooleanExtra(ChangePinActivity.EXTRA_PIN_SET, false);
    }

    static boolean isNewPinSet(ChangePinFragment fragment) {
        return fragment.extras().getBooleanExtra(ChangePinActivity.EXTRA_NEW_PIN_SET, false);
    }

    static boolean isSilent(ChangePinFragment fragment) {
        return fragment.extras().getBooleanExtra(ChangePinActivity.EXTRA_SILENT, false);
    }

    /** Once the server has ended the session: login opens. */
    static Runnable getLoginCallback(ChangePinFragment fragment) {
        // getActivity() is read when the callback runs, not when it is built, and startScreen
        // dereferences it, so the fragment must still be attached then.
        return () -> fragment.startScreen(LoginActivity.createIntent(false, true, null, fragment.getActivity()));
    }
}
