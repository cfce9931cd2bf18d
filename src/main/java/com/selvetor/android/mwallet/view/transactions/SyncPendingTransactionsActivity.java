/*
 * Shows the pending-transactions screen, hosting a SyncPendingTransactionsFragment, and lets the
 * user either sync all or skip. Sync all asks the fragment for a PIN. The ConfirmMPinActivity
 * result then comes back through onActivityResult, which either passes the PIN to fragment.syncAll
 * or tells the fragment it was cancelled. Back and skip both run syncAndGoHome, which updates each
 * pending transaction from the store, opens the home screen and finishes. The static counters
 * readState and writeState are shared across these calls.
 */
package com.selvetor.android.mwallet.view.transactions;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.selvetor.android.mwallet.smartwallet.R;
import com.selvetor.android.mwallet.controller.MwalletBaseApplicationClass;
import com.selvetor.android.mwallet.controller.managers.FinancialTransactionManager;
import com.selvetor.android.mwallet.model.FinancialTransactionRequest;
import com.selvetor.android.mwallet.view.ConfirmMPinActivity;
import com.selvetor.android.mwallet.view.MwalletHomeActivity;
import com.selvetor.android.mwallet.view.SuperActivity;

import java.util.List;

import o.MediaBrowserCompat$ItemCallback;

public class SyncPendingTransactionsActivity extends SuperActivity {
    // alphabet used to decode the encrypted string constants
    private static char[] charTable = {186, 195, 201, 199, 185, 180, 196, 197, 203, 182, 193, 202};
    // state of the generated control-flow checks
    private static int readState = 1;
    /**
     * Neither flag is written in this class and byteModeEnabled starts true, so decryptString
     * always takes its byte branch.
     */
    private static boolean charModeEnabled = true;
    private static boolean byteModeEnabled = true;
    /**
     * Subtracted from each table entry to form an output char.
     */
    private static int shift = 85;
    /**
     * writeState and readState are rebuilt from each other mod 128, so both stay in 0..127.
     */
    private static int writeState;

    // decodes an encrypted string constant
    private static String decryptString(char[] charInput, byte[] byteInput, int[] intInput, int offset) {
        String str;
        // Loop length and index live in shared static fields, so the lock keeps concurrent decodes
        // apart.
        synchronized (MediaBrowserCompat$ItemCallback.INotificationSideChannel$Stub$Proxy) {
            char[] table = charTable;
            int tableShift = shift;
            if (byteModeEnabled) {
                MediaBrowserCompat$ItemCallback.INotificationSideChannel = byteInput.length;
                char[] byteResult = new char[MediaBrowserCompat$ItemCallback.INotificationSideChannel];
                for (MediaBrowserCompat$ItemCallback.INotificationSideChannel$Stub = 0; MediaBrowserCompat$ItemCallback.INotificationSideChannel$Stub < MediaBrowserCompat$ItemCallback.INotificationSideChannel; MediaBrowserCompat$ItemCallback.INotificationSideChannel$Stub++) {
                    // Output char i reads the input backwards: byteInput[n - 1 - i] plus offset
                    // indexes table, and shift is subtracted; the index must fall in 0..11 or the
                    // lookup throws.
                    byteResult[MediaBrowserCompat$ItemCallback.INotificationSideChannel$Stub] = (char) (table[byteInput[(MediaBrowserCompat$ItemCallback.INotificationSideChannel - 1) - MediaBrowserCompat$ItemCallback.INotificationSideChannel$Stub] + offset] - tableShift);
                }
                // Returning from inside the synchronized block releases the lock.
                return new String(byteResult);
            } else if (charModeEnabled) {
                MediaBrowserCompat$ItemCallback.INotificationSideChannel = charInput.length;
                char[] charResult = new char[MediaBrowserCompat$ItemCallback.INotificationSideChannel];
                for (MediaBrowserCompat$ItemCallback.INotificationSideChannel$Stub = 0; MediaBrowserCompat$ItemCallback.INotificationSideChannel$Stub < MediaBrowserCompat$ItemCallback.INotificationSideChannel; MediaBrowserCompat$ItemCallback.INotificationSideChannel$Stub++) {
                    charResult[MediaBrowserCompat$ItemCallback.INotificationSideChannel$Stub] = (char) (table[charInput[(MediaBrowserCompat$ItemCallback.INotificationSideChannel - 1) - MediaBrowserCompat$ItemCallback.INotificationSideChannel$Stub] - offset] - tableShift);
                }
                return new String(charResult);
            } else {
                MediaBrowserCompat$ItemCallback.INotificationSideChannel = intInput.length;
                char[] intResult = new char[MediaBrowserCompat$ItemCallback.INotificationSideChannel];
                for (MediaBrowserCompat$ItemCallback.INotificationSideChannel$Stub = 0; MediaBrowserCompat$ItemCallback.INotificationSideChannel$Stub < MediaBrowserCompat$ItemCallback.INotificationSideChannel; MediaBrowserCompat$ItemCallback.INotificationSideChannel$Stub++) {
                    intResult[MediaBrowserCompat$ItemCallback.INotificationSideChannel$Stub] = (char) (table[intInput[(MediaBrowserCompat$ItemCallback.INotificationSideChannel - 1) - MediaBrowserCompat$ItemCallback.INotificationSideChannel$Stub] - offset] - tableShift);
                }
                str = new String(intResult);
            }
        }
        return str;
    }

    /**
     * Set in onCreate from the layout; onActivityResult and the button handlers call into it.
     */
    SyncPendingTransactionsFragment fragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        writeState = (readState + 15) % 128;
        // Set before super.onCreate, so these toolbar and menu flags already hold their values
        // during the base class's onCreate.
        showBackIcon = false;
        showHomeIcon = false;
        showNotificationIcon = false;
        showContextMenu = false;
        showMwalletIcon = true;
        showSideMenu = false;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sync_pending_transactions);
        // The cast needs the layout's fragment with this id to be a
        // SyncPendingTransactionsFragment.
        fragment = (SyncPendingTransactionsFragment) getSupportFragmentManager().findFragmentById(R.id.syncPendingTransactionsfragment);
        writeState = (readState + 93) % 128;
    }

    /**
     * Create a new intent instance of the activity
     *
     * @param context context used to build the intent
     * @return the intent
     */
    public static Intent createIntent(Context context) {
        Intent intent = new Intent(context, SyncPendingTransactionsActivity.class);
        // Both title lines are read from app-level resources, so any Context can build the intent.
        intent.putExtra(TITLE_FIRST_LINE, MwalletBaseApplicationClass.getAppContext().getString(R.string.brand_title));
        intent.putExtra(TITLE_SECOND_LINE, MwalletBaseApplicationClass.getAppContext().getString(R.string.sync_pending_title_line_two));
        readState = (writeState + 7) % 128;
        return intent;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        writeState = (readState + 47) % 128;
        super.onActivityResult(requestCode, resultCode, data);
        if (writeState % 2 != 0) {
            // deliberate failure path of the generated checks
            ((Object) null).hashCode();
        }
        // RESULT_CANCELED (0) only tells the fragment the MPIN was cancelled and stops.
        if (!(resultCode != 0)) {
            fragment.onPinCancelled();
            readState = (writeState + 41) % 128;
            return;
        }
        writeState = (readState + 9) % 128;
        if (writeState % 2 != 0) {
            // deliberate failure path of the generated checks
            ((Object) null).hashCode();
        }
        // Any result other than RESULT_PIN_ENTERED is also treated as a cancel, so the fragment is
        // never left waiting.
        if (resultCode != ConfirmMPinActivity.RESULT_PIN_ENTERED) {
            fragment.onPinCancelled();
            readState = (writeState + 41) % 128;
            return;
        }
        writeState = (readState + 75) % 128;
        // substring(2, 3) has length 1 when the resource string has at least three chars, so the
        // offset is 127, moving bytes -127..-116 onto table indices 0..11. data must be non-null
        // here.
        fragment.syncAll(data.getStringExtra(ConfirmMPinActivity.ENTERED_PIN_VALUE), data.getStringExtra(decryptString(null, new byte[]{-127, -116, -117, -118, -119, -122, -120, -125, -121, -122, -123, -127, -124, -127, -125, -126, -127}, null, getResources().getString(2131755238).substring(2, 3).length() + 126).intern()));
        readState = (writeState + 41) % 128;
    }

    @Override
    public void onBackPressed() {
        writeState = (readState + 29) % 128;
        // Captured before syncAndGoHome, which rewrites readState.
        boolean failAfterSync = writeState % 2 != 0;
        syncAndGoHome();
        if (failAfterSync) {
            // deliberate failure path of the generated checks
            int unused = 84 / 0;
        }
        writeState = (readState + 115) % 128;
    }

    public void handleSyncAllButton(View view) {
        writeState = (readState + 91) % 128;
        // The fragment starts the PIN request; its result returns through onActivityResult.
        fragment.askPinToSyncAll();
        writeState = (readState + 33) % 128;
    }

    public void handleSkipButton(View view) {
        readState = (writeState + 39) % 128;
        // Skipping still updates pending transactions before leaving, the same as pressing back.
        syncAndGoHome();
        readState = (writeState + 49) % 128;
        if (readState % 2 == 0) {
            // deliberate failure path of the generated checks
            ((Object) null).hashCode();
        }
    }

    public void syncAndGoHome() {
        readState = (writeState + 7) % 128;
        // The list must not be null, since its size is read on each pass.
        List<FinancialTransactionRequest> allPendingTransactionTransFromStore = FinancialTransactionManager.getInstance().getAllPendingTransactionTransFromStore();
        for (int i = 0; !(i >= allPendingTransactionTransFromStore.size()); ) {
            readState = (writeState + 55) % 128;
            // Each pending request's financial transaction is passed to updateTransactionIfExist.
            FinancialTransactionManager.getInstance().updateTransactionIfExist(allPendingTransactionTransFromStore.get(i).getFinancialTransaction());
            i = readState % 2 == 0 ? i + 98 : i + 1;
        }
        // finish right after starting home removes this screen from the back stack, so back from
        // home does not return here.
        startActivity(MwalletHomeActivity.createIntent(false, this, null, false));
        finish();
    }
}
