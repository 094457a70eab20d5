/*
 * Carries all market-listen messages of a stock as one list row. Its item type 2 selects the
 * matching layout in a multi-type adapter.
 */
package com.calnetor.iia.news.stockclue.child.infos

import com.calnetor.iia.news.common.bean.WatchMessageBean
import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * The stock's market-listen tags (view type 2).
 */
class MarketListenInfo(val list: List<WatchMessageBean>) : MultiItemEntity {
    override fun getItemType(): Int = 2
}
