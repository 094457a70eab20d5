package com.calnetor.iia.stockmarket.common.f10service.bean

/**
 * A date with institutional holdings: tradeDate in milliseconds, date as yyyy-MM-dd (matched with
 * the K-line's dates) and tradeDateStr as yyyyMMdd (sent back when asking for that date).
 */
data class OrgHoldSharesBean(var tradeDate: Long, var date: String?) {
    var tradeDateStr: String? = null
}
