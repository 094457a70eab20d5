package com.calnetor.iia.stockmarket.marketv3.superpose.search

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.calnetor.irr.rrp_api.servicestock.bean.StockBean

/** The "history" header above the stocks overlaid before (view type 0). */
class HistorySectionBean : MultiItemEntity {
    override fun getItemType(): Int = 0
}

/** A stock of the search or history list; isSuperpose once it is among the chart's overlays (view type 1). */
class StockItemBean(val stockBean: StockBean, var isSuperpose: Boolean) : MultiItemEntity {
    override fun getItemType(): Int = 1
}
