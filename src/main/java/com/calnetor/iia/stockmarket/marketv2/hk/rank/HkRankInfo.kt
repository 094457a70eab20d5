package com.calnetor.iia.stockmarket.marketv2.hk.rank

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * One row of the HK rank list; a new one is a "--" placeholder. themeColor is a skin colour name.
 */
class HkRankInfo(val type: HkRankEnum) : MultiItemEntity {
    var name: String = "--"
    var code: String = "--"
    var value1: String = "--"
    var value2: String = "--"
    var value3: String = "--"
    var value4: String = "--"
    var themeColor: String = "tc_market_default"

    override fun getItemType(): Int = type.ordinal
}
