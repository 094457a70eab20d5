/*
 * Stores synced contacts in the ContactInfo SQLite table and reads them back as ContactBean lists
 * through one shared instance. Writes map each bean to columns in getContentValues, and reads map
 * each cursor row back in getContactBean(Cursor). saveAll replaces the whole table, while
 * saveByTimestamp merges a batch by cid inside one transaction. The public lookups build an extra
 * " and ..." clause that queryData appends to its status=1 filter, so results hold one row per
 * cid, sorted by first pinyin with non A–Z initials moved last.
 */
package com.calnetor.irr.gongyong.modules.contact.model;

import android.content.ContentValues;
import android.database.Cursor;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.calnetor.irr.gongyong.comm.model.synchronize.UserDataSyncDaoBase;
import com.calnetor.irr.gongyong.modules.contact.model.bean.ContactBean;
import com.calnetor.irr.gongyong.utils.GlobalUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 通讯录／联络人数据库操作Dao
 */
public class ContactDao extends UserDataSyncDaoBase<ContactBean> {
    /**
     * Volatile so the double-checked locking in getInstance hands other threads a fully
     * constructed instance; the second null check inside the lock stops two threads that both saw
     * null from each creating one.
     */
    private static volatile ContactDao sInstance;

    public static ContactDao getInstance() {
        if (sInstance == null) {
            synchronized (ContactDao.class) {
                if (sInstance == null) {
                    sInstance = new ContactDao();
                }
            }
        }
        return sInstance;
    }

    protected ContactDao() {
        super(TABLE_NAME);
    }

    /**
     * A null list returns before anything is deleted, but an empty list still runs delete() and
     * leaves the table empty. Rows are converted in list order and written by a single save call
     * of the base class.
     */
    @Override
    public void saveAll(List<ContactBean> beans) {
        if (beans == null) {
            return;
        }
        delete();
        List<ContentValues> valuesList = new ArrayList<ContentValues>();
        int index = 0;
        for (ContactBean bean : beans) {
            ContentValues values = getContentValues(bean);
            valuesList.add(index, values);
            index++;
        }
        if (!valuesList.isEmpty()) {
            super.save(valuesList);
        }
    }

    @Override
    public void upgradeAll(List<ContactBean> list, UserDataSyncDaoStatus dataStatus) {
    }

    @Override
    public void setDataStatus(ContactBean t, UserDataSyncDaoStatus dataStatus) {
    }

    /**
     * The empty extra clause yields every row with status 1, one per cid, in queryData's order.
     */
    @Override
    public List<ContactBean> getAll() {
        return queryData("");
    }

    @Override
    public void add(ContactBean t) {
    }

    @Override
    public void addByStatus(ContactBean t, UserDataSyncDaoStatus dataStatus) {
    }

    /**
     * Beans whose cid is already stored update that row and the rest are inserted; a null list
     * returns true without opening a transaction. The stored rows are read once before the loop,
     * so two incoming beans sharing a cid that is not yet stored are both inserted, e.g. a batch
     * [c9, c9] against an empty table leaves two c9 rows.
     */
    public boolean saveByTimestamp(List<ContactBean> beans) {
        if (beans == null) {
            return true;
        }
        // The whole batch is one transaction. setTransactionSuccessful is reached only if every
        // row went through. Any exception, including a null cid on an incoming bean, leaves it
        // unmarked, so endTransaction rolls the batch back and false tells the caller nothing was saved.
        super.getWritdatabase().beginTransaction();
        try {
            // This read applies no status filter, so a stored row of any status counts as a match
            // and gets updated.
            List<ContactBean> origins = queryData();
            for (ContactBean bean : beans) {
                boolean flag = false;
                for (ContactBean origin : origins) {
                    if (bean.getCid().equals(origin.getCid())) {
                        flag = true;
                        break;
                    }
                }
                ContentValues values = getContentValues(bean);
                if (flag) {
                    LinkedHashMap<String, String> whereClauseValue = new LinkedHashMap<String, String>();
                    whereClauseValue.put(DATA_CID, String.valueOf(bean.getCid()));
                    // The update targets every row carrying this cid, not only the one found in
                    // origins.
                    super.update(values, whereClauseValue);
                } else {
                    super.save(values);
                }
            }
            super.getWritdatabase().setTransactionSuccessful();
            return true;
        } catch (Exception e) {
            return false;
        } finally {
            super.getWritdatabase().endTransaction();
        }
    }

    /**
     * A null or empty type adds no clause and returns all status-1 contacts; otherwise the type is
     * bound as a parameter and matched exactly.
     */
    public List<ContactBean> getGroupData(String type) {
        StringBuilder sb = new StringBuilder();
        String[] args = new String[0];
        if (!TextUtils.isEmpty(type)) {
            sb.append(" and ");
            sb.append(DATA_TYPE);
            sb.append(" = ?");
            args = new String[]{type};
        }
        return queryData(sb.toString(), args);
    }

    /**
     * Returns the first type-1 contact whose email contains the lower-cased input, e.g. "Ann@X"
     * becomes the pattern %ann@x%. Returns null for an empty email or no match; with several
     * matches the first in queryData's sorted order wins.
     */
    public ContactBean getContactBean(String email) {
        ContactBean bean = null;
        if (!TextUtils.isEmpty(email)) {
            StringBuilder sb = new StringBuilder();
            sb.append(" and ");
            sb.append(DATA_EMAIL);
            sb.append(" like ?");
            sb.append(" and ");
            sb.append(DATA_TYPE);
            sb.append(" = ");
            sb.append("'1'");
            List<ContactBean> result = queryData(sb.toString(), "%" + email.toLowerCase() + "%");
            if (!GlobalUtil.checkListEmpty(result)) {
                bean = result.get(0);
            }
        }
        return bean;
    }

    /**
     * Matches cid and type exactly; null for an empty cid or no hit.
     */
    public ContactBean getAnalyst(String cid, String type) {
        ContactBean bean = null;
        if (!TextUtils.isEmpty(cid)) {
            StringBuilder sb = new StringBuilder();
            sb.append(" and ");
            sb.append(DATA_CID);
            sb.append(" = ?");
            sb.append(" and ");
            sb.append(DATA_TYPE);
            sb.append(" = ?");
            List<ContactBean> result = queryData(sb.toString(), cid, String.valueOf(type));
            if (!GlobalUtil.checkListEmpty(result)) {
                bean = result.get(0);
            }
        }
        return bean;
    }

    /**
     * The escaped, lower-cased term is inlined into the SQL rather than bound, which is why
     * replaceSpecialChars must run first. The three or-ed likes sit in parentheses so they do not
     * break the outer and with status. An empty term skips the name clause; an empty type or "7"
     * skips the type filter. named must not be null, since replace is called on it.
     */
    public List<ContactBean> getSearchData(String named, String type) {
        String nameAfter = replaceSpecialChars(named);

        StringBuilder sb = new StringBuilder();
        if (!TextUtils.isEmpty(nameAfter)) {
            sb.append(" and (");

            sb.append(DATA_FIRST_PINYIN);
            sb.append(" like ");
            // escape '/' makes a '/' before %, _ or another listed character match that character
            // literally.
            sb.append("'%" + nameAfter.toLowerCase() + "%' escape '/'");

            sb.append(" or ");
            sb.append(DATA_PINYIN);
            sb.append(" like ");
            sb.append("'%" + nameAfter.toLowerCase() + "%' escape '/'");

            sb.append(" or ");
            sb.append(DATA_USER_REAL_NAME);
            sb.append(" like ");
            sb.append("'%" + nameAfter.toLowerCase() + "%' escape '/'");

            sb.append(")");
        }
        String[] args = new String[0];
        if (!TextUtils.isEmpty(type) && !"7".equals(type)) {
            sb.append(" and ");
            sb.append(DATA_TYPE);
            sb.append(" = ?");
            args = new String[]{type};
        }
        List<ContactBean> list = queryData(sb.toString(), args);

        return list;
    }

    // 转义LIKE通配符（转义符为'/'）及单引号
    private String replaceSpecialChars(String str) {
        // '/' is doubled first so the slashes added by the later replaces are not doubled again;
        // for example a_b'c becomes a/_b''c, which the LIKE with escape '/' reads as the literal
        // a_b'c.
        return str.replace("/", "//").replace("'", "''").replace("[", "/[").replace("]", "/]")
                .replace("%", "/%").replace("&", "/&").replace("_", "/_").replace("(", "/(").replace(")", "/)");
    }

    /**
     * Used by saveByTimestamp: no status filter, grouped by cid so each cid appears once, and no
     * ORDER BY.
     */
    private List<ContactBean> queryData() {
        // The table exists once the first sync saved contacts.
        if (!tableExists()) return new ArrayList<>();
        Cursor cursor = super.getReaddatabase().query(mTableName_, null, null,
                null, DATA_CID, null, null);
        ArrayList<ContactBean> beans = new ArrayList<>();
        while (cursor.moveToNext()) {
            ContactBean bean = getContactBean(cursor);
            beans.add(bean);
        }
        cursor.close();
        return beans;
    }

    /**
     * selection is appended straight after status=1, so it must be empty or begin with " and ",
     * and selectionArgs must fill its ? placeholders in order. Returns an empty list when the
     * table does not exist.
     */
    private List<ContactBean> queryData(String selection, String... selectionArgs) {
        if (!tableExists()) return new ArrayList<>();
        Cursor cursor = super.getReaddatabase().query(mTableName_, null, DATA_STATUS + "=1"
                + selection, selectionArgs, DATA_CID, null, DATA_FIRST_PINYIN + " COLLATE NOCASE " + " asc");
        ArrayList<ContactBean> beans = new ArrayList<>();
        while (cursor.moveToNext()) {
            ContactBean bean = getContactBean(cursor);
            beans.add(bean);
        }
        cursor.close();
        // 排序
        ArrayList<ContactBean> other = new ArrayList<>();
        // Lowercase initials also fall outside the range. For example, sorted [Bo, #1, Cy, 9x]
        // ends as [Bo, Cy, #1, 9x], the moved ones keeping their relative order.
        for (int i = 0; i < beans.size(); i++) { // 非A-Z的放在后面
            char c = beans.get(i).getFirstLetter(false).charAt(0);
            if (c <= 'Z' && c >= 'A') {
                continue;
            } else {
                other.add(beans.get(i));
            }
        }
        // other is collected first so beans is not changed while being indexed; remove then add
        // moves each bean to the tail.
        for (ContactBean contactBean : other) {
            beans.remove(contactBean);
            beans.add(contactBean);
        }
        return beans;
    }

    /**
     * 获得当前类型的用户数量
     */
    public long getCount(String groupType) {
        // Counts distinct cids, not rows, of the given type with status '1'. A count query always
        // yields one row, so moveToFirst followed by getLong(0) reads the total.
        String where = " where " + DATA_TYPE + "=?"
                + " and " + DATA_STATUS + '=' + "'1'";
        String count = "select count(distinct " + DATA_CID + ") from " + mTableName_
                + where;
        if (!tableExists()) return 0;
        Cursor cursor = super.getReaddatabase().rawQuery(count, new String[]{String.valueOf(groupType)});
        cursor.moveToFirst();
        long result = cursor.getLong(0);
        cursor.close();
        return result;
    }

    /**
     * table_order is always "0". Position and telephone go to desc1 and desc2, address and
     * education to Yuliu_Str_0 and Yuliu_Str_1.
     */
    @NonNull
    private ContentValues getContentValues(ContactBean bean) {
        ContentValues values = new ContentValues();
        values.put("table_order", "0");
        values.put(DATA_CID, bean.getCid());
        values.put(DATA_USER_REAL_NAME, bean.getName());
        values.put(DATA_PHONE_NUMBER, bean.getPhoneNumber());
        values.put(DATA_EMAIL, bean.getEmail());
        values.put(DATA_ORG_NAME, bean.getOrgName());
        values.put(DATA_PORTRAIL_URL, bean.getAvatar());
        values.put(DATA_IMAGE_URL, bean.getImageUrl());
        values.put(DATA_WEIXIN, bean.getWeixin());
        values.put(DATA_WEIBO, bean.getWeibo());
        values.put(DATA_CDESCRIPTION, bean.getCdescription());
        values.put(DATA_TYPE, bean.getUserType());
        values.put(DATA_STATUS, bean.getStatus());
        values.put(DATA_PINYIN, bean.getFullPY());
        values.put(DATA_FIRST_PINYIN, bean.getFirstPY());
        values.put(DATA_POSITION, bean.getPosition());
        values.put(DATA_TELEPHONE, bean.getTelephone());
        values.put(DATA_ADDRESS, bean.getAddress());
        values.put(DATA_EDUCATION, bean.getEducation());
        return values;
    }

    @NonNull
    private ContactBean getContactBean(Cursor cursor) {
        ContactBean bean = new ContactBean();
        // The id column is never written by getContentValues, only read here into sequence.
        bean.setSequence(cursor.getInt(cursor.getColumnIndex(DATA_ID)));
        bean.setCid(cursor.getString(cursor.getColumnIndex(DATA_CID)));
        bean.setName(cursor.getString(cursor.getColumnIndex(DATA_USER_REAL_NAME)));
        bean.setPhoneNumber(cursor.getString(cursor.getColumnIndex(DATA_PHONE_NUMBER)));
        bean.setEmail(cursor.getString(cursor.getColumnIndex(DATA_EMAIL)));
        bean.setOrgName(cursor.getString(cursor.getColumnIndex(DATA_ORG_NAME)));
        bean.setAvatar(cursor.getString(cursor.getColumnIndex(DATA_PORTRAIL_URL)));
        bean.setImageUrl(cursor.getString(cursor.getColumnIndex(DATA_IMAGE_URL)));
        bean.setWeixin(cursor.getString(cursor.getColumnIndex(DATA_WEIXIN)));
        bean.setWeibo(cursor.getString(cursor.getColumnIndex(DATA_WEIBO)));
        bean.setCdescription(cursor.getString(cursor.getColumnIndex(DATA_CDESCRIPTION)));
        bean.setUserType(cursor.getInt(cursor.getColumnIndex(DATA_TYPE)));
        bean.setStatus(cursor.getString(cursor.getColumnIndex(DATA_STATUS)));
        bean.setFirstPY(cursor.getString(cursor.getColumnIndex(DATA_FIRST_PINYIN)));
        bean.setFullPY(cursor.getString(cursor.getColumnIndex(DATA_PINYIN)));
        bean.setPosition(cursor.getString((cursor.getColumnIndex(DATA_POSITION))));
        bean.setTelephone(cursor.getString(cursor.getColumnIndex(DATA_TELEPHONE)));
        bean.setAddress(cursor.getString(cursor.getColumnIndex(DATA_ADDRESS)));
        bean.setEducation(cursor.getString(cursor.getColumnIndex(DATA_EDUCATION)));
        return bean;
    }

    private static final String TABLE_NAME = "ContactInfo";
    private static final String DATA_ID = "id";
    private static final String DATA_CID = "cid";
    private static final String DATA_USER_REAL_NAME = "userRealName";
    private static final String DATA_POSITION = "desc1";
    private static final String DATA_TELEPHONE = "desc2";
    private static final String DATA_PHONE_NUMBER = "phoneNumber";
    private static final String DATA_EMAIL = "email";
    private static final String DATA_ORG_NAME = "orgName";
    private static final String DATA_PORTRAIL_URL = "portrailUrl";
    private static final String DATA_IMAGE_URL = "imageUrl";
    private static final String DATA_CDESCRIPTION = "cdescription";
    private static final String DATA_WEIXIN = "weixin";
    private static final String DATA_WEIBO = "weibo";
    private static final String DATA_STATUS = "status";
    private static final String DATA_TYPE = "type";
    private static final String DATA_PINYIN = "pinyin";
    private static final String DATA_FIRST_PINYIN = "firstPinyin";
    private static final String DATA_ADDRESS = "Yuliu_Str_0";
    private static final String DATA_EDUCATION = "Yuliu_Str_1";
}
