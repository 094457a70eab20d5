/*
 * Process-wide cache of chart points that merges each polled batch into one growing list. A zero
 * timestamp means the cache is empty: the first non-empty batch becomes the list. Later batches
 * replace the last two cached points. A trailing point with no value is then dropped. `clear`
 * resets both fields and must be called before data for a different security arrives.
 */
package com.calnetor.iia.stockmarket.foresight.main

import com.calnetor.iia.stockmarket.foresight.common.bean.TrendBean

object BullOrBearDataHolder {

    private var mCachedTimestamp: Long = 0
    private var mCachedList: MutableList<TrendBean> = ArrayList()
    fun clear() {
        mCachedTimestamp = 0
        mCachedList = ArrayList()
    }

    fun getCachedTimestamp(): Long {
        return mCachedTimestamp
    }

    val barTime: String?
    get() = null

    @Suppress("SameParameterValue")
    fun refreshCachedChartData(beanList: List<TrendBean>?): List<TrendBean> {
        if (beanList?.isNotEmpty() == true) {
            var last: TrendBean?
            if (mCachedTimestamp == 0L) {
                mCachedList = beanList as MutableList<TrendBean>
            } else {
                // Replace up to the last two cached points with the fresh data
                val delCnt = if (mCachedList.size > 1) 2 else mCachedList.size
                repeat(delCnt) {
                    if (mCachedList.isNotEmpty()) {
                        mCachedList.removeAt(mCachedList.size - 1)
                    }
                }
                mCachedList.addAll(beanList)
            }
            if (mCachedList.isNotEmpty()) {
                last = mCachedList.getOrNull(mCachedList.size - 1)
                // Drop a trailing point that has no value yet
                if (last?.value == null) {
                    mCachedList.removeAt(mCachedList.size - 1)
                }

            }
            // The timestamp is set only when at least two points remain. With one point it stays
            // 0, so the next batch is adopted whole instead of merged.
            if (mCachedList.size - 1 > 0) {
                last = mCachedList.getOrNull(mCachedList.size - 1)
                // A null `barTime` resets the timestamp to 0, which also makes the next batch
                // replace the list.
                mCachedTimestamp = last?.barTime ?: 0
            }
        }

        return mCachedList
    }
}
