/*
 * Lists the sub-chart types under a K-line chart, each pairing a display name with an
 * EKlineSubChart value and a flag for whether the minute line offers it. The companion converts
 * between the two enums by scanning every entry, falling back to VOLUME when nothing matches.
 */
package com.calnetor.iia.stockmarket.marketv3.common.wrapper

import com.calnetor.irr.rrp_api.servicestock.setting.EKlineSubChart

/**
 * minuteLineContains defaults to false, so only entries that pass true appear in
 * minuteSubChartArr.
 */
enum class KLineSubChartEnum(val typeName: String, val chartType: EKlineSubChart, val minuteLineContains: Boolean = false) {
    /**
     * 副图类型
     */
    VOLUME("成交量", EKlineSubChart.VOLUME, true),//成交量
    TURNOVER("成交额", EKlineSubChart.VALUE, true),//成交额

    MACD("MACD", EKlineSubChart.MACD),
    KDJ("KDJ", EKlineSubChart.KDJ),
    BOLL("BOLL", EKlineSubChart.BOLL),
    RSI("RSI", EKlineSubChart.RSI),
    BIAS("BIAS", EKlineSubChart.BIAS)
    ;

    companion object {

        /**
         * Built anew on every read; with the current entries it holds VOLUME and TURNOVER.
         */
        val minuteSubChartArr: List<KLineSubChartEnum> get() = values().filter { it.minuteLineContains }

        /**
         * If no entry matches, the initial empty name is returned.
         */
        fun translateName(chartType: EKlineSubChart): String {
            var typeName = ""
            values().forEach {
                if (it.chartType == chartType) {
                    typeName = it.typeName
                }
            }
            return typeName
        }

        /**
         * Scans all entries, so a later match would win; no match gives VOLUME.
         */
        fun translateEnum(chartType: EKlineSubChart): KLineSubChartEnum {
            var klineSubChartEnum = VOLUME
            values().forEach {
                if (it.chartType == chartType) {
                    klineSubChartEnum = it
                }
            }
            return klineSubChartEnum
        }

        /**
         * The argument is itself an entry, so the loop always finds it and returns its chartType.
         */
        fun map2KlineType(eKlineSubChartEnum: KLineSubChartEnum): EKlineSubChart {
            var eKlineSubChart = EKlineSubChart.VOLUME
            values().forEach {
                if (it == eKlineSubChartEnum) {
                    eKlineSubChart = it.chartType
                }
            }
            return eKlineSubChart
        }
    }
}
