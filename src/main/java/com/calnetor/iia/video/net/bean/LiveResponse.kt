/*
 * One page of lives for a live tab, with a hasMore flag.
 */
package com.calnetor.iia.video.net.bean

import com.calnetor.irr.rrp_api.video.bean.LiveBean

/**
 * 直播列表的一页
 */
class LiveResponse {
    var list: List<LiveBean>? = null
    var hasMore: Boolean = false
}
