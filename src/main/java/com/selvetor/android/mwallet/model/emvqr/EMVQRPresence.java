package com.selvetor.android.mwallet.model.emvqr;

/**
 * Values of the PRESENCE column of the EMV QR CORE specifications.
 */
public enum EMVQRPresence {
    /** Mandatory: the data object must be in the code. */
    M,
    /** Optional. */
    O,
    /** Conditional: whether it must be there depends on other data objects. */
    C
}
