/*
 * Runs the biller payment screen. It loads the biller from the intent, or finds it by name and
 * service type. The next button then takes one of three paths: list the bills for a typed account,
 * ask an OTP biller for an amount and MPIN, or confirm the payment of a scanned EMV QR code.
 * Results from the PIN screen, the QR scanner and the contact picker all return through
 * onActivityResult, keyed by request code. The flag emvqrPayment, set only by a valid scan,
 * decides which path onNextClick and listBills take.
 */
package com.selvetor.android.mwallet.view.fawryservices;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.selvetor.android.mwallet.controller.managers.BillerManager;
import com.selvetor.android.mwallet.controller.managers.ContactManager;
import com.selvetor.android.mwallet.controller.managers.EMVQRManager;
import com.selvetor.android.mwallet.controller.requests.OTPResponse;
import com.selvetor.android.mwallet.model.Bill;
import com.selvetor.android.mwallet.model.biller.Biller;
import com.selvetor.android.mwallet.model.biller.ComplexBillingAccountValues;
import com.selvetor.android.mwallet.model.emvqr.EMVQR;
import com.selvetor.android.mwallet.model.emvqr.EMVQRSpecs;
import com.selvetor.android.mwallet.smartwallet.R;
import com.selvetor.android.mwallet.view.SuperActivity;
import com.selvetor.android.mwallet.view.UIController;
import com.selvetor.android.mwallet.view.loading.LoadingScreen;
import com.selvetor.android.mwallet.view.loading.LoadingScreenHandler;

import java.util.List;

/**
 * The biller screen: the billing account (typed, picked from the contacts or scanned), then the
 * biller's bills (BillerFragment$8) on BillsActivity. A biller with OTP enabled first asks for
 * the amount and the MPIN (BillerFragment$5, request 156), then generates the OTP
 * (BillerFragment$6) and shows its code. The EMV QR fields (amountField ... tipsField) are bound
 * by the EMV QR part of the screen.
 */
public class BillerFragment extends Fragment {

    /**
     * Request code that onActivityResult matches to read the MPIN of the OTP payment from the
     * result's MPIN_RESULT extra.
     */
    static final int MPIN_REQUEST_CODE = 156;

    /**
     * The biller being paid. It is null when neither the intent's biller nor the lookup by name
     * and service type found one, and then the next button only shows the not-found message.
     */
    Biller biller;
    /**
     * The typed billing account, trimmed. Only the plain account path of onNextClick sets it, and
     * it is handed on to BillsActivity.
     */
    String merchantId;
    /**
     * listBills' handler reads this after the background listing ends; openEMVQRConfirmation pays
     * its first entry.
     */
    List<Bill> billsResult;
    /**
     * The text the OTP handler shows once the OTP work succeeds.
     */
    String clearPin;
    Dialog pinDialog;
    /**
     * The amount field of the OTP amount dialog, looked up again each time the dialog is built.
     */
    EditText amountInput;
    String mpinDescriptionBuilder;
    private EditText accountInput;
    private OTPResponse otpResponse;
    private ComplexBillingAccountValues feesInfo;
    /**
     * True only after a scanned code passed validation. It switches onNextClick and listBills to
     * the EMV QR path, and a refused scan sets it back to false.
     */
    private boolean emvqrPayment;

    // the EMV QR payment's fields
    EditText amountField, billNumberField, mobileNumberField, storeLabelField, loyaltyNumberField, referenceLabelField,
            customerLabelField, terminalLabelField, purposeField, merchantNameField, currencyField, postalCodeField,
            convenienceFeeFixedField, convenienceFeePercentageField, tipsField;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_biller, container, false);
        Intent intent = getActivity().getIntent();
        // A biller handed over directly wins. Otherwise the first bill type code for the name and
        // service type is used, and an empty list leaves the biller null.
        biller = (Biller) intent.getSerializableExtra(BillerActivity.SELECTED_BILLER);
        if (biller == null) {
            List<Biller> btcs = BillerManager.getInstance().listBTCs(intent.getStringExtra(BillerActivity.SELECTED_BILLER_NAME),
                    intent.getStringExtra(BillerActivity.SELECTED_SERVICE_TYPE));
            biller = btcs.isEmpty() ? null : btcs.get(0);
        }
        ((TextView) rootView.findViewById(R.id.biller_name_text_view)).setText(biller == null ? "" : biller.getBTCName());
        accountInput = (EditText) rootView.findViewById(R.id.billing_account_input);
        accountInput.setHint(biller == null ? null : biller.getBillerTypeAccountLabel());
        // Prefills the account from the BILLING_ACCOUNT extra when the opener set one.
        accountInput.setText(intent.getStringExtra(BillerActivity.BILLING_ACCOUNT));
        rootView.findViewById(R.id.contacts_button).setOnClickListener(new BillerFragment$1(this));
        rootView.findViewById(R.id.scan_button).setOnClickListener(new BillerFragment$2(this));
        rootView.findViewById(R.id.next_button).setOnClickListener(
                new BillerClickListener((BillerActivity) getActivity(), rootView.findViewById(R.id.next_button)));
        // Must run before any scan result arrives, since onQRCodeScanned writes to these fields.
        bindEMVQRFields(rootView);
        return rootView;
    }

    /** The next button (BillerClickListener, once the network is there): the bills, or the OTP payment's amount. */
    void onNextClick() {
        // The checks run in this order: a missing biller stops everything, then a scanned code
        // takes over from the typed account, then an OTP biller asks for an amount. Only the last
        // path reads the account field.
        if (biller == null) {
            UIController.showMessage(getString(R.string.biller_not_found_error), getActivity());
        } else if (emvqrPayment) {
            // An EMV QR payment needs an amount, either the code's read-only one or one the user
            // typed, because openEMVQRConfirmation passes the field's text on.
            if (amountField.getText().toString().trim().isEmpty()) {
                amountField.setError(getString(R.string.amount_field_error));
            } else {
                listBills();
            }
        } else if (biller.isOTPEnabled()) {
            showPinDialog();
        } else {
            merchantId = accountInput.getText().toString().trim();
            if (merchantId.isEmpty()) {
                UIController.showFieldError(accountInput, getString(R.string.bill_acct_tf_empty_err_desc));
            } else {
                listBills();
            }
        }
    }

    /** The amount of the OTP payment; its OK (BillerFragment$5) asks for the MPIN. */
    private void showPinDialog() {
        // A new dialog is built each time, so an amount typed into an earlier dialog is not
        // carried over.
        pinDialog = new Dialog(getActivity());
        pinDialog.setContentView(R.layout.biller_amount_dialog);
        amountInput = (EditText) pinDialog.findViewById(R.id.amount_input);
        mpinDescriptionBuilder = biller.getBTCName();
        ((Button) pinDialog.findViewById(R.id.ok_button)).setOnClickListener(new BillerFragment$5(this));
        pinDialog.show();
    }

    private void listBills() {
        // The background work lists bills for the biller's payment type. Status 2 carries the
        // exception and shows it, 0 does nothing, and any other status means the listing finished
        // and billsResult can be read.
        new LoadingScreen(getActivity(), new BillerFragment$8(this, biller.getPmtType(), null), new LoadingScreenHandler() {
            @Override
            public void handleOperationCompleted(int status, Bundle data, Throwable exception) {
                if (status == 2) {
                    UIController.showError(exception, getActivity(), false);
                } else if (status != 0) {
                    // A null or empty result only shows a message and stays on this screen.
                    if (billsResult == null || billsResult.isEmpty()) {
                        UIController.showMessage(getString(R.string.label_no_bills_exist), getActivity());
                    } else if (emvqrPayment) {
                        openEMVQRConfirmation();
                    } else {
                        Intent intent = getActivity().getIntent();
                        startActivity(BillsActivity.createIntent(intent.getStringExtra(SuperActivity.TITLE_FIRST_LINE),
                                intent.getStringExtra(SuperActivity.TITLE_SECOND_LINE), billsResult, biller, getActivity(), merchantId, null));
                    }
                }
            }
        }, "", getString(R.string.loading_screen_please_wait));
    }

    /** The MPIN of the OTP payment: the OTP is generated and its code shown. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result, or one without data, is ignored for every request code.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        if (requestCode == MPIN_REQUEST_CODE) {
            // The MPIN from the PIN screen and the biller's generation type go to the OTP work; on
            // success the handler shows clearPin.
            new LoadingScreen(getActivity(), new BillerFragment$6(this, data.getStringExtra(SuperActivity.MPIN_RESULT), biller.getGenType()),
                    new LoadingScreenHandler() {
                        @Override
                        public void handleOperationCompleted(int status, Bundle result, Throwable exception) {
                            if (status == 2) {
                                UIController.showError(exception, getActivity(), false);
                            } else if (status != 0) {
                                UIController.showMessage(clearPin, getActivity());
                            }
                        }
                    }, "", getString(R.string.loading_screen_please_wait));
        } else if (requestCode == QR_SCAN_REQUEST_CODE) {
            onQRCodeScanned(data.getStringExtra("SCAN_RESULT"));
        } else if (requestCode == ContactManager.ACTION_PICK_CONTACT && data.getData() != null) {
            // Only the phone number column of the picked contact is read.
            Cursor cursor = getActivity().getContentResolver().query(data.getData(),
                    new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER}, null, null, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    // Keeps digits and plus signs only, so "+1 (555) 010-99" becomes "+155501099".
                    accountInput.setText(cursor.getString(0).replaceAll("[^0-9+]", ""));
                }
                // Closed whether or not a row was found.
                cursor.close();
            }
        }
    }

    /** Opens the phone's contacts to pick the account's mobile number. */
    void pickContact() {
        // The picked contact comes back through onActivityResult under ACTION_PICK_CONTACT.
        startActivityForResult(new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI),
                ContactManager.ACTION_PICK_CONTACT);
    }

    /** Whether the bills are listed for the merchant of a scanned EMV QR code. */
    boolean isPrepaidBills() {
        return emvqrPayment;
    }

    /**
     * Static accessors over the private fields; they take the fragment as an argument and touch
     * the same state the instance methods use.
     */
    static boolean isEMVQRPayment(BillerFragment fragment) {
        return fragment.emvqrPayment;
    }

    static OTPResponse getOtpResponse(BillerFragment fragment) {
        return fragment.otpResponse;
    }

    static void setOtpResponse(BillerFragment fragment, OTPResponse otpResponse) {
        fragment.otpResponse = otpResponse;
    }

    static ComplexBillingAccountValues getFeesInfo(BillerFragment fragment) {
        return fragment.feesInfo;
    }

    static void setFeesInfo(BillerFragment fragment, ComplexBillingAccountValues feesInfo) {
        fragment.feesInfo = feesInfo;
    }

    /**
     * True once setFeesInfo has stored a non-null value.
     */
    static boolean hasFees(BillerFragment fragment) {
        return fragment.feesInfo != null;
    }

    /** The request code of SuperActivity.startQRScanning(); the scanner hands the text back in "SCAN_RESULT". */
    static final int QR_SCAN_REQUEST_CODE = 1004;

    /** Looks up the EMV QR fields; the code's values fill them once a code is scanned. */
    private void bindEMVQRFields(View rootView) {
        // Each id must exist in fragment_biller; a missing view gives null here, and
        // onQRCodeScanned would then fail on it.
        amountField = (EditText) rootView.findViewById(R.id.emvqr_amount_input);
        currencyField = (EditText) rootView.findViewById(R.id.emvqr_currency_input);
        merchantNameField = (EditText) rootView.findViewById(R.id.emvqr_merchant_name_input);
        postalCodeField = (EditText) rootView.findViewById(R.id.emvqr_postal_code_input);
        billNumberField = (EditText) rootView.findViewById(R.id.emvqr_bill_number_input);
        mobileNumberField = (EditText) rootView.findViewById(R.id.emvqr_mobile_number_input);
        storeLabelField = (EditText) rootView.findViewById(R.id.emvqr_store_label_input);
        loyaltyNumberField = (EditText) rootView.findViewById(R.id.emvqr_loyalty_number_input);
        referenceLabelField = (EditText) rootView.findViewById(R.id.emvqr_reference_label_input);
        customerLabelField = (EditText) rootView.findViewById(R.id.emvqr_customer_label_input);
        terminalLabelField = (EditText) rootView.findViewById(R.id.emvqr_terminal_label_input);
        purposeField = (EditText) rootView.findViewById(R.id.emvqr_purpose_input);
        convenienceFeeFixedField = (EditText) rootView.findViewById(R.id.emvqr_convenience_fee_fixed_input);
        convenienceFeePercentageField = (EditText) rootView.findViewById(R.id.emvqr_convenience_fee_percentage_input);
        tipsField = (EditText) rootView.findViewById(R.id.emvqr_tips_input);
        // Scanning again is how the code's values are replaced, because onQRCodeScanned rebinds
        // every field.
        rootView.findViewById(R.id.emvqr_scan_again_button).setOnClickListener(new BillerFragment$3(this));
    }

    /**
     * A scanned code: a valid EMV merchant-presented QR code makes this an EMV QR payment to its
     * merchant, with its values shown; any other code is refused.
     */
    void onQRCodeScanned(String qrCode) {
        // A refused code also hides the EMV QR fields and clears emvqrPayment, so the next click
        // falls back to the typed account.
        if (!EMVQRManager.getInstance().parseAndValidate(qrCode)) {
            emvqrPayment = false;
            getView().findViewById(R.id.emvqr_layout).setVisibility(View.GONE);
            ((SuperActivity) getActivity()).handleQRError(getString(R.string.invalid_qr_code_msg));
            return;
        }
        emvqrPayment = true;
        EMVQR emvqr = EMVQRManager.getInstance().getEMVQR();
        EMVQRSpecs root = emvqr.getSpecs();
        // Ids 01 to 08 are looked up under the sub-spec with id 62 and the others under the root.
        // If 62 is missing, every one of those eight fields is left empty and editable.
        EMVQRSpecs additional = specs(root, "62");
        // Each field gets a watcher that carries this scan's EMVQR object; show removes the
        // previous scan's watcher first.
        show(amountField, specs(root, "54"), new BillerFragment$11(this, emvqr));
        show(currencyField, specs(root, "53"), new BillerFragment$10(this, emvqr));
        show(merchantNameField, specs(root, "59"), new BillerFragment$15(this, emvqr));
        show(postalCodeField, specs(root, "61"), new BillerFragment$16(this, emvqr));
        show(billNumberField, specs(additional, "01"), new BillerFragment$17(this, emvqr));
        show(mobileNumberField, specs(additional, "02"), new BillerFragment$24(this, emvqr));
        show(storeLabelField, specs(additional, "03"), new BillerFragment$19(this, emvqr));
        show(loyaltyNumberField, specs(additional, "04"), new BillerFragment$20(this, emvqr));
        show(referenceLabelField, specs(additional, "05"), new BillerFragment$18(this, emvqr));
        show(customerLabelField, specs(additional, "06"), new BillerFragment$21(this, emvqr));
        show(terminalLabelField, specs(additional, "07"), new BillerFragment$22(this, emvqr));
        show(purposeField, specs(additional, "08"), new BillerFragment$23(this, emvqr));
        show(convenienceFeeFixedField, specs(root, "56"), new BillerFragment$13(this, emvqr));
        show(convenienceFeePercentageField, specs(root, "57"), new BillerFragment$14(this, emvqr));
        // the code asks the consumer for a tip with the indicator 01
        tipsField.setText("");
        EMVQRSpecs tipIndicator = specs(root, "55");
        tipsField.setVisibility(tipIndicator != null && "01".equals(tipIndicator.getValue()) ? View.VISIBLE : View.GONE);
        // The tag records that the tips watcher was added, so repeated scans add it once instead
        // of stacking copies.
        if (tipsField.getTag() == null) {
            tipsField.addTextChangedListener(new BillerFragment$12(this));
            tipsField.setTag(Boolean.TRUE);
        }
        // Made visible last, after every field holds the new code's values.
        getView().findViewById(R.id.emvqr_layout).setVisibility(View.VISIBLE);
    }

    /** A field shows the code's value, read only; one the code leaves out the user enters. */
    private static void show(EditText field, EMVQRSpecs specs, android.text.TextWatcher watcher) {
        // The tag holds the watcher added by the last scan. Removing it before setText keeps the
        // old watcher from reacting to the new value.
        if (field.getTag() instanceof android.text.TextWatcher) {
            field.removeTextChangedListener((android.text.TextWatcher) field.getTag());
        }
        String value = specs == null ? null : specs.getValue();
        // The value is written before the new watcher is attached, so filling the field doesn't
        // fire it; only later user edits do.
        field.setText(value == null ? "" : value);
        // A value from the code locks the field; an absent value leaves it editable for the user.
        field.setEnabled(value == null);
        field.addTextChangedListener(watcher);
        field.setTag(watcher);
    }

    private static EMVQRSpecs specs(EMVQRSpecs parent, String id) {
        // Searches the direct sub-specs in order and returns the first exact id match. A null
        // parent, a null sub-spec list or no match all give null.
        for (int i = 0; parent != null && parent.getSubSpecs() != null && i < parent.getSubSpecs().size(); i++) {
            if (parent.getSubSpecs().get(i).getId().equals(id)) {
                return parent.getSubSpecs().get(i);
            }
        }
        return null;
    }

    /** The EMV QR payment's confirmation: the amount entered or the code's, on the merchant's bill, with the code's wrapper. */
    private void openEMVQRConfirmation() {
        Intent intent = getActivity().getIntent();
        // Only the first bill is paid; listBills calls this only after checking that the list is
        // not empty. The amount is the field's trimmed text, which onNextClick required to be
        // non-empty.
        startActivity(ConfirmPrePaidBillActivity.createIntentWithWrapper(amountField.getText().toString().trim(), billsResult.get(0),
                biller, intent.getStringExtra(SuperActivity.TITLE_FIRST_LINE), intent.getStringExtra(SuperActivity.TITLE_SECOND_LINE),
                getActivity(), EMVQRManager.getInstance().getEMVQRWrapper(), billNumberField.getText().toString().trim(),
                referenceLabelField.getText().toString().trim()));
    }
}
