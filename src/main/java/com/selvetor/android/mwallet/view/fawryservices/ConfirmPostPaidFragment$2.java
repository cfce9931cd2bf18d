/*
 * Handles the click that lets the user pay another amount. It turns the bill's payment ranges into
 * one line of text and passes a screen title only when the biller's payment type equals a string
 * that decode builds from a byte table. It then starts EnterAnotherAmountActivity for a result,
 * which ConfirmPostPaidActivity.onActivityResult checks against the same constant.
 */
package com.selvetor.android.mwallet.view.fawryservices;

import com.selvetor.android.mwallet.smartwallet.R;

import android.content.Intent;
import android.graphics.ImageFormat;
import android.view.View;

import com.selvetor.android.mwallet.model.PaymentRange;

import java.util.List;

import o.MediaBrowserCompat$ItemCallback;

class ConfirmPostPaidFragment$2 implements View.OnClickListener {
    private static int seq = 1;
    private static int lastSeq;
    private static boolean useByteKeys = true;
    private static char[] charKeys = {320, 313, 301, 306};
    private static int charKeyOffset = 234;
    private static boolean useCharKeys = true;
    final ConfirmPostPaidFragment fragment;

    ConfirmPostPaidFragment$2(ConfirmPostPaidFragment confirmPostPaidFragment) {
        this.fragment = confirmPostPaidFragment;
    }

    @Override
    public void onClick(View view) {
        int i = lastSeq + 43;
        seq = i % 128;
        // getBill and getBiller are static accessors that give this listener the fragment's bill
        // and biller.
        List<PaymentRange> paymentRange = ConfirmPostPaidFragment.getBill(this.fragment).getPaymentRange();
        String str = "";
        // With no range list the text stays empty; an empty list still gives the label with empty
        // brackets.
        if (paymentRange != null) {
            int i3 = lastSeq + 55;
            seq = i3 % 128;
            for (int i5 = 0; i5 < paymentRange.size(); i5++) {
                int i9 = seq + 123;
                lastSeq = i9 % 128;
                // isLast keeps the separator off the final range: ranges 10-100 and 200-500 become
                // "10 - 100, 200 - 500", then "<label>:[ 10 - 100, 200 - 500 ]:".
                boolean isLast = paymentRange.size() + (-1) == i5;
                PaymentRange paymentRange2 = paymentRange.get(i5);
                str = str + paymentRange2.getLowerAmount() + " - " + paymentRange2.getUpperAmount();
                if (!isLast) {
                    str = str + ", ";
                }
            }
            str = this.fragment.getString(R.string.payment_ranges_label) + ":[ " + str + " ]:";
        }
        Intent intent;
        // Both branches pass the bill and the biller's fraction flag. Only a matching payment type
        // adds a title; otherwise null is passed.
        if (ConfirmPostPaidFragment.getBiller(this.fragment).getPmtType().equals(decode(null, new byte[]{-124, -125, -126, -127}, null, 126 - ImageFormat.getBitsPerPixel(0)).intern())) {
            intent = EnterAnotherAmountActivity.createIntent(str, ConfirmPostPaidFragment.getBiller(this.fragment).isFractionAccept(), ConfirmPostPaidFragment.getBill(this.fragment), this.fragment.getString(R.string.enter_another_amount_title), this.fragment.getActivity());
        } else {
            intent = EnterAnotherAmountActivity.createIntent(str, ConfirmPostPaidFragment.getBiller(this.fragment).isFractionAccept(), ConfirmPostPaidFragment.getBill(this.fragment), (String) null, this.fragment.getActivity());
            int i17 = seq + 93;
            lastSeq = i17 % 128;
        }
        this.fragment.startActivityForResult(intent, EnterAnotherAmountActivity.INotificationSideChannel$Default);
    }

    // Decodes an obfuscated string by reversed table lookups into charKeys.
    private static String decode(char[] cArr, byte[] bArr, int[] iArr, int i) {
        String str;
        // The loop counter and length are static fields of MediaBrowserCompat$ItemCallback, so the
        // lock serializes concurrent calls.
        synchronized (MediaBrowserCompat$ItemCallback.INotificationSideChannel$Stub$Proxy) {
            char[] cArr2 = charKeys;
            int i2 = charKeyOffset;
            // useByteKeys starts true and no shown code changes it, so bArr is the table read;
            // cArr and iArr may be null on this path.
            if (useByteKeys) {
                char[] cArr3 = new char[MediaBrowserCompat$ItemCallback.INotificationSideChannel = bArr.length];
                MediaBrowserCompat$ItemCallback.INotificationSideChannel$Stub = 0;
                while (MediaBrowserCompat$ItemCallback.INotificationSideChannel$Stub < MediaBrowserCompat$ItemCallback.INotificationSideChannel) {
                    // The input is read from last to first. Each value plus i must index one of
                    // the four charKeys, and charKeyOffset is subtracted from the char found.
                    cArr3[MediaBrowserCompat$ItemCallback.INotificationSideChannel$Stub] = (char) (cArr2[(bArr[(MediaBrowserCompat$ItemCallback.INotificationSideChannel - 1) - MediaBrowserCompat$ItemCallback.INotificationSideChannel$Stub] + i)] - i2);
                    MediaBrowserCompat$ItemCallback.INotificationSideChannel$Stub++;
                }
                str = new String(cArr3);
            } else if (useCharKeys) {
                char[] cArr4 = new char[MediaBrowserCompat$ItemCallback.INotificationSideChannel = cArr.length];
                MediaBrowserCompat$ItemCallback.INotificationSideChannel$Stub = 0;
                while (MediaBrowserCompat$ItemCallback.INotificationSideChannel$Stub < MediaBrowserCompat$ItemCallback.INotificationSideChannel) {
                    // The char and int paths subtract i before the lookup instead of adding it.
                    cArr4[MediaBrowserCompat$ItemCallback.INotificationSideChannel$Stub] = (char) (cArr2[(cArr[(MediaBrowserCompat$ItemCallback.INotificationSideChannel - 1) - MediaBrowserCompat$ItemCallback.INotificationSideChannel$Stub] - i)] - i2);
                    MediaBrowserCompat$ItemCallback.INotificationSideChannel$Stub++;
                }
                str = new String(cArr4);
            } else {
                char[] cArr5 = new char[MediaBrowserCompat$ItemCallback.INotificationSideChannel = iArr.length];
                MediaBrowserCompat$ItemCallback.INotificationSideChannel$Stub = 0;
                while (MediaBrowserCompat$ItemCallback.INotificationSideChannel$Stub < MediaBrowserCompat$ItemCallback.INotificationSideChannel) {
                    cArr5[MediaBrowserCompat$ItemCallback.INotificationSideChannel$Stub] = (char) (cArr2[(iArr[(MediaBrowserCompat$ItemCallback.INotificationSideChannel - 1) - MediaBrowserCompat$ItemCallback.INotificationSideChannel$Stub] - i)] - i2);
                    MediaBrowserCompat$ItemCallback.INotificationSideChannel$Stub++;
                }
                str = new String(cArr5);
            }
        }
        return str;
    }
}
