/*
 * Pairs a column with its feed entries; both stay null until filled.
 */
package com.calnetor.iia.news.common.bean

import com.calnetor.irr.rrp_api.feed.bean.FeedColumnBean
import com.calnetor.irr.rrp_api.feed.bean.FeedListBean

/**
 * 栏目的音频列表，column 带栏目价格
 */
class ColumnAudioListBean {
    var column: FeedColumnBean? = null
    var list: List<FeedListBean.DataBean.ListBean>? = null
}
