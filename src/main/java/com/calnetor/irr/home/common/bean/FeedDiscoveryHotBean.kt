package com.calnetor.irr.home.common.bean

import com.calnetor.irr.rrp_api.feed.bean.FeedTagBean

/**
 * 发现页热门推荐：热门个股、近期热门标签、今日新增标签。
 */
data class FeedDiscoveryHotBean(
    var hotstocks: List<FeedHotStockBean>? = null,
    var popularTags: List<FeedTagBean>? = null,
    var latestTags: List<FeedTagBean>? = null
)
