/*
 * Stores related-stock groups in the relatedstocks table and reads them back for the user-data
 * sync layer. Each group is keyed by indicID. Its StocksBean entries go into the tickers column as
 * the bean's Gson JSON, the other fields get their own columns, and a status column tracks sync
 * state. saveAll replaces the whole table in list order, addByStatus inserts or updates one group,
 * and upgradeAll and setDataStatus change only the status. Every public method is synchronized on
 * the DAO instance, so calls on one instance run one at a time.
 */
package com.calnetor.irr.gongyong.modules.slot.model;

import android.content.ContentValues;
import android.database.Cursor;

import com.calnetor.irr.gongyong.comm.model.bean.StocksBean;
import com.calnetor.irr.gongyong.comm.model.synchronize.UserDataSyncDaoBase;
import com.calnetor.irr.gongyong.modules.slot.model.bean.RelatedStocksBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class RelatedstocksDao extends UserDataSyncDaoBase<RelatedStocksBean> {

    private static final String table = "relatedstocks";
    /**
     * Column names shared by the writes and reads below; they must match the table's schema.
     */
    private static final String INDICID_STRING = "indicID";
    private static final String HIGHLIGHTNAME_STRING = "highlightName";
    private static final String TICKERS_STRING = "tickers";
    private static final String PUTDATE_STRING = "putdate";

    public RelatedstocksDao() {
        super(table);

    }

    @Override
    public synchronized void saveAll(List<RelatedStocksBean> list) {
        if (list != null) {
            // Clears the table first so the list fully replaces what was stored. A null list
            // leaves the table untouched, while an empty list clears it and inserts nothing.
            delete();
            int order = 0;
            List<ContentValues> contentValues = new ArrayList<>();
            for (RelatedStocksBean v : list) {
                ContentValues sqlValues = new ContentValues();
                // table_order records list position (0, 1, 2, ...) so getAll returns groups in the
                // order they were saved.
                sqlValues.put("table_order", order);
                sqlValues.put(INDICID_STRING, v.indicID);
                sqlValues.put(HIGHLIGHTNAME_STRING, v.highlightName);
                // toString serializes the bean with Gson. Because the bean is an ArrayList, the
                // result is the JSON array of its StocksBean entries, which getAll parses back.
                sqlValues.put(TICKERS_STRING, v.toString());
                sqlValues.put(PUTDATE_STRING, v.putdate);
                // Rows written by saveAll start in the NOMARL status, not a pending-change status.
                sqlValues.put("status", UserDataSyncDaoStatus.NOMARL.status);
                contentValues.add(sqlValues);
                order++;
            }
            if (!contentValues.isEmpty()) {
                super.save(contentValues);
            }

        }
    }

    @Override
    public synchronized List<RelatedStocksBean> getAll() {
        // Skips rows marked REMOVE and sorts the rest by table_order.
        Cursor cursor = super.getReaddatabase().query(mTableName_,
                null,
                "status !=?",
                new String[]{UserDataSyncDaoStatus.REMOVE.status}, null, null, "table_order asc");
        List<RelatedStocksBean> list = new ArrayList<>();
        RelatedStocksBean relatedStocksBean;
        String tickers;
        List<StocksBean> retList;
        Gson gson = new Gson();
        while (cursor.moveToNext()) {
            tickers = cursor.getString(cursor.getColumnIndex(TICKERS_STRING));
            relatedStocksBean = new RelatedStocksBean();
            // Rebuilds the entries from the tickers JSON; the bean's own tickers field is not
            // filled here.
            retList = gson.fromJson(tickers, new TypeToken<List<StocksBean>>() {
            }.getType());
            relatedStocksBean.addAll(retList);
            relatedStocksBean.indicID = cursor.getString(cursor.getColumnIndex(INDICID_STRING));
            relatedStocksBean.highlightName = cursor.getString(cursor.getColumnIndex(HIGHLIGHTNAME_STRING));
            relatedStocksBean.putdate = cursor.getString(cursor.getColumnIndex(PUTDATE_STRING));
            list.add(relatedStocksBean);
        }
        cursor.close();
        return list;

    }

    @Override
    public synchronized void add(RelatedStocksBean v) {
        // Writes the row with the ADD status.
        addByStatus(v, UserDataSyncDaoStatus.ADD);
    }

    @Override
    public synchronized void addByStatus(RelatedStocksBean v, UserDataSyncDaoStatus status) {
        if (v != null && status != null) {
            ContentValues addValues = new ContentValues();
            addValues.put(INDICID_STRING, v.indicID);
            addValues.put(HIGHLIGHTNAME_STRING, v.highlightName);
            addValues.put(TICKERS_STRING, v.toString());
            addValues.put(PUTDATE_STRING, v.putdate);
            addValues.put("status", status.status);
            // Insert-or-update keyed on indicID. An existing row is overwritten, including its
            // status; otherwise a new row is inserted.
            if (getCount(INDICID_STRING, v.indicID) > 0) {
                LinkedHashMap<String, String> whereClauseValue = new LinkedHashMap<String, String>();
                whereClauseValue.put(INDICID_STRING, v.indicID);
                update(addValues, whereClauseValue);
            } else {
                save(addValues);
            }
        }
    }


    @Override
    public synchronized void upgradeAll(List<RelatedStocksBean> list, UserDataSyncDaoStatus status) {
        // Does nothing when the input is null or empty, or when no writable database is available.
        if (list == null || status == null || list.isEmpty() || getWritdatabase() == null) {
            return;
        }
        // All status updates share one transaction. If any update throws, the catch returns before
        // setTransactionSuccessful, so endTransaction rolls back every update in the batch.
        getWritdatabase().beginTransaction();
        try {
            // Loops over a copy, so the loop works from a snapshot of the caller's list.
            List<RelatedStocksBean> copyList = new ArrayList<>();
            copyList.addAll(list);
            for (RelatedStocksBean r : copyList) {
                ContentValues values = new ContentValues();
                // Only the status column changes. The match is by indicID, so a bean with no
                // stored row changes nothing.
                values.put("status", status.status);
                LinkedHashMap<String, String> whereClauseValue = new LinkedHashMap<>();
                whereClauseValue.put(INDICID_STRING, r.indicID);
                update(values, whereClauseValue);
            }
            copyList.clear();
            getWritdatabase().setTransactionSuccessful();
        } catch (Exception e) {
            return;
        } finally {
            getWritdatabase().endTransaction();
        }
    }

    @Override
    public synchronized boolean isDataChanged(String... params) {
        boolean value = false;
        // Only params[0] is used, as the indicID. The result is true when any row with that
        // indicID has a status other than "0", and false when there are no params or no matching
        // row.
        if (params != null && params.length > 0) {
            String indicID = params[0];
            Cursor cursor = super.getReaddatabase().query(mTableName_,
                    null,
                    INDICID_STRING + " =?",
                    new String[]{indicID},
                    null, null, null);
            String curStatus;
            while (cursor.moveToNext()) {
                curStatus = cursor.getString(cursor.getColumnIndex("status"));
                if (!"0".equals(curStatus)) {
                    value = true;
                }
            }
            cursor.close();
        }
        return value;
    }

    @Override
    public synchronized void setDataStatus(RelatedStocksBean v, UserDataSyncDaoStatus status) {
        // Callers must pass a non-null v and status, since both are dereferenced directly.
        ContentValues values = new ContentValues();
        values.put("status", status.status);
        LinkedHashMap<String, String> whereClauseValue = new LinkedHashMap<String, String>();
        whereClauseValue.put(INDICID_STRING, v.indicID);

        update(values, whereClauseValue);
    }

}
