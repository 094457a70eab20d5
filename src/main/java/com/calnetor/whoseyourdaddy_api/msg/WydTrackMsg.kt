package com.calnetor.whoseyourdaddy_api.msg

/**
 * One tracking event as the debug tool lists it.
 */
data class WydTrackMsg(
    val eventId: String,
    val name: String?,
    val info: String?,
    val timestamp: Long
) : IwydMsg
