/*
 * Binds a cell's buy and sell volumes to a comparison bar, shown as the buy share of their total.
 */
package com.calnetor.iia.stockmarket.stockdetail.level2.common

import android.content.Context
import android.view.View

import com.calnetor.common_view.holder.BaseHolder
import com.calnetor.iia.stockmarket.R
import com.calnetor.iia.stockmarket.common.view.CompareView

/**
 * 买卖对比条的ViewHolder
 */
class CompareHolder(context: Context?, view: View?) : BaseHolder<CellBean>(context, view) {

    private val compare: CompareView? by lazy {
        view?.findViewById<CompareView>(R.id.compare)
    }

    override fun setContent(context: Context?, bean: CellBean?) {
        bean?.let {
            val sum = it.volumeSell + it.volumeBuy
            // An even split is used when the sum is not positive, which avoids dividing by zero;
            // for example, buy 30 and sell 10 give 0.75.
            var percent = 0.5f
            if (sum > 0) {
                percent = (it.volumeBuy * 1.0f / sum)
            }
            compare?.setPositivePercentWithAnimator(percent)
        }
    }

}
