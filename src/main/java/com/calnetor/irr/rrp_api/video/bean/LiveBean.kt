package com.calnetor.irr.rrp_api.video.bean

/**
 * A live show: its id, name, cover, page url, times, whether it is live now or has a trailer, and
 * whether the user booked it.
 */
data class LiveBean(
    val id: String? = null,
    val name: String? = null,
    val coverUrl: String? = null,
    val url: String? = null,
    val startTime: Long? = null,
    val endTime: Long? = null,
    val liveNow: Boolean? = null,
    val hasTrailer: Boolean? = null,
    var booked: Boolean? = null
)
