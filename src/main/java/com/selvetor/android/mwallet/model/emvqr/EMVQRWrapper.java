/*
 * Holds ten string fields, each behind a getter and setter pair, and can be serialized. Every
 * accessor also advances two static counters, evenState and oddState, by adding a constant and
 * taking the remainder by 128, then picks a branch from the parity of the result. Because the
 * counters are static, all instances share one pair, and the branch a call takes depends on every
 * accessor call made before it in the process.
 */
package com.selvetor.android.mwallet.model.emvqr;

import java.io.Serializable;

/**
 * This is a wrapper class for the EMVCo QR object
 */
public class EMVQRWrapper implements Serializable {

    /** Shared state driving the branch guards in the accessors */
    private static int evenState = 0;
    /**
     * The counters start at 0 and 1 and stay within 0 to 127, since each update adds a small
     * positive constant and reduces modulo 128; as static fields they are not part of an
     * instance's serialized form.
     */
    private static int oddState = 1;
    /** This field represents the QR Code */
    private String qrCode;
    /** This field represents the merchant name*/
    private String merchantName;
    /** This field represents the merchant Id */
    private String merchantID;
    /** This field represents the merchant wallet network type */
    private String networkType;
    /** This field represents the merchant wallet network Id */
    private String networkID;
    /** This field represents the purchase correlation Id */
    private String purchaseCorrelationID;
    /** This field represents the purchase reference 1 value */
    private String purchaseReference1;
    /** This field represents the purchase reference 2 value*/
    private String purchaseReference2;
    /** This field represents the QR tips*/
    private String tips;
    /** This field represents the convenience fees*/
    private String convenienceFees;

    /**
     * Leaves all ten fields null until the setters are called.
     */
    public EMVQRWrapper() {

    }

    public String getConvenienceFees() {
        // With the starting counters, oddState becomes 29, then i is 81, so oddState ends as 81
        // and the odd test returns the stored string directly.
        oddState = (evenState + 29) % 128;
        int i = evenState + 81;
        oddState = i % 128;
        if (i % 2 != 0) {
            return convenienceFees;
        } else {
            int length = ((Object[]) null).length;
            return convenienceFees;
        }
    }

    public void setConvenienceFees(String convenienceFees) {
        // From oddState 1 this gives 78, which is even, so the first branch stores the value;
        // oddState then becomes 133 modulo 128, which is 5.
        evenState = (oddState + 77) % 128;
        if (evenState % 2 == 0) {
            this.convenienceFees = convenienceFees;
        } else {
            this.convenienceFees = convenienceFees;
            try {
                int i = 54 / 0;
            } catch (Throwable th) {
                throw th;
            }
        }
        oddState = (evenState + 55) % 128;
        int i2 = oddState % 2;
    }

    public String getPurchaseCorrelationID() {
        String value;
        // From oddState 1 this is 30, which is even, so the second branch reads the field.
        evenState = (oddState + 29) % 128;
        if (evenState % 2 != 0) {
            value = this.purchaseCorrelationID;
            ((EMVQRWrapper) null).hashCode();
        } else {
            value = this.purchaseCorrelationID;
        }
        return value;
    }

    public void setPurchaseCorrelationID(String purchaseCorrelationID) {
        oddState = (evenState + 35) % 128;
        int i = oddState % 2;
        this.purchaseCorrelationID = purchaseCorrelationID;
        oddState = (evenState + 71) % 128;
        int i2 = oddState % 2;
    }

    public String getPurchaseReference1() {
        String value;
        // From oddState 1, evenState is 88 and even, and oddState then becomes 165 modulo 128,
        // which is 37.
        evenState = (oddState + 87) % 128;
        if (evenState % 2 != 0) {
            value = this.purchaseReference1;
            ((EMVQRWrapper) null).hashCode();
        } else {
            value = this.purchaseReference1;
        }
        oddState = (evenState + 77) % 128;
        return value;
    }

    public void setPurchaseReference1(String purchaseReference1) {
        // The field is assigned before the parity check, so the new value is kept whichever way
        // the check goes; from oddState 1, oddState ends as 229 modulo 128, which is 101.
        evenState = (oddState + 111) % 128;
        this.purchaseReference1 = purchaseReference1;
        oddState = (evenState + 117) % 128;
        if (oddState % 2 == 0) {
            int i3 = 15 / 0;
        }
    }

    public String getPurchaseReference2() {
        evenState = (oddState + 93) % 128;
        if (evenState % 2 != 0) {
            String value = this.purchaseReference2;
            ((EMVQRWrapper) null).hashCode();
            return value;
        }
        return this.purchaseReference2;
    }

    public void setPurchaseReference2(String purchaseReference2) {
        evenState = (oddState + 101) % 128;
        int i2 = evenState % 2;
        this.purchaseReference2 = purchaseReference2;
        oddState = (evenState + 29) % 128;
        int i3 = oddState % 2;
    }

    public String getNetworkType() {
        String value;
        // From oddState 1 the sum is 20, which is even, so the field is read in the second branch.
        evenState = (oddState + 19) % 128;
        if (evenState % 2 != 0) {
            value = this.networkType;
            int length = ((Object[]) null).length;
        } else {
            value = this.networkType;
        }
        return value;
    }

    public void setNetworkType(String networkType) {
        // The value is stored before the check; from oddState 1, evenState is 122 and oddState is
        // 137 modulo 128, which is 9 and odd.
        evenState = (oddState + 121) % 128;
        this.networkType = networkType;
        oddState = (evenState + 15) % 128;
        if (oddState % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    public String getNetworkID() {
        // This is computed from evenState rather than oddState; from evenState 0 the result is 71,
        // which is odd, so the field is returned at once.
        oddState = (evenState + 71) % 128;
        if (oddState % 2 != 0) {
            return this.networkID;
        } else {
            String value = this.networkID;
            int i = 72 / 0;
            return value;
        }
    }

    public void setNetworkID(String networkID) {
        // From evenState 0 this is 87, which is odd, so only the assignment runs.
        oddState = (evenState + 87) % 128;
        if (oddState % 2 != 0) {
            this.networkID = networkID;
        } else {
            this.networkID = networkID;
            int length = ((Object[]) null).length;
        }
    }

    public String getQrCode() {
        // This value of oddState is replaced two lines later; from evenState 0, i is 113, which is
        // odd, so the read value is returned.
        oddState = (evenState + 101) % 128;
        String value = this.qrCode;
        int i = evenState + 113;
        oddState = i % 128;
        if (i % 2 != 0) {
            return value;
        }
        int length = ((Object[]) null).length;
        return value;
    }

    public void setQrCode(String qrCode) {
        // Both updates to evenState are derived from the same oddState, so only the second one
        // decides the check, giving 24 when oddState is 1; the field is already set by then.
        evenState = (oddState + 79) % 128;
        this.qrCode = qrCode;
        evenState = (oddState + 23) % 128;
        if (evenState % 2 != 0) {
            ((EMVQRWrapper) null).hashCode();
        }
    }

    public String getMerchantName() {
        // There is no branch here, so the field is returned on every call; the counters only
        // advance, from oddState 1 to evenState 54 and oddState 51.
        evenState = (oddState + 53) % 128;
        String value = this.merchantName;
        oddState = (evenState + 125) % 128;
        return value;
    }

    public void setMerchantName(String merchantName) {
        // From evenState 0, oddState is 57, which is odd, so the first branch stores the name;
        // evenState then becomes 68.
        oddState = (evenState + 57) % 128;
        if (oddState % 2 != 0) {
            this.merchantName = merchantName;
        } else {
            this.merchantName = merchantName;
            int length = ((Object[]) null).length;
        }
        evenState = (oddState + 11) % 128;
        if (evenState % 2 != 0) {
            int length2 = ((Object[]) null).length;
        }
    }

    public String getTips() {
        // The field is read before the check; evenState is set twice from the same oddState, and
        // only the second sum, 88 from oddState 1, is tested.
        evenState = (oddState + 59) % 128;
        String value = this.tips;
        evenState = (oddState + 87) % 128;
        if (evenState % 2 != 0) {
            int i3 = 0 / 0;
        }
        return value;
    }

    public void setTips(String tips) {
        // From oddState 1 this is 38, which is even, so the second branch stores the value.
        evenState = (oddState + 37) % 128;
        if (evenState % 2 != 0) {
            this.tips = tips;
            int length = ((Object[]) null).length;
        } else {
            this.tips = tips;
        }
    }

    public String getMerchantID() {
        // This has no branch; from oddState 1 the counters move to 22 and then 79.
        evenState = (oddState + 21) % 128;
        String value = this.merchantID;
        oddState = (evenState + 57) % 128;
        return value;
    }

    public void setMerchantID(String merchantID) {
        // From oddState 1, evenState is 54 and even, so the second branch stores the id, and
        // oddState then becomes 135 modulo 128, which is 7.
        evenState = (oddState + 53) % 128;
        if (evenState % 2 != 0) {
            this.merchantID = merchantID;
            int i2 = 6 / 0;
        } else {
            this.merchantID = merchantID;
        }
        oddState = (evenState + 81) % 128;
        int i5 = oddState % 2;
    }
}
