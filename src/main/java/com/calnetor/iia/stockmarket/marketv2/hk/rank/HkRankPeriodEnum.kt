package com.calnetor.iia.stockmarket.marketv2.hk.rank

/**
 * Statistic periods of the holding rank list; day is sent as the request's day.
 */
enum class HkRankPeriodEnum(val intro: String, val day: Int) {
    DAY_1("1日", 1),
    DAY_5("5日", 5),
    DAY_20("20日", 20)
}
