package com.calnetor.irr.rrp_api.feed.bean

/**
 * 专栏. follow is flipped in place by the follow service; prices are in fen.
 */
data class FeedColumnBean(
    var id: Long = 0,
    var name: String? = null,
    var logo: String? = null,
    var summary: String? = null,
    var latestFeedTitle: String? = null,
    var feedPublishTime: Long? = null,
    var followCount: Long = 0,
    var follow: Boolean = false,
    var needPush: Boolean = false,
    var minPrice: Int? = null,
    var minReferPrice: Int? = null,
    var goodsLink: String? = null,
    var lecturer: LecturerBean? = null
)
