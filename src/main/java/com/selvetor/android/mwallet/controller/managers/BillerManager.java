/*
 * Keeps the server's biller list for the process and derives services, biller names and bill type
 * codes from it in memory. billers() fetches lazily under the instance lock, and resetREPCache
 * empties both the list and the name map so the next listing fetches again. A special biller is
 * the cached biller of the first code in the matching comma-separated profile entry. Bill
 * inquiries and OTP generation go straight to the session's proxy, and the verification parameters
 * are held between the OTP and the payment that uses them.
 */
package com.selvetor.android.mwallet.controller.managers;

import com.selvetor.android.mwallet.controller.Controller;
import com.selvetor.android.mwallet.controller.network.REPProxy;
import com.selvetor.android.mwallet.controller.requests.OTPResponse;
import com.selvetor.android.mwallet.controller.requests.VerificationParameters;
import com.selvetor.android.mwallet.model.Bill;
import com.selvetor.android.mwallet.model.Service;
import com.selvetor.android.mwallet.model.SubscriberProfile;
import com.selvetor.android.mwallet.model.biller.Biller;
import com.selvetor.android.mwallet.model.biller.BillerInfo;
import com.selvetor.android.mwallet.model.biller.ComplexBillingAccountValues;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;

/**
 * The billers (bill type codes) the server offers, cached for the process after the first listing,
 * with the services they are grouped under; the bills of a biller; the OTP that a payment may need.
 * The special billers (purchase, remittance, Western Union, ...) are the ones whose codes the
 * logged-in subscriber's profile names. The getXBiller methods list the billers when none are
 * cached (background work); getXBillerData and getBillerByBTC only read the cache.
 */
public class BillerManager {

    /**
     * Lives for the process. Unlike Controller it is not replaced when the application changes, so
     * cached billers outlive a logout unless resetREPCache runs.
     */
    private static BillerManager instance;

    /**
     * Null means not fetched yet. An empty list counts as fetched, so it is not fetched again.
     */
    private List<Biller> billers;
    // keyed by biller name + "_" + service type, as the service list looks them up
    private Hashtable<String, BillerInfo> billersNameMap = new Hashtable<>();
    /**
     * Replaced whole by each setter, never merged.
     */
    private HashMap<String, String> paymentVerificationParameter;

    private BillerManager() {
    }

    public static synchronized BillerManager getInstance() {
        if (instance == null) {
            instance = new BillerManager();
        }
        return instance;
    }

    private static REPProxy proxy() {
        return Controller.getInstance().getProxy();
    }

    private static SubscriberProfile profile() {
        SubscriberProfile profile = Controller.getInstance().getSubscriberProfile();
        // When nobody is logged in an empty SubscriberProfile is used, so callers here never
        // receive a null profile.
        return profile == null ? new SubscriberProfile() : profile;
    }

    /** Drops the cached billers, so that the next listing asks the server again. */
    public synchronized void resetREPCache(boolean clearAll) {
        // The name map is replaced rather than cleared, so a caller still holding the old map from
        // getBillersNameMap keeps its entries.
        billers = null;
        billersNameMap = new Hashtable<>();
    }

    /** The billers, listed from the server once. */
    private synchronized List<Biller> billers() {
        if (billers == null) {
            // Runs under the lock, so concurrent first callers wait for a single fetch. If
            // getBillers throws, billers stays null and the next call tries again.
            billers = proxy().getBillers();
        }
        return billers;
    }

    /** The services, one a service type, in the order of their first biller. */
    public List<Service> listServices() {
        List<Service> services = new ArrayList<>();
        List<String> types = new ArrayList<>();
        // The first biller of each type supplies the service's icon. For example, billers of types
        // A, B, A give services A and B, and A takes its first biller's icon URL.
        for (Biller biller : billers()) {
            // Billers without a service type are skipped, so every service returned has a non-null
            // type.
            if (biller.getServiceType() != null && !types.contains(biller.getServiceType())) {
                types.add(biller.getServiceType());
                Service service = new Service();
                service.setServiceName(biller.getServiceType());
                service.setServiceType(biller.getServiceType());
                service.setServiceIcon(biller.getIconUrl());
                services.add(service);
            }
        }
        return services;
    }

    /** The names of a service type's billers; getBillersNameMap then holds them. */
    public List<String> listBillers(String serviceType) {
        List<String> names = new ArrayList<>();
        for (Biller biller : billers()) {
            // A name repeated within the type is listed once, and the map keeps the first biller's
            // icon and code under the key name + "_" + type, for example "X_water". Entries for
            // different types build up across calls until resetREPCache runs.
            if (serviceType != null && serviceType.equals(biller.getServiceType()) && !names.contains(biller.getBTCName())) {
                names.add(biller.getBTCName());
                billersNameMap.put(biller.getBTCName() + "_" + serviceType,
                        new BillerInfo(biller.getIconUrl(), biller.getBTCName(), String.valueOf(biller.getBillTypeCode())));
            }
        }
        return names;
    }

    public Hashtable<String, BillerInfo> getBillersNameMap() {
        return billersNameMap;
    }

    /** The bill type codes of one biller name in a service type. */
    public List<Biller> listBTCs(String billerName, String serviceType) {
        List<Biller> list = new ArrayList<>();
        for (Biller biller : billers()) {
            // A null serviceType matches every type, so all billers with that name are returned.
            if (biller.getBTCName() != null && biller.getBTCName().equals(billerName)
                    && (serviceType == null || serviceType.equals(biller.getServiceType()))) {
                list.add(biller);
            }
        }
        return list;
    }

    /** The service type that the home's shortcut opens, as the profile names it. */
    public String getServiceShortcutType() {
        return profile().getServiceShortcutType();
    }

    /** The services of the shortcut type (billers listed when none are cached). */
    public List<Service> listServicesShortcut() {
        // Called only so the billers are fetched; the Data method then always finds a cache.
        billers();
        return listServicesShortcutData();
    }

    /** The services of the shortcut type among the cached billers, or null when none are cached. */
    public List<Service> listServicesShortcutData() {
        // Reads the field without fetching. Null here means nothing is cached yet, which differs
        // from an empty list meaning no matching service.
        if (billers == null) {
            return null;
        }
        List<Service> shortcut = new ArrayList<>();
        for (Service service : listServices()) {
            // A null shortcut type matches nothing, so the list comes back empty.
            if (service.getServiceType().equals(getServiceShortcutType())) {
                shortcut.add(service);
            }
        }
        return shortcut;
    }

    /** The cached biller of a bill type code, or null. */
    public Biller getBillerByBTC(String btc) {
        // Copied to a local, so a concurrent reset cannot set the field to null during the loop.
        // Codes are compared as the text of getBillTypeCode, so btc must be in exactly that form.
        List<Biller> cached = billers;
        for (int i = 0; cached != null && btc != null && i < cached.size(); i++) {
            if (btc.equals(String.valueOf(cached.get(i).getBillTypeCode()))) {
                return cached.get(i);
            }
        }
        return null;
    }

    /** The biller of the first code of a (comma-separated) profile entry, listed when asked to. */
    private Biller biller(String btcNumbers, boolean list) {
        if (btcNumbers == null || btcNumbers.isEmpty()) {
            return null;
        }
        if (list) {
            billers();
        }
        // Only the first code counts. An entry "101, 205" resolves to biller 101 and ignores 205,
        // while isPurchaseBTC accepts either code.
        return getBillerByBTC(btcNumbers.split(",")[0].trim());
    }

    public boolean isPurchaseBTC(String btc) {
        String numbers = profile().getPurchaseBTCNumber();
        if (numbers != null && btc != null) {
            // Each code in the entry is trimmed before comparing. For example, the entry "101,
            // 205" with btc "205" answers true.
            for (String number : numbers.split(",")) {
                if (number.trim().equals(btc)) {
                    return true;
                }
            }
        }
        return false;
    }

    public String getRemittanceBTCNumber() {
        return profile().getRemittanceBTCNumber();
    }

    public String getVCNBTCNumber() {
        return profile().getVCNBTCNumber();
    }

    public String getWesternBTCNumber() {
        return profile().getWesternUnionBTCNumber();
    }

    public Biller getPurchaseBiller() {
        // true fetches the billers first when none are cached. The Data variants pass false and
        // may answer null only because nothing is cached yet.
        return biller(profile().getPurchaseBTCNumber(), true);
    }

    public Biller getPurchaseBillerData() {
        return biller(profile().getPurchaseBTCNumber(), false);
    }

    public Biller getRemittanceBiller() {
        return biller(getRemittanceBTCNumber(), true);
    }

    public Biller getRemittanceBillerData() {
        return biller(getRemittanceBTCNumber(), false);
    }

    public Biller getWesternBiller() {
        return biller(getWesternBTCNumber(), true);
    }

    public Biller getWesternBillerData() {
        return biller(getWesternBTCNumber(), false);
    }

    public Biller getTahyaMisrBiller() {
        return biller(profile().getTahyaMisrBTCNumber(), true);
    }

    public Biller getTahyaMisrBillerData() {
        return biller(profile().getTahyaMisrBTCNumber(), false);
    }

    public Biller getIScoreBiller() {
        return biller(profile().getIScoreBTCNumber(), true);
    }

    public Biller getIScoreBillerData() {
        return biller(profile().getIScoreBTCNumber(), false);
    }

    public Biller getCasInOtpBiller() {
        return biller(profile().getCashInOtpBTCNumber(), true);
    }

    public Biller getCasInOtpBillerData() {
        return biller(profile().getCashInOtpBTCNumber(), false);
    }

    public Biller getCasOutOtpBiller() {
        return biller(profile().getCashOutOtpBTCNumber(), true);
    }

    public Biller getCasOutOtpBillerData() {
        return biller(profile().getCashOutOtpBTCNumber(), false);
    }

    public Biller getVCNBiller() {
        return biller(getVCNBTCNumber(), true);
    }

    public Biller getAmanMisrBiller() {
        return biller(profile().getAmanMisrBTCNumber(), true);
    }

    public Biller getSendMoneyBiller() {
        return biller(profile().getSendMoneyBTCNumber(), true);
    }

    /** The unpaid bills of a post-paid biller's account. */
    public List<Bill> listPostBills(Biller biller, String billingAccount, String billNumber, ComplexBillingAccountValues values) {
        // Not cached: every inquiry is a server call.
        return proxy().inquirePostPaidBills(biller, billingAccount, billNumber, values);
    }

    /** The amount range or amounts of a prepaid biller for an account. */
    public List<Bill> listPrepaidBills(Biller biller, String billingAccount, String billNumber, ComplexBillingAccountValues values) {
        return proxy().inquirePrepaidAmounts(biller, billingAccount, billNumber, values);
    }

    /** The vouchers a voucher biller sells. */
    public List<Bill> listVouchersBills(Biller biller) {
        return proxy().getVoucherValues(biller);
    }

    /** An OTP for a payment to a bill type code, within the session. */
    public OTPResponse generateOTPValue(String btc) {
        // Passes null as both the OTP type and the encrypted PIN.
        return generateOTPValue(btc, null, null);
    }

    /** An OTP of a type for a payment to a bill type code, the PIN checked. */
    public OTPResponse generateOTPValue(String btc, String otpType, String encryptedPin) {
        return proxy().generateOtp(btc, otpType, encryptedPin);
    }

    /** Keeps the OTP's verification parameters for the payment that follows. */
    public void setPaymentVerificationParameter(HashMap<String, String> parameters) {
        paymentVerificationParameter = parameters;
    }

    /** Keeps an OTP reference as the verification parameter of a payment to the biller code it was generated for. */
    public void setPaymentVerificationParameter(String otpReference, long btc) {
        HashMap<String, String> parameters = new HashMap<>();
        // The reference and the code, as text, become the only two entries, and any earlier
        // parameters are dropped.
        parameters.put(VerificationParameters.KEY_CLIENT_REF_NUM, otpReference);
        parameters.put(VerificationParameters.KEY_SERVICE, String.valueOf(btc));
        paymentVerificationParameter = parameters;
    }

    /** The verification parameters kept for the next payment, or null. */
    public HashMap<String, String> getPaymentVerificationParameter() {
        // Reading does not clear the parameters; they stay until a setter replaces them.
        return paymentVerificationParameter;
    }
}
