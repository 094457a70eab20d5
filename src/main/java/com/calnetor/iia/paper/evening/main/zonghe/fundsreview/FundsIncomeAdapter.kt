/*
 * Binds each FundsIncomeInfo row to the income list item layout. The row shows the stock name, its
 * flow ratio, and a coloured three-day change line, and the divider is hidden on the last row.
 */
package com.calnetor.iia.paper.evening.main.zonghe.fundsreview

import androidx.core.text.HtmlCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.calnetor.iia.paper.R

class FundsIncomeAdapter(dataList: List<FundsIncomeInfo>)
    : BaseQuickAdapter<FundsIncomeInfo, BaseViewHolder>(
        R.layout.paper_item_funds_income_layout,
        dataList
) {
    /**
     * Every view the row touches is set on each call, so a recycled holder never keeps text or
     * divider visibility from an earlier item.
     */
    override fun convert(helper: BaseViewHolder, item: FundsIncomeInfo) {
        helper.setText(R.id.tvStockName, item.stockName)
                .setText(R.id.tvFlowIntro, "三日累计净流入占流通市值比例：" + item.flowPct)
                .setText(R.id.tvChgPct, if (item.chgPct > 1.0E-5)
                    HtmlCompat.fromHtml("近3日涨幅：<font color=#FF4439><strong>${item.recentChgPct}</strong></font>", HtmlCompat.FROM_HTML_MODE_COMPACT)
                else if (item.chgPct < -1.0E-5)
                    HtmlCompat.fromHtml("近3日涨幅：<font color=#17b449><strong>${item.recentChgPct}</strong></font>", HtmlCompat.FROM_HTML_MODE_COMPACT)
                else
                    HtmlCompat.fromHtml("近3日涨幅：<font color=#FFFFFF><strong>0.00%</strong></font>", HtmlCompat.FROM_HTML_MODE_COMPACT))
                .setGone(R.id.dividerView, helper.adapterPosition != data.size - 1)
    }
}
