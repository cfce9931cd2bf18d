/*
 * Holds the btc and status strings of a recipient-status reply and converts them to and from a
 * JSONObject whose two key names, like the public constants, are rebuilt at run time by decode
 * from int arrays rather than written as literals. decode runs a 16-round Feistel-style block
 * cipher with the 18-word cipherTable as round keys. It keeps its working state in static fields
 * of read, guarded by a lock on read.INotificationSideChannel_2.
 */
package com.selvetor.android.mwallet.controller.requests;

import com.selvetor.android.mwallet.model.JSONable;

import java.io.Serializable;

import o.read;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class represents the incoming response arguments for inquiring wallet recipient status from the server
 */
public class InquireWalletRecipientStatusResponse implements Serializable, JSONable {
    private static final long serialVersionUID = -6219938426369841893L;
    /**
     * Round-key table of 18 words; decode works only on a clone, so decoding leaves it unchanged.
     */
    private static int[] cipherTable;

    // The table has to be ready before the constants below are decoded
    static {
        initTable();
    }

    /**
     * Each int yields two chars and only the first length chars are kept; here 4 ints give 8
     * chars, of which 5 are kept.
     */
    public static final String ON_US = decode(new int[]{327133007, -66971257, -2112853571, -1178660630},5).intern();
    public static final String OFF_US_OTHERS = decode(new int[]{633418579, -1361416061, -1423029138, 139627322, -1266612727, -34684438, -2112853571, -1178660630},13).intern();
    public static final String OFF_US_FAWRY = decode(new int[]{633418579, -1361416061, 1461805169, 782921213, 1978159468, 1086938339},12).intern();
    public static final String NR = decode(new int[]{1931007423, 512084776},3).intern();
    private static final String KEY_STATUS = decode(new int[]{1017332709, -418116469, -825271463, 293093845},6).intern();
    private static final String KEY_BTC = decode(new int[]{-1814942790, 1970388407},3).intern();
    String btc;
    /**
     * Recipient status
     */
    String status;

    /**
     * Default constructor, it does create object instance only
     */
    public InquireWalletRecipientStatusResponse() {
    }

    /**
     * Getter method for getting the btc value
     *
     * @return The btc value
     */
    public String getBtc() {
        return btc;
    }

    /**
     * Setter method for setting the btc value.
     *
     * @param btc The btc value
     */
    public void setBtc(String btc) {
        this.btc = btc;
    }

    /**
     * Getter method for the recipient status
     *
     * @return The recipient status
     */
    public String getStatus() {
        return status;
    }

    /**
     * Setter method for setting the recipient status
     *
     * @param status The recipient status
     */
    public void setStatus(String status) {
        this.status = status;
    }

    @Override // com.selvetor.android.mwallet.model.JSONable
    public JSONObject toJSON() {
        try {
            JSONObject object = new JSONObject();
            // Uses the same int array and length as KEY_BTC, so it yields the same key; the next
            // line does likewise for KEY_STATUS. In org.json, putting a null value removes the
            // key, so an unset field is left out.
            object.put(decode(new int[]{-1814942790, 1970388407},3).intern(), getBtc());
            object.put(decode(new int[]{1017332709, -418116469, -825271463, 293093845},6).intern(), getStatus());
            return object;
        } catch (JSONException e) {
            // Rethrown unchecked, so toJSON declares no checked exception.
            throw sneakyThrow(e);
        }
    }

    @Override // com.selvetor.android.mwallet.model.JSONable
    public void fromJSON(JSONObject object) {
        try {
            // A null object is ignored and leaves both fields as they were.
            if (object != null) {
                // getString throws JSONException when a key is absent. btc is set before status is
                // read, so a reply missing only the status key still updates btc before the
                // unchecked rethrow.
                setBtc(object.getString(decode(new int[]{-1814942790, 1970388407},3).intern()));
                setStatus(object.getString(decode(new int[]{1017332709, -418116469, -825271463, 293093845},6).intern()));
            }
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    private static String decode(int[] encoded, int length) {
        String str;
        // The loop index and both cipher halves are static fields of read, so the lock keeps
        // concurrent decode calls from overwriting each other's working state.
        synchronized (read.INotificationSideChannel_2) {
            char[] block = new char[4];
            // Each int carries two 16-bit chars, so 4 ints give an 8-char buffer; encoded.length
            // must be even because each step reads a pair.
            char[] out = new char[encoded.length << 1];
            // Working on a clone keeps cipherTable unchanged, whatever
            // read.INotificationSideChannel$Default does with keys before and after each block.
            int[] keys = (int[]) cipherTable.clone();
            for (read.INotificationSideChannel$Stub = 0; read.INotificationSideChannel$Stub < encoded.length; read.INotificationSideChannel$Stub += 2) {
                block[0] = (char) (encoded[read.INotificationSideChannel$Stub] >> 16);
                block[1] = (char) encoded[read.INotificationSideChannel$Stub];
                block[2] = (char) (encoded[read.INotificationSideChannel$Stub + 1] >> 16);
                block[3] = (char) encoded[read.INotificationSideChannel$Stub + 1];
                // The chars split from each int rejoin into the exact 32-bit left and right
                // halves.
                read.RemoteActionCompatParcelizer = (block[0] << 16) + block[1];
                read.INotificationSideChannel$Default = (block[2] << 16) + block[3];
                read.INotificationSideChannel$Default(keys);
                // Each round XORs the left half with the next round key, mixes it into the right
                // half through read.RemoteActionCompatParcelizer, then swaps the halves.
                for (int round = 0; round < 16; round++) {
                    read.RemoteActionCompatParcelizer ^= keys[round];
                    read.INotificationSideChannel$Default = read.RemoteActionCompatParcelizer(read.RemoteActionCompatParcelizer) ^ read.INotificationSideChannel$Default;
                    int swap = read.RemoteActionCompatParcelizer;
                    read.RemoteActionCompatParcelizer = read.INotificationSideChannel$Default;
                    read.INotificationSideChannel$Default = swap;
                }
                // Undoing the last round's swap and then XORing in keys[16] and keys[17] completes
                // the use of all 18 keys.
                int last = read.RemoteActionCompatParcelizer;
                read.RemoteActionCompatParcelizer = read.INotificationSideChannel$Default;
                read.INotificationSideChannel$Default = last;
                read.INotificationSideChannel$Default = last ^ keys[16];
                read.RemoteActionCompatParcelizer ^= keys[17];
                int left = read.RemoteActionCompatParcelizer;
                int right = read.INotificationSideChannel$Default;
                block[0] = (char) (read.RemoteActionCompatParcelizer >>> 16);
                block[1] = (char) read.RemoteActionCompatParcelizer;
                block[2] = (char) (read.INotificationSideChannel$Default >>> 16);
                block[3] = (char) read.INotificationSideChannel$Default;
                read.INotificationSideChannel$Default(keys);
                // The pair starting at encoded index i fills chars 2i to 2i+3 of out; the unsigned
                // shifts keep the high chars free of sign bits.
                out[read.INotificationSideChannel$Stub << 1] = block[0];
                out[(read.INotificationSideChannel$Stub << 1) + 1] = block[1];
                out[(read.INotificationSideChannel$Stub << 1) + 2] = block[2];
                out[(read.INotificationSideChannel$Stub << 1) + 3] = block[3];
            }
            // Trailing padding chars are dropped; a length larger than out makes the String
            // constructor throw.
            str = new String(out, 0, length);
        }
        return str;
    }

    static void initTable() {
        cipherTable = new int[]{-1764984070, -301195674, 888336349, -647291036, -1917658710, 1026480189, 780214696, 1299205539, 1421231083, 1624580135, 801238595, -828336085, 784955360, -1353244832, 1306034753, -1961943694, -1575586415, 1109442112};
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased and T is inferred as RuntimeException at each call, so the
        // checked exception escapes without a throws clause. The return type lets callers write
        // throw, which tells the compiler that path ends.
        throw (T) thrown;
    }
}
