package com.calnetor.irr.selfstock.monitor.main.card.stockchange

import com.calnetor.iia.module_common.view.TagsTextView

/**
 * A change card: title, icon, time, groups of lines (tagged text, or text with clickable tags),
 * and a button.
 */
class StockChangeCardInfo(
    val titleIcon: Int,
    val itemList: List<ItemInfo>,
    val jumpPair: Pair<String, String>
) {
    var title: String? = null
    var timeStr: String? = null

    class ItemInfo(
        val titleColor: Int,
        val title: String,
        val richContentList: List<String>?,
        val contentList: List<Pair<String, Array<TagsTextView.TagBinder>?>>? = null
    )
}
