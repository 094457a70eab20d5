package com.calnetor.iia.news.stockclue.child.infos

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * Section header of a stock's clues (view type 0).
 */
class StockClueSectionInfo(val ticker: String?, val name: String?) : MultiItemEntity {
    override fun getItemType(): Int = 0
}
