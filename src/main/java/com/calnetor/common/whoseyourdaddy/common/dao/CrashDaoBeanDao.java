/*
 * Maps CrashDaoBean to the CRASH_DAO_BEAN table for greenDAO's AbstractDao, which drives the
 * per-row work. On insert or update it calls bindValues, on a query it calls readEntity with the
 * cursor's column offset, and after an insert it calls updateKeyAfterInsert with the new row id.
 * The column order fixed by Properties (0 to 5) is also the order of the CREATE TABLE columns, of
 * the bind indexes 1 to 6 and of the cursor offsets 0 to 5, so all three must change together.
 */
package com.calnetor.common.whoseyourdaddy.common.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * greenDAO DAO for CrashDaoBean: the recorded crashes.
 */
public class CrashDaoBeanDao extends AbstractDao<CrashDaoBean, Long> {

    public static final String TABLENAME = "CRASH_DAO_BEAN";

    /**
     * Properties of entity CrashDaoBean.
     */
    public static class Properties {
        /**
         * The fourth argument marks this as the primary key, mapped to "_id", which INTEGER
         * PRIMARY KEY AUTOINCREMENT ties to SQLite's row id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property User = new Property(1, String.class, "user", false, "USER");
        public final static Property AppInfo = new Property(2, String.class, "appInfo", false, "APP_INFO");
        public final static Property ThreadInfo = new Property(3, String.class, "threadInfo", false, "THREAD_INFO");
        public final static Property CrashInfo = new Property(4, String.class, "crashInfo", false, "CRASH_INFO");
        /**
         * The type is a primitive long, so the column is NOT NULL and neither binding nor reading
         * tests it for null.
         */
        public final static Property Timestamp = new Property(5, long.class, "timestamp", false, "TIMESTAMP");
    }

    public CrashDaoBeanDao(DaoConfig config) {
        super(config);
    }

    public CrashDaoBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS and does nothing
        // when the table is already there; with false, a second call fails.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"CRASH_DAO_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT," +
                "\"USER\" TEXT," +
                "\"APP_INFO\" TEXT," +
                "\"THREAD_INFO\" TEXT," +
                "\"CRASH_INFO\" TEXT," +
                "\"TIMESTAMP\" INTEGER NOT NULL);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CRASH_DAO_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CrashDaoBean entity) {
        // The statement is reused across rows and null fields are skipped rather than bound.
        // Without clearing, a skipped index would keep the previous row's value instead of
        // becoming NULL.
        stmt.clearBindings();
        Long id = entity.getId();
        // A null id is left unbound, i.e. NULL, so SQLite assigns the next row id on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String user = entity.getUser();
        if (user != null) {
            stmt.bindString(2, user);
        }
        String appInfo = entity.getAppInfo();
        if (appInfo != null) {
            stmt.bindString(3, appInfo);
        }
        String threadInfo = entity.getThreadInfo();
        if (threadInfo != null) {
            stmt.bindString(4, threadInfo);
        }
        String crashInfo = entity.getCrashInfo();
        if (crashInfo != null) {
            stmt.bindString(5, crashInfo);
        }
        // Bind indexes are one-based, one above the Property ordinal: timestamp has ordinal 5 and
        // index 6.
        stmt.bindLong(6, entity.getTimestamp());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CrashDaoBean entity) {
        // Does the same binding as the DatabaseStatement overload above, for a raw
        // SQLiteStatement; the two must stay identical.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String user = entity.getUser();
        if (user != null) {
            stmt.bindString(2, user);
        }
        String appInfo = entity.getAppInfo();
        if (appInfo != null) {
            stmt.bindString(3, appInfo);
        }
        String threadInfo = entity.getThreadInfo();
        if (threadInfo != null) {
            stmt.bindString(4, threadInfo);
        }
        String crashInfo = entity.getCrashInfo();
        if (crashInfo != null) {
            stmt.bindString(5, crashInfo);
        }
        stmt.bindLong(6, entity.getTimestamp());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor (0 for a plain query), so the
        // key is column offset + 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public CrashDaoBean readEntity(Cursor cursor, int offset) {
        CrashDaoBean entity = new CrashDaoBean();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, CrashDaoBean entity, int offset) {
        // Each nullable column is tested with isNull first, so a NULL column yields a null field
        // rather than whatever getLong or getString would return.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUser(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAppInfo(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setThreadInfo(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCrashInfo(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        // Has no null test because the column is NOT NULL.
        entity.setTimestamp(cursor.getLong(offset + 5));
    }

    @Override
    protected final Long updateKeyAfterInsert(CrashDaoBean entity, long rowId) {
        // Writes the new row id back, so the caller's object carries its key after insert; for
        // example, the first insert into a new table sets id to 1.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(CrashDaoBean entity) {
        // A null entity yields a null key instead of a dereference.
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(CrashDaoBean entity) {
        // True once the entity has been inserted or read from the table, since both paths set id.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Lets greenDAO update existing rows by key, binding them through the same bindValues.
        return true;
    }
}
