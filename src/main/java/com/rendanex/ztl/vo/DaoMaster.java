/*
 * Manages the local SQLite schema through greenDAO. The master registers seven DAO classes,
 * creates or drops their tables, and hands out sessions sharing that configuration. A caller opens
 * the database through an OpenHelper subclass, wraps it in a DaoMaster, then asks for a session;
 * newDevSession does all three at once. DevOpenHelper answers a version increase by dropping and
 * recreating every table, discarding stored rows.
 */
package com.rendanex.ztl.vo;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 1111): knows all DAOs.
*/
public class DaoMaster extends AbstractDaoMaster {
    /**
     * This value is passed to the master and both helpers. Raising it, for example from 1111 to
     * 1112, sends an existing database through DevOpenHelper.onUpgrade, which drops and recreates
     * all seven tables.
     */
    public static final int SCHEMA_VERSION = 1111;

    /**
     * Each call builds a new helper and opens a writable database; nothing here caches or closes
     * them.
     */
    public static DaoSession newDevSession(Context context, String name) {
        Database db = new DevOpenHelper(context, name).getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        return daoMaster.newSession();
    }

    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    /**
     * A new DAO must be added here, in createAllTables and in dropAllTables, or its table is
     * missing or left behind.
     */
    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(CacheInfoVoDao.class);
        registerDaoClass(CityDao.class);
        registerDaoClass(CityAreaDao.class);
        registerDaoClass(ProvinceDao.class);
        registerDaoClass(ResearchReportListDao.class);
        registerDaoClass(SearchRecordDao.class);
        registerDaoClass(UserDao.class);
    }

    @Override
    public DaoSession newSession() {
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Creates underlying database table using DAOs.
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // Passes false, so creation is unguarded and runs only where the tables are absent, as
            // on a new database file.
            createAllTables(db, false);
        }
    }

    /** WARNING: Drops all table on Upgrade! Use only during development. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // Drops with ifExists true, so a table missing from the old database does not stop the
            // upgrade; onCreate then rebuilds every table empty.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

    public static void createAllTables(Database db, boolean ifNotExists) {
        CacheInfoVoDao.createTable(db, ifNotExists);
        CityDao.createTable(db, ifNotExists);
        CityAreaDao.createTable(db, ifNotExists);
        ProvinceDao.createTable(db, ifNotExists);
        ResearchReportListDao.createTable(db, ifNotExists);
        SearchRecordDao.createTable(db, ifNotExists);
        UserDao.createTable(db, ifNotExists);
    }

    public static void dropAllTables(Database db, boolean ifExists) {
        CacheInfoVoDao.dropTable(db, ifExists);
        CityDao.dropTable(db, ifExists);
        CityAreaDao.dropTable(db, ifExists);
        ProvinceDao.dropTable(db, ifExists);
        ResearchReportListDao.dropTable(db, ifExists);
        SearchRecordDao.dropTable(db, ifExists);
        UserDao.dropTable(db, ifExists);
    }

}
