package com.calnetor.iia.search.v2.history.model

import com.chad.library.adapter.base.entity.MultiItemEntity

/** The "搜索历史" header with its clear button. */
class HistoryHeaderModel : MultiItemEntity {
    override fun getItemType(): Int = HistoryCellEnum.HISTORY_HEADER.ordinal
}

/** One searched keyword: the keyword and the text shown for it. */
class HistoryItemModel(val keyword: String, val text: String)

/** All history keywords, laid out in one wrapping cell. */
class HistoryContentModel(val items: MutableList<HistoryItemModel>) : MultiItemEntity {
    override fun getItemType(): Int = HistoryCellEnum.HISTORY_CONTENT.ordinal
}

/** The "热门搜索" header. */
class HotModel : MultiItemEntity {
    override fun getItemType(): Int = HistoryCellEnum.HOT.ordinal
}

/** A hot keyword: the full keyword, the text shown and the section it stands in. */
class KeywordModel(val keyword: String, val text: String, val type: String) : MultiItemEntity {
    override fun getItemType(): Int = HistoryCellEnum.KEYWORD.ordinal
}

/** A stock or fund matching the input; type is "stock" or "fund". */
class RelativeStockModel(
    val stockName: String,
    val stockCode: String,
    val secId: String,
    var groupNames: String?,
    var hasAdded: Boolean,
    val type: String
) : MultiItemEntity {
    override fun getItemType(): Int = HistoryCellEnum.RELATIVE_STOCK.ordinal
}

/** A section title among the related results. */
class RelativeSectionModel(val title: String) : MultiItemEntity {
    override fun getItemType(): Int = HistoryCellEnum.RELATIVE_SECTION.ordinal
}

/** An institution matching the input. */
class RelativeOrgModel(val id: String, val orgName: String, val orgType: String) : MultiItemEntity {
    override fun getItemType(): Int = HistoryCellEnum.RELATIVE_ORG.ordinal
}
