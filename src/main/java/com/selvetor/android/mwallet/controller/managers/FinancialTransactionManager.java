package com.selvetor.android.mwallet.controller.managers;

import com.selvetor.android.mwallet.controller.Controller;
import com.selvetor.android.mwallet.controller.requests.RequestParams;
import com.selvetor.android.mwallet.model.Balance;
import com.selvetor.android.mwallet.model.Bill;
import com.selvetor.android.mwallet.model.FinancialTransaction;
import com.selvetor.android.mwallet.model.ObjectWrapper;
import com.selvetor.android.mwallet.model.Payment2;
import com.selvetor.android.mwallet.model.biller.Biller;
import com.selvetor.android.mwallet.model.fees.Fees;
import com.selvetor.android.mwallet.model.fees.FinancialTransactionsFees2;
import com.selvetor.android.mwallet.model.fees.Tier;
import com.selvetor.android.mwallet.utils.MwalletUtils;

import java.text.SimpleDateFormat;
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

    private static FinancialTransactionManager instance;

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
        balance = null;
        transactionsLog = null;
    }

    public void setTransacionsLog(List<FinancialTransaction> transactionsLog) {
        this.transactionsLog = transactionsLog;
    }

    /** Loads the wallet's balance, checked with the subscriber's PIN. */
    public void getBalance(String pin) {
        balance = Controller.RemoteActionCompatParcelizer().MediaBrowserCompat$MediaBrowserImplApi21$7()
                .INotificationSideChannel$Default(null, pin);
    }

    /** Loads the wallet's balance when no PIN is asked for each transaction. */
    public void getBalance() {
        getBalance(null);
    }

    /** Loads the fee tables of the transaction types (send money loads them before its screen). */
    public void loadFees() {
        fees = Controller.RemoteActionCompatParcelizer().MediaBrowserCompat$MediaBrowserImplApi21$7().RemoteActionCompatParcelizer();
    }

    /** The balance loaded last, or null. */
    public Balance MediaBrowserCompat$MediaItem2() {
        return balance;
    }

    public void MediaBrowserCompat$MediaItem2(Balance balance) {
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
            return bill.getFeesAmount(MwalletUtils.INotificationSideChannel$Stub$Proxy(amount, decimals));
        }
        if (fees == null) {
            loadFees();
        }
        Fees chosen = null;
        for (FinancialTransactionsFees2 table : fees) {
            if (table.getFinancialTxType() != txType || table.getFees() == null) continue;
            for (Fees entry : table.getFees()) {
                if (entry.getBtc() == null ? chosen == null : entry.getBtc().equals(btc)) chosen = entry;
            }
        }
        if (chosen == null) {
            return null;
        }
        for (Tier tier : chosen.getTiers()) {
            if (amount < tier.getLowerAmount() || tier.getUpperAmount() >= 0 && amount >= tier.getUpperAmount()) continue;
            double fee = tier.getFixedAmount() == null ? 0 : tier.getFixedAmount().getValue();
            if (tier.getPercent() != null) {
                double part = Math.max(amount * tier.getPercent().getValue() / 100, tier.getPercent().getMinAmt());
                fee += tier.getPercent().getMaxAmt() > 0 ? Math.min(part, tier.getPercent().getMaxAmt()) : part;
            }
            return MwalletUtils.INotificationSideChannel$Stub$Proxy(fee, decimals);
        }
        return null;
    }

    /**
     * A new transaction of a type: its amount, fees, billing account and currency, and for a bill
     * payment the biller's code and payment type and the bill's number. The int (-1 from every
     * caller) and the mobile number to notify are not sent to this server.
     */
    public FinancialTransaction generateFinanicalTransaction(int txType, String amount, String feesAmount,
            String billingAccount, String currency, int index, Bill bill, String mobileNumber, Biller biller) {
        FinancialTransaction transaction = new FinancialTransaction(txType);
        transaction.setPaidAmount(amount);
        transaction.setFees(feesAmount);
        transaction.setBillingAccount(billingAccount);
        transaction.setCurrency(currency);
        transaction.setRequestDate(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date()));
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
     * Submits a transaction with the subscriber's PIN under a new reference number; returns it as
     * the server answered (a refusal as a failed transaction) and keeps it by its reference number.
     */
    public FinancialTransaction submitFinancialTransaction(FinancialTransaction transaction, String pin) {
        RequestParams params = new RequestParams();
        params.setPin(pin);
        return submitFinancialTransaction(transaction, params);
    }

    /** Submits a transaction with its request parameters (PIN or OTP), as above. */
    public FinancialTransaction submitFinancialTransaction(FinancialTransaction transaction, RequestParams params) {
        ObjectWrapper wrapper = new ObjectWrapper();
        wrapper.setRrn(UUID.randomUUID().toString());
        wrapper.setEntityObject(transaction);
        wrapper.setRequestParams(params);
        Controller.RemoteActionCompatParcelizer().MediaBrowserCompat$MediaBrowserImplApi21$7()
                .INotificationSideChannel$Default(wrapper, null);
        if (transaction.getReferenceNumber() == null) {
            transaction.setReferenceNumber(wrapper.getRrn());
        }
        submitted.put(transaction.getReferenceNumber(), transaction);
        return transaction;
    }

    /** A transaction submitted in this session, by its reference number, or null. */
    public FinancialTransaction getTransactionFromStore(String referenceNumber) {
        return submitted.get(referenceNumber);
    }

    /** The message a receipt shows for a transaction's status: the server's display message, or null. */
    public String prepareMessageUsingFinantialStatus(int status, String displayMessage) {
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
                if (entry.getBtc() != null && entry.getBtc().equals(btc)) {
                    return new com.selvetor.android.mwallet.model.biller.ComplexBillingAccountValues();
                }
            }
        }
        return null;
    }
}
