package com.selvetor.android.mwallet.controller.managers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.selvetor.android.mwallet.AppHost;
import com.selvetor.android.mwallet.controller.ApplicationContextException;
import com.selvetor.android.mwallet.controller.Controller;
import com.selvetor.android.mwallet.controller.requests.OTPResponse;
import com.selvetor.android.mwallet.controller.requests.VerificationParameters;
import com.selvetor.android.mwallet.model.Bill;
import com.selvetor.android.mwallet.model.Service;
import com.selvetor.android.mwallet.model.biller.Biller;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import walletserver.WalletServer;

/** Billers, services and bills through the controller's BillerManager and the server. */
@RunWith(RobolectricTestRunner.class)
public class BillerManagerTest {

    private WalletServer server;
    private BillerManager manager;

    @Before
    public void login() throws Exception {
        server = AppHost.startServer(AppHost.SEED);
        Controller.getInstance().login("amira", "Amira#2024", false);
        manager = Controller.getInstance().getBillerManager();
        manager.resetREPCache(true);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void servicesGroupTheBillersAndOpenTheirBillers() {
        List<String> types = new ArrayList<>();
        for (Service service : manager.listServices()) {
            types.add(service.getServiceType());
        }
        assertEquals(types.size(), new java.util.HashSet<>(types).size());
        assertTrue(types.contains("Utilities"));
        List<String> names = manager.listBillers("Utilities");
        assertEquals(List.of("Cairo Electricity"), names);
        assertEquals("1001", manager.getBillersNameMap().get("Cairo Electricity_Utilities").getBillerInfoId());
        assertEquals(1001, manager.listBTCs("Cairo Electricity", "Utilities").get(0).getBillTypeCode());
        assertEquals("Utilities", manager.getServiceShortcutType());
        assertEquals("Utilities", manager.listServicesShortcut().get(0).getServiceType());
    }

    @Test
    public void profileCodesNameTheSpecialBillersOnceListed() {
        assertNull(manager.getRemittanceBillerData());
        assertNull(manager.listServicesShortcutData());
        Biller remittance = manager.getRemittanceBiller();
        assertEquals(Long.parseLong(manager.getRemittanceBTCNumber()), remittance.getBillTypeCode());
        assertEquals(remittance, manager.getRemittanceBillerData());
        assertEquals("Western Union", manager.getWesternBillerData().getBTCName());
        Biller purchase = manager.getPurchaseBiller();
        assertTrue(manager.isPurchaseBTC(String.valueOf(purchase.getBillTypeCode())));
        assertFalse(manager.isPurchaseBTC("1001"));
        manager.resetREPCache(true);
        assertNull(manager.getBillerByBTC("1001"));
    }

    @Test
    public void billsOfEachPaymentType() {
        manager.listServices();
        List<Bill> post = manager.listPostBills(manager.getBillerByBTC("1001"), "440012", null, null);
        assertEquals(2, post.size());
        assertEquals("320.50", post.get(0).getDueAmount());
        assertEquals(3, manager.listVouchersBills(manager.getBillerByBTC("3001")).size());
        Bill range = manager.listPrepaidBills(manager.getBillerByBTC("2001"), "201000000009", "", null).get(0);
        assertEquals("500.00", range.getPaymentRange().get(0).getUpperAmount());
    }

    @Test
    public void otpIsGivenInTheSessionAndRefusedForAWrongPin() {
        OTPResponse otp = manager.generateOTPValue("3001");
        assertNotNull(otp.getOtpValue());
        manager.setPaymentVerificationParameter(otp.getVerificationParameters());
        assertNotNull(manager.getPaymentVerificationParameter().get(VerificationParameters.KEY_CLIENT_REF_NUM));
        try {
            manager.generateOTPValue("3001", null, "0000");
            fail("OTP with a wrong PIN");
        } catch (ApplicationContextException e) {
            assertEquals(WalletServer.WRONG_PIN, e.getErrorCode());
        }
    }
}
