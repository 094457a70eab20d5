/*
 * Inflates a three-cell table and fills it from a list of strings, one cell per position.
 */
package com.calnetor.iia.stockmarket.industry.detail.analysis.cards

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import com.calnetor.iia.stockmarket.R

class FundamentalTableWrapper(context: Context, attr: AttributeSet): FrameLayout(context, attr) {

    private var tvValue1: AppCompatTextView? = null
    private var tvValue2: AppCompatTextView? = null
    private var tvValue3: AppCompatTextView? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.stockmarket_item_fundamental_table_layout, this).also {
            tvValue1 = it?.findViewById(R.id.tvValue1)
            tvValue2 = it?.findViewById(R.id.tvValue2)
            tvValue3 = it?.findViewById(R.id.tvValue3)
        }
    }

    fun setTableData(list: List<String>?) {
        // A null list or a missing index shows "--", and entries beyond the third are ignored. For
        // example, a two-item list fills the first two cells and leaves "--" in the third.
        val value1 = list?.getOrNull(0) ?: "--"
        val value2 = list?.getOrNull(1) ?: "--"
        val value3 = list?.getOrNull(2) ?: "--"

        tvValue1?.text = value1
        tvValue2?.text = value2
        tvValue3?.text = value3
    }
}
