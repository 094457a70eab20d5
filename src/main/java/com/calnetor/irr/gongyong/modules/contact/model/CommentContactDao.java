/*
 * Stores the synced contact list in the SQLite table "AccountsInfo" through the user-data sync
 * base class. It is shared as one lazily created instance. saveAll replaces the whole table, and
 * single-row add and status updates do nothing, so contacts change only in bulk. Reads skip rows
 * whose status is REMOVE and return beans ordered by first-letter pinyin. getSearchData escapes
 * the key before inserting it into LIKE patterns.
 */
package com.calnetor.irr.gongyong.modules.contact.model;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;

import com.calnetor.irr.gongyong.comm.model.synchronize.UserDataSyncDaoBase;
import com.calnetor.irr.gongyong.modules.contact.model.bean.RemindPersonBean;

import java.util.ArrayList;
import java.util.List;

public class CommentContactDao extends UserDataSyncDaoBase<RemindPersonBean> {

    /**
     * Account Info 通讯录同步模块 表
     */
    private final static String TABLE_NAME = "AccountsInfo";

    private final String DATA_ID = "id";               // id号，用户排序
    private final String DATA_NAME = "name";          // 用户姓名
    private final String DATA_PINYIN = "pinyin";          // 用户姓名全拼
    private final String DATA_FIRST_PINYIN = "firstPy";     // 用户姓名首拼
    private final String DATA_PRINCIPAL_NAME = "principalName"; // 用户账号
    private final String DATA_PRINCIPAL_NAME_WITH_DOMAIN = "principalNameWithDomain"; // 用户账号，带前缀的
    private final String DATA_AVATAR = "avatar";        // 头像
    /**
     * The domain is stored in the generic column "desc1".
     */
    private final String DATA_DOMAIN = "desc1";        // 前缀

    private static CommentContactDao sInstance;

    /**
     * Creation is locked on the class object and re-checked inside the lock, so concurrent first
     * calls still build one instance.
     */
    public static CommentContactDao getInstance() {
        if (sInstance == null) {
            synchronized (CommentContactDao.class) {
                if (sInstance == null) {
                    sInstance = new CommentContactDao();
                }
            }
        }

        return sInstance;
    }

    protected CommentContactDao() {
        super(TABLE_NAME);
    }

    /**
     * key must be non-null: replaceSpecialChars calls replace on it before the emptiness check.
     * With an empty key, no extra clause is added and every non-removed row is returned.
     */
    public List<RemindPersonBean> getSearchData(String key) {
        // For example, "a_b" becomes "a/_b", so the pattern '%a/_b%' with escape '/' matches a
        // literal underscore instead of any single character.
        key = replaceSpecialChars(key);

        // COLLATE NOCASE makes "a" and "A" sort together.
        String orderbyStatement = DATA_FIRST_PINYIN + " COLLATE NOCASE " + " asc";

        // 特殊字符已用 '/' 转义
        String selection = "";
        if (!TextUtils.isEmpty(key)) {
            // The same lowercased key is matched as a substring of the initials, full pinyin,
            // account and name. The four matches are joined with OR and wrapped in parentheses so
            // the leading "and" binds to the whole group.
            selection += " and (" + DATA_FIRST_PINYIN + " like '%" + key.toLowerCase() + "%' escape '/'"
                    + " or " + DATA_PINYIN + " like '%" + key.toLowerCase() + "%' escape '/'"
                    + " or " + DATA_PRINCIPAL_NAME + " like '%" + key.toLowerCase() + "%' escape '/'"
                    + " or " + DATA_NAME + " like '%" + key.toLowerCase() + "%' escape '/')";
        }

        // The status is bound as a parameter, while the search clause is spliced in as text, which
        // is why the key was escaped first.
        Cursor cursor = getReaddatabase().query(mTableName_, null, "status !=?" + selection, new String[]{UserDataSyncDaoBase.UserDataSyncDaoStatus.REMOVE.status}, null, null, orderbyStatement);
        List<RemindPersonBean> searchDatas = new ArrayList<>();
        while (cursor.moveToNext()) {
            RemindPersonBean funnelBean = new RemindPersonBean();
            funnelBean.setSequence(cursor.getInt(cursor.getColumnIndex(DATA_ID)));
            funnelBean.setName(cursor.getString(cursor.getColumnIndex(DATA_NAME)));
            funnelBean.setFirstPY(cursor.getString(cursor.getColumnIndex(DATA_FIRST_PINYIN)));
            funnelBean.setFullPY(cursor.getString(cursor.getColumnIndex(DATA_PINYIN)));
            funnelBean.setAccount(cursor.getString(cursor.getColumnIndex(DATA_PRINCIPAL_NAME)));
            funnelBean.setAccountWithDomain(cursor.getString(cursor.getColumnIndex(DATA_PRINCIPAL_NAME_WITH_DOMAIN)));
            funnelBean.setAvatar(cursor.getString(cursor.getColumnIndex(DATA_AVATAR)));
            funnelBean.setDomain(cursor.getString(cursor.getColumnIndex(DATA_DOMAIN)));
            searchDatas.add(funnelBean);
        }
        cursor.close();

        return searchDatas;
    }

    /**
     * Orders rows by first-letter pinyin, then makes a stable split. Beans whose
     * getFirstLetter(false) starts with an uppercase A to Z come first, and all others, including
     * '#' or lowercase starts, go after. Each group keeps its SQL order.
     */
    @Override
    public List<RemindPersonBean> getAll() {
        String orderbyStatement = DATA_FIRST_PINYIN + " COLLATE NOCASE " + " asc";
        //排除已删除的用户
        Cursor cursor = getReaddatabase().query(mTableName_, null, "status !=?"
                , new String[]{UserDataSyncDaoBase.UserDataSyncDaoStatus.REMOVE.status}, null, null, orderbyStatement);
        List<RemindPersonBean> funnelBeanNames = new ArrayList<>();
        while (cursor.moveToNext()) {
            RemindPersonBean funnelBean = new RemindPersonBean();
            funnelBean.setSequence(cursor.getInt(cursor.getColumnIndex(DATA_ID)));
            funnelBean.setName(cursor.getString(cursor.getColumnIndex(DATA_NAME)));
            funnelBean.setFirstPY(cursor.getString(cursor.getColumnIndex(DATA_FIRST_PINYIN)));
            funnelBean.setFullPY(cursor.getString(cursor.getColumnIndex(DATA_PINYIN)));
            funnelBean.setAccount(cursor.getString(cursor.getColumnIndex(DATA_PRINCIPAL_NAME)));
            funnelBean.setAccountWithDomain(cursor.getString(cursor.getColumnIndex(DATA_PRINCIPAL_NAME_WITH_DOMAIN)));
            funnelBean.setAvatar(cursor.getString(cursor.getColumnIndex(DATA_AVATAR)));
            funnelBean.setDomain(cursor.getString(cursor.getColumnIndex(DATA_DOMAIN)));
            funnelBeanNames.add(funnelBean);
        }
        cursor.close();

        List<RemindPersonBean> otherNames = new ArrayList<>();
        List<RemindPersonBean> engNames = new ArrayList<>();

        for (RemindPersonBean info : funnelBeanNames) {
            // This assumes getFirstLetter(false) returns at least one character; an empty string
            // would throw here.
            char firstChar = info.getFirstLetter(false).charAt(0);
            if (firstChar <= 'Z' && firstChar >= 'A')
                engNames.add(info);
            else
                otherNames.add(info);
        }

        engNames.addAll(otherNames);

        return engNames;
    }

    /**
     * Deliberately empty: rows may only be written through saveAll.
     */
    @Override
    public void add(RemindPersonBean v) {
        // 不可以单个添加
    }

    @Override
    public void addByStatus(RemindPersonBean v, UserDataSyncDaoStatus status) {
        // 不可以单个添加
    }

    @Override
    public void saveAll(List<RemindPersonBean> list) {
        // A null list returns before deleting anything. An empty list still clears the table and
        // inserts nothing.
        if (null == list) return;

        // Deleting first makes saveAll a full replacement, so accounts missing from the new list
        // disappear.
        delete(); // 先删除当前数据

        List<ContentValues> contentValues = new ArrayList<>();
        int tableOrder = 0;
        for (RemindPersonBean info : list) {
            ContentValues values = new ContentValues();

            // table_order records each row's position in the given list, counting from 0.
            values.put("table_order", tableOrder++);

            values.put(DATA_ID, info.getSequence());
            values.put(DATA_NAME, info.getName());
            values.put(DATA_PINYIN, info.getFullPY());
            values.put(DATA_FIRST_PINYIN, info.getFirstPY());
            values.put(DATA_PRINCIPAL_NAME, info.getAccount());
            values.put(DATA_PRINCIPAL_NAME_WITH_DOMAIN, info.getAccountWithDomain());
            values.put(DATA_AVATAR, info.getAvatar());
            values.put(DATA_DOMAIN, info.getDomain());

            contentValues.add(values);
        }

        if (!contentValues.isEmpty())
            super.save(contentValues);
    }

    /**
     * Both status-update hooks are empty, so status changes have no effect on this table.
     */
    @Override
    public void upgradeAll(List<RemindPersonBean> list, UserDataSyncDaoStatus status) {
    }

    @Override
    public void setDataStatus(RemindPersonBean v, UserDataSyncDaoStatus status) {
    }

    /**
     * Escapes input for a LIKE pattern with '/' as the escape character and for a single-quoted
     * SQL literal. '/' must be doubled first; done later, it would double the escape characters
     * added by the other replacements. For example, "50%/x" becomes "50/%//x".
     */
    private String replaceSpecialChars(String str) {
        String tmp;
        tmp = str.replace("/", "//");
        tmp = tmp.replace("'", "''");
        tmp = tmp.replace("[", "/[");
        tmp = tmp.replace("]", "/]");
        tmp = tmp.replace("%", "/%");
        tmp = tmp.replace("&", "/&");
        tmp = tmp.replace("_", "/_");
        tmp = tmp.replace("(", "/(");
        tmp = tmp.replace(")", "/)");
        return tmp;
    }
}
