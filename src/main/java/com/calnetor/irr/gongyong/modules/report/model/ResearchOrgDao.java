/*
 * Stores research organisations in a local table with name, full pinyin and first-letter pinyin
 * columns, and searches them by substring. The constructor creates the table through BaseDao.
 * saveAll runs delete() and then writes a new batch. queryByInput returns distinct matching rows
 * as beans, capped at a limit.
 */
package com.calnetor.irr.gongyong.modules.report.model;

import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;

import com.calnetor.baseapp.BaseApp;
import com.calnetor.bdb.rrp.common.pb.bean.ResearchReportProto;
import com.calnetor.irr.gongyong.comm.model.dao.BaseDao;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class ResearchOrgDao extends BaseDao {
    private final String ORGNAME_STRING = "orgName";
    private final String PINYIN_STRING = "pinyin";
    private final String FIRSTPY_STRING = "firstPy";
    public static final String table = "researchOrg";
    
    /**
     * Always binds to the application context and the fixed table name.
     */
    public ResearchOrgDao() {
        this(BaseApp.getInstance().getApplicationContext(), table);
    }
    
    private ResearchOrgDao(Context context, String tableName){
        super(context, tableName);
        createTable(ORGNAME_STRING, PINYIN_STRING, FIRSTPY_STRING);
    }
    
    /**
     * A null or empty list returns before delete(), so existing rows survive an empty download.
     */
    public void saveAll(List<ResearchReportProto.ResearchReportOrgItem> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        delete();
        // LinkedHashMap keeps entries in insertion order, which matches the column order given to
        // createTable.
        ArrayList<LinkedHashMap<String, String>> arrayList = new ArrayList<>();
        for (ResearchReportProto.ResearchReportOrgItem orgItem : list) {
            LinkedHashMap<String, String> hashMap = new LinkedHashMap<>();
            hashMap.put(ORGNAME_STRING, orgItem.getOrgName());
            hashMap.put(PINYIN_STRING, orgItem.getPinyin());
            hashMap.put(FIRSTPY_STRING, orgItem.getFirstPy());
            arrayList.add(hashMap);
        }
        save(arrayList);
    }

    public List<ResearchOrgBean> queryByInput(String keyword, int limitCount) {
        List<ResearchOrgBean> data = new ArrayList<>();
        // A blank keyword or a non-positive limit yields an empty list without touching the
        // database.
        if (TextUtils.isEmpty(keyword) || limitCount <= 0) {
            return data;
        }
        // keyword is bound as an argument so quotes in it cannot alter the query
        StringBuilder searchSql = new StringBuilder();
        searchSql.append(ORGNAME_STRING).append(" like ?")
                .append(" or ").append(PINYIN_STRING).append(" like ?")
                .append(" or ").append(FIRSTPY_STRING).append(" like ?");
        // Wrapping in % matches the keyword anywhere, e.g. "hx" becomes "%hx%" and matches a
        // first-letter value like "zhx". A % or _ typed by the user still acts as a wildcard.
        String likeArg = "%" + keyword + "%";
        // The first argument asks for distinct rows, and the limit is passed as text.
        Cursor cursor = getReaddatabase().query(true, mTableName_, null, searchSql.toString(), 
                new String[]{likeArg, likeArg, likeArg}, null, null, null, String.valueOf(limitCount));
        while (cursor.moveToNext()) {
            String orgName = cursor.getString(cursor.getColumnIndex(ORGNAME_STRING));
            String pinyin = cursor.getString(cursor.getColumnIndex(PINYIN_STRING));
            String firstPy = cursor.getString(cursor.getColumnIndex(FIRSTPY_STRING));
            ResearchOrgBean orgBean = new ResearchOrgBean();
            orgBean.setOrgName(orgName);
            orgBean.setPinyin(pinyin);
            orgBean.setFirstPy(firstPy);
            data.add(orgBean);
        }
        cursor.close();
        
        return data;
    }
}
