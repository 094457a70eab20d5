/*
 * Holds one page of feed entries; hasMore is false until a response sets it.
 */
package com.calnetor.iia.news.common.bean

import com.calnetor.irr.rrp_api.feed.bean.FeedListBean

/**
 * 线索所在栏目的音频列表的一页
 */
class ClueAudioListBean {
    var list: List<FeedListBean.DataBean.ListBean>? = null
    var hasMore: Boolean = false
}
