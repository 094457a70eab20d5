/*
 * Fills a grid of fifty TextViews, five per row, with prices, showing only the requested number of
 * rows. When no rows are requested, the whole group is hidden.
 */
package com.calnetor.iia.stockmarket.stockdetail.level2.panorama

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.growingio.android.sdk.autoburry.VdsAgent
import kotlin.math.ceil

class Price50Holder(val view: ViewGroup) {

    private val tvPriceList = mutableListOf<TextView>()

    init {
        // The first fifty children must be TextViews; fewer children or another view type makes
        // the constructor throw.
        for (index in 0..49) {
            tvPriceList.add(view.getChildAt(index) as TextView)
        }
    }

    // 每行5个，价格除以100后向上取整显示
    fun setData(lineCount: Int, priceList: List<Int>) {
        if (lineCount > 0) {
            view.visibility = View.VISIBLE
            VdsAgent.onSetViewVisibility(view, View.VISIBLE)
            // The row is index / 5, so lineCount 3 shows indices 0 to 14 and hides the rest; any
            // lineCount of 10 or more shows all fifty.
            tvPriceList.forEachIndexed { index: Int, textView: TextView ->
                val currentLineCount = index / 5
                if (currentLineCount < lineCount) {
                    textView.visibility = View.VISIBLE
                    VdsAgent.onSetViewVisibility(textView, View.VISIBLE)
                    if (index < priceList.size) {
                        // For example, 1234 becomes 12.34 and is rounded up to 13.
                        textView.text = ceil(priceList[index] / 100.toDouble()).toInt().toString()
                    } else {
                        // Cells in visible rows past the end of the list are blanked.
                        textView.text = "   "
                    }
                } else {
                    textView.visibility = View.GONE
                    VdsAgent.onSetViewVisibility(textView, View.GONE)
                }
            }
        } else {
            view.visibility = View.GONE
            VdsAgent.onSetViewVisibility(view, View.GONE)
        }
    }
}
