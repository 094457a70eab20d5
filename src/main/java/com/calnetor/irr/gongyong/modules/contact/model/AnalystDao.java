package com.calnetor.irr.gongyong.modules.contact.model;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.AsyncTask;

import com.calnetor.baseapp.BaseApp;
import com.calnetor.baseapp.model.CallBackListener;
import com.calnetor.irr.gongyong.comm.model.dao.BaseDao;
import com.calnetor.irr.gongyong.modules.connection.contact.analystlist.IAnalystDao;
import com.calnetor.irr.gongyong.modules.connection.contact.analystlist.entity.AnalystEntity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.Query;

/**
 * 分析师名录数据库操作Dao: the analyst directory, one row per analyst, kept in the shared screens'
 * database. The async variants run off the main thread and call back on it.
 */
public class AnalystDao extends BaseDao implements IAnalystDao {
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
        super(BaseApp.getInstance(), TABLE_NAME);
    }

    @Override
    public List<AnalystEntity> findAnalystByKeyword(String keyword) {
        String like = "%" + keyword.toLowerCase() + "%";
        return query(DATA_NAME + " LIKE ? OR " + DATA_NAME_PINYIN + " LIKE ? OR " + DATA_NAME_FIRST_PINYIN
                        + " LIKE ? OR " + DATA_ORG_NAME + " LIKE ? OR " + DATA_ORG_NAME_PINYIN + " LIKE ?",
                new String[]{like, like, like, like, like}, DATA_NAME_FIRST_PINYIN + " COLLATE NOCASE", null);
    }

    @Override
    public List<AnalystEntity> findSome(int length) {
        return query(null, null, null, String.valueOf(length));
    }

    /** These rows are not held by a greenDAO session, so there is no Query to hand out. */
    @Override
    public Query<AnalystEntity> getFindAllQuery(int sortType) {
        throw new UnsupportedOperationException("analysts are read with findAllAsync");
    }

    /** 101 orders by the name's first pinyin, any other key by the organisation's. */
    private List<AnalystEntity> findAll(int sortType) {
        String order = (sortType == 101 ? DATA_NAME_FIRST_PINYIN : DATA_ORG_NAME_FIRST_PINYIN) + " COLLATE NOCASE";
        return query(null, null, order, null);
    }

    @Override
    public void findAllAsync(final int sortType, final CallBackListener callBackListener) {
        new AsyncTask<Void, Void, List<AnalystEntity>>() {
            @Override
            protected List<AnalystEntity> doInBackground(Void... voids) {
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
                callBackListener.callbackMethod(null);
            }
        }.execute();
    }

    /** A stored analyst with the same cid is replaced by the new row. */
    @Override
    public void insertInTx(List<AnalystEntity> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        List<ContentValues> rows = new ArrayList<>();
        String[] cids = new String[list.size()];
        for (int i = 0; i < list.size(); i++) {
            AnalystEntity entity = list.get(i);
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
            values.put(DATA_STATUS, entity.isStatus() ? "1" : "0");
            rows.add(values);
        }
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
                delete();
                return null;
            }
        }.execute();
    }

    private List<AnalystEntity> query(String selection, String[] args, String orderBy, String limit) {
        List<AnalystEntity> list = new ArrayList<>();
        if (!tableExists()) {
            return list;
        }
        Cursor cursor = getReaddatabase().query(mTableName_, null, selection, args, null, null, orderBy, limit);
        while (cursor.moveToNext()) {
            AnalystEntity entity = new AnalystEntity();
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
