/*
 * Plain mutable holder for a watch tag; all three fields are nullable and start null.
 */
package com.calnetor.iia.news.common.bean

import com.calnetor.irr.rrp_api.feed.bean.StockClueGroupBean

/**
 * 盯盘消息标签；landingType 和 params 决定点击去向
 */
class WatchMessageBean {
    var tagName: String? = null
    var landingType: Int? = null
    var params: StockClueGroupBean.ClueBean.Params? = null
}
