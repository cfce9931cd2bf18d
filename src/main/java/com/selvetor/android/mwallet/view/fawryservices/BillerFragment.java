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
import com.selvetor.android.mwallet.controller.requests.OTPResponse;
import com.selvetor.android.mwallet.model.Bill;
import com.selvetor.android.mwallet.model.biller.Biller;
import com.selvetor.android.mwallet.model.biller.ComplexBillingAccountValues;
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

    static final int MPIN_REQUEST_CODE = 156;

    Biller biller;
    String merchantId;
    List<Bill> billsResult;
    String clearPin;
    Dialog pinDialog;
    EditText amountInput;
    String mpinDescriptionBuilder;
    private EditText accountInput;
    private OTPResponse otpResponse;
    private ComplexBillingAccountValues feesInfo;
    private boolean emvqrPayment;

    // the EMV QR payment's fields
    EditText amountField, billNumberField, mobileNumberField, storeLabelField, loyaltyNumberField, referenceLabelField,
            customerLabelField, terminalLabelField, purposeField, merchantNameField, currencyField, postalCodeField,
            convenienceFeeFixedField, convenienceFeePercentageField, tipsField;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_biller, container, false);
        Intent intent = getActivity().getIntent();
        biller = (Biller) intent.getSerializableExtra(BillerActivity.SELECTED_BILLER);
        if (biller == null) {
            List<Biller> btcs = BillerManager.getInstance().listBTCs(intent.getStringExtra(BillerActivity.SELECTED_BILLER_NAME),
                    intent.getStringExtra(BillerActivity.SELECTED_SERVICE_TYPE));
            biller = btcs.isEmpty() ? null : btcs.get(0);
        }
        ((TextView) rootView.findViewById(R.id.biller_name_text_view)).setText(biller == null ? "" : biller.getBTCName());
        accountInput = (EditText) rootView.findViewById(R.id.billing_account_input);
        accountInput.setHint(biller == null ? null : biller.getBillerTypeAccountLabel());
        accountInput.setText(intent.getStringExtra(BillerActivity.BILLING_ACCOUNT));
        rootView.findViewById(R.id.contacts_button).setOnClickListener(new BillerFragment$1(this));
        rootView.findViewById(R.id.scan_button).setOnClickListener(new BillerFragment$2(this));
        rootView.findViewById(R.id.next_button).setOnClickListener(
                new BillerClickListener((BillerActivity) getActivity(), rootView.findViewById(R.id.next_button)));
        return rootView;
    }

    /** The next button (BillerClickListener, once the network is there): the bills, or the OTP payment's amount. */
    void onNextClick() {
        if (biller == null) {
            UIController.RemoteActionCompatParcelizer(getString(R.string.biller_not_found_error), getActivity());
        } else if (biller.isOTPEnabled()) {
            showPinDialog();
        } else {
            merchantId = accountInput.getText().toString().trim();
            listBills();
        }
    }

    /** The amount of the OTP payment; its OK (BillerFragment$5) asks for the MPIN. */
    private void showPinDialog() {
        pinDialog = new Dialog(getActivity());
        pinDialog.setContentView(R.layout.biller_amount_dialog);
        amountInput = (EditText) pinDialog.findViewById(R.id.amount_input);
        mpinDescriptionBuilder = biller.getBTCName();
        ((Button) pinDialog.findViewById(R.id.ok_button)).setOnClickListener(new BillerFragment$5(this));
        pinDialog.show();
    }

    private void listBills() {
        new LoadingScreen(getActivity(), new BillerFragment$8(this, biller.getPmtType(), null), new LoadingScreenHandler() {
            @Override
            public void handleOperationCompleted(int status, Bundle data, Throwable exception) {
                if (status == 2) {
                    UIController.INotificationSideChannel(exception, getActivity(), false);
                } else if (status != 0) {
                    if (billsResult == null || billsResult.isEmpty()) {
                        UIController.RemoteActionCompatParcelizer(getString(R.string.label_no_bills_exist), getActivity());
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
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        if (requestCode == MPIN_REQUEST_CODE) {
            new LoadingScreen(getActivity(), new BillerFragment$6(this, data.getStringExtra(SuperActivity.MPIN_RESULT), biller.getGenType()),
                    new LoadingScreenHandler() {
                        @Override
                        public void handleOperationCompleted(int status, Bundle result, Throwable exception) {
                            if (status == 2) {
                                UIController.INotificationSideChannel(exception, getActivity(), false);
                            } else if (status != 0) {
                                UIController.RemoteActionCompatParcelizer(clearPin, getActivity());
                            }
                        }
                    }, "", getString(R.string.loading_screen_please_wait));
        } else if (requestCode == ContactManager.ACTION_PICK_CONTACT && data.getData() != null) {
            Cursor cursor = getActivity().getContentResolver().query(data.getData(),
                    new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER}, null, null, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    accountInput.setText(cursor.getString(0).replaceAll("[^0-9+]", ""));
                }
                cursor.close();
            }
        }
    }

    /** Opens the phone's contacts to pick the account's mobile number. */
    void pickContact() {
        startActivityForResult(new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI),
                ContactManager.ACTION_PICK_CONTACT);
    }

    /** Whether the bills are listed for the merchant of a scanned EMV QR code. */
    boolean isPrepaidBills() {
        return emvqrPayment;
    }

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

    static boolean hasFees(BillerFragment fragment) {
        return fragment.feesInfo != null;
    }
}
