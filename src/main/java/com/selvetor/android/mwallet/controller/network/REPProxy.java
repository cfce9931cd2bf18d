/*
 * Declares, as abstract methods, the server operations the wallet relies on, and leaves every
 * implementation to subclasses. These range from activation, login and PIN changes to balances,
 * bills, favorites, transactions, notifications, push tokens and images. The class also defines
 * two interned String constants, TRUE_FLAG and FALSE_FLAG, built once when the class loads. Class
 * loading calls initFlags before decryptString, because decryptString reads the lookup table,
 * offset and mode flags that initFlags assigns. decryptString keeps its loop counters in static
 * fields of MediaBrowserCompat$ItemCallback and so holds a shared lock for each whole decode.
 */
package com.selvetor.android.mwallet.controller.network;

import android.graphics.Bitmap;
import android.util.TypedValue;
import android.view.KeyEvent;

import com.selvetor.android.mwallet.controller.caching.database.DaoProxy;
import com.selvetor.android.mwallet.controller.requests.FinancialTransactionSearchRequest;
import com.selvetor.android.mwallet.controller.requests.InquireSubscriberStatusResponse;
import com.selvetor.android.mwallet.controller.requests.InquireWalletRecipientStatusResponse;
import com.selvetor.android.mwallet.controller.requests.NotificationResponse;
import com.selvetor.android.mwallet.controller.requests.OTPResponse;
import com.selvetor.android.mwallet.controller.requests.RegisterTerminalResponse;
import com.selvetor.android.mwallet.controller.requests.RequestVerificationRequest;
import com.selvetor.android.mwallet.controller.requests.ResendVerificationCodeRequest;
import com.selvetor.android.mwallet.controller.requests.VerifyVerificationCodeRequest;
import com.selvetor.android.mwallet.controller.requests.VerifyVerificationCodeResponse;
import com.selvetor.android.mwallet.model.Balance;
import com.selvetor.android.mwallet.model.Bill;
import com.selvetor.android.mwallet.model.FinancialTransaction;
import com.selvetor.android.mwallet.model.MessageStatus;
import com.selvetor.android.mwallet.model.ObjectWrapper;
import com.selvetor.android.mwallet.model.Version;
import com.selvetor.android.mwallet.model.biller.Biller;
import com.selvetor.android.mwallet.model.biller.ComplexBillingAccountValues;
import com.selvetor.android.mwallet.model.favorite.Favorite;
import com.selvetor.android.mwallet.model.favorite.FavoriteFindResponse;
import com.selvetor.android.mwallet.model.favorite.FindPaymentHistorySymmaryResponse;
import com.selvetor.android.mwallet.model.fees.FinancialTransactionsFees2;
import com.selvetor.android.mwallet.model.paymenthistory.InquirePaymentHistoryRequest;
import com.selvetor.android.mwallet.model.paymenthistory.InquirePaymentHistoryResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import o.MediaBrowserCompat$ItemCallback;

public abstract class REPProxy {
    /**
     * Both flag constants are final and assigned only in the static initializer, from
     * decryptString output passed through intern. Each use therefore refers to one canonical
     * String instance.
     */
    public static final String FALSE_FLAG;
    public static final String TRUE_FLAG;
    /**
     * Selects the byte-array input of decryptString and is tested before charsMode. initFlags sets
     * it to true.
     */
    private static boolean bytesMode;
    /**
     * Characters that decryptString indexes into. Each output char is a table entry minus
     * tableOffset.
     */
    private static char[] table;
    /**
     * Consulted only when bytesMode is false, to choose the char input over the int input.
     */
    private static boolean charsMode;
    private static int tableOffset;
    private static int counterSeed = 1;
    private static int counterState;

    static {
        // Must run first, because decryptString reads table, tableOffset and the mode flags. Until
        // initFlags assigns them, these hold their default null, 0 and false values.
        initFlags();
        byte[] bytes = new byte[]{-127};
        float complex = TypedValue.complexToFloat(0);
        // complexToFloat(0) yields 0.0f, so the sign test gives 0 and the shift passed is 127.
        // Each flag comes from a one-element byte array, so the result is a one-character string.
        TRUE_FLAG = decryptString(null, bytes, null, 127 - (complex > 0 ? 1 : (complex == 0 ? 0 : -1))).intern();
        FALSE_FLAG = decryptString(null, new byte[]{-126}, null, 127 - KeyEvent.getDeadChar(0, 0)).intern();
        int i = (counterSeed + 41) % 128;
        counterState = i;
        if ((i % 2 != 0 ? 15 : 'L') == 15) {
            try {
                Object[] objArr = null;
                int length = objArr.length;
            } catch (Throwable th) {
                throw th;
            }
        }
    }

    // Decodes an obfuscated string constant through the lookup table
    private static String decryptString(char[] chars, byte[] bytes, int[] ints, int shift) {
        String result;
        // The loop length and index live in static fields of MediaBrowserCompat$ItemCallback, so
        // the whole decode holds the lock object stored in that class. Without it, two concurrent
        // calls could overwrite each other's index mid-loop.
        synchronized (MediaBrowserCompat$ItemCallback.INotificationSideChannel$Stub$Proxy) {
            char[] lookup = table;
            int offset = tableOffset;
            char[] decoded;
            int length;
            // bytesMode is checked first, so when it is true the chars and ints arguments are
            // never read and may be null, as in the static initializer.
            if (bytesMode) {
                length = bytes.length;
                MediaBrowserCompat$ItemCallback.INotificationSideChannel = length;
                decoded = new char[length];
                MediaBrowserCompat$ItemCallback.INotificationSideChannel$Stub = 0;
                while (MediaBrowserCompat$ItemCallback.INotificationSideChannel$Stub < MediaBrowserCompat$ItemCallback.INotificationSideChannel) {
                    // Reads the source back to front. Output position k takes element length-1-k,
                    // adds shift to get a table index, and subtracts tableOffset from that table
                    // char. A one-element array makes the loop run once, reading element 0. An
                    // index outside table throws ArrayIndexOutOfBoundsException.
                    decoded[MediaBrowserCompat$ItemCallback.INotificationSideChannel$Stub] = (char) (lookup[bytes[(MediaBrowserCompat$ItemCallback.INotificationSideChannel - 1) - MediaBrowserCompat$ItemCallback.INotificationSideChannel$Stub] + shift] - offset);
                    MediaBrowserCompat$ItemCallback.INotificationSideChannel$Stub++;
                }
                result = new String(decoded);
            } else {
                // In the char and int paths the shift is subtracted from each element instead of
                // added.
                if (charsMode) {
                    length = chars.length;
                    MediaBrowserCompat$ItemCallback.INotificationSideChannel = length;
                    decoded = new char[length];
                    MediaBrowserCompat$ItemCallback.INotificationSideChannel$Stub = 0;
                    while (MediaBrowserCompat$ItemCallback.INotificationSideChannel$Stub < MediaBrowserCompat$ItemCallback.INotificationSideChannel) {
                        decoded[MediaBrowserCompat$ItemCallback.INotificationSideChannel$Stub] = (char) (lookup[chars[(MediaBrowserCompat$ItemCallback.INotificationSideChannel - 1) - MediaBrowserCompat$ItemCallback.INotificationSideChannel$Stub] - shift] - offset);
                        MediaBrowserCompat$ItemCallback.INotificationSideChannel$Stub++;
                    }
                } else {
                    // Reached only when both mode flags are false, so ints must then be non-null.
                    length = ints.length;
                    MediaBrowserCompat$ItemCallback.INotificationSideChannel = length;
                    decoded = new char[length];
                    MediaBrowserCompat$ItemCallback.INotificationSideChannel$Stub = 0;
                    while (MediaBrowserCompat$ItemCallback.INotificationSideChannel$Stub < MediaBrowserCompat$ItemCallback.INotificationSideChannel) {
                        decoded[MediaBrowserCompat$ItemCallback.INotificationSideChannel$Stub] = (char) (lookup[ints[(MediaBrowserCompat$ItemCallback.INotificationSideChannel - 1) - MediaBrowserCompat$ItemCallback.INotificationSideChannel$Stub] - shift] - offset);
                        MediaBrowserCompat$ItemCallback.INotificationSideChannel$Stub++;
                    }
                }
                result = new String(decoded);
            }
        }
        return result;
    }

    /**
     * Assigns all decoding state read by decryptString and must run before any decode, which the
     * static initializer ensures by calling it first.
     */
    static void initFlags() {
        bytesMode = true;
        table = new char[]{'\u011f', '\u010c'};
        charsMode = true;
        tableOffset = 198;
    }

    /**
     * Every method from here on has no body in this class, so results, thrown errors and threading
     * are defined by each concrete subclass.
     */
    public abstract InquireWalletRecipientStatusResponse inquireWalletRecipientStatus(String str, int i, String str2, String str3);

    public abstract OTPResponse generateOtp(String str, String str2, String str3);

    public abstract RegisterTerminalResponse registerTerminal(boolean z);

    public abstract VerifyVerificationCodeResponse verifyVerificationCode(VerifyVerificationCodeRequest verifyVerificationCodeRequest);

    public abstract Favorite addFavorite(Favorite favorite, String str, boolean z);

    public abstract FavoriteFindResponse findFavorites(int i, String str, boolean z);

    public abstract InquirePaymentHistoryResponse inquirePaymentHistory(InquirePaymentHistoryRequest inquirePaymentHistoryRequest);

    public abstract String requestVerification(RequestVerificationRequest requestVerificationRequest);

    /**
     * Batch counterpart of submitTransaction, which takes the same DaoProxy type keyed by String.
     */
    public abstract List<ObjectWrapper> submitTransactions(List<ObjectWrapper> list, DaoProxy<ObjectWrapper, String> daoProxy);

    public abstract void logout();

    public abstract void resendActivationCode(String str);

    public abstract void sendTemporaryPassword(String str, String str2);

    public abstract InquireSubscriberStatusResponse inquireSubscriberStatus(String str);

    public abstract Balance getBalance(String str, String str2);

    public abstract ObjectWrapper submitTransaction(ObjectWrapper objectWrapper, DaoProxy<ObjectWrapper, String> daoProxy);

    public abstract HashMap<String, String> activate(String str, String str2, String str3, String str4, String str5, boolean z, int i);

    public abstract List<Bill> inquireBills(long j, String str, String str2, String str3, ComplexBillingAccountValues complexBillingAccountValues, String str4);

    public abstract List<Bill> inquirePostPaidBills(Biller biller, String str, String str2, ComplexBillingAccountValues complexBillingAccountValues);

    public abstract void dropSession();

    public abstract void requestActivationCode(String str, String str2, String str3, boolean z, boolean z2);

    public abstract void updateMessageStatuses(ArrayList<MessageStatus> arrayList);

    public abstract Favorite updateFavorite(Favorite favorite, String str, boolean z);

    public abstract List<Biller> getBillers();

    public abstract List<Bill> inquirePrepaidAmounts(Biller biller, String str, String str2, ComplexBillingAccountValues complexBillingAccountValues);

    /**
     * The two bounds are boxed Long values, so an implementation can receive null for either one.
     */
    public abstract List<FindPaymentHistorySymmaryResponse> findPaymentHistorySummary(Long l, Long l2, String str, int i);

    public abstract void resendVerificationCode(ResendVerificationCodeRequest resendVerificationCodeRequest, boolean z);

    public abstract void checkPin(String str, String str2);

    public abstract void signUp(String str, String str2, String str3, String str4, String str5, String str6, String str7);

    /**
     * Returns an untyped array, so callers depend on the position and type of each element as the
     * implementation fills it.
     */
    public abstract Object[] login(String str, String str2, String str3, boolean z);

    public abstract Bitmap getImage(String str, String str2, String str3, boolean z);

    public abstract NotificationResponse getNotifications(String str, int i, int i2);

    public abstract Version checkVersion();

    public abstract List<FinancialTransaction> searchTransactions(FinancialTransactionSearchRequest financialTransactionSearchRequest);

    public abstract List<Bill> getVoucherValues(Biller biller);

    public abstract void registerPushToken(String str);

    public abstract List<FinancialTransactionsFees2> getFees();

    public abstract void deleteFavorite(Favorite favorite, String str, boolean z);

    public abstract void unregisterPushToken(String str);

    public abstract void changePassword(String str, String str2, String str3, String str4);

    public abstract void changePin(String str, String str2, String str3, boolean z, boolean z2, String str4, String str5);

    public abstract void setLanguage(String str);

    /** The outcome the server recorded for a transaction, looked up by its reference number and written into it. */
    public abstract FinancialTransaction checkTransactionStatus(FinancialTransaction transaction);
    /** The life insurance feature the server offers the subscriber (of a type, "" any), or null. */
    public abstract String getInsuranceFeatureType(String type);
}
