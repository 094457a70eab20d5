/*
 * Keeps contact groups in the ContactGroup table behind one lazily created instance. saveAll
 * replaces the whole table with the given groups, and getAll reads back every row whose status
 * differs from the REMOVE status text, ordered by table_order.
 */
package com.calnetor.irr.gongyong.modules.contact.model;

import android.content.ContentValues;
import android.database.Cursor;

import com.calnetor.irr.gongyong.comm.model.synchronize.UserDataSyncDaoBase;
import com.calnetor.irr.gongyong.modules.contact.model.bean.ContactGroupBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 通讯录/联络人分组数据库操作Dao
 */
public class ContactGroupDao extends UserDataSyncDaoBase<ContactGroupBean> {
    private static volatile ContactGroupDao sInstance;

    public static ContactGroupDao getInstance() {
        if (sInstance == null) {
            synchronized (ContactGroupDao.class) {
                if (sInstance == null) {
                    sInstance = new ContactGroupDao();
                }
            }
        }
        return sInstance;
    }

    /**
     * Package-private, so code outside this package obtains the instance only through getInstance.
     */
    ContactGroupDao() {
        super(TABLE_NAME);
    }

    /**
     * A null list leaves the table untouched while an empty list clears it. Every row gets
     * table_order "0" and the bean's sequence is not written, so the table_order sort in queryData
     * cannot tell saved groups apart.
     */
    @Override
    public void saveAll(List<ContactGroupBean> beans) {
        if (beans == null) {
            return;
        }
        delete();
        List<ContentValues> valuesList = new ArrayList<ContentValues>();
        int index = 0;
        for (ContactGroupBean bean : beans) {
            ContentValues values = new ContentValues();
            values.put("table_order", "0");
            values.put(DATA_GID, bean.getGid());
            values.put(DATA_USER_GROUP_NAME, bean.getName());
            values.put(DATA_SOURCE, bean.getSource());
            values.put(DATA_STATUS, bean.getStatus());
            values.put(DATA_TYPE, bean.getUserType());
            values.put(DATA_PINYIN, bean.getFullPY());
            values.put(DATA_FIRST_PINYIN, bean.getFirstPY());
            valuesList.add(index, values);
            index++;
        }
        if (!valuesList.isEmpty()) {
            super.save(valuesList);
        }
    }

    @Override
    public void upgradeAll(List<ContactGroupBean> list, UserDataSyncDaoStatus dataStatus) {
    }

    @Override
    public void setDataStatus(ContactGroupBean t, UserDataSyncDaoStatus dataStatus) {
    }

    @Override
    public List<ContactGroupBean> getAll() {
        // The empty string leaves the status filter as the whole WHERE clause.
        return queryData("");
    }

    @Override
    public void add(ContactGroupBean t) {
    }

    @Override
    public void addByStatus(ContactGroupBean t, UserDataSyncDaoStatus dataStatus) {
    }

    /**
     * The parameter is appended to the WHERE clause, not used as ORDER BY, so a non-empty value
     * must start with " and " or " or ". No grouping is applied, so rows sharing a gid all come
     * back.
     */
    private List<ContactGroupBean> queryData(String orderBy) {
        Cursor cursor = super.getReaddatabase().query(mTableName_, null, DATA_STATUS + "" +
                " !=?" + orderBy, new String[]{UserDataSyncDaoStatus.REMOVE.status}, null, null, "table_order" + " asc");
        ArrayList<ContactGroupBean> beans = new ArrayList<>();
        while (cursor.moveToNext()) {
            ContactGroupBean bean = new ContactGroupBean();
            bean.setSequence(cursor.getInt(cursor.getColumnIndex(DATA_ID)));
            bean.setGid(cursor.getString(cursor.getColumnIndex(DATA_GID)));
            bean.setName(cursor.getString(cursor.getColumnIndex(DATA_USER_GROUP_NAME)));
            bean.setSource(cursor.getInt(cursor.getColumnIndex(DATA_SOURCE)));
            bean.setStatus(cursor.getInt(cursor.getColumnIndex(DATA_STATUS)));
            // The user type is stored as text in desc1. A null or non-numeric value makes
            // Integer.parseInt throw.
            bean.setUserType(Integer.parseInt(cursor.getString(cursor.getColumnIndex(DATA_TYPE))));
            bean.setFirstPY(cursor.getString(cursor.getColumnIndex(DATA_FIRST_PINYIN)));
            bean.setFullPY(cursor.getString(cursor.getColumnIndex(DATA_PINYIN)));
            beans.add(bean);
        }
        cursor.close();
        return beans;
    }

    private static final String TABLE_NAME = "ContactGroup";
    private static final String DATA_ID = "id";
    private static final String DATA_GID = "gid";
    private static final String DATA_USER_GROUP_NAME = "userGroupName";
    private static final String DATA_SOURCE = "source";
    private static final String DATA_STATUS = "status";
    private static final String DATA_TYPE = "desc1";
    private static final String DATA_PINYIN = "pinyin";
    private static final String DATA_FIRST_PINYIN = "firstPinyin";
}
