package com.calnetor.iia.announce.event.main.daily.distribute.model

/**
 * The day's announcements by category: totals and each category's counts, or the increase of
 * each category over a period as tree-map rectangles.
 */
class EventDistributeInfo {
    var totalCompanyCount = 0
    var totalEventCount = 0
    var originalList: MutableList<ItemEventInfo> = mutableListOf()
    var fromTimeText: String? = null
    var toTimeText: String? = null
    var rectModelList: MutableList<RectTreeMapModel>? = null

    class ItemEventInfo {
        var eventType = 0
        var eventName: String? = null
        var companyCount = 0
        var eventCount = 0
    }
}
