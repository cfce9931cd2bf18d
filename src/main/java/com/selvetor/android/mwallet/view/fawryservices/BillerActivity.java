/*
 * Hosts BillerFragment, which is declared in the layout, and builds the intent that opens this
 * screen. That intent carries the title lines, the service type, either a biller or a biller name,
 * the origin flag and a billing account. Every activity result is passed on to the fragment. An
 * EMV QR code extra, when present, is handed to the fragment once creation has finished.
 */
package com.selvetor.android.mwallet.view.fawryservices;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.selvetor.android.mwallet.model.biller.Biller;
import com.selvetor.android.mwallet.smartwallet.R;
import com.selvetor.android.mwallet.view.SuperActivity;

/**
 * One biller's screen: BillerFragment asks for the billing account (and amount, where the biller
 * takes one) and lists its bills. It is opened either with the biller itself (the home's special
 * billers, a favorite) or with a biller name and service type that BillerManager resolves.
 */
public class BillerActivity extends SuperActivity {

    public static final String SELECTED_BILLER = "selected_biller";
    public static final String SELECTED_SERVICE_TYPE = "selected_service_type";
    public static final String SELECTED_BILLER_NAME = "selected_biller_name";
    public static final String FROM_FAWRY_SERVICES = "from_fawry_services";
    public static final String BILLING_ACCOUNT = "billing_account";

    BillerFragment billerFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_biller);
        // The fragment comes from the layout, so it exists after setContentView; both
        // onActivityResult and onPostCreate rely on this field being set.
        billerFragment = (BillerFragment) getSupportFragmentManager().findFragmentById(R.id.biller_fragment);
    }

    /**
     * The screen of a biller, or of the biller named billerName in serviceType when biller is null;
     * billingAccount, when given, fills the account field.
     */
    public static Intent createIntent(String titleFirstLine, String titleSecondLine, String serviceType, Context context,
            Biller biller, String billerName, boolean fromFawryServices, String billingAccount) {
        Intent intent = new Intent(context, BillerActivity.class);
        intent.putExtra(TITLE_FIRST_LINE, titleFirstLine);
        intent.putExtra(TITLE_SECOND_LINE, titleSecondLine);
        intent.putExtra(SELECTED_SERVICE_TYPE, serviceType);
        // Putting the biller as an extra requires Biller to be Serializable or Parcelable; a null
        // biller is stored as null.
        intent.putExtra(SELECTED_BILLER, biller);
        intent.putExtra(SELECTED_BILLER_NAME, billerName);
        intent.putExtra(FROM_FAWRY_SERVICES, fromFawryServices);
        // Null strings are still put, so readers get null back for a missing account or biller
        // name.
        intent.putExtra(BILLING_ACCOUNT, billingAccount);
        return intent;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The fragment is called directly for every result, whatever the request code, after the
        // activity's own handling.
        billerFragment.onActivityResult(requestCode, resultCode, data);
    }

    /** The EMV QR code another screen opens this one with (a request to pay's): its payment, as if just scanned. */
    public static final String EMVQR_CODE = "emvqr_code";

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        // onPostCreate runs after onCreate and onStart, so the fragment and its view exist before
        // the code is handed over.
        super.onPostCreate(savedInstanceState);
        // createIntent never sets this extra, so only callers that add it themselves trigger
        // onQRCodeScanned.
        if (getIntent().getStringExtra(EMVQR_CODE) != null) {
            billerFragment.onQRCodeScanned(getIntent().getStringExtra(EMVQR_CODE));
        }
    }
}
