package com.calnetor.iia.stockmarket.foresight.common.bean

/**
 * The forecast direction of an index for a day, week or month: the conclusion, its change type
 * (1 up, -1 down) and the period's dates in ms; keyStr and valueStr are the row's texts.
 */
class IndexDirectionBean {
    var dimension: String? = null
    var beginDate: Long? = null
    var endDate: Long? = null
    var conclusion: String? = null
    var changeType: Int? = null
    var riskDescribe: String? = null
    var dateRange: String? = null
    var keyStr: CharSequence? = null
    var valueStr: CharSequence? = null
}
