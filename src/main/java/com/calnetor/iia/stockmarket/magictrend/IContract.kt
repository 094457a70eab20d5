package com.calnetor.iia.stockmarket.magictrend

import com.calnetor.iia.stockmarket.common.bean.response.MagicTrendChartBean

/**
 * The index trend page's parts.
 */
interface IContract {

    /**
     * Keeps the trend points fetched so far and the time of the last one.
     */
    interface IModel {
        fun getCachedTimestamp(): Long

        /** The bar time to ask the next points from. */
        fun getBarTime(): String

        /** Merges a new answer into the kept points and returns them. */
        fun refreshCachedChartData(bean: MagicTrendChartBean?): List<MagicTrendChartBean.Trend>
    }
}
