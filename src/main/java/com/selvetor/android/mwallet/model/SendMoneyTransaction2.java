package com.selvetor.android.mwallet.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

@DatabaseTable(tableName = "send_money")
public class SendMoneyTransaction2 implements JSONable, Serializable {
    @DatabaseField(generatedId = true)
    private String generatedId;

    private static final long serialVersionUID = -3200534912501098792L;
    private static final String KEY_MASKED_SENDER_RTA;
    private static final String KEY_MASKED_SENDER_ACCOUNT_NUMBER;
    private static final String KEY_MASKED_RECIPIENT_RTA;
    private static final String KEY_MASKED_RECIPIENT_ACCOUNT_NUMBER;

    /**
     * max number of allowed digits for send money account number
     */
    public static final int MAX_SEND_MONEY_ACCOUNT_NUMBER_DIGITS = 11;

    /**
     * max number of allowed digits for send money mobile number
     */
    public static final int MAX_SEND_MONEY_MOBILE_NUMBER_DIGITS = 15;


    protected static final String KEY_TRANSFER_TYPE;

    protected static final String KEY_AVAILABLE_BALANCE_AMOUNT;

    protected static final String KEY_FUNDING_APPROVAL_CODE;

    protected static final String KEY_PAYEMENT_APPROVAL_CODE;

    protected static final String KEY_REQUEST_REFRENCE_NUMBER;

    public static final int TRANSFER_TYPE_DEMOSTIC = 0;

    public static final int TRANSFER_TYPE_INTERNATIONAL = 1;

    @DatabaseField
    protected int transferType;

    @DatabaseField
    protected String availableBalanceAmount;

    @DatabaseField
    protected String fundingApprovalCode;

    @DatabaseField
    protected String paymentApprovalCode;

    @DatabaseField
    protected String maskedRecipientAccountNumber;

    @DatabaseField
    protected String maskedSenderAccountNumber;

    @DatabaseField
    protected String maskedRecipientRTA;

    @DatabaseField
    protected String maskedSenderRTA;

    public String getAvailableBalanceAmount() {
        return availableBalanceAmount;
    }

    public void setAvailableBalanceAmount(String availableBalanceAmount) {
        this.availableBalanceAmount = availableBalanceAmount;
    }

    public String getFundingApprovalCode() {
        return fundingApprovalCode;
    }

    public void setFundingApprovalCode(String fundingApprovalCode) {
        this.fundingApprovalCode = fundingApprovalCode;
    }

    public String getMaskedRecipientAccountNumber() {
        return maskedRecipientAccountNumber;
    }

    public void setMaskedRecipientAccountNumber(
            String maskedRecipientAccountNumber) {
        this.maskedRecipientAccountNumber = maskedRecipientAccountNumber;
    }

    public String getMaskedRecipientRTA() {
        return maskedRecipientRTA;
    }

    public void setMaskedRecipientRTA(String maskedRecipientRTA) {
        this.maskedRecipientRTA = maskedRecipientRTA;
    }

    public String getMaskedSenderAccountNumber() {
        return maskedSenderAccountNumber;
    }

    public void setMaskedSenderAccountNumber(
            String maskedSenderAccountNumber) {
        this.maskedSenderAccountNumber = maskedSenderAccountNumber;
    }

    public String getMaskedSenderRTA() {
        return maskedSenderRTA;
    }

    public void setMaskedSenderRTA(String maskedSenderRTA) {
        this.maskedSenderRTA = maskedSenderRTA;
    }

    public String getPaymentApprovalCode() {
        return paymentApprovalCode;
    }

    public void setPaymentApprovalCode(String paymentApprovalCode) {
        this.paymentApprovalCode = paymentApprovalCode;
    }

    public int getTransferType() {
        return transferType;
    }

    public void setTransferType(int transferType) {
        this.transferType = transferType;
    }

    @Override
    public void fromJSON(JSONObject jsonObject) {
        if (jsonObject != null) {
            try {
                setTransferType(jsonObject.getInt(KEY_TRANSFER_TYPE));
                setAvailableBalanceAmount(jsonObject.optString(KEY_AVAILABLE_BALANCE_AMOUNT,
                        null));
                setFundingApprovalCode(jsonObject.optString(KEY_FUNDING_APPROVAL_CODE, null));
                setPaymentApprovalCode(jsonObject.optString(KEY_PAYEMENT_APPROVAL_CODE, null));
                setMaskedRecipientAccountNumber(jsonObject.optString(
                        KEY_MASKED_RECIPIENT_ACCOUNT_NUMBER, null));
                setMaskedRecipientRTA(jsonObject.optString(KEY_MASKED_RECIPIENT_RTA, null));
                setMaskedSenderAccountNumber(jsonObject.optString(KEY_MASKED_SENDER_ACCOUNT_NUMBER,
                        null));
                setMaskedSenderRTA(jsonObject.optString(KEY_MASKED_SENDER_RTA, null));
            } catch (JSONException e) {
                throw rethrow(e);
            }
        }
    }

    @Override
    public JSONObject toJSON() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(KEY_TRANSFER_TYPE, getTransferType());
            if (getAvailableBalanceAmount() != null) {
                jsonObject.put(KEY_AVAILABLE_BALANCE_AMOUNT,
                        getAvailableBalanceAmount());
            }
            if (getFundingApprovalCode() != null) {
                jsonObject.put(KEY_FUNDING_APPROVAL_CODE,
                        getFundingApprovalCode());
            }
            if (getPaymentApprovalCode() != null) {
                jsonObject.put(KEY_PAYEMENT_APPROVAL_CODE,
                        getPaymentApprovalCode());
            }
            if (getMaskedRecipientAccountNumber() != null) {
                jsonObject.put(KEY_MASKED_RECIPIENT_ACCOUNT_NUMBER,
                        getMaskedRecipientAccountNumber());
            }
            if (getMaskedSenderAccountNumber() != null) {
                jsonObject.put(KEY_MASKED_SENDER_ACCOUNT_NUMBER,
                        getMaskedSenderAccountNumber());
            }
            if (getMaskedRecipientRTA() != null) {
                jsonObject.put(KEY_MASKED_RECIPIENT_RTA,
                        getMaskedRecipientRTA());
            }
            if (getMaskedSenderRTA() != null) {
                jsonObject.put(KEY_MASKED_SENDER_RTA,
                        getMaskedSenderRTA());
            }

            return jsonObject;
        } catch (JSONException e) {
            throw rethrow(e);
        }
    }

    static {
        initCharTable();
        KEY_MASKED_SENDER_ACCOUNT_NUMBER = decodeString(new int[]{}, new byte[]{}, false).intern();
        KEY_TRANSFER_TYPE = decodeString(new int[]{}, new byte[]{}, false).intern();
        KEY_MASKED_RECIPIENT_RTA = decodeString(new int[]{}, new byte[]{}, true).intern();
        KEY_MASKED_SENDER_RTA = decodeString(new int[]{}, new byte[]{}, true).intern();
        KEY_REQUEST_REFRENCE_NUMBER = decodeString(new int[]{}, new byte[]{}, false).intern();
        KEY_MASKED_RECIPIENT_ACCOUNT_NUMBER = decodeString(new int[]{}, new byte[]{}, false).intern();
        KEY_PAYEMENT_APPROVAL_CODE = decodeString(new int[]{}, new byte[]{}, true).intern();
        KEY_AVAILABLE_BALANCE_AMOUNT = decodeString(new int[]{}, new byte[]{}, true).intern();
        KEY_FUNDING_APPROVAL_CODE = decodeString(new int[]{}, new byte[]{}, false).intern();
    }


    private static char[] charTable;

    static void initCharTable() {
        charTable = new char[]{};
    }

    /**
     * Rethrows a checked exception without declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable t)
            throws T {
        throw (T) t;
    }

    /**
     * Decodes an obfuscated string stored in charTable.
     */
    private static String decodeString(int[] info, byte[] mask, boolean reverse) {
        if (info.length == 0) return "";
        int start = info[0];
        int length = info[1];
        int shift = info[2];
        int rotation = info[3];
        char[] destChars = new char[length];
        char[] chars = charTable;
        System.arraycopy(chars, start, destChars, 0, length);
        // undo the running difference encoding
        if (mask != null) {
            char[] newChars = new char[length];
            int index = 0;
            char last = '\u0000';
            while (index < length) {
                if (mask[index] == 1) {
                    newChars[index] = (char) ((destChars[index] << 1) + 1 - last);
                } else {
                    newChars[index] = (char) ((destChars[index] << 1) - last);
                }
                last = newChars[index];
                index++;
            }
            destChars = newChars;
        }
        // rotate characters
        if (rotation > 0) {
            char[] tempChars = new char[length];
            System.arraycopy(destChars, 0, tempChars, 0, length);
            System.arraycopy(tempChars, 0, destChars,
                    (length - rotation), rotation);
            System.arraycopy(tempChars, rotation, destChars, 0,
                    (length - rotation));
        }
        // reverse characters
        if (reverse) {
            char[] tempChars = new char[length];
            int index = 0;
            while (index < length) {
                tempChars[index] = destChars[length - index - 1];
                ++index;
            }
            destChars = tempChars;
        }
        // shift all
        if (shift > 0) {
            int index = 0;
            while (index < length) {
                destChars[index] = (char) (destChars[index] - shift);
                ++index;
            }
        }
        String result = new String(destChars);
        return result;
    }
}
