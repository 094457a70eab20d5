package com.calnetor.irr.rrp_api.video.bean

/**
 * Live shows about to start.
 */
data class LiveShowsResponse(val list: List<LiveBean>? = null)
