/*
 * Keeps the broker organization list in a local table and searches it by name or pinyin. saveAll
 * replaces the whole table with the latest rows through the BaseDao delete and save helpers.
 * queryByInput runs a distinct substring match over three columns, capped by a row limit, on the
 * database from getReaddatabase. The same three column-name fields are used for writing and
 * reading, so both sides stay in step.
 */
package com.calnetor.irr.gongyong.modules.quanshang.model;

import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;

import com.calnetor.irr.gongyong.modules.report.model.ResearchOrgBean;

import com.calnetor.baseapp.BaseApp;
import com.calnetor.bdb.rrp.common.pb.bean.ResearchReportProto;
import com.calnetor.irr.gongyong.comm.model.dao.BaseDao;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 研报券商库操作类
 */
public class ResearchOrgDao extends BaseDao {

    /**
     * Column names used both as map keys in saveAll and for cursor lookup in queryByInput; a name
     * that differs from the table schema makes getColumnIndex return -1 when reading.
     */
    private final String ORGNAME_STRING = "orgName";
    private final String PINYIN_STRING = "pinyin";
    private final String FIRSTPY_STRING = "firstPy";

    private ResearchOrgDao(Context context, String tableName) {
        super(context, tableName);
    }

    public ResearchOrgDao() {
        this(BaseApp.getInstance().getApplicationContext(), table);
    }

    public static final String table = "researchOrg";

    /**
     * 存储网络返回的合法数据
     *
     * @param itemsList 券商列表
     */
    public void saveAll(List<ResearchReportProto.ResearchReportOrgItem> itemsList) {
        // A null or empty list returns before delete, so the previously stored brokers are kept
        // rather than wiped.
        if (itemsList == null || itemsList.isEmpty()) {
            return;
        }

        // The table is cleared first, so it holds only the latest list and repeated saves do not
        // pile up duplicate rows.
        delete();
        ArrayList<LinkedHashMap<String, String>> dbList = new ArrayList<>();
        for (ResearchReportProto.ResearchReportOrgItem orgItem : itemsList) {
            LinkedHashMap<String, String> dbItem = new LinkedHashMap<String, String>();
            dbItem.put(ORGNAME_STRING, orgItem.getOrgName());
            dbItem.put(PINYIN_STRING, orgItem.getPinyin());
            dbItem.put(FIRSTPY_STRING, orgItem.getFirstPy());
            dbList.add(dbItem);
        }
        save(dbList);
    }

    /**
     * 根据用户输入查询券商库
     *
     * @param userInput 用户输入
     * @param size      <=0返回空，>0返回符合条件size个结果
     */
    public List<ResearchOrgBean> queryByInput(String userInput, int size) {
        List<ResearchOrgBean> orgList = new ArrayList<>();

        if (TextUtils.isEmpty(userInput) || size <= 0) {
            return orgList;
        }

        // A row matches if any one of the three columns contains the input; for input "zs" the
        // pattern is "%zs%", which matches a row whose firstPy contains "zs" even when orgName
        // does not.
        String selection = ORGNAME_STRING + " like ?" + " or " +
                PINYIN_STRING + " like ?" + " or " +
                FIRSTPY_STRING + " like ?";
        String pattern = "%" + userInput + "%";
        String[] selectionArgs = new String[]{pattern, pattern, pattern};


        // The first argument true makes the query distinct, and the last argument is the row
        // limit, so size 5 yields at most five beans.
        Cursor cursor = getReaddatabase().
                query(true, mTableName_, null, selection, selectionArgs, null, null, null, String.valueOf(size));

        while (cursor.moveToNext()) {
            String orgName = cursor.getString(cursor.getColumnIndex(ORGNAME_STRING));
            String pinyin = cursor.getString(cursor.getColumnIndex(PINYIN_STRING));
            String firstPy = cursor.getString(cursor.getColumnIndex(FIRSTPY_STRING));
            ResearchOrgBean bean = new ResearchOrgBean();
            bean.setOrgName(orgName);
            bean.setPinyin(pinyin);
            bean.setFirstPy(firstPy);
            orgList.add(bean);
        }
        // The cursor is closed after the last row is read; beans are returned in the order the
        // query produced them.
        cursor.close();

        return orgList;
    }
}
