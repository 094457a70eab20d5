/*
 * Maps DbStringCacheBean to the DB_STRING_CACHE_BEAN table with the string key as primary key.
 * DaoMaster calls createTable and dropTable; the bind methods fill insert and update statements,
 * and the read methods turn a cursor row back into an entity. Column positions are shared by the
 * Properties ordinals, the CREATE TABLE order, the bind indexes (ordinal plus one) and the cursor
 * offsets, so adding or moving a column means changing all four together.
 */
package com.calnetor.iia.module_common.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * greenDAO DAO for DbStringCacheBean: the string cache, keyed by its key.
 */
public class DbStringCacheBeanDao extends AbstractDao<DbStringCacheBean, String> {

    public static final String TABLENAME = "DB_STRING_CACHE_BEAN";

    /**
     * Properties of entity DbStringCacheBean.
     */
    public static class Properties {
        /**
         * The ordinal is the column position relative to the cursor offset; the fourth argument
         * marks Key as the primary key.
         */
        public final static Property Key = new Property(0, String.class, "key", true, "KEY");
        public final static Property Type = new Property(1, int.class, "type", false, "TYPE");
        public final static Property Value = new Property(2, String.class, "value", false, "VALUE");
        public final static Property Value1 = new Property(3, String.class, "value1", false, "VALUE1");
        public final static Property Timeout = new Property(4, long.class, "timeout", false, "TIMEOUT");
    }

    public DbStringCacheBeanDao(DaoConfig config) {
        super(config);
    }

    public DbStringCacheBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, an existing table is left alone instead of causing an error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"DB_STRING_CACHE_BEAN\" (" +
                "\"KEY\" TEXT PRIMARY KEY NOT NULL," +
                "\"TYPE\" INTEGER NOT NULL," +
                "\"VALUE\" TEXT," +
                "\"VALUE1\" TEXT," +
                "\"TIMEOUT\" INTEGER NOT NULL);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DB_STRING_CACHE_BEAN\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DbStringCacheBean entity) {
        // Clearing first matters because a statement is reused: a null field is simply not bound,
        // which leaves that parameter NULL rather than holding the previous entity's value.
        stmt.clearBindings();
        String key = entity.getKey();
        if (key != null) {
            stmt.bindString(1, key);
        }
        stmt.bindLong(2, entity.getType());
        if (entity.getValue() != null) {
            stmt.bindString(3, entity.getValue());
        }
        if (entity.getValue1() != null) {
            stmt.bindString(4, entity.getValue1());
        }
        stmt.bindLong(5, entity.getTimeout());
    }

    /**
     * Same binding as above, for the platform SQLiteStatement form.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, DbStringCacheBean entity) {
        stmt.clearBindings();
        String key = entity.getKey();
        if (key != null) {
            stmt.bindString(1, key);
        }
        stmt.bindLong(2, entity.getType());
        if (entity.getValue() != null) {
            stmt.bindString(3, entity.getValue());
        }
        if (entity.getValue1() != null) {
            stmt.bindString(4, entity.getValue1());
        }
        stmt.bindLong(5, entity.getTimeout());
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads only the key column at offset, for callers that need the key without building an
        // entity.
        return cursor.isNull(offset) ? null : cursor.getString(offset);
    }

    @Override
    public DbStringCacheBean readEntity(Cursor cursor, int offset) {
        DbStringCacheBean entity = new DbStringCacheBean();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, DbStringCacheBean entity, int offset) {
        // TYPE and TIMEOUT are read without a null check because the table declares them NOT NULL.
        entity.setKey(cursor.isNull(offset) ? null : cursor.getString(offset));
        entity.setType(cursor.getInt(offset + 1));
        entity.setValue(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setValue1(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTimeout(cursor.getLong(offset + 4));
    }

    @Override
    protected final String updateKeyAfterInsert(DbStringCacheBean entity, long rowId) {
        // The key is a string set by the caller, so the SQLite row id is not used as the key.
        return entity.getKey();
    }

    @Override
    public String getKey(DbStringCacheBean entity) {
        return entity != null ? entity.getKey() : null;
    }

    @Override
    public boolean hasKey(DbStringCacheBean entity) {
        return entity.getKey() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // true allows update calls for this entity.
        return true;
    }
}
