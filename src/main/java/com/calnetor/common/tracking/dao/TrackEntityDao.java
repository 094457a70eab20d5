/*
 * Maps TrackEntity objects to rows of the TRACK_ENTITY SQLite table for greenDAO's AbstractDao,
 * which makes the calls. createTable and dropTable manage the schema, bindValues copies an
 * entity's fields into a statement, readKey and readEntity rebuild keys and entities from cursor
 * rows, and updateKeyAfterInsert stores the generated id back. Four things share one positional
 * order: the Properties ordinals, the CREATE TABLE column list, the bind indexes (ordinal plus
 * one) and the cursor offsets (offset plus ordinal). A column that is added or moved must change
 * all four together.
 */
package com.calnetor.common.tracking.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * greenDAO DAO for TrackEntity: the stored tracks.
 */
public class TrackEntityDao extends AbstractDao<TrackEntity, Long> {

    /**
     * Must match the quoted table name that createTable and dropTable write out as a literal
     * instead of using this constant.
     */
    public static final String TABLENAME = "TRACK_ENTITY";

    /**
     * Properties of entity TrackEntity.
     */
    public static class Properties {
        /**
         * Property arguments are ordinal, Java type, field name, primary-key flag and column name.
         * Only Id is the key, and it is a boxed Long so null can mark an entity not yet inserted.
         * Example: Info has ordinal 9, so it is bound at index 10 and read at offset + 9.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property EventId = new Property(1, int.class, "eventId", false, "EVENT_ID");
        public final static Property Timestamp = new Property(2, long.class, "timestamp", false, "TIMESTAMP");
        public final static Property ModuleId = new Property(3, long.class, "moduleId", false, "MODULE_ID");
        public final static Property PageId = new Property(4, long.class, "pageId", false, "PAGE_ID");
        public final static Property PLevel = new Property(5, int.class, "PLevel", false, "P_LEVEL");
        public final static Property TimeSpent = new Property(6, long.class, "timeSpent", false, "TIME_SPENT");
        public final static Property CName = new Property(7, String.class, "CName", false, "C_NAME");
        public final static Property CTag = new Property(8, long.class, "CTag", false, "C_TAG");
        public final static Property Info = new Property(9, String.class, "info", false, "INFO");
        public final static Property NeedPostNow = new Property(10, boolean.class, "needPostNow", false, "NEED_POST_NOW");
        public final static Property NxMId = new Property(11, long.class, "nxMId", false, "NX_MID");
        public final static Property NxPId = new Property(12, long.class, "nxPId", false, "NX_PID");
        public final static Property Param1 = new Property(13, String.class, "param1", false, "PARAM1");
        public final static Property Param2 = new Property(14, String.class, "param2", false, "PARAM2");
        public final static Property Param3 = new Property(15, String.class, "param3", false, "PARAM3");
        public final static Property IsUploading = new Property(16, boolean.class, "isUploading", false, "IS_UPLOADING");
        public final static Property UploadStatusBit = new Property(17, int.class, "uploadStatusBit", false, "UPLOAD_STATUS_BIT");
    }

    public TrackEntityDao(DaoConfig config) {
        super(config);
    }

    public TrackEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement is a no-op when the table already exists; with false
        // SQLite reports an error for an existing table.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Because "_id" is INTEGER PRIMARY KEY AUTOINCREMENT, inserting it as NULL makes SQLite
        // pick a new row id that is not reused after deletes. Every primitive field's column is
        // NOT NULL, while the String fields map to nullable TEXT.
        db.execSQL("CREATE TABLE " + constraint + "\"TRACK_ENTITY\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT," +
                "\"EVENT_ID\" INTEGER NOT NULL," +
                "\"TIMESTAMP\" INTEGER NOT NULL," +
                "\"MODULE_ID\" INTEGER NOT NULL," +
                "\"PAGE_ID\" INTEGER NOT NULL," +
                "\"P_LEVEL\" INTEGER NOT NULL," +
                "\"TIME_SPENT\" INTEGER NOT NULL," +
                "\"C_NAME\" TEXT," +
                "\"C_TAG\" INTEGER NOT NULL," +
                "\"INFO\" TEXT," +
                "\"NEED_POST_NOW\" INTEGER NOT NULL," +
                "\"NX_MID\" INTEGER NOT NULL," +
                "\"NX_PID\" INTEGER NOT NULL," +
                "\"PARAM1\" TEXT," +
                "\"PARAM2\" TEXT," +
                "\"PARAM3\" TEXT," +
                "\"IS_UPLOADING\" INTEGER NOT NULL," +
                "\"UPLOAD_STATUS_BIT\" INTEGER NOT NULL);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // As in createTable, ifExists decides whether a missing table is skipped or reported as an
        // error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TRACK_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TrackEntity entity) {
        // Clearing first turns every slot this method skips into NULL; without it, a reused
        // statement would keep the previous entity's id or text in those slots.
        stmt.clearBindings();
        Long id = entity.getId();
        // A null id stays unbound (NULL), so an insert gets a fresh id from AUTOINCREMENT; an id
        // that is set is written as is.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // int fields such as the event id are widened to long for binding and read back with
        // getInt.
        stmt.bindLong(2, entity.getEventId());
        stmt.bindLong(3, entity.getTimestamp());
        stmt.bindLong(4, entity.getModuleId());
        stmt.bindLong(5, entity.getPageId());
        stmt.bindLong(6, entity.getPLevel());
        stmt.bindLong(7, entity.getTimeSpent());
        String CName = entity.getCName();
        // A null string is left unbound and stored as NULL, which the TEXT columns accept.
        if (CName != null) {
            stmt.bindString(8, CName);
        }
        stmt.bindLong(9, entity.getCTag());
        String info = entity.getInfo();
        if (info != null) {
            stmt.bindString(10, info);
        }
        // Booleans are stored as 1 or 0; readEntity treats any non-zero value as true.
        stmt.bindLong(11, entity.getNeedPostNow() ? 1L : 0L);
        stmt.bindLong(12, entity.getNxMId());
        stmt.bindLong(13, entity.getNxPId());
        String param1 = entity.getParam1();
        if (param1 != null) {
            stmt.bindString(14, param1);
        }
        String param2 = entity.getParam2();
        if (param2 != null) {
            stmt.bindString(15, param2);
        }
        String param3 = entity.getParam3();
        if (param3 != null) {
            stmt.bindString(16, param3);
        }
        stmt.bindLong(17, entity.getIsUploading() ? 1L : 0L);
        stmt.bindLong(18, entity.getUploadStatusBit());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TrackEntity entity) {
        // Repeats the DatabaseStatement overload for the raw Android statement type; both must
        // keep the same indexes and null handling.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getEventId());
        stmt.bindLong(3, entity.getTimestamp());
        stmt.bindLong(4, entity.getModuleId());
        stmt.bindLong(5, entity.getPageId());
        stmt.bindLong(6, entity.getPLevel());
        stmt.bindLong(7, entity.getTimeSpent());
        String CName = entity.getCName();
        if (CName != null) {
            stmt.bindString(8, CName);
        }
        stmt.bindLong(9, entity.getCTag());
        String info = entity.getInfo();
        if (info != null) {
            stmt.bindString(10, info);
        }
        stmt.bindLong(11, entity.getNeedPostNow() ? 1L : 0L);
        stmt.bindLong(12, entity.getNxMId());
        stmt.bindLong(13, entity.getNxPId());
        String param1 = entity.getParam1();
        if (param1 != null) {
            stmt.bindString(14, param1);
        }
        String param2 = entity.getParam2();
        if (param2 != null) {
            stmt.bindString(15, param2);
        }
        String param3 = entity.getParam3();
        if (param3 != null) {
            stmt.bindString(16, param3);
        }
        stmt.bindLong(17, entity.getIsUploading() ? 1L : 0L);
        stmt.bindLong(18, entity.getUploadStatusBit());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor row; a NULL key comes back as
        // null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public TrackEntity readEntity(Cursor cursor, int offset) {
        // A fresh entity is filled by the three-argument readEntity, so both read paths share one
        // column mapping.
        TrackEntity entity = new TrackEntity();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, TrackEntity entity, int offset) {
        // Only the nullable columns (the id and the four texts) are checked with isNull; the NOT
        // NULL columns are read directly.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setEventId(cursor.getInt(offset + 1));
        entity.setTimestamp(cursor.getLong(offset + 2));
        entity.setModuleId(cursor.getLong(offset + 3));
        entity.setPageId(cursor.getLong(offset + 4));
        entity.setPLevel(cursor.getInt(offset + 5));
        entity.setTimeSpent(cursor.getLong(offset + 6));
        entity.setCName(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setCTag(cursor.getLong(offset + 8));
        entity.setInfo(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        // getShort(...) != 0 reverses the 1/0 encoding used in bindValues.
        entity.setNeedPostNow(cursor.getShort(offset + 10) != 0);
        entity.setNxMId(cursor.getLong(offset + 11));
        entity.setNxPId(cursor.getLong(offset + 12));
        entity.setParam1(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setParam2(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setParam3(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setIsUploading(cursor.getShort(offset + 16) != 0);
        entity.setUploadStatusBit(cursor.getInt(offset + 17));
    }

    @Override
    protected final Long updateKeyAfterInsert(TrackEntity entity, long rowId) {
        // Writing the row id back makes hasKey true, so a later update or delete of the same
        // object targets this row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(TrackEntity entity) {
        // A null entity gives a null key instead of throwing.
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(TrackEntity entity) {
        // True once an id is set, either by the caller or by updateKeyAfterInsert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
