/*
 * Builds, per instance, the tree of EMV QR data objects that a code can hold. The constructor adds
 * every fixed-ID object under the root, the additional data template and the language template,
 * and keeps references to the nodes that later take values. newSpecs supplies a node for an ID
 * that falls into one of a parent's ranges, so IDs outside the fixed set can still get one. The
 * set...value methods write straight into the kept nodes, so the tree returned by getSpecs
 * reflects those values without any lookup.
 */
package com.selvetor.android.mwallet.model.emvqr;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * An EMV merchant-presented QR code: the data objects of the EMV QR CORE specifications as a tree
 * of EMVQRSpecs (ID, name, presence, length and, once read or entered, the value). The data
 * objects with fixed IDs are made here; those of an ID range (merchant account information,
 * templates, RFU) are made by newSpecs as a code names them.
 */
public class EMVQR implements Serializable {

    /** The code itself, whose sub-elements are the top level data objects. */
    private final EMVQRSpecs specs = new EMVQRSpecs("", new ArrayList<EMVQRSpecs>(), "EMV QR",
            EMVQRPresence.M, new ELVERLength(EMVQRLengthIndicator.UpToValue, 512));

    /**
     * Kept so the set...value methods reach these nodes, including those nested under additional
     * data, without searching the tree.
     */
    private final EMVQRSpecs transactionCurrency;
    private final EMVQRSpecs transactionAmount;
    private final EMVQRSpecs convenienceFeeFixed;
    private final EMVQRSpecs convenienceFeePercentage;
    private final EMVQRSpecs merchantName;
    private final EMVQRSpecs postalCode;
    private final EMVQRSpecs additionalData;
    private final EMVQRSpecs billNumber;
    private final EMVQRSpecs mobileNumber;
    private final EMVQRSpecs storeLabel;
    private final EMVQRSpecs loyaltyNumber;
    private final EMVQRSpecs referenceLabel;
    private final EMVQRSpecs customerLabel;
    private final EMVQRSpecs terminalLabel;
    private final EMVQRSpecs purposeOfTransaction;
    private final EMVQRSpecs languageTemplate;

    /**
     * Objects are added under each parent in ascending ID order. The IDs left out here are the
     * ones newSpecs covers: 02 to 51 and 65 onward at the root, 10 onward in additional data, and
     * 03 onward in the language template.
     */
    public EMVQR() {
        add(specs, "00", "Payload Format Indicator", EMVQRPresence.M, fixed(2));
        add(specs, "01", "Point of Initiation Method", EMVQRPresence.O, fixed(2));
        add(specs, "52", "Merchant Category Code", EMVQRPresence.M, fixed(4));
        transactionCurrency = add(specs, "53", "Transaction Currency", EMVQRPresence.M, fixed(3));
        transactionAmount = add(specs, "54", "Transaction Amount", EMVQRPresence.C, upTo(13));
        add(specs, "55", "Tip or Convenience Indicator", EMVQRPresence.O, fixed(2));
        convenienceFeeFixed = add(specs, "56", "Value of Convenience Fee Fixed", EMVQRPresence.C, upTo(13));
        convenienceFeePercentage = add(specs, "57", "Value of Convenience Fee Percentage", EMVQRPresence.C, upTo(5));
        add(specs, "58", "Country Code", EMVQRPresence.M, fixed(2));
        merchantName = add(specs, "59", "Merchant Name", EMVQRPresence.M, upTo(25));
        add(specs, "60", "Merchant City", EMVQRPresence.M, upTo(15));
        postalCode = add(specs, "61", "Postal Code", EMVQRPresence.O, upTo(10));
        additionalData = add(specs, "62", "Additional Data Field Template", EMVQRPresence.O, upTo(99));
        // These IDs are local to the additional data template: 01 here is a different node from
        // the root's 01.
        billNumber = add(additionalData, "01", "Bill Number", EMVQRPresence.O, upTo(25));
        mobileNumber = add(additionalData, "02", "Mobile Number", EMVQRPresence.O, upTo(25));
        storeLabel = add(additionalData, "03", "Store Label", EMVQRPresence.O, upTo(25));
        loyaltyNumber = add(additionalData, "04", "Loyalty Number", EMVQRPresence.O, upTo(25));
        referenceLabel = add(additionalData, "05", "Reference Label", EMVQRPresence.O, upTo(25));
        customerLabel = add(additionalData, "06", "Customer Label", EMVQRPresence.O, upTo(25));
        terminalLabel = add(additionalData, "07", "Terminal Label", EMVQRPresence.O, upTo(25));
        purposeOfTransaction = add(additionalData, "08", "Purpose of Transaction", EMVQRPresence.O, upTo(25));
        add(additionalData, "09", "Additional Consumer Data Request", EMVQRPresence.O, upTo(3));
        add(specs, "63", "CRC", EMVQRPresence.M, fixed(4));
        languageTemplate = add(specs, "64", "Merchant Information - Language Template", EMVQRPresence.O, upTo(99));
        add(languageTemplate, "00", "Language Preference", EMVQRPresence.M, fixed(2));
        add(languageTemplate, "01", "Merchant Name - Alternate Language", EMVQRPresence.M, upTo(25));
        add(languageTemplate, "02", "Merchant City - Alternate Language", EMVQRPresence.O, upTo(15));
    }

    private static ELVERLength fixed(int length) {
        return new ELVERLength(EMVQRLengthIndicator.FixedOneValue, length);
    }

    private static ELVERLength upTo(int length) {
        return new ELVERLength(EMVQRLengthIndicator.UpToValue, length);
    }

    /**
     * Attaches the new node to parent and returns it, so the constructor can keep a reference in
     * the same statement.
     */
    private static EMVQRSpecs add(EMVQRSpecs parent, String id, String name,
            EMVQRPresence presence, ELVERLength length) {
        EMVQRSpecs child = new EMVQRSpecs(id, name, presence, length);
        parent.addNewChild(child);
        return child;
    }

    /** A template whose sub-element 00 is the globally unique identifier. */
    private static EMVQRSpecs template(String id, String name) {
        EMVQRSpecs template = new EMVQRSpecs(id, name, upTo(99));
        add(template, "00", "Globally Unique Identifier", EMVQRPresence.M, upTo(32));
        return template;
    }

    /** The code: its sub-elements are the top level data objects. */
    public EMVQRSpecs getSpecs() {
        return specs;
    }

    /**
     * A new data object for an ID of the parent's ranges, or null if the ID has no fixed data
     * object there and is in no range.
     */
    public EMVQRSpecs newSpecs(EMVQRSpecs parent, String id) {
        // The ID must be decimal digits, or parseInt throws NumberFormatException; for example,
        // "07" gives 7.
        int n = Integer.parseInt(id);
        // Parents are matched by identity, so only this instance's own root and templates select
        // the ranges below; any other parent falls to the last branch.
        if (parent == specs) {
            // At the root, 04 gives a plain Merchant Account Information node, 27 a template with
            // its 00 child, 70 an RFU node and 85 an unreserved template, while 00, 01 and 52 to
            // 64 give null because the constructor made them.
            if (n >= 2 && n <= 25) {
                return new EMVQRSpecs(id, "Merchant Account Information", upTo(99));
            } else if (n >= 26 && n <= 51) {
                return template(id, "Merchant Account Information");
            } else if (n >= 65 && n <= 79) {
                return new EMVQRSpecs(id, "RFU for EMVCo", upTo(99));
            } else if (n >= 80) {
                return template(id, "Unreserved Templates");
            }
        } else if (parent == additionalData) {
            // In additional data, 12 gives an RFU node and 60 a payment system template, while 00
            // to 09 give null.
            if (n >= 10 && n <= 49) {
                return new EMVQRSpecs(id, "RFU for EMVCo", upTo(99));
            } else if (n >= 50) {
                return template(id, "Payment System specific templates");
            }
        } else if (parent == languageTemplate) {
            // In the language template, only 03 onward yields a node, and 00 to 02 give null.
            if (n >= 3) {
                return new EMVQRSpecs(id, "RFU for EMVCo", upTo(99));
            }
        } else if (n >= 1) {
            return new EMVQRSpecs(id, "Payment network specific", upTo(99));
        }
        // Also reached when a parent matches but its range check fails; no branch attaches the new
        // node to the parent.
        return null;
    }

    /**
     * Each setter writes into a node kept from the constructor, so the value shows at once in the
     * tree returned by getSpecs.
     */
    public void setTransactionCurrencyvalue(String value) {
        transactionCurrency.setValue(value);
    }

    public void setTransactionAmountvalue(String value) {
        transactionAmount.setValue(value);
    }

    public void setConvenienceFeeFixedvalue(String value) {
        convenienceFeeFixed.setValue(value);
    }

    public void setConvenienceFeePercentagevalue(String value) {
        convenienceFeePercentage.setValue(value);
    }

    public void setMerchantNamevalue(String value) {
        merchantName.setValue(value);
    }

    public void setPostalCodevalue(String value) {
        postalCode.setValue(value);
    }

    /**
     * Bill Number through Purpose of Transaction sit under the additional data template, not under
     * the root.
     */
    public void setBillNumbervalue(String value) {
        billNumber.setValue(value);
    }

    public void setMobileNumbervalue(String value) {
        mobileNumber.setValue(value);
    }

    public void setStoreLabelvalue(String value) {
        storeLabel.setValue(value);
    }

    public void setLoyaltyNumbervalue(String value) {
        loyaltyNumber.setValue(value);
    }

    public void setReferenceLabelvalue(String value) {
        referenceLabel.setValue(value);
    }

    public void setCustomerLabelvalue(String value) {
        customerLabel.setValue(value);
    }

    public void setTerminalLabelvalue(String value) {
        terminalLabel.setValue(value);
    }

    public void setPurposeOfTransactionvalue(String value) {
        purposeOfTransaction.setValue(value);
    }
}
