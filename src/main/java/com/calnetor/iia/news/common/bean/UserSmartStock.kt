/*
 * Plain mutable holder; every field is nullable and starts null.
 */
package com.calnetor.iia.news.common.bean

/**
 * 用户订阅的跟踪股票；chgStr 由 chg 格式化
 */
class UserSmartStock {
    var ticker: String? = null
    var tickerName: String? = null
    var chg: Double? = null
    var chgStr: String? = null
}
