/*
 * Holds the related tags of a stock feed item: numeric market and money values with their display
 * strings, a stock count and a tag list. getTagName and getTagColor both read through getTag, so
 * an index past the end or a missing list gives an empty name or color 0 instead of throwing.
 */
package com.calnetor.iia.news.common.bean

/**
 * 相关标签（标的，标的数量，主题，主力资金）
 */
data class StockFeedTagsBean(
    val marketNon: Double? = 0.0,
    var marketDodStr: String = "",
    val marketValue: Double? = 0.0,
    var marketValueStr: String = "",
    val moneyNon: Double? = 0.0,
    var moneyDodStr: String = "",
    val moneyFlow: Double? = 0.0,//资金流向
    var moneyFlowStr: String = "主力资金流入\n--亿", //流向描述
    var secName: String? = "",
    val stockCount: Int = 0,
    var stockCountStr: String = "",
    var stockCountAddBtnStr: String = "查看",
    val tags: List<Tag>? = null){

    fun getTag(index: Int): Tag? {
        // Example: with two tags, index 2 fails size > index, so getTag returns null.
        return if(!tags.isNullOrEmpty() && tags.size > index) {
            tags[index]
        }else {
            null
        }
    }

    fun getTagName(index: Int): String {
        return getTag(index)?.tagName ?: ""
    }

    fun getTagColor(index: Int): Int {
        return getTag(index)?.color ?: 0
    }


}
