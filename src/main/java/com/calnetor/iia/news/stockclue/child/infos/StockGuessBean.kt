package com.calnetor.iia.news.stockclue.child.infos

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * The hot-stock guess card (view type 7).
 */
class StockGuessBean : MultiItemEntity {
    override fun getItemType(): Int = 7
}
