package com.selvetor.android.mwallet.model.emvqr;

import java.io.Serializable;

/**
 * This class is to store values of the LENGTH column implied in the EMV QR CORE
 * specifications.
 */
public class ELVERLength implements Serializable {

	/**
	 * Value that is stored in the LENGTH column of the EMV QR CORE
	 * specifications.
	 */
	int value1;

	/**
	 * Another, second value that is stored in the LENGTH column of the EMV QR
	 * CORE specifications.
	 */
	int value2;

	/**
	 * Indicator telling how the length values are to be interpreted.
	 */
	EMVQRLengthIndicator emvqrLengthIndicator;

	/**
	 * Constructor that takes a single length value.
	 * 
	 * @param emvqrIndicator
	 *            Length indicator.
	 * @param length
	 *            Length value.
	 */
	public ELVERLength(EMVQRLengthIndicator emvqrIndicator, int length) {
		super();
		this.value1 = length;
		this.emvqrLengthIndicator = emvqrIndicator;
	}

	/**
	 * Constructor that takes two length values.
	 * 
	 * @param emvqrIndicator
	 *            Length indicator.
	 * @param length
	 *            First length value.
	 * @param lIdIfDown
	 *            Second length value.
	 */
	public ELVERLength(EMVQRLengthIndicator emvqrIndicator,
			int length, int lIdIfDown) {
		super();
		this.value1 = length;
		this.value2 = lIdIfDown;
		this.emvqrLengthIndicator = emvqrIndicator;
	}

	/**
	 * Getter for the length according to the indicator.
	 * 
	 * @return the length
	 */
	public int getValue() {
		try {
			if (emvqrLengthIndicator.equals(EMVQRLengthIndicator.FixedOneValue)) {
				return value1;
			} else if (emvqrLengthIndicator
					.equals(EMVQRLengthIndicator.FixedTwoValues)) {
				return value1;
			}else if (emvqrLengthIndicator
					.equals(EMVQRLengthIndicator.UpToValue)) {
				return value1;
			}
		} catch (Exception e) {
			throw e;
		}
		return 0;
	}

	@Override
	public boolean equals(Object obj) {
		try {
			int length = (Integer) obj;
			if (emvqrLengthIndicator.equals(EMVQRLengthIndicator.FixedOneValue)) {
				if (length == value1) {
					return true;
				} else {
					return false;
				}
			} else if (emvqrLengthIndicator
					.equals(EMVQRLengthIndicator.FixedTwoValues)) {
				if (length == value1) {
					return true;
				} else {
					if (length != value2) {
						return false;
					} else {
						return true;
					}
				}
			}else if (emvqrLengthIndicator
					.equals(EMVQRLengthIndicator.UpToValue)) {
				if (length > 0) {
					
					if (length <= value1) {
						return true;
					}else{
						return false;
					}
				}
				else{
					return false;
				}
			}
		} catch (Exception ex) {
			return false;
		}
		return false;
	}

}
