/*
 * Builds an ORMLite data access object for one entity class over a given connection source.
 */
package com.selvetor.android.mwallet.controller.caching.database;

import java.sql.SQLException;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.support.ConnectionSource;

public class DaoProxy<T, ID> extends BaseDaoImpl<T, ID> {

    public DaoProxy(Class<T> dataClass, ConnectionSource connectionSource) throws SQLException {
        // The arguments are swapped to match BaseDaoImpl's order.
        super(connectionSource, dataClass);

    }

}
