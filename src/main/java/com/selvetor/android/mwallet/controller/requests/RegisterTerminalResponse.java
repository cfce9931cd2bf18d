/*
 * Holds what a terminal registration returns: a terminal code, an account service code, and eleven
 * boolean switches for PIN securing, a financial transaction signature, and signing of payment,
 * send-money, cash-out and account-value-load requests and responses. Values come in through
 * setters, and only the terminal code is read back, through its getter. Every accessor also steps
 * two static counters shared by all instances, so the path each call takes depends on the calls
 * made before it, on any object.
 */
package com.selvetor.android.mwallet.controller.requests;

import java.io.Serializable;

public class RegisterTerminalResponse implements Serializable {
	
	/**
	 * Keeping this serial version fixed keeps serialized instances readable while the field layout
	 * stays compatible; the static counters are never part of the serialized state.
	 */
	private static final long serialVersionUID = -4070597784609861695L;
	
	/**
	 * Read back through getTerminalCode, the only getter in this class.
	 */
	private String mTerminalCode;
	private String mAccountServiceCode;

	/**
	 * Each flag defaults to false and changes only through its own setter; no method in this class
	 * reads any of them.
	 */
	private boolean mIsEnableSecuringVoucherPin;
	private boolean mIsEnableSecuringAccountPin;
	private boolean mIsEnableFinancialTxDigitalSignature;
	private boolean mIsEnableSigningPaymentRequest;
	private boolean mIsEnableSigningPaymentResponse;
	private boolean mIsEnableSigningSendMoneyRequest;
	private boolean mIsEnableSigningSendMoneyResponse;
	private boolean mIsEnableSigningCashOutRequest;
	private boolean mIsEnableSigningCashOutResponse;
	private boolean mIsEnableSigningAccountValueLoadRequest;
	private boolean mIsEnableSigningAccountValueLoadResponse;
	// Stepped on every call; depending on their parity some calls run into branches that throw.
	private static int sCounterA = 0;
	/**
	 * The counters start at 0 and 1, and every update is reduced mod 128, so both stay within 0 to
	 * 127. All the addends are odd, so each new value has the opposite parity of the counter it
	 * was computed from.
	 */
	private static int sCounterB = 1;
	
	/**
	 * If this is the first accessor call, sCounterB is still 1, so sCounterA becomes (1 + 7) % 128
	 * = 8, which is even, and the field is returned at the final line.
	 */
	public String getTerminalCode() {
		sCounterA = (sCounterB + 109) % 128;
		sCounterA = (sCounterB + 7) % 128;
		if ((sCounterA % 2) != 0) {
			try {
				((RegisterTerminalResponse) null).hashCode();
				return this.mTerminalCode;
			} catch (UnknownError e) {
				throw e;
			}
		}
		return this.mTerminalCode;
	}

	/**
	 * Starting from sCounterA = 0, this call leaves sCounterB at 101 and sCounterA at (101 + 105)
	 * % 128 = 78.
	 */
	public void setTerminalCode(String terminalCode) {
		sCounterB = (sCounterA + 101) % 128;
		this.mTerminalCode = terminalCode;
		sCounterA = (sCounterB + 105) % 128;
	}

	/**
	 * Each setter stores its argument either before its parity check or in both arms of it, so the
	 * field is written whatever the counters hold. From sCounterA = 0, sCounterB becomes 91, which
	 * is odd, so the else arm stores the value.
	 */
	public void setAccountServiceCode(String accountServiceCode) {
		sCounterB = (sCounterA + 91) % 128;
		if (sCounterB % 2 == 0) {
			this.mAccountServiceCode = accountServiceCode;
			try {
				int i = 11 / 0;
			} catch (UnknownError e) {
				throw e;
			}
		} else
			this.mAccountServiceCode = accountServiceCode;
	}

	public void setIsEnableSecuringVoucherPin(boolean isEnable) {
		sCounterB = (sCounterA + 67) % 128;
		this.mIsEnableSecuringVoucherPin = isEnable;
		sCounterA = (sCounterB + 95) % 128;
	}

	public void setIsEnableSecuringAccountPin(boolean isEnable) {
		sCounterB = (sCounterA + 117) % 128;
		this.mIsEnableSecuringAccountPin = isEnable;
		sCounterB = (sCounterA + 61) % 128;
		if (!(sCounterB % 2 == 0)) {
			return;
		} else {
			try {
				((RegisterTerminalResponse) null).hashCode();
			} catch (UnknownError e) {
				throw e;
			}
		}
	}

	public void setIsEnableFinancialTxDigitalSignature(boolean isEnable) {
		sCounterB = (sCounterA + 53) % 128;
		try {
			this.mIsEnableFinancialTxDigitalSignature = isEnable;
		} catch (UnknownError e) {
			throw e;
		}
		sCounterB = (sCounterA + 37) % 128;
	}

	public void setIsEnableSigningPaymentRequest(boolean isEnable) {
		sCounterA = (sCounterB + 105) % 128;
		if (sCounterA % 2 == 0) {
			this.mIsEnableSigningPaymentRequest = isEnable;
		} else {
			this.mIsEnableSigningPaymentRequest = isEnable;
			try {
				int length = ((Object[]) null).length;
			} catch (UnknownError e) {
				throw e;
			}
		}
	}

	public void setIsEnableSigningPaymentResponse(boolean isEnable) {
		sCounterB = (sCounterA + 91) % 128;
		if (sCounterB % 2 == 0) {
			this.mIsEnableSigningPaymentResponse = isEnable;
			try {
				((RegisterTerminalResponse) null).hashCode();
			} catch (UnknownError e) {
				throw e;
			}
		} else
			this.mIsEnableSigningPaymentResponse = isEnable;
		sCounterB = (sCounterA + 39) % 128;
	}

	public void setIsEnableSigningSendMoneyRequest(boolean isEnable) {
		sCounterB = (sCounterA + 123) % 128;
		if (sCounterB % 2 == 0) {
			this.mIsEnableSigningSendMoneyRequest = isEnable;
			try {
				int length = ((Object[]) null).length;
			} catch (UnknownError e) {
				throw e;
			}
		} else
			this.mIsEnableSigningSendMoneyRequest = isEnable;
		sCounterA = (sCounterB + 7) % 128;
		if (!(sCounterA % 2 == 0)) {
			try {
				((RegisterTerminalResponse) null).hashCode();
			} catch (UnknownError e) {
				throw e;
			}
		}
	}

	public void setIsEnableSigningSendMoneyResponse(boolean isEnable) {
		sCounterA = (sCounterB + 29) % 128;
		// value is true when sCounterA is odd, and both arms store the flag.
		boolean value = sCounterA % 2 != 0;
		if (!value) {
			this.mIsEnableSigningSendMoneyResponse = isEnable;
		} else {
			this.mIsEnableSigningSendMoneyResponse = isEnable;
			try {
				((RegisterTerminalResponse) null).hashCode();
			} catch (UnknownError e) {
				throw e;
			}
		}
	}

	public void setIsEnableSigningCashOutRequest(boolean isEnable) {
		sCounterB = (sCounterA + 73) % 128;
		try {
			this.mIsEnableSigningCashOutRequest = isEnable;
		} catch (UnknownError e) {
			throw e;
		}
		sCounterB = (sCounterA + 19) % 128;
		if (sCounterB % 2 != 0) {
			return;
		}
		try {
			((RegisterTerminalResponse) null).hashCode();
		} catch (UnknownError e) {
			throw e;
		}
	}

	public void setIsEnableSigningCashOutResponse(boolean isEnable) {
		sCounterA = (sCounterB + 75) % 128;
		if (sCounterA % 2 != 0) {
			this.mIsEnableSigningCashOutResponse = isEnable;
			try {
				int length = ((Object[]) null).length;
			} catch (UnknownError e) {
				throw e;
			}
		} else
			this.mIsEnableSigningCashOutResponse = isEnable;
		sCounterB = (sCounterA + 85) % 128;
	}

	/**
	 * Starting from sCounterB = 1, sCounterA becomes 76 and sCounterB becomes (76 + 33) % 128 =
	 * 109, which is odd, so the branch is skipped.
	 */
	public void setIsEnableSigningAccountValueLoadRequest(boolean isEnable) {
		sCounterA = (sCounterB + 75) % 128;
		this.mIsEnableSigningAccountValueLoadRequest = isEnable;
		sCounterB = (sCounterA + 33) % 128;
		if (sCounterB % 2 == 0) {
			try {
				int i = 88 / 0;
			} catch (UnknownError e) {
				throw e;
			}
		}
	}

	public void setIsEnableSigningAccountValueLoadResponse(boolean isEnable) {
		sCounterA = (sCounterB + 5) % 128;
		// When sCounterA is even, the method returns right after the store.
		boolean value = sCounterA % 2 == 0;
		this.mIsEnableSigningAccountValueLoadResponse = isEnable;
		if (value) {
			return;
		}
		try {
			int length = ((Object[]) null).length;
		} catch (UnknownError e) {
			throw e;
		}
	}
}
