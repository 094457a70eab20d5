package com.calnetor.irr.home.common.bean

import com.calnetor.irr.rrp_api.feed.bean.FeedListBean

/**
 * 首页头条线索：置顶线索与热门线索。
 */
data class HomeClueOnly1Bean(
    var topFeeds: List<FeedListBean.DataBean.ListBean>? = null,
    var hotFeeds: List<FeedListBean.DataBean.ListBean>? = null
)
