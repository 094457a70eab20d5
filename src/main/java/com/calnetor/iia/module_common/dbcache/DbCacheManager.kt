/*
 * Stores string values in the database with an expiry time and returns them only while they are
 * unexpired. setCache turns a lifetime in seconds into an absolute deadline; getCache returns a
 * row only before its deadline, deletes it otherwise, and then starts a one-time background purge
 * of all expired rows. The Value variants wrap these calls with Gson conversion. The DAO is read
 * from DbManager's session when the enum instance is first used, so DbManager.initDb must run
 * before that or every call does nothing.
 */
package com.calnetor.iia.module_common.dbcache

import com.calnetor.iia.module_common.dao.DbManager
import com.calnetor.iia.module_common.dao.DbStringCacheBean
import com.calnetor.iia.module_common.dao.DbStringCacheBeanDao
import com.calnetor.iia.module_common.utils.RxJavaUtils
import com.google.gson.Gson

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

enum class DbCacheManager {
    INSTANCE;

    private var dao: DbStringCacheBeanDao? = null
    /**
     * Set once the first purge is scheduled, so the background cleanup runs at most once per
     * process.
     */
    private var isCheckTimeout = false

    init {
        dao = DbManager.INSTANCE.session?.getDbStringCacheBeanDao()
    }

    @Synchronized
    fun getCache(key: String): DbStringCacheBean? {
        var bean: DbStringCacheBean? = null
        if (dao != null) {
            try {
                val result = dao!!.queryBuilder()
                        .where(DbStringCacheBeanDao.Properties.Key.eq(key)).unique()
                if (result != null) {
                    val timeout = result.timeout
                    // A row whose deadline equals the current time counts as expired, which
                    // matches the le() condition used by the purge.
                    if (timeout > System.currentTimeMillis()) {
                        bean = result
                    } else {
                        dao!!.delete(result)
                    }
                }
                checkCacheTimeout()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return bean
    }

    @Synchronized
    fun setCache(key: String, cacheTime: Long, value: String, type: Int = 0,
                 value1: String = "") {
        if (dao != null) {
            try {
                // cacheTime is in seconds, so 60 gives a deadline of now + 60000 ms;
                // insertOrReplace makes a repeated key overwrite the earlier entry.
                val timeout = System.currentTimeMillis() + cacheTime * 1000
                val cacheBean = DbStringCacheBean(key, type, value, value1, timeout)
                dao!!.insertOrReplace(cacheBean)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    @Synchronized
    fun <T> getCacheValue(key: String, cls: Class<T>): T? {
        val cache = getCache(key)
        if (cache != null) {
            try {
                val gson = Gson()
                // Returns null on a miss, on an expired entry, or when the JSON cannot be parsed
                // into cls.
                return gson.fromJson(cache.value, cls)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return null
    }

    @Synchronized
    fun setCacheValue(key: String, value: Any, cacheTime: Long) {
        try {
            val gson = Gson()
            val json = gson.toJson(value)
            setCache(key, cacheTime, json)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun checkCacheTimeout() {
        if (!isCheckTimeout && dao != null) {
            Observable.just(dao!!)
                    .compose(RxJavaUtils.observableIo())
                    .subscribe(object : Observer<DbStringCacheBeanDao> {
                        override fun onSubscribe(d: Disposable) {
                        }

                        override fun onNext(t: DbStringCacheBeanDao) {
                            // 清理已过期的缓存
                            t.queryBuilder()
                                    .where(DbStringCacheBeanDao.Properties.Timeout.le(System.currentTimeMillis()))
                                    .buildDelete()
                                    .executeDeleteWithoutDetachingEntities()
                        }

                        override fun onError(e: Throwable) {
                            e.printStackTrace()
                        }

                        override fun onComplete() {
                        }
                    })
            // The flag is set when the purge is scheduled, not when it finishes, so a purge that
            // fails is never retried.
            isCheckTimeout = true
        }
    }
}
