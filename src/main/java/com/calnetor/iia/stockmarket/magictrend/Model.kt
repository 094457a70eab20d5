/*
 * Keeps a running list of trend points and the timestamp of its newest entry, merging each chart
 * response into that list. The first refresh adopts the response list whole, while later ones drop
 * the cached tail and append the new points. getBarTime reads the list as the last refresh left
 * it.
 */
package com.calnetor.iia.stockmarket.magictrend

import com.calnetor.iia.module_common.manager.time.IiaTimeManager
import com.calnetor.iia.stockmarket.common.bean.response.MagicTrendChartBean
import java.util.Locale

class Model : IContract.IModel {
    /**
     * Stays 0 until a refresh leaves at least two entries, and while it is 0 each refresh replaces
     * the list instead of merging.
     */
    private var mCachedTimestamp = 0L
    private var mCachedList = mutableListOf<MagicTrendChartBean.Trend>()

    override fun getCachedTimestamp(): Long {
        return mCachedTimestamp
    }

    override fun getBarTime(): String {
        // Picks the second-to-last entry, or the first when there is only one; for example, 5
        // entries gives index 3.
        val i = if (mCachedList.size > 1) {
            mCachedList.size - 2
        } else {
            0
        }
        return IiaTimeManager.format(Locale.CHINA, "HH:mm", mCachedList[i].timestamp)
    }

    /**
     * A null or empty response returns the current list unchanged.
     */
    override fun refreshCachedChartData(bean: MagicTrendChartBean?): List<MagicTrendChartBean.Trend> {
        if (bean != null && bean.trendList.isNotEmpty()) {
            if (mCachedTimestamp == 0L) {
                mCachedList = bean.trendList as MutableList<MagicTrendChartBean.Trend>
            } else {
                // Drops the last two cached entries, or the only one, before appending; for
                // example, 10 cached plus 3 new gives 8 + 3 = 11.
                val i = if (mCachedList.size > 1) 2 else mCachedList.size
                for (j in 0 until i) {
                    mCachedList.removeAt(mCachedList.size - 1)
                }
                mCachedList.addAll(bean.trendList)
            }

            //判空操作
            if (mCachedList.isNotEmpty()) {
                val trend = mCachedList[mCachedList.size - 1]
                // Only the final entry is checked, and it is removed if any of these three fields
                // is null.
                if (trend.bullAndBear == null || trend.t1Opinion == null || trend.closePrice == null) {
                    mCachedList.removeAt(mCachedList.size - 1)
                }
            }

            //缓存最新时间戳
            if (mCachedList.size - 1 > 0) {
                this.mCachedTimestamp = mCachedList[mCachedList.size - 1].timestamp
            }
        }
        return mCachedList
    }
}
