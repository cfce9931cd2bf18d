/*
 * Callback contract for a request that yields financial transaction lists, delivered as one list
 * or two lists, plus error and completion signals.
 */
package com.selvetor.android.mwallet.view.favorite;

import com.selvetor.android.mwallet.model.FinancialTransaction;

import java.util.List;

public interface PaymentGroupRequestListener
{

    void onResult(List<FinancialTransaction> topupTransaction);

    void onResult(List<FinancialTransaction> topupTransaction, List<FinancialTransaction> billPaymentTransaction);

    void onError(Exception e);

    void onFinished();

}
