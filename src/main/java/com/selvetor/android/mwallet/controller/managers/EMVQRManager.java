/*
 * Reads an EMV merchant-presented QR code into an EMVQR tree and checks it: it must start with
 * data object 00 and end with "6304" and a CRC that matches, each data object's ID and length must
 * be known, nothing may repeat, and the mandatory objects and the convenience-fee objects must
 * agree. The public entry is parseAndValidate. It clears the kept state and then fills the code,
 * the tree and the chosen merchant account only when every check passes. getEMVQRWrapper later
 * turns that state, together with the tips the user set, into what the payment carries.
 */
package com.selvetor.android.mwallet.controller.managers;

import com.selvetor.android.mwallet.model.emvqr.EMVQR;
import com.selvetor.android.mwallet.model.emvqr.EMVQRMerchantInfo;
import com.selvetor.android.mwallet.model.emvqr.EMVQRPresence;
import com.selvetor.android.mwallet.model.emvqr.EMVQRSpecs;
import com.selvetor.android.mwallet.model.emvqr.EMVQRWrapper;

import java.nio.charset.StandardCharsets;

/**
 * Reads and checks EMV merchant-presented QR codes, and keeps the last valid one for its
 * payment: the parsed EMVQR, the merchant account information the payment goes to and the tips
 * the user adds.
 */
public class EMVQRManager {

    /**
     * One shared instance, created on the first getInstance call; the current code and its payment
     * state stay on it from screen to screen.
     */
    private static EMVQRManager instance;

    /**
     * Raw text of the current valid code. It is null until a parse succeeds and after any parse
     * fails, and it is set last, together with emvqr.
     */
    private String qrCode;

    private EMVQR emvqr;

    private EMVQRMerchantInfo selectedEMVQRMerchantInfo;

    private String tips;

    /**
     * Created lazily under the class lock, so two threads cannot create two instances.
     */
    public static synchronized EMVQRManager getInstance() {
        if (instance == null) {
            instance = new EMVQRManager();
        }
        return instance;
    }

    /**
     * Parses the code and checks it against the EMV QR specifications: the CRC, each data
     * object's ID and length, the mandatory and conditional data objects. A valid code becomes
     * the current one; an invalid one clears it.
     *
     * @return Whether the code is valid.
     */
    public boolean parseAndValidate(String qrCode) {
        // Everything is cleared before parsing. After a failure the getters return null instead of
        // an earlier code's values, and an earlier payment's tips never carry over.
        this.qrCode = null;
        emvqr = null;
        selectedEMVQRMerchantInfo = null;
        tips = null;
        try {
            // Fields are set only after both parse and merchantInfo succeed, so the state is all
            // or nothing. NumberFormatException is a subclass of IllegalArgumentException, so it
            // is caught here too.
            EMVQR parsed = parse(qrCode);
            selectedEMVQRMerchantInfo = merchantInfo(parsed.getSpecs());
            emvqr = parsed;
            this.qrCode = qrCode;
            return true;
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    /** The current code, parsed; its values change as the user enters those the code asks for. */
    public EMVQR getEMVQR() {
        return emvqr;
    }

    /** The merchant account information of the current code that the payment goes to. */
    public EMVQRMerchantInfo getSelectedEMVQRMerchantInfo() {
        return selectedEMVQRMerchantInfo;
    }

    /** The tips the user adds to the current code's payment, or null for none. */
    public void setTips(String tips) {
        this.tips = tips;
    }

    /** What the payment of the current code carries to its confirmation. */
    public EMVQRWrapper getEMVQRWrapper() {
        EMVQRWrapper wrapper = new EMVQRWrapper();
        wrapper.setQrCode(qrCode);
        // Needs a valid current code, because emvqr is null after a failed parse. The merchant
        // name is data object 59 and the convenience fee is 56, the fixed fee that the tip check
        // allows only with indicator 02.
        wrapper.setMerchantName(find(emvqr.getSpecs(), "59").getValue());
        wrapper.setMerchantID(selectedEMVQRMerchantInfo.getMerchantID());
        // The network type is the ID of the chosen merchant account information, for example "26"
        // for a template.
        wrapper.setNetworkType(selectedEMVQRMerchantInfo.getMerchantAccoutInformationID());
        wrapper.setNetworkID(selectedEMVQRMerchantInfo.getNetworkID());
        wrapper.setConvenienceFees(find(emvqr.getSpecs(), "56").getValue());
        wrapper.setTips(tips);
        return wrapper;
    }

    private static EMVQR parse(String qrCode) {
        // end is where the 4 CRC digits start. For a 100-character code, end is 96, "6304" must
        // sit at 92 to 95 and the CRC digits are 96 to 99. An end below 4 (fewer than 8
        // characters) is refused before any substring is taken.
        int end = qrCode == null ? -1 : qrCode.length() - 4;
        if (end < 4 || !qrCode.startsWith("00") || !qrCode.startsWith("6304", end - 4)) {
            throw new IllegalArgumentException("not an EMV QR code");
        }
        // The CRC covers everything before its digits, including the "6304" header itself; the hex
        // digits are compared case-insensitively.
        if (!crc(qrCode.substring(0, end)).equalsIgnoreCase(qrCode.substring(end))) {
            throw new IllegalArgumentException("wrong CRC");
        }
        EMVQR emvqr = new EMVQR();
        EMVQRSpecs root = emvqr.getSpecs();
        // The whole code, including the CRC object, is read as data objects under the root.
        parse(emvqr, root, qrCode);
        String tipIndicator = find(root, "55").getValue();
        // Fee 56 must be present exactly when indicator 55 is "02", and fee 57 exactly when it is
        // "03"; with 55 absent, both must be absent. For example, 55=02 with 56 set and 57 absent
        // passes, while 55=01 with 56 set fails.
        if ((find(root, "56").getValue() != null) != "02".equals(tipIndicator)
                || (find(root, "57").getValue() != null) != "03".equals(tipIndicator)) {
            throw new IllegalArgumentException("convenience fee does not match its indicator");
        }
        return emvqr;
    }

    /** Reads the data objects of data into the sub-elements of parent, templates in turn. */
    private static void parse(EMVQR emvqr, EMVQRSpecs parent, String data) {
        int position = 0;
        while (position < data.length()) {
            // A header is a 2-digit ID and a 2-digit length. Fewer than 4 characters left, or any
            // non-digit, fails the pattern.
            String header = data.substring(position, Math.min(position + 4, data.length()));
            if (!header.matches("\\d{4}")) {
                throw new IllegalArgumentException("bad ID or length at " + position);
            }
            String id = header.substring(0, 2);
            int length = Integer.parseInt(header.substring(2));
            position += 4;
            // The length is 00 to 99 and must fit within the data that is left at this level.
            if (position + length > data.length()) {
                throw new IllegalArgumentException("length of " + id + " goes past the data");
            }
            // An ID already seen with a value is a duplicate. An ID with no node yet gets one from
            // emvqr.newSpecs, and a null from it means the ID is unknown at this level.
            EMVQRSpecs specs = find(parent, id);
            if (specs == null) {
                specs = emvqr.newSpecs(parent, id);
                if (specs == null) {
                    throw new IllegalArgumentException("unknown ID " + id);
                }
                parent.addNewChild(specs);
            } else if (specs.getValue() != null) {
                throw new IllegalArgumentException("ID " + id + " twice");
            }
            // The declared length must equal the node's length exactly.
            if (!specs.getLength().equals(length)) {
                throw new IllegalArgumentException("bad length of " + id);
            }
            specs.setValue(data.substring(position, position + length));
            // A template's value is read recursively with this node as the parent, so its sub-IDs
            // are looked up under it and not under the root.
            if (specs.hasSub()) {
                parse(emvqr, specs, specs.getValue());
            }
            position += length;
        }
        // Runs once per level, after all of that level's objects are read: a mandatory node left
        // without a value fails the code.
        for (EMVQRSpecs child : parent.getSubSpecs()) {
            if (child.getPresence() == EMVQRPresence.M && child.getValue() == null) {
                throw new IllegalArgumentException("missing " + child.getName());
            }
        }
    }

    /**
     * Linear search by ID in child order; returns null when no child has the ID.
     */
    private static EMVQRSpecs find(EMVQRSpecs parent, String id) {
        for (EMVQRSpecs child : parent.getSubSpecs()) {
            if (child.getId().equals(id)) {
                return child;
            }
        }
        return null;
    }

    /**
     * The first merchant account information of the code (IDs 02 to 51, one at least): a
     * template's merchant ID is its sub-element 01 and its network its identifier, 00.
     */
    private static EMVQRMerchantInfo merchantInfo(EMVQRSpecs root) {
        // Children are taken in getSubSpecs order, and the first with an ID from 02 to 51 wins.
        // For example, a root with 04 and then 26 returns 04, whose value is the merchant ID, with
        // no network.
        for (EMVQRSpecs child : root.getSubSpecs()) {
            int id = Integer.parseInt(child.getId());
            if (id >= 2 && id <= 25) {
                return new EMVQRMerchantInfo(child.getId(), child.getValue(), null);
            } else if (id >= 26 && id <= 51) {
                // A template without 01 gives a null merchant ID; sub-element 00 is read without a
                // check.
                EMVQRSpecs merchantID = find(child, "01");
                return new EMVQRMerchantInfo(child.getId(),
                        merchantID == null ? null : merchantID.getValue(), find(child, "00").getValue());
            }
        }
        throw new IllegalArgumentException("no merchant account information");
    }

    /** CRC-16/CCITT-FALSE (polynomial 1021, initial FFFF) of the data, as 4 upper case hex digits. */
    static String crc(String data) {
        // Per bit: shift left and, if the top bit was set, XOR in the polynomial. Bits above 16
        // build up in the int and are masked off at the end.
        int crc = 0xFFFF;
        for (byte b : data.getBytes(StandardCharsets.UTF_8)) {
            // Bytes are masked to 0 to 255 so that non-ASCII bytes do not sign-extend into the
            // high bits.
            crc ^= (b & 0xFF) << 8;
            for (int i = 0; i < 8; i++) {
                crc = (crc & 0x8000) != 0 ? (crc << 1) ^ 0x1021 : crc << 1;
            }
        }
        return String.format("%04X", crc & 0xFFFF);
    }
}
