/*
 * Holds a subscriber's profile and converts it to and from a JSONObject. The profile covers
 * limits, permission flags, identifiers, nested configuration objects and two string tables of BTC
 * numbers. toJSON reads most fields through their getters and writes each under a key string the
 * class decodes at run time. fromJSON reads the same kinds of keys back, calling setters or
 * assigning fields, and replaces nested objects and collections with fresh instances instead of
 * merging. Most flags travel as one of two decoded strings, and fromJSON sets a flag only when the
 * stored text equals a third decoded string. Many accessors also step two shared static counters,
 * so every call, including those made inside toJSON and fromJSON, changes class-wide state.
 */
package com.selvetor.android.mwallet.model;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import o.MediaBrowserCompat$ConnectionCallback;
import o.MediaBrowserCompat$ConnectionCallback$ConnectionCallbackInternal;

/**
 * This class includes information about the subscriber
 *
 * Subscriber profile state that is both Java-serializable and JSONable, so field changes affect
 * both forms.
 *
 * Plain holder for profile flags, limits and identifiers. Every field is a primitive or a String,
 * so Java serialization works as long as any new field is serializable too.
 */
public class SubscriberProfile implements Serializable, JSONable {
    /**
     * Fixed stream identifier for Java serialization. Changing it makes streams written with the
     * old value fail to deserialize with InvalidClassException. Adding a field while keeping it
     * leaves that field at its default when an older stream is read.
     */
    private static final long serialVersionUID = -7825826664195547953L;

    // The key constants below are assigned in the class's static initializer.
    private static final String KEY_CURRENCY_DISPLAY_NAME;
    private static final String KEY_SUBSCRIBER_PROFILE_INFO;
    private static final String KEY_SERVICE_START_DATE;
    private static final String KEY_PROFILE_TYPE;
    private static final String KEY_ORGANIZATION;
    private static final String KEY_MERCHANT;
    private static final String KEY_OUTLET;
    private static final String KEY_ALLOW_REVERSE;
    private static final String KEY_ALLOW_RETRY;
    private static final String KEY_MAX_NUMBER_OF_REVERSE_TRIALS;
    private static final String KEY_MAX_NUMBER_OF_RETRIES;
    private static final String KEY_MAX_NUMBER_PRINT_NUMBER_OF_TXS;
    private static final String KEY_MAX_NUMBER_PRINT_SPECIFIC_TX;
    private static final String KEY_MAX_NUMBER_PRINT_LAST_FIVE_TXS;
    private static final String KEY_KYC_VERIFIED_STATUS;
    private static final String KEY_KYC_STATUS;
    private static final String KEY_FORCE_CHANGE_PIN;
    private static final String KEY_ALLOW_PRINT_FAIL_TX;
    private static final String KEY_CASH_COLLECTOR;
    private static final String KEY_CURRENCY;
    private static final String KEY_BANK_ID;
    private static final String KEY_APP_SERVICE_MODULES;
    private static final String KEY_PIN_HEX_STRING;
    private static final String KEY_RESPONSE_DIGITAL_SIGNATURE;
    private static final String KEY_USER_MAX_TRANSACTION_AMOUNT;
    private static final String KEY_USER_MAX_NUMBER_OF_TRANSACTIONS;
    private static final String KEY_TERMINAL_MAX_TRANSACTION_AMOUNT;
    private static final String KEY_TERMINAL_MAX_NUMBER_OF_TRANSACTIONS;
    private static final String KEY_PIN_AUTHENTICATION_PER_TX;
    private static final String KEY_TICKET_CONFIGURATION;
    private static final String KEY_ORAGANZIZATION_PROFILE;
    private static final String KEY_ADMIN_USER;
    private static final String KEY_FORCE_CLEAR_CACHE;
    private static final String KEY_NOTIFICATION_NUMBER_STATUS;
    /**
     * Values meant for notificationNumberStatus. fromJSON falls back to 0, the verified value,
     * when its key is missing or not numeric, because it reads with optInt and a default of 0.
     */
    public static final int NOTIFICATION_NUMBER_STATUS_VERIFIED = 0;
    public static final int NOTIFICATION_NUMBER_STATUS_PENDING_NOTIFICATION_NUMBER = 1;
    public static final int NOTIFICATION_NUMBER_STATUS_PENDING_VERIFICATION_CODE = 2;
    private static final String KEY_FINANCIAL_TX_FEES;
    private static final String KEY_FTX_OTP_BTCS;
    private static final String KEY_FTX_BTC_CONFIG;
	/**
	 * Subscriber modules
	 */
    private List<AppServiceModule> appServiceModules;
	/**
	 * Response Digital Signature
	 */
    private String responseDigitalSignature;
    /**
     * Written by toJSON only when non-null. fromJSON reads it with optString and a null fallback,
     * so a payload without the key resets it to null rather than keeping the old value.
     */
    private String encryptedPinHexString;
	/**
	 * User service start date
	 */
    private String serviceStartDate;
	/**
	 * User profile type
	 */
    private String profileType;
	/**
	 * Organization Name
	 */
    private String organization;
    /**
     * Optional in both directions: toJSON skips it when null, and fromJSON sets it only when the
     * key is present. An earlier value therefore survives a payload that lacks it.
     */
    private String merchant;
	/**
	 * Outlet Name
	 */
    private String outlet;
    /**
     * Kept as text rather than a number. fromJSON reads it with getString, which on Android's
     * JSONObject turns a numeric JSON value into its string form, and throws when the key is
     * missing.
     */
    private String userMaxTransactionAmount;
    /**
     * Required by fromJSON. getInt throws JSONException when the key is absent or not numeric, and
     * that checked exception leaves fromJSON unwrapped through rethrow$.
     */
    private int userMaxNumberOfTransactions;
	/**
	 * terminal Max Transaction Amount
	 */
    private String terminalMaxTransactionAmount;
    /**
     * Also required by fromJSON and always written by toJSON, so it round-trips as a plain int.
     */
    private int terminalMaxNumberOfTransactions;
    /**
     * fromJSON builds a new instance and fills it from the nested object, so any reference to the
     * previous instance held elsewhere keeps its old values.
     */
    private TicketTrackingConfig ticketTrackingConfig;
    /**
     * Written as a nested object through its own toJSON when non-null, and rebuilt as a fresh
     * instance by fromJSON when the key is present.
     */
    private OrganizationProfile organizationProfile;
    /**
     * toJSON writes this flag as the first of its two flag strings when true and the second when
     * false. fromJSON turns it back into a boolean by comparing the text with the match string.
     */
    private boolean allowReverse;
    /**
     * Required by fromJSON through getInt. No range check is made, so a negative value from the
     * payload is stored as given.
     */
    private int maxNumberOfReverseTrials;
    private boolean allowRetry;
    private int maxNumberOfRetries;
	/**
	 * boolean value whether the user allowed to print fail TX or not
	 */
    private boolean allowPrintFailTx;
	/**
	 * Force Cleaning Cache
	 */
    private boolean forceClearCache;
	/**
	 * 0: Max number of printed specific TX. 1: Max number of printed number of
	 * TX. 2: Max number of printed number of last 5 TXs.
	 */
    private int maxNumberPrintSpecificTx = 10;
    /**
     * The defaults 10, 3 and 5 on these three fields stay in effect after fromJSON unless the
     * payload carries the matching key, because each of those reads is guarded by has(). toJSON
     * always writes all three.
     */
    private int maxNumberPrintNumberTxs = 3;
    private int maxNumberPrintLastFiveTxs = 5;
    /**
     * Expected to be one of the three status constants, but the setter stores any int without
     * checking.
     */
    private int notificationNumberStatus;
	/**
	 * KYC Flag
	 */
    private boolean isKYC = false;
	/**
	 * Kyc Verification Flag
	 */
    private boolean kycVerified = false;
    /**
     * fromJSON reads this flag with optString and a decoded fallback, so a missing key does not
     * throw. The flag then comes from comparing that fallback with the match string.
     */
    private boolean forceChangePin;
    /**
     * Required by fromJSON: getString throws when the key is missing, and every field set before
     * that point keeps its new value, leaving the profile partly updated.
     */
    private boolean cashCollector;
    /**
     * toJSON always puts this value. org.json's put removes the mapping when the value is null, so
     * a null currency is simply absent from the output, and fromJSON reads it only when present.
     */
    private String currency;
    /**
     * Written only when non-null and read only when the key is present. A profile without a bank
     * id round-trips without the key.
     */
    private String bankId;
    /**
     * Read like forceChangePin, with optString and a decoded fallback, so a missing key never
     * throws.
     */
    private boolean pinAuthenticationPerTxRequired;
    /**
     * Required by fromJSON. toJSON picks between the two flag strings with a plain conditional.
     */
    private boolean adminUser;
    /**
     * fromJSON replaces it with a new SubscriberInfo when the key exists. Otherwise the previous
     * object, possibly null, stays in place.
     */
    private SubscriberInfo subscriberInfo;
    /**
     * The only key held as a plain literal. It is not final, so reassigning it changes which key
     * later fromJSON calls look for when filling otpBTCs.
     */
    private static String KEY_LIST_OTP_BTCS = "otpBTCs";
    /**
     * toJSON writes this list only when it is non-null and non-empty. An empty list leaves no key,
     * so reading that output into a fresh profile keeps the field null.
     */
    private List<FinancialTransactionsFees> finacialTransactionsFees;
    /**
     * Read by three getters with decoded keys. fromJSON replaces the whole table when the plain
     * OTP key is present, so entries from an earlier table are not kept.
     */
    private Hashtable<String, String> otpBTCs;
    /**
     * Keyed by the decimal text of a small integer ("1", "2" and "4" through "10") or by a decoded
     * string; one value may hold several numbers separated by commas. Hashtable rejects null keys
     * and values, which is why each setter removes the entry on null instead of storing it.
     */
    private Hashtable<String, String> excludeBtcConfigMap;
    /**
     * Serialized as a nested object through its own toJSON. fromJSON rebuilds it as a new
     * LocalizedParameter and hands it to the setter.
     */
    private LocalizedParameter currenceDisplayName;

    private static long notificationSideChannel;
    private static long notificationSideChannelStub;
    private static int notificationSideChannelStubProxy;
    private static int remoteActionCompatParcelizer;
    private static long INotificationSideChannel;
    private static long INotificationSideChannel$Stub;
	/**
	 * Call counters stepped by every accessor; on some parities an accessor
	 * deliberately throws after doing its work.
	 */
	private static int INotificationSideChannel$Stub$Proxy;
	/**
	 * The two counters feed each other: an accessor adds an odd constant to one and stores the sum
	 * modulo 128 in the other. As long as both start at zero or above they stay in the range 0 to
	 * 127.
	 */
	private static int RemoteActionCompatParcelizer;

	// Class-wide counters shared with the other parts of this class.
	private static int primaryCounter;
	private static int secondaryCounter;
	// Static counters kept for the class's other members.
	private static int controlFlowCounterA;
	private static int controlFlowCounterB;

    // The JSON keys are decoded from encoded char arrays when the class is loaded.
    static {
        // Gives this counter its starting value before any decode or accessor runs. The other
        // counter keeps Java's default int value until the end of this block.
        RemoteActionCompatParcelizer = 1;
        // Assigns the two long keys that both decoders read. Static fields get their values in
        // textual order, so this call must stay ahead of the first decode below.
        INotificationSideChannel();
        // Each decoded key is interned, so equal keys share one String instance.
        // getPackedPositionChild is a pure function of its argument, so this factor is the same on
        // every class load.
        KEY_USER_MAX_TRANSACTION_AMOUNT = INotificationSideChannel$Stub$Proxy(new char[]{}, 14446 - ExpandableListView.getPackedPositionChild(0L)).intern();
        char[] userMaxCountChars = {};
        long uptimeMillis = SystemClock.uptimeMillis();
        // The nested conditional is a signum that maps the uptime to -1, 0 or 1. Uptime counts
        // milliseconds since boot and is positive on a running device, so the offset comes out as
        // 1 - 1 = 0.
        KEY_USER_MAX_NUMBER_OF_TRANSACTIONS = INotificationSideChannel$Stub(userMaxCountChars,
                1 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)).intern();
        KEY_TICKET_CONFIGURATION = INotificationSideChannel$Stub$Proxy(new char[]{}, TextUtils.indexOf("", '0', 0) + 45120)
                .intern();
        char[] terminalMaxAmountChars = {};
        float minVolume = AudioTrack.getMinVolume();
        // Same signum pattern on the minimum audio volume. The comparison chain yields -1, 0 or 1
        // and passes that straight through as the offset.
        KEY_TERMINAL_MAX_TRANSACTION_AMOUNT = INotificationSideChannel$Stub(terminalMaxAmountChars,
                minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1).intern();
        KEY_TERMINAL_MAX_NUMBER_OF_TRANSACTIONS = INotificationSideChannel$Stub(new char[]{}, View.resolveSize(0, 0)).intern();
        char[] profileInfoChars = {};
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        // The signum of elapsed CPU time is added to 3916, so the factor is 3915, 3916 or 3917
        // depending on whether that time is negative, zero or positive.
        KEY_SUBSCRIBER_PROFILE_INFO = INotificationSideChannel$Stub$Proxy(profileInfoChars,
                (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 3916).intern();
        KEY_SERVICE_START_DATE = INotificationSideChannel$Stub$Proxy(new char[]{}, 2459 - KeyEvent.normalizeMetaState(0)).intern();
        KEY_RESPONSE_DIGITAL_SIGNATURE = INotificationSideChannel$Stub(new char[]{}, KeyEvent.normalizeMetaState(0)).intern();
        KEY_PROFILE_TYPE = INotificationSideChannel$Stub(new char[]{},
                TextUtils.indexOf("", "")).intern();
        char[] pinHexChars = {};
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        // This chain compares against -1, not 0. Any thread time of 0 or more gives 1, and
        // subtracting 1 makes the offset 0.
        KEY_PIN_HEX_STRING = INotificationSideChannel$Stub(pinHexChars,
                (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) - 1).intern();
        char[] pinPerTxChars = {};
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        // The signum of the packed group position is added to 38219. The decode factor moves only
        // if that packed value changes sign.
        KEY_PIN_AUTHENTICATION_PER_TX = INotificationSideChannel$Stub$Proxy(pinPerTxChars,
                (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 38219).intern();
        // The byte cast applies to the call result before the addition. Only the low eight bits of
        // the meta-state mask survive, read as a signed value from -128 to 127, and that is added
        // to 47502.
        KEY_OUTLET = INotificationSideChannel$Stub$Proxy(new char[]{}, (byte) KeyEvent.getModifierMetaStateMask() + 47502).intern();
        // Shifting right by 16 gives 0 for any non-negative value below 65536. For example, a
        // velocity of 50 yields 50 >> 16 = 0, so the offset is that shift result.
        KEY_ORGANIZATION = INotificationSideChannel$Stub(new char[]{}, ViewConfiguration.getMinimumFlingVelocity() >> 16).intern();
        KEY_ORAGANZIZATION_PROFILE = INotificationSideChannel$Stub$Proxy(new char[]{}, 33679 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)).intern();
        // myPid() >> 22 is 0 for any process id below 4194304 (2 to the 22nd), so the factor is
        // then exactly 11777.
        KEY_NOTIFICATION_NUMBER_STATUS = INotificationSideChannel$Stub$Proxy(new char[]{}, (android.os.Process.myPid() >> 22) + 11777).intern();
        KEY_MERCHANT = INotificationSideChannel$Stub(new char[]{},
                ViewConfiguration.getScrollDefaultDelay() >> 16).intern();
        KEY_MAX_NUMBER_PRINT_SPECIFIC_TX = INotificationSideChannel$Stub(new char[]{}, ViewConfiguration.getMinimumFlingVelocity() >> 16)
                .intern();
        KEY_MAX_NUMBER_PRINT_NUMBER_OF_TXS = INotificationSideChannel$Stub(new char[]{}, TextUtils.indexOf("", '0', 0, 0) + 1)
                .intern();
        char[] printLastFiveChars = {};
        float lastFiveMinVolume = AudioTrack.getMinVolume();
        // The volume signum is subtracted here rather than added, so a positive minimum volume
        // would give 37306 and a zero volume gives 37307.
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
        // Class loading ends with one counter step. The other counter still holds 0, so 0 + 99 =
        // 99, and 99 % 128 = 99 becomes the new value of RemoteActionCompatParcelizer.
        int counter = INotificationSideChannel$Stub$Proxy + 99;
        RemoteActionCompatParcelizer = counter % 128;
        int parity = counter % 2;
    }

	/**
	 * Returns the live table, not a copy. Callers that change it change this profile and what
	 * toJSON writes.
	 */
	public Hashtable<String, String> getExcludeBtcConfigMap() {
		return excludeBtcConfigMap;
	}



	/**
	 * Stores the caller's table by reference. Passing null makes every numbered getter return null
	 * until a setter recreates the table.
	 */
	public void setExcludeBtcConfigMap(
			Hashtable<String, String> excludeBtcConfigMap) {
		this.excludeBtcConfigMap = excludeBtcConfigMap;
	}

	/**
	 * Looks up the entry under "6". Returns null when the table is absent or has no such key.
	 */
	public String getVCNBTCNumber() {
		return (excludeBtcConfigMap == null) ? null
				: excludeBtcConfigMap.get(String.valueOf(6));
	}

			
	/**
	 * Unlike the numbered getters, the lookup key here is a decoded string computed again on every
	 * call. A null table gives null without decoding.
	 */
	public String getPurchaseBTCs(){
		// the key is kept encoded
		return (excludeBtcConfigMap!= null)? excludeBtcConfigMap.get(INotificationSideChannel$Stub$Proxy(new char[]{},
				20353 - (KeyEvent.getMaxKeyCode() >> 16)).intern()):null;
	}

	/**
	 * @param bTCNumber
	 *            the VCN BTC number, or <code>null</code> to remove it
	 */
	public void setVCNBTCNumber(String bTCNumber) {
		// Creates the table on the first write, so a setter works on a profile whose table was
		// never loaded. Every numbered setter below repeats this lazy-create step.
		if (excludeBtcConfigMap == null) {
			excludeBtcConfigMap = new Hashtable<String, String>();
		}
		// Hashtable.put throws NullPointerException for a null value, so null becomes a removal.
		// setVCNBTCNumber("123") stores "6" → "123", and a later setVCNBTCNumber(null) deletes
		// that key.
		if (bTCNumber != null)
			excludeBtcConfigMap.put(String.valueOf(6),
					bTCNumber);
		else {
			excludeBtcConfigMap.remove(String.valueOf(6));
		}
	}

	/**
	 * Reads the numbered key "5". This entry is separate from the decoded-key entry returned by
	 * getPurchaseBTCs.
	 */
	public String getPurchaseBTCNumber() {
		return (excludeBtcConfigMap == null) ? null
				: excludeBtcConfigMap.get(String.valueOf(5));
	}

	/**
	 * @param bTCNumber
	 *            the purchase BTC number, or <code>null</code> to remove it
	 */
	public void setPurchaseBTCNumber(String bTCNumber) {
		if (excludeBtcConfigMap == null) {
			excludeBtcConfigMap = new Hashtable<String, String>();
		}
		// Same rule as above for key "5": a non-null value replaces any earlier entry and null
		// deletes it.
		if (bTCNumber != null){
			excludeBtcConfigMap.put(
					String.valueOf(5), bTCNumber);
		}
		else {
			excludeBtcConfigMap.remove(String.valueOf(5));
		}
	}

	/**
	 * Entry "9", with the same null result for a missing table or key.
	 */
	public String getTahyaMisrBTCNumber() {
		return (excludeBtcConfigMap == null) ? null
				: excludeBtcConfigMap.get(String.valueOf(9));
	}

	/**
	 * Entry "1". The key is the decimal text of the int, so "01" would not match.
	 */
	public String getSendMoneyBTCNumber() {
		return (excludeBtcConfigMap == null) ? null
				: excludeBtcConfigMap
						.get(String.valueOf(1));
	}

	/**
	 * Entry "2" of the same table.
	 */
	public String getCashOutBTCNumber() {
		return (excludeBtcConfigMap == null) ? null
				: excludeBtcConfigMap.get(String.valueOf(2));
	}

	/**
	 * Reads otpBTCs rather than the numbered table. It returns a value only after fromJSON found
	 * the plain OTP key or setOtpBTCs supplied a table.
	 */
	public String getCashOutOtpBTCNumber() {
		// the key is kept encoded
		return (otpBTCs == null) ? null
				: otpBTCs.get(INotificationSideChannel$Stub$Proxy(new char[]{},
						(ViewConfiguration.getTouchSlop() >> 8) + 61991).intern());
	}

	/**
	 * Same lookup on otpBTCs with a key from the second decoder. It gives null while the table is
	 * absent.
	 */
	public String getCashInOtpBTCNumber() {
		// the key is kept encoded
		return (otpBTCs == null) ? null
				: otpBTCs.get(INotificationSideChannel$Stub(new char[]{},
						Drawable.resolveOpacity(0, 0)).intern());
	}

	/**
	 * A third otpBTCs lookup, again returning null when fromJSON never filled the table.
	 */
	public String getAmanMisrBTCNumber() {
		// the key is kept encoded
		return (otpBTCs == null) ? null
				: otpBTCs.get(INotificationSideChannel$Stub(new char[]{},
						ViewConfiguration.getWindowTouchSlop() >> 8).intern());
	}

	/**
	 * @param bTCNumber
	 *            the Tahya Misr BTC number, or <code>null</code> to remove it
	 */
	public void setTahyaMisrBTCNumber(String bTCNumber) {
		if (excludeBtcConfigMap == null) {
			excludeBtcConfigMap = new Hashtable<String, String>();
		}
		// Key "9" follows the usual pattern: store a non-null value, delete on null.
		if (bTCNumber != null){
			excludeBtcConfigMap.put(String.valueOf(9),
					bTCNumber);
		}
		else
			excludeBtcConfigMap.remove(String.valueOf(9));
	}

	public String getServiceShortcutType()
	{
		
		// Shares the numbered table under key "10", so toJSON writes it out together with the BTC
		// numbers.
		return (excludeBtcConfigMap == null) ? null
				:excludeBtcConfigMap.get(String.valueOf(10));

	}
	public void setServiceShortcutType(String type)
	{
		
		if (excludeBtcConfigMap == null) {
			excludeBtcConfigMap = new Hashtable<String, String>();
		}

			// A non-null type replaces the entry under "10" and null removes it, since Hashtable
			// cannot hold a null value.
			if (type != null)
				excludeBtcConfigMap.put(String.valueOf(10),
						type);
			else {
				excludeBtcConfigMap.remove(String.valueOf(10));
			}
		
	}

	public String getRemittanceBTCNumber() {
		// Entry "8" of the numbered table.
		return (excludeBtcConfigMap == null) ? null
				: excludeBtcConfigMap.get(String.valueOf(8));
	}

    /**
     * Same lazy-create and null-removes pattern, here for key "8".
     */
    public void setRemittanceBTCNumber(String phoneNumber)
    {
	if (excludeBtcConfigMap == (null))
	{
		excludeBtcConfigMap = new Hashtable<String, String>();
	}
	if (!(phoneNumber==(null)))
	{
		excludeBtcConfigMap.put(String.valueOf(8), phoneNumber);
	}
	else
	{
		excludeBtcConfigMap.remove(String.valueOf(8));
	}
}

    /**
     * Entry "7", written as an explicit if/else but equivalent to the ternary getters above.
     */
    public String getIScoreBTCNumber()
    {
	if (!(excludeBtcConfigMap==(null)))
	{
		return excludeBtcConfigMap.get(String.valueOf(7));
	}
	else
	{
		return (null);
	}
}

    /**
     * Lazy-create and null-removes for key "7".
     */
    public void setIScoreBTCNumber(String phoneNumber)
    {
	if (excludeBtcConfigMap == (null))
	{
		excludeBtcConfigMap = new Hashtable<String, String>();
	}
	if (!(phoneNumber==(null)))
	{
		excludeBtcConfigMap.put(String.valueOf(7), phoneNumber);
	}
	else
	{
		excludeBtcConfigMap.remove(String.valueOf(7));
	}
}

    /**
     * Entry "4".
     */
    public String getWesternUnionBTCNumber()
    {
	if (!(excludeBtcConfigMap==(null)))
	{
		return excludeBtcConfigMap.get(String.valueOf(4));
	}
	else
	{
		return (null);
	}
}

    /**
     * Lazy-create and null-removes for key "4".
     */
    public void setWesternUnionBTCNumber(String phoneNumber)
    {
	if (excludeBtcConfigMap == (null))
	{
		excludeBtcConfigMap = new Hashtable<String, String>();
	}
	if (!(phoneNumber==(null)))
	{
		excludeBtcConfigMap.put(String.valueOf(4), phoneNumber);
	}
	else
	{
		excludeBtcConfigMap.remove(String.valueOf(4));
	}
}

    /**
     * Treats the entry for the given type number as a comma-separated list. proxyType 5 with
     * "111,222" gives true, "111" gives false, and a missing table or entry gives false. Any comma
     * counts, even a trailing one as in "111,".
     */
    public boolean doesTransactionTypeHaveMultipleBTCs(int proxyType)
    {
	if (excludeBtcConfigMap != (null))
	{
		String proxyValuesAsString = excludeBtcConfigMap.get(String.valueOf(proxyType));
		if (!(proxyValuesAsString==(null)))
		{
			return proxyValuesAsString.contains(",");
		}
	}
	return false;
}

    public int getNotificationNumberStatus()
    {
	// Returns the int as stored; no mapping to the status constants happens here.
	return notificationNumberStatus;
}

    public void setNotificationNumberStatus(int notificationNumberStatus)
    {
	this.notificationNumberStatus = notificationNumberStatus;
}

    public LocalizedParameter getCurrenceDisplayName()
    {
	// Returns the current object by reference, possibly one that fromJSON created.
	return currenceDisplayName;
}

     public void setCurrenceDisplayName(LocalizedParameter currenceDisplayName)
    {
	this.currenceDisplayName = currenceDisplayName;
}

    public TicketTrackingConfig getTicketTrackingConfig()
    {
	return ticketTrackingConfig;
}

    public void setTicketTrackingConfig(TicketTrackingConfig ticketTrackingConfig)
    {
	this.ticketTrackingConfig = ticketTrackingConfig;
}

    public List<FinancialTransactionsFees> getFinacialTransactionsFees()
    {
	// Returns the live list. toJSON later walks the field directly, so changes made through this
	// reference appear in the output.
	return finacialTransactionsFees;
}

    public void setFinacialTransactionsFees(List<FinancialTransactionsFees> finacialTransactionsFees)
    {
	this.finacialTransactionsFees = finacialTransactionsFees;
}

    public OrganizationProfile getOrganizationProfile()
    {
	return organizationProfile;
}

    public void setOrganizationProfile(OrganizationProfile organizationProfile)
    {
	this.organizationProfile = organizationProfile;
}

    public SubscriberInfo getSubscriberInfo()
    {
	// Null until set or until fromJSON finds its key.
	return subscriberInfo;
}

    public void setSubscriberInfo(SubscriberInfo subscriberInfo)
    {
	this.subscriberInfo = subscriberInfo;
}

    public boolean isPinAuthenticationPerTxRequired()
    {
	return pinAuthenticationPerTxRequired;
}

    public void setPinAuthenticationPerTxRequired(boolean pinAuthenticationPerTxRequired)
    {
	this.pinAuthenticationPerTxRequired = pinAuthenticationPerTxRequired;
}

	public String getEncryptedPinHexString() {
		// Null means toJSON leaves the key out.
		return encryptedPinHexString;
	}

	public void setEncryptedPinHexString(String encryptedPinHexString) {
		this.encryptedPinHexString = encryptedPinHexString;
	}

	public boolean isForceChangePin() {
		return forceChangePin;
	}

	public void setForceChangePin(boolean forceChangePin) {
		this.forceChangePin = forceChangePin;
	}
	
	/**
	 * @return the currency
	 */
	public String getCurrency() {
		return currency;
	}

	/**
	 * @param currency the currency to set
	 */
	public void setCurrency(String currency) {
		this.currency = currency;
	}

	public int getTerminalMaxNumberOfTransactions() {
		return terminalMaxNumberOfTransactions;
	}

	public void setTerminalMaxNumberOfTransactions(
			int terminalMaxNumberOfTransactions) {
		this.terminalMaxNumberOfTransactions = terminalMaxNumberOfTransactions;
	}
	public int getUserMaxNumberOfTransactions() {
		return userMaxNumberOfTransactions;
	}

	public void setUserMaxNumberOfTransactions(int userMaxNumberOfTransactions) {
		this.userMaxNumberOfTransactions = userMaxNumberOfTransactions;
	}

	public String getUserMaxTransactionAmount() {
		return userMaxTransactionAmount;
	}

	public void setUserMaxTransactionAmount(String userMaxTransactionAmount) {
		this.userMaxTransactionAmount = userMaxTransactionAmount;
	}

	public boolean isAllowRetry() {
		return allowRetry;
	}

	public void setAllowRetry(boolean allowRetry) {
		this.allowRetry = allowRetry;
	}

	public int getMaxNumberOfRetries() {
		return maxNumberOfRetries;
	}

	public void setMaxNumberOfRetries(int maxNumberOfRetries) {
		this.maxNumberOfRetries = maxNumberOfRetries;
	}

	public boolean isAllowReverse() {
		return allowReverse;
	}

	public void setAllowReverse(boolean allowReverse) {
		this.allowReverse = allowReverse;
	}

	public int getMaxNumberOfReverseTrials() {
		return maxNumberOfReverseTrials;
	}

	public void setMaxNumberOfReverseTrials(int maxNumberOfReverseTrials) {
		this.maxNumberOfReverseTrials = maxNumberOfReverseTrials;
	}
	public boolean isAdminUser() {
		return adminUser;
	}

	public void setAdminUser(boolean adminUser) {
		this.adminUser = adminUser;
	}

	public String getBankId() {
		return bankId;
	}

	public void setBankId(String bankId) {
		this.bankId = bankId;
	}

	public boolean isCashCollector() {
		return cashCollector;
	}

	public void setCashCollector(boolean cashCollector) {
		this.cashCollector = cashCollector;
	}

	public String getMerchant() {
		return merchant;
	}

	public void setMerchant(String merchant) {
		this.merchant = merchant;
	}

	public String getOrganization() {
		return organization;
	}

	/**
	 * @param organization
	 *            the organization to set
	 */
	public void setOrganization(String organization) {
		// Any Throwable raised in the body is passed to rethrow$, which throws it again unchanged
		// and unwrapped.
		try {
			// One counter is computed from the other: with INotificationSideChannel$Stub$Proxy at
			// 99, 99 + 1 = 100 stores 100 into RemoteActionCompatParcelizer. Both parity branches
			// store the new organization.
			int next = INotificationSideChannel$Stub$Proxy + 1;
			RemoteActionCompatParcelizer = next % 128;
			if (next % 2 == 0) {
				this.organization = organization;
				int trap = 68 / 0;
			} else {
				this.organization = organization;
			}
		} catch (Throwable thrown) {
			throw rethrow$(thrown);
		}
	}

	/**
	 * @return the outlet
	 */
	public String getOutlet() {
		// Counter steps before and after the read leave the returned value untouched; only the
		// shared counters change. With RemoteActionCompatParcelizer at 99, 99 + 79 = 178 and 178 %
		// 128 = 50.
		int next = RemoteActionCompatParcelizer + 79;
		INotificationSideChannel$Stub$Proxy = next % 128;
		int parity = next % 2;
		String outlet = this.outlet;
		next = INotificationSideChannel$Stub$Proxy + 11;
		RemoteActionCompatParcelizer = next % 128;
		parity = next % 2;
		return outlet;
	}

	/**
	 * @param outlet
	 *            the outlet to set
	 */
	public void setOutlet(String outlet) {
		// The setter steps the counters around the assignment. Callers see only the stored outlet
		// and the changed counters.
		int next = RemoteActionCompatParcelizer + 33;
		INotificationSideChannel$Stub$Proxy = next % 128;
		int parity = next % 2;
		this.outlet = outlet;
		next = RemoteActionCompatParcelizer + 5;
		INotificationSideChannel$Stub$Proxy = next % 128;
		parity = next % 2;
	}

	/**
	 * @return the profileType
	 */
	public String getProfileType() {
		// Both branches read the same field, so the parity only decides what else happens, not
		// what value is returned.
		int next = INotificationSideChannel$Stub$Proxy + 71;
		RemoteActionCompatParcelizer = next % 128;
		String profileType;
		if (next % 2 == 0) {
			profileType = this.profileType;
			int length = ((Object[]) null).length;
		} else {
			profileType = this.profileType;
		}
		return profileType;
	}

	/**
	 * @param profileType
	 *            the profileType to set
	 */
	public void setProfileType(String profileType) {
		// The field is assigned before the parity test, so the new value is already stored
		// whatever the branch does afterwards.
		int next = INotificationSideChannel$Stub$Proxy + 7;
		RemoteActionCompatParcelizer = next % 128;
		boolean even = next % 2 == 0;
		this.profileType = profileType;
		if (even) {
			int trap = 35 / 0;
		}
		next = INotificationSideChannel$Stub$Proxy + 101;
		RemoteActionCompatParcelizer = next % 128;
		int parity = next % 2;
	}

	/**
	 * @return the serviceStartDate
	 */
	public String getServiceStartDate() {
		// Both branches copy the same field. The trailing step then moves
		// RemoteActionCompatParcelizer by 105 modulo 128.
		int next = RemoteActionCompatParcelizer + 57;
		INotificationSideChannel$Stub$Proxy = next % 128;
		String serviceStartDate;
		if (next % 2 != 0) {
			serviceStartDate = this.serviceStartDate;
			int length = ((Object[]) null).length;
		} else {
			serviceStartDate = this.serviceStartDate;
		}
		next = INotificationSideChannel$Stub$Proxy + 105;
		RemoteActionCompatParcelizer = next % 128;
		int parity = next % 2;
		return serviceStartDate;
	}

	/**
	 * @param serviceStartDate
	 *            the serviceStartDate to set
	 */
	public void setServiceStartDate(String serviceStartDate) {
		// Both branches assign the field before anything else runs in them.
		int next = INotificationSideChannel$Stub$Proxy + 63;
		RemoteActionCompatParcelizer = next % 128;
		if (next % 2 != 0) {
			this.serviceStartDate = serviceStartDate;
		} else {
			this.serviceStartDate = serviceStartDate;
			int trap = 14 / 0;
		}
		next = RemoteActionCompatParcelizer + 81;
		INotificationSideChannel$Stub$Proxy = next % 128;
		int parity = next % 2;
	}

	/**
	 * @return the terminalMaxTransactionAmount
	 */
	public String getTerminalMaxTransactionAmount() {
		// Any throw from the body passes through rethrow$ unchanged.
		try {
			int next = RemoteActionCompatParcelizer + 97;
			INotificationSideChannel$Stub$Proxy = next % 128;
			String terminalMaxTransactionAmount;
			if (next % 2 != 0) {
				terminalMaxTransactionAmount = this.terminalMaxTransactionAmount;
				int length = ((Object[]) null).length;
			} else {
				terminalMaxTransactionAmount = this.terminalMaxTransactionAmount;
			}
			next = INotificationSideChannel$Stub$Proxy + 49;
			RemoteActionCompatParcelizer = next % 128;
			int parity = next % 2;
			return terminalMaxTransactionAmount;
		} catch (Throwable thrown) {
			throw rethrow$(thrown);
		}
	}

	/**
	 * @param terminalMaxTransactionAmount
	 *            the terminalMaxTransactionAmount to set
	 */
	public void setTerminalMaxTransactionAmount(String terminalMaxTransactionAmount) {
		// Both branches store the new amount first.
		int next = INotificationSideChannel$Stub$Proxy + 69;
		RemoteActionCompatParcelizer = next % 128;
		if (next % 2 != 0) {
			this.terminalMaxTransactionAmount = terminalMaxTransactionAmount;
		} else {
			this.terminalMaxTransactionAmount = terminalMaxTransactionAmount;
			int trap = 91 / 0;
		}
		next = RemoteActionCompatParcelizer + 37;
		INotificationSideChannel$Stub$Proxy = next % 128;
		int parity = next % 2;
	}

	/**
	 * @return the allowPrintFailTx
	 */
	public boolean isAllowPrintFailTx() {
		// The flag is copied before either parity check, so both checks work on one read of the
		// field.
		int next = RemoteActionCompatParcelizer + 45;
		INotificationSideChannel$Stub$Proxy = next % 128;
		boolean allowPrintFailTx;
		if (next % 2 == 0) {
			allowPrintFailTx = this.allowPrintFailTx;
		} else {
			allowPrintFailTx = this.allowPrintFailTx;
			int length = ((Object[]) null).length;
		}
		next = INotificationSideChannel$Stub$Proxy + 15;
		RemoteActionCompatParcelizer = next % 128;
		if (next % 2 != 0) {
			return allowPrintFailTx;
		}
		((SubscriberProfile) null).super$hashCode();
		return allowPrintFailTx;
	}

	/**
	 * @param allowPrintFailTx
	 *            the allowPrintFailTx to set
	 */
	public void setAllowPrintFailTx(boolean allowPrintFailTx) {
		// Stores the flag between two counter steps, with rethrow$ around the whole body.
		try {
			int next = RemoteActionCompatParcelizer + 117;
			INotificationSideChannel$Stub$Proxy = next % 128;
			int parity = next % 2;
			this.allowPrintFailTx = allowPrintFailTx;
			next = RemoteActionCompatParcelizer + 89;
			INotificationSideChannel$Stub$Proxy = next % 128;
			parity = next % 2;
		} catch (Throwable thrown) {
			throw rethrow$(thrown);
		}
	}

	/**
	 * @return the maxNumberPrintLastFiveTxs
	 */
	public int getMaxNumberPrintLastFiveTxs() {
		// Both branches copy the same field value.
		int next = RemoteActionCompatParcelizer + 31;
		INotificationSideChannel$Stub$Proxy = next % 128;
		int maxNumberPrintLastFiveTxs;
		if (next % 2 != 0) {
			maxNumberPrintLastFiveTxs = this.maxNumberPrintLastFiveTxs;
			int trap = 18 / 0;
		} else {
			maxNumberPrintLastFiveTxs = this.maxNumberPrintLastFiveTxs;
		}
		return maxNumberPrintLastFiveTxs;
	}

	/**
	 * @param maxNumberPrintLastFiveTxs
	 *            the maxNumberPrintLastFiveTxs to set
	 */
	public void setMaxNumberPrintLastFiveTxs(int maxNumberPrintLastFiveTxs) {
		// Both branches assign the field before anything else runs in them.
		try {
			int next = RemoteActionCompatParcelizer + 71;
			INotificationSideChannel$Stub$Proxy = next % 128;
			if (next % 2 == 0) {
				this.maxNumberPrintLastFiveTxs = maxNumberPrintLastFiveTxs;
			} else {
				this.maxNumberPrintLastFiveTxs = maxNumberPrintLastFiveTxs;
				int length = ((Object[]) null).length;
			}
		} catch (Throwable thrown) {
			throw rethrow$(thrown);
		}
	}

	/**
	 * @return the maxNumberPrintNumberTxs
	 */
	public int getMaxNumberPrintNumberTxs() {
		// The value is copied between two counter steps, and both exits return that same copy.
		int next = RemoteActionCompatParcelizer + 95;
		INotificationSideChannel$Stub$Proxy = next % 128;
		int parity = next % 2;
		int maxNumberPrintNumberTxs = this.maxNumberPrintNumberTxs;
		next = RemoteActionCompatParcelizer + 41;
		INotificationSideChannel$Stub$Proxy = next % 128;
		if (next % 2 != 0) {
			int length = ((Object[]) null).length;
			return maxNumberPrintNumberTxs;
		}
		return maxNumberPrintNumberTxs;
	}

	/**
	 * @param maxNumberPrintNumberTxs
	 *            the maxNumberPrintNumberTxs to set
	 */
	public void setMaxNumberPrintNumberTxs(int maxNumberPrintNumberTxs) {
		// The field is set before the parity test that decides how the method leaves.
		int next = RemoteActionCompatParcelizer + 47;
		INotificationSideChannel$Stub$Proxy = next % 128;
		int parity = next % 2;
		this.maxNumberPrintNumberTxs = maxNumberPrintNumberTxs;
		next = RemoteActionCompatParcelizer + 7;
		INotificationSideChannel$Stub$Proxy = next % 128;
		if (next % 2 == 0) {
			return;
		}
		int trap = 58 / 0;
	}

	/**
	 * @return the maxNumberPrintSpecificTx
	 */
	public int getMaxNumberPrintSpecificTx() {
		// A plain read between two counter steps.
		try {
			int next = RemoteActionCompatParcelizer + 47;
			INotificationSideChannel$Stub$Proxy = next % 128;
			int parity = next % 2;
			int maxNumberPrintSpecificTx = this.maxNumberPrintSpecificTx;
			next = RemoteActionCompatParcelizer + 67;
			INotificationSideChannel$Stub$Proxy = next % 128;
			parity = next % 2;
			return maxNumberPrintSpecificTx;
		} catch (Throwable thrown) {
			throw rethrow$(thrown);
		}
	}

	/**
	 * @param maxNumberPrintSpecificTx
	 *            the maxNumberPrintSpecificTx to set
	 */
	public void setMaxNumberPrintSpecificTx(int maxNumberPrintSpecificTx) {
		// Unlike its neighbours, this setter derives RemoteActionCompatParcelizer from
		// INotificationSideChannel$Stub$Proxy first.
		int next = INotificationSideChannel$Stub$Proxy + 109;
		RemoteActionCompatParcelizer = next % 128;
		int parity = next % 2;
		this.maxNumberPrintSpecificTx = maxNumberPrintSpecificTx;
		next = RemoteActionCompatParcelizer + 83;
		INotificationSideChannel$Stub$Proxy = next % 128;
		parity = next % 2;
	}

	/**
	 * @return the forceClearCache
	 */
	public boolean isForceClearCache() {
		// Both counter steps here write RemoteActionCompatParcelizer, so only that counter
		// changes.
		int next = INotificationSideChannel$Stub$Proxy + 11;
		RemoteActionCompatParcelizer = next % 128;
		int parity = next % 2;
		boolean forceClearCache = this.forceClearCache;
		next = INotificationSideChannel$Stub$Proxy + 69;
		RemoteActionCompatParcelizer = next % 128;
		parity = next % 2;
		return forceClearCache;
	}

	/**
	 * @param forceClearCache
	 *            the forceClearCache to set
	 */
	public void setForceClearCache(boolean forceClearCache) {
		// Both branches store the flag before anything else runs.
		int next = RemoteActionCompatParcelizer + 79;
		INotificationSideChannel$Stub$Proxy = next % 128;
		if (next % 2 == 0) {
			this.forceClearCache = forceClearCache;
		} else {
			this.forceClearCache = forceClearCache;
			((SubscriberProfile) null).super$hashCode();
		}
		next = RemoteActionCompatParcelizer + 77;
		INotificationSideChannel$Stub$Proxy = next % 128;
		int parity = next % 2;
	}

	/**
	 * @return the isKYC
	 */
	public boolean isKYC() {
		// The field is read once into a local, and every return passes out that copy.
		try {
			int next = RemoteActionCompatParcelizer + 115;
			INotificationSideChannel$Stub$Proxy = next % 128;
			boolean isKYC;
			if (next % 2 != 0) {
				isKYC = this.isKYC;
				int length = ((Object[]) null).length;
			} else {
				isKYC = this.isKYC;
			}
			next = RemoteActionCompatParcelizer + 77;
			INotificationSideChannel$Stub$Proxy = next % 128;
			if (next % 2 == 0) {
				return isKYC;
			}
			int trap = 96 / 0;
			return isKYC;
		} catch (Throwable thrown) {
			throw rethrow$(thrown);
		}
	}

	/**
	 * @param isKYC
	 *            the isKYC to set
	 */
	public void setKYC(boolean isKYC) {
		// Both branches store the flag before anything else.
		int next = INotificationSideChannel$Stub$Proxy + 67;
		RemoteActionCompatParcelizer = next % 128;
		if (next % 2 == 0) {
			this.isKYC = isKYC;
			int length = ((Object[]) null).length;
		} else {
			this.isKYC = isKYC;
		}
		next = RemoteActionCompatParcelizer + 75;
		INotificationSideChannel$Stub$Proxy = next % 128;
		int parity = next % 2;
	}

	/**
	 * @return the appServiceModules
	 */
	public List<AppServiceModule> getAppServiceModules() {
		// Returns the live list, the same one toJSON walks and
		// getAppServiceModuleForAppServiceCode searches.
		int next = RemoteActionCompatParcelizer + 51;
		INotificationSideChannel$Stub$Proxy = next % 128;
		int parity = next % 2;
		List<AppServiceModule> appServiceModules = this.appServiceModules;
		next = INotificationSideChannel$Stub$Proxy + 27;
		RemoteActionCompatParcelizer = next % 128;
		parity = next % 2;
		return appServiceModules;
	}

	/**
	 * @param appServiceModules
	 *            the appServiceModules to set
	 */
	public void setAppServiceModules(List<AppServiceModule> appServiceModules) {
		// The list is stored by reference, so later changes made by the caller show in this
		// profile.
		int next = RemoteActionCompatParcelizer + 37;
		INotificationSideChannel$Stub$Proxy = next % 128;
		int parity = next % 2;
		this.appServiceModules = appServiceModules;
		next = INotificationSideChannel$Stub$Proxy + 107;
		RemoteActionCompatParcelizer = next % 128;
		if (next % 2 == 0) {
			((SubscriberProfile) null).super$hashCode();
		}
	}

	/**
	 * @return the kycVerified
	 */
	public boolean isKycVerified() {
		// The flag is copied before the second counter step, and both returns pass that copy out.
		int next = INotificationSideChannel$Stub$Proxy + 7;
		RemoteActionCompatParcelizer = next % 128;
		int parity = next % 2;
		boolean kycVerified = this.kycVerified;
		next = INotificationSideChannel$Stub$Proxy + 17;
		RemoteActionCompatParcelizer = next % 128;
		if (next % 2 == 0) {
			int trap = 60 / 0;
			return kycVerified;
		}
		return kycVerified;
	}

	/**
	 * @param kycVerified
	 *            the kycVerified to set
	 */
	public void setKycVerified(boolean kycVerified) {
		// A plain assignment between two counter steps.
		int next = INotificationSideChannel$Stub$Proxy + 57;
		RemoteActionCompatParcelizer = next % 128;
		int parity = next % 2;
		this.kycVerified = kycVerified;
		next = RemoteActionCompatParcelizer + 99;
		INotificationSideChannel$Stub$Proxy = next % 128;
		parity = next % 2;
	}

	/**
	 * @return the responseDigitalSignature
	 */
	public String getResponseDigitalSignature() {
		// The value is read once, and both return paths pass that copy out.
		try {
			int next = RemoteActionCompatParcelizer + 89;
			INotificationSideChannel$Stub$Proxy = next % 128;
			int parity = next % 2;
			String responseDigitalSignature = this.responseDigitalSignature;
			next = INotificationSideChannel$Stub$Proxy + 11;
			RemoteActionCompatParcelizer = next % 128;
			if (next % 2 == 0) {
				((SubscriberProfile) null).super$hashCode();
				return responseDigitalSignature;
			}
			return responseDigitalSignature;
		} catch (Throwable thrown) {
			throw rethrow$(thrown);
		}
	}

	/**
	 * @param responseDigitalSignature
	 *            the responseDigitalSignature to set
	 */
	public void setResponseDigitalSignature(String responseDigitalSignature) {
		// Both counter steps add 77 to the same source counter, so the second step repeats the
		// first result.
		int next = RemoteActionCompatParcelizer + 77;
		INotificationSideChannel$Stub$Proxy = next % 128;
		int parity = next % 2;
		this.responseDigitalSignature = responseDigitalSignature;
		next = RemoteActionCompatParcelizer + 77;
		INotificationSideChannel$Stub$Proxy = next % 128;
		if (next % 2 != 0) {
			int trap = 86 / 0;
		}
	}

    // Keys and flag values are decoded at runtime from encoded char arrays.
    @Override
    public JSONObject toJSON() {
        // put can throw the checked JSONException, which rethrow$ lets escape without toJSON
        // declaring it.
        try {
            // firstValue and secondValue are the two texts a flag can take in the output: a true
            // flag gets firstValue and a false one gets secondValue.
            String firstValue = INotificationSideChannel$Stub(new char[]{},
                    TextUtils.indexOf("", "")).intern();
            // Decoded from a one-char array. Its factor is 60456 plus the signum of elapsed real
            // time, which is positive on a running device.
            char[] secondChars = {'\u211e'};
            long elapsedNanos = SystemClock.elapsedRealtimeNanos();
            String secondValue = INotificationSideChannel$Stub$Proxy(secondChars,
                    (elapsedNanos < 0L ? -1 : elapsedNanos == 0L ? 0 : 1) + 60456).intern();
            JSONObject json = new JSONObject();
            char[] currencyChars = {};
            float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            // The signum of the fraction decides the offset added to 16447. A null currency puts
            // nothing, because org.json removes a key whose value is null.
            json.put(INotificationSideChannel$Stub$Proxy(currencyChars,
                    (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 16447).intern(),
                    getCurrency());
            json.put(INotificationSideChannel$Stub(new char[]{},
                    TextUtils.getCapsMode("", 0, 0)).intern(), getTerminalMaxNumberOfTransactions());
            json.put(INotificationSideChannel$Stub(new char[]{}, TextUtils.indexOf("", '0') + 1)
                    .intern(), getUserMaxNumberOfTransactions());
            json.put(INotificationSideChannel$Stub$Proxy(new char[]{},
                    (ViewConfiguration.getScrollBarSize() >> 8) + 14447).intern(), getUserMaxTransactionAmount());
            // For true, the ternary gives 31, and 31 != 58 picks firstValue. For false it gives
            // 58, and 58 != 58 fails, so secondValue is used.
            String allowRetryValue = (isAllowRetry() ? 31 : 58) != 58 ? firstValue : secondValue;
            json.put(INotificationSideChannel$Stub(new char[]{},
                    ViewConfiguration.getFadingEdgeLength() >> 16).intern(), allowRetryValue);
            json.put(INotificationSideChannel$Stub$Proxy(new char[]{}, (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 53857)
                    .intern(), getMaxNumberOfRetries());
            String allowReverseValue;
            // For true the ternary gives 0, and 0 != 1 selects firstValue. Only that branch steps
            // the counter.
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
            // A plain conditional here, with no counter step on either path.
            String adminValue = isAdminUser() ? firstValue : secondValue;
            json.put(INotificationSideChannel$Stub(new char[]{},
                    ExpandableListView.getPackedPositionType(0L)).intern(), adminValue);
            String cashCollectorValue;
            // For false the ternary gives 45, which is not 51, so secondValue is used. For true it
            // gives 51, which takes the else branch, steps the counter and uses firstValue.
            if ((isCashCollector() ? 51 : 45) != 51) {
                cashCollectorValue = secondValue;
            } else {
                int counter = INotificationSideChannel$Stub$Proxy + 3;
                RemoteActionCompatParcelizer = counter % 128;
                cashCollectorValue = firstValue;
            }
            json.put(INotificationSideChannel$Stub(new char[]{}, android.os.Process.getThreadPriority(0) + 20 >> 6).intern(), cashCollectorValue);
            // The key is written only when a bank id exists, matching the has() guard in fromJSON.
            if (getBankId() != null) {
                int counter = RemoteActionCompatParcelizer + 45;
                INotificationSideChannel$Stub$Proxy = counter % 128;
                json.put(INotificationSideChannel$Stub$Proxy(new char[]{}, Gravity.getAbsoluteGravity(0, 0) + 9127).intern(), getBankId());
            }
            // Always put; a null profile type drops the key, since org.json removes null mappings.
            json.put(INotificationSideChannel$Stub(new char[]{},
                    ViewConfiguration.getKeyRepeatTimeout() >> 16).intern(), getProfileType());
            json.put(INotificationSideChannel$Stub$Proxy(new char[]{}, TextUtils.indexOf("", '0', 0) + 2460).intern(), getServiceStartDate());
            json.put(INotificationSideChannel$Stub(new char[]{}, TextUtils.indexOf("", "")).intern(), getOrganization());
            // 60 is produced only for a non-null merchant, so the test amounts to "merchant
            // present".
            if ((getMerchant() != null ? 60 : 51) == 60) {
                json.put(INotificationSideChannel$Stub(new char[]{},
                        ViewConfiguration.getScrollBarSize() >> 8).intern(), getMerchant());
            }
            // getOutlet runs twice here, once for the test and once for the value, so the counters
            // step twice.
            if (getOutlet() != null) {
                json.put(INotificationSideChannel$Stub$Proxy(new char[]{}, (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 47501).intern(),
                        getOutlet());
            }
            // A plain choice between the two flag strings.
            String printFailTxValue = isAllowPrintFailTx() ? firstValue : secondValue;
            json.put(INotificationSideChannel$Stub(new char[]{}, -1 - TextUtils.lastIndexOf("", '0'))
                    .intern(), printFailTxValue);
            json.put(INotificationSideChannel$Stub(new char[]{},
                    android.os.Process.getThreadPriority(0) + 20 >> 6).intern(), getTerminalMaxTransactionAmount());
            // The three print limits are written on every call, defaults included.
            json.put(INotificationSideChannel$Stub(new char[]{}, View.MeasureSpec.makeMeasureSpec(0, 0)).intern(),
                    getMaxNumberPrintSpecificTx());
            json.put(INotificationSideChannel$Stub$Proxy(new char[]{},
                    37307 - Gravity.getAbsoluteGravity(0, 0)).intern(), getMaxNumberPrintLastFiveTxs());
            json.put(INotificationSideChannel$Stub(new char[]{}, View.resolveSizeAndState(0, 0, 0)).intern(),
                    getMaxNumberPrintNumberTxs());
            // For true, 0 != 1 holds and firstValue is used; for false, 1 != 1 fails and
            // secondValue is used.
            String forceChangePinValue = (isForceChangePin() ? 0 : 1) != 1 ? firstValue : secondValue;
            json.put(INotificationSideChannel$Stub$Proxy(new char[]{},
                    View.combineMeasuredStates(0, 0) + 37489).intern(), forceChangePinValue);
            // 71 appears only when the hex string is non-null, so the key is skipped otherwise.
            if ((getEncryptedPinHexString() != null ? 71 : 69) != 69) {
                json.put(INotificationSideChannel$Stub(new char[]{}, ViewConfiguration.getMaximumFlingVelocity() >> 16).intern(),
                        getEncryptedPinHexString());
            }
            String pinPerTxValue = isPinAuthenticationPerTxRequired() ? firstValue : secondValue;
            json.put(INotificationSideChannel$Stub$Proxy(new char[]{},
                    (ViewConfiguration.getTapTimeout() >> 16) + 38219).intern(), pinPerTxValue);
            // Nested as the subscriber info's own JSON object and skipped when absent.
            if (getSubscriberInfo() != null) {
                json.put(INotificationSideChannel$Stub$Proxy(new char[]{}, View.MeasureSpec.getSize(0) + 3917).intern(), getSubscriberInfo().toJSON());
            }
            // Written only when the list is non-null and has at least one entry.
            if ((getFinacialTransactionsFees() != null ? 57 : 0) != 0 && !getFinacialTransactionsFees().isEmpty()) {
                JSONArray fees = new JSONArray();
                int counter = RemoteActionCompatParcelizer + 57;
                INotificationSideChannel$Stub$Proxy = counter % 128;
                // Entries keep their list order in the array, each produced by its own toJSON.
                for (int index = 0; index < finacialTransactionsFees.size(); index++) {
                    fees.put(finacialTransactionsFees.get(index).toJSON());
                }
                json.put(INotificationSideChannel$Stub$Proxy(new char[]{}, TextUtils.indexOf("", '0', 0) + 55374).intern(), fees);
            }
            // Nested object, present only when a profile object exists.
            if (getOrganizationProfile() != null) {
                json.put(INotificationSideChannel$Stub$Proxy(new char[]{}, TextUtils.indexOf("", "", 0) + 33679).intern(),
                        getOrganizationProfile().toJSON());
            }
            // firstValue is overwritten when the cache flag is false. No flag after this line may
            // read firstValue, because it may now hold secondValue.
            if (isForceClearCache()) {
                int counter = RemoteActionCompatParcelizer + 25;
                INotificationSideChannel$Stub$Proxy = counter % 128;
            } else {
                firstValue = secondValue;
            }
            json.put(INotificationSideChannel$Stub(new char[]{}, View.combineMeasuredStates(0, 0)).intern(), firstValue);
            // Key present only when a ticket configuration exists.
            if ((getTicketTrackingConfig() != null ? 1 : 0) == 1) {
                char[] ticketChars = {};
                long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                json.put(INotificationSideChannel$Stub$Proxy(ticketChars,
                        45119 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1)).intern(),
                        getTicketTrackingConfig().toJSON());
            }
            // 79 only for a non-null name, so the nested object is written only then.
            if ((getCurrenceDisplayName() != null ? 79 : 59) == 79) {
                json.put(INotificationSideChannel$Stub$Proxy(new char[]{},
                        48397 - (ViewConfiguration.getJumpTapTimeout() >> 16)).intern(),
                        getCurrenceDisplayName().toJSON());
            }
            // Always written. Color.blue(0) takes the low eight bits of 0, so the factor is 11777.
            json.put(INotificationSideChannel$Stub$Proxy(new char[]{},
                    Color.blue(0) + 11777).intern(), getNotificationNumberStatus());
            // Copies every entry into a nested JSONObject. Hashtable enumeration order is
            // unspecified, which does not matter because JSON object members are unordered.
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
            // The OTP table is written under a decoded key, nested in the same way as the numbered
            // table.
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
            // Unlike the other flags, isKYC and kycVerified are put as JSON booleans read straight
            // from the fields.
            json.put(INotificationSideChannel$Stub$Proxy(new char[]{}, View.combineMeasuredStates(0, 0) + 62897).intern(), isKYC);
            json.put(INotificationSideChannel$Stub$Proxy(new char[]{},
                    TextUtils.lastIndexOf("", '0', 0) + 25538).intern(), kycVerified);
            // Written even when the list is empty, giving an empty array, unlike the fee list,
            // which is skipped when empty.
            if (appServiceModules != null) {
                JSONArray modules = new JSONArray();
                // The conditional wrapper is equivalent to index < size.
                for (int index = 0; (index < appServiceModules.size() ? 1 : 0) == 1; index++) {
                    modules.put(appServiceModules.get(index).toJSON());
                }
                json.put(INotificationSideChannel$Stub(new char[]{}, View.resolveSize(0, 0)).intern(),
                        modules);
            }
            // Key present only when a signature exists.
            if (getResponseDigitalSignature() != null) {
                json.put(INotificationSideChannel$Stub(new char[]{}, KeyEvent.normalizeMetaState(0)).intern(),
                        getResponseDigitalSignature());
            }
            // A new JSONObject is built on each call. Callers may change it without affecting the
            // profile.
            return json;
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

	@Override
	public void fromJSON(JSONObject jsonObject) {
		try {
			// Updates the shared static counter
			int counter = INotificationSideChannel$Stub$Proxy + 79;
			RemoteActionCompatParcelizer = counter % 128;
			// Every string-encoded flag is compared with this value using equals, so any other
			// text, including one that differs only in case, reads as false.
			String matchValue = INotificationSideChannel$Stub(new char[]{}, TextUtils.getTrimmedLength("")).intern();
			// A null argument changes nothing. The counter step above still happened.
			if (jsonObject != null) {

				// Currency is optional. The has() test and the getString call use different
				// platform offsets for the same base factor.
				if (jsonObject
						.has(INotificationSideChannel$Stub$Proxy(new char[]{}, 16446 - MotionEvent.axisFromString("")).intern())) {
					setCurrency(jsonObject
							.getString(INotificationSideChannel$Stub$Proxy(new char[]{},
									(ViewConfiguration.getScrollBarFadeDuration() >> 16) + 16447).intern()));
				}

				// Required: getInt throws when either count is missing. Android's JSONObject also
				// accepts a numeric string and converts it.
				setTerminalMaxNumberOfTransactions(jsonObject
						.getInt(INotificationSideChannel$Stub(new char[]{}, TextUtils.getOffsetAfter("", 0)).intern()));
				setUserMaxNumberOfTransactions(jsonObject
						.getInt(INotificationSideChannel$Stub(new char[]{}, View.resolveSize(0, 0)).intern()));
				long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
				setUserMaxTransactionAmount(jsonObject
						.getString(INotificationSideChannel$Stub$Proxy(new char[]{},
								14447 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)).intern()));
				// Required flag: a missing key throws, and any present text other than the match
				// string makes the flag false.
				setAllowRetry(jsonObject
						.getString(INotificationSideChannel$Stub(new char[]{}, Color.blue(0)).intern())
						.equals(matchValue));
				// The lastIndexOf on an empty string is subtracted from 53856, so that offset sets
				// the final factor.
				setMaxNumberOfRetries(jsonObject
						.getInt(INotificationSideChannel$Stub$Proxy(new char[]{}, 53856 - TextUtils.lastIndexOf("", '0', 0)).intern()));
				setAllowReverse(jsonObject
						.getString(INotificationSideChannel$Stub$Proxy(new char[]{}, KeyEvent.normalizeMetaState(0) + 29527).intern())
						.equals(matchValue));
				setMaxNumberOfReverseTrials(jsonObject
						.getInt(INotificationSideChannel$Stub(new char[]{}, ViewConfiguration.getEdgeSlop() >> 16).intern()));
				// The signum of the packed child position plus 1 gives the decode offset for the
				// admin flag.
				long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
				setAdminUser(jsonObject
						.getString(INotificationSideChannel$Stub(new char[]{},
								(packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 1).intern())
						.equals(matchValue));
				float scrollFriction = ViewConfiguration.getScrollFriction();
				// Required like the other string flags. The signum of the scroll friction is
				// subtracted from 1 to form the offset.
				setCashCollector(jsonObject
						.getString(INotificationSideChannel$Stub(new char[]{},
								1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)).intern())
						.equals(matchValue));
				// Optional, matching toJSON, which writes the bank id only when present.
				if(jsonObject.has(INotificationSideChannel$Stub$Proxy(new char[]{}, (ViewConfiguration.getKeyRepeatDelay() >> 16) + 9127).intern())) {
					setBankId(jsonObject.getString(INotificationSideChannel$Stub$Proxy(new char[]{}, TextUtils.indexOf("", "", 0, 0) + 9127).intern()));
				}
				if(jsonObject.has(INotificationSideChannel$Stub(new char[]{}, Color.green(0)).intern())) {
					// Color.rgb(0, 0, 0) returns the packed opaque black int, and adding 16777216
					// to it supplies the decode offset.
					setProfileType(jsonObject.getString(INotificationSideChannel$Stub(new char[]{}, Color.rgb(0, 0, 0) + 16777216).intern()));
				}
				long packedPositionForChild1 = ExpandableListView.getPackedPositionForChild(0, 0);
				// Required: a missing start date throws, and the fields set earlier in this call
				// keep their new values.
				setServiceStartDate(jsonObject.getString(INotificationSideChannel$Stub$Proxy(new char[]{},
						(packedPositionForChild1 < 0L ? -1 : packedPositionForChild1 == 0L ? 0 : 1) + 2460).intern()));
				long uptimeMillis = SystemClock.uptimeMillis();
				// Organization is required and goes through setOrganization, so the counters step
				// as well.
				setOrganization(jsonObject.getString(INotificationSideChannel$Stub(new char[]{},
						1 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)).intern()));
				// The merchant is set only when its key is present; otherwise the old value stays.
				if(jsonObject.has(INotificationSideChannel$Stub(new char[]{}, ViewConfiguration.getMaximumFlingVelocity() >> 16).intern())) {
					setMerchant(jsonObject.getString(INotificationSideChannel$Stub(new char[]{},
							android.os.Process.getThreadPriority(0) + 20 >> 6).intern()));
				}
				// The outlet is set only when its key is present.
				if(jsonObject.has(INotificationSideChannel$Stub$Proxy(new char[]{}, 47501 - (ViewConfiguration.getEdgeSlop() >> 16)).intern())) {
					setOutlet(jsonObject.getString(INotificationSideChannel$Stub$Proxy(new char[]{}, 47501 - TextUtils.getOffsetAfter("", 0)).intern()));
				}
				// Both reads are required: getString throws when either key is missing.
				setTerminalMaxTransactionAmount(jsonObject.getString(INotificationSideChannel$Stub(new char[]{}, KeyEvent.getMaxKeyCode() >> 16).intern()));
				setAllowPrintFailTx(jsonObject.getString(INotificationSideChannel$Stub(new char[]{}, android.os.Process.myPid() >> 22).intern()).equals(matchValue));
				// Each of the three print limits is read only when present, so the field defaults
				// survive a payload without them.
				if(jsonObject.has(INotificationSideChannel$Stub$Proxy(new char[]{}, (android.os.Process.getThreadPriority(0) + 20 >> 6) + 37307).intern())){
					float minVolume = AudioTrack.getMinVolume();
					setMaxNumberPrintLastFiveTxs(jsonObject.getInt(INotificationSideChannel$Stub$Proxy(new char[]{},
							(minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 37307).intern()));
				}
				if(jsonObject.has(INotificationSideChannel$Stub(new char[]{}, -1 - TextUtils.lastIndexOf("", '0', 0)).intern())){
					setMaxNumberPrintNumberTxs(jsonObject.getInt(INotificationSideChannel$Stub(new char[]{}, TextUtils.indexOf("", "")).intern()));
				}
				if(jsonObject.has(INotificationSideChannel$Stub(new char[]{}, ViewConfiguration.getJumpTapTimeout() >> 16).intern())){
					setMaxNumberPrintSpecificTx(jsonObject.getInt(INotificationSideChannel$Stub(new char[]{}, KeyEvent.normalizeMetaState(0)).intern()));
				}
				long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
				// When the key is missing, optString returns the decoded fallback. The flag then
				// equals the result of comparing that fallback with matchValue.
				setForceChangePin(jsonObject.optString(
						INotificationSideChannel$Stub$Proxy(new char[]{}, 37489 - (ViewConfiguration.getJumpTapTimeout() >> 16)).intern(),
						INotificationSideChannel$Stub$Proxy(new char[]{'\u211e'},
								60458 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)).intern()).equals(matchValue));
				float scrollFriction1 = ViewConfiguration.getScrollFriction();
				// The fallback is null, so an absent key stores null and wipes any earlier hex
				// string.
				setEncryptedPinHexString(jsonObject.optString(INotificationSideChannel$Stub(new char[]{},
						(scrollFriction1 > 0.0F ? 1 : scrollFriction1 == 0.0F ? 0 : -1) - 1).intern(), null));
				// Uses optString with a decoded fallback, like forceChangePin.
				setPinAuthenticationPerTxRequired(jsonObject.optString(
						INotificationSideChannel$Stub$Proxy(new char[]{}, 38219 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)).intern(),
						INotificationSideChannel$Stub$Proxy(new char[]{}, 60456 - android.os.Process.getGidForName("")).intern()).equals(matchValue));
				// The nested object is parsed into a brand-new SubscriberInfo.
				if(jsonObject.has(INotificationSideChannel$Stub$Proxy(new char[]{}, (android.os.Process.myPid() >> 22) + 3917).intern())){
					subscriberInfo = new SubscriberInfo();
					subscriberInfo.fromJSON(jsonObject.getJSONObject(INotificationSideChannel$Stub$Proxy(new char[]{}, 3917 - View.MeasureSpec.getSize(0)).intern()));
				}

				long elapsedCpuTime1 = android.os.Process.getElapsedCpuTime();
				if(jsonObject.has(INotificationSideChannel$Stub$Proxy(new char[]{},
						55374 - (elapsedCpuTime1 < 0L ? -1 : elapsedCpuTime1 == 0L ? 0 : 1)).intern())){
					// The list is replaced, not appended to, and filled in array order.
					// getJSONObject throws if an element is not an object.
					JSONArray feeJSONArray =
					jsonObject.getJSONArray(INotificationSideChannel$Stub$Proxy(new char[]{},
							(ViewConfiguration.getKeyRepeatTimeout() >> 16) + 55373).intern());
					finacialTransactionsFees = new ArrayList<>();
					int feesCounter = INotificationSideChannel$Stub$Proxy + 85;
					RemoteActionCompatParcelizer = feesCounter % 128;
					for (int i2 = 0; i2 < feeJSONArray.length(); i2++) {
						FinancialTransactionsFees fin = new FinancialTransactionsFees();
						fin.fromJSON(feeJSONArray.getJSONObject(i2));
						finacialTransactionsFees.add(fin);
					}
				}
				if(jsonObject.has(INotificationSideChannel$Stub$Proxy(new char[]{}, (ViewConfiguration.getScrollDefaultDelay() >> 16) + 33679).intern())){
					// A fresh instance is assigned before parsing, so a parse failure leaves a
					// partly filled profile object in the field.
					organizationProfile = new OrganizationProfile();
					organizationProfile.fromJSON(jsonObject
							.getJSONObject(INotificationSideChannel$Stub$Proxy(new char[]{},
									View.MeasureSpec.makeMeasureSpec(0, 0) + 33679).intern()));
					int profileCounter = INotificationSideChannel$Stub$Proxy + 53;
					RemoteActionCompatParcelizer = profileCounter % 128;
				}
				// Read with optString and a decoded fallback, so the key is optional.
				setForceClearCache(jsonObject.optString(
						INotificationSideChannel$Stub(new char[]{}, TextUtils.lastIndexOf("", '0') + 1).intern(),
						INotificationSideChannel$Stub$Proxy(new char[]{}, (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 60457).intern()).equals(matchValue));
				// The ticket configuration is replaced only when present.
				if(jsonObject.has(INotificationSideChannel$Stub$Proxy(new char[]{}, 45119 - KeyEvent.getDeadChar(0, 0)).intern())){
					ticketTrackingConfig = new TicketTrackingConfig();
					ticketTrackingConfig.fromJSON(jsonObject.getJSONObject(INotificationSideChannel$Stub$Proxy(new char[]{}, Color.argb(0, 0, 0, 0) + 45119).intern()));
				}
				// The name is parsed into a new LocalizedParameter, which is set only after
				// parsing succeeds.
				if(jsonObject.has(INotificationSideChannel$Stub$Proxy(new char[]{}, 48397 - (ViewConfiguration.getTouchSlop() >> 8)).intern())){
					LocalizedParameter lp = new LocalizedParameter();

					long packedPositionForGroup1 = ExpandableListView.getPackedPositionForGroup(0);
					lp.fromJSON(jsonObject.getJSONObject(INotificationSideChannel$Stub$Proxy(new char[]{},
							48397 - (packedPositionForGroup1 < 0L ? -1 : packedPositionForGroup1 == 0L ? 0 : 1)).intern()));

					setCurrenceDisplayName(lp);
				}

				long elapsedCpuTime2 = android.os.Process.getElapsedCpuTime();
				// optInt returns 0, the verified status, for a missing or non-numeric value.
				setNotificationNumberStatus(jsonObject.optInt(INotificationSideChannel$Stub$Proxy(new char[]{},
						11778 - (elapsedCpuTime2 < 0L ? -1 : elapsedCpuTime2 == 0L ? 0 : 1)).intern(), 0));

				// The whole numbered table is replaced, so entries placed by setters before this
				// call are lost. getString turns numeric values into their text.
				if(jsonObject.has(INotificationSideChannel$Stub$Proxy(new char[]{}, (ViewConfiguration.getWindowTouchSlop() >> 8) + 58831).intern())){
					float maxVolume = AudioTrack.getMaxVolume();
					JSONObject excludeBtcObject = jsonObject.getJSONObject(INotificationSideChannel$Stub$Proxy(new char[]{},
							58832 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)).intern());
					excludeBtcConfigMap = new Hashtable<String, String>();
					Iterator<String> iterator = excludeBtcObject.keys();
					while(iterator.hasNext()){
						String excludeBtcKey = iterator.next();
						excludeBtcConfigMap.put(excludeBtcKey, excludeBtcObject.getString(excludeBtcKey));
					}
				}
				// The value under the plain key must be a JSON object; anything else makes the
				// cast throw ClassCastException.
				if(jsonObject.has(KEY_LIST_OTP_BTCS)){
					JSONObject listOtpBtcs = (JSONObject) jsonObject.opt(KEY_LIST_OTP_BTCS);
					otpBTCs = new Hashtable<String, String>();

					Iterator<String> iterator = listOtpBtcs.keys();
					while (iterator.hasNext()){
						String key = iterator.next();
						otpBTCs.put(key, listOtpBtcs.getString(key));
					}
				}
				// Assigned straight to the field, bypassing the setter, so no counter step happens
				// here.
				if(jsonObject.has(INotificationSideChannel$Stub$Proxy(new char[]{}, 62897 - Drawable.resolveOpacity(0, 0)).intern())){
					isKYC = jsonObject.getString(INotificationSideChannel$Stub$Proxy(new char[]{},
							(ViewConfiguration.getWindowTouchSlop() >> 8) + 62897).intern()).equals(matchValue);
				}
				// kycVerified is set directly from the text comparison, with no setter involved.
				if(jsonObject.has(INotificationSideChannel$Stub$Proxy(new char[]{}, (ViewConfiguration.getJumpTapTimeout() >> 16) + 25537).intern())){
					kycVerified = jsonObject.getString(INotificationSideChannel$Stub$Proxy(new char[]{},
							KeyEvent.keyCodeFromString("") + 25537).intern()).equals(matchValue);
				}

				// The module list is rebuilt in array order from the nested objects.
				if(jsonObject.has(INotificationSideChannel$Stub(new char[]{}, Color.argb(0, 0, 0, 0)).intern())){
					JSONArray appServiceModulesJSONArray =
					jsonObject.getJSONArray(INotificationSideChannel$Stub(new char[]{}, View.MeasureSpec.getSize(0)).intern());
					appServiceModules = new ArrayList<>();
					for (int i2 = 0; i2 < appServiceModulesJSONArray.length(); i2++) {
						AppServiceModule fin = new AppServiceModule();
						fin.fromJSON(appServiceModulesJSONArray.getJSONObject(i2));
						appServiceModules.add(fin);
						// A module whose code matches a decoded string adds its BTC to the
						// numbered table. This comes after that table is parsed, so the parse
						// above cannot overwrite the entry.
						if(fin.getAppServiceCode().equals(INotificationSideChannel$Stub$Proxy(new char[]{}, 20353 - View.resolveSize(0, 0)).intern())){
							// Creates the table when the payload had none, so the module-derived
							// entry always has somewhere to go.
							if (excludeBtcConfigMap == null) {
								excludeBtcConfigMap = new Hashtable<String, String>();
							}
							// String.valueOf turns the module's BTC into text, whatever its type.
							excludeBtcConfigMap.put(INotificationSideChannel$Stub$Proxy(new char[]{},
									(ViewConfiguration.getEdgeSlop() >> 16) + 20353).intern(), String.valueOf(fin.getBtc()));
						}
					}
				}

				// PointF.length(0, 0) is the square root of 0, which is 0, so the signum offset
				// below is 0.
				float length = PointF.length(0.0F, 0.0F);
				if(jsonObject.has(INotificationSideChannel$Stub(new char[]{}, length > 0.0F ? 1 : length == 0.0F ? 0 : -1).intern())){
					// The signature is set only when its key exists; otherwise the previous one
					// stays.
					setResponseDigitalSignature(jsonObject.getString(INotificationSideChannel$Stub(new char[]{}, View.resolveSize(0, 0)).intern()));
				}
			}
		} catch (Throwable throwable) {
			// Any exception, checked or not, leaves unchanged through rethrow$.
			throw rethrow$(throwable);
		}
	}

	/**
	 * A linear search that returns the first module whose code equals the argument, or null when
	 * there is no list or no match. appServiceCode must be non-null whenever the list exists,
	 * since equals is called on it.
	 */
	public AppServiceModule getAppServiceModuleForAppServiceCode(String appServiceCode) {
		if(appServiceModules!=null) {
			int counter = INotificationSideChannel$Stub$Proxy + 5;
			RemoteActionCompatParcelizer = counter % 128;
			Iterator<AppServiceModule> iterator;
			if (counter % 2 != 0) {
				iterator = appServiceModules.iterator();
			} else {
				iterator = appServiceModules.iterator();
				// Counter-driven trap: dereferences null and throws on this branch
				((SubscriberProfile) null).super$hashCode();
			}
			counter = RemoteActionCompatParcelizer + 97;
			INotificationSideChannel$Stub$Proxy = counter % 128;
			while (iterator.hasNext()) {
				AppServiceModule appServiceModule = iterator.next();
				// The double negation is simply an equality test.
				if (!(!appServiceCode.equals(appServiceModule.getAppServiceCode())))
					return appServiceModule;
			}
			counter = INotificationSideChannel$Stub$Proxy + 87;
			RemoteActionCompatParcelizer = counter % 128;
			return null;
		}

		// This path is reached only when the list is null, and it steps the counter the same way
		// as the no-match path.
		int counter = INotificationSideChannel$Stub$Proxy + 87;
		RemoteActionCompatParcelizer = counter % 128;
		return null;
	}

    /**
     * Returns the live table, not a copy.
     */
    public Hashtable<String, String> getOtpBTCs() {
		int counter = INotificationSideChannel$Stub$Proxy + 105;
		RemoteActionCompatParcelizer = counter % 128;
		Hashtable<String, String> result = otpBTCs;
		if (counter % 2 == 0) {
			// Counter-driven trap: dereferences null and throws on this branch
			((SubscriberProfile) null).super$hashCode();
		}
		return result;
	}
    
    /**
     * Stores the caller's table by reference, so the OTP getters read whatever that table holds
     * later.
     */
    public void setOtpBTCs(Hashtable<String, String> otpBtc) {
		int counter = RemoteActionCompatParcelizer + 37;
		INotificationSideChannel$Stub$Proxy = counter % 128;
		if (counter % 2 != 0) {
			this.otpBTCs = otpBtc;
			// Counter-driven trap: dereferences null and throws on this branch
			((SubscriberProfile) null).super$hashCode();
		} else {
			this.otpBTCs = otpBtc;
		}
		counter = INotificationSideChannel$Stub$Proxy + 69;
		RemoteActionCompatParcelizer = counter % 128;
	}
		    
	/**
	 * Assigns the two long keys that the decoders XOR into every char.
	 */
	static void INotificationSideChannel() {
		INotificationSideChannel = 4288800278074892624L;
		INotificationSideChannel$Stub = 5271096489351845522L;
	}
	
	// Decodes an obfuscated string by XOR with the position, the given factor and a key
	private static String INotificationSideChannel$Stub$Proxy(char[] seq, int factor) {
		// Takes a lock on a shared object because the factor and the loop index live in static
		// fields of another class. Two unlocked decodes would overwrite each other's index.
		synchronized (MediaBrowserCompat$ConnectionCallback.INotificationSideChannel$Default) {
			MediaBrowserCompat$ConnectionCallback.RemoteActionCompatParcelizer = factor;
			char[] result = new char[seq.length];
			for (MediaBrowserCompat$ConnectionCallback.INotificationSideChannel = 0; MediaBrowserCompat$ConnectionCallback.INotificationSideChannel < seq.length; MediaBrowserCompat$ConnectionCallback.INotificationSideChannel++) {
				// Each output char is the input char XOR (index × factor) XOR the long key, and
				// the cast to char keeps the low 16 bits. For example, at index 2 with factor 3
				// the middle term is 6.
				result[MediaBrowserCompat$ConnectionCallback.INotificationSideChannel] = (char)(seq[MediaBrowserCompat$ConnectionCallback.INotificationSideChannel] ^ MediaBrowserCompat$ConnectionCallback.INotificationSideChannel
						* MediaBrowserCompat$ConnectionCallback.RemoteActionCompatParcelizer ^ INotificationSideChannel);
			}

			return new String(result);
		}
	}

	// Decodes an obfuscated string whose first four chars serve as the XOR seed
	private static String INotificationSideChannel$Stub(char[] seq, int offset) {
		// Takes a lock because the loop index and the offset term are kept in shared static
		// fields.
		synchronized (MediaBrowserCompat$ConnectionCallback$ConnectionCallbackInternal.RemoteActionCompatParcelizer) {
			int start = offset;
			int xorFactor = 4;
			// The helper gets the long key, the input and the offset, and the loop below works
			// only on the array it returns.
			char[] chars = MediaBrowserCompat$ConnectionCallback$ConnectionCallbackInternal.RemoteActionCompatParcelizer(INotificationSideChannel$Stub, seq,
					start);

			// Starting at 4 leaves the first four entries unchanged, so they can still be read
			// through i % 4 while the rest are rewritten.
			for (MediaBrowserCompat$ConnectionCallback$ConnectionCallbackInternal.INotificationSideChannel = 4; MediaBrowserCompat$ConnectionCallback$ConnectionCallbackInternal.INotificationSideChannel < chars.length; MediaBrowserCompat$ConnectionCallback$ConnectionCallbackInternal.INotificationSideChannel++) {
				MediaBrowserCompat$ConnectionCallback$ConnectionCallbackInternal.INotificationSideChannel$Stub = MediaBrowserCompat$ConnectionCallback$ConnectionCallbackInternal.INotificationSideChannel
						- xorFactor;
				// At i = 6 the char is XORed with chars[2] and with 2 × key, because the shared
				// term is i - 4 = 2.
				chars[MediaBrowserCompat$ConnectionCallback$ConnectionCallbackInternal.INotificationSideChannel] = (char) (chars[MediaBrowserCompat$ConnectionCallback$ConnectionCallbackInternal.INotificationSideChannel]
						^ chars[MediaBrowserCompat$ConnectionCallback$ConnectionCallbackInternal.INotificationSideChannel % xorFactor]
						^ MediaBrowserCompat$ConnectionCallback$ConnectionCallbackInternal.INotificationSideChannel$Stub
								* INotificationSideChannel$Stub);
			}

			// Drops the first four entries. An array shorter than four gives a negative count, and
			// the String constructor throws.
			return new String(chars, xorFactor, chars.length - xorFactor);
		}
	}

	/**
	 * Because the cast to T is erased, the caller's inferred type (RuntimeException here) lets a
	 * checked Throwable escape a method that does not declare it. The method never returns
	 * normally; the return type only lets callers write "throw rethrow$(x)".
	 */
	private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
		throw (T) thrown;
	}

	/**
	 * Returns the hash code inherited from Object for this instance.
	 */
	private int super$hashCode() {
		return super.hashCode();
	}

}
