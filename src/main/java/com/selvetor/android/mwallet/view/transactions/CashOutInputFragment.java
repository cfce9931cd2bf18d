/*
 * Collects a cash-out account number, a confirmation of it and an amount, and checks them. It then
 * runs background work under a loading screen and opens the cash-out confirmation screen.
 * onCreateView wires the inputs and icons, and the account fields can be filled from a favorite
 * number in the activity intent, from update, or from onQrCodeScanned. onNextClick validates the
 * input, then builds a runnable and a handler that share state: the runnable fills biller, amount,
 * feesAmount, otpResponse and pinCode, and the handler reads them. The three static decode methods
 * produce the string keys and prefixes the other methods compare against.
 */
package com.selvetor.android.mwallet.view.transactions;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.selvetor.android.mwallet.smartwallet.R;
import com.selvetor.android.mwallet.controller.Controller;
import com.selvetor.android.mwallet.controller.managers.ContactManager;
import com.selvetor.android.mwallet.controller.managers.FinancialTransactionManager;
import com.selvetor.android.mwallet.controller.requests.OTPResponse;
import com.selvetor.android.mwallet.model.biller.Biller;
import com.selvetor.android.mwallet.model.favorite.Favorite;
import com.selvetor.android.mwallet.runrime_policy_privacy.PrivacyPolicyRuntimeUIManger;
import com.selvetor.android.mwallet.utils.MwalletUtils;
import com.selvetor.android.mwallet.view.SuperActivity;
import com.selvetor.android.mwallet.view.UIController;
import com.selvetor.android.mwallet.view.favorite.FavoriteAliasAcitivty;
import com.selvetor.android.mwallet.view.loading.LoadingScreen;
import com.selvetor.android.mwallet.view.loading.LoadingScreenHandler;

import java.util.Observable;
import java.util.Observer;

import o.MediaBrowserCompat$ConnectionCallback$ConnectionCallbackInternal;
import o.MediaBrowserCompat$ItemCallback;

/**
 * cash out input fragment
 */
public class CashOutInputFragment extends Fragment implements Observer {


    /**
     * decodeString reads from bytes when the first flag is set, else from chars when the second is
     * set, else from ints; the table and shift are used for every output character.
     */
    private static boolean sDecodeFromBytes = true;
    private static char[] sDecodeTable = {};
    private static boolean sDecodeFromChars = true;
    private static int sDecodeShift = 264;

    /**
     * Same roles as the four fields above, but read only by decodeHandlerString.
     */
    private static boolean sHandlerDecodeFromBytes = true;
    private static char[] sHandlerDecodeTable = {};
    private static boolean sHandlerDecodeFromChars = true;
    private static int sHandlerDecodeShift = 28;

    /**
     * Passed to the external routine in decodeRunnableString and multiplied into each XOR step
     * after it.
     */
    private static long sRunnableDecodeKey = -4656812850702570400L;


    /**
     * Set only by the loading runnable on its non-OTP path; the handler opens confirmation only
     * when both this and amount are non-null.
     */
    private String feesAmount;
    private LayoutInflater layoutInflater;
    private EditText accountInput;
    private TextView titleView;
    private Biller biller;
    /**
     * Holds the amount after formatting to the currency's decimal places; it is not the same as
     * the locals named amount, which hold raw input text.
     */
    private String amount;
    /**
     * Result of the OTP request; its verification parameters go to the biller manager and its
     * value replaces pinCode.
     */
    private OTPResponse otpResponse;
    /**
     * Keeps its initial value unless the runnable takes the OTP path; the handler appends it to
     * the test-pin message.
     */
    protected String pinCode = "1234";
    private View rootView;
    private EditText confirmAccountInput;

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup layout,
                             Bundle savedInstanceState) {

        /** Inflate the cash out input view */
        rootView = inflater.inflate(R.layout.cash_out_input_screen_layout, layout,
                false);

        layoutInflater = inflater;
        titleView = (TextView) rootView.findViewById(R.id.biller_name_text_view);
        final Intent intentData = getActivity().getIntent();

        // The extra's key comes from decodeString; a non-null value marks the screen as opened for
        // a saved favorite.
        String number = intentData.getStringExtra(
                decodeString(null, new byte[]{}, null, Color.alpha(0) + 127).intern());

        accountInput = (EditText) rootView.findViewById(R.id.payment_account_input);
        confirmAccountInput = (EditText) rootView.findViewById(
                R.id.confirm_payment_account_input);
        MwalletUtils.setUpField(accountInput);
        MwalletUtils.setUpField(confirmAccountInput);

        boolean fromFavorite = (number != null);
        ImageView contactIcon = (ImageView) rootView.findViewById(R.id.contact_book_icon);
        ImageView qrIcon = (ImageView) rootView.findViewById(R.id.qr_scan_icon);
        View barView = rootView.findViewById(R.id.qr_scan_bar);

        // A favorite fills both fields with the same normalized number and locks them and both
        // icons, so validateInput's match check passes and the number cannot be edited.
        if (fromFavorite) {
            number = MwalletUtils.toInputNumber(number);
            accountInput.setText(number);
            confirmAccountInput.setText(number);
            accountInput.setEnabled(false);
            accountInput.setFocusable(false);
            confirmAccountInput.setEnabled(false);
            confirmAccountInput.setFocusable(false);
            contactIcon.setEnabled(false);
            qrIcon.setEnabled(false);
            titleView.setText(getString(R.string.cash_out));

        }

        // The lambda-free listener forwards to onNextClick, which receives the button as the view
        // it disables and re-enables.
        Button nextButton = (Button) rootView.findViewById(R.id.payment_next_button);
        nextButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                onNextClick(view);
            }
        });

        // The contact picker opens directly when no contact-list policy acceptance is needed;
        // otherwise it opens only from the runnable handed to showPolicy.
        contactIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PrivacyPolicyRuntimeUIManger.getInstance().isPolicyAcceptanceRequired(
                        PrivacyPolicyRuntimeUIManger.Type.contact_list)) {
                    PrivacyPolicyRuntimeUIManger.getInstance().showPolicy(getActivity(),
                            PrivacyPolicyRuntimeUIManger.Type.contact_list, new Runnable() {
                                @Override
                                public void run() {
                                    ContactManager.showContactsPicker(getActivity(),
                                            true);
                                }
                            });
                } else {
                    ContactManager.showContactsPicker(getActivity(), true);
                }


            }
        });
        // QR scanning needs a subscriber profile, an organization profile and the organization's
        // QR flag; the && chain stops at the first null, so later getters never run on a null.
        boolean enableQRScan = (Controller.getInstance().getSubscriberProfile() != null) &&
                (Controller.getInstance().getSubscriberProfile()
                        .getOrganizationProfile() != null) &&
                (Controller.getInstance().getSubscriberProfile().getOrganizationProfile().isEnableQrCode());
        // The QR icon and the bar view swap visibility, and a click listener is attached to the
        // icon only when scanning is enabled.
        if (!enableQRScan) {
            qrIcon.setVisibility(View.GONE);
            barView.setVisibility(View.VISIBLE);
        } else {
            qrIcon.setVisibility(View.VISIBLE);
            barView.setVisibility(View.GONE);
            // Same policy gate as the contact icon but for the camera; the activity cast assumes
            // the host is a SuperActivity.
            qrIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (PrivacyPolicyRuntimeUIManger.getInstance().isPolicyAcceptanceRequired(
                            PrivacyPolicyRuntimeUIManger.Type.camera)) {
                        PrivacyPolicyRuntimeUIManger.getInstance().showPolicy(getActivity(),
                                PrivacyPolicyRuntimeUIManger.Type.camera, new Runnable() {
                                    @Override
                                    public void run() {
                                        ((SuperActivity) getActivity())
                                                .startQRScanning();
                                    }
                                });
                    } else {
                        ((SuperActivity) getActivity())
                                .startQRScanning();
                    }

                }
            });
        }
        return rootView;
    }

    public void onNextClick(View view) {

        /** get user input and start next Transaction*/

        if (!validateInput(view, false)) {
            return;
        }
        // The amount field is looked up again on each click rather than kept in a field.
        EditText amountInput = (EditText) rootView.findViewById(R.id.payment_amount_input);
        MwalletUtils.setUpField(amountInput);
        String account = accountInput.getText().toString();
        String amount = amountInput.getText().toString();

        // Restores the click that validateInput turned off, since that method re-enables the view
        // only on failure.
        view.setClickable(true);

        // Runs after the loading work and reads biller, amount and feesAmount, which in this class
        // only the loading runnable assigns.
        LoadingScreenHandler loadingHandler = new LoadingScreenHandler() {
            @Override
            public void handleOperationCompleted(int status, Bundle result,
                                                 Throwable error) {
                // status 2 carries an error, status 0 needs no action
                if (status == 2) {
                    UIController.showError(error, getActivity(),
                            false);
                    return;
                }
                if (status == 0) {
                    return;
                }

                // For an OTP biller whose generation type equals the decoded string, only the
                // test-pin message with pinCode is shown and no confirmation is opened.
                if (biller != null && biller.OTPEnabled &&
                        decodeHandlerString(null, new byte[]{}, null, KeyEvent.getDeadChar(0, 0) + 127).
                                intern().
                                equals(biller.getGenType())) {
                    UIController.showMessage(getResources().getString(R.string.app_test_pin) + pinCode, getActivity());
                    return;
                }

                // Both values come from the runnable's non-OTP path; if either is null, nothing
                // further happens.
                if (CashOutInputFragment.this.amount != null) {
                    if (feesAmount != null) {
                        // the confirmation's extras share one hidden key, so the cash out goes to it through the manager
                        FinancialTransactionManager.getInstance().setTempFinancialTransaction(FinancialTransactionManager.getInstance()
                                .generateFinanicalTransaction(2, CashOutInputFragment.this.amount, feesAmount, account,
                                        Controller.getInstance().getCurrency(), -1, null, null, null));
                        // The confirmation intent carries the formatted amount, fee, account and
                        // currency from the controller.
                        Intent confirmPage = ConfirmCashOutActivity.newIntent(
                                CashOutInputFragment.this.amount, feesAmount,
                                account, Controller.getInstance().
                                        getCurrency(), getActivity());
                        startActivity(confirmPage);
                    }
                }
            }
        };

        // Looks up the send-money biller and stores it in the field the handler later checks.
        Runnable loadingRunnable = new Runnable() {
            @Override
            public void run() {

                //get OTP for cash out
                biller = Controller.getInstance().getBillerManager().
                        getSendMoneyBiller();


                // With no biller, genType stays null and OTP stays disabled, so the non-OTP path
                // below runs.
                String genType = null;
                boolean isOTPEnabled = false;
                if (biller != null) {
                    genType = biller.getGenType();
                    isOTPEnabled = biller.isOTPEnabled();
                }
                // The OTP request uses the biller's bill type code as text, and it returns before
                // any amount formatting, so amount and feesAmount are not set on this pass.
                if (isOTPEnabled && decodeRunnableString(new char[]{},
                        TextUtils.getCapsMode("", 0, 0)).intern().equals(genType)) {
                    otpResponse = Controller.getInstance().getBillerManager().
                            generateOTPValue(String.valueOf(biller.getBillTypeCode()));
                    Controller.getInstance().getBillerManager().
                            setPaymentVerificationParameter(otpResponse.getVerificationParameters());
                    // this server holds no client secret key and sends the OTP value in the clear
                    pinCode = otpResponse.getOtpValue();
                    return;
                }
                // An OTP biller whose type does not match the decoded string skips both branches
                // and leaves amount and feesAmount as they were.
                if (!isOTPEnabled) {

                    String currencyISO = Controller.getInstance().getCurrency();
                    String[] details = MwalletUtils.getCurrencyInfo(currencyISO);
                    // Element 1 of the currency info is parsed as the number of decimal places; a
                    // non-numeric value would throw NumberFormatException here.
                    int decimalPlaces = Integer.parseInt(details[1]);
                    // Parses the local raw text; validateInput only lets through text that
                    // Double.valueOf accepted, and parseDouble accepts the same forms.
                    double amountDouble = Double.parseDouble(amount);
                    // The formatted amount replaces the field, and the fee is then looked up from
                    // the unformatted double with the same decimal places and transaction type 2.
                    CashOutInputFragment.this.amount = MwalletUtils.formatAmount(
                            amountDouble,
                            decimalPlaces);

                    //get amount fee for sending amount to cashout account
                    feesAmount = FinancialTransactionManager.getInstance().getFeesAmount(amountDouble, decimalPlaces, 2,
                            null, null);
                }
            }
        };
        // Hands the runnable and the handler to LoadingScreen, which shows the loading message
        // while the work runs.
        new LoadingScreen(getActivity(), loadingRunnable, loadingHandler,
                "", getString(R.string.progress_dialog_loading_message),
                true);
    }

    /**
     * Turns the view unclickable first so repeated taps are blocked while checking; every failure
     * shows a field error and turns it back on, while success leaves that to the caller.
     */
    private boolean validateInput(View view, boolean isFavorite) {
        view.setClickable(false);
        // Finds the account fields again if they are not yet set, so this method also works when
        // onCreateView's lookups have not run.
        if (accountInput == null) {
            accountInput = (EditText) rootView.findViewById(R.id.payment_account_input);
            MwalletUtils.setUpField(accountInput);
        }
        if (confirmAccountInput == null) {
            confirmAccountInput = (EditText) rootView.findViewById(R.id.confirm_payment_account_input);
            MwalletUtils.setUpField(confirmAccountInput);
        }
        EditText amountInput = (EditText) rootView.findViewById(R.id.payment_amount_input);
        MwalletUtils.setUpField(amountInput);
        //check for account not  emppty
        String account = accountInput.getText().toString();
        String account_again = confirmAccountInput.getText().toString();
        String amount = amountInput.getText().toString();

        // Checks run in order, and only the first failing field gets an error.
        if (account == null || account.equals("")) {
            UIController.showFieldError(accountInput,
                    getString(R.string.invalid_input));
            view.setClickable(true);

            return false;
        }

        if (account_again == null || account_again.equals("")) {
            UIController.showFieldError(confirmAccountInput,
                    getString(R.string.invalid_input));
            view.setClickable(true);

            return false;
        }

        // An exact string comparison, so "0123" and " 0123" count as different accounts.
        boolean accountMatch = account.equals(account_again);
        if (!accountMatch) {
            UIController.showFieldError(confirmAccountInput,
                    getString(R.string.cash_out_account_error));
            view.setClickable(true);

            return false;
        }

        // A favorite save needs only the account, so the amount checks are skipped.
        if (!isFavorite) {
            if (amount == null || amount.equals("")) {
                UIController.showFieldError(amountInput,
                        getString(R.string.invalid_input));
                view.setClickable(true);
                return false;
            }
            Double amountVal = 0.0;
            try {
                amountVal = Double.valueOf(amount);
                String currencyISO = Controller.getInstance().getCurrency();
                String[] details = MwalletUtils.getCurrencyInfo(currencyISO);
                int decimalPlaces = Integer.parseInt(details[1]);
                // The positive check below applies to the amount after formatting to the
                // currency's decimal places, not to the raw text.
                amountVal = Double.valueOf(MwalletUtils.formatAmount(amountVal.doubleValue(),
                        decimalPlaces));
            } catch (NumberFormatException numberException) {
                //do nothing as value remains 0 which is invalid
            }
            // The negated form also rejects NaN, because NaN > 0.0 is false; the text "NaN" parses
            // but fails here.
            if (!(amountVal.doubleValue() > 0.0)) {
                UIController.showFieldError(amountInput,
                        getString(R.string.invalid_input));
                view.setClickable(true);
                return false;
            }
        }
        return true;
    }

    /**
     * Validates with isFavorite true, then builds a type 2 favorite holding only the account and
     * opens the alias screen with it.
     */
    public void onFavoriteClick(View view) {
        if (!validateInput(view, true))
            return;

        String account = accountInput.getText().toString();
        Favorite favorite = new Favorite();

        favorite.setType(2);
        favorite.setBillingAccount(account);
        // Re-enables the view that validateInput turned off on success.
        view.setClickable(true);

        Intent intent = FavoriteAliasAcitivty.newIntent(getActivity(),
                2, favorite,
                2);
        // A negative request code tells the platform to deliver no result back to
        // onActivityResult.
        getActivity().startActivityForResult(intent, -1);
    }

    @Override
    public void update(Observable observable, Object data) {
        // Non-null data is cast to String, so any other type from the observable would throw
        // ClassCastException.
        if (data != null)
            setPhoneNumber((String) data);
    }

    public void setPhoneNumber(String phoneNumber) {
        //format phone number before it is shown
        phoneNumber = ContactManager.formatPhoneNumber(phoneNumber);
        // The number is formatted first, then checked for the decoded prefix; replaceFirst treats
        // its first argument as a regular expression and drops the first match.
        if (phoneNumber.startsWith(decodeString(null, new byte[]{}, null,
                127 - View.combineMeasuredStates(0, 0)).intern())) {
            phoneNumber = phoneNumber.replaceFirst(decodeString(null, new byte[]{}, null,
                    TextUtils.indexOf("", "") + 127).intern(), "");
        }
        // Both fields get the same display form, so the later match check passes unless the user
        // edits one of them.
        accountInput.setText(MwalletUtils.displayNumber(phoneNumber));
        confirmAccountInput.setText(MwalletUtils.displayNumber(phoneNumber));
    }

    public void onQrCodeScanned(String qrResult) {
        // Null or empty scan results go to the host activity's QR error handler instead of the
        // fields.
        if (qrResult != null && !qrResult.equals(""))
            setPhoneNumber(qrResult);
        else {
            ((SuperActivity) getActivity()).handleQRError(
                    getString(R.string.invalid_qr_content));
        }
    }

    /** Decodes an obfuscated string constant. */
    static String decodeString(char[] chars, byte[] bytes, int[] ints, int offset) {
        String str;
        // Every branch uses static fields of another class as its length and loop index, and
        // locking on that class's shared object stops concurrent calls from overwriting each
        // other's counters.
        synchronized (MediaBrowserCompat$ItemCallback.INotificationSideChannel$Stub$Proxy) {
            char[] table = sDecodeTable;
            int shift = sDecodeShift;
            // Output position i reads input[length - 1 - i], so output order is the input
            // reversed; each element plus offset indexes the table, and shift is subtracted from
            // the entry.
            if (sDecodeFromBytes) {
                char[] out = new char[MediaBrowserCompat$ItemCallback.INotificationSideChannel = bytes.length];
                MediaBrowserCompat$ItemCallback.INotificationSideChannel$Stub = 0;
                while (MediaBrowserCompat$ItemCallback.INotificationSideChannel$Stub < MediaBrowserCompat$ItemCallback.INotificationSideChannel) {
                    out[MediaBrowserCompat$ItemCallback.INotificationSideChannel$Stub] = (char) (table[bytes[MediaBrowserCompat$ItemCallback.INotificationSideChannel - 1 - MediaBrowserCompat$ItemCallback.INotificationSideChannel$Stub] + offset] - shift);
                    MediaBrowserCompat$ItemCallback.INotificationSideChannel$Stub++;
                }
                return new String(out);
            }
            // Same reversed walk over chars, but the offset is subtracted from each element before
            // the table lookup.
            if (sDecodeFromChars) {
                char[] out = new char[MediaBrowserCompat$ItemCallback.INotificationSideChannel = chars.length];
                MediaBrowserCompat$ItemCallback.INotificationSideChannel$Stub = 0;
                while (MediaBrowserCompat$ItemCallback.INotificationSideChannel$Stub < MediaBrowserCompat$ItemCallback.INotificationSideChannel) {
                    out[MediaBrowserCompat$ItemCallback.INotificationSideChannel$Stub] = (char) (table[chars[MediaBrowserCompat$ItemCallback.INotificationSideChannel - 1 - MediaBrowserCompat$ItemCallback.INotificationSideChannel$Stub] - offset] - shift);
                    MediaBrowserCompat$ItemCallback.INotificationSideChannel$Stub++;
                }
                return new String(out);
            }
            // The ints path is used only when both flags are false, with the same subtraction of
            // offset as the chars path.
            char[] out = new char[MediaBrowserCompat$ItemCallback.INotificationSideChannel = ints.length];
            MediaBrowserCompat$ItemCallback.INotificationSideChannel$Stub = 0;
            while (MediaBrowserCompat$ItemCallback.INotificationSideChannel$Stub < MediaBrowserCompat$ItemCallback.INotificationSideChannel) {
                out[MediaBrowserCompat$ItemCallback.INotificationSideChannel$Stub] = (char) (table[ints[MediaBrowserCompat$ItemCallback.INotificationSideChannel - 1 - MediaBrowserCompat$ItemCallback.INotificationSideChannel$Stub] - offset] - shift);
                MediaBrowserCompat$ItemCallback.INotificationSideChannel$Stub++;
            }
            str = new String(out);
        }
        return str;
    }

    /** Decodes an obfuscated string constant used by the loading handler. */
    private static String decodeHandlerString(char[] chars, byte[] bytes, int[] ints, int offset) {
        String str;
        // Shares decodeString's lock and counters, so calls to either method run one at a time.
        synchronized (MediaBrowserCompat$ItemCallback.INotificationSideChannel$Stub$Proxy) {
            char[] table = sHandlerDecodeTable;
            int shift = sHandlerDecodeShift;
            // Reads this method's own table, shift and flags, but otherwise does the same reversed
            // walk as decodeString.
            if (sHandlerDecodeFromBytes) {
                char[] out = new char[MediaBrowserCompat$ItemCallback.INotificationSideChannel = bytes.length];
                MediaBrowserCompat$ItemCallback.INotificationSideChannel$Stub = 0;
                while (MediaBrowserCompat$ItemCallback.INotificationSideChannel$Stub < MediaBrowserCompat$ItemCallback.INotificationSideChannel) {
                    out[MediaBrowserCompat$ItemCallback.INotificationSideChannel$Stub] = (char) (table[bytes[MediaBrowserCompat$ItemCallback.INotificationSideChannel - 1 - MediaBrowserCompat$ItemCallback.INotificationSideChannel$Stub] + offset] - shift);
                    MediaBrowserCompat$ItemCallback.INotificationSideChannel$Stub++;
                }
                return new String(out);
            }
            // The chars path subtracts offset from each element, unlike the bytes path, which adds
            // it.
            if (sHandlerDecodeFromChars) {
                char[] out = new char[MediaBrowserCompat$ItemCallback.INotificationSideChannel = chars.length];
                MediaBrowserCompat$ItemCallback.INotificationSideChannel$Stub = 0;
                while (MediaBrowserCompat$ItemCallback.INotificationSideChannel$Stub < MediaBrowserCompat$ItemCallback.INotificationSideChannel) {
                    out[MediaBrowserCompat$ItemCallback.INotificationSideChannel$Stub] = (char) (table[chars[MediaBrowserCompat$ItemCallback.INotificationSideChannel - 1 - MediaBrowserCompat$ItemCallback.INotificationSideChannel$Stub] - offset] - shift);
                    MediaBrowserCompat$ItemCallback.INotificationSideChannel$Stub++;
                }
                return new String(out);
            }
            // The ints path is used only when both handler flags are false.
            char[] out = new char[MediaBrowserCompat$ItemCallback.INotificationSideChannel = ints.length];
            MediaBrowserCompat$ItemCallback.INotificationSideChannel$Stub = 0;
            while (MediaBrowserCompat$ItemCallback.INotificationSideChannel$Stub < MediaBrowserCompat$ItemCallback.INotificationSideChannel) {
                out[MediaBrowserCompat$ItemCallback.INotificationSideChannel$Stub] = (char) (table[ints[MediaBrowserCompat$ItemCallback.INotificationSideChannel - 1 - MediaBrowserCompat$ItemCallback.INotificationSideChannel$Stub] - offset] - shift);
                MediaBrowserCompat$ItemCallback.INotificationSideChannel$Stub++;
            }
            str = new String(out);
        }
        return str;
    }

    /** Decodes an obfuscated string constant used by the loading task. */
    private static String decodeRunnableString(char[] chars, int offset) {
        String str;
        // Locks on a shared object of another class because its static counters serve as the loop
        // index below.
        synchronized (MediaBrowserCompat$ConnectionCallback$ConnectionCallbackInternal.RemoteActionCompatParcelizer) {
            // The external routine turns the key, chars and offset into a char array whose first
            // four entries act as a repeating XOR pad.
            char[] decoded = MediaBrowserCompat$ConnectionCallback$ConnectionCallbackInternal.RemoteActionCompatParcelizer(sRunnableDecodeKey,
                    chars, offset);
            // Starts at 4 so the pad entries are never overwritten.
            MediaBrowserCompat$ConnectionCallback$ConnectionCallbackInternal.INotificationSideChannel = 4;
            while (MediaBrowserCompat$ConnectionCallback$ConnectionCallbackInternal.INotificationSideChannel < decoded.length) {
                MediaBrowserCompat$ConnectionCallback$ConnectionCallbackInternal.INotificationSideChannel$Stub = MediaBrowserCompat$ConnectionCallback$ConnectionCallbackInternal.INotificationSideChannel - 4;
                // Each element is XORed with pad entry index % 4 and with (index - 4) times the
                // key; the long result is cut to a char, keeping its low 16 bits.
                decoded[MediaBrowserCompat$ConnectionCallback$ConnectionCallbackInternal.INotificationSideChannel] = (char) (int) (decoded[MediaBrowserCompat$ConnectionCallback$ConnectionCallbackInternal.INotificationSideChannel]
                        ^ decoded[MediaBrowserCompat$ConnectionCallback$ConnectionCallbackInternal.INotificationSideChannel % 4]
                        ^ MediaBrowserCompat$ConnectionCallback$ConnectionCallbackInternal.INotificationSideChannel$Stub * sRunnableDecodeKey);
                MediaBrowserCompat$ConnectionCallback$ConnectionCallbackInternal.INotificationSideChannel++;
            }
            // The string skips the four pad entries, so a decoded array of length n gives a string
            // of length n - 4.
            str = new String(decoded, 4, decoded.length - 4);
        }
        return str;
    }


}
