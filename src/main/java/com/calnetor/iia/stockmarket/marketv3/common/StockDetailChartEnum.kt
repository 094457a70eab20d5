package com.calnetor.iia.stockmarket.marketv3.common

import com.calnetor.irr.rrp_api.servicestock.type.EKlineType

/**
 * The chart pages of a detail screen. The ordinal is the page's view type: minute line and five
 * days come first, then the k-line periods; the first five are the fixed tabs, the rest are
 * offered in the "more" menu.
 */
enum class StockDetailChartEnum(val chartName: String, val klineType: EKlineType) {
    MINUTE_LINE("分时", EKlineType.DAY),
    FIVE_DAY("五日", EKlineType.DAY),
    DAY_K("日K", EKlineType.DAY),
    WEEK_K("周K", EKlineType.WEEK),
    MONTH_K("月K", EKlineType.MONTH),
    QUARTER_K("季K", EKlineType.QUARTER),
    YEAR_K("年K", EKlineType.YEAR),
    MIN_1("1分", EKlineType.MIN_1),
    MIN_5("5分", EKlineType.MIN_5),
    MIN_15("15分", EKlineType.MIN_15),
    MIN_30("30分", EKlineType.MIN_30),
    MIN_60("60分", EKlineType.MIN_60),
    MIN_120("120分", EKlineType.MIN_120);

    companion object {
        private const val FIXED_COUNT = 5

        /** The tabs always shown: minute line, five days, day, week and month. */
        val fixedList: List<StockDetailChartEnum> = values().take(FIXED_COUNT)

        /** The charts of the "more" menu. */
        val dynamicList: List<StockDetailChartEnum> = values().drop(FIXED_COUNT)

        /**
         * An index (or plate) has the fixed tabs without five days and no "more" menu, so its tab
         * n after the first stands for ordinal n + 1, as the chart view model counts its tabs.
         */
        fun getIndexChartList(): List<StockDetailChartEnum> = fixedList.filter { it != FIVE_DAY }

        /** The k-line period of the page with this ordinal; pages that are no k-line give day. */
        fun klineTransform(ordinal: Int): EKlineType =
            values().getOrNull(ordinal)?.klineType ?: EKlineType.DAY
    }
}
