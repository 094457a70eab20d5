/*
 * Keeps both relation map search histories in one SQLite table, told apart by the ownership
 * column: 1 for entries with a null type, 0 for relationship entries. addItemHistory first deletes
 * any row for the same entry, then inserts it, then trims that half to its newest MAX_COUNT rows
 * by id. getHistoryList reads one half in descending id order, so the last entry added comes
 * first. One instance is shared by the whole app, and every call reads or writes the database on
 * the calling thread.
 */
package com.calnetor.irr.gongyong.modules.relationmap.sqlite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.calnetor.common_utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * The relation map search history, kept in a local SQLite table: the ownership search's history
 * and the relationship search's apart, newest first, one row per company or person.
 */
public class SearchHistoryManager extends SQLiteOpenHelper {
    /**
     * The file the helper opens or creates; version 1 is passed to the helper below.
     */
    private static final String DB_NAME = "relation_map_history.db";
    private static final String TABLE = "history";
    /** The most rows kept for each of the two searches. */
    private static final int MAX_COUNT = 20;

    /**
     * volatile so the double-checked locking in getInstance publishes a fully built instance to
     * other threads.
     */
    private static volatile SearchHistoryManager sInstance;

    public static SearchHistoryManager getInstance() {
        if (sInstance == null) {
            synchronized (SearchHistoryManager.class) {
                if (sInstance == null) {
                    // Built once, on first use, with the context from Utils.getContext().
                    sInstance = new SearchHistoryManager(Utils.getContext());
                }
            }
        }
        return sInstance;
    }

    private SearchHistoryManager(Context context) {
        super(context, DB_NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // id increases with each insert, which is what the newest-first order and the trimming
        // rely on; the time column is written but not used for ordering, and there are no
        // personName or checked columns.
        db.execSQL("create table " + TABLE + " (id integer primary key autoincrement, ownership integer,"
                + " companyId text, companyFullName text, companyShortName text, companyType text,"
                + " ticker text, type text, registrationCapital text, position text, time integer)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Adds an ownership search entry (type null) or a relationship one; an entry already kept
     * moves to the top.
     */
    public void addItemHistory(RelationMapHintEntry entry) {
        if (entry == null) {
            return;
        }
        // The type decides the half: an entry without a type belongs to the ownership history.
        boolean ownership = entry.getType() == null;
        SQLiteDatabase db = getWritableDatabase();
        // Deleting the same entry first makes a repeat add move to the top with a new id instead
        // of leaving two rows.
        deleteItem(entry);
        ContentValues values = new ContentValues();
        values.put("ownership", ownership ? 1 : 0);
        values.put("companyId", entry.getCompanyId());
        values.put("companyFullName", entry.getCompanyFullName());
        values.put("companyShortName", entry.getCompanyShortName());
        values.put("companyType", entry.getCompanyType());
        values.put("ticker", entry.getTicker());
        values.put("type", entry.getType());
        values.put("registrationCapital", entry.getRegistrationCapital());
        values.put("position", entry.getPosition());
        values.put("time", System.currentTimeMillis());
        db.insert(TABLE, null, values);
        // Keeps the MAX_COUNT highest ids of this half and deletes the rest of it; with 20 rows
        // kept, the 21st insert removes that half's oldest row, while the other half is left
        // alone.
        db.execSQL("delete from " + TABLE + " where ownership = ? and id not in (select id from " + TABLE
                + " where ownership = ? order by id desc limit " + MAX_COUNT + ")",
                new Object[]{ownership ? 1 : 0, ownership ? 1 : 0});
    }

    public void deleteItem(RelationMapHintEntry entry) {
        if (entry == null) {
            return;
        }
        // Same rule as addItemHistory: "1" for a null type, "0" otherwise.
        String ownership = entry.getType() == null ? "1" : "0";
        // ifnull maps a stored null type to '' so ownership rows match the "" passed for a null
        // type; a relationship entry with id "42" and type "person" removes only that row, not a
        // "company" row with the same id.
        getWritableDatabase().delete(TABLE, "ownership = ? and companyId = ? and ifnull(type, '') = ?",
                new String[]{ownership, String.valueOf(entry.getCompanyId()),
                        entry.getType() == null ? "" : entry.getType()});
    }

    public void clearAllHistory(boolean ownership) {
        // Only the rows of the chosen half are deleted.
        getWritableDatabase().delete(TABLE, "ownership = ?", new String[]{ownership ? "1" : "0"});
    }

    /**
     * The ownership search's history when ownership is true, else the relationship search's;
     * newest first.
     */
    public List<RelationMapHintEntry> getHistoryList(boolean ownership) {
        List<RelationMapHintEntry> list = new ArrayList<>();
        // All columns of the chosen half, newest first by id.
        Cursor cursor = getReadableDatabase().query(TABLE, null, "ownership = ?",
                new String[]{ownership ? "1" : "0"}, null, null, "id desc");
        while (cursor.moveToNext()) {
            RelationMapHintEntry entry = new RelationMapHintEntry();
            entry.setCompanyId(cursor.getString(cursor.getColumnIndex("companyId")));
            entry.setCompanyFullName(cursor.getString(cursor.getColumnIndex("companyFullName")));
            entry.setCompanyShortName(cursor.getString(cursor.getColumnIndex("companyShortName")));
            entry.setCompanyType(cursor.getString(cursor.getColumnIndex("companyType")));
            entry.setTicker(cursor.getString(cursor.getColumnIndex("ticker")));
            // Ownership rows come back with a null type, so adding them again files them under
            // ownership once more.
            entry.setType(cursor.getString(cursor.getColumnIndex("type")));
            entry.setRegistrationCapital(cursor.getString(cursor.getColumnIndex("registrationCapital")));
            entry.setPosition(cursor.getString(cursor.getColumnIndex("position")));
            list.add(entry);
        }
        // Closed only after the loop has copied every row into the list.
        cursor.close();
        return list;
    }
}
