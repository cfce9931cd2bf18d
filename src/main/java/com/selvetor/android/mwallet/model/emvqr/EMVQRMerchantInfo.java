/*
 * Holds one merchant account entry read from an EMV QR code: which data object it came from, the
 * merchant's ID and the network's identifier. All three fields are final and set only by the
 * constructor, so an entry never changes after it is built. It is Serializable, so an entry can be
 * put into a Bundle or an Intent extra.
 */
package com.selvetor.android.mwallet.model.emvqr;

import java.io.Serializable;

/**
 * The merchant account information of an EMV QR code that the payment goes to: the ID of the
 * data object (02 to 51), the merchant's ID in the network and the network's globally unique
 * identifier (null for the primitive data objects 02 to 25, which have none).
 */
public class EMVQRMerchantInfo implements Serializable {

    private final String merchantAccoutInformationID;

    private final String merchantID;

    private final String networkID;

    public EMVQRMerchantInfo(String merchantAccoutInformationID, String merchantID,
            String networkID) {
        this.merchantAccoutInformationID = merchantAccoutInformationID;
        this.merchantID = merchantID;
        this.networkID = networkID;
    }

    public String getMerchantAccoutInformationID() {
        return merchantAccoutInformationID;
    }

    public String getMerchantID() {
        return merchantID;
    }

    public String getNetworkID() {
        return networkID;
    }
}
