package com.calnetor.irr.rrp_api.announce.bean.event

/**
 * Average increase after each event category over a period.
 */
data class EventIncreaseBean(
    val fromTimestamp: Long = 0,
    val toTimestamp: Long = 0,
    val details: MutableList<ItemEventIncreaseBean>? = null
) {
    /** One category (type id) and its increase. */
    data class ItemEventIncreaseBean(val type: Int = 0, val increase: Double = 0.0, val announcementCount: Int = 0)
}
