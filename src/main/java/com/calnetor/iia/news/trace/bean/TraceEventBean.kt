package com.calnetor.iia.news.trace.bean

/**
 * 智能跟踪事件；timeStr 与 position 由列表填写
 */
class TraceEventBean {
    var eventId: Long? = null
    var externalId: String? = null
    var index: Int? = null
    var ticker: String? = null
    var shortName: String? = null
    var title: String? = null
    var classify: String? = null
    /** Event time, ms. */
    var dateTime: Long? = null
    /** Trading date of the event, ms. */
    var date: Long? = null
    var timeStr: String? = null
    var position: Int = 0
}
