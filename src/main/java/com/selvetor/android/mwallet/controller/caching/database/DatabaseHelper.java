/*
 * Supplies the app's ORMLite SQLite helper: a lazily cached instance from OpenHelperManager, a
 * shared connection source, and DAOs built on that source for any entity class. On first creation
 * it builds one table for each class in ENTITY_CLASSES, then removes a database file named
 * "mSales_db" if it exists. On any version change it drops every entity table and recreates them
 * all, so cached rows do not survive an upgrade. The database name passed to the superclass comes
 * from decodeString.
 */
package com.selvetor.android.mwallet.controller.caching.database;

import com.selvetor.android.mwallet.smartwallet.R;

import android.content.Context;
import android.util.Log;

import com.selvetor.android.mwallet.controller.ApplicationContextException;
import com.selvetor.android.mwallet.controller.MwalletBaseApplicationClass;
import com.selvetor.android.mwallet.model.FinancialTransaction;
import com.selvetor.android.mwallet.model.NotificationMessage;
import com.selvetor.android.mwallet.model.ObjectWrapper;
import com.selvetor.android.mwallet.model.favorite.Favorite;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.DaoManager;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.io.File;
import java.sql.SQLException;

import android.database.sqlite.SQLiteDatabase;

import o.MediaBrowserCompat$ConnectionCallback;

/**
 * Helper class for orm lite pattern client helper instance
 */
public class DatabaseHelper extends OrmLiteSqliteOpenHelper {
    // XOR key used when decoding the obfuscated strings below
    private static final long STRING_KEY = 8093390855238128768L;
    /**
     * The ternary reduces the elapsed CPU time to its sign (-1, 0 or 1), so rnd is 6529 when the
     * time is positive and 6530 when it is zero. The constructor does not read this field and
     * computes its own name argument.
     */
    private static final String DATABASE_NAME = decodeString( new char[] { } , 6530 - ( android.os.Process.getElapsedCpuTime() < 0L ? - 1 : android.os.Process.getElapsedCpuTime() == 0L ? 0 : 1 ) ).intern();
    /**
     * Raising this number makes the framework call onUpgrade, which drops and recreates every
     * table.
     */
    private static final int DATABASE_VERSION = 25;
    /**
     * Filled by the first getInstance call and never reset in this class.
     */
    private static DatabaseHelper instance;
    /**
     * The array order is the order in which tables are created and dropped.
     */
    public static final Class<?>[] ENTITY_CLASSES = { ObjectWrapper.class, FinancialTransaction.class, NotificationMessage.class, Favorite.class };

    public DatabaseHelper(final Context context) {
        // Thread priorities run from -20 to 19, so priority + 20 lies in 0..39 and shifting it
        // right by 6 gives 0; rnd is therefore 6529.
        super( context, decodeString( new char[] { } , 6529 - ( android.os.Process.getThreadPriority( 0 ) + 20 >> 6 ) ).intern() , null, DatabaseHelper.DATABASE_VERSION );
    }

    /**
     * Later calls return the cached helper. The first call needs the application context from
     * MwalletBaseApplicationClass to be available.
     */
    public static DatabaseHelper getInstance() {
        if ( DatabaseHelper.instance == null ) {
            DatabaseHelper.instance = OpenHelperManager.getHelper( MwalletBaseApplicationClass.getAppContext(), DatabaseHelper.class );
        }

        return DatabaseHelper.instance;
    }

    public static ConnectionSource getSharedConnectionSource() {
        return DatabaseHelper.getInstance().getConnectionSource();
    }

    /**
     * Each call asks DaoManager for a DAO bound to the shared connection source. A SQLException
     * becomes an ApplicationContextException with code 65545, whose text is the localized
     * cache-init message followed by the entity class name.
     */
    public static <T, ID> Dao<T, ID> createDao( final Class<T> className ) {
        try {
            return DaoManager.createDao( DatabaseHelper.getSharedConnectionSource(), className );
        } catch ( final SQLException e ) {
            throw new ApplicationContextException( 65545, "Database connection error", MwalletBaseApplicationClass.getAppContext().getString( R.string.cache_init_error ) //
                    + className.getName(), "DatabaseHelper.createDao", e );
        }
    }

    @Override
    public void onCreate( final SQLiteDatabase database, final ConnectionSource connectionSource ) {
        if ( MwalletBaseApplicationClass.getInstance().isDebugBuild() ) {
            Log.i( DatabaseHelper.class.getName(), "onCreate" );
        }

        // The first table that fails stops the loop with a RuntimeException, so the remaining
        // tables are not created and the old file is not deleted.
        for ( int i = 0; i < DatabaseHelper.ENTITY_CLASSES.length; i++ ) {
            try {
                System.out.println( "##################### Start Creation Table process for " + DatabaseHelper.ENTITY_CLASSES[i] );
                TableUtils.createTable( connectionSource, DatabaseHelper.ENTITY_CLASSES[i] );
                System.out.println( "##################### Finish Creation Table process for " + DatabaseHelper.ENTITY_CLASSES[i] );
            } catch ( final SQLException e ) {
                if ( MwalletBaseApplicationClass.getInstance().isDebugBuild() ) {
                    Log.e( DatabaseHelper.class.getName(), "Can't create database", e );
                }
                throw new RuntimeException( e );
            }
        }
        // Runs only after all tables exist. Its boolean result is ignored.
        deleteOldDatabase( );
    }

    /**
     * Returns true only when the file existed and was deleted. It returns false when the file is
     * absent or the delete fails.
     */
    private boolean deleteOldDatabase() {
        final File file = MwalletBaseApplicationClass.getAppContext().getDatabasePath( "mSales_db" );
        if ( file.exists() ) {
            return file.delete();
        }
        return false;

    }

    @Override
    public void onUpgrade( final SQLiteDatabase database, final ConnectionSource connectionSource, final int oldVersion, final int newVersion ) {
        if ( MwalletBaseApplicationClass.getInstance().isDebugBuild() ) {
            Log.i( DatabaseHelper.class.getName(), "onUpgrade" );
        }

        // Passing true to dropTable tells ORMLite to ignore errors, such as a table that does not
        // exist yet.
        for ( int i = 0; i < DatabaseHelper.ENTITY_CLASSES.length; i++ ) {
            try {
                System.out.println( "##################### Start drop Table process for " + DatabaseHelper.ENTITY_CLASSES[i] );
                TableUtils.dropTable( connectionSource, DatabaseHelper.ENTITY_CLASSES[i], true );
                System.out.println( "##################### Finish drop Table process for " + DatabaseHelper.ENTITY_CLASSES[i] );
            } catch ( final SQLException e ) {
                if ( MwalletBaseApplicationClass.getInstance().isDebugBuild() ) {
                    Log.e( DatabaseHelper.class.getName(), "Can't drop database", e );
                }
                throw new RuntimeException( e );
            }
        }

        // Recreation starts only after every drop has finished. It ignores oldVersion and
        // newVersion, so every upgrade path ends in the same empty schema.
        for ( int i = 0; i < DatabaseHelper.ENTITY_CLASSES.length; i++ ) {
            try {
                System.out.println( "##################### Start Creation Table process for " + DatabaseHelper.ENTITY_CLASSES[i] );
                TableUtils.createTable( connectionSource, DatabaseHelper.ENTITY_CLASSES[i] );
                System.out.println( "##################### Finish Creation Table process for " + DatabaseHelper.ENTITY_CLASSES[i] );
            } catch ( final SQLException e ) {
                if ( MwalletBaseApplicationClass.getInstance().isDebugBuild() ) {
                    Log.e( DatabaseHelper.class.getName(), "Can't create database", e );
                }
                throw new RuntimeException( e );
            }
        }
    }

    @Override
    public void close() {
        super.close();
    }

    /**
     * Each output char is key[i] XOR (i * rnd) XOR STRING_KEY, cast to char so only the low 16
     * bits remain. The result has the same length as key. The loop index and rnd live in static
     * fields of MediaBrowserCompat$ConnectionCallback, so the lock stops concurrent calls from
     * overwriting each other's values.
     */
    private static String decodeString ( char[] key, int rnd ) {
        synchronized ( MediaBrowserCompat$ConnectionCallback.INotificationSideChannel$Default ) {
            MediaBrowserCompat$ConnectionCallback.RemoteActionCompatParcelizer = rnd;
            final char[] cs = new char[key.length];
            for ( MediaBrowserCompat$ConnectionCallback.INotificationSideChannel  = 0; MediaBrowserCompat$ConnectionCallback.INotificationSideChannel  < key.length; MediaBrowserCompat$ConnectionCallback.INotificationSideChannel ++ ) {
                cs[MediaBrowserCompat$ConnectionCallback.INotificationSideChannel ] = ( char ) ( key[MediaBrowserCompat$ConnectionCallback.INotificationSideChannel ] ^ MediaBrowserCompat$ConnectionCallback.INotificationSideChannel  * MediaBrowserCompat$ConnectionCallback.RemoteActionCompatParcelizer ^ DatabaseHelper.STRING_KEY );
            }
            return new String( cs );
        }
    }
}
