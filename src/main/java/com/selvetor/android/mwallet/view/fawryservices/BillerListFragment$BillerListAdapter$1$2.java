/*
 * Finishes a click on a biller row once the background listing ends. It chooses the next screen
 * from the billers that the click listed and the vouchers the fragment holds.
 */
package com.selvetor.android.mwallet.view.fawryservices;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.selvetor.android.mwallet.model.Bill;
import com.selvetor.android.mwallet.model.biller.Biller;
import com.selvetor.android.mwallet.smartwallet.R;
import com.selvetor.android.mwallet.view.SuperActivity;
import com.selvetor.android.mwallet.view.UIController;
import com.selvetor.android.mwallet.view.loading.LoadingScreenHandler;

import java.util.List;

/**
 * After a biller's codes are listed (BillerListFragment$BillerListAdapter$1): a single voucher
 * biller opens its vouchers on BillsActivity; otherwise the biller opens on BillerActivity, as
 * itself when it has one code, else by its name and service type.
 */
class BillerListFragment$BillerListAdapter$1$2 implements LoadingScreenHandler {
    /**
     * The click whose position and listed billers this handler reads.
     */
    final BillerListFragment$BillerListAdapter$1 click;
    /** The clicked row. */
    final View view;

    BillerListFragment$BillerListAdapter$1$2(BillerListFragment$BillerListAdapter$1 click, View view) {
        this.click = click;
        this.view = view;
    }

    @Override
    public void handleOperationCompleted(int status, Bundle data, Throwable exception) {
        // The adapter's field holds the fragment that owns the list.
        BillerListFragment fragment = this.click.adapter.INotificationSideChannel$Stub$Proxy;
        // Status 2 carries the exception and shows it; 0 does nothing; any other status means the
        // listing finished.
        if (status == 2) {
            UIController.showError(exception, fragment.getActivity(), false);
            return;
        }
        if (status == 0) {
            return;
        }
        List<Biller> billers = this.click.billers;
        if (billers == null || billers.isEmpty()) {
            UIController.showMessage(fragment.getString(R.string.biller_not_found_error), fragment.getActivity());
            return;
        }
        String billerName = this.click.adapter.INotificationSideChannel$Stub(this.click.position);
        String title = fragment.getActivity().getIntent().getStringExtra(SuperActivity.TITLE_FIRST_LINE);
        // The vouchers are taken and cleared at once, so a later click on another biller never
        // reuses them.
        List<Bill> vouchers = fragment.INotificationSideChannel$Stub;
        fragment.INotificationSideChannel$Stub = null;
        Intent intent;
        // Vouchers count only with exactly one biller. With several billers the stored vouchers
        // are dropped and BillerActivity opens instead.
        if (billers.size() == 1 && vouchers != null) {
            if (vouchers.isEmpty()) {
                UIController.showMessage(fragment.getString(R.string.label_no_bills_exist), fragment.getActivity());
                return;
            }
            intent = BillsActivity.createIntent(title, billerName, vouchers, billers.get(0), fragment.getActivity());
        } else {
            // With more than one biller no single biller is passed, leaving the next screen to
            // find one by name and service type.
            intent = BillerActivity.createIntent(title, billerName, BillerListFragment.INotificationSideChannel$Default(fragment), fragment.getActivity(),
                    billers.size() == 1 ? billers.get(0) : null, billerName, fragment.isFromFawryServices(), null);
        }
        fragment.startActivity(intent);
    }
}
