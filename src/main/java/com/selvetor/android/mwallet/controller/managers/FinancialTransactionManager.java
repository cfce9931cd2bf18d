package com.selvetor.android.mwallet.controller.managers;

import com.selvetor.android.mwallet.controller.Controller;
import com.selvetor.android.mwallet.controller.requests.RequestParams;
import com.selvetor.android.mwallet.model.Balance;
import com.selvetor.android.mwallet.model.Bill;
import com.selvetor.android.mwallet.model.FinancialTransaction;
import com.selvetor.android.mwallet.model.ObjectWrapper;
import com.selvetor.android.mwallet.model.fees.Fees;
import com.selvetor.android.mwallet.model.fees.FinancialTransactionsFees2;
import com.selvetor.android.mwallet.model.fees.Tier;
import com.selvetor.android.mwallet.model.fees.TierPercent;
import com.selvetor.android.mwallet.utils.MwalletUtils;

import java.util.List;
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

    // ---- send money, cash out, account load ----

    /**
     * The fees of an amount of a transaction type, from the fee tables (loaded first when they are
     * not yet): the biller's own entry (btc) first, else the type's general one; the tier holding
     * the amount gives a fixed part plus a percent bounded by its min and max. Null when no table
     * has the type.
     */
    public String getFeesAmount(double amount, int decimals, int financialTxType, String btc, Bill bill) {
        if (fees == null) {
            loadFees();
        }
        Fees chosen = null;
        for (FinancialTransactionsFees2 table : fees) {
            if (table.getFinancialTxType() != financialTxType || table.getFees() == null) {
                continue;
            }
            for (Fees entry : table.getFees()) {
                if (entry.getBtc() == null ? chosen == null : entry.getBtc().equals(btc)) {
                    chosen = entry;
                }
            }
        }
        if (chosen == null) {
            return null;
        }
        double fee = 0.0;
        for (Tier tier : chosen.getTiers()) {
            if (amount < tier.getLowerAmount() || tier.getUpperAmount() >= 0 && amount >= tier.getUpperAmount()) {
                continue;
            }
            if (tier.getFixedAmount() != null) {
                fee += tier.getFixedAmount().getValue();
            }
            TierPercent percent = tier.getPercent();
            if (percent != null) {
                double part = Math.max(amount * percent.getValue() / 100, percent.getMinAmt());
                fee += percent.getMaxAmt() > 0 ? Math.min(part, percent.getMaxAmt()) : part;
            }
            break;
        }
        return MwalletUtils.INotificationSideChannel$Stub$Proxy(fee, decimals);
    }

    /**
     * Submits the transaction to the server with the request parameters (PIN or OTP) and returns
     * it, completed by the reply: done, or refused with its failure code and reason.
     */
    public FinancialTransaction submitFinancialTransaction(FinancialTransaction transaction, RequestParams params) {
        ObjectWrapper item = new ObjectWrapper(FolderManager.FOLDER_ID_TEMP, FinancialTransaction.class.getName(),
                UUID.randomUUID().toString(), transaction, params, System.currentTimeMillis(), null);
        Controller.RemoteActionCompatParcelizer().MediaBrowserCompat$MediaBrowserImplApi21$7().INotificationSideChannel$Default(item, null);
        return transaction;
    }

    /** The message a receipt shows for the transaction's status: the host's own, or null to show the status's name. */
    public String prepareMessageUsingFinantialStatus(int paymentStatus, String displayMessage) {
        return displayMessage == null || displayMessage.isEmpty() ? null : displayMessage;
    }
}
