/*
 * Answer of getPaperCalendarEventList; dates are kept as unparsed strings.
 */
package com.calnetor.iia.paper.common.beans.response

/**
 * 自选股在未来日历中的事件，beginDate 到 endDate 之间。
 */
class PaperCalendarEventBean(
    var beginDate: String? = null,
    var endDate: String? = null,
    var eventList: List<EventItemBean>? = null
) {
    /**
     * One event of one stock, described by eventDesc on eventDate.
     */
    class EventItemBean(
        var ticker: String? = null,
        var secShortName: String? = null,
        var eventDate: String? = null,
        var eventDesc: String? = null
    )
}
