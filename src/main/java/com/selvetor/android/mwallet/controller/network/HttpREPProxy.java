/*
 * Implements REPProxy by sending each operation as one HTTP GET through a single HttpConnector,
 * which also holds the session cookie shared by every call. send handles transport and the cookie,
 * call unwraps the reply envelope and throws on errors, and object and array coerce the returned
 * data into a JSONObject or JSONArray, empty when absent. The remaining methods map between model
 * getters and setters and wire keys. Because null arguments are dropped from the request, optional
 * fields are simply left out. submitTransaction alone reads the envelope itself, because a refused
 * transaction still carries data.
 */
package com.selvetor.android.mwallet.controller.network;

import android.graphics.Bitmap;
import android.util.Base64;

import com.selvetor.android.mwallet.controller.ApplicationContextException;
import com.selvetor.android.mwallet.controller.MwalletBaseApplicationClass;
import com.selvetor.android.mwallet.controller.caching.database.DaoProxy;
import com.selvetor.android.mwallet.controller.requests.FinancialTransactionSearchRequest;
import com.selvetor.android.mwallet.controller.requests.InquireSubscriberStatusResponse;
import com.selvetor.android.mwallet.controller.requests.InquireWalletRecipientStatusResponse;
import com.selvetor.android.mwallet.controller.requests.NotificationResponse;
import com.selvetor.android.mwallet.controller.requests.OTPResponse;
import com.selvetor.android.mwallet.controller.requests.RegisterTerminalResponse;
import com.selvetor.android.mwallet.controller.requests.RequestParams;
import com.selvetor.android.mwallet.controller.requests.RequestVerificationRequest;
import com.selvetor.android.mwallet.controller.requests.ResendVerificationCodeRequest;
import com.selvetor.android.mwallet.controller.requests.VerificationParameters;
import com.selvetor.android.mwallet.controller.requests.VerifyVerificationCodeRequest;
import com.selvetor.android.mwallet.controller.requests.VerifyVerificationCodeResponse;
import com.selvetor.android.mwallet.model.JSONable;
import com.selvetor.android.mwallet.model.AccountLoadTransaction;
import com.selvetor.android.mwallet.model.Balance;
import com.selvetor.android.mwallet.model.Bill;
import com.selvetor.android.mwallet.model.FinancialTransaction;
import com.selvetor.android.mwallet.model.FundingAccount;
import com.selvetor.android.mwallet.model.MessageStatus;
import com.selvetor.android.mwallet.model.NotificationMessage;
import com.selvetor.android.mwallet.model.ObjectWrapper;
import com.selvetor.android.mwallet.model.Payment2;
import com.selvetor.android.mwallet.model.SendMoneyTransaction2;
import com.selvetor.android.mwallet.model.Streaming;
import com.selvetor.android.mwallet.model.SubscriberInfo;
import com.selvetor.android.mwallet.model.OrganizationProfile;
import com.selvetor.android.mwallet.model.SubscriberProfile;
import com.selvetor.android.mwallet.model.Version;
import com.selvetor.android.mwallet.model.biller.Biller;
import com.selvetor.android.mwallet.model.biller.ComplexBillingAccountValues;
import com.selvetor.android.mwallet.model.favorite.Favorite;
import com.selvetor.android.mwallet.model.favorite.FavoriteFindResponse;
import com.selvetor.android.mwallet.model.favorite.FindPaymentHistorySymmaryResponse;
import com.selvetor.android.mwallet.model.fees.Fees;
import com.selvetor.android.mwallet.model.fees.FinancialTransactionsFees2;
import com.selvetor.android.mwallet.model.fees.Tier;
import com.selvetor.android.mwallet.model.fees.TierFixedAmount;
import com.selvetor.android.mwallet.model.fees.TierPercent;
import com.selvetor.android.mwallet.model.paymenthistory.InquirePaymentHistoryRequest;
import com.selvetor.android.mwallet.model.paymenthistory.InquirePaymentHistoryResponse;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.function.Supplier;
import java.util.Map;
import java.util.Vector;

/**
 * REPProxy over HTTP, through HttpConnector. Each operation is a GET of {baseUrl}/rep/{op} carrying
 * a JSON object, whose keys are the Java field names, in its REQUEST_HEADER; the reply is
 * {"errorCode", "message", "data"}, and a non-zero errorCode is raised as
 * ApplicationContextException(errorCode, message, message, "REPProxy.{op}"). The session is the
 * cookie the login reply sets. Most models hide their JSON keys, so their data goes
 * through their getters and setters here; Bill, Biller, Favorite and Version read their own keys.
 * The wire format is the one stubs/server implements.
 */
public class HttpREPProxy extends REPProxy {
    /** The request header that carries an operation's JSON. */
    public static final String REQUEST_HEADER = "X-Rep-Request";
    /**
     * Joined directly with "/rep/" and with relative image paths, so a trailing slash would give a
     * doubled slash in every URL.
     */
    private final String baseUrl;
    /**
     * A single connector per proxy instance; its cookie is the session that login sets and that
     * logout and dropSession clear.
     */
    private final HttpConnector connector = new HttpConnector(HttpConnector.CONTROL_FIELDS_SEND_AS_NOT_EXIST, null, null);

    public HttpREPProxy(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    // ---- transport ----

    /**
     * Sends one operation and returns the whole reply envelope; keeps the session cookie. The
     * request goes as a GET whose REQUEST_HEADER carries the JSON in Base64: HttpConnector sends a
     * body only under its hidden method name.
     */
    private JSONObject send(String op, JSONObject body) {
        Hashtable<String, String> headers = new Hashtable<>();
        // The headers table is handed to the connector and read back after the call, and the loop
        // below scans it for Set-Cookie.
        headers.put(HttpConnector.RESPONSE_HTTP_HEADERS_ALL, "");
        // NO_WRAP keeps the Base64 text on one line, since an HTTP header value cannot contain
        // line breaks.
        String request = Base64.encodeToString(body.toString().getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
        String text = connector.request(false, baseUrl + "/rep/" + op, new String[][]{{REQUEST_HEADER, request}},
                null, null, null, headers);
        for (Map.Entry<String, String> header : headers.entrySet()) {
            if (header.getKey().equalsIgnoreCase("Set-Cookie")) {
                // Keeps only the name=value part before the first semicolon, so "SID=abc; Path=/;
                // HttpOnly" is stored as "SID=abc". A Hashtable holds one value per key, so only
                // one cookie per reply can be taken.
                connector.setCookie(header.getValue().split(";")[0]);
            }
        }
        try {
            return new JSONObject(text);
        } catch (JSONException e) {
            // Text that is not a JSON object, such as an HTML error page, becomes an
            // ApplicationContextException with this fixed code, keeping the parse error as its
            // cause.
            throw new ApplicationContextException(524289, "Invalid response due to " + e.getMessage(),
                    "Invalid response due to " + e.getMessage(), "REPProxy." + op, e);
        }
    }

    /** Sends one operation; returns its data (JSONObject, JSONArray or null) or raises its error. */
    private Object call(String op, Object... keysAndValues) {
        JSONObject reply = send(op, body(keysAndValues));
        // A missing or non-numeric errorCode reads as 0 and counts as success.
        int code = reply.optInt("errorCode");
        if (code != 0) {
            String message = reply.optString("message");
            throw new ApplicationContextException(code, message, message, "REPProxy." + op);
        }
        // JSON null is turned into Java null, so callers only ever see a JSONObject, a JSONArray,
        // another JSON value or null.
        return reply.isNull("data") ? null : reply.opt("data");
    }

    private static JSONObject body(Object... keysAndValues) {
        JSONObject json = new JSONObject();
        try {
            // Arguments come in key and value pairs. An odd count throws
            // ArrayIndexOutOfBoundsException, and a non-String key throws ClassCastException.
            // putOpt skips null values, so a null argument leaves its key out of the request
            // rather than sending JSON null.
            for (int i = 0; i < keysAndValues.length; i += 2) {
                json.putOpt((String) keysAndValues[i], keysAndValues[i + 1]);
            }
        } catch (JSONException e) {
            // putOpt throws JSONException for NaN or infinite numbers; such a value is treated as
            // a caller error.
            throw new IllegalArgumentException(e);
        }
        return json;
    }

    private JSONObject object(String op, Object... keysAndValues) {
        Object data = call(op, keysAndValues);
        // Null, an array or a primitive all become an empty object, so the mappers below read
        // defaults instead of failing.
        return data instanceof JSONObject ? (JSONObject) data : new JSONObject();
    }

    private JSONArray array(String op, Object... keysAndValues) {
        Object data = call(op, keysAndValues);
        return data instanceof JSONArray ? (JSONArray) data : new JSONArray();
    }

    private static String text(JSONObject json, String key) {
        // An absent key or JSON null gives null; any other value is stringified, so 12.5 becomes
        // "12.5".
        return json.isNull(key) ? null : json.optString(key);
    }

    // ---- financial transactions ----

    private static JSONObject toWire(FinancialTransaction tx, String clientReference) {
        Payment2 payment = tx.getPayment();
        AccountLoadTransaction load = tx.getAccountLoadTx();
        // A transaction without its own reference number takes the wrapper's RRN, so a resent
        // wrapper keeps the same reference. A correlationUID of "-1" is left out, and the bill
        // fields and funding alias are only sent when their sub-objects exist.
        return body("finanicalTxType", tx.getFinanicalTxType(), "paidAmount", tx.getPaidAmount(),
                "currency", tx.getCurrency(), "billingAccount", tx.getBillingAccount(),
                "billAccountType", tx.getBillAccountType(), "extraBillInfo", tx.getExtraBillInfo(),
                "referenceNumber", tx.getReferenceNumber() != null ? tx.getReferenceNumber() : clientReference,
                "correlationUID", "-1".equals(tx.getCorrelationUID()) ? null : tx.getCorrelationUID(),
                "enrollmentUID", tx.getEnrollmentUID(), "requestDate", tx.getRequestDate(),
                "billTypeCode", payment == null ? null : String.valueOf(payment.getBillTypeCode()),
                "pmtType", payment == null ? null : payment.getPmtType(),
                "billNumber", payment == null ? null : payment.getBillNumber(),
                "fundingAccountAlias", load == null ? null : load.getFundingAccountAlias(),
                "purposeOfTransaction", tx.getWesternUnion() == null || tx.getWesternUnion().getPurposeOfTransaction() == null
                        ? null : tx.getWesternUnion().getPurposeOfTransaction().getValue());
    }

    private static FinancialTransaction fromWire(JSONObject json, FinancialTransaction tx) {
        // The int fields fall back to their current values when their key is missing, but every
        // text field is overwritten, becoming null when its key is absent.
        tx.setFinanicalTxType(json.optInt("finanicalTxType", tx.getFinanicalTxType()));
        tx.setPaidAmount(text(json, "paidAmount"));
        tx.setCurrency(text(json, "currency"));
        tx.setFees(text(json, "fees"));
        tx.setBillingAccount(text(json, "billingAccount"));
        tx.setReferenceNumber(text(json, "referenceNumber"));
        tx.setHostTransactionNumber(text(json, "hostTransactionNumber"));
        tx.setPaymentStatus(json.optInt("paymentStatus", tx.getPaymentStatus()));
        // A present key gives a number, or 0 when its value is not numeric; an absent key sets
        // null.
        tx.setProcessDate(json.has("processDate") ? json.optLong("processDate") : null);
        tx.setDisplayMessage(text(json, "displayMessage"));
        tx.setExtraBillInfo(text(json, "extraBillInfo"));
        tx.setUserName(text(json, "userName"));
        tx.setMsisdn(text(json, "msisdn"));
        tx.setUserAccountNumber(text(json, "userAccountNumber"));
        tx.setFailureReason(text(json, "failureReason"));
        tx.setFailureErrorCode(text(json, "failureErrorCode"));
        if (json.has("billTypeCode")) {
            // An existing payment is reused, so fields the reply does not carry, such as pmtType,
            // survive.
            Payment2 payment = tx.getPayment() != null ? tx.getPayment() : new Payment2();
            payment.setBillTypeCode(json.optLong("billTypeCode"));
            payment.setBillNumber(text(json, "billNumber"));
            tx.setPayment(payment);
        }
        if (json.has("availableBalanceAmount") && (tx.getFinanicalTxType() == FinancialTransaction.SEND_MONEY_OPERATION_TYPE
                || tx.getFinanicalTxType() == FinancialTransaction.CASH_OUT_OPERATION_TYPE)) {
            // the wallet's balance after a transfer or cash out, which their receipt shows
            SendMoneyTransaction2 sendMoney = tx.getSendMoneyTx() != null ? tx.getSendMoneyTx() : new SendMoneyTransaction2();
            sendMoney.setAvailableBalanceAmount(text(json, "availableBalanceAmount"));
            tx.setSendMoneyTx(sendMoney);
        }
        // The alias is only filled into a newly created load object; an existing load transaction
        // keeps its own alias.
        if (json.has("fundingAccountAlias") && tx.getAccountLoadTx() == null) {
            AccountLoadTransaction load = new AccountLoadTransaction();
            load.setFundingAccountAlias(text(json, "fundingAccountAlias"));
            tx.setAccountLoadTx(load);
        }
        return tx;
    }

    private static List<FinancialTransaction> transactions(JSONArray array) {
        List<FinancialTransaction> list = new ArrayList<>();
        for (int i = 0; array != null && i < array.length(); i++) {
            // optJSONObject gives null for an entry that is not an object, so every element must
            // be an object.
            list.add(fromWire(array.optJSONObject(i), new FinancialTransaction()));
        }
        return list;
    }

    /**
     * Submits the wrapper's transaction with the PIN or OTP of its request parameters. A refusal
     * (wrong PIN, insufficient balance, bill already paid...) comes back as the failed transaction,
     * written into the wrapper's transaction (status, failure code and reason), and the wrapper then
     * carries ApplicationContextException's class name, which FolderManager files as failed;
     * success carries FinancialTransaction's. The server answers a resent reference
     * with the first outcome, so a wrapper left in the outbox can be sent again.
     */
    @Override
    public ObjectWrapper submitTransaction(ObjectWrapper item, DaoProxy<ObjectWrapper, String> dao) {
        // The wrapper's entity must be a FinancialTransaction, or the cast throws
        // ClassCastException.
        FinancialTransaction tx = (FinancialTransaction) item.getEntityObj();
        RequestParams params = item.getRequestParams();
        // Uses send rather than call, because a refusal arrives with a non-zero errorCode
        // alongside the failed transaction's data.
        JSONObject reply = send("submitTransaction", body("transaction", toWire(tx, item.getRrn()),
                "pin", params == null ? null : params.getPin(),
                "otpReference", params == null ? null : params.getOtpReference(),
                "otp", params == null ? null : params.getOtp()));
        JSONObject data = reply.optJSONObject("data");
        // Only a reply without data raises here. When errorCode is also 0, the exception carries
        // code 0.
        if (data == null) {
            String message = reply.optString("message");
            throw new ApplicationContextException(reply.optInt("errorCode"), message, message, "REPProxy.submitTransaction");
        }
        fromWire(data, tx);
        // The class name serves as the outcome marker: any non-zero errorCode together with data
        // marks the wrapper as failed.
        item.setClassName(reply.optInt("errorCode") == 0 ? FinancialTransaction.class.getName()
                : ApplicationContextException.class.getName());
        return item;
    }

    @Override
    public List<ObjectWrapper> submitTransactions(List<ObjectWrapper> items, DaoProxy<ObjectWrapper, String> dao) {
        List<ObjectWrapper> results = new ArrayList<>();
        // Items are sent one after another. An exception on one item stops the loop and discards
        // the results gathered so far.
        for (ObjectWrapper item : items) {
            results.add(submitTransaction(item, dao));
        }
        return results;
    }

    @Override
    public InquirePaymentHistoryResponse inquirePaymentHistory(InquirePaymentHistoryRequest request) {
        Streaming asked = request.getStreaming();
        // Only the size and key of the asked page are sent; the direction is not sent and is
        // copied into the next-page Streaming unchanged.
        JSONObject data = object("history", "includePaymentDetails", request.isIncludePaymentDetails(),
                "maxPageSize", asked == null ? null : asked.getMaxPageSize(),
                "pageKey", asked == null ? null : asked.getPageKey());
        Streaming next = new Streaming();
        next.setDirection(asked == null ? null : asked.getDirection());
        // A missing maxPageSize reads as 0, and a missing pageKey becomes null.
        next.setMaxPageSize(data.optInt("maxPageSize"));
        next.setPageKey(text(data, "pageKey"));
        InquirePaymentHistoryResponse response = new InquirePaymentHistoryResponse();
        response.setStreaming(next);
        response.setPaymentHistoryVOs(transactions(data.optJSONArray("transactions")));
        return response;
    }

    @Override
    public List<FinancialTransaction> searchTransactions(FinancialTransactionSearchRequest request) {
        return transactions(array("searchTransactions", "fromDate", request.getFromDate(), "toDate", request.getToDate(),
                "finanicalTxType", request.getFinanicalTxType(), "paymentStatus", request.getPaymentStatus()));
    }

    @Override
    public List<FindPaymentHistorySymmaryResponse> findPaymentHistorySummary(Long from, Long to, String favoriteCode, int count) {
        // Null from or to bounds and a null favorite code are dropped from the request; count is
        // always sent.
        JSONArray rows = array("historySummary", "from", from, "to", to, "favoriteCode", favoriteCode, "count", count);
        List<FindPaymentHistorySymmaryResponse> list = new ArrayList<>();
        for (int i = 0; i < rows.length(); i++) {
            JSONObject row = rows.optJSONObject(i);
            FindPaymentHistorySymmaryResponse summary = new FindPaymentHistorySymmaryResponse();
            summary.setBillingAcc(text(row, "billingAcc"));
            summary.setBillTypeCode(text(row, "billTypeCode"));
            // optDouble gives NaN when amount is missing or not numeric.
            summary.setAmount(row.optDouble("amount"));
            summary.setCurrency(text(row, "currency"));
            summary.setDueDate(text(row, "dueDate"));
            summary.setTransactionDateTime(text(row, "transactionDateTime"));
            summary.setEnrollmentAlias(text(row, "enrollmentAlias"));
            summary.setEnrollmentUID(text(row, "enrollmentUID"));
            list.add(summary);
        }
        return list;
    }

    @Override
    public List<FinancialTransactionsFees2> getFees() {
        // Three levels deep: one table per financial transaction type, each holding fee entries
        // per biller code, each holding its tiers.
        JSONArray tables = array("fees");
        List<FinancialTransactionsFees2> list = new ArrayList<>();
        for (int i = 0; i < tables.length(); i++) {
            JSONObject table = tables.optJSONObject(i);
            FinancialTransactionsFees2 fees2 = new FinancialTransactionsFees2();
            fees2.setFinancialTxType(table.optInt("financialTxType"));
            Vector<Fees> feesList = new Vector<>();
            JSONArray entries = table.optJSONArray("fees");
            for (int j = 0; entries != null && j < entries.length(); j++) {
                JSONObject entry = entries.optJSONObject(j);
                Fees fees = new Fees();
                fees.setFinanicalTxType(entry.optInt("finanicalTxType"));
                fees.setBtc(text(entry, "btc"));
                Vector<Tier> tiers = new Vector<>();
                JSONArray tierArray = entry.optJSONArray("tiers");
                for (int k = 0; tierArray != null && k < tierArray.length(); k++) {
                    tiers.add(tier(tierArray.optJSONObject(k)));
                }
                fees.setTiers(tiers);
                feesList.add(fees);
            }
            fees2.setFees(feesList);
            list.add(fees2);
        }
        return list;
    }

    private static Tier tier(JSONObject json) {
        Tier tier = new Tier();
        // A missing lower bound reads as 0 and a missing upper bound as -1.
        tier.setLowerAmount(json.optDouble("lowerAmount", 0));
        tier.setUpperAmount(json.optDouble("upperAmount", -1));
        tier.setStartDate(text(json, "startDate"));
        tier.setExpiryDate(text(json, "expiryDate"));
        JSONObject fixed = json.optJSONObject("fixedAmount");
        if (fixed != null) {
            TierFixedAmount amount = new TierFixedAmount();
            amount.setCurrency(text(fixed, "currency"));
            // A missing fixed value reads as NaN, while a missing percentage minimum or maximum
            // below reads as 0.
            amount.setValue(fixed.optDouble("value"));
            tier.setFixedAmount(amount);
        }
        JSONObject percent = json.optJSONObject("percent");
        if (percent != null) {
            TierPercent part = new TierPercent();
            part.setValue(percent.optDouble("value"));
            part.setMinAmt(percent.optDouble("minAmt", 0));
            part.setMaxAmt(percent.optDouble("maxAmt", 0));
            tier.setPercent(part);
        }
        return tier;
    }

    // ---- session, activation, credentials ----

    /**
     * Logs in with the password, or with the PIN when pinLogin is set; returns {SubscriberProfile,
     * Boolean forceChangePassword, JSONObject modules (each module's ModuleConfig by its key)}.
     */
    @Override
    public Object[] login(String userName, String password, String pin, boolean pinLogin) {
        // Exactly one secret is sent: the PIN when pinLogin is set, otherwise the password. The
        // other is null and so left out by putOpt.
        JSONObject data = object("login", "userName", userName, "password", pinLogin ? null : password, "pin", pinLogin ? pin : null);
        SubscriberInfo info = new SubscriberInfo();
        info.setAccountNumber(text(data, "accountNumber"));
        info.setCustomerName(text(data, "customerName"));
        info.setCutomerNationalId(text(data, "customerNationalId"));
        info.setMsisdn(text(data, "msisdn"));
        List<FundingAccount> funding = new ArrayList<>();
        JSONArray accounts = data.optJSONArray("fundingAccounts");
        for (int i = 0; accounts != null && i < accounts.length(); i++) {
            FundingAccount account = new FundingAccount();
            account.setAlias(text(accounts.optJSONObject(i), "alias"));
            account.setBankAccountId(text(accounts.optJSONObject(i), "bankAccountId"));
            funding.add(account);
        }
        info.setFundingAccounts(funding);
        SubscriberProfile profile = new SubscriberProfile();
        profile.setSubscriberInfo(info);
        profile.setCurrency(text(data, "currency"));
        profile.setForceChangePin(data.optBoolean("forceChangePin"));
        profile.setPinAuthenticationPerTxRequired(data.optBoolean("pinAuthenticationPerTxRequired"));
        profile.setWesternUnionBTCNumber(text(data, "westernUnionBtc"));
        profile.setIScoreBTCNumber(text(data, "iScoreBtc"));
        JSONObject btcConfig = data.optJSONObject("btcConfig");
        // The iterator stays null when btcConfig is missing, so the loop simply does nothing.
        // Entries go into the profile's own map, which getExcludeBtcConfigMap must return
        // non-null.
        for (Iterator<String> keys = btcConfig == null ? null : btcConfig.keys(); keys != null && keys.hasNext(); ) {
            String key = keys.next();
            profile.getExcludeBtcConfigMap().put(key, btcConfig.optString(key));
        }
        if (data.optJSONObject("organizationProfile") != null) {
            profile.setOrganizationProfile(new OrganizationProfile());
            profile.getOrganizationProfile().fromJSON(data.optJSONObject("organizationProfile"));
        }
        // The modules element is null when the reply has no modules object.
        return new Object[]{profile, data.optBoolean("forceChangePassword"), data.optJSONObject("modules")};
    }

    /** Logs out: the server ends the session and the cookie is dropped. */
    @Override
    public void logout() {
        call("logout");
        // The cookie is only dropped once the server call succeeds; an error from call leaves the
        // session cookie in place.
        connector.setCookie(null);
    }

    /** Forgets the session cookie without telling the server (after a forced re-login). */
    @Override
    public void dropSession() {
        connector.setCookie(null);
    }

    /**
     * Asks for an activation code, sent by SMS to msisdn: for a sign-up (the number must be new) or
     * for activating an existing subscriber on this device (user name and PIN must match); with
     * resend, sends the pending code again.
     */
    @Override
    public void requestActivationCode(String msisdn, String userName, String pin, boolean signUp, boolean resend) {
        if (resend) {
            // With resend set, only msisdn is used and the user name, PIN and signUp flag are
            // ignored.
            resendActivationCode(msisdn);
        } else {
            call("requestActivationCode", "msisdn", msisdn, "userName", userName, "pin", pin, "signUp", signUp);
        }
    }

    /** Resends the pending activation code of msisdn. */
    @Override
    public void resendActivationCode(String msisdn) {
        call("resendActivationCode", "msisdn", msisdn);
    }

    /**
     * Activates this device for the subscriber of msisdn with the SMS code sent to codeMsisdn (the
     * user name, when given, must be the subscriber's); the code is void after retryCount wrong
     * tries, and the reply opens a session for registering the device. Returns the reply's fields
     * (userName, msisdn, accountNumber, status). The secret key and the boolean have no use on this
     * server and are not sent.
     */
    @Override
    public HashMap<String, String> activate(String msisdn, String userName, String codeMsisdn,
            String secretKey, String activationCode, boolean remember, int retryCount) {
        JSONObject data = object("activate", "msisdn", msisdn, "userName", userName, "codeMsisdn", codeMsisdn,
                "activationCode", activationCode, "retryCount", retryCount);
        HashMap<String, String> result = new HashMap<>();
        // Every key of the reply is copied as a string, and a JSON null becomes a null map value.
        for (Iterator<String> keys = data.keys(); keys.hasNext(); ) {
            String key = keys.next();
            result.put(key, text(data, key));
        }
        return result;
    }

    /** Signs up a new subscriber with the SMS code requested for mobileNumber. */
    @Override
    public void signUp(String mobileNumber, String userName, String activationCode, String email,
            String nationalID, String password, String pin) {
        call("signUp", "mobileNumber", mobileNumber, "userName", userName, "activationCode", activationCode,
                "email", email, "nationalID", nationalID, "password", password, "pin", pin);
    }

    @Override
    public InquireSubscriberStatusResponse inquireSubscriberStatus(String msisdn) {
        InquireSubscriberStatusResponse response = new InquireSubscriberStatusResponse();
        // A missing status reads as 0.
        response.setStatus(object("inquireSubscriberStatus", "msisdn", msisdn).optInt("status"));
        return response;
    }

    /** Sends a temporary password by SMS to the subscriber's mobile number. */
    @Override
    public void sendTemporaryPassword(String userName, String msisdn) {
        call("forgotPassword", "userName", userName, "msisdn", msisdn);
    }

    /** Checks the PIN of the logged-in user. */
    @Override
    public void checkPin(String userName, String pin) {
        call("verifyPin", "userName", userName, "pin", pin);
    }

    /** Changes the password; ChangePasswordRunnable passes the user name twice. */
    @Override
    public void changePassword(String userName, String sameUserName, String newPassword, String oldPassword) {
        call("changePassword", "userName", userName, "newPassword", newPassword, "oldPassword", oldPassword);
    }

    /** Changes the PIN with the old one, or resets it with the password; force clears a forced change. */
    @Override
    public void changePin(String userName, String oldPin, String newPin, boolean reset, boolean force,
            String password, String confirmPin) {
        call("changePin", "userName", userName, "oldPin", oldPin, "newPin", newPin, "reset", reset, "force", force,
                "password", password, "confirmPin", confirmPin);
    }

    @Override
    public RegisterTerminalResponse registerTerminal(boolean force) {
        JSONObject data = object("registerTerminal", "force", force);
        RegisterTerminalResponse response = new RegisterTerminalResponse();
        response.setTerminalCode(text(data, "terminalCode"));
        response.setAccountServiceCode(text(data, "accountServiceCode"));
        return response;
    }

    /** Registers the push token; before login there is no session and the token waits for the next call. */
    @Override
    public void registerPushToken(String token) {
        // The cookie is the only session check, so after dropSession or logout the token is not
        // sent either.
        if (connector.getCookie() != null) {
            call("registerPushToken", "token", token);
        }
    }

    /** Unregisters the push token. */
    @Override
    public void unregisterPushToken(String token) {
        call("unregisterPushToken", "token", token);
    }

    /** Tells the server the language for the subscriber's messages. */
    @Override
    public void setLanguage(String language) {
        call("setLanguage", "language", language);
    }

    // ---- verification of the mobile number ----

    @Override
    public String requestVerification(RequestVerificationRequest request) {
        // The reference is null when the reply lacks it.
        return text(object("requestVerification", "msisdn", request.getMsisdn()), "reference");
    }

    @Override
    public VerifyVerificationCodeResponse verifyVerificationCode(VerifyVerificationCodeRequest request) {
        JSONObject data = object("verifyVerificationCode", "reference", request.getReference(), "code", request.getCode());
        VerifyVerificationCodeResponse response = new VerifyVerificationCodeResponse();
        response.setMsisdn(text(data, "msisdn"));
        response.setRegistered(data.optBoolean("registered"));
        return response;
    }

    /** Sends the verification code again; the boolean has no use on this server. */
    @Override
    public void resendVerificationCode(ResendVerificationCodeRequest request, boolean z) {
        call("resendVerificationCode", "reference", request.getReference());
    }

    // ---- account, billers, bills, OTP ----

    /** Balance of the wallet account (null: the user's own), checked with the PIN. */
    @Override
    public Balance getBalance(String accountNumber, String pin) {
        JSONObject data = object("balance", "accountNumber", accountNumber, "pin", pin);
        Balance balance = new Balance();
        balance.setAccountNumber(text(data, "accountNumber"));
        balance.setAmount(text(data, "amount"));
        balance.setCurrentBalance(text(data, "currentBalance"));
        balance.setCurrency(text(data, "currency"));
        balance.setDate(text(data, "date"));
        return balance;
    }

    @Override
    public List<Biller> getBillers() {
        // Biller reads its own keys through fromJSON.
        return parse(array("billers"), Biller::new);
    }

    private List<Bill> bills(Object... keysAndValues) {
        return parse(array("bills", keysAndValues), Bill::new);
    }

    /** Each object of the array read into a new model. */
    private static <T extends JSONable> List<T> parse(JSONArray array, Supplier<T> model) {
        List<T> list = new ArrayList<>();
        // array never returns null, so no null check is needed here.
        for (int i = 0; i < array.length(); i++) {
            T item = model.get();
            item.fromJSON(array.optJSONObject(i));
            list.add(item);
        }
        return list;
    }

    /** Bills of a biller code and billing account (a favorite's, or a Western Union reference number). */
    @Override
    public List<Bill> inquireBills(long btc, String pmtType, String billingAccount, String billNumber,
            ComplexBillingAccountValues values, String favoriteCode) {
        return bills("billTypeCode", btc, "pmtType", pmtType, "billingAccount", billingAccount, "billNumber", billNumber,
                "favoriteCode", favoriteCode);
    }

    /** Post-paid bills of a billing account. */
    @Override
    public List<Bill> inquirePostPaidBills(Biller biller, String billingAccount, String billNumber,
            ComplexBillingAccountValues values) {
        return bills("billTypeCode", biller.getBillTypeCode(), "billingAccount", billingAccount, "billNumber", billNumber);
    }

    /** Prepaid amounts (range or slab amounts) for a billing account. */
    @Override
    public List<Bill> inquirePrepaidAmounts(Biller biller, String billingAccount, String billNumber,
            ComplexBillingAccountValues values) {
        return bills("billTypeCode", biller.getBillTypeCode(), "billingAccount", billingAccount,
                "billNumber", billNumber == null || billNumber.isEmpty() ? null : billNumber);
    }

    /** Voucher values of a voucher biller. */
    @Override
    public List<Bill> getVoucherValues(Biller biller) {
        return bills("billTypeCode", biller.getBillTypeCode());
    }

    @Override
    public InquireWalletRecipientStatusResponse inquireWalletRecipientStatus(String mobileNumber, int financialTransactionType,
            String networkType, String networkID) {
        JSONObject data = object("inquireWalletRecipient", "recipientMobileNumber", mobileNumber,
                "financialTransactionType", financialTransactionType, "recipientNetworkType", networkType,
                "recipientNetworkID", networkID);
        InquireWalletRecipientStatusResponse response = new InquireWalletRecipientStatusResponse();
        response.setBtc(text(data, "btc"));
        // Any status other than 0 maps to NR, so 3 gives NR; a missing status reads as 0 and maps
        // to ON_US.
        response.setStatus(data.optInt("status") == 0 ? InquireWalletRecipientStatusResponse.ON_US : InquireWalletRecipientStatusResponse.NR);
        return response;
    }

    /**
     * Generates an OTP after checking the PIN; the reference goes into the verification parameters
     * under VerificationParameters.KEY_CLIENT_REF_NUM, and the code is the OTP value.
     */
    @Override
    public OTPResponse generateOtp(String btc, String otpType, String pin) {
        JSONObject data = object("generateOtp", "billTypeCode", btc, "otpType", otpType, "pin", pin);
        OTPResponse response = new OTPResponse();
        HashMap<String, String> parameters = new HashMap<>();
        // The map holds a single entry, which is null when the reply has no otpReference.
        parameters.put(VerificationParameters.KEY_CLIENT_REF_NUM, text(data, "otpReference"));
        response.setVerificationParameters(parameters);
        response.setOtpValue(text(data, "otpValue"));
        return response;
    }

    // ---- favorites ----

    private static JSONObject favorite(Favorite favorite) {
        // Shares its name with the overload below; this one turns a model into request JSON, and
        // the other reads a reply object into a new Favorite.
        return body("code", favorite.getCode(), "alias", favorite.getAlias(), "billingAccount", favorite.getBillingAccount(),
                "btc", favorite.getBtc(), "pmtType", favorite.getPmtType(), "type", favorite.getType());
    }

    private static Favorite favorite(JSONObject json) {
        Favorite favorite = new Favorite();
        favorite.fromJSON(json);
        return favorite;
    }

    /** Adds a favorite (PIN checked); returns it with the server's code. */
    @Override
    public Favorite addFavorite(Favorite favorite, String pin, boolean z) {
        // The inner call builds the request object, and the outer one parses the returned
        // favorite, which carries the server's code.
        return favorite(object("addFavorite", "favorite", favorite(favorite), "pin", pin));
    }

    /** Updates a favorite by its code (PIN checked). */
    @Override
    public Favorite updateFavorite(Favorite favorite, String pin, boolean z) {
        return favorite(object("updateFavorite", "favorite", favorite(favorite), "pin", pin));
    }

    /** Deletes a favorite by its code (PIN checked). */
    @Override
    public void deleteFavorite(Favorite favorite, String pin, boolean z) {
        call("deleteFavorite", "favorite", favorite(favorite), "pin", pin);
    }

    /** The user's favorites of a type (-1: all) and alias (null: all). */
    @Override
    public FavoriteFindResponse findFavorites(int type, String alias, boolean z) {
        // The type is always sent, -1 included, while a null alias is left out. A reply without a
        // favorites array gives an empty list.
        JSONArray array = object("favorites", "type", type, "alias", alias).optJSONArray("favorites");
        List<Favorite> favorites = new ArrayList<>();
        for (int i = 0; array != null && i < array.length(); i++) {
            favorites.add(favorite(array.optJSONObject(i)));
        }
        FavoriteFindResponse response = new FavoriteFindResponse();
        response.setFavorites(favorites);
        return response;
    }

    // ---- notifications, version, images ----

    /** One page of the user's messages, newest first; code is the unread count, flag says more pages follow. */
    @Override
    public NotificationResponse getNotifications(String userName, int page, int size) {
        JSONObject data = object("notifications", "userName", userName, "page", page, "size", size);
        List<NotificationMessage> messages = new ArrayList<>();
        JSONArray array = data.optJSONArray("messages");
        for (int i = 0; array != null && i < array.length(); i++) {
            JSONObject json = array.optJSONObject(i);
            MessageStatus status = new MessageStatus();
            // Each message's code lives on its MessageStatus, which is the key
            // NotificationMessagesManager uses to match messages.
            status.setCode(text(json, "code"));
            status.setStatus(json.optInt("status"));
            // Both the status's publish date and the message's own published date are read from
            // the same publishedDate key.
            status.setPublishDate(text(json, "publishedDate"));
            status.setReadDate(text(json, "readDate"));
            NotificationMessage message = new NotificationMessage();
            message.setTitle(text(json, "title"));
            message.setMessageType(text(json, "messageType"));
            message.setPublishedDate(text(json, "publishedDate"));
            // A missing unRead reads as false, so the message shows as read.
            message.setUnRead(json.optBoolean("unRead"));
            message.setmessageStatus(status);
            message.setQRCode(text(json, "qrCode"));
            messages.add(message);
        }
        NotificationResponse response = new NotificationResponse();
        response.setMessages(messages);
        // NotificationMessagesManager keeps this code as its unread count, and the flag defaults
        // to false when absent.
        response.setCode(data.optInt("code"));
        response.setFlag(data.optBoolean("flag"));
        return response;
    }

    @Override
    public void updateMessageStatuses(ArrayList<MessageStatus> statuses) {
        JSONArray array = new JSONArray();
        for (MessageStatus status : statuses) {
            // Each status is sent as its code, status and read date; a null read date is left out.
            array.put(body("code", status.getCode(), "status", status.getStatus(), "readDate", status.getReadDate()));
        }
        call("updateMessageStatus", "statuses", array);
    }

    /** Whether this build (the application's getVersion) is the latest, or discontinued. */
    @Override
    public Version checkVersion() {
        String version = MwalletBaseApplicationClass.getInstance().getVersion();
        Version result = new Version();
        result.fromJSON(object("version", "appVersion", version));
        return result;
    }

    /** An image of the server (a relative URL is taken from the base URL), at the asked size. */
    @Override
    public Bitmap getImage(String url, String width, String height, boolean monochrome) {
        // A relative URL gets the base URL in front, and the size query is appended with "?" or,
        // when a query already exists, with "&". For example "/img/5" with width "100", height
        // "80" and monochrome off becomes the base URL plus "/img/5?w=100&h=80&mono=false".
        String full = (url.startsWith("/") ? baseUrl + url : url) + (url.indexOf('?') < 0 ? "?" : "&")
                + "w=" + width + "&h=" + height + "&mono=" + monochrome;
        return connector.downloadImage(false, full, null);
    }

    @Override
    public FinancialTransaction checkTransactionStatus(FinancialTransaction transaction) {
        // The reply is written into the transaction that was passed in, which is also what gets
        // returned.
        return fromWire(object("transactionStatus", "referenceNumber", transaction.getReferenceNumber()), transaction);
    }
    public String getInsuranceFeatureType(String type) {
        // Returns null unless the data is an object; a missing featureType also gives null.
        Object data = call("insuranceFeatureType", "type", type);
        return data instanceof JSONObject ? text((JSONObject) data, "featureType") : null;
    }
}
