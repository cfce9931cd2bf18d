/*
 * Shows a form for naming a favorite and entering its account number, used both to add a favorite
 * and to update one. onCreateView reads the favorite type, an optional existing favorite and the
 * open mode from the host activity's intent, then uses them to choose which titles, pickers and
 * info blocks appear. Confirming runs prepareFavorite and validateBillingInput. If the profile
 * requires a PIN for each transaction, ConfirmMPinActivity is started and onActivityResult
 * continues. Otherwise submitFavorite runs at once and calls FavoritesManager inside a
 * LoadingScreen. Numbers can also arrive through update or handleQrResult, and both fill the two
 * account fields with the same value.
 */
package com.selvetor.android.mwallet.view.favorite;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.selvetor.android.mwallet.smartwallet.R;
import com.selvetor.android.mwallet.controller.Controller;
import com.selvetor.android.mwallet.controller.MwalletBaseApplicationClass;
import com.selvetor.android.mwallet.controller.managers.BillerManager;
import com.selvetor.android.mwallet.controller.managers.ContactManager;
import com.selvetor.android.mwallet.controller.managers.FavoritesManager;
import com.selvetor.android.mwallet.model.biller.Biller;
import com.selvetor.android.mwallet.model.biller.ComplexBillingAccountValue;
import com.selvetor.android.mwallet.model.favorite.Favorite;
import com.selvetor.android.mwallet.utils.MwalletUtils;
import com.selvetor.android.mwallet.view.ConfirmMPinActivity;
import com.selvetor.android.mwallet.view.SuperActivity;
import com.selvetor.android.mwallet.view.UIController;
import com.selvetor.android.mwallet.view.fawryservices.PaymentFragment;
import com.selvetor.android.mwallet.view.loading.LoadingScreen;
import com.selvetor.android.mwallet.view.loading.LoadingScreenHandler;

import java.util.Observable;
import java.util.Observer;

/**
 * Implements Observer so that an Observable it is registered with can push a number string into
 * the account fields through update.
 */
public class FavoriteAliasFragment extends Fragment implements Observer {
    /**
     * These two flags pick which branch decode takes: the first reads its byte array, the second
     * its char array, and the third its int array.
     */
    private static boolean useFirstKey = true;
    private static boolean useSecondKey = true;
    /**
     * decode subtracts this from every character it looks up in keyChars.
     */
    private static int keyOffset = 145;
    private static char[] keyChars = {};

    private TextView titleView;
    private View rootView;
    private EditText aliasEdit;
    private EditText billingAccountEdit;
    /**
     * Comes from the intent and may be null until prepareFavorite creates one. The type 3 branches
     * in onCreateView and showBillerName read it directly, so type 3 expects a favorite to be
     * supplied.
     */
    Favorite favorite;
    private EditText confirmBillingAccountEdit;
    private Button confirmButton;
    /**
     * onCreateView and submitFavorite handle the values 0 (add), 1 (update) and 2 (add without
     * reopening the favorites screen afterwards).
     */
    int openedFor; // Used to decide if the fragment will be used for adding a new favorite or updating an existing one
    /**
     * Set only from a successful PIN confirmation in onActivityResult. It stays null when
     * submitFavorite is called without one.
     */
    private String mpinResult;
    /**
     * Is -1 when the intent lacks the extra. The values 0 to 3 select the titles, pickers and
     * validation rules used below.
     */
    private int favoriteType;
    /**
     * Kept so that showBillingInfo can inflate extra field views after onCreateView returns.
     */
    private LayoutInflater inflater;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        this.inflater = inflater;
        rootView = inflater.inflate(R.layout.fragment_favorite_alias, container, false);
        // These three extras must be read first, because every branch below depends on
        // favoriteType, favorite or openedFor.
        favoriteType = getActivity().getIntent().getIntExtra(FavoriteAliasAcitivty.FAVORITE_TYPE_KEY, -1);
        favorite = (Favorite) getActivity().getIntent().getExtras().get(FavoriteAliasAcitivty.FAVORITE);
        openedFor = getActivity().getIntent().getIntExtra(FavoriteAliasAcitivty.OPENED_FOR, -1);

        rootView.findViewById(R.id.back_to_previous_screen).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The refresh broadcast goes out before finishing, so listeners update even when
                // the user leaves without saving.
                sendRefreshBroadcast();
                getActivity().finish();
            }
        });
        confirmButton = (Button) rootView.findViewById(R.id.main_btn);
        aliasEdit = (EditText) rootView.findViewById(R.id.favorite_alias);
        MwalletUtils.setUpField(aliasEdit);
        titleView = (TextView) rootView.findViewById(R.id.alias_screen_title);
        TextView titleByView = (TextView) rootView.findViewById(R.id.alias_Description);

        // The subtitle is shown only for type 0, and only when the application flag allows it.
        // Otherwise it is blanked rather than hidden.
        if (favoriteType != 0) {
            titleByView.setVisibility(View.GONE);
        } else {
            if (MwalletBaseApplicationClass.getInstance().isFriendAliasTitlesShown()) {
                titleByView.setText(decode(null, new byte[]{}, null, 126 - TextUtils.lastIndexOf("", '0', 0)).intern());
            } else {
                titleByView.setText("");
            }
        }

        TextView billingaccountTitle = (TextView) rootView.findViewById(R.id.billing_account_screen_title);
        // Follows the same rule as the subtitle above: type 0 shows decoded text or blank text
        // depending on the application flag, and every other type hides the title.
        if (this.favoriteType == 0) {
            if (MwalletBaseApplicationClass.getInstance().isFriendAliasTitlesShown()) {
                billingaccountTitle.setText(decode(null, new byte[]{}, null, (android.os.Process.myPid() >> 22) + 127).intern());
            } else {
                billingaccountTitle.setText("");
            }
        } else {
            billingaccountTitle.setVisibility(View.GONE);
        }

        billingAccountEdit = (EditText) rootView.findViewById(R.id.favorite_billingaccount);
        MwalletUtils.setUpField(billingAccountEdit);
        confirmBillingAccountEdit = (EditText) rootView.findViewById(R.id.favorite_confirm_billingaccount);
        MwalletUtils.setUpField(confirmBillingAccountEdit);

        ImageView qrCodeView = (ImageView) rootView.findViewById(R.id.qr_code);
        View divider = rootView.findViewById(R.id.divider_right);

        // offer QR scanning only when the organization enables it
        if (Controller.getInstance().getSubscriberProfile() == null || Controller.getInstance().getSubscriberProfile().getOrganizationProfile() == null || !Controller.getInstance().getSubscriberProfile().getOrganizationProfile().isEnableQrCode()) {
            qrCodeView.setVisibility(View.GONE);
            divider.setVisibility(View.VISIBLE);
        } else {
            // The QR icon appears only for types 1 and 2, and only when the organization allows QR
            // codes. The divider is shown in every case where the icon is hidden.
            if (favoriteType == 2 || favoriteType == 1) {
                qrCodeView.setVisibility(View.VISIBLE);
                divider.setVisibility(View.GONE);
                qrCodeView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((SuperActivity) getActivity()).startQRScanning();
                    }
                });
            } else {
                qrCodeView.setVisibility(View.GONE);
                divider.setVisibility(View.VISIBLE);
            }
        }
        ImageView phoneBookIcon = (ImageView) rootView.findViewById(R.id.phone_book);
        phoneBookIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Restricts the contact picker to mobile numbers for type 1 only.
                boolean showMobilesOnly = favoriteType == 1;
                ContactManager.showContactsPicker(getActivity(), showMobilesOnly);
            }
        });

        // In update mode the account fields and both pickers are disabled, so only the alias can
        // be edited.
        if (openedFor == 1) {
            billingAccountEdit.setEnabled(false);
            confirmBillingAccountEdit.setEnabled(false);
            phoneBookIcon.setEnabled(false);
            qrCodeView.setEnabled(false);
        }

        // Types 0 and 2 get the confirm label and type 1 gets the update label. Any other mode
        // keeps the layout's own text.
        if (openedFor == 0) {
            confirmButton.setText(getString(R.string.confirm));
        } else if (openedFor != 2) {
            if (openedFor == 1) {
                confirmButton.setText(getString(R.string.update_btn_label));
            }
        } else {
            confirmButton.setText(getString(R.string.confirm));
        }
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSaveClick(v);
            }
        });
        // Both account fields get the same display form of the stored number, so the confirmation
        // check passes unless the user edits one of them.
        if (favorite != null) {
            aliasEdit.setText(favorite.getAlias());
            billingAccountEdit.setText(MwalletUtils.displayNumber(favorite.getBillingAccount()));
            confirmBillingAccountEdit.setText(MwalletUtils.displayNumber(favorite.getBillingAccount()));
        }
        // Chooses the info section. Type 0 gets the recharge title, 1 the link title and 2 the
        // bill account title. Type 3 shows only the biller name when there is a biller code but no
        // account, and the full billing fields otherwise. Other types get none.
        if (favoriteType != 0) {
            if (favoriteType == 1) {
                showNotLinkedInfo();
            } else if (favoriteType != 2) {
                if (favoriteType == 3) {
                    if (favorite.getBillingAccount() == null && favorite.getBtc() != null) {
                        showBillerName();
                    } else {
                        showBillingInfo();
                    }
                }
            } else {
                showEmptyInfo();
            }
        } else {
            showFallbackInfo();
        }
        return rootView;
    }

    /**
     * Builds read-only style rows for an existing type 3 favorite. It shows the account value
     * under the biller's account label, falling back to the generic adding string when the biller
     * code is unknown. Then it appends the favorite's extra account values and shows the biller
     * name.
     */
    private void showBillingInfo() {
        TextView description = titleView;
        description.setText(getString(R.string.adding_favorite));
        if (favorite != null) {
            ComplexBillingAccountValue complexBillingAccountValue = new ComplexBillingAccountValue();
            complexBillingAccountValue.setEncryptRequired(false);
            Biller biller = BillerManager.getInstance().getBillerByBTC(favorite.getBtc());
            if (biller == null) {
                complexBillingAccountValue.setLabel(getString(R.string.adding_favorite));
            } else {
                complexBillingAccountValue.setLabel(biller.getBillerTypeAccountLabel());
            }
            complexBillingAccountValue.setPrintKeyPart(true);

            complexBillingAccountValue.setValue(favorite.getBillingAccount());

            // A PaymentFragment static helper turns the labeled value into a view; the next helper
            // adds the favorite's other account values into the same layout.
            View subscriberNumberView = PaymentFragment.INotificationSideChannel$Stub(complexBillingAccountValue, inflater);
            LinearLayout layout = (LinearLayout) rootView.findViewById(R.id.required_fields_values);
            layout.addView(subscriberNumberView);
            layout.setVisibility(View.VISIBLE);
            PaymentFragment.INotificationSideChannel$Stub$Proxy(favorite.getAccountValues(), inflater, layout);
            // Called last because it hides the generic alias info block and reveals the biller
            // block, overriding any earlier visibility.
            showBillerName();
        }
    }

    private void showEmptyInfo() {
        rootView.findViewById(R.id.favorite_alias_info).setVisibility(View.VISIBLE);
        titleView.setText(getString(R.string.adding_favorite_bill_account));
    }

    private void showNotLinkedInfo() {
        rootView.findViewById(R.id.favorite_alias_info).setVisibility(View.VISIBLE);
        titleView.setText(getString(R.string.adding_favorite_link));
    }

    private void showFallbackInfo() {
        rootView.findViewById(R.id.favorite_alias_info).setVisibility(View.VISIBLE);
        titleView.setText(getString(R.string.adding_favorite_recharge));
    }

    /**
     * Looks up the biller by the favorite's code and uses an empty name when there is no match.
     */
    private void showBillerName() {
        rootView.findViewById(R.id.favorite_alias_info).setVisibility(View.GONE);
        View billerInfo = rootView.findViewById(R.id.biller_info);
        billerInfo.setVisibility(View.VISIBLE);
        TextView billerName = (TextView) billerInfo.findViewById(R.id.biller_label);
        Biller biller = BillerManager.getInstance().getBillerByBTC(favorite.getBtc());
        billerName.setText(biller != null ? biller.getBTCName() : "");
    }

    /**
     * Checks, in order: account not empty, confirmation not empty, the two equal, and not the
     * subscriber's own account number. For example, "123" against "124" raises the mismatch error
     * on the confirmation field. The button is made unclickable while checking and is re-enabled
     * on every failure. On success it stays unclickable until onSaveClick restores it.
     */
    private boolean validateBillingInput(View v) {
        v.setClickable(false);
        String billingAccount = billingAccountEdit.getText().toString();
        String confirmBillingAccount = confirmBillingAccountEdit.getText().toString();
        if (billingAccount == null || billingAccount.equals("")) {
            UIController.showFieldError(billingAccountEdit, getString(R.string.bill_acct_tf_empty_err_desc));
            v.setClickable(true);
            return false;
        } else if (confirmBillingAccount == null || confirmBillingAccount.equals("")) {
            UIController.showFieldError(confirmBillingAccountEdit, getString(R.string.bill_acct_tf_empty_err_desc));
            v.setClickable(true);
            return false;
        } else if (!billingAccount.equals(confirmBillingAccount)) {
            UIController.showFieldError(confirmBillingAccountEdit, getString(R.string.bill_acct_tf_not_match_err_desc));
            v.setClickable(true);
            return false;
        } else if ((billingAccount.equals(Controller.getInstance().getSubscriberProfile().getSubscriberInfo().getAccountNumber()))) {
            if (favoriteType == 0) {
                UIController.showFieldError(billingAccountEdit, getString(R.string.favorit_cannot_be_your_mobile_or_billing_account));
                v.setClickable(true);
                return false;
            } else if (favoriteType == 1) {
                UIController.showFieldError(billingAccountEdit, getString(R.string.favorit_cannot_be_your_mobile));
                v.setClickable(true);
                return false;
            }
        }
        // Stores the field's text exactly as shown, which is only reached after every check above
        // has passed.
        favorite.setBillingAccount(billingAccount);
        return true;
    }

    /**
     * Requires a non-empty alias, then creates the favorite if none was passed in and copies in
     * the alias and type. Type 0 also needs an 11-character trimmed number, so a 10-character
     * entry fails here before validateBillingInput runs. These early failures leave the button's
     * clickability unchanged.
     */
    private boolean prepareFavorite(View v) {
        String alias = aliasEdit.getText().toString();

        if (alias == null) {
            UIController.showFieldError(aliasEdit, getString(R.string.favorit_alias_tf_empty_err_desc));
            return false;
        } else if (aliasEdit.getText().toString().equals("")) {
            UIController.showFieldError(aliasEdit, getString(R.string.favorit_alias_tf_empty_err_desc));
            return false;
        } else {
            // set values
            if (favorite == null) {
                favorite = new Favorite();
            }

            favorite.setAlias(aliasEdit.getText().toString());
            favorite.setType(favoriteType);
            // type 0 numbers must be exactly 11 digits long
            if (favorite.getType() == 0) {
                String mobileNumber = billingAccountEdit.getText().toString().trim();
                if (mobileNumber.length() != 11) {
                    UIController.showFieldError(billingAccountEdit, getString(R.string.mobile_format_err));
                    return false;
                }
            }
            if (favoriteType == 0) {
                return validateBillingInput(v);
            } else if (favoriteType == 1) {
                return validateBillingInput(v);
            } else if (favoriteType == 2) {
                return validateBillingInput(v);
            } else if (favoriteType == 3) {
                // A type 3 favorite that has a biller code but no account is saved without any
                // account validation.
                if (favorite.getBillingAccount() == null && favorite.getBtc() != null) {
                    return true;
                }
                return validateBillingInput(v);
            }
        }
        // if non of the the previous if statements succeed then favorite will not be added
        return false;
    }

    private void onSaveClick(View v) {
        if (!prepareFavorite(v)) {
            return;
        }
        // Restores the click that validateBillingInput disabled on success.
        v.setClickable(true);
        if (Controller.getInstance().getSubscriberProfile().isPinAuthenticationPerTxRequired()) {
            // The request code 1099 is the one onActivityResult checks. The intent is started from
            // the host activity, not from this fragment.
            Intent intent = ConfirmMPinActivity.createIntent(favorite, 2, false, getActivity(), true, false, false, null);
            getActivity().startActivityForResult(intent, 1099);
        } else {
            submitFavorite();
        }
    }

    /**
     * The loading task picks the manager call from openedFor: modes 0 and 2 add, mode 1 updates,
     * and any other mode does nothing. The handler reads the outcome: code 2 shows the exception,
     * code 0 does nothing, and any other code counts as success.
     */
    private void submitFavorite() {
        FragmentActivity activity = getActivity();
        LoadingScreenHandler handler = new LoadingScreenHandler() {
            @Override
            public void handleOperationCompleted(int operationCode, Bundle data,
                                                    Throwable operationException) {
                if (operationCode == 2) {
                    UIController.showError(operationException, getActivity(), false);
                } else if (operationCode != 0) {
                    String message = "";
                    if (openedFor == 0) {
                        message = getString(R.string.favorit_add_sucess);
                    } else if (openedFor == 1) {
                        message = getString(R.string.favorit_update_sucess);
                    } else if (openedFor == 2) {
                        message = getString(R.string.favorit_add_sucess);
                    }
                    // After the success message, listeners are refreshed. Unless openedFor is 2,
                    // the favorites screen is started again for this type.
                    UIController.showMessageThen(message, getActivity(), false, new Runnable() {
                        @Override
                        public void run() {
                            sendRefreshBroadcast();
                            if (openedFor != 2) {
                                FavoriteOptionsFragment.startFavoriteScreen(getActivity(), favoriteType, true);
                            }
                        }
                    });
                }
            }
        };
        Runnable loadingScreenTask = new Runnable() {
            @Override
            public void run() {
                if (openedFor == 0) {
                    FavoritesManager.getInstance().addFavorite(favorite, mpinResult);
                } else if (openedFor == 1) {
                    FavoritesManager.getInstance().updateFavorite(favorite, mpinResult);
                } else if (openedFor == 2) {
                    FavoritesManager.getInstance().addFavorite(favorite, mpinResult);
                }
            }
        };
        // The object is not kept. The constructor receives the task, the handler and the
        // please-wait text.
        new LoadingScreen(activity, loadingScreenTask, handler, "", getString(R.string.progress_dialog_please_wait),
                false);
    }


    @Override
    public void update(Observable observable, Object data) {
        // data is cast to String below, so the observable must deliver strings. A null value is
        // ignored.
        if (data == null) {
            return;
        }
        fillAccountFields((String) data);
    }

    /**
     * Looks the fields up again from rootView and formats the number through ContactManager. When
     * the result starts with one decoded prefix, the first match of a second decoded pattern is
     * removed. replaceFirst treats that pattern as a regular expression. Both fields then get the
     * same display value, so the confirmation check passes.
     */
    public void fillAccountFields(final String number) {
        EditText accountNumberField = (EditText) rootView.findViewById(R.id.favorite_billingaccount);
        EditText confirmAccountNumberField = (EditText) rootView.findViewById(R.id.favorite_confirm_billingaccount);
        MwalletUtils.setUpField(accountNumberField);
        MwalletUtils.setUpField(confirmAccountNumberField);
        String newAccountNumber = ContactManager.formatPhoneNumber(number);
        if (newAccountNumber.startsWith(decode(null, new byte[]{}, null, 127 - (ViewConfiguration.getKeyRepeatDelay() >> 16)).intern())) {
            newAccountNumber = newAccountNumber.replaceFirst(decode(null, new byte[]{}, null, 126 - TextUtils.indexOf("", '0')).intern(), "");
        }
        accountNumberField.setText(MwalletUtils.displayNumber(newAccountNumber));
        confirmAccountNumberField.setText(MwalletUtils.displayNumber(newAccountNumber));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Acts only on a successful result for request 1099. A cancelled PIN entry leaves the form
        // as it was, with nothing submitted.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1099) {
                // The PIN from the result is stored before submitting, because the loading task
                // passes mpinResult to FavoritesManager.
                mpinResult = data.getExtras().getString(SuperActivity.MPIN_RESULT);
                submitFavorite();
            }
        }
    }

    /**
     * Handle a reply from the QR scanning service
     *
     * @param qrCode The scanned QR code content
     */
    public void handleQrResult(String qrCode) {
        // Null and empty scans are reported through the host activity's QR error handler instead
        // of clearing the fields.
        if (qrCode == null || qrCode.equals("")) {
            ((SuperActivity) getActivity()).handleQRError(getString(R.string.invalid_qr));
        } else {
            fillAccountFields(qrCode);
        }
    }

    public void sendRefreshBroadcast() {
        // Sent through LocalBroadcastManager with the application context, so only receivers in
        // this app registered for the decoded action get it.
        Intent intent2 = new Intent(decode(null, new byte[]{}, null, (ViewConfiguration.getDoubleTapTimeout() >> 16) + 127).intern());
        LocalBroadcastManager.getInstance(getActivity().getApplicationContext()).sendBroadcast(intent2);
    }


    // Builds a string from indices into keyChars, read back to front
    private static String decode(char[] chars, byte[] offset, int[] count, int length) {
        // Each output character is keyChars at an index taken from the chosen source array, minus
        // keyOffset. The source is read back to front, so with three entries the first output
        // character comes from the last entry. The first branch adds length to each index, and the
        // other two subtract it.
        if (useFirstKey) {
            // The size of the source array sets the length of the output, so an array of n entries
            // yields a string of n characters.
            int size = offset.length;
            char[] charArray = new char[size];
            for (int i = 0; i < size; i++) {
                charArray[i] = (char) (keyChars[offset[size - 1 - i] + length] - keyOffset);
            }
            return new String(charArray);
        } else if (useSecondKey) {
            int size = chars.length;
            char[] charArray = new char[size];
            for (int i = 0; i < size; i++) {
                charArray[i] = (char) (keyChars[chars[size - 1 - i] - length] - keyOffset);
            }
            return new String(charArray);
        } else {
            int size = count.length;
            char[] charArray = new char[size];
            for (int i = 0; i < size; i++) {
                charArray[i] = (char) (keyChars[count[size - 1 - i] - length] - keyOffset);
            }
            return new String(charArray);
        }
    }
}
