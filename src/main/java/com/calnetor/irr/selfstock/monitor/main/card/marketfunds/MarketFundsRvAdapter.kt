/*
 * Binds market-fund items with one of two layouts, chosen by item type, and sizes each item's bar
 * by moving one of its margins according to percent.
 */
package com.calnetor.irr.selfstock.monitor.main.card.marketfunds

import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.calnetor.common_utils.sys.ScreenUtils
import com.calnetor.irr.selfstock.R

class MarketFundsRvAdapter(dataList: MutableList<MarketFundsItemInfo> = ArrayList()) : BaseMultiItemQuickAdapter<MarketFundsItemInfo, BaseViewHolder>(dataList) {


    /**
     * The smallest margin, 26dp converted to pixels, is computed on first use.
     */
    private val defaultMarginTop by lazy { ScreenUtils.dp2px(26f) }

    /**
     * Type 0 uses the positive layout and type 1 uses the negative layout.
     */
    init {
        addItemType(0, R.layout.selfstock_item_morning_funds_positive_layout)
        addItemType(1, R.layout.selfstock_item_morning_funds_negative_layout)
    }

    override fun convert(helper: BaseViewHolder, item: MarketFundsItemInfo) {
        helper.setText(R.id.tvStockName, item.stockName)
                .setText(R.id.tvValue, item.curValue)
                .setText(R.id.tvLastValue, item.lastValue)
        helper.getView<View>(R.id.barView)?.apply {
            visibility = View.VISIBLE

            val layoutParams = layoutParams
            if (layoutParams is ViewGroup.MarginLayoutParams) {
                // The margin runs linearly from 26dp at percent 1 to 78dp at percent 0, so percent
                // 0.5 gives 26 + 52 × 0.5 = 52dp. Values of percent outside 0 to 1 push the margin
                // past either end.
                val curMarginTop = defaultMarginTop + (ScreenUtils.dp2px(78f) - defaultMarginTop) * (1 - item.percent)
                // Type 1 items shift the bottom margin and all other types shift the top margin.
                if (item.type == 1) {
                    layoutParams.bottomMargin = curMarginTop.toInt()
                } else {
                    layoutParams.topMargin = curMarginTop.toInt()
                }
            }
        }
    }
}
