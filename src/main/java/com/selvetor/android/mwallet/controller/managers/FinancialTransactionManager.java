/*
 * Holds the subscriber's balance, the fee tables, the transaction log and the transactions
 * submitted this session, and runs the operations that the home grid and the payment screens
 * start. A fee comes from the loaded tables or from a bill. A transaction is built by
 * generateFinanicalTransaction, submitted under a reference number, kept in submitted and shown on
 * a receipt screen chosen by its type. A home operation either loads and then posts its screen, or
 * is split into a load method that keeps its failure in homeFailure and a finalize method, called
 * after it, that shows that failure or opens the screen. Screens open on the main thread over the
 * resumed activity.
 */
package com.selvetor.android.mwallet.controller.managers;

import android.app.Activity;
import android.content.Intent;

import android.os.Handler;
import android.os.Looper;

import com.selvetor.android.mwallet.controller.MwalletBaseApplicationClass;
import com.selvetor.android.mwallet.model.Service;
import com.selvetor.android.mwallet.model.Streaming;
import com.selvetor.android.mwallet.model.SubscriberProfile;
import com.selvetor.android.mwallet.model.paymenthistory.InquirePaymentHistoryRequest;
import com.selvetor.android.mwallet.model.paymenthistory.InquirePaymentHistoryResponse;
import com.selvetor.android.mwallet.smartwallet.R;
import com.selvetor.android.mwallet.view.UIController;
import com.selvetor.android.mwallet.view.favorite.FavoriteOptionsActivity;
import com.selvetor.android.mwallet.view.fawryservices.BillerActivity;
import com.selvetor.android.mwallet.view.fawryservices.BillerListActivty;
import com.selvetor.android.mwallet.view.fawryservices.PaymentActivty;
import com.selvetor.android.mwallet.view.fawryservices.ServiceListActivty;
import com.selvetor.android.mwallet.view.paymenthistory.PaymentHistoryActivity;
import com.selvetor.android.mwallet.view.transactions.AccountValueLoadActivity;
import com.selvetor.android.mwallet.view.transactions.AccountValueLoadInputActivity;
import com.selvetor.android.mwallet.view.transactions.CashOutInputActivity;
import com.selvetor.android.mwallet.view.transactions.IScoreConfirmationActivity;
import com.selvetor.android.mwallet.view.transactions.IScoreReceiptActivity;
import com.selvetor.android.mwallet.view.transactions.SendMoneyActivity;
import com.selvetor.android.mwallet.view.transactions.SendMoneyInputActivity;
import com.selvetor.android.mwallet.view.transactions.western.WesternUnionReceiptActivity;
import com.selvetor.android.mwallet.view.transactions.western.WesternUnionWizardFirstActivity;

import com.selvetor.android.mwallet.controller.Controller;
import com.selvetor.android.mwallet.controller.requests.FinancialTransactionSearchRequest;
import com.selvetor.android.mwallet.controller.requests.RequestParams;
import com.selvetor.android.mwallet.controller.requests.VerificationParameters;
import com.selvetor.android.mwallet.model.Balance;
import com.selvetor.android.mwallet.model.Bill;
import com.selvetor.android.mwallet.model.FinancialTransaction;
import com.selvetor.android.mwallet.model.NotificationMessage;
import com.selvetor.android.mwallet.model.FinancialTransactionRequest;
import com.selvetor.android.mwallet.model.ObjectWrapper;
import com.selvetor.android.mwallet.model.Payment2;
import com.selvetor.android.mwallet.model.SendMoneyTransaction2;
import com.selvetor.android.mwallet.model.biller.Biller;
import com.selvetor.android.mwallet.model.emvqr.EMVQRWrapper;
import com.selvetor.android.mwallet.model.fees.Fees;
import com.selvetor.android.mwallet.model.fees.FinancialTransactionsFees2;
import com.selvetor.android.mwallet.model.fees.Tier;
import com.selvetor.android.mwallet.utils.MwalletUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

/**
 * The subscriber's financial operations as the screens run them: each loads its result from the
 * server and keeps it here until the screen that shows it takes it.
 */
public class FinancialTransactionManager {

    /**
     * One shared instance, created lazily under the class lock; all the kept state lives on it.
     */
    private static FinancialTransactionManager instance;

    /**
     * balance and transactionsLog are kept until clearCache or the next load. fees is loaded on
     * the first fee lookup when absent and is then kept.
     */
    private Balance balance;
    private List<FinancialTransaction> transactionsLog;
    private List<FinancialTransactionsFees2> fees;

    public static synchronized FinancialTransactionManager getInstance() {
        if (instance == null) {
            instance = new FinancialTransactionManager();
        }
        return instance;
    }

    /** Forgets the results kept from earlier operations. */
    public void clearCache() {
        // The fee tables are kept, so fee lookups after this call do not reload them.
        balance = null;
        transactionsLog = null;
    }

    public void setTransacionsLog(List<FinancialTransaction> transactionsLog) {
        this.transactionsLog = transactionsLog;
    }

    /** Loads the wallet's balance, checked with the subscriber's PIN. */
    public void getBalance(String pin) {
        // Replaces the kept balance with the proxy's answer, including null, and returns only once
        // the proxy returns.
        balance = Controller.getInstance().getProxy()
                .getBalance(null, pin);
    }

    /** Loads the wallet's balance when no PIN is asked for each transaction. */
    public void getBalance() {
        getBalance(null);
    }

    /** Loads the fee tables of the transaction types (send money loads them before its screen). */
    public void loadFees() {
        // Replaces the tables. If the proxy throws, the failure propagates and the earlier tables
        // stay.
        fees = Controller.getInstance().getProxy().getFees();
    }

    /** The balance loaded last, or null. */
    public Balance getLastBalance() {
        return balance;
    }

    public void setLastBalance(Balance balance) {
        this.balance = balance;
    }

    // ---- transactions: fees, building, submitting, the ones submitted ----

    /** The transactions submitted in this session, by reference number. */
    private final Map<String, FinancialTransaction> submitted = new HashMap<>();

    /**
     * The fee of an amount for a transaction type, with decimals places: the bill's own fee when a
     * bill is given, else the fee table of the type, the biller code's entry before the general one;
     * null when no table applies.
     */
    public String getFeesAmount(double amount, int decimals, int txType, String btc, Bill bill) {
        if (bill != null) {
            // The bill decides the fee from the amount formatted to decimals places, and the fee
            // tables are not consulted.
            return bill.getFeesAmount(MwalletUtils.formatAmount(amount, decimals));
        }
        if (fees == null) {
            loadFees();
        }
        Fees chosen = null;
        // An entry without a biller code is taken only while nothing has been chosen, and an entry
        // whose code equals btc always replaces the choice, so a code's own entry beats the
        // general one whatever their order. For example, with a general entry G and then an entry
        // E for code 123, btc 123 gives E and btc 999 gives G. With a null btc only general
        // entries can match.
        for (FinancialTransactionsFees2 table : fees) {
            if (table.getFinancialTxType() != txType || table.getFees() == null) continue;
            for (Fees entry : table.getFees()) {
                if (entry.getBtc() == null ? chosen == null : entry.getBtc().equals(btc)) chosen = entry;
            }
        }
        if (chosen == null) {
            return null;
        }
        // Tiers are tried in order. A tier covers lower <= amount < upper, a negative upper means
        // no upper bound, and the first tier that covers the amount gives the fee.
        for (Tier tier : chosen.getTiers()) {
            if (amount < tier.getLowerAmount() || tier.getUpperAmount() >= 0 && amount >= tier.getUpperAmount()) continue;
            // The fee is the fixed part plus the percentage part, raised to minAmt and, when
            // maxAmt is positive, capped at it. For example, amount 1000 with fixed 2, 1.5
            // percent, min 5 and max 10 gives a percentage part of 15, capped to 10, so the fee is
            // 12.
            double fee = tier.getFixedAmount() == null ? 0 : tier.getFixedAmount().getValue();
            if (tier.getPercent() != null) {
                double part = Math.max(amount * tier.getPercent().getValue() / 100, tier.getPercent().getMinAmt());
                fee += tier.getPercent().getMaxAmt() > 0 ? Math.min(part, tier.getPercent().getMaxAmt()) : part;
            }
            return MwalletUtils.formatAmount(fee, decimals);
        }
        // No tier covers the amount.
        return null;
    }

    /**
     * A new transaction of a type: its amount, fees, billing account and currency, and for a bill
     * payment the biller's code and payment type and the bill's number. The int (-1 from every
     * caller) and the mobile number to notify are not sent to this server.
     */
    public FinancialTransaction generateFinanicalTransaction(int txType, String amount, String feesAmount,
            String billingAccount, String currency, int index, Bill bill, String mobileNumber, Biller biller) {
        // The request date is the time of building, not of submitting.
        FinancialTransaction transaction = new FinancialTransaction(txType);
        transaction.setPaidAmount(amount);
        transaction.setFees(feesAmount);
        transaction.setBillingAccount(billingAccount);
        transaction.setCurrency(currency);
        transaction.setRequestDate(MwalletUtils.toTimestamp(new Date()));
        // A payment part is added only for a bill or a biller. The biller's type code and payment
        // type win over the bill's, and the bill number comes only from a bill.
        if (bill != null || biller != null) {
            Payment2 payment = new Payment2();
            payment.setBillTypeCode(biller != null ? biller.getBillTypeCode() : bill.getBillTypeCode());
            payment.setPmtType(biller != null ? biller.getPmtType() : bill.getPmtType());
            payment.setBillNumber(bill == null ? null : bill.getBillNumber());
            transaction.setPayment(payment);
        }
        return transaction;
    }

    /**
     * Submits a transaction with the subscriber's PIN under a new reference number; keeps it by its
     * reference number before it is sent (pending until the server answers, so one whose send fails
     * stays pending) and returns it as the server answered (a refusal as a failed transaction).
     */
    public FinancialTransaction submitFinancialTransaction(FinancialTransaction transaction, String pin) {
        RequestParams params = new RequestParams();
        // Only the PIN is set; every other parameter stays as a new RequestParams leaves it.
        params.setPin(pin);
        return submitFinancialTransaction(transaction, params);
    }

    /** Submits a transaction with its request parameters (PIN or OTP), as above. */
    public FinancialTransaction submitFinancialTransaction(FinancialTransaction transaction, RequestParams params) {
        ObjectWrapper wrapper = new ObjectWrapper(FinancialTransaction.class.getName());
        // Every send gets a fresh random RRN. It becomes the reference number only when the
        // transaction has none, so a transaction sent again keeps its first reference and its
        // entry in submitted.
        wrapper.setRrn(UUID.randomUUID().toString());
        wrapper.setEntityObject(transaction);
        wrapper.setRequestParams(params);
        if (transaction.getReferenceNumber() == null) {
            transaction.setReferenceNumber(wrapper.getRrn());
        }
        // The transaction is stored as pending before the proxy call, so a send that throws still
        // leaves it in submitted for getAllPendingTransactionTransFromStore.
        transaction.setPaymentStatus(FinancialTransaction.VALUE_PAYMENT_STATUS_PENDING);
        submitted.put(transaction.getReferenceNumber(), transaction);
        // The proxy's return value is not used; the same object that was passed in is returned.
        Controller.getInstance().getProxy()
                .submitTransaction(wrapper, null);
        return transaction;
    }

    /** A transaction submitted in this session, by its reference number, or null. */
    public FinancialTransaction getTransactionFromStore(String referenceNumber) {
        // Finds only transactions submitted or checked in this session; any other reference gives
        // null.
        return submitted.get(referenceNumber);
    }

    /** The message a receipt shows for a transaction's status: the server's display message, or null. */
    public String prepareMessageUsingFinantialStatus(int status, String displayMessage) {
        // An empty message counts as no message.
        return displayMessage == null || displayMessage.isEmpty() ? null : displayMessage;
    }

    /**
     * Whether the fee table of a transaction type has an entry of its own for a biller code: then
     * the extra billing account values the bill inquiry goes with (none of their own here), else null.
     */
    public com.selvetor.android.mwallet.model.biller.ComplexBillingAccountValues isFinancialTransactionHasFeesForBTC(int txType, String btc) {
        if (fees == null) {
            loadFees();
        }
        for (FinancialTransactionsFees2 table : fees) {
            if (table.getFinancialTxType() != txType || table.getFees() == null) continue;
            for (Fees entry : table.getFees()) {
                // Only an entry whose own code matches btc counts, so general entries and a null
                // btc give null; the object returned is new and empty.
                if (entry.getBtc() != null && entry.getBtc().equals(btc)) {
                    return new com.selvetor.android.mwallet.model.biller.ComplexBillingAccountValues();
                }
            }
        }
        return null;
    }

    // ---- home: the grid's operations (each loads behind the home's loading screen, then opens its screen) ----

    /** What the last home operation loaded failed with, or null; its finalizing step shows it. */
    private RuntimeException homeFailure;
    /**
     * The page loaded by getTransactionsLogFile, taken and cleared by
     * finealizeTransactionsLogFile.
     */
    private InquirePaymentHistoryResponse paymentHistory;

    /** Runs the step on the main thread over the activity in front (none: the step is dropped). */
    private static void onActivityInFront(final ActivityStep step) {
        // The activity is looked up when the posted runnable runs, not when it is posted, so a
        // screen that resumed in between receives the step. The step runs on the main thread even
        // when this is called from another thread.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Activity activity = MwalletBaseApplicationClass.getInstance()
                        .getResumedActivity();
                if (activity != null) {
                    step.run(activity);
                }
            }
        });
    }

    /**
     * One step over an activity, which onActivityInFront runs on the main thread.
     */
    private interface ActivityStep {
        void run(Activity activity);
    }

    /** Shows the error of a server call over the activity in front, and passes it on. */
    private static RuntimeException shown(final RuntimeException failure) {
        // Returns its argument so that callers can write throw shown(e): the error is posted to
        // the screen and still thrown to the caller, which then opens nothing.
        onActivityInFront(new ActivityStep() {
            @Override
            public void run(Activity activity) {
                UIController.showError(failure, activity, false);
            }
        });
        return failure;
    }

    /** Loads a step's data, keeping its failure for the finalizing step. */
    private boolean loadForFinalize(Runnable load) {
        // Any earlier failure is cleared first, so the next finalize never shows a stale one. Only
        // a RuntimeException is kept; anything else propagates.
        homeFailure = null;
        try {
            load.run();
            return true;
        } catch (RuntimeException e) {
            homeFailure = e;
            return false;
        }
    }

    /** Shows the failure kept by the load step; true when there was one. */
    private boolean showFailure(Activity activity) {
        // The failure is taken and cleared before it is shown, so it is shown only once even when
        // finalize is called twice.
        RuntimeException failure = homeFailure;
        homeFailure = null;
        if (failure == null) {
            return false;
        }
        // Without an activity the error is posted to the activity in front; with one it is shown
        // at once on the calling thread.
        if (activity == null) {
            shown(failure);
        } else {
            UIController.showError(failure, activity, false);
        }
        return true;
    }

    /** Opens a biller's screen (a bill payment) under the title's second line, or shows missing when there is no biller. */
    private static void openBiller(final Biller biller, final int titleLineTwo, final int missing) {
        onActivityInFront(new ActivityStep() {
            @Override
            public void run(Activity activity) {
                // A missing biller shows the missing string resource instead of a screen.
                if (biller == null) {
                    UIController.showMessage(activity.getString(missing), activity);
                } else {
                    activity.startActivity(BillerActivity.createIntent(activity.getString(R.string.brand_title),
                            activity.getString(titleLineTwo), null, activity, biller, null, false, null));
                }
            }
        });
    }

    /** Pay bills: lists the services, then opens their list. */
    public void showCategoryList(final Activity activity, List<Bill> bills) {
        // Fees and the service list load on the calling thread before the screen is posted; if
        // either fails, nothing opens.
        try {
            loadFees();
            BillerManager.getInstance().listServices();
        } catch (RuntimeException e) {
            throw shown(e);
        }
        // The screen opens over the activity passed in, not over the one in front.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                activity.startActivity(ServiceListActivty.createIntent(activity.getString(R.string.brand_title),
                        activity.getString(R.string.bill_payment_title_line_two), activity, false));
            }
        });
    }

    /** Send money: after the fees, its input screen. */
    public void finealizeP2uTransferOperation(Activity activity) {
        // Opens at once on the calling thread, with nothing loaded here.
        activity.startActivity(SendMoneyInputActivity.createIntent(activity.getString(R.string.brand_title),
                activity.getString(R.string.send_money_input_title_line_two), 0, activity, null));
    }

    /** Tahya Misr donation: its biller's screen. */
    public void getTahyaMisrBenefits() {
        Biller biller;
        try {
            loadFees();
            biller = BillerManager.getInstance().getTahyaMisrBiller();
        } catch (RuntimeException e) {
            throw shown(e);
        }
        openBiller(biller, R.string.tahya_misr_title_line_two, R.string.no_tahya_misr_biller_msg);
    }

    /** Cash out: loads the fees its input screen shows. */
    public void getCashOutCodes() {
        // Only the fees load here. The screen opens in finealizeCashOutCodesResponse, which must
        // follow this call for a failure to be shown.
        loadForFinalize(new Runnable() {
            @Override
            public void run() {
                loadFees();
            }
        });
    }

    /** Cash out: its input screen, or the failure of the load. */
    public void finealizeCashOutCodesResponse() {
        // With a kept failure, the error is posted and no screen opens.
        if (showFailure(null)) {
            return;
        }
        onActivityInFront(new ActivityStep() {
            @Override
            public void run(Activity activity) {
                activity.startActivity(CashOutInputActivity.createIntent(activity, null));
            }
        });
    }

    /** Transactions log: the first page of the payment history, with the payments' details. */
    public void getTransactionsLogFile() {
        loadForFinalize(new Runnable() {
            @Override
            public void run() {
                // Asks for a first page of at most 10 entries with payment details; the response's
                // streaming data goes to the history screen for later pages.
                InquirePaymentHistoryRequest request = new InquirePaymentHistoryRequest();
                request.setIncludePaymentDetails(true);
                Streaming streaming = new Streaming();
                streaming.setMaxPageSize(10);
                request.setStreaming(streaming);
                paymentHistory = Controller.getInstance().getProxy()
                        .inquirePaymentHistory(request);
            }
        });
    }

    /** Transactions log: the history screen with the page loaded, or the failure of the load. */
    public void finealizeTransactionsLogFile() {
        // When nothing was loaded and no failure is kept, such as on a second finalize after the
        // first took the page, nothing happens.
        if (showFailure(null) || paymentHistory == null) {
            return;
        }
        // The page is copied to a final local and the field cleared, so the posted step still has
        // it and a repeated finalize opens no second screen.
        final InquirePaymentHistoryResponse history = paymentHistory;
        paymentHistory = null;
        onActivityInFront(new ActivityStep() {
            @Override
            public void run(Activity activity) {
                activity.startActivity(PaymentHistoryActivity.createIntent(activity, history.getPaymentHistoryVOs(),
                        history.getStreaming()));
            }
        });
    }

    /** Life insurance: the server's insurance feature of the type ("" any); when it offers none, the service is told to be unavailable. */
    public void getInsuranceFeatureType(String type) {
        String feature;
        try {
            feature = Controller.getInstance().getProxy().getInsuranceFeatureType(type);
        } catch (RuntimeException e) {
            throw shown(e);
        }
        // A non-empty feature ends here with nothing shown; only a null or empty one posts the
        // unavailable message.
        if (feature != null && !feature.isEmpty()) {
            return;
        }
        onActivityInFront(new ActivityStep() {
            @Override
            public void run(Activity activity) {
                UIController.showMessage(activity.getString(R.string.main_menu_service_msg), activity);
            }
        });
    }

    /**
     * Account load: after the fees, its input screen when the subscriber has funding accounts to
     * load from, else the message that there are none (the home passes true and null; this server
     * needs neither).
     */
    public void getMiniStatementTransactionsTrails(boolean fromHome, Object unused) {
        try {
            loadFees();
        } catch (RuntimeException e) {
            throw shown(e);
        }
        SubscriberProfile profile = Controller.getInstance().getSubscriberProfile();
        // Read from the profile the Controller keeps, before posting. A missing profile,
        // subscriber info or account list counts as no accounts.
        final boolean hasAccounts = profile != null && profile.getSubscriberInfo() != null
                && profile.getSubscriberInfo().getFundingAccounts() != null
                && !profile.getSubscriberInfo().getFundingAccounts().isEmpty();
        onActivityInFront(new ActivityStep() {
            @Override
            public void run(Activity activity) {
                if (hasAccounts) {
                    activity.startActivity(AccountValueLoadInputActivity.INotificationSideChannel(activity));
                } else {
                    UIController.showMessage(activity.getString(R.string.no_funding_accounts_msg), activity);
                }
            }
        });
    }

    /** The OTP operations: "C" cash out with an OTP, "A" account load (cash in) with an OTP; their biller's screen. */
    public void getConfigActions(String action) {
        // Any action but "C", null included, takes the cash-in path.
        boolean cashOut = "C".equals(action);
        Biller biller;
        try {
            loadFees();
            biller = cashOut ? BillerManager.getInstance().getCasOutOtpBiller() : BillerManager.getInstance().getCasInOtpBiller();
        } catch (RuntimeException e) {
            throw shown(e);
        }
        if (cashOut) {
            openBiller(biller, R.string.cash_out_otp_title_line_two, R.string.no_cash_out_otp_biller_msg);
        } else {
            openBiller(biller, R.string.cash_in_otp_title_line_two, R.string.no_cash_in_otp_biller_msg);
        }
    }

    private Biller purchaseBiller;

    /** Purchase (prepaid mobile loads): loads the purchase biller. */
    public void getPrepaidMobileLoadsCategories() {
        // Reset before loading, so a failed load or a biller that is not offered leaves null, and
        // finalize then shows the no-biller message when no failure is kept.
        purchaseBiller = null;
        loadForFinalize(new Runnable() {
            @Override
            public void run() {
                loadFees();
                purchaseBiller = BillerManager.getInstance().getPurchaseBiller();
            }
        });
    }

    /** Purchase: the purchase biller's screen, or the failure of the load. */
    public void finealizePrepaidLoadsCategoriesResponse() {
        if (showFailure(null)) {
            return;
        }
        openBiller(purchaseBiller, R.string.purchase_title, R.string.no_purchase_biller_msg);
    }

    /** Favorites: after the fees and the services their payments use, the favorites' screen. */
    public void getFavorites() {
        try {
            loadFees();
            BillerManager.getInstance().listServices();
        } catch (RuntimeException e) {
            throw shown(e);
        }
        onActivityInFront(new ActivityStep() {
            @Override
            public void run(Activity activity) {
                activity.startActivity(FavoriteOptionsActivity.INotificationSideChannel$Stub(activity, false));
            }
        });
    }

    private Biller westernBiller;

    /** Western Union: loads its biller. */
    public void loadWUServices() {
        // Reset before loading, as for the purchase biller. The wizard opens only from
        // finealizeWUResponse, which must follow this call.
        westernBiller = null;
        loadForFinalize(new Runnable() {
            @Override
            public void run() {
                loadFees();
                westernBiller = BillerManager.getInstance().getWesternBiller();
            }
        });
    }

    /** Western Union: its wizard, or why it cannot start. */
    public void finealizeWUResponse(Activity activity) {
        // A failure is shown directly over the given activity, on the calling thread.
        if (showFailure(activity)) {
            return;
        }
        if (westernBiller == null) {
            UIController.showMessage(activity.getString(R.string.no_western_union_biller_msg), activity);
        } else {
            activity.startActivity(WesternUnionWizardFirstActivity.createIntent(activity));
        }
    }

    /** iScore: its confirmation screen when its biller is offered, else the message that it is not (the home passes "e"). */
    public void getISCOREDetails(String type) {
        final Biller biller;
        try {
            loadFees();
            biller = BillerManager.getInstance().getIScoreBiller();
        } catch (RuntimeException e) {
            throw shown(e);
        }
        onActivityInFront(new ActivityStep() {
            @Override
            public void run(Activity activity) {
                // A null biller means iScore is not offered. The confirmation screen is opened
                // with only the activity, not the biller.
                if (biller == null) {
                    UIController.showMessage(activity.getString(R.string.no_iscore_biller_msg), activity);
                } else {
                    activity.startActivity(IScoreConfirmationActivity.INotificationSideChannel$Default(activity));
                }
            }
        });
    }

    private Biller remittanceBiller;

    /** Remittance: loads its biller. */
    public void getRemittanceList5() {
        // Reset before loading, so a failed load or a missing biller leaves null for
        // finaliseRemittanceList5.
        remittanceBiller = null;
        loadForFinalize(new Runnable() {
            @Override
            public void run() {
                loadFees();
                remittanceBiller = BillerManager.getInstance().getRemittanceBiller();
            }
        });
    }

    /** Remittance: its biller's screen, or why it cannot open. */
    public void finaliseRemittanceList5(Activity activity) {
        if (showFailure(activity)) {
            return;
        }
        openBiller(remittanceBiller, R.string.remittance_title, R.string.no_remittance_biller_msg);
    }

    /**
     * The home's service shortcut: the billers of the profile's shortcut service type in their
     * list, or the message that the shortcut has no services or billers (the home passes false
     * and null; this server needs neither).
     */
    public void getCIBDetails(boolean fromNotification, Object unused) {
        final BillerManager billerManager = BillerManager.getInstance();
        // The shortcut type comes from BillerManager. When it is null no billers are listed, and
        // the billers message shows unless the services message comes first.
        final String type = billerManager.getServiceShortcutType();
        final List<Service> services;
        final List<String> billers;
        try {
            loadFees();
            billerManager.listServices();
            billers = type == null ? null : billerManager.listBillers(type);
            services = billerManager.listServicesShortcut();
        } catch (RuntimeException e) {
            throw shown(e);
        }
        onActivityInFront(new ActivityStep() {
            @Override
            public void run(Activity activity) {
                // Missing shortcut services are checked before missing billers, so their message
                // wins when both apply.
                if (services == null || services.isEmpty()) {
                    UIController.showMessage(activity.getString(R.string.no_shortcut_services_msg), activity);
                } else if (billers == null || billers.isEmpty()) {
                    UIController.showMessage("cant get the billers", activity);
                } else {
                    // The first shortcut service's name titles both lines, and type picks the
                    // billers the list shows.
                    String name = services.get(0).getServiceName();
                    activity.startActivity(BillerListActivty.createIntent(name, name, activity, type, false));
                }
            }
        });
    }

    /** The virtual card (VCN): its biller's screen, where the card is bought (the home passes null). */
    public void getWalletVcn(Object unused) {
        Biller biller;
        try {
            loadFees();
            biller = BillerManager.getInstance().getVCNBiller();
        } catch (RuntimeException e) {
            throw shown(e);
        }
        // A missing biller shows the general service message.
        openBiller(biller, R.string.vcn_home_string, R.string.main_menu_service_msg);
    }

    // ---- bill payment: confirm, pay, show the result ----

    /** The transaction the payment screen shows (PaymentActivty sets it and clears it when it closes). */
    private FinancialTransaction tempFinancialTransaction;

    public void setTempFinancialTransaction(FinancialTransaction tempFinancialTransaction) {
        this.tempFinancialTransaction = tempFinancialTransaction;
    }

    public FinancialTransaction getTempFinancialTransaction() {
        return tempFinancialTransaction;
    }

    /**
     * A new bill payment as above, from a confirmation that may carry an EMV QR payment, a secondary
     * value and an extra reference; those three are not sent to this server.
     */
    public FinancialTransaction generateFinanicalTransaction(int txType, String amount, String feesAmount,
            String billingAccount, String currency, int index, Bill bill, String mobileNumber, Biller biller,
            EMVQRWrapper emvqrWrapper, String secondaryValue, String extraReference) {
        // Drops the EMV QR wrapper, the secondary value and the extra reference, and builds the
        // transaction exactly as the nine-argument overload does.
        return generateFinanicalTransaction(txType, amount, feesAmount, billingAccount, currency, index, bill, mobileNumber, biller);
    }

    /** Submits a confirmed transaction, as below, from a screen opened by no notification. */
    public Intent startFinancialTransaction(FinancialTransaction transaction, Activity activity) {
        // Passes no notification and a false flag.
        return startFinancialTransaction(transaction, activity, false, null);
    }

    /**
     * Submits a confirmed transaction with the OTP the payment's verification parameters keep (used
     * once; one generated for a biller only with a payment to that biller), and returns the screen that shows its outcome (paymentScreen); a request-to-pay
     * notification it answers goes with it. The confirmation's flag is not sent to this server.
     */
    public Intent startFinancialTransaction(FinancialTransaction transaction, Activity activity, boolean flag,
            NotificationMessage notificationMessage) {
        RequestParams params = new RequestParams();
        // These are the OTP parameters BillerManager keeps. They are used when they name no
        // service, or when the service they name equals the payment's bill type code compared as
        // text. For example, service 1234 with a payment of type 1234 makes the client reference
        // the OTP reference and clears the parameters, while a payment of type 99, or none, leaves
        // them for a later payment.
        HashMap<String, String> verification = BillerManager.getInstance().getPaymentVerificationParameter();
        String btc = verification == null ? null : verification.get(VerificationParameters.KEY_SERVICE);
        if (verification != null && (btc == null
                || transaction.getPayment() != null && btc.equals(String.valueOf(transaction.getPayment().getBillTypeCode())))) {
            params.setOtpReference(verification.get(VerificationParameters.KEY_CLIENT_REF_NUM));
            BillerManager.getInstance().setPaymentVerificationParameter((HashMap<String, String>) null);
        }
        // The transaction is submitted before its screen is built, so the returned screen shows a
        // transaction already stored in submitted.
        submitFinancialTransaction(transaction, params);
        // fromLog and openFromPending are false, because the screen shows a fresh payment.
        return paymentScreen(activity, transaction, false, false, notificationMessage);
    }

    /** The title keys of SuperActivity, which the confirming screens were opened with. */
    private static final String TITLE_FIRST_LINE = "TITLE_FIRST_LINE", TITLE_SECOND_LINE = "TITLE_SECOND_LINE";

    /**
     * The screen that shows a transaction's outcome: Western Union's and iScore's receipts for
     * theirs, the payment screen (titled as the confirming screen) for the others.
     */
    private static Intent paymentScreen(Activity activity, FinancialTransaction transaction, boolean fromLog,
            boolean openFromPending, NotificationMessage notificationMessage) {
        if (transaction.getFinanicalTxType() == FinancialTransaction.WESTERN_UNION_OPERATION_TYPE) {
            return WesternUnionReceiptActivity.newIntent(transaction, openFromPending, activity, fromLog);
        }
        if (transaction.getFinanicalTxType() == FinancialTransaction.ISCORE_OPERTATION_TYPE) {
            return IScoreReceiptActivity.createIntent(activity, transaction, openFromPending, fromLog);
        }
        // Titles come from the intent of the activity that confirmed the transaction; an activity
        // without an intent passes null titles.
        Intent from = activity.getIntent();
        return PaymentActivty.createIntent(
                from == null ? null : from.getStringExtra(TITLE_FIRST_LINE), from == null ? null : from.getStringExtra(TITLE_SECOND_LINE),
                transaction, fromLog, activity, openFromPending, notificationMessage != null, notificationMessage);
    }

    // ---- transaction log, pending transactions, a transaction's screen ----

    /** The subscriber's transactions on the server that match a search, newest first; kept as the log. */
    public List<FinancialTransaction> searchTransactions(FinancialTransactionSearchRequest request) {
        // Replaces the kept log with the proxy's answer, including null.
        transactionsLog = Controller.getInstance().getProxy()
                .searchTransactions(request);
        return transactionsLog;
    }

    /** The transaction log loaded last, or null. */
    public List<FinancialTransaction> getTransactionsLog() {
        return transactionsLog;
    }

    /**
     * The transactions submitted in this session whose outcome is not known yet (pending or sent),
     * each as a request to send again.
     */
    public List<FinancialTransactionRequest> getAllPendingTransactionTransFromStore() {
        // Builds a new list on each call. HashMap iteration has no order, so pending transactions
        // come in no set order, and timed-out and finished ones are left out.
        List<FinancialTransactionRequest> pending = new ArrayList<>();
        for (FinancialTransaction transaction : submitted.values()) {
            if (transaction.getPaymentStatus() == FinancialTransaction.VALUE_PAYMENT_STATUS_PENDING
                    || transaction.getPaymentStatus() == FinancialTransaction.VALUE_PAYMENT_STATUS_SENT) {
                FinancialTransactionRequest request = new FinancialTransactionRequest();
                request.setFinancialTransaction(transaction);
                pending.add(request);
            }
        }
        return pending;
    }

    /**
     * Keeps a transaction in place of its stored copy when one is stored; one whose outcome is still
     * unknown is kept as timed out, so it leaves the pending list and its status can be checked later.
     */
    public void updateTransactionIfExist(FinancialTransaction transaction) {
        // Null, or a reference that was not submitted or checked in this session, is ignored.
        if (transaction == null || !submitted.containsKey(transaction.getReferenceNumber())) {
            return;
        }
        // For example, a stored transaction that comes back still pending is stored as timed out
        // and is no longer listed as pending.
        if (transaction.getPaymentStatus() == FinancialTransaction.VALUE_PAYMENT_STATUS_PENDING
                || transaction.getPaymentStatus() == FinancialTransaction.VALUE_PAYMENT_STATUS_SENT) {
            transaction.setPaymentStatus(FinancialTransaction.VALUE_PAYMENT_STATUS_TIMEOUT);
        }
        // The given object replaces the stored one, not just its status.
        submitted.put(transaction.getReferenceNumber(), transaction);
    }

    /**
     * Asks the server for the outcome of a transaction (e.g. one that timed out), keeps it by its
     * reference number and returns the screen that shows it.
     */
    public Intent displayConfrimOrCheckFinancialTransactionStatus(FinancialTransaction transaction, boolean fromLog,
            Activity activity, boolean fromSyncPending) {
        // The proxy's return value is not used. The transaction is stored by reference even if it
        // was not submitted in this session, so one opened from the log joins the store.
        Controller.getInstance().getProxy().checkTransactionStatus(transaction);
        submitted.put(transaction.getReferenceNumber(), transaction);
        return getCorrectIntentForTransaction(transaction, fromLog, activity, fromSyncPending);
    }

    /**
     * The receipt screen of a transaction by its type: send money and cash out, account load,
     * Western Union, iScore, else a bill payment or purchase.
     */
    public Intent getCorrectIntentForTransaction(FinancialTransaction transaction, boolean fromLog, Activity activity,
            boolean fromSyncPending) {
        // The account number that the send-money and account-load receipts receive.
        String accountNumber = Controller.getInstance().getAccountNumber();
        switch (transaction.getFinanicalTxType()) {
            case FinancialTransaction.SEND_MONEY_OPERATION_TYPE:
            case FinancialTransaction.CASH_OUT_OPERATION_TYPE:
                // The send-money screen reads a send-money part, so an empty one is created when
                // it is absent.
                if (transaction.getSendMoneyTx() == null) {
                    transaction.setSendMoneyTx(new SendMoneyTransaction2());
                }
                if (transaction.getFinanicalTxType() == FinancialTransaction.CASH_OUT_OPERATION_TYPE) {
                    transaction.getSendMoneyTx().setTransferType(1); // the receipt's title is cash out's
                }
                // Send money and cash out share this screen, and fromSyncPending is not passed to
                // it.
                return SendMoneyActivity.createIntent(transaction, accountNumber, fromLog, activity);
            case FinancialTransaction.ACCOUNT_LOAD_OPERATION_TYPE:
                return AccountValueLoadActivity.createIntent(transaction, accountNumber, fromLog, activity, fromSyncPending);
            case FinancialTransaction.WESTERN_UNION_OPERATION_TYPE:
                return WesternUnionReceiptActivity.newIntent(transaction, fromSyncPending, activity, fromLog);
            case FinancialTransaction.ISCORE_OPERTATION_TYPE:
                return IScoreReceiptActivity.createIntent(activity, transaction, fromSyncPending, fromLog);
            default:
                // The payment screen reads the payment part, so an empty one is created when it is
                // absent; the second title line is the text for the payment status.
                if (transaction.getPayment() == null) {
                    transaction.setPayment(new Payment2());
                }
                return PaymentActivty.createIntent(activity.getString(com.selvetor.android.mwallet.smartwallet.R.string.brand_title),
                        FinancialTransaction.getStatusMappingForTransaction(transaction.getPaymentStatus()),
                        transaction, fromLog, activity, fromSyncPending);
        }
    }
}
