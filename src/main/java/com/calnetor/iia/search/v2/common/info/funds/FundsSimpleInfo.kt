/*
 * Compact fund search row holding formatted strings and color ints, with an optional industry and
 * an isLast flag. Unlike FundsItemInfo it carries no daily change, net value or date. It reports a
 * different item type, so the adapter can give it its own layout.
 */
package com.calnetor.iia.search.v2.common.info.funds

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.calnetor.iia.search.v2.common.SearchItemEnum

/**
 * 基金搜索结果item
 */
class FundsSimpleInfo(val fundsName: String, //基金简称 例：上证指数
                      val ticker: String, //基金代码
                      val type: String, //基金类型
                      val industry: String?, //所属行业
                      val chgPctStr: String,
                      val chgPctColor: Int,
                      val isGolden: Boolean,
                      val isMoneyFund: Boolean,
                      val weeklyYieldStr: String, //七日年化
                      val weeklyYieldColor: Int, //七日年化颜色
                      val dailyProfitStr: String,  //万份收益
                      val isLast: Boolean,
                      val etfLof: String?
                ) : MultiItemEntity {
    /**
     * FUNDS_SIMPLE_ITEM is a separate enum constant, so its ordinal always differs from
     * FUNDS_ITEM's, which keeps the two row kinds apart.
     */
    override fun getItemType(): Int {
        return SearchItemEnum.FUNDS_SIMPLE_ITEM.ordinal
    }
}
