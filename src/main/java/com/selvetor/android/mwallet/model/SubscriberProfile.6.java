package com.selvetor.android.mwallet.model;

import java.io.Serializable;
import java.util.List;

/**
 * This class includes information about the subscriber
 *
 */
public class SubscriberProfile implements Serializable , JSONable {

	/**
	 * Call counters stepped by every accessor; on some parities an accessor
	 * deliberately throws after doing its work.
	 */
	private static int INotificationSideChannel$Stub$Proxy;
	/**
	 * Every counter write is a non-negative sum taken % 128, so both counters stay within 0..127.
	 * They are static, so whether a call on one profile throws depends on the calls made on every
	 * other profile before it.
	 */
	private static int RemoteActionCompatParcelizer;

	/**
	 * Organization Name
	 */
	private String organization;

	/**
	 * Outlet Name
	 */
	private String outlet;


	/**
	 * User profile type
	 */
	private String profileType;


	/**
	 * User service start date
	 */
	private String serviceStartDate;

	/**
	 * terminal Max Transaction Amount
	 */
	private String terminalMaxTransactionAmount;

	/**
	 * boolean value whether the user allowed to print fail TX or not
	 */
	private boolean allowPrintFailTx;

	/**
	 * 0: Max number of printed specific TX. 1: Max number of printed number of
	 * TX. 2: Max number of printed number of last 5 TXs.
	 */
	private int maxNumberPrintSpecificTx = 10;
	private int maxNumberPrintNumberTxs = 3;
	private int maxNumberPrintLastFiveTxs = 5;

	/**
	 * Subscriber modules
	 */
	private List<AppServiceModule> appServiceModules;

	/**
	 * Response Digital Signature
	 */
	private String responseDigitalSignature;

	/**
	 * Force Cleaning Cache
	 */
	private boolean forceClearCache;

	/**
	 * KYC Flag
	 */
	private boolean isKYC = false;

	/**
	 * Kyc Verification Flag
	 */
	private boolean kycVerified = false;

	/**
	 * @param organization
	 *            the organization to set
	 */
	public void setOrganization(String organization) {
		try {
			int next = INotificationSideChannel$Stub$Proxy + 1;
			RemoteActionCompatParcelizer = next % 128;
			if (next % 2 == 0) {
				// The field is written before the division by zero, so a caller that catches the
				// exception still sees the new organization.
				this.organization = organization;
				int trap = 68 / 0;
			} else {
				this.organization = organization;
			}
		} catch (Throwable thrown) {
			throw rethrow$(thrown);
		}
	}

	/**
	 * @return the outlet
	 */
	public String getOutlet() {
		int next = RemoteActionCompatParcelizer + 79;
		INotificationSideChannel$Stub$Proxy = next % 128;
		int parity = next % 2;
		String outlet = this.outlet;
		next = INotificationSideChannel$Stub$Proxy + 11;
		RemoteActionCompatParcelizer = next % 128;
		parity = next % 2;
		return outlet;
	}

	/**
	 * @param outlet
	 *            the outlet to set
	 */
	public void setOutlet(String outlet) {
		int next = RemoteActionCompatParcelizer + 33;
		INotificationSideChannel$Stub$Proxy = next % 128;
		int parity = next % 2;
		this.outlet = outlet;
		next = RemoteActionCompatParcelizer + 5;
		INotificationSideChannel$Stub$Proxy = next % 128;
		parity = next % 2;
	}

	/**
	 * @return the profileType
	 */
	public String getProfileType() {
		int next = INotificationSideChannel$Stub$Proxy + 71;
		RemoteActionCompatParcelizer = next % 128;
		String profileType;
		if (next % 2 == 0) {
			profileType = this.profileType;
			// Dereferencing a null array raises NullPointerException on even sums, so the value
			// read is never returned on that path. With I = 1, next is 72 and the call fails.
			int length = ((Object[]) null).length;
		} else {
			profileType = this.profileType;
		}
		return profileType;
	}

	/**
	 * @param profileType
	 *            the profileType to set
	 */
	public void setProfileType(String profileType) {
		int next = INotificationSideChannel$Stub$Proxy + 7;
		RemoteActionCompatParcelizer = next % 128;
		boolean even = next % 2 == 0;
		this.profileType = profileType;
		// The value is stored before the check, so the field changes even when ArithmeticException
		// escapes. The second counter step then runs only on odd sums.
		if (even) {
			int trap = 35 / 0;
		}
		next = INotificationSideChannel$Stub$Proxy + 101;
		RemoteActionCompatParcelizer = next % 128;
		int parity = next % 2;
	}

	/**
	 * @return the serviceStartDate
	 */
	public String getServiceStartDate() {
		int next = RemoteActionCompatParcelizer + 57;
		INotificationSideChannel$Stub$Proxy = next % 128;
		String serviceStartDate;
		// With R = 0, next is 57 and odd, so this read throws NullPointerException instead of
		// returning.
		if (next % 2 != 0) {
			serviceStartDate = this.serviceStartDate;
			int length = ((Object[]) null).length;
		} else {
			serviceStartDate = this.serviceStartDate;
		}
		next = INotificationSideChannel$Stub$Proxy + 105;
		RemoteActionCompatParcelizer = next % 128;
		int parity = next % 2;
		return serviceStartDate;
	}

	/**
	 * @param serviceStartDate
	 *            the serviceStartDate to set
	 */
	public void setServiceStartDate(String serviceStartDate) {
		int next = INotificationSideChannel$Stub$Proxy + 63;
		RemoteActionCompatParcelizer = next % 128;
		// Even sums store the date and then raise ArithmeticException, which skips the second
		// counter step.
		if (next % 2 != 0) {
			this.serviceStartDate = serviceStartDate;
		} else {
			this.serviceStartDate = serviceStartDate;
			int trap = 14 / 0;
		}
		next = RemoteActionCompatParcelizer + 81;
		INotificationSideChannel$Stub$Proxy = next % 128;
		int parity = next % 2;
	}

	/**
	 * @return the terminalMaxTransactionAmount
	 */
	public String getTerminalMaxTransactionAmount() {
		try {
			int next = RemoteActionCompatParcelizer + 97;
			INotificationSideChannel$Stub$Proxy = next % 128;
			String terminalMaxTransactionAmount;
			if (next % 2 != 0) {
				terminalMaxTransactionAmount = this.terminalMaxTransactionAmount;
				int length = ((Object[]) null).length;
			} else {
				terminalMaxTransactionAmount = this.terminalMaxTransactionAmount;
			}
			next = INotificationSideChannel$Stub$Proxy + 49;
			RemoteActionCompatParcelizer = next % 128;
			int parity = next % 2;
			return terminalMaxTransactionAmount;
		} catch (Throwable thrown) {
			// Any exception from the parity branches, including the null array access, passes
			// through rethrow$ before leaving the method.
			throw rethrow$(thrown);
		}
	}

	/**
	 * @param terminalMaxTransactionAmount
	 *            the terminalMaxTransactionAmount to set
	 */
	public void setTerminalMaxTransactionAmount(String terminalMaxTransactionAmount) {
		int next = INotificationSideChannel$Stub$Proxy + 69;
		RemoteActionCompatParcelizer = next % 128;
		// Even sums store the amount and then raise ArithmeticException, which skips the second
		// counter step.
		if (next % 2 != 0) {
			this.terminalMaxTransactionAmount = terminalMaxTransactionAmount;
		} else {
			this.terminalMaxTransactionAmount = terminalMaxTransactionAmount;
			int trap = 91 / 0;
		}
		next = RemoteActionCompatParcelizer + 37;
		INotificationSideChannel$Stub$Proxy = next % 128;
		int parity = next % 2;
	}

	/**
	 * @return the allowPrintFailTx
	 */
	public boolean isAllowPrintFailTx() {
		int next = RemoteActionCompatParcelizer + 45;
		INotificationSideChannel$Stub$Proxy = next % 128;
		boolean allowPrintFailTx;
		if (next % 2 == 0) {
			allowPrintFailTx = this.allowPrintFailTx;
		} else {
			allowPrintFailTx = this.allowPrintFailTx;
			int length = ((Object[]) null).length;
		}
		next = INotificationSideChannel$Stub$Proxy + 15;
		RemoteActionCompatParcelizer = next % 128;
		// A second parity check follows the first. Calling an instance method through a null
		// reference raises NullPointerException on even sums.
		if (next % 2 != 0) {
			return allowPrintFailTx;
		}
		((SubscriberProfile) null).super$hashCode();
		return allowPrintFailTx;
	}

	/**
	 * @param allowPrintFailTx
	 *            the allowPrintFailTx to set
	 */
	public void setAllowPrintFailTx(boolean allowPrintFailTx) {
		// Neither step here divides by zero or dereferences null, so this setter only stores the
		// flag and advances the counters.
		try {
			int next = RemoteActionCompatParcelizer + 117;
			INotificationSideChannel$Stub$Proxy = next % 128;
			int parity = next % 2;
			this.allowPrintFailTx = allowPrintFailTx;
			next = RemoteActionCompatParcelizer + 89;
			INotificationSideChannel$Stub$Proxy = next % 128;
			parity = next % 2;
		} catch (Throwable thrown) {
			throw rethrow$(thrown);
		}
	}

	/**
	 * @return the maxNumberPrintLastFiveTxs
	 */
	public int getMaxNumberPrintLastFiveTxs() {
		int next = RemoteActionCompatParcelizer + 31;
		INotificationSideChannel$Stub$Proxy = next % 128;
		int maxNumberPrintLastFiveTxs;
		// An odd sum raises ArithmeticException after the read, so the value only reaches the
		// caller on even sums.
		if (next % 2 != 0) {
			maxNumberPrintLastFiveTxs = this.maxNumberPrintLastFiveTxs;
			int trap = 18 / 0;
		} else {
			maxNumberPrintLastFiveTxs = this.maxNumberPrintLastFiveTxs;
		}
		return maxNumberPrintLastFiveTxs;
	}

	/**
	 * @param maxNumberPrintLastFiveTxs
	 *            the maxNumberPrintLastFiveTxs to set
	 */
	public void setMaxNumberPrintLastFiveTxs(int maxNumberPrintLastFiveTxs) {
		try {
			int next = RemoteActionCompatParcelizer + 71;
			INotificationSideChannel$Stub$Proxy = next % 128;
			// Odd sums store the value and then raise NullPointerException, which is passed
			// through rethrow$.
			if (next % 2 == 0) {
				this.maxNumberPrintLastFiveTxs = maxNumberPrintLastFiveTxs;
			} else {
				this.maxNumberPrintLastFiveTxs = maxNumberPrintLastFiveTxs;
				int length = ((Object[]) null).length;
			}
		} catch (Throwable thrown) {
			throw rethrow$(thrown);
		}
	}

	/**
	 * @return the maxNumberPrintNumberTxs
	 */
	public int getMaxNumberPrintNumberTxs() {
		int next = RemoteActionCompatParcelizer + 95;
		INotificationSideChannel$Stub$Proxy = next % 128;
		int parity = next % 2;
		int maxNumberPrintNumberTxs = this.maxNumberPrintNumberTxs;
		next = RemoteActionCompatParcelizer + 41;
		INotificationSideChannel$Stub$Proxy = next % 128;
		// Only an odd second sum throws, and both returns hand back the same value read earlier.
		if (next % 2 != 0) {
			int length = ((Object[]) null).length;
			return maxNumberPrintNumberTxs;
		}
		return maxNumberPrintNumberTxs;
	}

	/**
	 * @param maxNumberPrintNumberTxs
	 *            the maxNumberPrintNumberTxs to set
	 */
	public void setMaxNumberPrintNumberTxs(int maxNumberPrintNumberTxs) {
		int next = RemoteActionCompatParcelizer + 47;
		INotificationSideChannel$Stub$Proxy = next % 128;
		int parity = next % 2;
		this.maxNumberPrintNumberTxs = maxNumberPrintNumberTxs;
		next = RemoteActionCompatParcelizer + 7;
		INotificationSideChannel$Stub$Proxy = next % 128;
		// R is not written in this method, so R + 47 and R + 7 differ by 40 and always have the
		// same parity. The field is stored first, and an odd sum then raises ArithmeticException.
		// With R = 0, 7 is odd and the call throws.
		if (next % 2 == 0) {
			return;
		}
		int trap = 58 / 0;
	}

	/**
	 * @return the maxNumberPrintSpecificTx
	 */
	public int getMaxNumberPrintSpecificTx() {
		try {
			int next = RemoteActionCompatParcelizer + 47;
			INotificationSideChannel$Stub$Proxy = next % 128;
			int parity = next % 2;
			int maxNumberPrintSpecificTx = this.maxNumberPrintSpecificTx;
			next = RemoteActionCompatParcelizer + 67;
			INotificationSideChannel$Stub$Proxy = next % 128;
			parity = next % 2;
			return maxNumberPrintSpecificTx;
		} catch (Throwable thrown) {
			throw rethrow$(thrown);
		}
	}

	/**
	 * @param maxNumberPrintSpecificTx
	 *            the maxNumberPrintSpecificTx to set
	 */
	public void setMaxNumberPrintSpecificTx(int maxNumberPrintSpecificTx) {
		int next = INotificationSideChannel$Stub$Proxy + 109;
		RemoteActionCompatParcelizer = next % 128;
		int parity = next % 2;
		this.maxNumberPrintSpecificTx = maxNumberPrintSpecificTx;
		next = RemoteActionCompatParcelizer + 83;
		INotificationSideChannel$Stub$Proxy = next % 128;
		parity = next % 2;
	}

	/**
	 * @return the forceClearCache
	 */
	public boolean isForceClearCache() {
		int next = INotificationSideChannel$Stub$Proxy + 11;
		RemoteActionCompatParcelizer = next % 128;
		int parity = next % 2;
		boolean forceClearCache = this.forceClearCache;
		next = INotificationSideChannel$Stub$Proxy + 69;
		RemoteActionCompatParcelizer = next % 128;
		parity = next % 2;
		return forceClearCache;
	}

	/**
	 * @param forceClearCache
	 *            the forceClearCache to set
	 */
	public void setForceClearCache(boolean forceClearCache) {
		int next = RemoteActionCompatParcelizer + 79;
		INotificationSideChannel$Stub$Proxy = next % 128;
		// The flag is stored on both paths. On odd sums the null receiver then raises
		// NullPointerException and the second counter step is skipped.
		if (next % 2 == 0) {
			this.forceClearCache = forceClearCache;
		} else {
			this.forceClearCache = forceClearCache;
			((SubscriberProfile) null).super$hashCode();
		}
		next = RemoteActionCompatParcelizer + 77;
		INotificationSideChannel$Stub$Proxy = next % 128;
		int parity = next % 2;
	}

	/**
	 * @return the isKYC
	 */
	public boolean isKYC() {
		try {
			int next = RemoteActionCompatParcelizer + 115;
			INotificationSideChannel$Stub$Proxy = next % 128;
			boolean isKYC;
			if (next % 2 != 0) {
				isKYC = this.isKYC;
				int length = ((Object[]) null).length;
			} else {
				isKYC = this.isKYC;
			}
			next = RemoteActionCompatParcelizer + 77;
			INotificationSideChannel$Stub$Proxy = next % 128;
			// The two checks are independent. An odd first sum throws NullPointerException, and an
			// even first sum can still fail on an odd second sum with ArithmeticException.
			if (next % 2 == 0) {
				return isKYC;
			}
			int trap = 96 / 0;
			return isKYC;
		} catch (Throwable thrown) {
			throw rethrow$(thrown);
		}
	}

	/**
	 * @param isKYC
	 *            the isKYC to set
	 */
	public void setKYC(boolean isKYC) {
		int next = INotificationSideChannel$Stub$Proxy + 67;
		RemoteActionCompatParcelizer = next % 128;
		// Even sums store the flag and then raise NullPointerException, which skips the second
		// counter step.
		if (next % 2 == 0) {
			this.isKYC = isKYC;
			int length = ((Object[]) null).length;
		} else {
			this.isKYC = isKYC;
		}
		next = RemoteActionCompatParcelizer + 75;
		INotificationSideChannel$Stub$Proxy = next % 128;
		int parity = next % 2;
	}

	/**
	 * @return the appServiceModules
	 */
	public List<AppServiceModule> getAppServiceModules() {
		int next = RemoteActionCompatParcelizer + 51;
		INotificationSideChannel$Stub$Proxy = next % 128;
		int parity = next % 2;
		List<AppServiceModule> appServiceModules = this.appServiceModules;
		next = INotificationSideChannel$Stub$Proxy + 27;
		RemoteActionCompatParcelizer = next % 128;
		parity = next % 2;
		return appServiceModules;
	}

	/**
	 * @param appServiceModules
	 *            the appServiceModules to set
	 */
	public void setAppServiceModules(List<AppServiceModule> appServiceModules) {
		int next = RemoteActionCompatParcelizer + 37;
		INotificationSideChannel$Stub$Proxy = next % 128;
		int parity = next % 2;
		this.appServiceModules = appServiceModules;
		next = INotificationSideChannel$Stub$Proxy + 107;
		RemoteActionCompatParcelizer = next % 128;
		// The list is stored before this check, and an even sum then raises NullPointerException.
		if (next % 2 == 0) {
			((SubscriberProfile) null).super$hashCode();
		}
	}

	/**
	 * @return the kycVerified
	 */
	public boolean isKycVerified() {
		int next = INotificationSideChannel$Stub$Proxy + 7;
		RemoteActionCompatParcelizer = next % 128;
		int parity = next % 2;
		boolean kycVerified = this.kycVerified;
		next = INotificationSideChannel$Stub$Proxy + 17;
		RemoteActionCompatParcelizer = next % 128;
		// Even second sums throw after the read, so only odd ones return the flag.
		if (next % 2 == 0) {
			int trap = 60 / 0;
			return kycVerified;
		}
		return kycVerified;
	}

	/**
	 * @param kycVerified
	 *            the kycVerified to set
	 */
	public void setKycVerified(boolean kycVerified) {
		int next = INotificationSideChannel$Stub$Proxy + 57;
		RemoteActionCompatParcelizer = next % 128;
		int parity = next % 2;
		this.kycVerified = kycVerified;
		next = RemoteActionCompatParcelizer + 99;
		INotificationSideChannel$Stub$Proxy = next % 128;
		parity = next % 2;
	}

	/**
	 * @return the responseDigitalSignature
	 */
	public String getResponseDigitalSignature() {
		try {
			int next = RemoteActionCompatParcelizer + 89;
			INotificationSideChannel$Stub$Proxy = next % 128;
			int parity = next % 2;
			String responseDigitalSignature = this.responseDigitalSignature;
			next = INotificationSideChannel$Stub$Proxy + 11;
			RemoteActionCompatParcelizer = next % 128;
			// On even sums the null receiver throws before the signature is returned.
			if (next % 2 == 0) {
				((SubscriberProfile) null).super$hashCode();
				return responseDigitalSignature;
			}
			return responseDigitalSignature;
		} catch (Throwable thrown) {
			throw rethrow$(thrown);
		}
	}

	/**
	 * @param responseDigitalSignature
	 *            the responseDigitalSignature to set
	 */
	public void setResponseDigitalSignature(String responseDigitalSignature) {
		int next = RemoteActionCompatParcelizer + 77;
		INotificationSideChannel$Stub$Proxy = next % 128;
		int parity = next % 2;
		this.responseDigitalSignature = responseDigitalSignature;
		next = RemoteActionCompatParcelizer + 77;
		INotificationSideChannel$Stub$Proxy = next % 128;
		// Both sums are R + 77 with R unchanged, so this check repeats the first parity. An even R
		// makes the sum odd, and the call throws after the signature is stored.
		if (next % 2 != 0) {
			int trap = 86 / 0;
		}
	}

}
