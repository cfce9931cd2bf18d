/*
 * Shows one request-to-pay message, taken from the hosting activity's intent, and lets the user
 * pay or reject it. A request already processed or canceled shows its status, with pay disabled
 * and reject hidden. Paying starts a purchase from $1. A RESULT_OK coming back in onActivityResult
 * asks the activity to mark the request processed and locks the buttons in the same way. The
 * static accessors give $1 and $2 the private fields.
 */
package com.selvetor.android.mwallet.view.notifications;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.selvetor.android.mwallet.model.NotificationMessage;
import com.selvetor.android.mwallet.smartwallet.R;

/**
 * The details of a request-to-pay message (RequestToPayNotificationScreenActivity): pay it
 * through the purchase of its EMV QR code ($1), or reject it ($2).
 */
public class RequestToPayNotificationDetailsFragment extends Fragment {

    /** The request to pay shown, from the screen's intent; it carries the QR code. */
    NotificationMessage RemoteActionCompatParcelizer;

    /** Whether the request was paid or rejected here: going back then reloads the messages. */
    boolean INotificationSideChannel;

    private Button payButton;
    private Button rejectButton;
    private TextView statusView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.request_to_pay_notification_details_fragment, container, false);
        // The extra must be present: a missing message throws as soon as its title is read below.
        RemoteActionCompatParcelizer = (NotificationMessage) requireActivity().getIntent()
                .getSerializableExtra(RequestToPayNotificationScreenActivity.NOTIFICATION_DETAILS_KEY);
        ((TextView) view.findViewById(R.id.request_to_pay_message_title)).setText(RemoteActionCompatParcelizer.getTitle());
        ((TextView) view.findViewById(R.id.request_to_pay_message_date)).setText(RemoteActionCompatParcelizer.getPublishedDate());
        statusView = (TextView) view.findViewById(R.id.request_to_pay_status);
        payButton = (Button) view.findViewById(R.id.request_to_pay_pay_button);
        rejectButton = (Button) view.findViewById(R.id.request_to_pay_reject_button);
        payButton.setOnClickListener(new RequestToPayNotificationDetailsFragment$1(this));
        rejectButton.setOnClickListener(new RequestToPayNotificationDetailsFragment$2(this));
        // Only PROCESSED and CANCELED lock the screen; any other status leaves both buttons
        // active.
        int status = RemoteActionCompatParcelizer.getmessageStatus().getStatus();
        if (status == NotificationMessage.STATUS_PROCESSED || status == NotificationMessage.STATUS_CANCELED) {
            // Processed reads as paid and canceled reads as rejected.
            showStatus(status == NotificationMessage.STATUS_PROCESSED ? R.string.request_to_pay_paid : R.string.request_to_pay_rejected);
            payButton.setEnabled(false);
            rejectButton.setVisibility(View.GONE);
        }
        return view;
    }

    /** The request paid (the purchase's result, request code 123): the server marks it processed. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result code other than RESULT_OK leaves the status and the buttons as they were.
        if (resultCode == Activity.RESULT_OK) {
            ((RequestToPayNotificationScreenActivity) getActivity()).markProcessed(RemoteActionCompatParcelizer);
            INotificationSideChannel = true;
            showStatus(R.string.request_to_pay_paid);
            payButton.setEnabled(false);
            rejectButton.setVisibility(View.GONE);
        }
    }

    /** Shows the request as rejected ($2, before the server is told). */
    void INotificationSideChannel$Stub() {
        // Only the status line changes here; $2 reaches the buttons through the accessors.
        showStatus(R.string.request_to_pay_rejected);
    }

    private void showStatus(int text) {
        statusView.setText(text);
        // The line is made visible each time, since it may not have been shown yet.
        statusView.setVisibility(View.VISIBLE);
    }

    /** The request's details, with its QR code ($1). */
    static NotificationMessage access$700(RequestToPayNotificationDetailsFragment fragment) {
        return fragment.RemoteActionCompatParcelizer;
    }

    /** The pay button ($2 disables it once rejected). */
    static Button access$800(RequestToPayNotificationDetailsFragment fragment) {
        return fragment.payButton;
    }

    /** The reject button ($2 hides it once rejected). */
    static Button INotificationSideChannel$Stub(RequestToPayNotificationDetailsFragment fragment) {
        return fragment.rejectButton;
    }
}
