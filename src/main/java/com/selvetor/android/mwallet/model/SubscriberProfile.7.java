package com.selvetor.android.mwallet.model;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class SubscriberProfile implements Serializable, JSONable {
    private static long INotificationSideChannel$Stub;

    private static int INotificationSideChannel$Stub$Proxy;

    private static int RemoteActionCompatParcelizer;

    private List<AppServiceModule> appServiceModules;

    private Hashtable<String, String> excludeBtcConfigMap;

    private List<FinancialTransactionsFees> finacialTransactionsFees;

    private Hashtable<String, String> otpBTCs;

    private boolean isKYC = false;

    private boolean kycVerified = false;

    // Keys and flag values are decoded at runtime from encoded char arrays.
    @Override
    public JSONObject toJSON() {
        try {
            String firstValue = INotificationSideChannel$Stub(new char[]{},
                    TextUtils.indexOf("", "")).intern();
            char[] secondChars = {'\u211e'};
            long elapsedNanos = SystemClock.elapsedRealtimeNanos();
            String secondValue = INotificationSideChannel$Stub$Proxy(secondChars,
                    (elapsedNanos < 0L ? -1 : elapsedNanos == 0L ? 0 : 1) + 60456).intern();
            JSONObject json = new JSONObject();
            char[] currencyChars = {};
            float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            json.put(INotificationSideChannel$Stub$Proxy(currencyChars,
                    (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 16447).intern(),
                    getCurrency());
            json.put(INotificationSideChannel$Stub(new char[]{},
                    TextUtils.getCapsMode("", 0, 0)).intern(), getTerminalMaxNumberOfTransactions());
            json.put(INotificationSideChannel$Stub(new char[]{}, TextUtils.indexOf("", '0') + 1)
                    .intern(), getUserMaxNumberOfTransactions());
            json.put(INotificationSideChannel$Stub$Proxy(new char[]{},
                    (ViewConfiguration.getScrollBarSize() >> 8) + 14447).intern(), getUserMaxTransactionAmount());
            String allowRetryValue = (isAllowRetry() ? 31 : 58) != 58 ? firstValue : secondValue;
            json.put(INotificationSideChannel$Stub(new char[]{},
                    ViewConfiguration.getFadingEdgeLength() >> 16).intern(), allowRetryValue);
            json.put(INotificationSideChannel$Stub$Proxy(new char[]{}, (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 53857)
                    .intern(), getMaxNumberOfRetries());
            String allowReverseValue;
            if ((isAllowReverse() ? 0 : 1) != 1) {
                int counter = RemoteActionCompatParcelizer + 25;
                INotificationSideChannel$Stub$Proxy = counter % 128;
                allowReverseValue = firstValue;
            } else {
                allowReverseValue = secondValue;
            }
            char[] reverseChars = {};
            long uptime = SystemClock.uptimeMillis();
            json.put(INotificationSideChannel$Stub$Proxy(reverseChars,
                    29528 - (uptime < 0L ? -1 : uptime == 0L ? 0 : 1)).intern(), allowReverseValue);
            json.put(INotificationSideChannel$Stub(new char[]{}, ViewConfiguration.getFadingEdgeLength() >> 16).intern(),
                    getMaxNumberOfReverseTrials());
            String adminValue = isAdminUser() ? firstValue : secondValue;
            json.put(INotificationSideChannel$Stub(new char[]{},
                    ExpandableListView.getPackedPositionType(0L)).intern(), adminValue);
            String cashCollectorValue;
            if ((isCashCollector() ? 51 : 45) != 51) {
                cashCollectorValue = secondValue;
            } else {
                int counter = INotificationSideChannel$Stub$Proxy + 3;
                RemoteActionCompatParcelizer = counter % 128;
                cashCollectorValue = firstValue;
            }
            json.put(INotificationSideChannel$Stub(new char[]{}, android.os.Process.getThreadPriority(0) + 20 >> 6).intern(), cashCollectorValue);
            if (getBankId() != null) {
                int counter = RemoteActionCompatParcelizer + 45;
                INotificationSideChannel$Stub$Proxy = counter % 128;
                json.put(INotificationSideChannel$Stub$Proxy(new char[]{}, Gravity.getAbsoluteGravity(0, 0) + 9127).intern(), getBankId());
            }
            json.put(INotificationSideChannel$Stub(new char[]{},
                    ViewConfiguration.getKeyRepeatTimeout() >> 16).intern(), getProfileType());
            json.put(INotificationSideChannel$Stub$Proxy(new char[]{}, TextUtils.indexOf("", '0', 0) + 2460).intern(), getServiceStartDate());
            json.put(INotificationSideChannel$Stub(new char[]{}, TextUtils.indexOf("", "")).intern(), getOrganization());
            if ((getMerchant() != null ? 60 : 51) == 60) {
                json.put(INotificationSideChannel$Stub(new char[]{},
                        ViewConfiguration.getScrollBarSize() >> 8).intern(), getMerchant());
            }
            if (getOutlet() != null) {
                json.put(INotificationSideChannel$Stub$Proxy(new char[]{}, (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 47501).intern(),
                        getOutlet());
            }
            String printFailTxValue = isAllowPrintFailTx() ? firstValue : secondValue;
            json.put(INotificationSideChannel$Stub(new char[]{}, -1 - TextUtils.lastIndexOf("", '0'))
                    .intern(), printFailTxValue);
            json.put(INotificationSideChannel$Stub(new char[]{},
                    android.os.Process.getThreadPriority(0) + 20 >> 6).intern(), getTerminalMaxTransactionAmount());
            json.put(INotificationSideChannel$Stub(new char[]{}, View.MeasureSpec.makeMeasureSpec(0, 0)).intern(),
                    getMaxNumberPrintSpecificTx());
            json.put(INotificationSideChannel$Stub$Proxy(new char[]{},
                    37307 - Gravity.getAbsoluteGravity(0, 0)).intern(), getMaxNumberPrintLastFiveTxs());
            json.put(INotificationSideChannel$Stub(new char[]{}, View.resolveSizeAndState(0, 0, 0)).intern(),
                    getMaxNumberPrintNumberTxs());
            String forceChangePinValue = (isForceChangePin() ? 0 : 1) != 1 ? firstValue : secondValue;
            json.put(INotificationSideChannel$Stub$Proxy(new char[]{},
                    View.combineMeasuredStates(0, 0) + 37489).intern(), forceChangePinValue);
            if ((getEncryptedPinHexString() != null ? 71 : 69) != 69) {
                json.put(INotificationSideChannel$Stub(new char[]{}, ViewConfiguration.getMaximumFlingVelocity() >> 16).intern(),
                        getEncryptedPinHexString());
            }
            String pinPerTxValue = isPinAuthenticationPerTxRequired() ? firstValue : secondValue;
            json.put(INotificationSideChannel$Stub$Proxy(new char[]{},
                    (ViewConfiguration.getTapTimeout() >> 16) + 38219).intern(), pinPerTxValue);
            if (getSubscriberInfo() != null) {
                json.put(INotificationSideChannel$Stub$Proxy(new char[]{}, View.MeasureSpec.getSize(0) + 3917).intern(), getSubscriberInfo().toJSON());
            }
            if ((getFinacialTransactionsFees() != null ? 57 : 0) != 0 && !getFinacialTransactionsFees().isEmpty()) {
                JSONArray fees = new JSONArray();
                int counter = RemoteActionCompatParcelizer + 57;
                INotificationSideChannel$Stub$Proxy = counter % 128;
                for (int index = 0; index < finacialTransactionsFees.size(); index++) {
                    fees.put(finacialTransactionsFees.get(index).toJSON());
                }
                json.put(INotificationSideChannel$Stub$Proxy(new char[]{}, TextUtils.indexOf("", '0', 0) + 55374).intern(), fees);
            }
            if (getOrganizationProfile() != null) {
                json.put(INotificationSideChannel$Stub$Proxy(new char[]{}, TextUtils.indexOf("", "", 0) + 33679).intern(),
                        getOrganizationProfile().toJSON());
            }
            if (isForceClearCache()) {
                int counter = RemoteActionCompatParcelizer + 25;
                INotificationSideChannel$Stub$Proxy = counter % 128;
            } else {
                firstValue = secondValue;
            }
            json.put(INotificationSideChannel$Stub(new char[]{}, View.combineMeasuredStates(0, 0)).intern(), firstValue);
            if ((getTicketTrackingConfig() != null ? 1 : 0) == 1) {
                char[] ticketChars = {};
                long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                json.put(INotificationSideChannel$Stub$Proxy(ticketChars,
                        45119 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1)).intern(),
                        getTicketTrackingConfig().toJSON());
            }
            if ((getCurrenceDisplayName() != null ? 79 : 59) == 79) {
                json.put(INotificationSideChannel$Stub$Proxy(new char[]{},
                        48397 - (ViewConfiguration.getJumpTapTimeout() >> 16)).intern(),
                        getCurrenceDisplayName().toJSON());
            }
            json.put(INotificationSideChannel$Stub$Proxy(new char[]{},
                    Color.blue(0) + 11777).intern(), getNotificationNumberStatus());
            if (excludeBtcConfigMap != null) {
                JSONObject map = new JSONObject();
                Enumeration<String> keys = excludeBtcConfigMap.keys();
                while (keys.hasMoreElements()) {
                    String key = keys.nextElement();
                    map.put(key, excludeBtcConfigMap.get(key));
                }
                json.put(INotificationSideChannel$Stub$Proxy(new char[]{},
                        ExpandableListView.getPackedPositionGroup(0L) + 58831).intern(), map);
            }
            if (otpBTCs != null) {
                JSONObject map = new JSONObject();
                Enumeration<String> keys = otpBTCs.keys();
                while (keys.hasMoreElements()) {
                    String key = keys.nextElement();
                    map.put(key, otpBTCs.get(key));
                }
                json.put(INotificationSideChannel$Stub$Proxy(new char[]{},
                        2767 - (ViewConfiguration.getScrollBarSize() >> 8)).intern(), map);
            }
            json.put(INotificationSideChannel$Stub$Proxy(new char[]{}, View.combineMeasuredStates(0, 0) + 62897).intern(), isKYC);
            json.put(INotificationSideChannel$Stub$Proxy(new char[]{},
                    TextUtils.lastIndexOf("", '0', 0) + 25538).intern(), kycVerified);
            JSONArray modules = new JSONArray();
            for (int index = 0; (index < appServiceModules.size() ? 1 : 0) == 1; index++) {
                modules.put(appServiceModules.get(index).toJSON());
            }
            json.put(INotificationSideChannel$Stub(new char[]{}, View.resolveSize(0, 0)).intern(),
                    modules);
            if (getResponseDigitalSignature() != null) {
                json.put(INotificationSideChannel$Stub(new char[]{}, KeyEvent.normalizeMetaState(0)).intern(),
                        getResponseDigitalSignature());
            }
            return json;
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }
}
