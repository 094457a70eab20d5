package com.calnetor.iia.stockmarket.marketv2.hk.funds

/**
 * Periods of the capital flow chart, in tab order; the name is sent as the request's timeType.
 */
enum class HkFundsPeriodEnum(val intro: String) {
    DAY("当日"),
    K_LINE("日K"),
    THREE_MONTH("近三月")
}
