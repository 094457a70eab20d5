/*
 * Defines the rank tabs; their declaration order is the tab order, because the header indexes
 * values() by tab position.
 */
package com.calnetor.iia.stockmarket.marketv2.hk.rank

import com.calnetor.iia.stockmarket.R

enum class HkRankEnum(val title: String, val layoutResId: Int) {
    CHANGE_PCT_RISE("涨幅榜", R.layout.stockmarket_item_stock_rank_layout),
    ACTIVE("成交活跃榜", R.layout.stockmarket_item_hk_stock_rank_layout)
}
