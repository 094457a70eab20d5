/*
 * Maps TrackUploadEntity objects to the TRACK_UPLOAD_ENTITY table for greenDAO's AbstractDao,
 * which calls createTable and dropTable for the schema, bindValues to fill insert and update
 * statements, readKey and readEntity to rebuild rows, and updateKeyAfterInsert to record the
 * generated id. The Properties ordinals 0 to 9, the CREATE TABLE column order, the bind indexes
 * (ordinal plus one) and the cursor offsets (offset plus ordinal) form one shared order that must
 * change together. The entity's two display strings have no property here and are never stored.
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
 * greenDAO DAO for TrackUploadEntity: the upload records.
 */
public class TrackUploadEntityDao extends AbstractDao<TrackUploadEntity, Long> {

    /**
     * createTable and dropTable also write this name as a literal; all three must agree.
     */
    public static final String TABLENAME = "TRACK_UPLOAD_ENTITY";

    /**
     * Properties of entity TrackUploadEntity.
     */
    public static class Properties {
        /**
         * Only Id is the key. Example: OriginalTrackInfo has ordinal 4, so it is bound at index 5
         * and read at offset + 4.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property IsUploadNow = new Property(1, boolean.class, "isUploadNow", false, "IS_UPLOAD_NOW");
        public final static Property RequestTs = new Property(2, long.class, "requestTs", false, "REQUEST_TS");
        public final static Property ResponseTs = new Property(3, long.class, "responseTs", false, "RESPONSE_TS");
        public final static Property OriginalTrackInfo = new Property(4, String.class, "originalTrackInfo", false, "ORIGINAL_TRACK_INFO");
        public final static Property UploadStatus = new Property(5, boolean.class, "uploadStatus", false, "UPLOAD_STATUS");
        public final static Property PreUploadTs = new Property(6, long.class, "preUploadTs", false, "PRE_UPLOAD_TS");
        public final static Property PreCount = new Property(7, int.class, "preCount", false, "PRE_COUNT");
        public final static Property CurUploadTs = new Property(8, long.class, "curUploadTs", false, "CUR_UPLOAD_TS");
        public final static Property CurCount = new Property(9, int.class, "curCount", false, "CUR_COUNT");
    }

    public TrackUploadEntityDao(DaoConfig config) {
        super(config);
    }

    public TrackUploadEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true an existing table makes this a no-op; with false SQLite raises an
        // error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Apart from the key, only ORIGINAL_TRACK_INFO may be NULL; every other column is NOT NULL
        // because its field is a primitive.
        db.execSQL("CREATE TABLE " + constraint + "\"TRACK_UPLOAD_ENTITY\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT," +
                "\"IS_UPLOAD_NOW\" INTEGER NOT NULL," +
                "\"REQUEST_TS\" INTEGER NOT NULL," +
                "\"RESPONSE_TS\" INTEGER NOT NULL," +
                "\"ORIGINAL_TRACK_INFO\" TEXT," +
                "\"UPLOAD_STATUS\" INTEGER NOT NULL," +
                "\"PRE_UPLOAD_TS\" INTEGER NOT NULL," +
                "\"PRE_COUNT\" INTEGER NOT NULL," +
                "\"CUR_UPLOAD_TS\" INTEGER NOT NULL," +
                "\"CUR_COUNT\" INTEGER NOT NULL);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TRACK_UPLOAD_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TrackUploadEntity entity) {
        // Clearing makes the skipped slots (a null id or a null track info) NULL instead of
        // leftovers from the previous entity bound to the same statement.
        stmt.clearBindings();
        Long id = entity.getId();
        // An unbound id is inserted as NULL, so AUTOINCREMENT assigns a new id that is not reused.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // isUploadNow and uploadStatus are stored as 1 or 0.
        stmt.bindLong(2, entity.getIsUploadNow() ? 1L : 0L);
        stmt.bindLong(3, entity.getRequestTs());
        stmt.bindLong(4, entity.getResponseTs());
        String originalTrackInfo = entity.getOriginalTrackInfo();
        if (originalTrackInfo != null) {
            stmt.bindString(5, originalTrackInfo);
        }
        stmt.bindLong(6, entity.getUploadStatus() ? 1L : 0L);
        stmt.bindLong(7, entity.getPreUploadTs());
        stmt.bindLong(8, entity.getPreCount());
        stmt.bindLong(9, entity.getCurUploadTs());
        stmt.bindLong(10, entity.getCurCount());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TrackUploadEntity entity) {
        // Same mapping for the raw Android statement type; both overloads must stay identical.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getIsUploadNow() ? 1L : 0L);
        stmt.bindLong(3, entity.getRequestTs());
        stmt.bindLong(4, entity.getResponseTs());
        String originalTrackInfo = entity.getOriginalTrackInfo();
        if (originalTrackInfo != null) {
            stmt.bindString(5, originalTrackInfo);
        }
        stmt.bindLong(6, entity.getUploadStatus() ? 1L : 0L);
        stmt.bindLong(7, entity.getPreUploadTs());
        stmt.bindLong(8, entity.getPreCount());
        stmt.bindLong(9, entity.getCurUploadTs());
        stmt.bindLong(10, entity.getCurCount());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public TrackUploadEntity readEntity(Cursor cursor, int offset) {
        TrackUploadEntity entity = new TrackUploadEntity();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, TrackUploadEntity entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // Any non-zero stored value reads back as true.
        entity.setIsUploadNow(cursor.getShort(offset + 1) != 0);
        entity.setRequestTs(cursor.getLong(offset + 2));
        entity.setResponseTs(cursor.getLong(offset + 3));
        // A NULL text comes back as null, matching the unbound null on write.
        entity.setOriginalTrackInfo(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setUploadStatus(cursor.getShort(offset + 5) != 0);
        entity.setPreUploadTs(cursor.getLong(offset + 6));
        entity.setPreCount(cursor.getInt(offset + 7));
        entity.setCurUploadTs(cursor.getLong(offset + 8));
        entity.setCurCount(cursor.getInt(offset + 9));
    }

    @Override
    protected final Long updateKeyAfterInsert(TrackUploadEntity entity, long rowId) {
        // Storing the row id makes hasKey report true, so later updates find this row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(TrackUploadEntity entity) {
        // A null entity yields a null key.
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(TrackUploadEntity entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
