package com.selvetor.android.mwallet.controller.managers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.selvetor.android.mwallet.model.emvqr.EMVQRMerchantInfo;
import com.selvetor.android.mwallet.model.emvqr.EMVQRWrapper;

import org.junit.Test;

/** The EMV merchant-presented QR codes the payment takes: CRC, presence and length rules. */
public class EMVQRManagerTest {

    /** A merchant template 26 (network com.example.pay, merchant M1234567); its CRC is worked out by hand. */
    private static final String VALID = "000201010212"
            + "26310015com.example.pay0108M1234567"
            + "52045812" + "5303818" + "5405100.5" + "5802EG" + "5910Cairo Cafe" + "6005Cairo"
            + "62170103***0506REF123" + "6304D562";

    private final EMVQRManager manager = EMVQRManager.getInstance();

    /** The payload without its CRC, with "6304" and the CRC of the app added. */
    private static String signed(String payload) {
        return payload + "6304" + EMVQRManager.crc(payload + "6304");
    }

    private static String withoutCrc(String qrCode) {
        return qrCode.substring(0, qrCode.length() - 8);
    }

    @Test
    public void validCodeGivesItsMerchantToThePayment() {
        assertTrue(manager.parseAndValidate(VALID));
        EMVQRMerchantInfo merchant = manager.getSelectedEMVQRMerchantInfo();
        assertEquals("26", merchant.getMerchantAccoutInformationID());
        assertEquals("M1234567", merchant.getMerchantID());
        assertEquals("com.example.pay", merchant.getNetworkID());
        manager.setTips("5");
        EMVQRWrapper wrapper = manager.getEMVQRWrapper();
        assertEquals(VALID, wrapper.getQrCode());
        assertEquals("Cairo Cafe", wrapper.getMerchantName());
        assertEquals("5", wrapper.getTips());
    }

    @Test
    public void wrongCrcIsRefusedAndClearsTheLastCode() {
        assertTrue(manager.parseAndValidate(VALID));
        assertFalse(manager.parseAndValidate(withoutCrc(VALID) + "6304D563"));
        assertNull(manager.getSelectedEMVQRMerchantInfo());
    }

    @Test
    public void mandatoryAndConditionalDataObjectsMustBeThere() {
        // no country code (58)
        assertFalse(manager.parseAndValidate(signed(withoutCrc(VALID).replace("5802EG", ""))));
        // a fixed convenience fee is indicated (55 = 02) but its value (56) is missing
        assertFalse(manager.parseAndValidate(signed(withoutCrc(VALID) + "550202")));
        assertTrue(manager.parseAndValidate(signed(withoutCrc(VALID) + "55020256032.5")));
    }

    @Test
    public void lengthsMustFitTheSpecsAndThePayload() {
        // the city's length runs past the end of the code
        assertFalse(manager.parseAndValidate(signed(withoutCrc(VALID).replace("6005Cairo", "6099Cairo"))));
        // the currency is 3 digits, not 2
        assertFalse(manager.parseAndValidate(signed(withoutCrc(VALID).replace("5303818", "530281"))));
    }
}
