/*
 * A Callable that writes every item in a list through the manager's DAO with createOrUpdate and
 * returns null once all are stored. It neither reads nor writes entries in the manager's in-memory
 * cache.
 */
package com.selvetor.android.mwallet.controller.caching;

import java.sql.SQLException;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

class CacheManagerAbstract$1 implements Callable {
    private static int lastState;
    private static int state = 1;
    CacheManagerAbstract manager;
    List items;

    CacheManagerAbstract$1(CacheManagerAbstract cacheManagerAbstract, List list) {
        this.manager = cacheManagerAbstract;
        this.items = list;
    }

    @Override
    public Object call() throws Exception {
        int i = lastState + 87;
        state = i % 128;
        int i1 = i % 2;
        Object obj = saveAll();
        int i2 = lastState + 125;
        state = i2 % 128;
        int i3 = i2 % 2;
        return obj;
    }

    /**
     * An SQLException from any item stops the loop and propagates out of call, so the items after
     * it are not written.
     */
    public Void saveAll() throws SQLException {
        int i = state + 69;
        lastState = i % 128;
        int i1 = i % 2;
        Iterator iterator = this.items.iterator();
        int i2 = lastState + 125;
        state = i2 % 128;
        int i3 = i2 % 2;
        while (iterator.hasNext()) {
            int i4 = state + 51;
            lastState = i4 % 128;
            int i5 = i4 % 2;
            Object next = iterator.next();
            this.manager.dao.createOrUpdate(next);
        }
        return null;
    }
}
