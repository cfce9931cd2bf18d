/*
 * Shows the cash-out input form and routes the results of activities it started to the form's
 * fragment. A picked contact goes through ContactManager.handleContactSelected, and a successful
 * QR scan's SCAN_RESULT text goes to onQrCodeScanned. The fragment reference is looked up once in
 * onCreate.
 */
package com.selvetor.android.mwallet.view.transactions;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;

import com.selvetor.android.mwallet.smartwallet.R;
import com.selvetor.android.mwallet.controller.MwalletBaseApplicationClass;
import com.selvetor.android.mwallet.controller.managers.ContactManager;
import com.selvetor.android.mwallet.view.SuperActivity;

/**
 * Screen that hosts CashOutInputFragment. A cash-out account may arrive prefilled (from a
 * favorite); the picked contact and the scanned QR code are handed to the fragment.
 */
public class CashOutInputActivity extends SuperActivity {

    /** Request code under which SuperActivity.startQRScanning() returns the scan. */
    private static final int QR_SCAN_REQUEST_CODE = 1004;

    CashOutInputFragment fragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cash_out_input);
        // Must come after setContentView, because the fragment is created by inflating the layout.
        fragment = (CashOutInputFragment) getSupportFragmentManager().findFragmentById(R.id.cashOutInputFragment);
    }

    /**
     * Creates an intent that opens this activity.
     *
     * @param activity      the caller
     * @param valueToFillIn the cash-out account to prefill and lock, or null
     */
    public static Intent createIntent(Activity activity, String valueToFillIn) {
        Intent intent = new Intent(activity, CashOutInputActivity.class);
        intent.putExtra(TITLE_FIRST_LINE, MwalletBaseApplicationClass.getAppContext()
                .getString(R.string.cash_out));
        intent.putExtra(TITLE_SECOND_LINE, MwalletBaseApplicationClass.getAppContext()
                .getString(R.string.cash_out_otp_title_line_two));
        // the key the fragment reads the prefilled account under
        intent.putExtra(CashOutInputFragment.decodeString(null, new byte[]{}, null, Color.alpha(0) + 127).intern(), valueToFillIn);
        // A null valueToFillIn is stored as a null extra, which reads back as absent.
        return intent;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK is handled; a cancelled pick or scan leaves the form unchanged. Every
        // result still reaches super, so the base class sees it too.
        if (requestCode == ContactManager.ACTION_PICK_CONTACT && resultCode == RESULT_OK) {
            ContactManager.handleContactSelected(data, this, fragment);
        } else if (requestCode == QR_SCAN_REQUEST_CODE && resultCode == RESULT_OK) {
            // The scanned text is passed on as returned, null included.
            fragment.onQrCodeScanned(data.getStringExtra("SCAN_RESULT"));
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
