/*
 * Shows the result of a send-money transaction as a receipt screen. onCreateView reads the
 * transaction and display options from the hosting activity's intent, fills each row of the
 * inflated layout, and hides rows whose data is missing. Amount, fee, total and balance all share
 * one currency suffix and one decimal count taken from the transaction's currency. A pending
 * payment, unless the intent asks to skip it, offers a dialog that renders a QR code from the
 * transaction reference and note. Intent extra names and some text prefixes are built at run time
 * by decodeString, which reverses an input array and maps each element through a static table.
 */
package com.selvetor.android.mwallet.view.transactions;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.selvetor.android.mwallet.smartwallet.R;
import com.selvetor.android.mwallet.controller.MwalletBaseApplicationClass;
import com.selvetor.android.mwallet.controller.managers.FinancialTransactionManager;
import com.selvetor.android.mwallet.model.FinancialTransaction;
import com.selvetor.android.mwallet.utils.MwalletUtils;
import com.selvetor.android.mwallet.utils.QRCode;
import com.selvetor.android.mwallet.view.UIController;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;

import o.MediaBrowserCompat$ItemCallback;

public class SendMoneyFragment extends Fragment {

    View rootView;
    /**
     * Read from the intent with no null check, so the caller must always supply it; every row
     * below dereferences it, and getSendMoneyTx() as well.
     */
    FinancialTransaction transaction;
    LayoutInflater layoutInflater;
    /**
     * Optional; when the extra is absent it stays null and the extra-value row is hidden.
     */
    String extraValue;
    /**
     * Defaults to false when the intent lacks the flag, so the pending-payment dialog is offered
     * unless the caller turns it off.
     */
    private boolean skipDialog;
    /**
     * Decimal places passed to every formatAmount call, so amount, fee, total and balance are
     * formatted alike.
     */
    private int currencyDecimals;

    /**
     * Suffix appended after each displayed amount: a decoded prefix followed by the currency's
     * display form.
     */
    String currency;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

        // Kept in a field because the QR click listener inflates its layout later, after this
        // method has returned.
        layoutInflater = inflater;

        // attachToRoot is false because the fragment framework attaches the returned view to the
        // container itself.
        rootView = inflater.inflate(
                R.layout.fragment_send_money, container, false);

        // Read the transaction and options from the intent extras
        transaction = (FinancialTransaction) getActivity().getIntent()
                .getSerializableExtra(decodeString(null, new byte[]{}, null, 127 - (android.os.Process.myPid() >> 22)).intern());
        // Each extra name comes from decodeString, so the names exist only at run time and not as
        // literals in this class.
        extraValue = getActivity().getIntent().getStringExtra(decodeString(null, new byte[]{}, null, 127 - TextUtils.indexOf("", "", 0, 0)).intern());
        currency = decodeString(null, new byte[]{}, null, 127 + TextUtils.indexOf("", "", 0)).intern() + MwalletUtils.displayCurrency(transaction.getCurrency());
        // The second entry of the currency info must be an integer string; any other value makes
        // parseInt throw and the screen fails to build.
        currencyDecimals = Integer.parseInt(MwalletUtils.getCurrencyInfo(transaction.getCurrency())[1]);
        // The false default keeps the pending-payment dialog enabled when the flag is not sent.
        skipDialog = getActivity().getIntent().getBooleanExtra(decodeString(null, new byte[]{}, null, 127 + TextUtils.getCapsMode("", 0, 0)).intern(), false);


        // Extra value
        LinearLayout mExtraValueContainer = (LinearLayout) rootView.findViewById(R.id.extra_container);

        if (extraValue != null) {
            TextView extraValueTv = (TextView) rootView.findViewById(R.id.extra_value);
            // An application-wide setting chooses between a decoded prefix plus the raw value and
            // a number-formatted value.
            if (MwalletBaseApplicationClass.getInstance().isReceiptExtraValueAsSent()) {
                extraValueTv.setText(decodeString(null, new byte[]{}, null, 127 + Drawable.resolveOpacity(0, 0)).intern() + extraValue);
            } else {
                extraValueTv.setText(MwalletUtils.displayNumber(extraValue));
            }

            mExtraValueContainer.setVisibility(View.VISIBLE);

        } else {
            mExtraValueContainer.setVisibility(View.GONE);
        }

        // Date
        LinearLayout mDate1Container = (LinearLayout) rootView.findViewById(R.id.date_1_container);
        LinearLayout mDate2Container = (LinearLayout) rootView.findViewById(R.id.date_2_container);
        TextView mDate1 = (TextView) rootView.findViewById(R.id.date_1);
        TextView mDate2 = (TextView) rootView.findViewById(R.id.date_2);

        // Fallback order is request date, then process date, then settlement date; the first
        // non-null one feeds both date rows.
        String mTimeStamp = transaction.getRequestDate();

        if (mTimeStamp == null) {
            if (transaction.getProcessDate() != null) {
                // Concatenating with an empty string turns the process date into a String,
                // whatever type the getter returns.
                mTimeStamp = transaction.getProcessDate() + "";
            } else {
                mTimeStamp = transaction.getSettlementDate();
            }
        }

        // Only when all three dates are null are both date rows hidden together.
        if (mTimeStamp != null) {

            mDate1.setText(MwalletUtils.formatTimestamp(mTimeStamp, true));
            mDate2.setText(MwalletUtils.formatTime(mTimeStamp, true));

            mDate1Container.setVisibility(View.VISIBLE);
            mDate2Container.setVisibility(View.VISIBLE);

        } else {
            mDate1Container.setVisibility(View.GONE);
            mDate2Container.setVisibility(View.GONE);
        }

        LinearLayout mHostRefContainer = (LinearLayout) rootView.findViewById(R.id.host_ref_number_container);

        // The host reference row is shown for any non-null value, including an empty string.
        if (transaction.getHostTransactionNumber() != null) {
            TextView mHostReferenceNumber = (TextView) rootView.findViewById(R.id.host_ref_number);
            mHostReferenceNumber.setText(transaction.getHostTransactionNumber());
            mHostRefContainer.setVisibility(View.VISIBLE);
        } else {
            mHostRefContainer.setVisibility(View.GONE);
        }

        String BA = transaction.getBillingAccount();
        // Billing account number
        TextView mBillingAccount = (TextView) rootView.findViewById(R.id.billing_account);
        // The billing account row has no visibility check and is always shown, with displayNumber
        // applied to whatever the getter returns.
        mBillingAccount.setText(MwalletUtils.displayNumber(BA));


        LinearLayout mBeneficiaryLayout = (LinearLayout) rootView.findViewById(R.id.beneficiary_layout);
        // Beneficiary
        boolean mHasBen = transaction.getSendMoneyTx().getMaskedRecipientAccountNumber() != null;
        // Both null and empty recipient numbers hide the beneficiary row; otherwise the number
        // goes through maskStart with a count of 8 and '*'.
        if (mHasBen && !"".equals(transaction.getSendMoneyTx().getMaskedRecipientAccountNumber())) {
            TextView mBeneficiary = (TextView) rootView.findViewById(R.id.beneficiary);
            mBeneficiary.setText(MwalletUtils.maskStart(transaction.getSendMoneyTx().getMaskedRecipientAccountNumber(), 8, '*'));
            mBeneficiaryLayout.setVisibility(View.VISIBLE);
        } else {
            mBeneficiaryLayout.setVisibility(View.GONE);
        }

        // Amount
        // Fee
        String amount = transaction.getPaidAmount();
        String fee = transaction.getFees();
        // A missing fee becomes a formatted zero so the sum below still has two numbers to parse;
        // with two decimals a null fee would read as the zero amount formatted to 2 places.
        if (fee == null || "".equals(fee)) {
            fee = "" + MwalletUtils.formatAmount(0.0, currencyDecimals);
        }

        if (amount == null || "".equals(amount)) {
            amount = "" + MwalletUtils.formatAmount(0.0, currencyDecimals);
        }

        TextView mAmount = (TextView) rootView.findViewById(R.id.amount);

        mAmount.setText(amount + currency);

        TextView mFee = (TextView) rootView.findViewById(R.id.fee);
        mFee.setText(fee + currency);

        // Both strings must parse as doubles. For example, fee 1.50 and amount 100.00 give 101.5,
        // which formatAmount then renders with currencyDecimals places.
        double doubleTotalAmount = Double.parseDouble(fee) + Double.parseDouble(amount);
        String totalAmount = MwalletUtils.formatAmount(doubleTotalAmount, currencyDecimals);

        TextView mTotalAmount = (TextView) rootView.findViewById(R.id.total_amount);
        mTotalAmount.setText(totalAmount + currency);

        //Reference Number
        LinearLayout mReferenceSection = (LinearLayout) rootView.findViewById(R.id.references_number_container);
        TextView mReferenceNumber = (TextView) rootView.findViewById(R.id.ref_number);

        // Unlike the fee and amount, a missing reference number is not replaced; its whole section
        // is hidden.
        if (transaction.getReferenceNumber() != null) {
            mReferenceNumber.setText(transaction.getReferenceNumber());
            mReferenceSection.setVisibility(View.VISIBLE);
        } else {
            mReferenceSection.setVisibility(View.GONE);
        }

        //Available Balance
        LinearLayout mAvailableBalanceContainer = (LinearLayout) rootView
                .findViewById(R.id.available_balance_container);
        String availableBalance = transaction.getSendMoneyTx().getAvailableBalanceAmount();
        // Null and empty balances both hide the row; any other value is parsed and reformatted, so
        // a non-numeric balance would throw here.
        if (availableBalance != null) {
            if ("".equals(availableBalance)) {
                mAvailableBalanceContainer.setVisibility(View.GONE);
            } else {
                availableBalance = MwalletUtils.formatAmount(
                        Double.parseDouble(availableBalance), currencyDecimals) +
                        currency;
                TextView mAvailableBalance = (TextView) rootView
                        .findViewById(R.id.available_balance);
                mAvailableBalance.setText(availableBalance);
                mAvailableBalanceContainer.setVisibility(View.VISIBLE);
            }

        } else {
            mAvailableBalanceContainer.setVisibility(View.GONE);
        }

        // Status
        int mStatusCode = transaction.getPaymentStatus();
        // The manager builds the status text from the numeric status and the server's display
        // message; it may return null, which is handled below.
        String mMessage = FinancialTransactionManager.getInstance()
                .prepareMessageUsingFinantialStatus(mStatusCode,
                        transaction.getDisplayMessage());

        TextView mStatus = (TextView) rootView.findViewById(R.id.status);
        mStatus.setText(mMessage);

        // Status 1 is coloured as pending and 4 as success; every other code, including unknown
        // ones, gets the failed colour.
        if (mStatusCode == 1) {
            mStatus.setTextColor(getResources().getColor(
                    R.color.trx_status_pending));
        } else if (mStatusCode == 4) {
            mStatus.setTextColor(getResources().getColor(
                    R.color.trx_status_success));
        } else {
            mStatus.setTextColor(getResources().getColor(
                    R.color.trx_status_failed));
        }


        // Runs after the colour is chosen, so the fallback text from the status mapping keeps that
        // colour.
        if (mMessage == null) {
            mStatus.setText(FinancialTransaction.getStatusMappingForTransaction(
                    transaction.getPaymentStatus()));
        }

        // Clearing the ellipsize mode lets long status messages show in full instead of being cut
        // off.
        mStatus.setEllipsize(null);

        // The QR dialog is offered only for pending transactions (status 1) and only when the
        // caller has not set the skip flag.
        if (mStatusCode == 1 &&
                skipDialog == false) {

            // amount was reassigned above, so it is not effectively final; this final copy lets
            // the anonymous listener capture it.
            final String mPaidAmount = amount;
            UIController.showCancelableDialog(
                    getString(R.string.trg_barcode_generate),
                    new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            View mQRcodeLayout = layoutInflater.inflate(
                                    R.layout.cash_out_barcode_layout, null);

                            // Set Amount
                            TextView mTransactionAmount = (TextView) mQRcodeLayout
                                    .findViewById(R.id.transaction_amount);
                            // Appends to the label already in the layout, so the shown text is
                            // that label plus amount and currency suffix.
                            mTransactionAmount.setText(mTransactionAmount.getText().toString() + mPaidAmount + currency);

                            // Set Issue date
                            TextView mDate = (TextView) mQRcodeLayout
                                    .findViewById(R.id.transaction_date);
                            // Uses the request date only, without the fallbacks used for the
                            // receipt's date rows.
                            mDate.setText("" + MwalletUtils.formatTimestamp(transaction.
                                    getRequestDate(), false));

                            // One dimension serves as both width and height, so the QR bitmap is
                            // square.
                            int qrcodeWidth = getActivity()
                                    .getResources()
                                    .getDimensionPixelSize(
                                            R.dimen.barcode_image_size);

                            ImageView mQrCodeImage = (ImageView) mQRcodeLayout
                                    .findViewById(R.id.qr_code_image);
                            Bitmap bitmap = null;
                            int width = qrcodeWidth;
                            int height = qrcodeWidth;
                            try {
                                // Content is a fixed prefix, the display reference, an underscore
                                // and the note; reference A1 with note x gives SMSMCA1_x.
                                String QR_CODE_CONTENT = "SMSMC" +
                                        transaction.getDisplayTransactionRef() + "_" +
                                        transaction.getTrxNote();

                                bitmap = QRCode
                                        .encodeAsBitmap(QR_CODE_CONTENT,
                                                BarcodeFormat.QR_CODE, width, height,
                                                getActivity(), MwalletUtils
                                                        .displayCurrency(transaction.getCurrency()));

                                mQrCodeImage.setImageBitmap(bitmap);

                                // Built only after the bitmap is set, so a failed encoding means
                                // no dialog appears at all.
                                AlertDialog mAlertDialog = new AlertDialog.Builder(
                                        getActivity())
                                        .setTitle(
                                                getString(R.string.trg_barcode_generate))
                                        .setView(mQRcodeLayout)
                                        .setNeutralButton(android.R.string.ok,
                                                new DialogInterface.OnClickListener() {

                                                    @Override
                                                    public void onClick(
                                                            DialogInterface dialog,
                                                            int which) {
                                                        dialog.dismiss();
                                                    }
                                                }).create();

                                mAlertDialog.setOwnerActivity(getActivity());
                                // Touches outside the dialog do not close it; the OK button
                                // dismisses it.
                                mAlertDialog.setCanceledOnTouchOutside(false);
                                mAlertDialog.show();
                                // The neutral button is fetched after show() because the dialog's
                                // button views are set up when it is shown; the null check covers
                                // its absence.
                                Button but = mAlertDialog
                                        .getButton(DialogInterface.BUTTON_NEUTRAL);
                                if (but != null) {
                                    but.setTextColor(getActivity()
                                            .getResources()
                                            .getColor(R.color.wallet_blue));
                                }
                            } catch (WriterException e) {
                                // Both encoding failures and any other exception are only printed;
                                // the user sees no dialog and no error message.
                                e.printStackTrace();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }, new Runnable() {
                        // Cancelling the offer dialog needs no cleanup, so this callback is empty.
                        @Override
                        public void run() {
                            // Nothing to do
                        }
                    },
                    getActivity(), getString(R.string.trg_generate),
                    getString(R.string.trg_lbl_pay), true, true, false);
        }

        // Applied after all rows are filled so the footer uses the regular font.
        UIController.applyRegularFont((LinearLayout) rootView.findViewById(R.id.input_footer));

        return rootView;
    }

    /**
     * Lookup table shared by all three decoding paths; each output char is a table entry minus
     * decodeShift.
     */
    private static char[] decodeTable = new char[]{};
    /**
     * With both flags true and never reassigned in this class, the bytes branch is the one that
     * runs, whatever chars or ints are passed.
     */
    private static boolean useBytesPath = true;
    private static boolean useCharsPath = true;
    private static int decodeShift = 94;

    /**
     * Builds a string by reading the chosen input array from its last element to its first and
     * mapping each element through decodeTable. The bytes path indexes the table at element plus
     * key, the chars and ints paths at element minus key, and every path subtracts decodeShift
     * from the looked-up entry. For an input of length 3, result[0] comes from element 2,
     * result[1] from element 1 and result[2] from element 0. The loop length and index are static
     * fields of the imported class, so calls are serialised on a lock.
     */
    private static String decodeString(char[] chars, byte[] bytes, int[] ints, int key) {
        String value1;
        // The loop length and index live in shared static fields, so this lock keeps concurrent
        // calls from overwriting each other's counter mid-loop.
        synchronized (o.MediaBrowserCompat$ItemCallback.INotificationSideChannel$Stub$Proxy) {
            char[] table = decodeTable;
            int shift = decodeShift;
            if (useBytesPath) {
                // Stores the input length in the shared field that serves as the loop bound, and
                // sizes the result array to it.
                char[] result = new char[o.MediaBrowserCompat$ItemCallback.INotificationSideChannel = bytes.length];
                o.MediaBrowserCompat$ItemCallback.INotificationSideChannel$Stub = 0;

                while (true) {
                    if (o.MediaBrowserCompat$ItemCallback.INotificationSideChannel$Stub < o.MediaBrowserCompat$ItemCallback.INotificationSideChannel) {
                        // Java bytes are signed, so a negative element gives a table index below
                        // key; the array must hold every index reached.
                        result[o.MediaBrowserCompat$ItemCallback.INotificationSideChannel$Stub] = (char) (table[bytes[o.MediaBrowserCompat$ItemCallback.INotificationSideChannel - 1 - o.MediaBrowserCompat$ItemCallback.INotificationSideChannel$Stub] + key] - shift);
                        o.MediaBrowserCompat$ItemCallback.INotificationSideChannel$Stub++;
                        continue;
                    }

                    value1 = new String(result);
                    break;
                }
            } else if (useCharsPath) {
                char[] result = new char[o.MediaBrowserCompat$ItemCallback.INotificationSideChannel = chars.length];
                o.MediaBrowserCompat$ItemCallback.INotificationSideChannel$Stub = 0;

                while (true) {
                    if (o.MediaBrowserCompat$ItemCallback.INotificationSideChannel$Stub < o.MediaBrowserCompat$ItemCallback.INotificationSideChannel) {
                        result[o.MediaBrowserCompat$ItemCallback.INotificationSideChannel$Stub] = (char) (table[chars[o.MediaBrowserCompat$ItemCallback.INotificationSideChannel - 1 - o.MediaBrowserCompat$ItemCallback.INotificationSideChannel$Stub] - key] - shift);
                        o.MediaBrowserCompat$ItemCallback.INotificationSideChannel$Stub++;
                        continue;
                    }

                    value1 = new String(result);
                    break;
                }
            } else {
                // Final fallback when neither flag is set; it works like the chars path on an int
                // array.
                char[] result = new char[o.MediaBrowserCompat$ItemCallback.INotificationSideChannel = ints.length];
                o.MediaBrowserCompat$ItemCallback.INotificationSideChannel$Stub = 0;

                while (true) {
                    if (o.MediaBrowserCompat$ItemCallback.INotificationSideChannel$Stub < o.MediaBrowserCompat$ItemCallback.INotificationSideChannel) {
                        result[o.MediaBrowserCompat$ItemCallback.INotificationSideChannel$Stub] = (char) (table[ints[o.MediaBrowserCompat$ItemCallback.INotificationSideChannel - 1 - o.MediaBrowserCompat$ItemCallback.INotificationSideChannel$Stub] - key] - shift);
                        o.MediaBrowserCompat$ItemCallback.INotificationSideChannel$Stub++;
                        continue;
                    }

                    value1 = new String(result);
                    break;
                }
            }
        }

        return value1;
    }
}
