package com.calnetor.irr.home.common.bean

import com.calnetor.irr.rrp_api.feed.bean.FeedListBean

/**
 * 个股关联线索：股票的涨跌幅、入选线索数与线索列表。chgPctStr 由调用方格式化后填入。
 */
data class FeedStockListBean(
    var ticker: String? = null,
    var secShortName: String? = null,
    var chgPct: Double = 0.0,
    var chgPctStr: String? = null,
    var feedCount: Int = 0,
    var feeds: List<FeedListBean.DataBean.ListBean>? = null
)
