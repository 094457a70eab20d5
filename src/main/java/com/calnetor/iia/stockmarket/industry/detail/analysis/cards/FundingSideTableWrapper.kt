/*
 * Inflates a two-cell table and fills it from a list of strings by position.
 */
package com.calnetor.iia.stockmarket.industry.detail.analysis.cards

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import com.calnetor.iia.stockmarket.R

class FundingSideTableWrapper(context: Context, attr: AttributeSet): FrameLayout(context, attr) {

    private var tvValue1: AppCompatTextView? = null
    private var tvValue2: AppCompatTextView? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.stockmarket_item_funding_side_table_layout, this).also {
            tvValue1 = it?.findViewById(R.id.tvValue1)
            tvValue2 = it?.findViewById(R.id.tvValue2)
        }
    }

    fun setTableData(list: List<String>?) {
        // A null list or a missing index gives "--", and extra entries are ignored. A one-item
        // list shows its value and "--".
        val value1 = list?.getOrNull(0) ?: "--"
        val value2 = list?.getOrNull(1) ?: "--"

        tvValue1?.text = value1
        tvValue2?.text = value2
    }
}
