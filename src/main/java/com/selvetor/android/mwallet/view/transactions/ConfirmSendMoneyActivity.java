/*
 * Shows the send-money confirmation screen and supplies the Intent that opens it. The static block
 * sets the XOR key through initKey and then decodes five extra-key constants. newIntent picks a
 * title by operation type and writes five extras, decoding their keys again on each call. decode
 * keeps its index and multiplier in static fields of MediaBrowserCompat$ConnectionCallback and
 * holds that class's INotificationSideChannel$Default lock while it uses them.
 */
package com.selvetor.android.mwallet.view.transactions;

import com.selvetor.android.mwallet.smartwallet.R;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import com.selvetor.android.mwallet.controller.MwalletBaseApplicationClass;
import com.selvetor.android.mwallet.view.SuperActivity;

import o.MediaBrowserCompat$ConnectionCallback;

/**
 * <p>
 * ConfirmSendMoneyActivity : a class for confirmation page of send money
 * transaction , here user can confirm send money
 * </p>
 * 
 */

public class ConfirmSendMoneyActivity extends SuperActivity {
    /**
     * @param savedInstanceState
     * 
     *            Life cycle method Android
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_confirm_send_money);
    }

    /**
     * XOR value applied to every decoded character. Because it is a long, only its low 16 bits
     * affect the result after the char cast.
     */
    private static long key;

    /**
     * key string to pass {@link ConfirmSendMoneyActivity} values
     */
	public static final String RECEIPENT_ACCOUNT_NUMBER;
    public static final String OPERATION_TYPE;
    public static final String FEES;
    public static final String CURRENCY;
    public static final String AMOUNT;

    static {
        // Must run before any decode below, since decode XORs every character with key and key has
        // no initializer of its own.
        initKey();
        // Each constant passes a fixed number plus a platform value that is shifted right or
        // otherwise reduced; decode uses the sum as its per-index multiplier.
        RECEIPENT_ACCOUNT_NUMBER = decode(new char[] {},
                (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 16567) //
                .intern();
        OPERATION_TYPE = decode(new char[] {},
                (byte) KeyEvent.getModifierMetaStateMask() + 49058) //
                .intern();
        FEES = decode(new char[] {}, 61927 - TextUtils.getTrimmedLength("")) //
                .intern();
        CURRENCY = decode(new char[] {}, 47129 - KeyEvent.getDeadChar(0, 0)) //
                .intern();
        AMOUNT = decode(new char[] {}, (ViewConfiguration.getTapTimeout() >> 16) + 59723) //
                .intern();
    }

    /**
     * @param amount
     * @param fees
     * @param operationTypeId
     * @param receipentAccountNumber
     * @param currency
     * @param context
     * @return
     * 
     *             this API will create an intent to navigate to the send
     *             money confirmation page
     */
    public static Intent newIntent(String amount, String fees,
            int operationTypeId, String receipentAccountNumber, String currency,
            Activity context) {
        Intent intent = new Intent(context, ConfirmSendMoneyActivity.class);
        String operationType = MwalletBaseApplicationClass.getAppContext()
                .getString(R.string.send_money_domestic_title);
        // Only operationTypeId 1 selects the cash-out title; 0, 2 or any other value keeps the
        // domestic title.
        if (operationTypeId == 1) {
            operationType = MwalletBaseApplicationClass.getAppContext()
                    .getString(R.string.send_money_cash_out_title);
        }
        intent.putExtra(TITLE_FIRST_LINE, operationType);
        intent.putExtra(TITLE_SECOND_LINE,
        		MwalletBaseApplicationClass.getAppContext().getString(
                        R.string.confirmation_title_line_two));
        intent.putExtra(decode(new char[] {},
                59723 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)).intern(), amount);
        intent.putExtra(decode(new char[] {},
                (ViewConfiguration.getPressedStateDuration() >> 16) + 61927).intern(), fees);
        // The operation type goes in as an int extra, while the other four extras are strings.
        intent.putExtra(decode(new char[] {},
                (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 49057).intern(), operationTypeId);
        intent.putExtra(decode(new char[] {},
                Color.alpha(0) + 16567).intern(), receipentAccountNumber);
        intent.putExtra(decode(new char[] {},
                47129 - (KeyEvent.getMaxKeyCode() >> 16)).intern(), currency);
        return intent;
    }

    /**
     * Rebuilds an obfuscated string; the shared state lives in
     * {@link MediaBrowserCompat$ConnectionCallback}.
     */
    private static String decode(char[] data2, int no) {
        // Locks because the loop index and the multiplier are static fields of another class
        // rather than locals.
        synchronized (MediaBrowserCompat$ConnectionCallback.INotificationSideChannel$Default) {
            MediaBrowserCompat$ConnectionCallback.RemoteActionCompatParcelizer = no;
            char[] chars = new char[data2.length];
            MediaBrowserCompat$ConnectionCallback.INotificationSideChannel = 0;
            while (MediaBrowserCompat$ConnectionCallback.INotificationSideChannel < data2.length) {
                // Each character is XORed with index times no and then with key. The XOR is
                // computed in long because key is long, and the cast keeps only the low 16 bits.
                // For index 2 and no 5, the character is XORed with 10 and then with key.
                chars[MediaBrowserCompat$ConnectionCallback.INotificationSideChannel] = (char) (int) (data2[MediaBrowserCompat$ConnectionCallback.INotificationSideChannel] ^ (MediaBrowserCompat$ConnectionCallback.INotificationSideChannel * MediaBrowserCompat$ConnectionCallback.RemoteActionCompatParcelizer) ^ key);
                MediaBrowserCompat$ConnectionCallback.INotificationSideChannel++;
            }

            return new String(chars);
        }
    }

    static void initKey() {
        key = -4561482755669234261L;
    }
}
