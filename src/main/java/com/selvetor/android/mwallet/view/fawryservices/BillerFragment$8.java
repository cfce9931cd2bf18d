/*
 * Fills the fragment's billsResult for its biller, choosing the BillsManager call by comparing
 * type with three strings decoded from a character table. A match with the first string calls
 * listPostBills. A match with the second may first refresh the biller and fees from a
 * wallet-recipient inquiry, then calls listPrepaidBills. A match with the third calls
 * listVouchersBills. Any other type leaves billsResult unchanged. merchantId, biller and fees info
 * are also written back into the fragment, so they should be read only after run() returns.
 */
package com.selvetor.android.mwallet.view.fawryservices;

import com.selvetor.android.mwallet.smartwallet.R;

import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import com.selvetor.android.mwallet.controller.ApplicationContextException;
import com.selvetor.android.mwallet.controller.Controller;
import com.selvetor.android.mwallet.controller.managers.BillerManager;
import com.selvetor.android.mwallet.controller.managers.EMVQRManager;
import com.selvetor.android.mwallet.controller.managers.FinancialTransactionManager;
import com.selvetor.android.mwallet.controller.requests.InquireWalletRecipientStatusResponse;

import o.DecoderState;

class BillerFragment$8
implements Runnable {
    /**
     * Holds 12 chars, and every decode reads a slice starting at its offset.
     */
    private static char[] ENCODED_CHARS = {'P', '\u6c23', '\ud88b', '\u4510', 'P', '\u6c3e', '\ud89d',
            '\u4514', '\u45ef', '\u299a', '\u9d22', '\u00b5'};
    /**
     * Multiplied by each output position and XORed into the chars during decoding.
     */
    private static long DECODE_KEY = -6556470425862968212L;
    final BillerFragment fragment;
    final String billNumber;
    final String type;

    BillerFragment$8(BillerFragment billerFragment, String type, String billNumber) {
        this.fragment = billerFragment;
        this.type = type;
        this.billNumber = billNumber;
    }

    @Override
    public void run() {
        // The arguments come from runtime platform calls, and changing them changes which slice is
        // decoded and so which type reaches listPostBills.
        if (!this.type.equals(decode(android.os.Process.getThreadPriority(0) + 20 >> 6,
                (char) (ViewConfiguration.getScrollDefaultDelay() >> 16),
                4 - TextUtils.indexOf("", "", 0, 0)).intern())) {
            // elapsedRealtime only affects the decoded length, through its sign (-1, 0 or 1) plus
            // 3.
            long elapsedRealtime = SystemClock.elapsedRealtime();
            if (this.type.equals(decode(4 - View.MeasureSpec.getSize(0), (char) View.getDefaultSize(0, 0),
                    (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 3).intern())) {
                // Only purchase BTCs refresh the biller and fees through a recipient inquiry;
                // other billers keep their current values.
                if (BillerManager.getInstance().isPurchaseBTC("" + this.fragment.biller.getBillTypeCode())) {
                    InquireWalletRecipientStatusResponse response = null;
                    // For EMV QR payments, the inquiry runs only if the merchant info and its
                    // account ID, merchant ID and network ID are all non-null; otherwise response
                    // stays null.
                    if (BillerFragment.isEMVQRPayment(this.fragment)) {
                        if (EMVQRManager.getInstance().getSelectedEMVQRMerchantInfo() != null) {
                            if (EMVQRManager.getInstance().getSelectedEMVQRMerchantInfo().getMerchantAccoutInformationID() != null) {
                                if (EMVQRManager.getInstance().getSelectedEMVQRMerchantInfo().getMerchantID() != null) {
                                    if (EMVQRManager.getInstance().getSelectedEMVQRMerchantInfo().getNetworkID() != null) {
                                        this.fragment.merchantId = EMVQRManager.getInstance().getSelectedEMVQRMerchantInfo().getMerchantID();
                                        response = Controller.getInstance().getProxy().inquireWalletRecipientStatus(this.fragment.merchantId, 5, EMVQRManager.getInstance().getSelectedEMVQRMerchantInfo().getMerchantAccoutInformationID(), EMVQRManager.getInstance().getSelectedEMVQRMerchantInfo().getNetworkID());
                                    }
                                }
                            }
                        }
                    } else {
                        // Non-QR payments inquire with the fragment's existing merchantId and no
                        // account or network ID.
                        response = Controller.getInstance().getProxy().inquireWalletRecipientStatus(this.fragment.merchantId, 5, null, null);
                    }
                    // A null response leaves biller and fees untouched.
                    if (response != null) {
                        if (BillerManager.getInstance().getBillerByBTC(response.getBtc()) != null) {
                            this.fragment.biller = BillerManager.getInstance().getBillerByBTC(response.getBtc());
                            BillerFragment.setFeesInfo(this.fragment, FinancialTransactionManager.getInstance().isFinancialTransactionHasFeesForBTC(5, response.getBtc()));
                            // Fees are looked up for transaction type 5 first and fall back to
                            // type 0 when none are found.
                            if (!BillerFragment.hasFees(this.fragment)) {
                                BillerFragment.setFeesInfo(this.fragment, FinancialTransactionManager.getInstance().isFinancialTransactionHasFeesForBTC(0, response.getBtc()));
                            }
                        } else {
                            // An unknown BTC ends run() with this exception before any bills are
                            // listed.
                            throw new ApplicationContextException(this.fragment.getString(R.string.biller_not_found_error));
                        }
                    }
                }
                // For prepaid bills, merchantId is taken from the selected EMV QR merchant info,
                // which must be non-null here, and no fees info is passed.
                if (this.fragment.isPrepaidBills()) {
                    this.fragment.merchantId = EMVQRManager.getInstance().getSelectedEMVQRMerchantInfo().getMerchantID();
                    this.fragment.billsResult = Controller.getInstance().getBillsManager().listPrepaidBills(this.fragment.biller, this.fragment.merchantId, this.billNumber, null);
                    return;
                } else {
                    // Other billers list with the fees info stored on the fragment.
                    this.fragment.billsResult = Controller.getInstance().getBillsManager().listPrepaidBills(this.fragment.biller, this.fragment.merchantId, this.billNumber, BillerFragment.getFeesInfo(this.fragment));
                    return;
                }
            }
            // A type matching none of the three strings returns here, leaving billsResult
            // unchanged.
            if (!this.type.equals(decode((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 8,
                    (char) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 17849),
                    4 - (ViewConfiguration.getEdgeSlop() >> 16)).intern())) return;
            // Voucher listing uses only the biller and ignores billNumber and merchantId.
            this.fragment.billsResult = Controller.getInstance().getBillsManager().listVouchersBills(this.fragment.biller);
            return;
        }
        this.fragment.billsResult = Controller.getInstance().getBillsManager().listPostBills(this.fragment.biller, this.fragment.merchantId, this.billNumber, BillerFragment.getFeesInfo(this.fragment));
    }

    // Decodes a string from the encoded character table, guarded by the shared decoder lock.
    private static String decode(int offset, char key, int length) {
        // Each output char is the table char at offset plus position, XORed with position times
        // DECODE_KEY and with key, then cut to 16 bits.
        String result;
        synchronized (DecoderState.LOCK) {
            char[] chars = new char[length];
            // position is shared static state, so the reset and the loop must stay inside the lock
            // or concurrent decodes would overwrite each other's index.
            DecoderState.position = 0;
            while (DecoderState.position < length) {
                // offset plus length must not go past the 12-char table, or this throws
                // ArrayIndexOutOfBoundsException.
                chars[DecoderState.position] = (char) (int) (ENCODED_CHARS[DecoderState.position + offset]
                        ^ DecoderState.position * DECODE_KEY ^ key);
                DecoderState.position++;
            }
            result = new String(chars);
        }
        return result;
    }
}
