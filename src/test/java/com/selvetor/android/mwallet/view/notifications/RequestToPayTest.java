package com.selvetor.android.mwallet.view.notifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.selvetor.android.mwallet.AppHost;
import com.selvetor.android.mwallet.controller.Controller;
import com.selvetor.android.mwallet.model.NotificationMessage;
import com.selvetor.android.mwallet.smartwallet.R;
import com.selvetor.android.mwallet.view.MwalletHomeActivity;
import com.selvetor.android.mwallet.view.SuperActivity;
import com.selvetor.android.mwallet.view.fawryservices.BillerActivity;
import com.selvetor.android.mwallet.view.fawryservices.ConfirmPrePaidBillActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import walletserver.WalletServer;

/** A request-to-pay message is paid through the purchase of its EMV QR code, or rejected. */
@RunWith(RobolectricTestRunner.class)
public class RequestToPayTest {

    /** A merchant-presented EMV QR code (merchant M1234567, 100.5 EGP) with its CRC. */
    static final String QR = "000201010212" + "26310015com.example.pay0108M1234567"
            + "52045812" + "5303818" + "5405100.5" + "5802EG" + "5910Cairo Cafe" + "6005Cairo"
            + "62170103***0506REF123" + "6304D562";

    private WalletServer server;

    @After
    public void stopServer() {
        server.stop();
    }

    /** A server whose seed holds a request to pay for amira with this QR code. */
    static WalletServer serverWithRequest(String qrCode) throws Exception {
        return AppHost.startServer(AppHost.seedWith("\"notifications\": [", "\"notifications\": [\n"
                + "    {\"code\": \"N-RTP\", \"userName\": \"amira\", \"title\": \"Cairo Cafe asks you to pay\", \"body\": \"100.50 EGP\","
                + " \"messageType\": \"RTP\", \"qrCode\": \"" + qrCode + "\", \"publishedDate\": \"2024-05-21 12:00:00\"},"));
    }

    /** The request-to-pay message as the server lists it now. */
    static NotificationMessage request() {
        for (NotificationMessage message : Controller.getInstance().getProxy()
                .getNotifications("amira", 0, 20).getMessages()) {
            if ("N-RTP".equals(message.getmessageStatus().getCode())) {
                return message;
            }
        }
        throw new AssertionError("no request to pay");
    }

    /** The request-to-pay screen of the message, opened from home as the notifications list opens it. */
    static RequestToPayNotificationScreenActivity open(MwalletHomeActivity home) throws Exception {
        RequestToPayNotificationScreenActivity screen = Robolectric.buildActivity(RequestToPayNotificationScreenActivity.class,
                RequestToPayNotificationScreenActivity.createIntent(request(), home)).setup().get();
        AppHost.settle();
        return screen;
    }

    /** Lets the app report back until from has started an activity of this type (15 s at most); returns its intent. */
    static Intent started(Activity from, Class<? extends Activity> type) throws Exception {
        for (int i = 0; i < 30; i++) {
            AppHost.settle();
            for (Intent next = Shadows.shadowOf(from).getNextStartedActivity(); next != null; next = Shadows.shadowOf(from).getNextStartedActivity()) {
                if (next.getComponent().getClassName().equals(type.getName())) {
                    return next;
                }
            }
        }
        throw new AssertionError("not started: " + type.getName());
    }

    @Test
    public void payGoesThroughThePurchaseOfTheMerchantCode() throws Exception {
        server = serverWithRequest(QR);
        MwalletHomeActivity home = AppHost.home("amira", "Amira#2024");
        RequestToPayNotificationScreenActivity screen = open(home);
        screen.findViewById(R.id.request_to_pay_pay_button).performClick();
        ShadowActivity.IntentForResult started = null;
        for (int i = 0; i < 30 && started == null; i++) {
            AppHost.settle();
            for (ShadowActivity.IntentForResult next = Shadows.shadowOf(screen).getNextStartedActivityForResult(); next != null;
                    next = Shadows.shadowOf(screen).getNextStartedActivityForResult()) {
                if (next.intent.getComponent().getClassName().equals(BillerActivity.class.getName())) {
                    started = next;
                }
            }
        }
        assertEquals(SuperActivity.REQUEST_TO_PAY_PURCHASE, started.requestCode);
        Activity biller = Robolectric.buildActivity(BillerActivity.class, started.intent).setup().get();
        assertEquals("M1234567", ((EditText) biller.findViewById(R.id.billing_account_input)).getText().toString());
        assertEquals("Merchant purchase", ((TextView) biller.findViewById(R.id.biller_name_text_view)).getText().toString());
        assertEquals("100.5", ((EditText) biller.findViewById(R.id.emvqr_amount_input)).getText().toString());
        biller.findViewById(R.id.next_button).performClick();
        started(biller, ConfirmPrePaidBillActivity.class);
    }

    @Test
    public void invalidQrCodeIsTold() throws Exception {
        server = serverWithRequest(QR.replace("Cairo Cafe", "Cairo Cafx"));
        MwalletHomeActivity home = AppHost.home("amira", "Amira#2024");
        RequestToPayNotificationScreenActivity screen = open(home);
        screen.findViewById(R.id.request_to_pay_pay_button).performClick();
        AppHost.settle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(screen.getString(R.string.request_to_pay_invalid_msg), String.valueOf(Shadows.shadowOf(dialog).getMessage()));
        assertNull(Shadows.shadowOf(screen).peekNextStartedActivity());
    }

    @Test
    public void rejectMarksTheRequestCanceledOnTheServer() throws Exception {
        server = serverWithRequest(QR);
        MwalletHomeActivity home = AppHost.home("amira", "Amira#2024");
        RequestToPayNotificationScreenActivity screen = open(home);
        screen.findViewById(R.id.request_to_pay_reject_button).performClick();
        for (int i = 0; i < 30 && request().getmessageStatus().getStatus() != NotificationMessage.STATUS_CANCELED; i++) {
            AppHost.settle();
        }
        assertEquals(NotificationMessage.STATUS_CANCELED, request().getmessageStatus().getStatus());
        assertEquals(screen.getString(R.string.request_to_pay_rejected),
                ((TextView) screen.findViewById(R.id.request_to_pay_status)).getText().toString());
        assertTrue(!screen.findViewById(R.id.request_to_pay_pay_button).isEnabled());
    }

    @Test
    public void rejectTheServerCannotTakeShowsTheError() throws Exception {
        server = serverWithRequest(QR);
        MwalletHomeActivity home = AppHost.home("amira", "Amira#2024");
        RequestToPayNotificationScreenActivity screen = open(home);
        server.stop();
        screen.findViewById(R.id.request_to_pay_reject_button).performClick();
        Dialog error = null;
        for (int i = 0; i < 30 && error == null; i++) {
            AppHost.settle();
            Dialog latest = ShadowDialog.getLatestDialog();
            error = latest != null && latest.isShowing() ? latest : null;
        }
        assertNotNull("no error shown", error);
        assertEquals(screen.getString(R.string.network_error_msg), String.valueOf(Shadows.shadowOf((AlertDialog) error).getMessage()));
    }

}
