package com.calnetor.irr.selfstock.monitor.main.card.industry

/**
 * The industries of the day: a summary, rows of the top three, and a button.
 */
class IndustryGridCardInfo(
    val titleIcon: Int,
    val intro: String?,
    val list: List<ItemTop3>,
    val jumpPair: Pair<String, String>
) {
    var title: String? = null
    var timeStr: String? = null

    class ItemTop3(val title: String?, val gridItem1: ItemIndustry?, val gridItem2: ItemIndustry?, val gridItem3: ItemIndustry?) {
        class ItemIndustry(val industryName: String?, val chgPctStr: String)
    }
}
