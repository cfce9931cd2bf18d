/*
 * Models one wallet financial transaction both as an ORMLite row in the financial_transaction
 * table and as JSON. Common fields live directly on the class. Type-specific detail sits in one of
 * four nested objects (payment, account load, send money, Western Union), which ORMLite stores as
 * serialized blobs, and finanicalTxType selects which of them is built or emitted. toJSON flattens
 * the chosen nested object's keys into the same top-level object as the common fields, and
 * fromJSON reads that flat shape back, so both must use the same key constants. The string
 * constants are produced at class load by two private decoding routines that read static state the
 * static block fills first.
 */
package com.selvetor.android.mwallet.model;

import com.selvetor.android.mwallet.smartwallet.R;

import com.selvetor.android.mwallet.controller.MwalletBaseApplicationClass;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;
import java.util.Iterator;

import o.MediaBrowserCompat$CallbackHandler;
import o.read;

import org.json.JSONObject;

@DatabaseTable(tableName ="financial_transaction")
public class FinancialTransaction implements FolderItemInterface,JSONable,Serializable {

	private static final long serialVersionUID = 7547106582341212158L;

	// Decoding state; must be set up before the string constants below
	private static long decodeKey;
	/**
	 * Key table for decodeInts, which reads entries 0 to 17; each call works on a clone of it.
	 */
	private static int[] decodeTable;
	/**
	 * Shared source buffer for decodeChars; each constant reads its own slice, given by start and
	 * length.
	 */
	private static char[] decodeBuffer;
	static {
		// Runs before the constant initializers below because Java executes static initializers in
		// textual order; constants placed above this block would read null arrays when they are
		// decoded.
		initDecodeState();
	}

	//JSON Keys Values
	protected static final String KEY_PAID_AMOUNT = decodeChars(25, (char) 45537, 10).intern();
	protected static final String KEY_CURRENCY = decodeChars(39, (char) 4522, 8).intern();
	protected static final String KEY_PAYMENT_STATUS = decodeInts(new int[] {}, 13).intern();
	public static final String KEY_PAYMENT_OBJECT = decodeInts(new int[] {}, 13).intern();
	protected static final String KEY_HOST_TRANSACTION_NUMBER = decodeInts(new int[] {}, 17).intern();
	public static final String KEY_SEND_MONEY_OBJECT = decodeChars(217, (char) 43000, 15).intern();
	protected static final String KEY_REFERENCE_NUMBER = decodeInts(new int[] {}, 22).intern();
	protected static final String KEY_PROCESS_DATE = decodeChars(92, (char) 46079, 14).intern();
	public static final String KEY_ACCOUNT_LOAD_OBJECT = decodeChars(232, (char) 56849, 17).intern();
	protected static final String KEY_DISPLAY_MESSAGE = decodeChars(51, (char) 23621, 14).intern();
	protected static final String KEY_SETTLEMENT_DATE = decodeInts(new int[] {}, 14).intern();
	protected static final String KEY_TERMINAL_CODE = decodeChars(80, (char) 0, 12).intern();
	protected static final String KEY_USER_ACCOUNT_NUMBER = decodeInts(new int[] {}, 17).intern();
	protected static final String KEY_CHARGE_AMOUNT = decodeInts(new int[] {}, 13).intern();
	public static final String KEY_CORRELATION_UID = decodeChars(136, (char) 0, 14).intern();
	public static final String KEY_ENROLLMENT_UID = decodeChars(150, (char) 58139, 13).intern();
	protected static final String KEY_ERROR_STATUS_CODE = decodeChars(65, (char) 0, 15).intern();
	protected static final String KEY_RESPONSE_DIGITAL_SIGNATURE = decodeInts(new int[] {}, 24).intern();
	protected static final String KEY_REQUEST_DIGITAL_SIGNATURE = decodeInts(new int[] {}, 23).intern();
	protected static final String KEY_USER_NAME = decodeInts(new int[] {}, 8).intern();
	protected static final String KEY_BANK_ID = decodeInts(new int[] {-410967956, 110286955, 1928997982, 2033504615 }, 6).intern();
	protected static final String KEY_EXTRA_BILL_INFO = decodeChars(106, (char) 0, 13).intern();
	protected static final String KEY_CLIENT_REQUEST_DATE = decodeChars(119, (char) 11806, 11).intern();
	protected static final String KEY_MSISDN = decodeChars(130, (char) 0, 6).intern();
	protected static final String KEY_FEES = decodeChars(35, (char) 28160, 4).intern();
	public static final String KEY_FAILURE_REASON = decodeInts(new int[] {}, 13).intern();
	protected static final String KEY_FINANICAL_TRANSACTION_TYPE = decodeChars(1, (char) 60557, 24).intern();
	protected static final String KEY_BILLING_ACCOUNT = decodeInts(new int[] {}, 14).intern();
	protected static final String KEY_BILLING_ACCOUNT_TYPE = decodeInts(new int[] {}, 18).intern();
	public static final String KEY_FAILURE_ERROR_CODE = decodeChars(163, (char) 7083, 16).intern();

	/**
	 * Defaults correlationUID to the "-1" sentinel, which getReferenceNumberUnique and toJSON
	 * treat as no correlation UID; chargeAmount also gets a decoded default.
	 */
	public FinancialTransaction() {
		super();
		this.chargeAmount = decodeChars(0, (char) 43346, 1).intern();
		this.correlationUID = "-1";
	}

	/**
	 * Sets the same defaults as the no-argument constructor, plus the operation type that selects
	 * which nested object toJSON emits.
	 */
	public FinancialTransaction(int finanicalTxType) {
		this.chargeAmount = decodeChars(0, (char) 43346, 1).intern();
		this.correlationUID = "-1";
		this.finanicalTxType = finanicalTxType;
	}

	public static final int REVERSE_DUE_TO_TIME_OUT = 0;
	public static final int REVERSE_DUE_TO_SECURITY_EXCEPTION = 1;

	/**
	 * Operation types stored in finanicalTxType. fromJSON builds a Payment2 for 0, 5, 6 and 8 and
	 * the matching nested object for 1, 3 and 4; for any other type it leaves every nested object
	 * as it was.
	 */
	public static final int PAYMENT_OPERATION_TYPE = 0;
	public static final int SEND_MONEY_OPERATION_TYPE = 1;
	public static final int CASH_OUT_OPERATION_TYPE = 2;
	public static final int ACCOUNT_LOAD_OPERATION_TYPE = 3;
	public static final int WESTERN_UNION_OPERATION_TYPE = 4;
	public static final int PURCHASE_OPERATION_TYPE = 5;
	public static final int VCN_OPERATION_TYPE = 6;
	public static final int ISCORE_OPERTATION_TYPE = 7;
	public static final int REMITTANCE_OPERATION_TYPE = 8;
	public static final int TAHYA_MISR_OPERATION_TYPE = 9;
	public static final int SERVICE_SHORTCUT_OPERATION_TYPE = 10;
	public static final int TRANSPORTATION_RESERVATION_OPERATION_TYPE=11;

	/**
	 * Payment status codes. getStatusMappingForTransaction has its own label only for 0 to 4, so 8
	 * and 9 are shown with the failed label.
	 */
	public static final int VALUE_PAYMENT_STATUS_SUCCESS_FAIL_TO_REVERSE = 8;
	public static final int VALUE_PAYMENT_STATUS_SENT = 9;
	public static final int VALUE_PAYMENT_STATUS_SUCCESS = 1;
	public static final int VALUE_PAYMENT_STATUS_FAIL = 2;
	public static final int VALUE_PAYMENT_STATUS_REVERSED = 3;
	public static final int VALUE_PAYMENT_STATUS_TIMEOUT = 4;
	public static final int VALUE_PAYMENT_STATUS_PENDING = 0;

	public static final String BILLING_ACCOUNT_TYPE_LOAD_FUNDING_ACCOUNT_ALIAS = decodeInts(new int[] {}, 23).intern();
	public static final String BILLING_ACCOUNT_TYPE_ACCOUNT_NUMBER = decodeChars(328, (char) 6462, 13).intern();
	public static final String BILLING_ACCOUNT_TYPE_MOBILE_NUMBER = decodeInts(new int[] {}, 12).intern();
	public static final String BILLING_ACCOUNT_TYPE_NAT = decodeChars(325, (char) 0, 3).intern();
	public static final String BILLING_ACCOUNT_TYPE_RETAILER_ID = decodeInts(new int[] {}, 10).intern();
	public static final String BILLING_ACCOUNT_TYPE_WESTERN_UNION = decodeChars(306, (char) 0, 19).intern();

	public static final String CASH_IN_OTP = decodeChars(296, (char) 52019, 10).intern();

	public static final String CASH_OUT_OTP = decodeChars(285, (char) 0, 11).intern();
	/**
	 * Written to JSON under KEY_EXTRA_BILL_INFO when non-null, and also returned by getTrxNote.
	 */
	@DatabaseField
	protected String extraBillInfo;
	/**
	 * DataStructure ID
	 */
	public static final String COLUME_NAME_GENERATED_ID = decodeInts(new int[] {}, 11).intern();
	public static final String COLUME_NAME_BILLING_ACCOUNT_NUMBER = decodeInts(new int[] {}, 14).intern();
	public static final String AMAN_MISR = decodeChars(341, (char) 10410, 9).intern();
	public static final String COLUME_NAME_BILL_ACCOUNT_TYPE = decodeInts(new int[] {}, 15).intern();
	public static final String COLUME_NAME_FINANICAL_TRANSACTION_TYPE = decodeInts(new int[] {}, 15).intern();
	/**
	 * Transaction Reference Number
	 */
	public static final String COLUME_NAME_REFRENCE_NUMBER = decodeChars(249, (char) 13170, 15).intern();
	/**
	 * Transaction Processed Date
	 */
	public static final String COLUME_NAME_PROCESSING_DATE = decodeInts(new int[] {}, 11).intern();
	/**
	 * Transaction State
	 */
	public static final String COLUME_NAME_PAYMENT_STATUS = decodeInts(new int[] {}, 13).intern();
	public static final String COLUME_NAME_HOST_TRANSACTION_NAME = decodeChars(264, (char) 60437, 21).intern();
	public static final String COLUME_NAME_USER_NAME = decodeInts(new int[] {}, 8).intern();

	// Amounts
	@DatabaseField
	protected String paidAmount;

	@DatabaseField
	protected String currency;

	/**
	 * Starts at -1, which matches none of the VALUE_PAYMENT_STATUS codes; fromJSON overwrites it
	 * from a key it requires.
	 */
	@DatabaseField(columnName = "paymentStatus")
	protected int paymentStatus = -1;

	@DatabaseField(columnName = "finanicalTxType")
	protected int finanicalTxType;

	/**
	 * Assigned by the database on insert because generatedId is true; a new object holds the int
	 * default 0 until then.
	 */
	@DatabaseField(columnName = "generatedId", generatedId = true)
	private int generatedId;

	// PAYMENT TRANSACTION
	@DatabaseField(dataType = DataType.SERIALIZABLE)
	private Payment2 payment;

	// ACCOUNT LOAD TRANSACTION
	@DatabaseField(dataType = DataType.SERIALIZABLE)
	private AccountLoadTransaction accountLoadTx;

	// SEND MONEY TRANSACTION
	@DatabaseField(dataType = DataType.SERIALIZABLE)
	private SendMoneyTransaction2 sendMoneyTx;

	// WESTERN UNION TRANSACTION
	@DatabaseField(dataType = DataType.SERIALIZABLE)
	private WesternUnion westernUnion;

	/**
	 * Written to JSON with no null check, unlike most fields. fromJSON replaces it only when the
	 * key is present, so otherwise the constructor default survives.
	 */
	@DatabaseField
	protected String chargeAmount;

	/**
	 * Holds "-1" when unset. getReferenceNumberUnique and toJSON call equals on it, so it must not
	 * be set to null.
	 */
	@DatabaseField
	private String correlationUID;

	@DatabaseField
	private String enrollmentUID;

	/**
	 * getDisplayTransactionRef prefers this value over referenceNumber.
	 */
	@DatabaseField(columnName = "hostTransactionNumber")
	protected String hostTransactionNumber;

	// Transaction Reference Number
	@DatabaseField(columnName = "referenceNumber", index = true)
	protected String referenceNumber;
	@DatabaseField
	protected String settlementDate;

	@DatabaseField(columnName = "userName")
	protected String userName;

	@DatabaseField
	protected String terminalCode;

	@DatabaseField
	protected String userAccountNumber;

	@DatabaseField
	protected String bankId;

	@DatabaseField
	protected String requestDate;

	/**
	 * Read from JSON with getLong and written back as a number. It stays null when the key is
	 * absent, and toJSON then leaves it out.
	 */
	@DatabaseField(columnName = "processDate")
	protected Long processDate;

	/**
	 * Required by fromJSON unless the payment's type matches the decoded constant checked there.
	 * toJSON puts it without a null check, and org.json's put with a null value leaves the key
	 * out.
	 */
	@DatabaseField(columnName = "billingAccount")
	protected String billingAccount;

	@DatabaseField(columnName = "billAccountType")
	protected String billAccountType;

	@DatabaseField
	protected String displayMessage;

	@DatabaseField
	protected String errorStatusCode;

	/**
	 * Also returned by getDisplayMessage when displayMessage is null, so toJSON can write the same
	 * text under both the display-message key and the failure-reason key.
	 */
	@DatabaseField
	private String failureReason;
	
	/**
	 * Kept as text but compared as a number by compareFailureErrorCodeWithErrorCode, which needs
	 * it to parse as a long.
	 */
	@DatabaseField
	private String failureErrorCode;

	@DatabaseField
	protected String msisdn;

	@DatabaseField
	protected String responseDigitalSignature;

	@DatabaseField
	protected String requestDigitalSignature;

	public int getGeneratedId() {
		return generatedId;
	}

	public void setGeneratedId(int generatedId) {
		this.generatedId = generatedId;
	}

	public AccountLoadTransaction getAccountLoadTx() {
		return accountLoadTx;
	}

	public void setAccountLoadTx(AccountLoadTransaction accountLoadTx) {
		this.accountLoadTx = accountLoadTx;
	}
	

	public Payment2 getPayment() {
		return payment;
	}

	public void setPayment(Payment2 payment) {
		this.payment = payment;
	}
	

	public SendMoneyTransaction2 getSendMoneyTx() {
		return sendMoneyTx;
	}

	public void setSendMoneyTx(SendMoneyTransaction2 sendMoneyTx) {
		this.sendMoneyTx = sendMoneyTx;
	}

	public String getExtraBillInfo() {
		return extraBillInfo;
	}

	public void setExtraBillInfo(String extraBillInfo) {
		this.extraBillInfo = extraBillInfo;
	}

	public String getChargeAmount() {
		return chargeAmount;
	}

	public void setChargeAmount(String chargeAmount) {
		this.chargeAmount = chargeAmount;
	}

	public Long getProcessDate() {
		return processDate;
	}

	public void setProcessDate(Long processDate) {
		this.processDate = processDate;
	}

	public String getSettlementDate() {
		return settlementDate;
	}

	public void setSettlementDate(String settlementDate) {
		this.settlementDate = settlementDate;
	}

	public String getTerminalCode() {
		return terminalCode;
	}

	public void setTerminalCode(String terminalCode) {
		this.terminalCode = terminalCode;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getUserAccountNumber() {
		return userAccountNumber;
	}

	public void setUserAccountNumber(String userAccountNumber) {
		this.userAccountNumber = userAccountNumber;
	}

	public String getCurrency() {
		return currency;
	}

	public void setCurrency(String currency) {
		this.currency = currency;
	}

	// Falls back to the failure reason when no display message is set
	public String getDisplayMessage() {
		return displayMessage != null ? displayMessage : failureReason;
	}

	public void setDisplayMessage(String displayMessage) {
		this.displayMessage = displayMessage;
	}
	
	public String getErrorStatusCode() {
		return errorStatusCode;
	}

	public void setErrorStatusCode(String errorStatusCode) {
		this.errorStatusCode = errorStatusCode;
	}

	/**
	 * Null when the JSON had no fees key, because fromJSON reads it with optString and a null
	 * fallback.
	 */
	public String getFees() {
		return fees;
	}

	public void setFees(String fees) {
		this.fees = fees;
	}

	public String getHostTransactionNumber() {
		return hostTransactionNumber;
	}

	public void setHostTransactionNumber(String hostTransactionNumber) {
		this.hostTransactionNumber = hostTransactionNumber;
	}

	public String getPaidAmount() {
		return paidAmount;
	}

	public void setPaidAmount(String paidAmount) {
		this.paidAmount = paidAmount;
	}

	public int getPaymentStatus() {
		
		return paymentStatus;
	}

	public void setPaymentStatus(int paymentStatus) {
		this.paymentStatus = paymentStatus;
	
	}

	public String getReferenceNumber() {
		return referenceNumber;
	}
	public String getReferenceNumberUnique() {
		// Appends correlationUID unless it is the "-1" sentinel. For example, reference "A1" with
		// UID "-1" gives "A1", and with UID "77" gives "A177". A null referenceNumber becomes the
		// text "null" through string concatenation.
		return referenceNumber+(correlationUID.equals("-1")?"":correlationUID) ;
	}

	public void setReferenceNumber(String referenceNumber) {
		this.referenceNumber = referenceNumber;

	}

	public String getResponseDigitalSignature() {
		return responseDigitalSignature;
	}

	public void setResponseDigitalSignature(String responseDigitalSignature) {
		this.responseDigitalSignature = responseDigitalSignature;
	}

	public String getRequestDigitalSignature() {
		return requestDigitalSignature;
	}

	public void setRequestDigitalSignature(String requestDigitalSignature) {
		this.requestDigitalSignature = requestDigitalSignature;
	}

	public String getBillingAccount() {
		return billingAccount;
	}

	public void setBillingAccount(String billingAccount) {
		this.billingAccount = billingAccount;
	}

	public String getBillAccountType() {
		return billAccountType;
	}

	public void setBillAccountType(String accountType) {
		this.billAccountType = accountType;
	}

	public int getFinanicalTxType() {
		return finanicalTxType;
	}

	public void setFinanicalTxType(int finanicalTxType) {
		this.finanicalTxType = finanicalTxType;
	}

	public String getBankId() {
		return bankId;
	}
	
	public void setBankId(String bankId) {
		this.bankId = bankId;
	}

	public String getRequestDate() {
		return requestDate;
	}

	public void setRequestDate(String requestDate) {
		this.requestDate = requestDate;
	}

	public String getMsisdn() {
		return msisdn;
	}

	public void setMsisdn(String msisdn) {
		this.msisdn = msisdn;
	}
	public WesternUnion getWesternUnion() {
		return westernUnion;
	}

	public void setWesternUnion(WesternUnion westernUnion) {
		this.westernUnion = westernUnion;
	}

	public String getCorrelationUID() {
		return correlationUID;
	}

	public void setCorrelationUID(String correlationUID) {
		this.correlationUID = correlationUID;		
	}
	
	public String getEnrollmentUID() {
		return enrollmentUID;
	}

	public void setEnrollmentUID(String enrollmentUID) {
		this.enrollmentUID = enrollmentUID;
	}

	public String getFailureReason() {
		return failureReason;
	}

	public void setFailureReason(String failureReason) {
		this.failureReason = failureReason;
	}

	public String getFailureErrorCode() {
		return failureErrorCode;
	}

	public void setFailureErrorCode(String failureErrorCode) {
		this.failureErrorCode = failureErrorCode;
	}
	
	/**
	 * @return the app service code for the given transaction type, or null
	 *         for a type without one
	 */
	public String getAppServiceCodeForTransactionType(int transactionType) {
		// A lookup that ignores this object's fields. Types 0 to 7 each map to a decoded service
		// code, while types 8 to 11 and any other value give null, so callers must handle null.
		switch (transactionType) {
		case PAYMENT_OPERATION_TYPE:
			return decodeChars(210, (char) 12032, 7).intern();
		case SEND_MONEY_OPERATION_TYPE:
			return decodeInts(new int[] {}, 10).intern();
		case CASH_OUT_OPERATION_TYPE:
			return decodeChars(202, (char) 64144, 8).intern();
		case ACCOUNT_LOAD_OPERATION_TYPE:
			return decodeChars(190, (char) 53213, 12).intern();
		case WESTERN_UNION_OPERATION_TYPE:
			return decodeInts(new int[] {}, 13).intern();
		case PURCHASE_OPERATION_TYPE:
			return decodeChars(182, (char) 33923, 8).intern();
		case VCN_OPERATION_TYPE:
			return decodeChars(179, (char) 0, 3).intern();
		case ISCORE_OPERTATION_TYPE:
			return decodeInts(new int[] {}, 6).intern();
		default:
			return null;
		}
	}

	/**
	 * Converts this FinancialTransaction to JSON
	 */
	@Override
	@SuppressWarnings("unchecked")
	public JSONObject toJSON() {

		// Builds one flat object: the common fields, then the nested object for the current type
		// merged key by key, then optional fields only when they are non-null.
		JSONObject object = new JSONObject();

		try {
			object.put(KEY_PAID_AMOUNT, getPaidAmount());
			object.put(KEY_CURRENCY, getCurrency());
			object.put(KEY_PAYMENT_STATUS, getPaymentStatus());
			object.put(KEY_FINANICAL_TRANSACTION_TYPE, getFinanicalTxType());

			// Type 3 needs accountLoadTx to be non-null here. Likewise, types 0, 1 and 4 need
			// payment, sendMoneyTx and westernUnion, since each branch calls toJSON on its object
			// without a check.
			if (getFinanicalTxType() == ACCOUNT_LOAD_OPERATION_TYPE) {
				JSONObject obj = accountLoadTx.toJSON();
				// Copies every nested key into the top level. A nested value replaces any of the
				// four common values put above if the names match, and puts further down replace
				// nested values in turn.
				Iterator<String> itr = obj.keys();
				while (itr.hasNext()) {
					String key = itr.next();
					object.put(key, obj.get(key));
				}
			} else if (getFinanicalTxType() == PAYMENT_OPERATION_TYPE)
			{
				JSONObject obj = payment.toJSON();
				Iterator<String> itr = obj.keys();
				while (itr.hasNext()) {
					String key = itr.next();
					object.put(key, obj.get(key));
				}

				
			} else if (getFinanicalTxType() == SEND_MONEY_OPERATION_TYPE)
			{
				
				
				JSONObject obj = sendMoneyTx.toJSON();
				Iterator<String> itr = obj.keys();
				while (itr.hasNext()) {
					String key = itr.next();
					object.put(key, obj.get(key));
				}



			} else if (getFinanicalTxType() == WESTERN_UNION_OPERATION_TYPE)
			{
				JSONObject obj = westernUnion.toJSON();
				Iterator<String> itr = obj.keys();
				while (itr.hasNext()) {
					String key = itr.next();
					object.put(key, obj.get(key));
				}

			}// WESTERN UNION

			// Optional fields are written only when non-null, which is why fromJSON reads them
			// through has() or optString.
			if(getFees()!=null)
				object.put(KEY_FEES, getFees());
			
			if (getResponseDigitalSignature() != null)
				object.put(KEY_RESPONSE_DIGITAL_SIGNATURE, getResponseDigitalSignature());
			
			if (getHostTransactionNumber() != null)

				object.put(KEY_HOST_TRANSACTION_NUMBER, getHostTransactionNumber());
			
			if (getReferenceNumber() != null)
				object.put(KEY_REFERENCE_NUMBER, getReferenceNumber());

			// getDisplayMessage falls back to failureReason, so a transaction that has only a
			// failure reason still carries a display message.
			if (getDisplayMessage() != null)

				object.put(KEY_DISPLAY_MESSAGE, getDisplayMessage());
			
			if (getErrorStatusCode() != null)
				object.put(KEY_ERROR_STATUS_CODE, getErrorStatusCode());
			
			if (getRequestDigitalSignature() != null)
				object.put(KEY_REQUEST_DIGITAL_SIGNATURE, getRequestDigitalSignature());
			if (getUserName() != null)
				object.put(KEY_USER_NAME, getUserName());
			if (getBankId() != null)
				object.put(KEY_BANK_ID, getBankId());
			if (getUserAccountNumber() != null)
				// userAccountNumber
				object.put(KEY_USER_ACCOUNT_NUMBER, getUserAccountNumber());
			if (getUserAccountNumber() != null)
				// userAccountNumber
				object.put(KEY_USER_ACCOUNT_NUMBER, getUserAccountNumber());

			if (getTerminalCode() != null) {
				object.put(KEY_TERMINAL_CODE, getTerminalCode());
			}
			if (getProcessDate() != null)
				object.put(KEY_PROCESS_DATE, getProcessDate());
			if (getSettlementDate() != null)
				object.put(KEY_SETTLEMENT_DATE, getSettlementDate());
			if (getExtraBillInfo() != null)
				object.put(KEY_EXTRA_BILL_INFO, getExtraBillInfo());
			if (getRequestDate() != null)
				object.put(KEY_CLIENT_REQUEST_DATE, getRequestDate());

			// For non-payment types both billing fields are put without a null check, so a null
			// field simply leaves its key out.
			if (getFinanicalTxType() != PAYMENT_OPERATION_TYPE) {
				object.put(KEY_BILLING_ACCOUNT, getBillingAccount());
				object.put(KEY_BILLING_ACCOUNT_TYPE, getBillAccountType());
			} else {
				if (payment != null&& payment.getPmtType().equals(decodeChars(47, (char) 0, 4).intern())) {
					object.put(KEY_BILLING_ACCOUNT, getBillingAccount());
				}
				else
					object.put(KEY_BILLING_ACCOUNT, getBillingAccount());
				// For payments, the account type is written only when it is set.
				if (getBillAccountType() != null)
					object.put(KEY_BILLING_ACCOUNT_TYPE,
							getBillAccountType());

			}

			// Always put; the constructor default means the key is present unless chargeAmount was
			// later set to null.
			object.put(KEY_CHARGE_AMOUNT, this.getChargeAmount());

			

			if (getMsisdn() != null)
				object.put(KEY_MSISDN, getMsisdn());
			// The "-1" sentinel is never serialized, so on read fromJSON keeps the constructor
			// default.
			if(!getCorrelationUID().equals("-1"))
			object.put(KEY_CORRELATION_UID,getCorrelationUID());
			if(getEnrollmentUID()!=null)
				object.put(KEY_ENROLLMENT_UID , getEnrollmentUID());
			if(getFailureReason()!=null)
				object.put(KEY_FAILURE_REASON,getFailureReason());
			if (getFailureErrorCode()!=null)
				object.put(KEY_FAILURE_ERROR_CODE,getFailureErrorCode());
			// Merges every non-null nested object regardless of type. This is what carries a
			// Payment2 for types 5, 6 and 8, which the type branch above skips.
			if(payment!=null){
				JSONObject obj = payment.toJSON();
				Iterator<String> itr = obj.keys();
				while (itr.hasNext()) {
					String key = itr.next();
					object.put(key, obj.get(key));
				}
			}
			if(sendMoneyTx!=null){
				JSONObject obj = sendMoneyTx.toJSON();
				Iterator<String> itr = obj.keys();
				while (itr.hasNext()) {
					String key = itr.next();
					object.put(key, obj.get(key));
				}
			}
			if(westernUnion!=null){
				JSONObject obj = westernUnion.toJSON();
				Iterator<String> itr = obj.keys();
				while (itr.hasNext()) {
					String key = itr.next();
					object.put(key, obj.get(key));
				}
			}

		} catch (Exception ex) {
			// JSONException and any other exception are rethrown as they are, without wrapping,
			// even though toJSON declares no checked exception.
			throw rethrowUnchecked(ex);
		}

		return object;
	}

	/**
	 * Fills this FinancialTransaction from JSON
	 */
	@Override
	@SuppressWarnings("unchecked")
	public void fromJSON(JSONObject params) {
		try{
		if (params != null) {

			// Type, paid amount, currency and payment status are read with getInt or getString,
			// which throw when the key is missing, so all four keys are required; the exception
			// escapes through rethrowUnchecked.
			int type = params.getInt(KEY_FINANICAL_TRANSACTION_TYPE);

			// Creates a fresh nested object for the type and lets it read the same flat JSON,
			// mirroring the key merge in toJSON.
			if (type == ACCOUNT_LOAD_OPERATION_TYPE) {
				accountLoadTx = new AccountLoadTransaction();
				accountLoadTx.fromJSON(params);
			} else if (type == PAYMENT_OPERATION_TYPE ||
					type==PURCHASE_OPERATION_TYPE|| type==VCN_OPERATION_TYPE||
					type==REMITTANCE_OPERATION_TYPE) {
				payment = new Payment2();
				payment.fromJSON(params);
			} else if (type == SEND_MONEY_OPERATION_TYPE) {
				sendMoneyTx = new SendMoneyTransaction2();
				sendMoneyTx.fromJSON(params);

			} else if (type == WESTERN_UNION_OPERATION_TYPE) {
				westernUnion = new WesternUnion();
				westernUnion.fromJSON(params);

			}
			setFinanicalTxType(type);
			setPaidAmount((String) params.getString(KEY_PAID_AMOUNT));
			// The null fallback leaves fees null when the key is absent, so toJSON leaves it out
			// again.
			setFees((String) params.optString(KEY_FEES,null));

			setCurrency((String) params.getString(KEY_CURRENCY));
			// Relies on payment having been built above. For payments whose type matches the
			// decoded constant, both billing keys are optional; every other case requires the
			// billing-account key.
			if (payment != null
					&& payment.getPmtType().equals(decodeChars(47, (char) 0, 4).intern())) {
				if(params.has(KEY_BILLING_ACCOUNT))
					setBillingAccount(params.getString(KEY_BILLING_ACCOUNT));
				if(params.has(KEY_BILLING_ACCOUNT_TYPE))
					setBillAccountType(params.getString(KEY_BILLING_ACCOUNT_TYPE));

			} else {
				setBillingAccount(params.getString(KEY_BILLING_ACCOUNT));
				setBillAccountType(params.optString(KEY_BILLING_ACCOUNT_TYPE, null));
			}

			if ( params.has(KEY_HOST_TRANSACTION_NUMBER))
				setHostTransactionNumber((String) params
						.getString(KEY_HOST_TRANSACTION_NUMBER));

			if (params.has(KEY_REFERENCE_NUMBER))
				setReferenceNumber((String) params
						.getString(KEY_REFERENCE_NUMBER));

			if ( params.has(KEY_DISPLAY_MESSAGE))
				setDisplayMessage((String) params
						.getString(KEY_DISPLAY_MESSAGE));
			// Required key; this replaces the -1 default.
			setPaymentStatus(params.getInt(KEY_PAYMENT_STATUS));
			if (params.has(KEY_RESPONSE_DIGITAL_SIGNATURE))
				setResponseDigitalSignature(params
						.getString(KEY_RESPONSE_DIGITAL_SIGNATURE));

			
			if (params.has(KEY_ERROR_STATUS_CODE))
				setErrorStatusCode(params.getString(KEY_ERROR_STATUS_CODE));
			if ( params.has(KEY_USER_ACCOUNT_NUMBER)) {
				setUserAccountNumber( (String) params
						.getString(KEY_USER_ACCOUNT_NUMBER));
			}
			// A missing request signature sets the field to null and replaces any earlier value.
			// Fields read behind has() checks instead keep their old value.
			setRequestDigitalSignature(params.optString(KEY_REQUEST_DIGITAL_SIGNATURE,null));
			if (params.has(KEY_USER_NAME))
				setUserName((String) params.getString(KEY_USER_NAME));
			if ( params.has(KEY_BANK_ID))
				setBankId((String) params.getString(KEY_BANK_ID));
			
			if (params.has(KEY_CHARGE_AMOUNT))
				setChargeAmount((String) params.getString(KEY_CHARGE_AMOUNT));
			if (params.has(KEY_SETTLEMENT_DATE))
				setSettlementDate((String) params.getString(KEY_SETTLEMENT_DATE));

			if ( params.has(KEY_TERMINAL_CODE))
				setTerminalCode(  (String) params
						.getString(KEY_TERMINAL_CODE));

			// Boxed into a Long so the field can stay null when the key is absent.
			if (params.has(KEY_PROCESS_DATE) )
				setProcessDate(new Long(params.getLong(KEY_PROCESS_DATE)));
			if ( params.has(KEY_EXTRA_BILL_INFO))
				setExtraBillInfo(params.getString(KEY_EXTRA_BILL_INFO));
			if  (params.has(KEY_CLIENT_REQUEST_DATE))
				setRequestDate(params.getString(KEY_CLIENT_REQUEST_DATE));
			setMsisdn((String) params.optString(KEY_MSISDN,null));
			// Replaced only when the key is present, so an absent key keeps the "-1" sentinel that
			// toJSON skips.
			if(params.has(KEY_CORRELATION_UID))
			setCorrelationUID((String)params.getString(KEY_CORRELATION_UID));

			if(params.has(KEY_ENROLLMENT_UID)){
				setEnrollmentUID((String) params.getString(KEY_ENROLLMENT_UID));
			}
			if(params.has(KEY_FAILURE_REASON))
				setFailureReason((String) params.getString(KEY_FAILURE_REASON));
			if(params.has(FinancialTransaction.KEY_FAILURE_ERROR_CODE))
				setFailureErrorCode((String)params.getString(FinancialTransaction.KEY_FAILURE_ERROR_CODE));
		}

		}catch(Exception e){
			// Uses the same unwrapped rethrow as toJSON. A failure part way through leaves every
			// field set before it in place.
			throw rethrowUnchecked(e);
		}
	}

	@DatabaseField
	protected String fees;

	/**
	 * Starts from the failed label, so any status without its own branch maps to failed, including
	 * 8, 9 and the -1 default. For example, status 3 gives the reversed label.
	 */
	public static String getStatusMappingForTransaction(int status) {
		String statusStr = MwalletBaseApplicationClass.getAppContext().getString(
				R.string.transaction_status_failed);

			if (status == VALUE_PAYMENT_STATUS_FAIL)
				statusStr = MwalletBaseApplicationClass.getAppContext()
						.getString(R.string.transaction_status_failed);

			else if (status == VALUE_PAYMENT_STATUS_SUCCESS) {

				statusStr = MwalletBaseApplicationClass.getAppContext().getString(
						R.string.transaction_status_success);
			} else if (status == VALUE_PAYMENT_STATUS_REVERSED) {

				statusStr = MwalletBaseApplicationClass.getAppContext().getString(
						R.string.transaction_status_reversed);

			} 
			else if (status == VALUE_PAYMENT_STATUS_PENDING) 
			{

				statusStr = MwalletBaseApplicationClass.getAppContext().getString(
						R.string.transaction_status_pending);
			} else if (status == VALUE_PAYMENT_STATUS_TIMEOUT) {

				statusStr = MwalletBaseApplicationClass.getAppContext().getString(
						R.string.transaction_status_timeout);

			}
		return statusStr;

	}

	//From FolderItemInterface
	@Override
	public String getCode()
	{
		// Uses the unique reference rather than referenceNumber, so entries that share a reference
		// but have different correlation UIDs get different codes.
		return getReferenceNumberUnique();
	}

	/**
	 * @param req_current_error_code
	 * @return true if the failure error code equals the specified code
	 */
	public boolean compareFailureErrorCodeWithErrorCode(int req_current_error_code)
	{
		// Parses the stored code as a long and compares it with the int widened to long. Null
		// gives false without parsing, and non-numeric text throws NumberFormatException; for
		// example, "0042" matches 42.
		return failureErrorCode != null && Long.parseLong(failureErrorCode) == Integer.valueOf( req_current_error_code)?true:false; 
	
	}

	// Rethrows the given exception unchanged without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
		// The cast to the type parameter is unchecked and erased, so the original throwable is
		// thrown untouched. Callers write throw rethrowUnchecked(e) so the compiler sees the path
		// end, and T is inferred as RuntimeException, so no throws clause is needed.
		throw (T) thrown;
	}

	// Decodes a string constant from the shared char buffer
	private static String decodeChars(int start, char initialKey,
			int length) {
		if (decodeBuffer.length == 0) return "";
		char RA_key = initialKey;
		// Locks on a shared object because the loop index is a static field of another class;
		// without the lock, concurrent decodes would share that counter.
		synchronized (MediaBrowserCompat$CallbackHandler.INotificationSideChannel$Default) {
			char arrC[] = new char[length];
			for (MediaBrowserCompat$CallbackHandler.INotificationSideChannel$Stub = 0; MediaBrowserCompat$CallbackHandler.INotificationSideChannel$Stub < length; ++MediaBrowserCompat$CallbackHandler.INotificationSideChannel$Stub) {
				// Each output char i is decodeBuffer[start + i] XOR (i * decodeKey) XOR
				// initialKey, narrowed to 16 bits. start + length must stay within decodeBuffer.
				arrC[MediaBrowserCompat$CallbackHandler.INotificationSideChannel$Stub] = (char) (decodeBuffer[MediaBrowserCompat$CallbackHandler.INotificationSideChannel$Stub
						+ start]
						^ MediaBrowserCompat$CallbackHandler.INotificationSideChannel$Stub
						* decodeKey ^ RA_key);
			}
			return new String(arrC);
		}

	}  

	// Decodes a string constant from the given block of ints
	private static String decodeInts(int[] value, int codeLength) {
		if (decodeTable.length == 0) return "";
		// Locks for the same reason as decodeChars: the loop index and the two working words are
		// static fields of read.
		synchronized (read.INotificationSideChannel_2) {

			char[] stringChars = new char[4];

			// Holds two chars per input int, and the result is then cut to codeLength, which must
			// not exceed twice value.length.
			char[] out = new char[value.length << 1];
			// Works on a copy, so the calls that take _k leave decodeTable itself unchanged
			// between constants.
			int[] _k = decodeTable.clone();

			// Consumes the input two ints at a time, so value.length must be even; each pair
			// yields four output chars.
			for (read.INotificationSideChannel$Stub = 0; read.INotificationSideChannel$Stub < value.length; read.INotificationSideChannel$Stub += 2) {

				stringChars[0] = (char) (value[read.INotificationSideChannel$Stub] >> 16);
				stringChars[1] = (char) value[read.INotificationSideChannel$Stub];

				stringChars[2] = (char) (value[read.INotificationSideChannel$Stub + 1] >> 16);
				stringChars[3] = (char) value[read.INotificationSideChannel$Stub + 1];
				read.RemoteActionCompatParcelizer = (stringChars[0] << 16)
						+ stringChars[1];
				read.INotificationSideChannel$Default = (stringChars[2] << 16)
						+ stringChars[3];

				read.INotificationSideChannel$Default(_k);

				// Sixteen rounds. Each XORs table entry i into the left word, passes the result
				// through a helper, XORs that into the right word, and then swaps the two words.
				for (int i = 0; i < 16; i++) {
					read.INotificationSideChannel$Default = read.RemoteActionCompatParcelizer((read.RemoteActionCompatParcelizer ^= _k[i]))
							^ read.INotificationSideChannel$Default;
					int tmp = read.RemoteActionCompatParcelizer;
					read.RemoteActionCompatParcelizer = read.INotificationSideChannel$Default;
					read.INotificationSideChannel$Default = tmp;
				}

				// Reverses the last round's swap before the closing XORs with entries 16 and 17.
				int tmp = read.RemoteActionCompatParcelizer;
				read.RemoteActionCompatParcelizer = read.INotificationSideChannel$Default;
				read.INotificationSideChannel$Default = tmp;

				read.INotificationSideChannel$Default = read.INotificationSideChannel$Default
						^ _k[16];
				read.RemoteActionCompatParcelizer = read.RemoteActionCompatParcelizer
						^ _k[17];

				stringChars[0] = (char) (read.RemoteActionCompatParcelizer >>> 16);
				stringChars[1] = (char) read.RemoteActionCompatParcelizer;

				stringChars[2] = (char) (read.INotificationSideChannel$Default >>> 16);
				stringChars[3] = (char) read.INotificationSideChannel$Default;

				read.INotificationSideChannel$Default(_k);

				out[read.INotificationSideChannel$Stub << 1] = stringChars[0];
				out[(read.INotificationSideChannel$Stub << 1) + 1] = stringChars[1];
				out[(read.INotificationSideChannel$Stub << 1) + 2] = stringChars[2];
				out[(read.INotificationSideChannel$Stub << 1) + 3] = stringChars[3];
			}

			return new String(out, 0, codeLength);

		}

	}

	static void initDecodeState() {
		decodeBuffer = new char[] {};
		decodeKey = -234505064747477236L;
		decodeTable = new int[] {};
	}

	/** The reference the user is shown: the host's transaction number, else the request's reference. */
	public String getDisplayTransactionRef() {
		return hostTransactionNumber != null ? hostTransactionNumber : referenceNumber;
	}

	/** The note the host sent with the transaction. */
	public String getTrxNote() {
		return extraBillInfo;
	}
}
