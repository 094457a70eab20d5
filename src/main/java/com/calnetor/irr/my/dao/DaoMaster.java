/*
 * Sets up greenDAO for the my module with its single DAO, PDFEntityDao. The constructor registers
 * that DAO's config, and each newSession hands the config map to a fresh DaoSession. OpenHelper
 * creates the table when the database file is new; DBManager opens the database through it and
 * keeps one session.
 */
package com.calnetor.irr.my.dao;

import android.content.Context;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * The my module's greenDAO master: creates the tables and opens sessions.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed both to the master and to OpenHelper, which compare it with the version stored in the
     * file.
     */
    public static final int SCHEMA_VERSION = 1;

    public static void createAllTables(Database db, boolean ifNotExists) {
        PDFEntityDao.createTable(db, ifNotExists);
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // Registering puts a DaoConfig into daoConfigMap, which DaoSession looks up by this class.
        registerDaoClass(PDFEntityDao.class);
    }

    @Override
    public DaoSession newSession() {
        // The default session caches entities by key for its own lifetime.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /** Creates the tables on first open. */
    public static class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            // false gives a plain CREATE TABLE, as onCreate runs only on an empty database.
            createAllTables(db, false);
        }
    }
}
