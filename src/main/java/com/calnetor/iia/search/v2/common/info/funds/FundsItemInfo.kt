/*
 * Holds already formatted display values for one fund row in search results, each change or yield
 * string paired with a color int. It implements MultiItemEntity, so a multi-type adapter from that
 * library can use getItemType to choose this row's layout. Only etfLof may be null.
 */
package com.calnetor.iia.search.v2.common.info.funds

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.calnetor.iia.search.v2.common.SearchItemEnum

/**
 * 基金搜索结果item
 */
class FundsItemInfo(val fundsName: String, //基金简称 例：上证指数
                    val ticker: String, //基金代码
                    val type: String, //基金类型
                    val chgPctStr: String, //近一年涨跌幅
                    val chgPctColor: Int, //近一年涨跌幅颜色
                    val dayChgPctStr: String, //当日涨跌幅
                    val dayChgPctColor: Int, //当日涨跌幅颜色
                    val netValueStr: String, //单位净值
                    val date: String, //最新净值日期
                    val isGolden: Boolean,
                    val isMoneyFund: Boolean,
                    val weeklyYieldStr: String, //七日年化
                    val weeklyYieldColor: Int, //七日年化颜色
                    val dailyProfitStr: String, //万份收益
                    val etfLof: String?
                ) : MultiItemEntity {
    /**
     * Returns the position of FUNDS_ITEM in SearchItemEnum, so reordering that enum changes this
     * number. Any layout registered under the old ordinal would then no longer match.
     */
    override fun getItemType(): Int {
        return SearchItemEnum.FUNDS_ITEM.ordinal
    }
}
