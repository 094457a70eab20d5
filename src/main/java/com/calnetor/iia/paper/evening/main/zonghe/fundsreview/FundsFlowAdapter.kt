/*
 * Binds one main-fund-flow stock per column: the three texts are set, then the v_bar view is
 * resized in proportion to ratio and coloured by flow direction. Both steps run on every bind, so
 * a reused view never keeps an earlier stock's height or colour.
 */
package com.calnetor.iia.paper.evening.main.zonghe.fundsreview

import android.view.View
import com.calnetor.iia.paper.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * 主力资金流入、流出前三：一列一只股票，柱高按 [FundsFlowInfo.ratio] 缩放，流入红色、流出绿色。
 */
class FundsFlowAdapter(dataList: List<FundsFlowInfo>) :
    BaseQuickAdapter<FundsFlowInfo, BaseViewHolder>(R.layout.paper_item_funds_flow_layout, dataList.toMutableList()) {

    override fun convert(helper: BaseViewHolder, item: FundsFlowInfo) {
        helper.setText(R.id.tv_stock_name, item.stockName)
            .setText(R.id.tv_main_flow, item.mainFlow)
            .setText(R.id.tv_pre_flow, item.preFlow)
            .setText(R.id.tv_rank, item.rank)
        helper.getView<View>(R.id.v_bar)?.let { bar ->
            val maxHeight = FundsFlowAdapterDefaultMarginTop() * 3
            // The full bar height is three times FundsFlowAdapterDefaultMarginTop(); ratio scales
            // it and toInt truncates. With a full height of 300 and ratio 0.25 the bar is 75.
            // Ratio 0 gives 0, which coerceAtLeast lifts to 1. Assigning layoutParams back, not
            // only mutating them, makes the view request a new layout.
            bar.layoutParams = bar.layoutParams.apply { height = (maxHeight * item.ratio).toInt().coerceAtLeast(1) }
            // Type 0 is red. Every other value, including 1, is green.
            bar.setBackgroundResource(if (item.type == 0) R.color.color_R7 else R.color.color_G3)
        }
    }
}
