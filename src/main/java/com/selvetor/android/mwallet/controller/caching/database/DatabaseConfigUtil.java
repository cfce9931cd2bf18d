package com.selvetor.android.mwallet.controller.caching.database;

import com.j256.ormlite.android.apptools.OrmLiteConfigUtil;

public class DatabaseConfigUtil extends OrmLiteConfigUtil {
    // TODO add all the application objects here for caching

    public static final Class<?>[] classes = new Class[]{
	/*
     * Add the class to be saved as a table in the configuration file which can be saved in cache
     */
    };
}
