/*
 * Maps one saved entity to a row of the entity_folders table through ORMLite, keyed by rrn. The
 * className string chooses which of the two foreign-entity fields holds the object. Both
 * setEntityObject and getEntityObj branch on className, so it must be set before either is called.
 * Folder type, tag, save time and serialized request parameters are stored beside the entity,
 * mostly in indexed columns.
 */
package com.selvetor.android.mwallet.model;

import com.selvetor.android.mwallet.controller.requests.RequestParams;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import o.MediaBrowserCompat$ConnectionCallback$ConnectionCallbackInternal;

@DatabaseTable(tableName = "entity_folders")
public class ObjectWrapper {

    // Must be initialized before the encoded column names below are decoded
    private static long key = -9158874190357034365L;

    /**
     * Each constant is produced by decodeString while the class is initialized, in declaration
     * order after key.
     */
    public static final String COLUM_NAME_TAG = decodeString(new char[]{}, 1).intern();
    public static final String COLUM_NAME_RRN = decodeString(new char[]{}, 1).intern();
    public static final String COLUM_NAME_LAST_SAVED_TIME = decodeString(new char[]{}, 1).intern();
    public static final String COLUM_NAME_FOLDER_TYPE = decodeString(new char[]{}, 1).intern();
    public static final String COLUM_NAME_CLASS_NAME = decodeString(new char[]{}, 1).intern();
    public static final String COLUME_NAME_GENERATED_ID = decodeString(new char[]{}, 1).intern();

    /**
     * rrn is the primary key, so wrappers with the same rrn map to one row.
     */
    @DatabaseField(id = true)
    private String rrn;
    @DatabaseField(index = true)
    private String tag;
    @DatabaseField(index = true)
    private String className;
    /**
     * Only the linked object's id is kept in this row; ORMLite creates the linked object on insert
     * and loads it again when the wrapper is read.
     */
    @DatabaseField(foreign = true, foreignAutoCreate = true, foreignAutoRefresh = true)
    private FinancialTransaction financialTransaction;
    @DatabaseField(foreign = true, foreignAutoCreate = true, foreignAutoRefresh = true)
    private Ticket ticket;

    @DatabaseField(columnName = "lastSavedTime", index = true)
    private long lastSavedTime;

    @DatabaseField(index = true)
    private int folderType = -1;

    /**
     * Stored as Java-serialized bytes, so RequestParams and everything it holds must be
     * Serializable.
     */
    @DatabaseField(dataType = DataType.SERIALIZABLE)
    private RequestParams requestParams;

    /**
     * ORMLite needs this no-argument constructor to build instances when it reads rows.
     */
    public ObjectWrapper() {

    }

    public ObjectWrapper(int folderType, String className, String rrn, Object entityObj, RequestParams requestParams, long time, String tag) {
        super();
        setTag(tag);
        setLastSavedTime(time);
        this.folderType = folderType;
        // className is assigned before setEntityObject because that method branches on it; in the
        // other order it would throw NullPointerException.
        setClassName(className);

        setRrn(rrn);
        setEntityObject(entityObj);
        setRequestParams(requestParams);
    }


    public ObjectWrapper(String className) {
        super();
        setClassName(className);
    }

    public int getFolderType() {
        return folderType;
    }

    public void setFolderType(int folderType) {
        this.folderType = folderType;
    }

    public void setRrn(String rrn) {
        this.rrn = rrn;
    }

    public String getRrn() {
        return rrn;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getClassName() {
        return className;
    }

    public void setLastSavedTime(long lastSavedTime) {
        this.lastSavedTime = lastSavedTime;
    }

    public long getLastSavedTime() {
        return lastSavedTime;
    }

    public void setRequestParams(RequestParams params) {
        this.requestParams = params;
    }

    public RequestParams getRequestParams() {
        return this.requestParams;
    }

    /**
     * Keeps entityObj only when className names FinancialTransaction or Ticket, and drops it for
     * any other name. A null className throws NullPointerException, and an object of the wrong
     * type throws ClassCastException.
     */
    public void setEntityObject(Object entityObj) {
        if (className.equals(FinancialTransaction.class.getName())) {
            financialTransaction = (FinancialTransaction) entityObj;
        } else if (className.equals(Ticket.class.getName()))
            ticket = (Ticket) entityObj;
    }

    public Object getEntityObj() {
        if (className.equals(FinancialTransaction.class.getName())) {
            return financialTransaction;
        } else if (className.equals(Ticket.class.getName())) {
            return ticket;
        }
        // Reached for any other className, even if an entity field was set earlier.
        return null;
    }

    /**
     * The loop counters are static fields of
     * MediaBrowserCompat$ConnectionCallback$ConnectionCallbackInternal, so holding the shared lock
     * stops concurrent calls from overwriting each other's index.
     */
    private static String decodeString(char[] encryptedChars, int offset) {
        synchronized (MediaBrowserCompat$ConnectionCallback$ConnectionCallbackInternal.RemoteActionCompatParcelizer) {
            char[] base64Chars = MediaBrowserCompat$ConnectionCallback$ConnectionCallbackInternal.RemoteActionCompatParcelizer(key, encryptedChars, offset);
            // The first four chars returned by the helper act as a seed, and the loop never
            // changes them.
            int startIdx = 4;
            for (MediaBrowserCompat$ConnectionCallback$ConnectionCallbackInternal.INotificationSideChannel = startIdx;
                 MediaBrowserCompat$ConnectionCallback$ConnectionCallbackInternal.INotificationSideChannel < base64Chars.length;
                 MediaBrowserCompat$ConnectionCallback$ConnectionCallbackInternal.INotificationSideChannel++) {
                MediaBrowserCompat$ConnectionCallback$ConnectionCallbackInternal.INotificationSideChannel$Stub = MediaBrowserCompat$ConnectionCallback$ConnectionCallbackInternal.INotificationSideChannel - startIdx;
                // For example, at index 6 the char is XORed with char 2 and with 2*key, and the
                // cast keeps only the low 16 bits.
                base64Chars[MediaBrowserCompat$ConnectionCallback$ConnectionCallbackInternal.INotificationSideChannel] = (char) (int) (base64Chars[MediaBrowserCompat$ConnectionCallback$ConnectionCallbackInternal.INotificationSideChannel]
                        ^ base64Chars[MediaBrowserCompat$ConnectionCallback$ConnectionCallbackInternal.INotificationSideChannel % startIdx]
                        ^ MediaBrowserCompat$ConnectionCallback$ConnectionCallbackInternal.INotificationSideChannel$Stub * key);
            }

            // The four seed chars are left out of the result.
            return new String(base64Chars, startIdx, base64Chars.length - startIdx);
        }
    }
}
