/*
 * Holds one shared DAO session for the whole process: initDb opens the writable database file
 * through the generated open helper and stores a new session, leaving session null if there is no
 * context or opening throws.
 */
package com.calnetor.iia.module_common.dao

import android.database.sqlite.SQLiteDatabase

import com.calnetor.common_utils.Utils

enum class DbManager {
    INSTANCE;

    var session: DaoSession? = null
    fun initDb() {
        if (Utils.getContext() != null) {
            try {
                var helper: DaoMaster.DevOpenHelper? = null
                helper = DaoMaster.DevOpenHelper(Utils.getContext(), "module_common.db")
                val db: SQLiteDatabase = helper.writableDatabase
                session = DaoMaster(db).newSession()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
