/*
 * Keeps the user's self-selected stock list in a local table and tags each row with a sync status,
 * so rows can be told apart as unchanged, added or removed. saveAll rewrites the table from a list
 * with NOMARL status, while add and addList insert rows marked ADD. upgradeAll and setDataStatus
 * change existing rows, matching them by name and groupId. getAll returns the rows not marked
 * REMOVE in table_order order, and fills in a missing secID by looking the stock up by name.
 */
package com.calnetor.irr.gongyong.modules.selfstock.model;

import android.content.ContentValues;
import android.database.Cursor;

import com.calnetor.baseapp.BaseApp;
import com.calnetor.irr.gongyong.comm.model.bean.StocksBean;
import com.calnetor.irr.gongyong.comm.model.synchronize.UserDataSyncDaoBase;
import com.calnetor.irr.gongyong.modules.selfstock.model.bean.SelfStockBean;
import com.calnetor.irr.gongyong.modules.selfstock.model.bean.StockDao;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class SelfSelectStockSyncDao extends UserDataSyncDaoBase<SelfStockBean>{
	
	public static final String TABLE_NAME =  "SelfSelectStockSyncDao";

	//表的各个列的名称
	private static final String KEY_STOCK_NAME = "name";

	private static final String KEY_GROUPID = "groupId";

	public static final String KEY_SECID = "secID";
	
	private static final String KEY_LASTREAD_TIME = "lastReadTime";

	/**
	 * The columns given here must match the keys written by the save and update methods below,
	 * including "table_order" and "status".
	 */
	public SelfSelectStockSyncDao() {
		super(TABLE_NAME);
		createTable("table_order", KEY_STOCK_NAME, KEY_GROUPID, KEY_SECID, KEY_LASTREAD_TIME, "status");
	}

	/**
	 * Created lazily in getAll, only when a row lacks a usable secID.
	 */
	private StockDao mStockDao;

	@Override
	public synchronized void saveAll(List<SelfStockBean> list) {
		if (list == null) return;
		delete();
		List<ContentValues> datalist = new ArrayList<>();
		int size = list.size();
		ContentValues contentValues;
		for (int i = 0; i < size; i++) {
			SelfStockBean info = list.get(i);
			contentValues = new ContentValues();
			// The list index becomes the sort key, so getAll returns rows in the same order they
			// were given here.
			contentValues.put("table_order", i);
			contentValues.put(KEY_STOCK_NAME, info.name);
			contentValues.put(KEY_GROUPID, info.groupId);
			contentValues.put(KEY_SECID, info.secID);
			contentValues.put(KEY_LASTREAD_TIME, info.lastReadTime);
			contentValues.put("status", UserDataSyncDaoBase.UserDataSyncDaoStatus.NOMARL.status);
			datalist.add(contentValues);
		}
		if (!datalist.isEmpty()) super.save(datalist);
	}

	@Override
	public synchronized List<SelfStockBean> getAll() {
		String selection = "status !=?";
		String[] selectionArgs;
		selectionArgs = new String[]{UserDataSyncDaoBase.UserDataSyncDaoStatus.REMOVE.status};
		// Rows whose status is REMOVE are filtered out here, while ADD and NOMARL rows are both
		// returned.
		Cursor cursor = super.getReaddatabase().query(mTableName_, null, selection, selectionArgs, null, null, "table_order asc");
		List<SelfStockBean> result = new ArrayList<>();
		while (cursor.moveToNext()) {
			SelfStockBean info = new SelfStockBean();
			info.name = cursor.getString(cursor.getColumnIndex(KEY_STOCK_NAME));
			info.groupId = cursor.getString(cursor.getColumnIndex(KEY_GROUPID));
			info.lastReadTime = cursor.getString(cursor.getColumnIndex(KEY_LASTREAD_TIME));
			String sectID = cursor.getString(cursor.getColumnIndex(KEY_SECID));
			// The literal strings "null" and "NULL" count as missing as well. This covers a secID
			// written from a null Java value that was turned into text.
			if (sectID == null || sectID.isEmpty() || "null".equals(sectID) || "NULL".equals(sectID)) {
				if (mStockDao == null) {
					mStockDao = new StockDao(BaseApp.getInstance());
				}
				final StocksBean stocksBean = mStockDao.findBean(info.name);
				// If the lookup by name finds nothing, the blank or "null" value read from the
				// column is passed through unchanged.
				if(stocksBean != null)
					sectID = stocksBean.secID;
			}
			info.secID = sectID;
			result.add(info);
		}
		cursor.close();
		return result;
	}

	@Override
	public synchronized void add(SelfStockBean v) {
		// No table_order is written, so where this row falls in getAll's ordering depends on the
		// column's stored value, not on insertion order.
		ContentValues addValues = new ContentValues();
		addValues.put(KEY_STOCK_NAME, v.name);
		addValues.put(KEY_GROUPID, v.groupId);
		addValues.put(KEY_SECID, v.secID);
		addValues.put(KEY_LASTREAD_TIME, v.lastReadTime);
		addValues.put("status", UserDataSyncDaoBase.UserDataSyncDaoStatus.ADD.status);
		save(addValues);
	}

	public synchronized void addList(List<SelfStockBean> list){
		List<LinkedHashMap<String, String>> saveList = new ArrayList<>();
		for(SelfStockBean info : list){
			LinkedHashMap<String, String> valuesMap = new LinkedHashMap<>();
			valuesMap.put(KEY_STOCK_NAME, info.name);
			valuesMap.put(KEY_GROUPID, info.groupId);
			valuesMap.put(KEY_SECID, info.secID);
			valuesMap.put(KEY_LASTREAD_TIME, info.lastReadTime);
			valuesMap.put("status", UserDataSyncDaoBase.UserDataSyncDaoStatus.ADD.status);
			saveList.add(valuesMap);
		}
		save(saveList);
	}

	/**
	 * @param groupChange true 时，清空groupId字段；false 是，保留原数据
	 */
	public synchronized void upgradeAll(List<SelfStockBean> list,UserDataSyncDaoBase.UserDataSyncDaoStatus statusEnum, boolean groupChange){
		if(list == null || list.isEmpty() || getWritdatabase() == null)
			return;
		getWritdatabase().beginTransaction();
		int count = 0;
		try {
			List<SelfStockBean> tmpList = new ArrayList<>();
			tmpList.addAll(list);
			for(SelfStockBean info : tmpList){
				ContentValues valus = new ContentValues();
				// Each row's table_order is set to its position in the list. For [A, B], A gets
				// "0" and B gets "1", which reorders getAll's output to match.
				valus.put("table_order", String.valueOf(count));
				valus.put(KEY_GROUPID, groupChange ? "" : info.groupId);
				// If statusEnum is null, each row's current status is left unchanged.
				if(statusEnum != null)
					valus.put("status", statusEnum.status);
				// The row is matched by its old groupId. When groupChange is true, that groupId is
				// then overwritten with "".
				LinkedHashMap<String, String> where = new LinkedHashMap<>();
				where.put(KEY_STOCK_NAME, info.name);
				where.put(KEY_GROUPID, info.groupId);
				update(valus, where);
				count++;
			}
			tmpList.clear();
			getWritdatabase().setTransactionSuccessful();
		} catch (Exception e) {
			return;
		} finally {
			getWritdatabase().endTransaction();
		}
	}

	@Override
	public synchronized void upgradeAll(List<SelfStockBean> list, UserDataSyncDaoStatus statusEnum) {
		upgradeAll(list,statusEnum,false);
	}

	@Override
	public synchronized void setDataStatus(SelfStockBean v, UserDataSyncDaoStatus statusEnum){
		if(v == null)
			return;
		ContentValues values = new ContentValues();
		values.put("status", statusEnum.status);
		LinkedHashMap<String, String> whereMap = new LinkedHashMap<>();
		// Only status changes. A row that matches no stored name and groupId pair is simply not
		// updated.
		whereMap.put(KEY_STOCK_NAME, v.name);
		whereMap.put(KEY_GROUPID, v.groupId);
		update(values, whereMap);
	}

	@Override
	public synchronized void addByStatus(SelfStockBean v, UserDataSyncDaoStatus statusEnum) {

	}
}
