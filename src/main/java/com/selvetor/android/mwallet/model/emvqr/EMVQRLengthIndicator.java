package com.selvetor.android.mwallet.model.emvqr;

/**
 * How the values of an ELVERLength are to be read.
 */
public enum EMVQRLengthIndicator {
    /** The length is exactly the one value. */
    FixedOneValue,
    /** The length is one of the two values. */
    FixedTwoValues,
    /** The length is from 1 up to the value. */
    UpToValue
}
