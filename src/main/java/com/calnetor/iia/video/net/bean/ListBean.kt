package com.calnetor.iia.video.net.bean

import com.calnetor.irr.rrp_api.feed.bean.FeedListBean
import com.calnetor.irr.rrp_api.video.bean.LiveBean

/**
 * One row of the video list: a live card (type LIVE, with lives) or a video (video).
 * position is the row index set when the row is bound.
 */
class ListBean {
    var type: Int = 0
    var video: FeedListBean.DataBean.ListBean? = null
    var lives: List<LiveBean>? = null
    var position: Int = 0
}
