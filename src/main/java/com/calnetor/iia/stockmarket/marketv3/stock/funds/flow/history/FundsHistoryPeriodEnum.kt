package com.calnetor.iia.stockmarket.marketv3.stock.funds.flow.history

/**
 * The periods the funds flow history can be shown for.
 */
enum class FundsHistoryPeriodEnum(val intro: String, val days: Int) {
    DAYS_5("近5日", 5),
    DAYS_10("近10日", 10),
    DAYS_20("近20日", 20),
    DAYS_60("近60日", 60)
}
