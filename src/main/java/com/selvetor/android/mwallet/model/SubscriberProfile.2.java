package com.selvetor.android.mwallet.model;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.io.Serializable;

public class SubscriberProfile implements Serializable, JSONable {
    private static long INotificationSideChannel;
    private static long INotificationSideChannel$Stub;
    private static int INotificationSideChannel$Stub$Proxy;
    private static final String KEY_USER_MAX_TRANSACTION_AMOUNT;
    private static final String KEY_USER_MAX_NUMBER_OF_TRANSACTIONS;
    private static final String KEY_TICKET_CONFIGURATION;
    private static final String KEY_TERMINAL_MAX_TRANSACTION_AMOUNT;
    private static final String KEY_TERMINAL_MAX_NUMBER_OF_TRANSACTIONS;
    private static final String KEY_SUBSCRIBER_PROFILE_INFO;
    private static final String KEY_SERVICE_START_DATE;
    private static final String KEY_RESPONSE_DIGITAL_SIGNATURE;
    private static final String KEY_PROFILE_TYPE;
    private static final String KEY_PIN_HEX_STRING;
    private static final String KEY_PIN_AUTHENTICATION_PER_TX;
    private static final String KEY_OUTLET;
    private static final String KEY_ORGANIZATION;
    private static final String KEY_ORAGANZIZATION_PROFILE;
    private static final String KEY_NOTIFICATION_NUMBER_STATUS;
    private static final String KEY_MERCHANT;
    private static final String KEY_MAX_NUMBER_PRINT_SPECIFIC_TX;
    private static final String KEY_MAX_NUMBER_PRINT_NUMBER_OF_TXS;
    private static final String KEY_MAX_NUMBER_PRINT_LAST_FIVE_TXS;
    private static final String KEY_MAX_NUMBER_OF_REVERSE_TRIALS;
    private static final String KEY_MAX_NUMBER_OF_RETRIES;
    private static final String KEY_KYC_VERIFIED_STATUS;
    private static final String KEY_KYC_STATUS;
    private static final String KEY_FTX_OTP_BTCS;
    private static final String KEY_FTX_BTC_CONFIG;
    private static final String KEY_FORCE_CLEAR_CACHE;
    private static final String KEY_FORCE_CHANGE_PIN;
    private static final String KEY_FINANCIAL_TX_FEES;
    private static final String KEY_CURRENCY_DISPLAY_NAME;
    private static final String KEY_CURRENCY;
    private static final String KEY_CASH_COLLECTOR;
    private static final String KEY_BANK_ID;
    private static final String KEY_APP_SERVICE_MODULES;
    private static final String KEY_ALLOW_REVERSE;
    private static final String KEY_ALLOW_RETRY;
    private static final String KEY_ALLOW_PRINT_FAIL_TX;
    private static final String KEY_ADMIN_USER;
    private static int RemoteActionCompatParcelizer;

    // The JSON keys are decoded from encoded char arrays when the class is loaded.
    static {
        RemoteActionCompatParcelizer = 1;
        INotificationSideChannel();
        KEY_USER_MAX_TRANSACTION_AMOUNT = INotificationSideChannel$Stub$Proxy(new char[]{}, 14446 - ExpandableListView.getPackedPositionChild(0L)).intern();
        char[] userMaxCountChars = {};
        long uptimeMillis = SystemClock.uptimeMillis();
        KEY_USER_MAX_NUMBER_OF_TRANSACTIONS = INotificationSideChannel$Stub(userMaxCountChars,
                1 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)).intern();
        KEY_TICKET_CONFIGURATION = INotificationSideChannel$Stub$Proxy(new char[]{}, TextUtils.indexOf("", '0', 0) + 45120)
                .intern();
        char[] terminalMaxAmountChars = {};
        float minVolume = AudioTrack.getMinVolume();
        KEY_TERMINAL_MAX_TRANSACTION_AMOUNT = INotificationSideChannel$Stub(terminalMaxAmountChars,
                minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1).intern();
        KEY_TERMINAL_MAX_NUMBER_OF_TRANSACTIONS = INotificationSideChannel$Stub(new char[]{}, View.resolveSize(0, 0)).intern();
        char[] profileInfoChars = {};
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        KEY_SUBSCRIBER_PROFILE_INFO = INotificationSideChannel$Stub$Proxy(profileInfoChars,
                (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 3916).intern();
        KEY_SERVICE_START_DATE = INotificationSideChannel$Stub$Proxy(new char[]{}, 2459 - KeyEvent.normalizeMetaState(0)).intern();
        KEY_RESPONSE_DIGITAL_SIGNATURE = INotificationSideChannel$Stub(new char[]{}, KeyEvent.normalizeMetaState(0)).intern();
        KEY_PROFILE_TYPE = INotificationSideChannel$Stub(new char[]{},
                TextUtils.indexOf("", "")).intern();
        char[] pinHexChars = {};
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        KEY_PIN_HEX_STRING = INotificationSideChannel$Stub(pinHexChars,
                (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) - 1).intern();
        char[] pinPerTxChars = {};
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        KEY_PIN_AUTHENTICATION_PER_TX = INotificationSideChannel$Stub$Proxy(pinPerTxChars,
                (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 38219).intern();
        KEY_OUTLET = INotificationSideChannel$Stub$Proxy(new char[]{}, (byte) KeyEvent.getModifierMetaStateMask() + 47502).intern();
        KEY_ORGANIZATION = INotificationSideChannel$Stub(new char[]{}, ViewConfiguration.getMinimumFlingVelocity() >> 16).intern();
        KEY_ORAGANZIZATION_PROFILE = INotificationSideChannel$Stub$Proxy(new char[]{}, 33679 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)).intern();
        KEY_NOTIFICATION_NUMBER_STATUS = INotificationSideChannel$Stub$Proxy(new char[]{}, (android.os.Process.myPid() >> 22) + 11777).intern();
        KEY_MERCHANT = INotificationSideChannel$Stub(new char[]{},
                ViewConfiguration.getScrollDefaultDelay() >> 16).intern();
        KEY_MAX_NUMBER_PRINT_SPECIFIC_TX = INotificationSideChannel$Stub(new char[]{}, ViewConfiguration.getMinimumFlingVelocity() >> 16)
                .intern();
        KEY_MAX_NUMBER_PRINT_NUMBER_OF_TXS = INotificationSideChannel$Stub(new char[]{}, TextUtils.indexOf("", '0', 0, 0) + 1)
                .intern();
        char[] printLastFiveChars = {};
        float lastFiveMinVolume = AudioTrack.getMinVolume();
        KEY_MAX_NUMBER_PRINT_LAST_FIVE_TXS = INotificationSideChannel$Stub$Proxy(printLastFiveChars,
                37307 - (lastFiveMinVolume > 0.0F ? 1 : lastFiveMinVolume == 0.0F ? 0 : -1)).intern();
        KEY_MAX_NUMBER_OF_REVERSE_TRIALS = INotificationSideChannel$Stub(new char[]{}, -1 - MotionEvent.axisFromString("")).intern();
        KEY_MAX_NUMBER_OF_RETRIES = INotificationSideChannel$Stub$Proxy(new char[]{}, 53857 - TextUtils.getOffsetBefore("", 0)).intern();
        KEY_KYC_VERIFIED_STATUS = INotificationSideChannel$Stub$Proxy(new char[]{},
                ExpandableListView.getPackedPositionGroup(0L) + 25537).intern();
        KEY_KYC_STATUS = INotificationSideChannel$Stub$Proxy(new char[]{}, 62897 - Gravity.getAbsoluteGravity(0, 0)).intern();
        KEY_FTX_OTP_BTCS = INotificationSideChannel$Stub$Proxy(new char[]{},
                2766 - android.os.Process.getGidForName("")).intern();
        KEY_FTX_BTC_CONFIG = INotificationSideChannel$Stub$Proxy(new char[]{},
                (ViewConfiguration.getJumpTapTimeout() >> 16) + 58831).intern();
        KEY_FORCE_CLEAR_CACHE = INotificationSideChannel$Stub(new char[]{}, android.os.Process.myPid() >> 22).intern();
        KEY_FORCE_CHANGE_PIN = INotificationSideChannel$Stub$Proxy(new char[]{},
                37489 - View.MeasureSpec.makeMeasureSpec(0, 0)).intern();
        KEY_FINANCIAL_TX_FEES = INotificationSideChannel$Stub$Proxy(new char[]{}, View.resolveSizeAndState(0, 0, 0) + 55373).intern();
        KEY_CURRENCY_DISPLAY_NAME = INotificationSideChannel$Stub$Proxy(new char[]{}, View.getDefaultSize(0, 0) + 48397).intern();
        KEY_CURRENCY = INotificationSideChannel$Stub$Proxy(new char[]{}, View.MeasureSpec.getMode(0) + 16447).intern();
        KEY_CASH_COLLECTOR = INotificationSideChannel$Stub(new char[]{}, ViewConfiguration.getKeyRepeatTimeout() >> 16).intern();
        KEY_BANK_ID = INotificationSideChannel$Stub$Proxy(new char[]{}, (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 9127).intern();
        KEY_APP_SERVICE_MODULES = INotificationSideChannel$Stub(new char[]{},
                ViewConfiguration.getScrollBarFadeDuration() >> 16).intern();
        KEY_ALLOW_REVERSE = INotificationSideChannel$Stub$Proxy(new char[]{},
                29526 - TextUtils.lastIndexOf("", '0', 0, 0)).intern();
        KEY_ALLOW_RETRY = INotificationSideChannel$Stub(new char[]{},
                View.resolveSizeAndState(0, 0, 0)).intern();
        KEY_ALLOW_PRINT_FAIL_TX = INotificationSideChannel$Stub(new char[]{}, Color.argb(0, 0, 0, 0)).intern();
        char[] adminUserChars = {};
        float adminMinVolume = AudioTrack.getMinVolume();
        KEY_ADMIN_USER = INotificationSideChannel$Stub(adminUserChars, adminMinVolume > 0.0F ? 1 : adminMinVolume == 0.0F ? 0 : -1)
                .intern();
        int counter = INotificationSideChannel$Stub$Proxy + 99;
        RemoteActionCompatParcelizer = counter % 128;
        int parity = counter % 2;
    }
}
