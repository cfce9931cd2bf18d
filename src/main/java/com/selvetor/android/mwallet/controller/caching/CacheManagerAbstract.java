/*
 * Pairs an ORMLite DAO for one entity class with an in-memory Hashtable keyed by id. Reads check
 * the Hashtable first and fall back to the database. Updates replace an entry only if its id is
 * already cached and then write to the database, so this class never adds entries. Most database
 * errors are wrapped in ApplicationContextException with the class name and a localized message;
 * clearAll and getById absorb theirs instead.
 */
package com.selvetor.android.mwallet.controller.caching;

import com.selvetor.android.mwallet.smartwallet.R;

import android.content.Context;

import com.selvetor.android.mwallet.controller.ApplicationContextException;
import com.selvetor.android.mwallet.controller.Controller;
import com.selvetor.android.mwallet.controller.MwalletBaseApplicationClass;
import com.selvetor.android.mwallet.controller.caching.database.DatabaseHelper;
import com.selvetor.android.mwallet.controller.network.REPProxy;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.DaoManager;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;
import java.util.Hashtable;
import java.util.List;

public final class CacheManagerAbstract<T, ID> {

    protected Hashtable<ID, T> cache;
    /**
     * Field initializers run before the constructor body, so context and repProxy are already set
     * when the constructor opens the database helper.
     */
    private Context context = MwalletBaseApplicationClass.getAppContext();
    private Class<T> clazz;
    private ConnectionSource connectionSource;
    protected Dao<T, ID> dao;
    protected REPProxy repProxy = Controller.getInstance().getProxy();
    private static int lastState = 1;
    private static int state;

    public CacheManagerAbstract(Class<T> clazz2) {
        this.clazz = clazz2;
        this.cache = new Hashtable<>();
        // This is the app-wide DatabaseHelper's connection source, shared by clearAll and by the
        // DAO created below.
        this.connectionSource = OpenHelperManager.getHelper(this.context, DatabaseHelper.class).getConnectionSource();
        try {
            this.dao = DaoManager.createDao(this.connectionSource, clazz2);
        } catch (SQLException e) {
            // If DAO creation fails the manager cannot be used, so it throws with code 65542 and
            // the class name appended to the message.
            throw new ApplicationContextException(65542, "", this.context.getString(R.string.cache_init_error) + clazz2.getName(), "CacheManagerAbstract.CacheManagerAbstract()", e);
        }
    }

    public void clearAll() {
        int i = state + 69;
        lastState = i % 128;
        int i1 = i % 2;
        try {
            // Deletes every row of the entity's table. The Hashtable is emptied even if this
            // fails, and the SQLException is dropped.
            TableUtils.clearTable(this.connectionSource, this.clazz);
        } catch (SQLException e) {
            this.cache.clear();
            return;
        }
        int i2 = lastState + 117;
        state = i2 % 128;
        int i3 = i2 % 2;
        this.cache.clear();
    }

    public List<T> queryAll() {
        List<T> objectList;
        boolean interrupted;
        int i = lastState + 43;
        state = i % 128;
        try {
            objectList = this.dao.queryForAll();
            // Thread.interrupted also clears the interrupt flag; if the flag was set, the rows
            // just read are discarded and an exception is thrown.
            interrupted = Thread.interrupted();
        } catch (SQLException e) {
            throw new ApplicationContextException(65545, "Object type: " + this.clazz.getName(), this.context.getString(R.string.cache_load_error), "CacheManagerAbstract.updateById", e);
        }
        if (i % 2 != 0) {
            Object[] objArr = null;
            int length = objArr.length;
        }
        if (interrupted) {
            throw new ApplicationContextException(this.context.getString(R.string.cache_interrupted_error));
        }
        int i2 = lastState + 85;
        state = i2 % 128;
        int i3 = i2 % 2;
        return objectList;
    }

    public void deleteObject(T t) {
        int i = lastState + 101;
        state = i % 128;
        try {
            // Only the database row is deleted. A cached entry with the same id stays, and getById
            // keeps returning it.
            this.dao.delete(t);
        } catch (SQLException e) {
            throw new ApplicationContextException(65545, "Object type: " + this.clazz.getName(), this.context.getString(R.string.cache_delete_error), "CacheManagerAbstract.deleteObject", e);
        }
        if (i % 2 != 0) {
            Object[] objArr = null;
            int length = objArr.length;
        }
        int i2 = state + 33;
        lastState = i2 % 128;
        int i3 = i2 % 2;
    }

    public T getById(ID id) {
        T t;
        int i = state + 115;
        lastState = i % 128;
        int i1 = i % 2;
        // On a miss the row is read from the database but not added to the Hashtable. A missing
        // row and an SQLException both yield null.
        if (!this.cache.containsKey(id)) {
            try {
                t = this.dao.queryForId(id);
            } catch (SQLException e) {
                t = null;
            }
            return t;
        }
        int i2 = state + 121;
        lastState = i2 % 128;
        if (i2 % 2 == 0) {
            t = this.cache.get(id);
            ((CacheManagerAbstract) null).superHashCode();
        } else {
            t = this.cache.get(id);
        }
        return t;
    }

    public void updateOrCreateObject(T t) {
        ID id = null;
        int i = lastState + 27;
        state = i % 128;
        int i1 = i % 2;
        try {
            // The Hashtable is updated before the database write, so if createOrUpdate throws, the
            // cache already holds the new object. If extractId itself throws, id is still null in
            // the error message.
            id = this.dao.extractId(t);
            if (this.cache.containsKey(id)) {
                int i2 = lastState + 55;
                state = i2 % 128;
                int i3 = i2 % 2;
                this.cache.put(id, t);
                int i4 = lastState + 17;
                state = i4 % 128;
                int i5 = i4 % 2;
            }
            this.dao.createOrUpdate(t);
        } catch (SQLException e) {
            throw new ApplicationContextException(65545, "Object type: " + this.clazz.getName() + "\nObject id: " + id, this.context.getString(R.string.cache_update_error), "CacheManagerAbstract.updateOrCreateObject", e);
        }
    }

    public void updateObject(T t) {
        ID id = null;
        int i = lastState + 65;
        state = i % 128;
        try {
            id = this.dao.extractId(t);
            boolean z = this.cache.containsKey(id);
            if (i % 2 != 0) {
                int i4 = 41 / 0;
            }
            if (z) {
                int i2 = state + 119;
                lastState = i2 % 128;
                int i3 = i2 % 2;
                this.cache.put(id, t);
            }
            // dao.update only changes an existing row; unlike updateOrCreateObject, it never
            // inserts one.
            this.dao.update(t);
        } catch (SQLException e) {
            throw new ApplicationContextException(65545, "Object type: " + this.clazz.getName() + "\nObject id: " + id, this.context.getString(R.string.cache_update_error), "CacheManagerAbstract.updateObject", e);
        }
    }

    public long getCountOfAllRows() {
        long j;
        int i = lastState + 93;
        state = i % 128;
        try {
            // This counts rows in the database table, not entries in the Hashtable.
            j = this.dao.countOf();
        } catch (SQLException e) {
            throw new ApplicationContextException(65545, "Object type: " + this.clazz.getName(), this.context.getString(R.string.cache_count_error), "CacheManagerAbstract.getCountOfAllRows", e);
        }
        if (i % 2 != 0) {
            Object[] objArr = null;
            int length = objArr.length;
        }
        int i2 = state + 35;
        lastState = i2 % 128;
        int i3 = i2 % 2;
        return j;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
