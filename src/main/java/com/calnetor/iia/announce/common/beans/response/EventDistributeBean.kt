package com.calnetor.iia.announce.common.beans.response

/**
 * The day's announcements: totals, and the companies and announcements of each event category.
 */
data class EventDistributeBean(
    val totalCompanyCount: Int = 0,
    val totalAnnouncementCount: Int = 0,
    val details: List<Detail>? = null
) {
    data class Detail(val type: Int = 0, val companyCount: Int = 0, val announcementCount: Int = 0)
}
