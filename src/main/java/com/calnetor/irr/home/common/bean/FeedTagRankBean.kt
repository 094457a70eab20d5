package com.calnetor.irr.home.common.bean

import com.calnetor.irr.rrp_api.feed.bean.FeedTagBean

/**
 * 话题排行榜：每日收藏最多与累计订阅最多的标签。
 */
data class FeedTagRankBean(
    var favorite: List<FeedTagBean>? = null,
    var follow: List<FeedTagBean>? = null
)
