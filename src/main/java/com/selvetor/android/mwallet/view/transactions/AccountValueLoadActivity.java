/*
 * Shows the result screen of a value-load transaction and decides where the user goes next.
 * createIntent packs the transaction, the sender account number, two title lines and two flags
 * into intent extras. onCreate reads the flags back to set the base class's icon and side-menu
 * fields, then inflates the layout. The OK button, the toolbar back button and the system back key
 * all end up in handleOKButton. The extra-key constants are built once, in the static initializer,
 * by decodeString.
 */
package com.selvetor.android.mwallet.view.transactions;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.selvetor.android.mwallet.smartwallet.R;
import com.selvetor.android.mwallet.controller.MwalletBaseApplicationClass;
import com.selvetor.android.mwallet.model.FinancialTransaction;
import com.selvetor.android.mwallet.view.MwalletHomeActivity;
import com.selvetor.android.mwallet.view.SuperActivity;

import o.MediaBrowserCompat$CustomActionResultReceiver;

public class AccountValueLoadActivity extends SuperActivity {

    /**
     * Key under which createIntent stores the FinancialTransaction; it is assigned only in the
     * static initializer.
     */
    public static final String ACCOUNT_VALUE_LOAD_OBJECT;

    // Extra key: whether the activity was opened from the history log.
    public static final String FROM_LOG;

    /**
     * Key for the sender account number string placed by createIntent.
     */
    public static final String SENDER_ACCOUNT_NUMBER;

    /**
     * Key for the boolean that, when true, turns the side menu off in onCreate.
     */
    public static final String OPEN_FROM_PENDING;

    /**
     * Copied from the intent in onCreate; handleOKButton uses it to choose between finishing and
     * opening the home screen.
     */
    boolean fromLog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // These fields are all assigned before super.onCreate, so the base onCreate sees these
        // values when it runs.
        fromLog = getIntent().getBooleanExtra(FROM_LOG, false);
        showLogoutIcon = false;
        showBackIcon = true;
        showSideMenu = !getIntent().getBooleanExtra(OPEN_FROM_PENDING, false);     //always sideMenu shouldn't be shown if the activity was open from pending
        // When opened from the log this branch is skipped, so showMwalletIcon keeps whatever value
        // it already had.
        if (!fromLog)
            showMwalletIcon = true;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_value_load);

    }

    /**
     * Builds the start intent with all parameters put as extras.
     *
     * @param financialTransaction the transaction to show
     * @param sourceAccountNumber  the sender account number
     * @param fromLog              whether the intent was made from the history operation log
     * @param context              the context used to create the intent
     * @param openFromPending      whether the activity was opened from the pending activity or not
     */
    public static Intent createIntent(FinancialTransaction financialTransaction, String sourceAccountNumber, boolean fromLog, Context context, boolean openFromPending) {
        Intent intent = new Intent(context, AccountValueLoadActivity.class);
        intent.putExtra(TITLE_FIRST_LINE,
                MwalletBaseApplicationClass.getAppContext().getString(R.string.value_load_title_line_one));
        intent.putExtra(TITLE_SECOND_LINE,
                MwalletBaseApplicationClass.getAppContext().getString(R.string.value_load_title_line_two));
        intent.putExtra(ACCOUNT_VALUE_LOAD_OBJECT, financialTransaction);
        intent.putExtra(SENDER_ACCOUNT_NUMBER, sourceAccountNumber);
        intent.putExtra(FROM_LOG, fromLog);
        intent.putExtra(OPEN_FROM_PENDING, openFromPending);
        return intent;
    }

    /**
     * The View is never read, so callers such as onBackPressed can pass null. From the log,
     * finishing drops back to the previous screen; otherwise the home activity is started and this
     * activity is not finished here.
     */
    public void handleOKButton(View v) {
        if (fromLog)
            this.finish();
        else {
            Intent mwalletHomeActivityIntent = MwalletHomeActivity.createIntent(true, this, null, false);
            startActivity(mwalletHomeActivityIntent);
        }
    }

    @Override
    public void handleBackButton(View v) {
        handleOKButton(v);
    }

    @Override
    public void onBackPressed() {
        handleOKButton(null);
    }

    /**
     * Source characters that decodeString slices from; initCharTable must fill it before any call.
     */
    private static char charTable[];

    // Decodes an obfuscated string from the character table.
    private static String decodeString(int args[], byte keys[], boolean flag) {
        // Returns before args is indexed; any non-empty args must hold at least four values.
        if (args.length == 0) return "";
        String s;
        // The loop index is a shared static field, so concurrent calls must hold the same lock or
        // they would overwrite each other's counter.
        synchronized (MediaBrowserCompat$CustomActionResultReceiver.RemoteActionCompatParcelizer) {
            // i is the start offset in the table, j the length, k an amount subtracted from each
            // char, and l a rotation count.
            int i = args[0];
            int j = args[1];
            int k = args[2];
            int l = args[3];
            char ac[] = charTable;
            char ac1[] = new char[j];
            System.arraycopy(ac, i, ac1, 0, j);
            // Each output char is twice the input char, plus one where the key byte is 1, minus
            // the previous output char. For example, with inputs 5 and 7, keys 1 and 0, and a
            // start of 0, the outputs are 11 and then 3.
            if (keys != null) {
                char ac2[] = new char[j];
                MediaBrowserCompat$CustomActionResultReceiver.INotificationSideChannel$Default = 0;
                char c1 = '\0';
                do {
                    if (MediaBrowserCompat$CustomActionResultReceiver.INotificationSideChannel$Default >= j)
                        break;
                    if (keys[MediaBrowserCompat$CustomActionResultReceiver.INotificationSideChannel$Default] == 1) {
                        ac2[MediaBrowserCompat$CustomActionResultReceiver.INotificationSideChannel$Default] = (char) ((ac1[MediaBrowserCompat$CustomActionResultReceiver.INotificationSideChannel$Default] << 1) + 1 - c1);
                    } else {
                        ac2[MediaBrowserCompat$CustomActionResultReceiver.INotificationSideChannel$Default] = (char) ((ac1[MediaBrowserCompat$CustomActionResultReceiver.INotificationSideChannel$Default] << 1) - c1);
                    }
                    c1 = ac2[MediaBrowserCompat$CustomActionResultReceiver.INotificationSideChannel$Default];
                    MediaBrowserCompat$CustomActionResultReceiver.INotificationSideChannel$Default++;
                } while (true);
                ac1 = ac2;
            }
            // Rotates the chars left by l: with j = 5 and l = 2, the chars abcde become cdeab.
            if (l > 0) {
                char ac3[] = new char[j];
                System.arraycopy(ac1, 0, ac3, 0, j);

                int i1=j-l;
                System.arraycopy(ac3, 0, ac1,i1, l);
                System.arraycopy(ac3, l, ac1, 0, i1);

            }
            // Reverses the order of the j chars.
            if (flag) {
                char ac4[] = new char[j];
                MediaBrowserCompat$CustomActionResultReceiver.INotificationSideChannel$Default = 0;
                do {
                    if (MediaBrowserCompat$CustomActionResultReceiver.INotificationSideChannel$Default >= j)
                        break;
                    ac4[MediaBrowserCompat$CustomActionResultReceiver.INotificationSideChannel$Default] = ac1[j - MediaBrowserCompat$CustomActionResultReceiver.INotificationSideChannel$Default - 1];
                    MediaBrowserCompat$CustomActionResultReceiver.INotificationSideChannel$Default++;
                } while (true);
                ac1 = ac4;
            }
            // Subtracts args[2], the same value as k, from every char.
            if (k > 0) {
                MediaBrowserCompat$CustomActionResultReceiver.INotificationSideChannel$Default = 0;
                do {
                    if (MediaBrowserCompat$CustomActionResultReceiver.INotificationSideChannel$Default >= j)
                        break;
                    ac1[MediaBrowserCompat$CustomActionResultReceiver.INotificationSideChannel$Default] = (char) (ac1[MediaBrowserCompat$CustomActionResultReceiver.INotificationSideChannel$Default] - args[2]);
                    MediaBrowserCompat$CustomActionResultReceiver.INotificationSideChannel$Default++;
                } while (true);
            }
            s = new String(ac1);
        }
        return s;
    }

    static void initCharTable() {
        charTable = new char[]{};
    }

    private static int seedA = 1;
    private static int seedB = 0;
    static {
        // The character table must be set before any string is decoded.
        initCharTable();
        // The third argument decides whether the chars are reversed. intern() returns the
        // canonical instance of each key string.
        SENDER_ACCOUNT_NUMBER = decodeString(new int[]{}, new byte[]{}, false).intern();
        OPEN_FROM_PENDING = decodeString(new int[]{}, new byte[]{}, false).intern();
        FROM_LOG = decodeString(new int[]{}, new byte[]{}, true).intern();
        ACCOUNT_VALUE_LOAD_OBJECT = decodeString(new int[]{}, new byte[]{}, true).intern();
        // With seedA at 1, this gives 98, and 98 % 128 stores 98 in seedB.
        int i = seedA + 97;
        seedB = i % 128;
    }
}
