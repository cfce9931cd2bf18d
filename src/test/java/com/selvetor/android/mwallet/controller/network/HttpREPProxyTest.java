/*
 * Drives HttpREPProxy over real HTTP against a WalletServer that is started before each test on a
 * port the system picks and stopped after it, so every test begins from the seed file's state.
 * startServer logs one seeded wallet in and keeps its proxy in amira. The helpers build
 * bill-payment and send-money transactions, wrap them in an ObjectWrapper and submit them. balance
 * reads a wallet's amount as a BigDecimal so that sums compare exactly. The tests cover the error
 * codes for a wrong PIN or activation code, balance changes after payments and transfers, refusal
 * of a bill paid twice, and paging of history.
 */
package com.selvetor.android.mwallet.controller.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import com.selvetor.android.mwallet.controller.ApplicationContextException;
import com.selvetor.android.mwallet.controller.requests.RequestParams;
import com.selvetor.android.mwallet.model.FinancialTransaction;
import com.selvetor.android.mwallet.model.ObjectWrapper;
import com.selvetor.android.mwallet.model.Payment2;
import com.selvetor.android.mwallet.model.Streaming;
import com.selvetor.android.mwallet.model.paymenthistory.InquirePaymentHistoryRequest;
import com.selvetor.android.mwallet.model.paymenthistory.InquirePaymentHistoryResponse;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;
import java.util.List;

import walletserver.WalletServer;

/** Round trips through HttpREPProxy against the replacement wallet server, started here on 127.0.0.1. */
@RunWith(RobolectricTestRunner.class)
public class HttpREPProxyTest {
    private WalletServer server;
    private HttpREPProxy amira;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the server pick any free port, and server.port() reports the one chosen, so
        // every proxy URL has to be built after start() returns.
        server = new WalletServer(0, "stubs/server/seed.json").start();
        amira = login("amira", "Amira#2024");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Each proxy carries its own login, so a test that needs a second wallet calls this again and
     * gets a separate proxy.
     */
    private HttpREPProxy login(String user, String password) {
        HttpREPProxy proxy = new HttpREPProxy("http://127.0.0.1:" + server.port());
        proxy.login(user, password, null, false);
        return proxy;
    }

    private static BigDecimal balance(HttpREPProxy proxy, String pin) {
        // The amount arrives as a string. BigDecimal.equals also compares scale, so the tests
        // build every expected sum from two-decimal literals to match it, for example 1500.00
        // minus 323.00 gives 1177.00.
        return new BigDecimal(proxy.getBalance(null, pin).getAmount());
    }

    private static FinancialTransaction submit(HttpREPProxy proxy, String rrn, FinancialTransaction tx, String pin, String expectedClass) {
        RequestParams params = new RequestParams();
        params.setPin(pin);
        // The wrapper bundles the transaction, its reference number and the PIN held in
        // RequestParams, and names FinancialTransaction as the payload's class.
        ObjectWrapper item = new ObjectWrapper(0, FinancialTransaction.class.getName(), rrn, tx, params, 0, null);
        // The class name of the returned wrapper is the outcome: FinancialTransaction on success
        // and ApplicationContextException on a refusal.
        assertEquals(expectedClass, proxy.submitTransaction(item, null).getClassName());
        // The same tx is returned because the proxy writes the result into it: the tests read the
        // status, paid amount, fees and failure code from it afterwards, even for bills where no
        // amount was set.
        return tx;
    }

    private static FinancialTransaction billPayment(String billNumber) {
        FinancialTransaction tx = new FinancialTransaction(FinancialTransaction.PAYMENT_OPERATION_TYPE);
        Payment2 payment = new Payment2();
        // No amount is set for a bill; for this bill type and account the tests expect the server
        // to fill in 320.50 with 2.50 in fees.
        payment.setBillTypeCode(1001);
        payment.setBillNumber(billNumber);
        tx.setPayment(payment);
        tx.setBillingAccount("440012");
        return tx;
    }

    private static FinancialTransaction sendMoney(String to, String amount) {
        FinancialTransaction tx = new FinancialTransaction(FinancialTransaction.SEND_MONEY_OPERATION_TYPE);
        // For a transfer, the billing account holds the receiver's number, for example
        // 201000000002.
        tx.setBillingAccount(to);
        tx.setPaidAmount(amount);
        return tx;
    }

    @Test
    public void wrongPinOrCodeComesBackAsItsErrorCode() {
        try {
            amira.getBalance(null, "0000");
            fail("balance with a wrong PIN");
        } catch (ApplicationContextException e) {
            assertEquals(WalletServer.WRONG_PIN, e.getErrorCode());
        }
        HttpREPProxy device = new HttpREPProxy("http://127.0.0.1:" + server.port());
        device.requestActivationCode("201000000002", "karim", "2468", false, false);
        // codeSentTo reads back the code the server generated, so the next call can send a code
        // that is certain to be wrong.
        String sent = server.codeSentTo("201000000002");
        try {
            // Choosing whichever of two fixed codes differs from the real one guarantees a
            // mismatch, even if the server happened to generate 000000.
            device.activate("201000000002", "karim", "201000000002", null, sent.equals("000000") ? "111111" : "000000", false, 3);
            fail("activation with a wrong code");
        } catch (ApplicationContextException e) {
            assertEquals(WalletServer.WRONG_CODE, e.getErrorCode());
        }
        // A wrong attempt does not block the device: the right code still activates it, and the
        // returned map carries the user name.
        assertEquals("karim", device.activate("201000000002", "karim", "201000000002", null, sent, false, 3).get("userName"));
    }

    @Test
    public void paymentLowersTheBalanceByAmountPlusFees() {
        BigDecimal before = balance(amira, "1357");
        FinancialTransaction paid = submit(amira, "rrn-1", billPayment("E-2024-05"), "1357", FinancialTransaction.class.getName());
        assertEquals(FinancialTransaction.VALUE_PAYMENT_STATUS_SUCCESS, paid.getPaymentStatus());
        assertEquals("320.50", paid.getPaidAmount());
        assertEquals("2.50", paid.getFees());
        // 323.00 is the 320.50 paid plus 2.50 in fees, so a balance of 1500.00 would drop to
        // 1177.00.
        assertEquals(before.subtract(new BigDecimal("323.00")), balance(amira, "1357"));
    }

    @Test
    public void billPaidOnceCannotBePaidAgain() {
        submit(amira, "rrn-1", billPayment("E-2024-06"), "1357", FinancialTransaction.class.getName());
        BigDecimal afterFirst = balance(amira, "1357");
        // A different rrn keeps this a separate request, so the refusal has to come from the bill
        // number alone.
        FinancialTransaction again = submit(amira, "rrn-2", billPayment("E-2024-06"), "1357", ApplicationContextException.class.getName());
        assertEquals(FinancialTransaction.VALUE_PAYMENT_STATUS_FAIL, again.getPaymentStatus());
        assertEquals(String.valueOf(WalletServer.ALREADY_PAID), again.getFailureErrorCode());
        // The refused payment must leave the balance exactly as it was after the first payment.
        assertEquals(afterFirst, balance(amira, "1357"));
    }

    @Test
    public void sendMoneyMovesTheAmountBetweenTwoWallets() {
        HttpREPProxy karim = login("karim", "Karim#2024");
        BigDecimal amiraBefore = balance(amira, "1357"), karimBefore = balance(karim, "2468");
        FinancialTransaction sent = submit(amira, "rrn-1", sendMoney("201000000002", "100.00"), "1357", FinancialTransaction.class.getName());
        // Fees are read back from the transaction rather than fixed in the test. The sender pays
        // amount plus fees, while the receiver gains exactly 100.00.
        assertEquals(amiraBefore.subtract(new BigDecimal("100.00")).subtract(new BigDecimal(sent.getFees())), balance(amira, "1357"));
        assertEquals(karimBefore.add(new BigDecimal("100.00")), balance(karim, "2468"));
    }

    @Test
    public void historyPagesInOrder() {
        // Transfers of 1.00, 2.00 and 3.00 give each entry a distinct amount, so its position in
        // the pages can be recognised.
        for (int i = 1; i <= 3; i++) {
            submit(amira, "rrn-" + i, sendMoney("201000000002", i + ".00"), "1357", FinancialTransaction.class.getName());
        }
        InquirePaymentHistoryRequest request = new InquirePaymentHistoryRequest();
        request.setStreaming(new Streaming());
        request.getStreaming().setMaxPageSize(2);
        InquirePaymentHistoryResponse first = amira.inquirePaymentHistory(request);
        // Passing the first response's Streaming back carries its page key and asks for the page
        // that follows.
        request.setStreaming(first.getStreaming());
        InquirePaymentHistoryResponse second = amira.inquirePaymentHistory(request);
        List<FinancialTransaction> a = first.getPaymentHistoryVOs(), b = second.getPaymentHistoryVOs();
        assertEquals(2, a.size());
        assertEquals(1, b.size());
        // History comes newest first: page one holds 3.00 and 2.00, and page two holds the
        // remaining 1.00.
        assertEquals("3.00", a.get(0).getPaidAmount());
        assertEquals("2.00", a.get(1).getPaidAmount());
        assertEquals("1.00", b.get(0).getPaidAmount());
        // A null page key on the last page means there are no further pages.
        assertNull(second.getStreaming().getPageKey());
    }
}
