package com.selvetor.android.mwallet.controller.managers;

import com.selvetor.android.mwallet.controller.Controller;
import com.selvetor.android.mwallet.model.Balance;
import com.selvetor.android.mwallet.model.FinancialTransaction;
import com.selvetor.android.mwallet.model.fees.FinancialTransactionsFees2;

import java.util.List;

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
}
