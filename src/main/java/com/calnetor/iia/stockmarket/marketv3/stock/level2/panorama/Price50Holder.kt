/*
 * Shows up to 50 price cells, five per line, in a ViewGroup whose first 50 children must be
 * TextViews.
 */
package com.calnetor.iia.stockmarket.marketv3.stock.level2.panorama

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

class Price50Holder(val view : ViewGroup) {
    private val tvPriceList = arrayListOf<TextView>()

    init {
        // This throws if the group has fewer than 50 children or if any of them is not a TextView.
        for (index in 0 until 50) {
            val tv = view.getChildAt(index) as TextView
            tvPriceList.add(tv)
        }
    }

    fun setData(lineCount: Int, priceList: List<Int>) {
        // A lineCount of zero or less hides the whole group, and a lineCount above 10 shows all 50
        // cells.
        if (lineCount > 0) {
            view.visibility = View.VISIBLE
            tvPriceList.forEachIndexed { index, textView ->
                // five cells per line
                if (index / 5 < lineCount) {
                    textView.visibility = View.VISIBLE
                    if (index < priceList.size) {
                        // Each value is divided by 100 and rounded up, so 1234 gives 13 and -150
                        // gives -1.
                        textView.text = Math.ceil(priceList[index].toDouble() / 100).toInt().toString()
                    } else {
                        // Cells on visible lines that have no price get blank placeholder text.
                        textView.text = "   "
                    }
                } else {
                    textView.visibility = View.GONE
                }
            }
        } else {
            view.visibility = View.GONE
        }
    }
}
