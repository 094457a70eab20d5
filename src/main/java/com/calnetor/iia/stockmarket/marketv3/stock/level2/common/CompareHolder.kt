package com.calnetor.iia.stockmarket.marketv3.stock.level2.common

import android.content.Context
import android.view.View
import com.calnetor.common_view.holder.BaseHolder

/**
 * 买卖对比条的ViewHolder: the bar shows the buy share of buy plus sell volume.
 */
class CompareHolder(context: Context?, view: View?) : BaseHolder<CellBean>(context, view) {

    private val compare by lazy(CompareViewLookup(view))

    override fun setContent(context: Context?, bean: CellBean?) {
        bean?.let {
            val sum = it.volumeSell + it.volumeBuy
            // Without volume the bar sits in the middle.
            val percent = if (sum > 0) it.volumeBuy * 1.0f / sum else 0.5f
            compare?.setPositivePercentWithAnimator(percent)
        }
    }
}
