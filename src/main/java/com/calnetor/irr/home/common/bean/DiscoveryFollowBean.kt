package com.calnetor.irr.home.common.bean

import com.calnetor.irr.rrp_api.feed.bean.FeedColumnBean
import com.calnetor.irr.rrp_api.feed.bean.FeedTagBean

/**
 * 发现页"我的关注"：关注的标签与专栏。
 */
data class DiscoveryFollowBean(
    var tags: List<FeedTagBean>? = null,
    var columns: List<FeedColumnBean>? = null
)
