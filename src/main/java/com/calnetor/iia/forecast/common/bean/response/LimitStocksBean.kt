package com.calnetor.iia.forecast.common.bean.response

/** The day's limit-up ratios, as fractions: sealed, consecutive and broken boards. */
data class LimitStocksBean(
    val upLimitRatio: Double = 0.0,
    val continuousUpLimitRatio: Double = 0.0,
    val downLimitRatio: Double = 0.0
)
