/*
 * Stores operation records in the OperationRecords SQLite table through BaseDao and reads them
 * back as AppOperationRecordBean objects. A row's status column holds the decimal string of a
 * DaoStatus value. getAllNeedUpData reads the rows with status "0", updateStatus rewrites every
 * such row to another status inside one transaction, and removeStatus deletes rows by status. Rows
 * can also be listed or deleted by record type, and both read methods map cursor columns to bean
 * fields in the same way.
 */
package com.calnetor.irr.gongyong.comm.model.operationrecord;

import android.content.ContentValues;
import android.database.Cursor;

import com.calnetor.baseapp.BaseApp;
import com.calnetor.irr.gongyong.comm.model.dao.BaseDao;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class AppOperationRecordDao extends BaseDao {
	/**
	 * Takes the application instance from BaseApp rather than a caller's context. TABLE_NAME can
	 * be used in the super call only because it is static, since instance fields are not yet set
	 * at that point.
	 */
	protected AppOperationRecordDao() {
		super(BaseApp.getInstance(), TABLE_NAME);
	}

	private static final String TABLE_NAME = "OperationRecords";
	private final String FIELD_ID = "id";
	private final String FIELD_TIMESTAMP = "timestamp";
	private final String FIELD_RECORD_TYPE = "recordType";
	private final String STATUS = "status";
	private final String FIELD_OPRATION_TYPE = "operationType";

	private final String FIELD_VALUE0 = "value0";
	private final String FIELD_VALUE1 = "value1";
	private final String FIELD_VALUE2 = "value2";

	/*
	* 将所有 NOMARL 状态的记录改为指定状态
	* */
	public void updateStatus(DaoStatus daoStatus) {
		if (daoStatus == null) {
			return;
		}
		getWritdatabase().beginTransaction();
		try {
			ContentValues contentValues = new ContentValues();
			contentValues.put(STATUS, daoStatus.getStatus());
			// Matches only rows still at NOMARL ("0"); passing NOMARL itself rewrites those rows
			// to the same value.
			LinkedHashMap<String, String> where = new LinkedHashMap<>();
			where.put(STATUS, DaoStatus.NOMARL.getStatus());
			update(contentValues, where);
			// Without this call, endTransaction in the finally block rolls the update back, which
			// is what happens when update throws and the catch returns early.
			getWritdatabase().setTransactionSuccessful();
		} catch (Exception e) {
			return;
		} finally {
			getWritdatabase().endTransaction();
		}
	}

	public List<AppOperationRecordBean> getAllNeedUpData() {
		List<AppOperationRecordBean> records = new ArrayList<>();
		String status = DaoStatus.NOMARL.getStatus();
		String where = STATUS + " =?";
		// Null columns return every column; with no order argument, rows come back in whatever
		// order SQLite yields.
		Cursor cursor = super.getReaddatabase().query(mTableName_, null, where, new String[]{status}, null, null, null);
		while (cursor.moveToNext()) {
			AppOperationRecordBean operationRecordBean = new AppOperationRecordBean();
			operationRecordBean.setId(cursor.getLong(cursor.getColumnIndex(FIELD_ID)));
			operationRecordBean.setTimestamp(cursor.getLong(cursor.getColumnIndex(FIELD_TIMESTAMP)));
			operationRecordBean.setValue0(cursor.getString(cursor.getColumnIndex(FIELD_VALUE0)));
			operationRecordBean.setValue1(cursor.getString(cursor.getColumnIndex(FIELD_VALUE1)));
			operationRecordBean.setValue2(cursor.getString(cursor.getColumnIndex(FIELD_VALUE2)));
			operationRecordBean.setStatus(cursor.getInt(cursor.getColumnIndex(STATUS)));
			// The stored text must equal an EOprationType constant name exactly, because valueOf
			// throws IllegalArgumentException otherwise; a null column leaves the bean's default.
			if (cursor.getString(cursor.getColumnIndex(FIELD_OPRATION_TYPE)) != null) {
				operationRecordBean.setOprationType(AppOperationRecordManager.EOprationType.valueOf(cursor.getString(cursor.getColumnIndex(FIELD_OPRATION_TYPE))));
			}
			if (cursor.getString(cursor.getColumnIndex(FIELD_RECORD_TYPE)) != null) {
				operationRecordBean.setRecordType(cursor.getString(cursor.getColumnIndex(FIELD_RECORD_TYPE)));
			}
			records.add(operationRecordBean);
		}
		cursor.close();
		return records;
	}

	public List<AppOperationRecordBean> getOperationRecordByType(AppOperationRecordManager.ERecordType recordType) {
		List<AppOperationRecordBean> records = new ArrayList<>();
		// A null type returns an empty list without touching the database.
		if (recordType != null) {
			String where = FIELD_RECORD_TYPE + " =?";
			// Matches on recordType.toString(), the same text that removeAll(ERecordType) deletes
			// by.
			Cursor cursor = super.getReaddatabase().query(mTableName_, null, where, new String[]{recordType.toString()}, null, null, null);
			while (cursor.moveToNext()) {
				AppOperationRecordBean operationRecordBean = new AppOperationRecordBean();
				operationRecordBean.setId(cursor.getLong(cursor.getColumnIndex(FIELD_ID)));
				operationRecordBean.setTimestamp(cursor.getLong(cursor.getColumnIndex(FIELD_TIMESTAMP)));
				operationRecordBean.setValue0(cursor.getString(cursor.getColumnIndex(FIELD_VALUE0)));
				operationRecordBean.setValue1(cursor.getString(cursor.getColumnIndex(FIELD_VALUE1)));
				operationRecordBean.setValue2(cursor.getString(cursor.getColumnIndex(FIELD_VALUE2)));
				operationRecordBean.setStatus(cursor.getInt(cursor.getColumnIndex(STATUS)));
				if (cursor.getString(cursor.getColumnIndex(FIELD_OPRATION_TYPE)) != null) {
					operationRecordBean.setOprationType(AppOperationRecordManager.EOprationType.valueOf(cursor.getString(cursor.getColumnIndex(FIELD_OPRATION_TYPE))));
				}
				if (cursor.getString(cursor.getColumnIndex(FIELD_RECORD_TYPE)) != null) {
					operationRecordBean.setRecordType(cursor.getString(cursor.getColumnIndex(FIELD_RECORD_TYPE)));
				}
				records.add(operationRecordBean);
			}
			cursor.close();
		}
		return records;
	}


	public void add(AppOperationRecordBean record) {
		// A record without a type is dropped silently, so every row this method writes has a
		// record type.
		if (record == null || record.getRecordType() == null) {
			return;
		}
		// Only timestamp, the three values, record type and status are put; no id is set here.
		ContentValues values = new ContentValues();
		values.put(FIELD_TIMESTAMP, record.getTimestamp());
		values.put(FIELD_VALUE0, record.getValue0());
		values.put(FIELD_VALUE1, record.getValue1());
		values.put(FIELD_VALUE2, record.getValue2());
		values.put(FIELD_RECORD_TYPE, record.getRecordType());
		values.put(STATUS, record.getStatus());
		save(values);
	}

	public void removeAll(AppOperationRecordManager.ERecordType recordType) {
		if (recordType != null) {
			// Deletes every row whose recordType column equals the enum's string; null does
			// nothing.
			this.delete(FIELD_RECORD_TYPE, recordType.toString());
		}
	}


	public void removeAll() {
		this.delete();
	}

	public void removeStatus(DaoStatus daoStatus) {
		// Deletes rows by status string, e.g. UPDATING maps to "1".
		this.delete(STATUS, daoStatus.getStatus());
	}


	/**
	 * Row states kept in the status column. Each constant stores its number both as an int and as
	 * its decimal string, e.g. UPDATING(1) gives statusValue 1 and status "1", and the string form
	 * is what the queries and deletes compare against.
	 */
	public enum DaoStatus {
		NOMARL(0), UPDATING(1);
		public String status;
		public int statusValue;

		public String getStatus() {
			return status;
		}

		public int getStatusValue() {
			return statusValue;
		}

		DaoStatus(int statusValue) {
			this.status = String.valueOf(statusValue);
			this.statusValue = statusValue;
		}
	}
}
