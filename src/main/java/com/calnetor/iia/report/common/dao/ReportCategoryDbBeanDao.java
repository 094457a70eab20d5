/*
 * Maps ReportCategoryDbBean to a table with an _id key and three text columns. The Properties
 * ordinals, the bind indexes (one higher) and the cursor offsets all follow the same column order,
 * so a column that is added or moved must be changed in all three together. On insert the bound
 * values go in and the row id comes back through updateKeyAfterInsert; on load, readEntity fills
 * an entity from the cursor.
 */
package com.calnetor.iia.report.common.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.calnetor.iia.report.common.service.reportcategory.ReportCategoryDbBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * greenDAO DAO for ReportCategoryDbBean: the brokers, searched by name and pinyin.
 */
public class ReportCategoryDbBeanDao extends AbstractDao<ReportCategoryDbBean, Long> {

    public static final String TABLENAME = "REPORT_CATEGORY_DB_BEAN";

    /**
     * Properties of entity ReportCategoryDbBean.
     */
    public static class Properties {
        /**
         * Ordinal 0 and column _id; the true flag marks it as the primary key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property OrgName = new Property(1, String.class, "orgName", false, "ORG_NAME");
        public final static Property Pinyin = new Property(2, String.class, "pinyin", false, "PINYIN");
        public final static Property FirstPy = new Property(3, String.class, "firstPy", false, "FIRST_PY");
    }

    public ReportCategoryDbBeanDao(DaoConfig config) {
        super(config);
    }

    public ReportCategoryDbBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement does nothing on an existing table; DaoMaster's
        // onCreate passes false, so there it fails if the table already exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"REPORT_CATEGORY_DB_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT," +
                "\"ORG_NAME\" TEXT," +
                "\"PINYIN\" TEXT," +
                "\"FIRST_PY\" TEXT);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"REPORT_CATEGORY_DB_BEAN\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ReportCategoryDbBean entity) {
        // The statement may be reused between entities; clearing first makes any null field below
        // stay SQL NULL rather than keep the last entity's value.
        stmt.clearBindings();
        Long id = entity.getId();
        // A null id leaves _id NULL, so AUTOINCREMENT picks the next key; a set id, such as 5 from
        // an entity built with index 5, is stored as 5.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        bindString(stmt, 2, entity.getOrgName());
        bindString(stmt, 3, entity.getPinyin());
        bindString(stmt, 4, entity.getFirstPy());
    }

    /**
     * Same null rule as the id: the binding is skipped and the column stays NULL after
     * clearBindings.
     */
    private static void bindString(DatabaseStatement stmt, int index, String value) {
        if (value != null) {
            stmt.bindString(index, value);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ReportCategoryDbBean entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        if (entity.getOrgName() != null) {
            stmt.bindString(2, entity.getOrgName());
        }
        if (entity.getPinyin() != null) {
            stmt.bindString(3, entity.getPinyin());
        }
        if (entity.getFirstPy() != null) {
            stmt.bindString(4, entity.getFirstPy());
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Returns null for a NULL _id, so a missing key is not mistaken for 0.
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public ReportCategoryDbBean readEntity(Cursor cursor, int offset) {
        ReportCategoryDbBean entity = new ReportCategoryDbBean();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ReportCategoryDbBean entity, int offset) {
        // offset is where this entity's first column sits in the cursor row; the other three
        // follow at +1 to +3.
        entity.setId(cursor.isNull(offset) ? null : cursor.getLong(offset));
        entity.setOrgName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPinyin(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setFirstPy(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
    }

    @Override
    protected final Long updateKeyAfterInsert(ReportCategoryDbBean entity, long rowId) {
        // Writes the new row id back, so hasKey is true afterwards and later updates reach that
        // row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ReportCategoryDbBean entity) {
        // A null entity gives a null key instead of throwing.
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(ReportCategoryDbBean entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Lets update write changed names back to the row with the entity's id.
        return true;
    }
}
