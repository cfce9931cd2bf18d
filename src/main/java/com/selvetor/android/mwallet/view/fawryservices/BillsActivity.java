/*
 * Hosts a bills screen made of one fragment and builds the launch intents for it. Each
 * createIntent overload packs titles, the bill list, the selected biller and optional extras into
 * an Intent for this activity, and the purchase and remittance variants replace the first title
 * line. onCreate reads an extra and may register mForceCloseWizardAppReceiver, and onDestroy
 * undoes that under the same flag. Several extra keys and both label constants come from decode at
 * run time, which reads a shared table set up once by initDecoder in the static block.
 */
package com.selvetor.android.mwallet.view.fawryservices;

import com.selvetor.android.mwallet.smartwallet.R;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioTrack;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.selvetor.android.mwallet.controller.MwalletBaseApplicationClass;
import com.selvetor.android.mwallet.controller.managers.BillerManager;
import com.selvetor.android.mwallet.model.Bill;
import com.selvetor.android.mwallet.model.NotificationMessage;
import com.selvetor.android.mwallet.model.biller.Biller;
import com.selvetor.android.mwallet.model.biller.ComplexBillingAccountValues;
import com.selvetor.android.mwallet.view.SuperActivity;

import java.util.ArrayList;
import java.util.List;

import o.MediaBrowserCompat$ItemCallback;

/**
 * Launched only through the createIntent overloads, which must fill in the extras that onCreate
 * and the fragment read back.
 */
public class BillsActivity extends SuperActivity {


    public static String BILLS_LIST = "bills_list";
    public static String SELECTED_BILLER = "selected_biller";
    /**
     * Final, so its one assignment has to happen in the static block after initDecoder has set up
     * the decoder.
     */
    public static final String REFERENCE_LABEL;

    public static final String MERCHENT_BILL_NUMBER;
    /**
     * These four fields are set only by initDecoder and read by decode; decodeFromBytes selects
     * the byte-array path before the char path is considered.
     */
    private static boolean decodeFromBytes;
    private static boolean decodeFromChars;
    private static char[] decodeTable;
    private static int decodeOffset;
    /**
     * Looked up after setContentView in onCreate and used by onActivityResult to pass back an
     * entered amount.
     */
    BillsFragment billsFragment;
    /**
     * Copies the launch flag so onDestroy unregisters only a receiver that onCreate actually
     * registered.
     */
    boolean receiverRegistered;

    static {
        // Must run before either decode call below, because decode reads the table, offset and
        // path flags that this sets.
        initDecoder();
        REFERENCE_LABEL = decode(null, new byte[]{}, null, View.resolveSizeAndState(0, 0, 0) + 127).intern();
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        MERCHENT_BILL_NUMBER = decode(null, new byte[]{}, null,
                127 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)).intern();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bills);
        // The layout has to be inflated first, or the fragment with this id cannot be found and
        // the field stays null.
        billsFragment = (BillsFragment) getSupportFragmentManager().findFragmentById(R.id.bills_fragment);
        // The key's argument needs the resource string to have at least seven characters, since
        // substring(6, 7) throws otherwise; when it does, that part adds exactly 1. A missing
        // extra reads as false, so by default no receiver is registered.
        receiverRegistered = getIntent().getBooleanExtra(decode(null, new byte[]{}, null,
                getResources().getString(2131755104).substring(6, 7).length() + 126).intern(), false);
        if (receiverRegistered) {
            LocalBroadcastManager.getInstance(getApplicationContext()).registerReceiver(mForceCloseWizardAppReceiver,
                    new IntentFilter(decode(null, new byte[]{}, null, getApplicationInfo().targetSdkVersion + 96).intern()));
        }
    }

    /**
     * Delegates with null reference and merchant numbers, so neither optional extra is written.
     */
    public static Intent createIntent(String titleFirstLine, String titleSecondLine, List<Bill> bills, Biller selectedBiller, Context context) {
        return createIntent(titleFirstLine, titleSecondLine, bills, selectedBiller, context, null, null);
    }

    public static Intent createIntent(String titleFirstLine, String titleSecondLine, List<Bill> bills,
                                      Biller selectedBiller, Context context, String referenceNumber, String merchentBillNumber) {
        // Passes isNewCard as false and no notification message.
        return createIntent(titleFirstLine, titleSecondLine, bills, selectedBiller, context, referenceNumber, merchentBillNumber, false, null);
    }

    public static Intent createIntent(String titleFirstLine, String titleSecondLine, List<Bill> bills,
                                      Biller selectedBiller, Context context, String referenceNumber,
                                      String merchentBillNumber, boolean isNewCard, NotificationMessage msg) {

        Intent billsIntent = new Intent(context, BillsActivity.class);

        // The numeric type code becomes a string by concatenation so it can be compared with the
        // BillerManager values; a null selectedBiller throws here.
        boolean isBTC = BillerManager.getInstance().isPurchaseBTC(selectedBiller.getBillTypeCode() + "");
        boolean isRemittance = (selectedBiller.getBillTypeCode() + "").equals(BillerManager.getInstance().getRemittanceBTCNumber());

        // The purchase check goes first, so a code that matches both rules gets the purchase
        // title.
        if (isBTC)
            titleFirstLine = MwalletBaseApplicationClass.getAppContext().getString(R.string.purchase_title);
        else if (isRemittance)
            titleFirstLine = MwalletBaseApplicationClass.getAppContext().getString(R.string.remittance_title);

        billsIntent.putExtra(TITLE_FIRST_LINE, titleFirstLine);
        billsIntent.putExtra(TITLE_SECOND_LINE, titleSecondLine);
        // The cast throws ClassCastException unless the caller passes an ArrayList, because the
        // extra is stored as a serializable list.
        billsIntent.putExtra(BILLS_LIST, (ArrayList<Bill>) bills);
        billsIntent.putExtra(SELECTED_BILLER, selectedBiller);
        float minVolume = AudioTrack.getMinVolume();
        // The key adds 127 to the sign of AudioTrack.getMinVolume(), taken as -1, 0 or 1.
        billsIntent.putExtra(decode(null, new byte[]{}, null,
                (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 127).intern(), isNewCard);

        // Optional extras are added only when non-null, so the receiving side sees a missing extra
        // instead of a null value.
        if (referenceNumber != null)
            billsIntent.putExtra(decode(null, new byte[]{}, null, TextUtils.lastIndexOf("", '0', 0, 0) + 128).intern(), referenceNumber);
        if (merchentBillNumber != null)
            billsIntent.putExtra(decode(null, new byte[]{}, null, 127 - (ViewConfiguration.getKeyRepeatDelay() >> 16)).intern(), merchentBillNumber);

        if (msg != null)
            billsIntent.putExtra(decode(null, new byte[]{}, null, 127 - View.combineMeasuredStates(0, 0)).intern(), msg);

        return billsIntent;
    }

    /**
     * Uses the same title rules as the full overload but writes only the new-card flag, with no
     * reference, merchant number or message.
     */
    public static Intent createIntent(String titleFirstLine, String titleSecondLine, List<Bill> bills,
                                      Biller selectedBiller, Context context, boolean isNewCard) {

        Intent billsIntent = new Intent(context, BillsActivity.class);

        boolean isBTC = BillerManager.getInstance().isPurchaseBTC(selectedBiller.getBillTypeCode() + "");
        boolean isRemittance = (selectedBiller.getBillTypeCode() + "").equals(BillerManager.getInstance().getRemittanceBTCNumber());

        if (isBTC)
            titleFirstLine = MwalletBaseApplicationClass.getAppContext().getString(R.string.purchase_title);
        else if (isRemittance)
            titleFirstLine = MwalletBaseApplicationClass.getAppContext().getString(R.string.remittance_title);

        billsIntent.putExtra(TITLE_FIRST_LINE, titleFirstLine);
        billsIntent.putExtra(TITLE_SECOND_LINE, titleSecondLine);
        billsIntent.putExtra(BILLS_LIST, (ArrayList<Bill>) bills);
        billsIntent.putExtra(SELECTED_BILLER, selectedBiller);
        billsIntent.putExtra(decode(null, new byte[]{}, null, (ViewConfiguration.getJumpTapTimeout() >> 16) + 127).intern(), isNewCard);
        return billsIntent;
    }

    // Complex biller: the intent also carries the account key values
    public static Intent createIntent(List<Bill> bills,
                                      Biller selectedBiller, Context context, String referenceNumber, ComplexBillingAccountValues complexBIllingAccountValues) {

        Intent billsIntent = new Intent(context, BillsActivity.class);

        // Complex billers always get the fixed brand and bills titles, with no purchase or
        // remittance override.
        String titleFirstLine = MwalletBaseApplicationClass.getAppContext().getString(R.string.brand_title);
        String titleSecondLine = MwalletBaseApplicationClass.getAppContext().getString(R.string.bills_title_line_two);

        billsIntent.putExtra(TITLE_FIRST_LINE, titleFirstLine);
        billsIntent.putExtra(TITLE_SECOND_LINE, titleSecondLine);
        billsIntent.putExtra(BILLS_LIST, (ArrayList<Bill>) bills);
        billsIntent.putExtra(SELECTED_BILLER, selectedBiller);
        // Unlike the other overloads, the reference number is written even when null.
        billsIntent.putExtra(decode(null, new byte[]{}, null, View.getDefaultSize(0, 0) + 127).intern(), referenceNumber);
        billsIntent.putExtra(decode(null, new byte[]{}, null, 127 - (ViewConfiguration.getTouchSlop() >> 8)).intern(), complexBIllingAccountValues);
        return billsIntent;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result code is ignored; with a matching code, data must not be null because it
        // is read without a check.
        if (resultCode != EnterAnotherAmountActivity.INotificationSideChannel$Default) return;
        String enteredAmount = data.getStringExtra(EnterAnotherAmountActivity.ENTERED_AMOUNT_VALUE);
        Bill bill = (Bill) data.getSerializableExtra(EnterAnotherAmountActivity.SELECTED_BILL);
        // The amount and the bill chosen on the entry screen go back to the fragment through this
        // call.
        billsFragment.INotificationSideChannel$Stub(enteredAmount, bill);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters under the same flag as onCreate, so the register and unregister calls always
        // come as a pair.
        if (receiverRegistered)
            LocalBroadcastManager.getInstance(getApplicationContext()).unregisterReceiver(mForceCloseWizardAppReceiver);

    }

    // Decodes an encoded string: each index is read in reverse order, shifted by the key and looked up in the table
    private static String decode(char[] charIndexes, byte[] byteIndexes, int[] intIndexes, int key) {
        String result;
        // The loop length and index are kept in shared static fields of
        // MediaBrowserCompat$ItemCallback, so this lock stops concurrent decodes from overwriting
        // each other's counters.
        synchronized (MediaBrowserCompat$ItemCallback.INotificationSideChannel$Stub$Proxy) {
            char[] table = decodeTable;
            int offset = decodeOffset;
            // With the flags that initDecoder sets, this byte path returns before the other two
            // are reached.
            if (decodeFromBytes) {
                char[] chars = new char[MediaBrowserCompat$ItemCallback.INotificationSideChannel = byteIndexes.length];
                MediaBrowserCompat$ItemCallback.INotificationSideChannel$Stub = 0;
                while (MediaBrowserCompat$ItemCallback.INotificationSideChannel$Stub
                        < MediaBrowserCompat$ItemCallback.INotificationSideChannel) {
                    // Output position i reads the input from the end: with three entries, i = 0
                    // uses byteIndexes[2] and i = 2 uses byteIndexes[0]. The key is added to that
                    // index, the table entry there is read, and offset is subtracted from the
                    // char.
                    chars[MediaBrowserCompat$ItemCallback.INotificationSideChannel$Stub] = (char) (table[byteIndexes[MediaBrowserCompat$ItemCallback.INotificationSideChannel
                            - 1 - MediaBrowserCompat$ItemCallback.INotificationSideChannel$Stub] + key] - offset);
                    MediaBrowserCompat$ItemCallback.INotificationSideChannel$Stub++;
                }
                return new String(chars);
            }
            if (decodeFromChars) {
                char[] chars = new char[MediaBrowserCompat$ItemCallback.INotificationSideChannel = charIndexes.length];
                MediaBrowserCompat$ItemCallback.INotificationSideChannel$Stub = 0;
                while (MediaBrowserCompat$ItemCallback.INotificationSideChannel$Stub
                        < MediaBrowserCompat$ItemCallback.INotificationSideChannel) {
                    // Same reversed walk as the byte path, but the key is subtracted from the
                    // index instead of added.
                    chars[MediaBrowserCompat$ItemCallback.INotificationSideChannel$Stub] = (char) (table[charIndexes[MediaBrowserCompat$ItemCallback.INotificationSideChannel
                            - 1 - MediaBrowserCompat$ItemCallback.INotificationSideChannel$Stub] - key] - offset);
                    MediaBrowserCompat$ItemCallback.INotificationSideChannel$Stub++;
                }
                return new String(chars);
            }
            // Used only when both flags are false; it reads int indexes with the key subtracted,
            // as the char path does.
            char[] chars = new char[MediaBrowserCompat$ItemCallback.INotificationSideChannel = intIndexes.length];
            MediaBrowserCompat$ItemCallback.INotificationSideChannel$Stub = 0;
            while (MediaBrowserCompat$ItemCallback.INotificationSideChannel$Stub
                    < MediaBrowserCompat$ItemCallback.INotificationSideChannel) {
                chars[MediaBrowserCompat$ItemCallback.INotificationSideChannel$Stub] = (char) (table[intIndexes[MediaBrowserCompat$ItemCallback.INotificationSideChannel
                        - 1 - MediaBrowserCompat$ItemCallback.INotificationSideChannel$Stub] - key] - offset);
                MediaBrowserCompat$ItemCallback.INotificationSideChannel$Stub++;
            }
            result = new String(chars);
        }
        return result;
    }

    /**
     * The static block calls this first; after it runs both path flags are true, the table is set
     * and every decoded char is lowered by 52.
     */
    static void initDecoder() {
        decodeFromBytes = true;
        decodeTable = new char[]{};
        decodeFromChars = true;
        decodeOffset = 52;
    }
}
