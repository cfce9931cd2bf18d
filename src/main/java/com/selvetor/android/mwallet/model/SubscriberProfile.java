package com.selvetor.android.mwallet.model;

import java.io.Serializable;
import java.util.Hashtable;
import java.util.List;

/**
 * Subscriber profile state that is both Java-serializable and JSONable, so field changes affect
 * both forms.
 */
public class SubscriberProfile implements Serializable, JSONable {
    /**
     * Keep this fixed; changing it makes previously serialized profiles fail to deserialize with
     * InvalidClassException.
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
     * Values for notificationNumberStatus; they must stay distinct, since the field holds exactly
     * one of them.
     */
    public static final int NOTIFICATION_NUMBER_STATUS_VERIFIED = 0;
    public static final int NOTIFICATION_NUMBER_STATUS_PENDING_NOTIFICATION_NUMBER = 1;
    public static final int NOTIFICATION_NUMBER_STATUS_PENDING_VERIFICATION_CODE = 2;
    private static final String KEY_FINANCIAL_TX_FEES;
    private static final String KEY_FTX_OTP_BTCS;
    private static final String KEY_FTX_BTC_CONFIG;
    private List<AppServiceModule> appServiceModules;
    private String responseDigitalSignature;
    private String encryptedPinHexString;
    private String serviceStartDate;
    private String profileType;
    private String organization;
    private String merchant;
    private String outlet;
    private String userMaxTransactionAmount;
    private int userMaxNumberOfTransactions;
    private String terminalMaxTransactionAmount;
    private int terminalMaxNumberOfTransactions;
    private TicketTrackingConfig ticketTrackingConfig;
    private OrganizationProfile organizationProfile;
    private boolean allowReverse;
    private int maxNumberOfReverseTrials;
    private boolean allowRetry;
    private int maxNumberOfRetries;
    private boolean allowPrintFailTx;
    private boolean forceClearCache;
    /**
     * Print limits keep these defaults (10, 3 and 5) unless a later assignment replaces them.
     */
    private int maxNumberPrintSpecificTx = 10;
    private int maxNumberPrintNumberTxs = 3;
    private int maxNumberPrintLastFiveTxs = 5;
    /**
     * An unassigned int is 0, which equals NOTIFICATION_NUMBER_STATUS_VERIFIED, so a new profile
     * reads as verified.
     */
    private int notificationNumberStatus;
    /**
     * Both KYC flags start false, so a profile counts as neither KYC nor verified until they are
     * set.
     */
    private boolean isKYC = false;
    private boolean kycVerified = false;
    private boolean forceChangePin;
    private boolean cashCollector;
    private String currency;
    private String bankId;
    private boolean pinAuthenticationPerTxRequired;
    private boolean adminUser;
    private SubscriberInfo subscriberInfo;
    private static String KEY_LIST_OTP_BTCS = "otpBTCs";
    private List<FinancialTransactionsFees> finacialTransactionsFees;
    /**
     * Hashtable rejects null keys and null values, so every entry put into either map needs both
     * non-null.
     */
    private Hashtable<String, String> otpBTCs;
    private Hashtable<String, String> excludeBtcConfigMap;
    private LocalizedParameter currenceDisplayName;

    private static long notificationSideChannel;
    private static long notificationSideChannelStub;
    private static int notificationSideChannelStubProxy;
    private static int remoteActionCompatParcelizer;

}
