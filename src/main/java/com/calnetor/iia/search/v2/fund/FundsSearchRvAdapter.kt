/*
 * Binds the fund search's rows in a multi-type list. Each item's itemType picks a layout
 * registered in init, and convert dispatches on the item's class. Full and simple fund items share
 * one layout and both go through bindFund. The net-value line is shown only for a full fund that
 * is not a money fund. Any item that is neither a section nor a fund is bound by the divider
 * provider.
 */
package com.calnetor.iia.search.v2.fund

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.calnetor.iia.search.R
import com.calnetor.iia.search.v2.common.SearchItemEnum
import com.calnetor.iia.search.v2.common.info.SearchSectionInfo
import com.calnetor.iia.search.v2.common.info.funds.FundsItemInfo
import com.calnetor.iia.search.v2.common.info.funds.FundsSimpleInfo
import com.calnetor.iia.search.v2.common.provider.FundsDividerItemProvider

/**
 * The fund search's list: section titles, the one fund found in full, several funds as rows,
 * and the divider (drawn by its item provider) between the found and the hot funds.
 */
class FundsSearchRvAdapter : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(null) {

    /**
     * Supplies the view type and layout registered in init, and also binds every item that convert
     * does not match.
     */
    private val divider = FundsDividerItemProvider()

    init {
        addItemType(SearchItemEnum.SEARCH_SECTION.ordinal, R.layout.search_item_relative_search_section)
        addItemType(SearchItemEnum.FUNDS_ITEM.ordinal, R.layout.search_item_funds_layout)
        addItemType(SearchItemEnum.FUNDS_SIMPLE_ITEM.ordinal, R.layout.search_item_funds_layout)
        // The divider's type comes from the provider, so it must not equal one of the
        // SearchItemEnum ordinals above, or one registration would replace the other.
        addItemType(divider.viewType(), divider.layout())
    }

    override fun convert(helper: BaseViewHolder, item: MultiItemEntity) {
        when (item) {
            is SearchSectionInfo -> helper.setText(R.id.tv_section, item.title)
            is FundsItemInfo -> {
                // A full fund shows its type alone after the ticker, while a simple fund joins its
                // type and industry.
                bindFund(helper, item.fundsName, item.ticker, item.type, item.isMoneyFund, item.chgPctStr, item.chgPctColor,
                    item.weeklyYieldStr, item.weeklyYieldColor, item.dailyProfitStr)
                // Two spaces separate the net value, the day change and the date. A money fund
                // hides this line because bindFund shows its yield instead.
                helper.setText(R.id.tv_fund_net_value, "${item.netValueStr}  ${item.dayChgPctStr}  ${item.date}")
                    .setTextColor(R.id.tv_fund_net_value, item.dayChgPctColor)
                    .setGone(R.id.tv_fund_net_value, !item.isMoneyFund)
            }
            is FundsSimpleInfo -> {
                // listOfNotNull drops a null type or industry, so type "Equity" with industry null
                // shows just "Equity" and never the text "null".
                bindFund(helper, item.fundsName, item.ticker, listOfNotNull(item.type, item.industry).joinToString(" "), item.isMoneyFund,
                    item.chgPctStr, item.chgPctColor, item.weeklyYieldStr, item.weeklyYieldColor, item.dailyProfitStr)
                // Rows are recycled, so the net-value line is hidden explicitly; otherwise a row
                // reused from a full fund would keep that fund's line.
                helper.setGone(R.id.tv_fund_net_value, false)
            }
            else -> divider.convert(helper, item, helper.adapterPosition)
        }
    }

    /** A money fund shows its 7-day yield and its profit per 10,000 units, another its year's change. */
    private fun bindFund(helper: BaseViewHolder, name: String, ticker: String, type: String, money: Boolean,
                         chgPct: String, chgPctColor: Int, weeklyYield: String, weeklyYieldColor: Int, dailyProfit: String) {
        // Both branches set the text and colour of tv_fund_change, so a recycled row never keeps
        // values from the other kind of fund.
        helper.setText(R.id.tv_fund_name, name)
            .setText(R.id.tv_fund_code, "$ticker  $type")
            .setText(R.id.tv_fund_change, if (money) "七日年化 $weeklyYield  万份收益 $dailyProfit" else "近一年 $chgPct")
            .setTextColor(R.id.tv_fund_change, if (money) weeklyYieldColor else chgPctColor)
    }
}
