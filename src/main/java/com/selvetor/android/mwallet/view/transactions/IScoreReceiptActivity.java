/*
 * Receipt activity for a bill-pay transaction. createIntent fills it with the transaction, two
 * title lines and two boolean flags. On creation it reads the flags back and sets the
 * SuperActivity toolbar switches before inflating the receipt layout. Every extra name is produced
 * by decrypt from the static character table, which initDecryptor fills in the static initializer
 * before any name is derived. The OK button, the toolbar back button and system back all end in
 * handleOKButton, which either finishes or opens the home screen.
 */
package com.selvetor.android.mwallet.view.transactions;

import android.content.Context;
import android.content.Intent;
import android.media.AudioTrack;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.selvetor.android.mwallet.smartwallet.R;
import com.selvetor.android.mwallet.controller.MwalletBaseApplicationClass;
import com.selvetor.android.mwallet.model.FinancialTransaction;
import com.selvetor.android.mwallet.view.MwalletHomeActivity;
import com.selvetor.android.mwallet.view.SuperActivity;

import o.MediaBrowserCompat$ItemCallback;

public class IScoreReceiptActivity extends SuperActivity {

    /**
     * Lookup table read by decrypt; each input value combined with the key gives an index into it.
     */
    private static char[] charTable;
    /**
     * Subtracted from every looked-up char; set to 50 by initDecryptor.
     */
    private static int shift;
    /**
     * Together with bytesMode, selects decrypt's input: bytesMode reads the byte array, else
     * charsMode reads the char array, else the int array is used.
     */
    private static boolean charsMode;
    private static boolean bytesMode;
    private static int sequence = 1;
    public static final String OPEN_FROM_PENDING;
    public static final String KEY_FROM_LOG;
    public static final String KEY_FINANCIAL_TX;
    public static final String FROM_LOG;
    public static final String FROM_FAVORITE;
    private static int counter;
    /**
     * Both flags are read from the intent in onCreate and decide whether handleOKButton just
     * finishes.
     */
    private boolean fromPending = false;
    private boolean fromLog = false;

    static {
        // Must run before the decrypt calls below, which read charTable, shift and the mode flags.
        IScoreReceiptActivity.initDecryptor();

        // Any fading-edge length below 65536 shifts to 0, so the key is 127.
        OPEN_FROM_PENDING = decrypt(null, new byte[] {}, null,
                127 - (ViewConfiguration.getFadingEdgeLength() >> 16)).intern();

        // indexOf on an empty string finds nothing and returns -1, making the key 127.
        KEY_FROM_LOG = decrypt(null, new byte[] {}, null,
                126 - TextUtils.indexOf("", '0', 0, 0)).intern();

        // A timeout below 65536 shifts to 0, here and for FROM_LOG below, giving key 127.
        KEY_FINANCIAL_TX = decrypt(null, new byte[] {}, null,
                127 - (ViewConfiguration.getLongPressTimeout() >> 16)).intern();

        FROM_LOG = decrypt(null, new byte[] {}, null,
                127 - (ViewConfiguration.getDoubleTapTimeout() >> 16)).intern();

        // lastIndexOf on an empty string returns -1, so the key is 127.
        FROM_FAVORITE = decrypt(null, new byte[] {}, null,
                TextUtils.lastIndexOf("", '0') + 128).intern();

        int i = sequence + 27;
        counter = i % 128;
        int i2 = i % 2;
    }

    /**
     * Sets bytesMode, so every later decrypt call takes the byte-array branch and never reads the
     * char or int arrays, which callers pass as null.
     */
    static void initDecryptor() {
        bytesMode = true;
        charTable = new char[] {};
        charsMode = true;
        shift = 50;
    }

    /**
     * Decodes an obfuscated string from the character table, reading the given indices in reverse order.
     */
    private static String decrypt(char[] endData, byte[] data, int[] startData, int key) {
        // The length and loop index are static fields of MediaBrowserCompat$ItemCallback shared by
        // all callers, so the lock runs decodes one at a time.
        synchronized (MediaBrowserCompat$ItemCallback.INotificationSideChannel$Stub$Proxy) {
            char[] table = charTable;
            int sNumber = shift;

            char[] decodedData;
            if (bytesMode) {
                decodedData = new char[MediaBrowserCompat$ItemCallback.INotificationSideChannel = data.length];

                for (MediaBrowserCompat$ItemCallback.INotificationSideChannel$Stub = 0;
                    MediaBrowserCompat$ItemCallback.INotificationSideChannel$Stub < MediaBrowserCompat$ItemCallback.INotificationSideChannel;
                    MediaBrowserCompat$ItemCallback.INotificationSideChannel$Stub++) {
                    // Reads data from its last byte backwards: output i uses data[length-1-i] plus
                    // key as the table index, minus shift. For example, with length 3, output 0
                    // comes from data[2].
                    decodedData[MediaBrowserCompat$ItemCallback.INotificationSideChannel$Stub] = (char) (table[data[MediaBrowserCompat$ItemCallback.INotificationSideChannel - 1 -
                    MediaBrowserCompat$ItemCallback.INotificationSideChannel$Stub] + key] - sNumber);}

                String out = new String(decodedData);
                return out;
            }

            // Unlike the byte branch, this branch and the int branch subtract key from the input
            // value before the lookup.
            if (charsMode) {
                decodedData = new char[MediaBrowserCompat$ItemCallback.INotificationSideChannel = endData.length];

                for (MediaBrowserCompat$ItemCallback.INotificationSideChannel$Stub = 0;
                    MediaBrowserCompat$ItemCallback.INotificationSideChannel$Stub < MediaBrowserCompat$ItemCallback.INotificationSideChannel;
                    MediaBrowserCompat$ItemCallback.INotificationSideChannel$Stub++) {

                    decodedData[MediaBrowserCompat$ItemCallback.INotificationSideChannel$Stub] = (char) (table[endData[MediaBrowserCompat$ItemCallback.INotificationSideChannel - 1 -
                    MediaBrowserCompat$ItemCallback.INotificationSideChannel$Stub] - key] - sNumber);}

                return new String(decodedData);
            }

            decodedData = new char[MediaBrowserCompat$ItemCallback.INotificationSideChannel = startData.length];

            for (MediaBrowserCompat$ItemCallback.INotificationSideChannel$Stub = 0; MediaBrowserCompat$ItemCallback.INotificationSideChannel$Stub < MediaBrowserCompat$ItemCallback.INotificationSideChannel;
            MediaBrowserCompat$ItemCallback.INotificationSideChannel$Stub++)
                decodedData[MediaBrowserCompat$ItemCallback.INotificationSideChannel$Stub] = (char) (table[startData[MediaBrowserCompat$ItemCallback.INotificationSideChannel - 1 -
                    MediaBrowserCompat$ItemCallback.INotificationSideChannel$Stub] - key] - sNumber);

            String out = new String(decodedData);
            return out;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        int i = counter + 33;
        sequence = i % 128;
        int i2 = i % 2;
        // The key is targetSdkVersion plus 96, so which name is decoded depends on the app's
        // target SDK.
        fromPending = getIntent().getBooleanExtra(decrypt(null, new byte[] {}, null, getApplicationInfo().targetSdkVersion + 96).intern(), false);

        // The key is the code point of character 14 of back_to_activity plus 95; that string must
        // have at least 15 chars or substring throws.
        fromLog = getIntent().getBooleanExtra(decrypt(null, new byte[] {}, null, getResources().getString(R.string.back_to_activity).substring(14, 15).codePointAt(0) + 95).intern(), false);

        showLogoutIcon = false;
        showBackIcon = true;
        // substring(6, 7) has length 1, so the key is 127; app_name needs at least 7 chars. The
        // side menu is hidden when this extra is true.
        showSideMenu = !getIntent().getBooleanExtra(decrypt(null, new byte[] {}, null, getResources().getString(R.string.app_name).substring(6, 7).length() + 126).intern(), false);

        if (!fromPending) {
            i = counter + 1;
            sequence = i % 128;
            i2 = i % 2;
        } else {
            i = counter + 63;
            sequence = i % 128;
            i2 = i % 2;
        }
        showMwalletIcon = true;

        // The show* fields are assigned before super.onCreate, so they are already set while the
        // base class's onCreate runs.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_receipt_billpay);
    }

    /**
     * Builds the launch intent: both title lines, the transaction under IScoreReceiptFragment's
     * extra name, and the two flags under decrypted names.
     */
    public static Intent createIntent(Context context, FinancialTransaction financialTransaction, boolean fromPending2, boolean fromLog2) {
        Intent intent = new Intent(context, IScoreReceiptActivity.class);

        intent.putExtra(TITLE_FIRST_LINE, MwalletBaseApplicationClass.getAppContext().getString(R.string.title_billpay_transaction));
        intent.putExtra(TITLE_SECOND_LINE, MwalletBaseApplicationClass.getAppContext().getString(R.string.title_I_score_recharge));

        intent.putExtra(IScoreReceiptFragment.transactionExtra(), financialTransaction);

        float maxVolume = AudioTrack.getMaxVolume();
        // AudioTrack.getMaxVolume() is 1.0, so this key is 1 plus 126, which is 127.
        intent.putExtra(decrypt(null, new byte[] {}, null, (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 126).intern(), fromPending2);
        long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
        // The key is 127 minus the sign of the packed position for group 0.
        intent.putExtra(decrypt(null, new byte[] {}, null, 127 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1)).intern(), fromLog2);

        int i = counter + 85;
        sequence = i % 128;
        if (i % 2 == 0) {
            int i2 = 33 / 0;
        }

        return intent;
    }

    /**
     * OK button handler; v is never read, so callers may pass null.
     */
    public void handleOKButton(View v) {
        int i = sequence + 109;
        counter = i % 128;
        if (i % 2 != 0) {
            int i2 = 39 / 0;
        }
        // From pending or from the log the activity just finishes. Otherwise it opens the home
        // screen without calling finish here.
        if (fromPending) {
            finish();
        } else if (!fromLog) {
            i = sequence + 87;
            counter = i % 128;
            startActivity(MwalletHomeActivity.createIntent(true, this, null, false));
        } else {
            finish();
        }
        i = sequence + 109;
        counter = i % 128;
        int i3 = i % 2;
    }

    @Override
    public void handleBackButton(View v) {
        int i = sequence + 77;
        counter = i % 128;
        int i2 = i % 2;
        // The toolbar back button behaves exactly like OK.
        handleOKButton(v);
        i = counter + 83;
        sequence = i % 128;
        i2 = i % 2;
    }

    @Override
    public void onBackPressed() {
        int i = sequence + 63;
        counter = i % 128;
        int i2 = i % 2;
        if (i2 != 0) {
            handleOKButton(null);
            IScoreReceiptActivity iScoreReceiptActivity = null;
            iScoreReceiptActivity.hashCode();
        } else {
            // System back follows the same rules as OK, passing null since the view is unused.
            handleOKButton(null);
        }
        i = sequence + 103;
        counter = i % 128;
        i2 = i % 2;
    }

}
