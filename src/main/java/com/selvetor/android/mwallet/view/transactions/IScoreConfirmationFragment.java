/*
 * Shows a bill-pay confirmation screen with the subscriber's national ID and the computed fee,
 * then on confirm builds a type-7 financial transaction and starts it behind a LoadingScreen. The
 * task run by LoadingScreen stores the resulting Intent in transactionIntent. The
 * IScoreConfirmationFragment$4 handler reads that field to launch it, so it is only meaningful
 * once the task has run. Cancel goes to IScoreConfirmationFragment$2, which finishes the activity.
 */
package com.selvetor.android.mwallet.view.transactions;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.media.AudioTrack;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.selvetor.android.mwallet.smartwallet.R;
import com.selvetor.android.mwallet.controller.Controller;
import com.selvetor.android.mwallet.controller.managers.FinancialTransactionManager;
import com.selvetor.android.mwallet.model.FinancialTransaction;
import com.selvetor.android.mwallet.utils.MwalletUtils;
import com.selvetor.android.mwallet.view.loading.LoadingScreen;

import o.MediaBrowserCompat$ConnectionCallback;

/**
 * Class that handle the view of the I score confirmation by generating financial transaction object
 * that hold the required information and use it to start the financial transaction
 *
 */
public class IScoreConfirmationFragment extends Fragment {

    /**
     * key used while decoding the obfuscated transaction strings
     */
    private static final long DECODE_KEY = -6118633909073433811L;

    /**
     * Inflated in onCreateView; initViews finds every child view through it, so it must be set
     * first.
     */
    private View rootView;
    private TextView feesText;
    private TextView nationalIdText;
    private Button confirmButton;
    private Button cancelButton;

    /**
     * the fees amount that is to be used while starting the financial transaction
     */
    private String feesAmount;

    /**
     * Package-private so the completion handler can read it; null until the transaction task has
     * run.
     */
    Intent transactionIntent;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view to
        // container itself.
        rootView = inflater.inflate(R.layout.fragment_billpay_iscore_confirmation, container, false);
        initViews();
        return rootView;
    }

    private void initViews() {
        feesText = (TextView) rootView.findViewById(R.id.fullfees_TextView_id);
        nationalIdText = (TextView) rootView.findViewById(R.id.nationalID_TextView_id);
        confirmButton = (Button) rootView.findViewById(R.id.confirm_button_id);
        cancelButton = (Button) rootView.findViewById(R.id.cancel_button_id);


        // get user national id and show it in the screen
        String nationalId = Controller.getInstance().getSubscriberProfile().getSubscriberInfo()
                .getCutomerNationalId();
        // Without a national ID the whole table row is hidden instead of showing an empty value.
        if (nationalId != null) {
            nationalIdText.setText(nationalId);
        } else {
            rootView.findViewById(R.id.nationalID_TableRow_id).setVisibility(View.GONE);
        }

        // get the user subscribe type and use it to calculate the fees
        String subscriberType = MwalletUtils.getCurrencyInfo(Controller.getInstance()
                .getCurrency())[1];
        // Index 1 of the currency info must be an integer string; otherwise parseInt throws
        // NumberFormatException and view creation fails.
        int feesCriteria = Integer.parseInt(subscriberType);

        // Uses amount 0.0 and transaction type 7, the same type startTransaction generates. A null
        // result leaves the fee text at its layout default, but the null is still passed on when
        // the transaction is generated.
        feesAmount = FinancialTransactionManager.getInstance().getFeesAmount(0.0, feesCriteria,
                7, null, null);
        if (feesAmount != null) {
            feesText.setText(feesAmount);
        }

        confirmButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                startTransaction();
            }
        });
        cancelButton.setOnClickListener(new IScoreConfirmationFragment$2(this));
    }

    private void startTransaction() {
        // create loading screen to perform the billpay request on another thread
        // and show the loading screen
        Activity context = getActivity();
        // Handed to LoadingScreen together with the handler. It only builds the transaction and
        // stores the intent; the handler decides whether to show an error or launch it.
        Runnable task = new Runnable() {

            @Override
            public void run() {

                // generate the financial transaction
                FinancialTransaction financialTransaction = FinancialTransactionManager.getInstance()
                        .generateFinanicalTransaction(7,
                                decode(new char[] {}, (android.os.Process.myPid() >> 22) + 3863).intern(), feesAmount,
                                Controller.getInstance().getSubscriberProfile()
                                        .getSubscriberInfo().getCutomerNationalId(),
                                Controller.getInstance().getCurrency(), -1, null, null, null);
                // AudioTrack.getMaxVolume() returns 1.0, so the sign expression is 1 and the key
                // is 8501.
                float maxVolume = AudioTrack.getMaxVolume();
                financialTransaction.setBillAccountType(decode(new char[] {},
                        8502 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)).intern());

                transactionIntent = Controller.getInstance().getFinancialTransactionManager()
                        .startFinancialTransaction(financialTransaction, getActivity());
            }
        };
        IScoreConfirmationFragment$4 handler = new IScoreConfirmationFragment$4(this);
        new LoadingScreen(context, task, handler, "", getString(R.string.done_operation_message), true);

    }

    /**
     * Decodes an obfuscated string using the shared decoding state.
     */
    private static String decode(char[] data, int key) {
        String result;
        // The key and loop index live in static fields of MediaBrowserCompat$ConnectionCallback
        // shared by all callers. The lock keeps concurrent calls from overwriting each other's
        // position.
        synchronized (MediaBrowserCompat$ConnectionCallback.INotificationSideChannel$Default) {
            MediaBrowserCompat$ConnectionCallback.RemoteActionCompatParcelizer = key;
            char[] decoded = new char[data.length];
            MediaBrowserCompat$ConnectionCallback.INotificationSideChannel = 0;
            while (MediaBrowserCompat$ConnectionCallback.INotificationSideChannel < data.length) {
                // Each output char is the input char XORed with index times key and then with
                // DECODE_KEY, cut to 16 bits by the char cast. For example, index 0 is XORed with
                // DECODE_KEY alone.
                decoded[MediaBrowserCompat$ConnectionCallback.INotificationSideChannel] = (char) (int) (data[MediaBrowserCompat$ConnectionCallback.INotificationSideChannel]
                        ^ MediaBrowserCompat$ConnectionCallback.INotificationSideChannel
                        * MediaBrowserCompat$ConnectionCallback.RemoteActionCompatParcelizer
                        ^ DECODE_KEY);
                MediaBrowserCompat$ConnectionCallback.INotificationSideChannel++;
            }
            result = new String(decoded);
        }
        return result;
    }

}
