package com.calnetor.irr.selfstock.monitor.main.card.announce

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * The announcements of the day, each stock's name followed by its announcements.
 */
class AnnounceEvenCardInfo(val dataList: List<MultiItemEntity>) {

    class StockHeaderItem(val ticker: String?, val stockName: String?) : MultiItemEntity {
        override fun getItemType() = 0
    }

    class ReportItem(val reportId: Long?, val title: String?) : MultiItemEntity {
        override fun getItemType() = 1
    }
}
