package com.calnetor.iia.stockmarket.industry.detail.stocks.cards

import com.chad.library.adapter.base.entity.MultiItemEntity

/** The row kinds of the profit event card; the ordinal is the row's view type. */
enum class ProfitEventEnum { SECTION, TABLE_HEADER, CELL_CONTENT }

/** An event's title row. */
data class SectionBean(val section: String) : MultiItemEntity {
    override fun getItemType() = ProfitEventEnum.SECTION.ordinal
}

/** The column titles under an event. */
data class TableHeaderBean(val title1: String, val title2: String) : MultiItemEntity {
    override fun getItemType() = ProfitEventEnum.TABLE_HEADER.ordinal
}

/** A stock of an event and its profit; hasBg shades every other row. */
data class CellContentBean(val name: String, val profit: String, val ticker: String, val hasBg: Boolean) : MultiItemEntity {
    override fun getItemType() = ProfitEventEnum.CELL_CONTENT.ordinal
}
