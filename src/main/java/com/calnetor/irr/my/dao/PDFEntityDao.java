/*
 * Maps PDFEntity onto the twelve-column PDFENTITY table for greenDAO. DaoMaster calls createTable
 * when the database is new. The two bindValues methods write an entity's fields into insert and
 * update statements, and readEntity reads them back from a cursor in the same column order, so
 * Properties, the CREATE statement, the bind indexes and the cursor offsets must stay aligned. The
 * key is the entity's nullable row id, which is written back after insert.
 */
package com.calnetor.irr.my.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.calnetor.irr.my.dao.entity.PDFEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "PDFENTITY", in greenDAO's generated form.
 */
public class PDFEntityDao extends AbstractDao<PDFEntity, Long> {

    public static final String TABLENAME = "PDFENTITY";

    /** Properties of entity PDFEntity: the columns queries are built on. */
    public static class Properties {
        /**
         * The first argument is the column's position: it matches the CREATE order and the cursor
         * offset, and true marks _id as the primary key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ObjectId = new Property(1, int.class, "objectId", false, "OBJECT_ID");
        public final static Property FavoriteId = new Property(2, int.class, "favoriteId", false, "FAVORITE_ID");
        public final static Property Type = new Property(3, int.class, "type", false, "TYPE");
        public final static Property Title = new Property(4, String.class, "title", false, "TITLE");
        public final static Property SourceInfo = new Property(5, String.class, "sourceInfo", false, "SOURCE_INFO");
        public final static Property CreateTime = new Property(6, String.class, "createTime", false, "CREATE_TIME");
        public final static Property PublishDate = new Property(7, String.class, "publishDate", false, "PUBLISH_DATE");
        public final static Property DownloadUrl = new Property(8, String.class, "downloadUrl", false, "DOWNLOAD_URL");
        /**
         * The primitive long and boolean fields map to NOT NULL columns.
         */
        public final static Property FileSize = new Property(9, long.class, "fileSize", false, "FILE_SIZE");
        public final static Property HasLocalFile = new Property(10, boolean.class, "hasLocalFile", false, "HAS_LOCAL_FILE");
        public final static Property PrincipleName = new Property(11, String.class, "principleName", false, "PRINCIPLE_NAME");
    }

    /**
     * Called by DaoSession with its cloned config.
     */
    public PDFEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, running this on an existing table changes nothing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // SQLite assigns _id through AUTOINCREMENT; the TEXT columns accept NULL and the int, long
        // and boolean fields are NOT NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"PDFENTITY\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "\"OBJECT_ID\" INTEGER NOT NULL ," +
                "\"FAVORITE_ID\" INTEGER NOT NULL ," +
                "\"TYPE\" INTEGER NOT NULL ," +
                "\"TITLE\" TEXT," +
                "\"SOURCE_INFO\" TEXT," +
                "\"CREATE_TIME\" TEXT," +
                "\"PUBLISH_DATE\" TEXT," +
                "\"DOWNLOAD_URL\" TEXT," +
                "\"FILE_SIZE\" INTEGER NOT NULL ," +
                "\"HAS_LOCAL_FILE\" INTEGER NOT NULL ," +
                "\"PRINCIPLE_NAME\" TEXT);");
    }

    /**
     * With ifExists false, dropping a table that is not there raises an SQL error.
     */
    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PDFENTITY\"");
    }

    /**
     * A null string is left unbound, and an unbound parameter is NULL in SQLite.
     */
    private static void bindText(DatabaseStatement stmt, int index, String value) {
        if (value != null) stmt.bindString(index, value);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PDFEntity entity) {
        // Statements are reused, so without this a null field would keep the previous entity's
        // bound value.
        stmt.clearBindings();
        Long id = entity.getRowId();
        // A null id leaves _id NULL, so on insert SQLite picks the next row id.
        if (id != null) stmt.bindLong(1, id);
        stmt.bindLong(2, entity.getObjectId());
        stmt.bindLong(3, entity.getFavoriteId());
        stmt.bindLong(4, entity.getType());
        bindText(stmt, 5, entity.getTitle());
        bindText(stmt, 6, entity.getSourceInfo());
        bindText(stmt, 7, entity.getCreateTime());
        bindText(stmt, 8, entity.getPublishDate());
        bindText(stmt, 9, entity.getDownloadUrl());
        stmt.bindLong(10, entity.getFileSize());
        // Stored as 1 or 0; readEntity turns any nonzero value back into true.
        stmt.bindLong(11, entity.getHasLocalFile() ? 1L : 0L);
        bindText(stmt, 12, entity.getPrincipleName());
    }

    /**
     * The same bindings for a raw SQLiteStatement; the two bindValues methods must be kept
     * identical.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, PDFEntity entity) {
        stmt.clearBindings();
        Long id = entity.getRowId();
        if (id != null) stmt.bindLong(1, id);
        stmt.bindLong(2, entity.getObjectId());
        stmt.bindLong(3, entity.getFavoriteId());
        stmt.bindLong(4, entity.getType());
        if (entity.getTitle() != null) stmt.bindString(5, entity.getTitle());
        if (entity.getSourceInfo() != null) stmt.bindString(6, entity.getSourceInfo());
        if (entity.getCreateTime() != null) stmt.bindString(7, entity.getCreateTime());
        if (entity.getPublishDate() != null) stmt.bindString(8, entity.getPublishDate());
        if (entity.getDownloadUrl() != null) stmt.bindString(9, entity.getDownloadUrl());
        stmt.bindLong(10, entity.getFileSize());
        stmt.bindLong(11, entity.getHasLocalFile() ? 1L : 0L);
        if (entity.getPrincipleName() != null) stmt.bindString(12, entity.getPrincipleName());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the column at offset; it reads as null when that column is NULL.
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    /**
     * offset lets a cursor that holds other columns first place this entity's columns starting
     * there.
     */
    @Override
    public PDFEntity readEntity(Cursor cursor, int offset) {
        PDFEntity entity = new PDFEntity();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, PDFEntity entity, int offset) {
        // Each offset + N is the column whose Property ordinal is N.
        entity.setRowId(cursor.isNull(offset) ? null : cursor.getLong(offset));
        entity.setObjectId(cursor.getInt(offset + 1));
        entity.setFavoriteId(cursor.getInt(offset + 2));
        entity.setType(cursor.getInt(offset + 3));
        entity.setTitle(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setSourceInfo(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCreateTime(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setPublishDate(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setDownloadUrl(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setFileSize(cursor.getLong(offset + 9));
        entity.setHasLocalFile(cursor.getShort(offset + 10) != 0);
        entity.setPrincipleName(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
    }

    @Override
    protected final Long updateKeyAfterInsert(PDFEntity entity, long rowId) {
        // Writes the row id from the insert back into the entity, so later updates and deletes by
        // key find the row.
        entity.setRowId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(PDFEntity entity) {
        // A null entity gives a null key rather than an exception.
        return entity != null ? entity.getRowId() : null;
    }

    @Override
    public boolean hasKey(PDFEntity entity) {
        // greenDAO's save() uses this to decide between an update and an insert.
        return entity.getRowId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // true allows update calls for this entity type.
        return true;
    }
}
