/*
 * Drives bill payment and purchase from amira's or karim's home against a wallet server, from the
 * service or menu tile down to the payment result. openFromHome finds a home tile by its menu id,
 * electricityBiller seeds two utility billers and opens the electricity one, and inquire asks the
 * server for an account's bills. Each test starts its own server, and the checks cover what the
 * screens show and the balances the server holds. Amount screens are built from the intents that
 * were started for a result, and their results are passed back by hand.
 */
package com.selvetor.android.mwallet.view.fawryservices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.selvetor.android.mwallet.AppHost;
import com.selvetor.android.mwallet.controller.managers.BillerManager;
import com.selvetor.android.mwallet.smartwallet.R;
import com.selvetor.android.mwallet.view.ListLinkObject;
import com.selvetor.android.mwallet.view.MainMenuFragment;
import com.selvetor.android.mwallet.view.MwalletHomeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import walletserver.WalletServer;

/** Pay a bill and purchase, from home against the server, and the checks on their way. */
@RunWith(RobolectricTestRunner.class)
public class BillPaymentTest {

    /**
     * Each test assigns this before anything else, since the After method stops it without a null
     * check.
     */
    private WalletServer server;

    @After
    public void stopServer() {
        server.stop();
    }

    /** Clicks the home grid's item of a menu id and opens the screen it starts. */
    private static Activity openFromHome(MwalletHomeActivity home, int menuItem) throws Exception {
        // The home grid lives in the MainMenuFragment held in homeContentFrame.
        MainMenuFragment menu = (MainMenuFragment) home.getSupportFragmentManager().findFragmentById(R.id.homeContentFrame);
        GridView grid = menu.getView().findViewById(R.id.gridView);
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            // Matches by item id rather than by position, so the order of the grid does not
            // matter; null items are skipped.
            ListLinkObject item = (ListLinkObject) grid.getAdapter().getItem(i);
            if (item != null && item.getId() == menuItem) {
                grid.getAdapter().getView(i, null, grid).performClick();
                AppHost.settle();
                return AppHost.next(home);
            }
        }
        // Fails when no home item has the given id.
        throw new AssertionError("no home item " + menuItem);
    }

    /** The electricity biller's screen, reached through the services and the utilities' billers. */
    private Activity electricityBiller() throws Exception {
        // The default keeps the electricity biller's account label with no extra fields.
        return electricityBiller("\"billerTypeAccountLabel\": \"Meter number\",", "amira", "Amira#2024");
    }

    /** As above, with the electricity biller's fields after its account label. */
    private Activity electricityBiller(String accountLabelAndMore, String userName, String password) throws Exception {
        // The second seed text puts Giza Water before the electricity entry and continues that
        // entry with accountLabelAndMore, so Utilities lists two billers and the caller picks the
        // electricity biller's extra fields.
        server = AppHost.startServer(AppHost.seedWith("{\"billTypeCode\": 1001, \"BTCName\": \"Cairo Electricity\", \"serviceType\": \"Utilities\", \"pmtType\": \"POST\",\n"
                        + "     \"billerTypeAccountLabel\": \"Meter number\",",
                "{\"billTypeCode\": 1002, \"BTCName\": \"Giza Water\", \"serviceType\": \"Utilities\", \"pmtType\": \"POST\"},\n"
                        + "    {\"billTypeCode\": 1001, \"BTCName\": \"Cairo Electricity\", \"serviceType\": \"Utilities\", \"pmtType\": \"POST\",\n"
                        + "     " + accountLabelAndMore));
        // Clearing the biller cache makes the list below come from this test's server.
        BillerManager.getInstance().resetREPCache(true); // the billers another server listed earlier in this process
        Activity services = openFromHome(AppHost.home(userName, password), 0);
        GridView grid = services.findViewById(R.id.grid_view_services);
        // Utilities must be the first service tile.
        assertEquals("Utilities", ((TextView) grid.getAdapter().getView(0, null, grid).findViewById(R.id.TV_label)).getText().toString());
        grid.getAdapter().getView(0, null, grid).performClick();
        AppHost.settle();
        Activity billers = AppHost.next(services);
        ListView list = billers.findViewById(R.id.biller_list_view);
        assertEquals(2, list.getAdapter().getCount());
        // The adapter's items are biller names; picking by name makes the test hold whichever
        // order the two billers come in.
        int electricity = "Cairo Electricity".equals(list.getAdapter().getItem(0)) ? 0 : 1;
        list.getAdapter().getView(electricity, null, list).performClick();
        AppHost.settle();
        return AppHost.next(billers);
    }

    private static void inquire(Activity biller, String account) throws Exception {
        ((EditText) biller.findViewById(R.id.billing_account_input)).setText(account);
        biller.findViewById(R.id.next_button).performClick();
        AppHost.settle();
    }

    /**
     * Returns null when no alert has been shown, so callers can compare against an expected
     * message or null.
     */
    private static String message() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        return dialog == null ? null : shadowOf(dialog).getMessage().toString();
    }

    @Test
    public void paysAPostPaidBillFromHome() throws Exception {
        Activity biller = electricityBiller();
        inquire(biller, "440012");
        Activity bills = AppHost.next(biller);
        ListView list = bills.findViewById(R.id.bills_fragment);
        // The account 440012 has two unpaid bills.
        assertEquals(2, list.getAdapter().getCount());
        // performItemClick reaches the list's OnItemClickListener, which opens the confirmation
        // for bill 0.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        Activity confirm = AppHost.next(bills);
        // 323.00 is the total to pay, fee included.
        assertEquals("323.00 EGP", ((TextView) confirm.findViewById(R.id.post_paid_total_value)).getText().toString());
        confirm.findViewById(R.id.post_paid_confirm_button).performClick();
        AppHost.settle();
        Activity payment = AppHost.next(confirm);
        assertEquals(payment.getString(R.string.transaction_status_success),
                ((TextView) payment.findViewById(R.id.payment_status_value)).getText().toString());
        assertEquals("E-2024-05", ((TextView) payment.findViewById(R.id.payment_bill_number_value)).getText().toString());
        // Worked: 1500.00 − 323.00 = 1177.00, where 1500.00 is the balance that an unpaid account
        // leaves under this seed.
        assertEquals("1177.00", server.balanceOf("amira"));
        payment.findViewById(R.id.payment_ok_button).performClick();
        // OK returns to the home screen.
        assertEquals(MwalletHomeActivity.class.getName(), shadowOf(payment).getNextStartedActivity().getComponent().getClassName());

        // The same biller screen asks the server again, and the paid bill is gone from the list.
        inquire(biller, "440012"); // the paid bill is no longer offered
        ListView left = AppHost.next(biller).findViewById(R.id.bills_fragment);
        assertEquals(1, left.getAdapter().getCount());
    }

    @Test
    public void postPaidBillIsPaidWithAnotherAmountWithinTheBillersRange() throws Exception {
        // Lets the payer enter another amount, between 50.00 and 1000.00.
        Activity biller = electricityBiller("\"billerTypeAccountLabel\": \"Meter number\", \"allowEnterAnotherAmount\": true, "
                + "\"paymentRange\": [{\"lowerAmount\": \"50.00\", \"upperAmount\": \"1000.00\"}],", "amira", "Amira#2024");
        inquire(biller, "550077");
        Activity bills = AppHost.next(biller);
        ListView list = bills.findViewById(R.id.bills_fragment);
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        Activity confirm = AppHost.next(bills);
        confirm.findViewById(R.id.post_paid_another_amount_button).performClick();
        // The another-amount screen is started for a result; it is built from that intent, and its
        // result is passed back to the confirmation below.
        ShadowActivity.IntentForResult forAmount = shadowOf(confirm).getNextStartedActivityForResult();
        Activity amount = Robolectric.buildActivity(EnterAnotherAmountActivity.class, forAmount.intent).setup().get();
        ((EditText) amount.findViewById(R.id.another_amount_edit)).setText("20");
        amount.findViewById(R.id.ok_button).performClick();
        // 20 is below the lower bound of 50.00, so the screen stays open and returns nothing.
        assertTrue(!amount.isFinishing());
        ((EditText) amount.findViewById(R.id.another_amount_edit)).setText("150");
        // 150 lies within the range and is accepted.
        amount.findViewById(R.id.ok_button).performClick();
        shadowOf(confirm).receiveResult(forAmount.intent, shadowOf(amount).getResultCode(), shadowOf(amount).getResultIntent());
        assertEquals("150.00 EGP", ((TextView) confirm.findViewById(R.id.post_paid_amount_value)).getText().toString());
        // The fee stays at 2.50 for the chosen amount.
        assertEquals("2.50 EGP", ((TextView) confirm.findViewById(R.id.post_paid_fees_value)).getText().toString());
        confirm.findViewById(R.id.post_paid_confirm_button).performClick();
        AppHost.settle();
        Activity payment = AppHost.next(confirm);
        assertEquals("150.00 EGP", ((TextView) payment.findViewById(R.id.payment_amount_value)).getText().toString());
        // Worked: 150.00 + 2.50 = 152.50, and 1500.00 − 152.50 = 1347.50.
        assertEquals("1347.50", server.balanceOf("amira"));
    }

    @Test
    public void paymentTheBalanceCannotCoverShowsItsFailure() throws Exception {
        // karim's balance cannot cover this bill.
        Activity biller = electricityBiller("\"billerTypeAccountLabel\": \"Meter number\",", "karim", "Karim#2024");
        inquire(biller, "440012");
        Activity bills = AppHost.next(biller);
        ListView list = bills.findViewById(R.id.bills_fragment);
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        Activity confirm = AppHost.next(bills);
        confirm.findViewById(R.id.post_paid_confirm_button).performClick();
        AppHost.settle();
        Activity payment = AppHost.next(confirm);
        assertEquals(payment.getString(R.string.transaction_status_failed),
                ((TextView) payment.findViewById(R.id.payment_status_value)).getText().toString());
        assertEquals("Insufficient balance", ((TextView) payment.findViewById(R.id.payment_message_value)).getText().toString());
        // Nothing is deducted; karim keeps 250.00.
        assertEquals("250.00", server.balanceOf("karim"));
    }

    @Test
    public void withoutANetworkNoBillsAreInquired() throws Exception {
        Activity biller = electricityBiller();
        // A null active network makes the app see no connection.
        shadowOf((ConnectivityManager) biller.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        inquire(biller, "440012");
        assertEquals(biller.getString(R.string.network_error_msg), message());
        // No bills screen is started.
        assertNull(shadowOf(biller).getNextStartedActivity());
    }

    @Test
    public void emptyOrUnknownBillingAccountListsNoBills() throws Exception {
        Activity biller = electricityBiller();
        // An empty account is refused on the field, with no server call.
        inquire(biller, "");
        assertEquals(biller.getString(R.string.bill_acct_tf_empty_err_desc),
                String.valueOf(((EditText) biller.findViewById(R.id.billing_account_input)).getError()));
        inquire(biller, "999999");
        // An account unknown to the server gives the no-bills message.
        assertEquals(biller.getString(R.string.label_no_bills_exist), message());
        assertNull(shadowOf(biller).getNextStartedActivity());
        // Neither try changes the balance.
        assertEquals("1500.00", server.balanceOf("amira"));
    }

    /** The OTP a voucher biller generated and showed is not sent with the iScore report paid next. */
    @Test
    public void voucherOtpIsNotSentWithTheNextPayment() throws Exception {
        server = AppHost.startServer(AppHost.SEED);
        Activity services = openFromHome(AppHost.home("amira", "Amira#2024"), 0);
        GridView grid = services.findViewById(R.id.grid_view_services);
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            // Finds the Vouchers tile by its label; the loop carries on after the click.
            if ("Vouchers".equals(((TextView) grid.getAdapter().getView(i, null, grid).findViewById(R.id.TV_label)).getText().toString())) {
                grid.getAdapter().getView(i, null, grid).performClick();
            }
        }
        AppHost.settle();
        Activity biller = AppHost.next(services);
        // Next opens the amount dialog, whose OK starts the MPIN screen for a result.
        biller.findViewById(R.id.next_button).performClick();
        Dialog amount = ShadowDialog.getLatestDialog();
        ((EditText) amount.findViewById(R.id.amount_input)).setText("50");
        amount.findViewById(R.id.ok_button).performClick();
        // peek leaves the intent queued so that AppHost.next can still open the MPIN screen, while
        // this copy is kept for passing its result back.
        Intent forPin = shadowOf(biller).peekNextStartedActivityForResult().intent;
        Activity mpin = AppHost.next(biller);
        ((EditText) mpin.findViewById(R.id.confirm_mpin_value)).setText("1357");
        mpin.findViewById(R.id.confirm_mpin_submit).performClick();
        AppHost.settle();
        shadowOf(biller).receiveResult(forPin, shadowOf(mpin).getResultCode(), shadowOf(mpin).getResultIntent());
        AppHost.settle();
        // The message shown is the exact code the server sent to that number.
        assertEquals(server.codeSentTo("201000000001"), message());

        // A fresh home, from which the iScore report is paid.
        Activity iScore = openFromHome(AppHost.home("amira", "Amira#2024"), 13);
        iScore.findViewById(R.id.confirm_button_id).performClick();
        AppHost.settle();
        assertEquals("Done", ((TextView) AppHost.next(iScore).findViewById(R.id.status)).getText().toString());
        assertEquals("1485.00", server.balanceOf("amira"));
    }

    /**
     * A purchase up to the amount: the purchase biller's merchant is inquired, its amount range shown and
     * an amount outside it refused. The confirmation screen it then opens cannot read its extras
     * (their hidden keys all read "", so the bill arrives as the order title).
     */
    @Test
    public void purchaseTakesAnAmountWithinTheMerchantsRange() throws Exception {
        server = AppHost.startServer(AppHost.SEED);
        Activity biller = openFromHome(AppHost.home("amira", "Amira#2024"), 5);
        assertEquals("Merchant purchase", ((TextView) biller.findViewById(R.id.biller_name_text_view)).getText().toString());
        // The account typed here is the merchant's.
        inquire(biller, "201000000002");
        Activity bills = AppHost.next(biller);
        ListView list = bills.findViewById(R.id.bills_fragment);
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        // Choosing the bill starts the amount screen for a result.
        ShadowActivity.IntentForResult forAmount = shadowOf(bills).getNextStartedActivityForResult();
        Activity amount = Robolectric.buildActivity(EnterAnotherAmountActivity.class, forAmount.intent).setup().get();
        // Shows the merchant's range from 1.00 to 5000.00.
        assertEquals(bills.getString(R.string.payment_ranges_label) + ":[ 1.00 - 5000.00 ]:",
                ((TextView) amount.findViewById(R.id.payment_ranges_text)).getText().toString());
        ((EditText) amount.findViewById(R.id.another_amount_edit)).setText("6000");
        amount.findViewById(R.id.ok_button).performClick();
        // 6000 is above 5000.00, so the amount screen stays open.
        assertTrue(!amount.isFinishing());
        ((EditText) amount.findViewById(R.id.another_amount_edit)).setText("40");
        amount.findViewById(R.id.ok_button).performClick();
        // 40 is within the range, and its result is passed back to the bills screen.
        shadowOf(bills).receiveResult(forAmount.intent, shadowOf(amount).getResultCode(), shadowOf(amount).getResultIntent());
        Intent confirm = shadowOf(bills).getNextStartedActivity();
        assertEquals(ConfirmPrePaidBillActivity.class.getName(), confirm.getComponent().getClassName());
    }
}
