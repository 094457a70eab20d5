package com.calnetor.iia.news.stockclue.infos

import com.calnetor.irr.rrp_api.feed.bean.StockClueGroupBean
import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * One group of investment signals (view type 1).
 */
class InvestSignalInfo(val originBean: StockClueGroupBean) : MultiItemEntity {
    override fun getItemType(): Int = 1
}
