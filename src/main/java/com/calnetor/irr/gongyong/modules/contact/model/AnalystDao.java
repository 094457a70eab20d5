/*
 * Stores analysts in the AnalystInfo table and reads them back as AnalystEntity objects, through
 * the one instance from getInstance. insertInTx turns entities into ContentValues rows for
 * BaseDao. Reads take two routes: the private query method reads a cursor by column name for
 * keyword search and findSome, while getFindAllQuery builds a greenDAO query whose EntityDao maps
 * columns by position.
 */
package com.calnetor.irr.gongyong.modules.contact.model;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.os.AsyncTask;

import com.calnetor.baseapp.BaseApp;
import com.calnetor.baseapp.model.CallBackListener;
import com.calnetor.irr.gongyong.comm.model.dao.BaseDao;
import com.calnetor.irr.gongyong.modules.connection.contact.analystlist.IAnalystDao;
import com.calnetor.irr.gongyong.modules.connection.contact.analystlist.entity.AnalystEntity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.Query;

/**
 * 分析师名录数据库操作Dao: the analyst directory, one row per analyst, kept in the shared screens'
 * database. The async variants run off the main thread and call back on it.
 */
public class AnalystDao extends BaseDao implements IAnalystDao {
    /**
     * Created on the first getInstance call and shared after that.
     */
    private static AnalystDao sInstance;

    public static AnalystDao getInstance() {
        if (sInstance == null) {
            synchronized (AnalystDao.class) {
                if (sInstance == null) {
                    sInstance = new AnalystDao();
                }
            }
        }
        return sInstance;
    }

    AnalystDao() {
        // Uses the application object as its context, so the shared instance holds on to no
        // screen.
        super(BaseApp.getInstance(), TABLE_NAME);
    }

    @Override
    public List<AnalystEntity> findAnalystByKeyword(String keyword) {
        // Substring match: "zh" becomes "%zh%". The keyword must not be null. A % or _ in it acts
        // as a LIKE wildcard.
        String like = "%" + keyword.toLowerCase() + "%";
        // Searches five columns but not the organisation's first pinyin. Results are ordered by
        // the name's first pinyin, ignoring case.
        return query(DATA_NAME + " LIKE ? OR " + DATA_NAME_PINYIN + " LIKE ? OR " + DATA_NAME_FIRST_PINYIN
                        + " LIKE ? OR " + DATA_ORG_NAME + " LIKE ? OR " + DATA_ORG_NAME_PINYIN + " LIKE ?",
                new String[]{like, like, like, like, like}, DATA_NAME_FIRST_PINYIN + " COLLATE NOCASE", null);
    }

    @Override
    public List<AnalystEntity> findSome(int length) {
        // No filter and no ORDER BY, so SQLite picks which rows fill the limit; e.g. 20 returns at
        // most 20 rows.
        return query(null, null, null, String.valueOf(length));
    }

    /**
     * All stored analysts, as a greenDAO query on this table (to be listed on the calling thread):
     * 101 orders by the name's first pinyin, any other key by the organisation's.
     */
    @Override
    public Query<AnalystEntity> getFindAllQuery(int sortType) {
        // The ten columns are passed in the same order as the Properties ordinals 0 to 9.
        createTable(DATA_CID, DATA_NAME, DATA_NAME_PINYIN, DATA_NAME_FIRST_PINYIN, DATA_ORG_NAME, DATA_ORG_NAME_PINYIN,
                DATA_ORG_NAME_FIRST_PINYIN, DATA_TITLE, DATA_TELEPHONE, DATA_STATUS);
        // For example, 102 and 103 both sort by the organisation's first pinyin.
        Property order = sortType == 101 ? EntityDao.Properties.NameFirstPinyin : EntityDao.Properties.OrgNameFirstPinyin;
        // orderCustom appends "COLLATE NOCASE" after the column, so "a" and "A" sort together.
        // greenDAO selects the columns in Properties ordinal order.
        return new EntityDao(getReaddatabase()).queryBuilder().orderCustom(order, "COLLATE NOCASE").build();
    }

    private List<AnalystEntity> findAll(int sortType) {
        return getFindAllQuery(sortType).list();
    }

    @Override
    public void findAllAsync(final int sortType, final CallBackListener callBackListener) {
        new AsyncTask<Void, Void, List<AnalystEntity>>() {
            @Override
            protected List<AnalystEntity> doInBackground(Void... voids) {
                // Runs on an AsyncTask worker thread; the list then reaches the callback on the
                // main thread.
                return findAll(sortType);
            }

            @Override
            protected void onPostExecute(List<AnalystEntity> result) {
                callBackListener.callbackMethod(result);
            }
        }.execute();
    }

    @Override
    public void insertAsync(final List<AnalystEntity> list, final CallBackListener callBackListener) {
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {
                insertInTx(list);
                return null;
            }

            @Override
            protected void onPostExecute(Void result) {
                // The callback gets null and only signals that the rows are written.
                callBackListener.callbackMethod(null);
            }
        }.execute();
    }

    /** A stored analyst with the same cid is replaced by the new row. */
    @Override
    public void insertInTx(List<AnalystEntity> list) {
        // Null or empty input deletes and writes nothing.
        if (list == null || list.isEmpty()) {
            return;
        }
        List<ContentValues> rows = new ArrayList<>();
        String[] cids = new String[list.size()];
        for (int i = 0; i < list.size(); i++) {
            AnalystEntity entity = list.get(i);
            // cid goes in as text, e.g. 42 as "42", and query parses it back with Long.parseLong.
            cids[i] = String.valueOf(entity.getCid());
            ContentValues values = new ContentValues();
            values.put(DATA_CID, cids[i]);
            values.put(DATA_NAME, entity.getName());
            values.put(DATA_NAME_PINYIN, entity.getNamePinyin());
            values.put(DATA_NAME_FIRST_PINYIN, entity.getNameFirstPinyin());
            values.put(DATA_ORG_NAME, entity.getOrgName());
            values.put(DATA_ORG_NAME_PINYIN, entity.getOrgNamePinyin());
            values.put(DATA_ORG_NAME_FIRST_PINYIN, entity.getOrgNameFirstPinyin());
            values.put(DATA_TITLE, entity.getTitle());
            values.put(DATA_TELEPHONE, entity.getTelephone());
            // status goes in as "1" or "0". added and checked are not stored.
            values.put(DATA_STATUS, entity.isStatus() ? "1" : "0");
            rows.add(values);
        }
        // Rows with these cids are removed before saving, so each cid ends up with the new row
        // rather than a second copy.
        delete(DATA_CID, cids);
        save(rows);
    }

    @Override
    public void deleteAll() {
        delete();
    }

    @Override
    public void deleteAllAsync() {
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {
                // Nothing reports completion, so a read started right after this call may still
                // see old rows.
                delete();
                return null;
            }
        }.execute();
    }

    /** Reads this table's rows as entities for greenDAO's queries; rows are written through {@link #insertInTx}. */
    public static class EntityDao extends AbstractDao<AnalystEntity, Long> {

        /**
         * DaoConfig looks this field up by name, so it must stay a public static field called
         * TABLENAME.
         */
        public static final String TABLENAME = TABLE_NAME;

        /**
         * DaoConfig reads these by reflection. Each ordinal is the column's position in greenDAO's
         * SELECT and must match the offset readEntity uses for it.
         */
        public static class Properties {
            /**
             * cid serves as the key although it is declared with primaryKey false; readKey and
             * getKey supply it.
             */
            public final static Property Cid = new Property(0, long.class, "cid", false, DATA_CID);
            public final static Property Name = new Property(1, String.class, "name", false, DATA_NAME);
            public final static Property NamePinyin = new Property(2, String.class, "namePinyin", false, DATA_NAME_PINYIN);
            public final static Property NameFirstPinyin = new Property(3, String.class, "nameFirstPinyin", false, DATA_NAME_FIRST_PINYIN);
            public final static Property OrgName = new Property(4, String.class, "orgName", false, DATA_ORG_NAME);
            public final static Property OrgNamePinyin = new Property(5, String.class, "orgNamePinyin", false, DATA_ORG_NAME_PINYIN);
            public final static Property OrgNameFirstPinyin = new Property(6, String.class, "orgNameFirstPinyin", false, DATA_ORG_NAME_FIRST_PINYIN);
            public final static Property Title = new Property(7, String.class, "title", false, DATA_TITLE);
            public final static Property Telephone = new Property(8, String.class, "telephone", false, DATA_TELEPHONE);
            /**
             * Typed String because the column holds "1" or "0"; readEntity turns it into a
             * boolean.
             */
            public final static Property Status = new Property(9, String.class, "status", false, DATA_STATUS);
        }

        EntityDao(SQLiteDatabase db) {
            // Wraps the platform database in greenDAO's StandardDatabase.
            super(new DaoConfig(new StandardDatabase(db), EntityDao.class));
        }

        @Override
        public AnalystEntity readEntity(Cursor cursor, int offset) {
            AnalystEntity entity = new AnalystEntity();
            readEntity(cursor, entity, offset);
            return entity;
        }

        @Override
        public void readEntity(Cursor cursor, AnalystEntity entity, int offset) {
            // Offsets follow the Properties ordinals, from cid at offset to status at offset + 9.
            entity.setCid(cursor.getLong(offset));
            entity.setName(cursor.getString(offset + 1));
            entity.setNamePinyin(cursor.getString(offset + 2));
            entity.setNameFirstPinyin(cursor.getString(offset + 3));
            entity.setOrgName(cursor.getString(offset + 4));
            entity.setOrgNamePinyin(cursor.getString(offset + 5));
            entity.setOrgNameFirstPinyin(cursor.getString(offset + 6));
            entity.setTitle(cursor.getString(offset + 7));
            entity.setTelephone(cursor.getString(offset + 8));
            // "1" gives true; "0", null or any other text gives false.
            entity.setStatus("1".equals(cursor.getString(offset + 9)));
        }

        @Override
        public Long readKey(Cursor cursor, int offset) {
            return cursor.getLong(offset);
        }

        @Override
        public Long getKey(AnalystEntity entity) {
            return entity.getCid();
        }

        @Override
        public boolean hasKey(AnalystEntity entity) {
            // cid is a primitive long, so every entity counts as having a key.
            return true;
        }

        @Override
        protected boolean isEntityUpdateable() {
            // Entities are never updated through greenDAO.
            return false;
        }

        @Override
        protected Long updateKeyAfterInsert(AnalystEntity entity, long rowId) {
            // Any greenDAO insert through this class ends in an exception here, so rows reach the
            // table only through insertInTx.
            throw new UnsupportedOperationException("rows are written with insertInTx");
        }

        @Override
        protected void bindValues(DatabaseStatement stmt, AnalystEntity entity) {
            throw new UnsupportedOperationException("rows are written with insertInTx");
        }

        @Override
        protected void bindValues(SQLiteStatement stmt, AnalystEntity entity) {
            throw new UnsupportedOperationException("rows are written with insertInTx");
        }
    }

    private List<AnalystEntity> query(String selection, String[] args, String orderBy, String limit) {
        List<AnalystEntity> list = new ArrayList<>();
        // A missing table gives an empty list rather than an SQL error.
        if (!tableExists()) {
            return list;
        }
        // A null column list selects all columns. The selection, arguments, order and limit pass
        // straight to SQLiteDatabase.query.
        Cursor cursor = getReaddatabase().query(mTableName_, null, selection, args, null, null, orderBy, limit);
        while (cursor.moveToNext()) {
            AnalystEntity entity = new AnalystEntity();
            // Columns are found by name here, so unlike EntityDao this read does not depend on
            // column order.
            entity.setCid(Long.parseLong(cursor.getString(cursor.getColumnIndex(DATA_CID))));
            entity.setName(cursor.getString(cursor.getColumnIndex(DATA_NAME)));
            entity.setNamePinyin(cursor.getString(cursor.getColumnIndex(DATA_NAME_PINYIN)));
            entity.setNameFirstPinyin(cursor.getString(cursor.getColumnIndex(DATA_NAME_FIRST_PINYIN)));
            entity.setOrgName(cursor.getString(cursor.getColumnIndex(DATA_ORG_NAME)));
            entity.setOrgNamePinyin(cursor.getString(cursor.getColumnIndex(DATA_ORG_NAME_PINYIN)));
            entity.setOrgNameFirstPinyin(cursor.getString(cursor.getColumnIndex(DATA_ORG_NAME_FIRST_PINYIN)));
            entity.setTitle(cursor.getString(cursor.getColumnIndex(DATA_TITLE)));
            entity.setTelephone(cursor.getString(cursor.getColumnIndex(DATA_TELEPHONE)));
            entity.setStatus("1".equals(cursor.getString(cursor.getColumnIndex(DATA_STATUS))));
            list.add(entity);
        }
        cursor.close();
        return list;
    }

    /**
     * These table and column names are shared by the raw SQL, the ContentValues rows and the
     * greenDAO Properties, so renaming one here changes all three.
     */
    private static final String TABLE_NAME = "AnalystInfo";
    private static final String DATA_CID = "cid";
    private static final String DATA_NAME = "name";
    private static final String DATA_NAME_PINYIN = "namePinyin";
    private static final String DATA_NAME_FIRST_PINYIN = "nameFirstPinyin";
    private static final String DATA_ORG_NAME = "orgName";
    private static final String DATA_ORG_NAME_PINYIN = "orgNamePinyin";
    private static final String DATA_ORG_NAME_FIRST_PINYIN = "orgNameFirstPinyin";
    private static final String DATA_TITLE = "title";
    private static final String DATA_TELEPHONE = "telephone";
    private static final String DATA_STATUS = "status";
}
