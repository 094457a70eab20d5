package com.calnetor.iia.video.fullscreen.info

import com.calnetor.irr.rrp_api.feed.bean.FeedListBean

/**
 * One page of the fullscreen video pager. isStar and starCount follow the like state.
 */
class VideoItemInfo(
    val title: String,
    val author: String,
    var isStar: Boolean,
    val videoUrl: String,
    val feedId: String,
    val updateTime: String,
    var starCount: String,
    val coverUrl: String
) {
    var feedBean: FeedListBean.DataBean.ListBean? = null
    /** Opened from the feed detail, so no detail button. */
    var isJumpFeed: Boolean = false
    var hasHorizontal: Boolean = false
}
