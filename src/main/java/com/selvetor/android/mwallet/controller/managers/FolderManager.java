/*
 * Keeps a local ORMLite cache of ObjectWrapper rows, sorted into numbered folders and limited to
 * the concrete manager's class name. The constructor gets the shared DatabaseHelper DAO and the
 * backend proxy from Controller. addToFolder queues an entity in the temp folder. submitOutbox and
 * submitOutboxList then read that folder, send the rows through REPProxy, and either delete each
 * returned row or move it to a result folder, depending on isCacheEnabled. Subclasses supply tag
 * maps through getTags; these are joined into the row's tag column, which the lookup methods
 * search with LIKE. Column names and separators are built at run time by the static decodeString
 * and TagKeys.decodeTag helpers.
 */
package com.selvetor.android.mwallet.controller.managers;

import com.selvetor.android.mwallet.smartwallet.R;

import com.selvetor.android.mwallet.controller.ApplicationContextException;
import com.selvetor.android.mwallet.controller.Controller;
import com.selvetor.android.mwallet.controller.MwalletBaseApplicationClass;
import com.selvetor.android.mwallet.controller.caching.database.DaoProxy;
import com.selvetor.android.mwallet.controller.caching.database.DatabaseHelper;
import com.selvetor.android.mwallet.controller.network.REPProxy;
import com.selvetor.android.mwallet.controller.requests.RequestParams;
import com.selvetor.android.mwallet.model.FinancialTransaction;
import com.selvetor.android.mwallet.model.FolderItemInterface;
import com.selvetor.android.mwallet.model.ObjectWrapper;
import com.selvetor.android.mwallet.utils.MwalletUtils;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import o.MediaBrowserCompat$CustomActionResultReceiver;
import o.MediaBrowserCompat$MediaBrowserImpl;

/**
 * T is the entity kind a subclass caches; every row this manager writes stores T's class name, and
 * most queries filter on it so managers sharing the table stay apart.
 */
public abstract class FolderManager<T extends FolderItemInterface> {
    /**
     * Folder ids are stored in each wrapper's folder type; TEMP holds queued items, and SUCCESS or
     * FAILED are set after submission.
     */
    public static final int FOLDER_ID_TEMP = 0;
    public static final int FOLDER_ID_SENT = 1;
    public static final int FOLDER_ID_SUCCESS = 2;
    public static final int FOLDER_ID_FAILED = 3;
    public static final int FOLDER_ID_TIMEOUT = 4;
    /**
     * Assigned in the static block below, only after the char table is built, because decoding
     * reads that table.
     */
    public static final String TAG_SEPARATOR;
    public static final String TAG_KEY_VALUE_SEPARATOR;
    /**
     * Kept because generic types are erased at run time; its name is written into new rows and
     * used as the class filter in queries.
     */
    private Class<T> type;
    /**
     * Passed to the backend on submit, so the backend and this manager work on the same table.
     */
    protected DaoProxy<ObjectWrapper, String> folderDao;
    private REPProxy backend;
    /**
     * Initialized from the application context when the instance is created, before the
     * constructor body runs, so the constructor can already ask it for a DAO.
     */
    private DatabaseHelper databaseHelper = OpenHelperManager.getHelper(MwalletBaseApplicationClass.getAppContext(),
            DatabaseHelper.class);

    static {
        // Must run first: both separator decodes below copy slices of charTable.
        initCharTable();
        TAG_SEPARATOR = decodeString(new int[]{}, new byte[]{}, false).intern();
        TAG_KEY_VALUE_SEPARATOR = decodeString(new int[]{}, null, true).intern();
    }

    /**
     * The backend proxy comes from the Controller singleton. A SQLException while getting the DAO
     * is rethrown as ApplicationContextException, so construction either succeeds with a DAO or
     * fails.
     */
    public FolderManager(Class<T> type) {
        this.type = type;
        backend = Controller.getInstance().getProxy();
        try {
            folderDao = new DaoProxy<ObjectWrapper, String>(ObjectWrapper.class, databaseHelper.getConnectionSource());
            folderDao = (DaoProxy<ObjectWrapper, String>) databaseHelper.getDao(ObjectWrapper.class);
        } catch (SQLException e) {
            throw new ApplicationContextException(65545, "object type: " + type.getName(),
                    MwalletBaseApplicationClass.getAppContext().getString(R.string.folder_manager_init_error), "FolderManager()", e);
        }
    }

    /**
     * Optionally queues one entity, then submits only the first row of this type's TEMP folder and
     * files or deletes the reply. It returns null when the folder is empty. When the temp folder
     * held other rows, the row sent may not be the one just queued.
     */
    public ObjectWrapper submitOutbox(String taskid, T object, RequestParams requestParams) {
        ObjectWrapper responseFolderItem = null;
        if (taskid != null && object != null) {
            // The object is queued only when both the id and the object are present; with either
            // one null, the call still submits whatever is already waiting.
            addToFolder(FOLDER_ID_TEMP, taskid, object, requestParams);
        }
        // Rows come back in descending order of the query's sort column, so get(0) is the first
        // row in that order.
        List<ObjectWrapper> objectWrappers = loadFolder(0, true);
        if (objectWrappers != null && !objectWrappers.isEmpty()) {
            ObjectWrapper requestFolderItem = objectWrappers.get(0);
            responseFolderItem = backend.submitTransaction(requestFolderItem, folderDao);
            int newFolder;
            // The reply's class name selects the folder. A reply wrapping a FinancialTransaction
            // goes to SUCCESS (2); any other class, such as an error object, goes to FAILED (3).
            if (!responseFolderItem.getClassName().equals(FinancialTransaction.class.getName()))
                newFolder = FOLDER_ID_FAILED;
            else
                newFolder = FOLDER_ID_SUCCESS;
            // With caching off, the replied row is removed by its rrn rather than kept in a result
            // folder.
            if (!isCacheEnabled()) {
                deleteObject(responseFolderItem.getRrn());
            } else {
                responseFolderItem.setFolderType(newFolder);
                updateObject(responseFolderItem);
            }
        }
        return responseFolderItem;
    }

    /**
     * Queues every object under its own code and then submits the whole TEMP folder of this type
     * in one backend call, so rows queued earlier are sent too. It returns null if nothing is
     * waiting.
     */
    public List<ObjectWrapper> submitOutboxList(List<T> objects, RequestParams requestParams) {
        List<ObjectWrapper> responseFolderItems = null;
        for (T object : objects)
            addToFolder(FOLDER_ID_TEMP, object.getCode(), object, requestParams);
        List<ObjectWrapper> folderItems = loadFolder(FOLDER_ID_TEMP, true);
        if (folderItems != null && !folderItems.isEmpty()) {
            responseFolderItems = backend.submitTransactions(folderItems, folderDao);

            // Every returned row is either deleted or marked SUCCESS; unlike submitOutbox, the
            // reply's class is not checked here.
            for (ObjectWrapper responseFolderItem: responseFolderItems) {
                if (!isCacheEnabled()) {
                    deleteObject(responseFolderItem.getRrn());
                } else {
                    responseFolderItem.setFolderType(FOLDER_ID_SUCCESS);
                    updateObject(responseFolderItem);
                }
            }
        }
        return responseFolderItems;
    }

    /**
     * Acts as an upsert keyed by taskId. A new id creates a row stamped with the current time and
     * its tags. An existing id keeps its row but gets a new entity, folder and params, so
     * re-adding an id moves it to the given folder.
     */
    public void addToFolder(int folder, String taskId, T m, RequestParams requestParams) {
        try {
            ObjectWrapper fi = folderDao.queryForId(taskId);
            // New rows get their tag string here directly; existing rows get theirs through
            // updateObject.
            if (fi == null) {
                fi = new ObjectWrapper(folder, type.getName(), taskId, m,
                        null, new Date().getTime(), tagsToString(getTags(m)));
                fi.setRequestParams(requestParams);
                folderDao.createOrUpdate(fi);
            } else {
                // updateObject below refreshes the saved time and the tag string, so both follow
                // the new entity.
                fi.setEntityObject(m);
                fi.setFolderType(folder);
                fi.setRequestParams(requestParams);
                updateObject(fi);
            }
        } catch (SQLException e) {
            throw new ApplicationContextException(65545, "object type: " + type.getName() + "\nfolder: " + folder
                    + "\nobject code: " + taskId, MwalletBaseApplicationClass.getAppContext().getString(R.string.cache_add_error),
                    "FolderManager.addToFolder", e);
        }
    }

    /**
     * Rewrites the stored tag from the current entity and stamps the save time before upserting,
     * so tags never lag behind entity changes made through this path.
     */
    protected void updateObject(ObjectWrapper folderItem) {
        String rrn = folderItem.getRrn();
        try {
            folderItem.setLastSavedTime(new Date().getTime());
            // Unchecked cast: the wrapper's entity must really be a T, or getTags may fail with
            // ClassCastException.
            folderItem.setTag(tagsToString(getTags((T) folderItem.getEntityObj())));
            folderDao.createOrUpdate(folderItem);
        } catch (SQLException e) {
            throw new ApplicationContextException(65545, "updateObject failed" + " object type: " + type.getName() + "\nobject code: " + rrn,
                    MwalletBaseApplicationClass.getAppContext().getString(R.string.cache_update_error), "FolderManager.updateObject", e);
        }
    }

    /**
     * Returns null when no row has this id; only a database error throws.
     */
    public ObjectWrapper loadObject(String code) {
        ObjectWrapper folderItem = null;
        try {
            folderItem = folderDao.queryForId(code);
        } catch (SQLException e) {
            throw new ApplicationContextException(65545, "loadObject failed" + " object type: " + type.getName() + "\nobject code: " + code,
                    MwalletBaseApplicationClass.getAppContext().getString(R.string.cache_load_error), "FolderManager.loadObject", e);
        }
        return folderItem;
    }

    /**
     * Returns the single row of this type whose tag contains tag, then the key-value separator,
     * then orderType. It returns null for no match and throws if more than one row matches.
     */
    public ObjectWrapper findObjectByTag(String tag, String orderType) {
        ObjectWrapper object = null;
        try {
            // The value is wrapped in % on both sides, so for tag "k" and orderType "v" the
            // pattern is % + k + separator + v + %. The sort column and the tag column are named
            // through decoded strings.
            List<ObjectWrapper> objects = folderDao.queryBuilder().orderBy(decodeString(new int[]{}, null, true).intern(), false).where()
                    .like(decodeString(new int[]{}, new byte[]{}, false).intern(), "%" + tag +
                    decodeString(new int[]{}, null, true).intern() + orderType + "%").and()
                    .eq(decodeString(new int[]{}, new byte[]{}, true).intern(),  type.getName()).query();
            // Throwing on two or more matches makes the lookup strict: callers get either a unique
            // row or null.
            if (objects != null) {
                if (objects.size() == 1)
                    object = objects.get(0);
                else if (objects.size() > 1)
                    throw new ApplicationContextException(65545, "loadObjectsByTag return many" + " object type: " + type.getName()
                            + "\n search String: " + tag + decodeString(new int[]{}, null, true).intern() + orderType,
                            MwalletBaseApplicationClass.getAppContext().getString(R.string.folder_load_error), "FolderManager.loadFolder", null);
            }
        } catch (SQLException e) {
            throw new ApplicationContextException(65545, "loadObjectsByTag failed " +
                    "object type: " + type.getName() + "\n search String: " + tag + decodeString(new int[]{}, null, true).intern() + orderType,
                    MwalletBaseApplicationClass.getAppContext().getString(R.string.cache_load_error),
                    "FolderManager.findObjectByTag", e);
        }
        return object;
    }

    /**
     * The tag is passed to LIKE unchanged, so the caller adds any % wildcards. No class-name
     * condition is applied, so rows of every manager type can match.
     */
    public List<ObjectWrapper> loadObjectsByTag(String tag) {
        List<ObjectWrapper> objects;
        try {
            objects = folderDao.queryBuilder().orderBy(decodeString(new int[]{}, null, true).intern(), false).where()
                    .like(decodeString(new int[]{}, new byte[]{}, false).intern(), tag).query();
        } catch (SQLException e) {
            throw new ApplicationContextException(65545, "loadObjectsByTag failed " +
                    "object type: " + type.getName() + "\n search String: " + tag, MwalletBaseApplicationClass.getAppContext().getString(R.string.cache_load_error),
                    "FolderManager.loadObjectsByTag", e);
        }
        return objects;
    }

    /**
     * Deletes by primary key; an id with no row deletes nothing and does not throw.
     */
    public void deleteObject(String code) {
        try {
            folderDao.deleteById(code);
        } catch (SQLException e) {
            throw new ApplicationContextException(65545, "deleteObject failed" + " object type: " + type.getName() + "\nobject code: " + code,
                    MwalletBaseApplicationClass.getAppContext().getString(R.string.cache_delete_error),
                    "FolderManager.deleteObject", e);
        }
    }

    public void deleteOldData() {
    }

    /**
     * Counts only this manager's rows in the given folder, using a count query instead of loading
     * the rows.
     */
    public int getFolderCount(int folderType) {
        int cnt = 0;
        try {
            // countOf returns a long; the cast to int would wrap above Integer.MAX_VALUE rows.
            cnt = (int) folderDao.countOf(folderDao.queryBuilder().setCountOf(true).where()
                    .eq(decodeString(new int[]{27, 10, 0, 8}, new byte[]{}, false).intern(), folderType)
                    .and().eq(decodeString(new int[]{}, new byte[]{}, true).intern(), type.getName()).prepare());
        } catch (SQLException e) {
            throw new ApplicationContextException(65545, "Folder Type: " + folderType,
                    MwalletBaseApplicationClass.getAppContext().getString(R.string.cache_count_error), "FolderManager.getFolderCount", e);
        }
        return cnt;
    }

    /**
     * Loads all rows of this type in one folder, sorted descending by a decoded column name;
     * submitOutbox relies on this order for its first element.
     */
    public List<ObjectWrapper> loadFolder(int folder, boolean reversed) {
        List<ObjectWrapper> objects;
        try {
            objects = folderDao.queryBuilder().orderBy(decodeString(new int[]{}, null, true).intern(), false).where()
                    .eq(decodeString(new int[]{}, new byte[]{}, false).intern(), folder).and()
                    .eq(decodeString(new int[]{}, new byte[]{}, true).intern(), type.getName()).query();
        } catch (SQLException e) {
            throw new ApplicationContextException(65545, "loadFolder failed" + " object type: " + type.getName() + "\nofolder Type: " +
                    folder, MwalletBaseApplicationClass.getAppContext().getString(R.string.cache_load_error), "FolderManager.loadFolder", e);
        }
        return objects;
    }

    /**
     * Flattens the subclass's tag map through MwalletUtils.joinTags with two decoded separators; a
     * null map gives an empty tag.
     */
    private String tagsToString(HashMap<String, String> tagSet) {
        String tag = "";
        if (tagSet != null)
            tag = MwalletUtils.joinTags(tagSet, decodeString(new int[]{}, null, true).intern(),
                    decodeString(new int[]{}, new byte[]{}, false).intern());
        return tag;
    }


    /**
     * Empties the whole ObjectWrapper table, so rows of every manager type are removed, not only
     * rows of type.
     */
    public void clearCache() {
        try {
            TableUtils.clearTable(databaseHelper.getConnectionSource(), ObjectWrapper.class);
        } catch (SQLException e) {
            // a failed clear leaves the cache as it is
        }
    }

    /**
     * Holds tag key names that subclasses put in their getTags maps; each is decrypted once when
     * the class is loaded.
     */
    protected static class TagKeys {
        public static final String TAG_KEY_SEND_MONEY_TRANSFER_TYPE;
        public static final String TAG_KEY_PAYMENT_PMT_TYPE;
        public static final String TAG_KEY_PAYMENT_BILL_TYPE_CODE;
        public static final String TAG_KEY_PAYMENT_BILL_NUMBER;
        public static final String TAG_KEY_ACCOUNT_VALUE_LOAD_FUNDING_ACCOUNT;

        /**
         * The four round keys read by decodeTag; they are zero until initKeys runs.
         */
        private static char key1;
        private static char key2;
        private static char key0;
        private static char key3;

        static {
            // Must come before the decodeTag calls, since decoding with unset keys would give
            // different chars.
            initKeys();
            TAG_KEY_SEND_MONEY_TRANSFER_TYPE = decodeTag(new char[]{}, 0).intern();
            TAG_KEY_PAYMENT_PMT_TYPE = decodeTag(new char[]{}, 0).intern();
            TAG_KEY_PAYMENT_BILL_TYPE_CODE = decodeTag(new char[]{}, 0).intern();
            TAG_KEY_PAYMENT_BILL_NUMBER = decodeTag(new char[]{}, 0).intern();
            TAG_KEY_ACCOUNT_VALUE_LOAD_FUNDING_ACCOUNT = decodeTag(new char[]{}, 0).intern();
        }

        static void initKeys() {
            key1 = 8584;
            key2 = 22984;
            key0 = 64221;
            key3 = 26546;
        }


        // Decrypts the chars pairwise with a 16-round block cipher and keeps the first realSize chars.
        private static String decodeTag(char[] taga, int realSize) {
            // The loop index lives in a static field of another class, so the whole decode runs
            // while holding a lock, which keeps concurrent callers from sharing the index.
            synchronized (MediaBrowserCompat$MediaBrowserImpl.INotificationSideChannel$Stub) {
                char[] outTag = new char[taga.length];
                MediaBrowserCompat$MediaBrowserImpl.INotificationSideChannel$Stub$Proxy = 0;
                while (MediaBrowserCompat$MediaBrowserImpl.INotificationSideChannel$Stub$Proxy < taga.length) {

                    // Chars are handled two at a time, so taga's length must be even; an odd
                    // length reads past the end and throws.
                    char[] taga2 = new char[2];
                    taga2[0] = taga[MediaBrowserCompat$MediaBrowserImpl.INotificationSideChannel$Stub$Proxy];
                    taga2[1] = taga[MediaBrowserCompat$MediaBrowserImpl.INotificationSideChannel$Stub$Proxy + 1];
                    // The round sum starts at 0xe370 and drops by 0x9e37 each of the 16 rounds,
                    // with int arithmetic; the results are truncated back to char.
                    int taga2_sum = 0xe370;
                    char taga2_delta = 0x9e37;
                    for (int taga2_ix = 0; taga2_ix < 16; taga2_ix++) {
                        // Each round first subtracts from the second char a mix of the first char
                        // (shifted left 4 plus key1, xor the first char plus the sum, xor the
                        // first char shifted right 5 plus key2). It then does the same to the
                        // first char using the updated second char, key3 and key0.
                        taga2[1] -= (((taga2[0] << 4) + key1) ^ (taga2[0] + taga2_sum)) ^ ((taga2[0] >>> 5) + key2);
                        taga2[0] -= (((taga2[1] << 4) + key3) ^ (taga2[1] + taga2_sum)) ^ ((taga2[1] >>> 5) + key0);
                        taga2_sum -= taga2_delta;
                    }
                    outTag[MediaBrowserCompat$MediaBrowserImpl.INotificationSideChannel$Stub$Proxy] = taga2[0];
                    outTag[MediaBrowserCompat$MediaBrowserImpl.INotificationSideChannel$Stub$Proxy + 1] = taga2[1];
                    MediaBrowserCompat$MediaBrowserImpl.INotificationSideChannel$Stub$Proxy += 2;
                }
                // Keeps the first realSize chars, dropping padding; realSize must not exceed
                // taga.length.
                String t = new String(outTag, 0, realSize);
                return t;
            }
        }
    }

    /**
     * The source chars that decodeString slices from; it is filled by initCharTable in the static
     * block.
     */
    private static char[] charTable;

    static void initCharTable() {
        charTable = new char[] {  };
    }

    // Decodes a slice of charTable: optional delta mask, rotation, reversal and offset subtraction.
    private static String decodeString(int[] header, byte[] mask, boolean revers) {
        if (charTable.length == 0) return "";
        int size, shift, offset;
        String s;
        // The index is a static field shared across calls, so decoding holds a lock for its whole
        // length.
        synchronized (MediaBrowserCompat$CustomActionResultReceiver.RemoteActionCompatParcelizer) {
            // The header layout is [start index in charTable, length, offset, rotation]. The slice
            // must fit inside charTable, or arraycopy throws.
            size = header[1];
            shift = header[3];
            offset = header[2];
            char[] s1 = new char[size];
            System.arraycopy(charTable, header[0], s1, 0, size);
            // The mask must have at least size entries. Each output char is twice the source char,
            // plus the mask bit, minus the previous output char. For source {3,5} and mask {1,0}:
            // 6+1-0=7, then 10+0-7=3.
            if (mask != null) {
                char[] deltaed = new char[size];
                MediaBrowserCompat$CustomActionResultReceiver.INotificationSideChannel$Default = 0;
                char p = 0;
                while(MediaBrowserCompat$CustomActionResultReceiver.INotificationSideChannel$Default < deltaed.length) {
                    if (mask[MediaBrowserCompat$CustomActionResultReceiver.INotificationSideChannel$Default] == 1) {
                        deltaed[MediaBrowserCompat$CustomActionResultReceiver.INotificationSideChannel$Default] =  (char) ((s1[MediaBrowserCompat$CustomActionResultReceiver.INotificationSideChannel$Default] << 1) +1 - p);
                    }
                    else {
                        deltaed[MediaBrowserCompat$CustomActionResultReceiver.INotificationSideChannel$Default] = (char) ((s1[MediaBrowserCompat$CustomActionResultReceiver.INotificationSideChannel$Default] << 1) - p);
                    }
                    p = deltaed[MediaBrowserCompat$CustomActionResultReceiver.INotificationSideChannel$Default];
                    MediaBrowserCompat$CustomActionResultReceiver.INotificationSideChannel$Default++;
                }
                s1 = deltaed;
            }
            // Rotates left by shift: for size 5 and shift 2, shifting is 3, so "abcde" becomes
            // "cdeab". Shift must not exceed size.
            if (shift > 0) {
                char[] shifted = new char[size];
                System.arraycopy(s1, 0, shifted, 0, size);
                int shifting = size - shift;
                System.arraycopy(shifted, 0, s1, shifting, shift);
                System.arraycopy(shifted, shift, s1, 0, shifting);
            }
            // Reverses after the rotation, so the two steps apply in that order: "cdeab" becomes
            // "baedc".
            if (revers) {
                char[] reversed = new char[size];
                MediaBrowserCompat$CustomActionResultReceiver.INotificationSideChannel$Default = 0;
                while(MediaBrowserCompat$CustomActionResultReceiver.INotificationSideChannel$Default < s1.length) {
                    reversed[MediaBrowserCompat$CustomActionResultReceiver.INotificationSideChannel$Default] = s1[size - MediaBrowserCompat$CustomActionResultReceiver.INotificationSideChannel$Default - 1];
                    MediaBrowserCompat$CustomActionResultReceiver.INotificationSideChannel$Default++;
                }
                s1 = reversed;
            }
            // Subtracts header[2] from every char last; this step only runs when the offset is
            // positive.
            if (offset > 0) {
                MediaBrowserCompat$CustomActionResultReceiver.INotificationSideChannel$Default = 0;
                while(MediaBrowserCompat$CustomActionResultReceiver.INotificationSideChannel$Default < s1.length) {
                    s1[MediaBrowserCompat$CustomActionResultReceiver.INotificationSideChannel$Default] = (char)(s1[MediaBrowserCompat$CustomActionResultReceiver.INotificationSideChannel$Default] - header[2]);
                    MediaBrowserCompat$CustomActionResultReceiver.INotificationSideChannel$Default++;
                }
            }
            s = new String(s1);
        }

        return s;
    }

    /**
     * Lets each subclass name its kind of manager.
     */
    protected abstract String getManagerType();

    /**
     * Supplies the key-value tags stored with each row; it may return null, which gives an empty
     * tag.
     */
    protected abstract HashMap<String, String> getTags(T folderItem);

    /**
     * Decides after submission whether replied rows are kept in a result folder (true) or deleted
     * (false).
     */
    public abstract boolean isCacheEnabled();
}
