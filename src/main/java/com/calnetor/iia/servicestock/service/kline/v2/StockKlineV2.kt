/*
 * Loads kline rows through IService and keeps one KlineCacheBean per chart in an LRU cache keyed
 * by ticker, kline type and cache index. A flag 1 call to getNewKlineData creates a fresh entry
 * seeded with a copy of the rows; calls with other flags merge new rows into that entry, and
 * getLoadMoreKlineData adds older rows to it. A key must therefore see a flag 1 call first, or the
 * later calls find no entry and leave the cache alone. Each request applies the adjustment mode
 * from the settings service and returns the response's inner data.
 */
package com.calnetor.iia.servicestock.service.kline.v2

import android.util.LruCache
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common.net.ApiServiceGenerator
import com.calnetor.iia.servicestock.ServiceStock
import com.calnetor.iia.servicestock.service.IService
import com.calnetor.iia.servicestock.service.kline.KlineCacheBean
import com.calnetor.irr.rrp_api.servicestock.bean.KLineBean
import com.calnetor.irr.rrp_api.servicestock.setting.ChufuquanEnum
import com.calnetor.irr.rrp_api.servicestock.setting.KLineSettingsService
import com.calnetor.irr.rrp_api.servicestock.type.EKlineType
import io.reactivex.Observable

class StockKlineV2  {
    private val mService: IService by lazy {
        ApiServiceGenerator.createService(IService::class.java)
    }
    /**
     * May be null; the average line settings then fall back to an empty map and the adjustment
     * mode to -1.
     */
    private val mKlineSettingService: KLineSettingsService? by lazy {
        ARouter.getInstance().navigation(KLineSettingsService::class.java)
    }
    /**
     * Holds at most 30 entries; once a key is evicted, updates for it are skipped until a flag 1
     * call recreates it.
     */
    private val cache = LruCache<String, KlineCacheBean>(30)

    fun getNewKlineData(ticker: String, klineType: EKlineType, num: Int, flag: Int, date: String, type: String, cacheIndex: Int): Observable<KLineBean.KlineInnerBean> {
        var cacheKey = getCacheKey(ticker, klineType, cacheIndex)
        return if (flag == 1) {
            // Asks for one row fewer than num, for example 99 rows when num is 100.
            getKlineNet(ticker, klineType, date, num -1, flag, type, true)
                .map {
                    var data = it.data.kline

                    val klineCacheBean  = KlineCacheBean()

                    // Replaces any earlier entry for this key, dropping what it held.
                    cache.put(cacheKey, klineCacheBean)

                    // The entry gets its own list, so later changes to the returned list don't
                    // change its seed rows; the row objects themselves are shared.
                    val copyData = ArrayList<KLineBean.DataBean>(data)

                    klineCacheBean.onFirstData(copyData, mKlineSettingService?.avgLineSettings ?: linkedMapOf())

                    it.data

                }
        } else {
            // Non-first requests pass a fixed count of 1000000 and feed the rows to the existing
            // entry's onNewData.
            getKlineNet(ticker, klineType, date, 1000000, flag, type, true)
                .map {
                    var data = it.data.kline
                    val klineCacheBean = cache.get(cacheKey)
                    klineCacheBean?.onNewData(data, mKlineSettingService?.avgLineSettings
                        ?: linkedMapOf()
                    )
                    it.data
                }

        }
    }

    fun getLoadMoreKlineData(ticker: String, klineType: EKlineType, num: Int, date: String, type: String, cacheIndex: Int): Observable<KLineBean.KlineInnerBean> {
        // Fetches num + 1 rows, then drops the last one below; for example num 50 fetches 51 and
        // keeps 50. The removal edits the response's own list, so the returned data lacks that row
        // too.
        return getKlineNet(ticker, klineType, date, num + 1, 1, type, false)
            .map {
                val kline = it.data.kline
                if (kline.isNotEmpty()) kline.remove(kline.last())
                val cacheKey = getCacheKey(ticker, klineType, cacheIndex)
                val klineCacheBean = cache.get(cacheKey)
                klineCacheBean?.onLoadMoreData(kline, mKlineSettingService?.avgLineSettings ?: linkedMapOf())
                it.data
            }

    }

    private fun getKlineNet(ticker: String, klineType: EKlineType, cycle: String, num: Int, flag: Int, type: String, needCkn: Boolean): Observable<KLineBean> {

        // price adjustment mode: 0 none, 1 after, -1 before or no setting
        val fuquan = when (mKlineSettingService?.chufuquanSettings) {
            ChufuquanEnum.NONE -> 0
            ChufuquanEnum.AFTER -> 1
            ChufuquanEnum.BEFORE -> -1
            null -> -1
        }

        // The caller's date reaches the service in the cycle position.
        return mService.getKLineData(
            ServiceStock.rrpMarketSubUrl,
            ticker,
            fuquan,
            klineType.toString(),
            cycle,
            flag,
            num,
            type,
            needCkn)
    }

    /**
     * For ticker "X" and index 2 the key is "X_", the type's toString, then "_2", so different
     * indexes keep separate entries for the same chart.
     */
    private fun getCacheKey(ticker: String,
                            klineType: EKlineType,
                            cacheIndex: Int): String {
        val builder = StringBuilder()
        return builder.append(ticker).append("_").append(klineType).append("_")
            .append(cacheIndex).toString()
    }
}
