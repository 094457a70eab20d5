/*
 * Builds a horizontal row in code. The key text takes the width the value leaves free, the value
 * text sits at the end, and the setters only change text and the value's color.
 */
package com.calnetor.iia.stockmarket.marketv2.moneyflow.common

import android.content.Context
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.calnetor.common_utils.sys.ScreenUtils

/**
 * One row of a money flow list: the name on the left, its net flow on the right.
 */
class MoneyFlowKeyValueView(context: Context) : LinearLayout(context) {
    private val tvKey = TextView(context)
    private val tvValue = TextView(context).apply { gravity = Gravity.END }

    init {
        orientation = HORIZONTAL
        val padding = ScreenUtils.dp2px(8f)
        setPadding(0, padding, 0, padding)
        // A width of 0 with weight 1 makes the key fill the leftover space, so a long value
        // narrows the key instead of being pushed off.
        addView(tvKey, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(tvValue, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }

    fun setKey(key: String) {
        tvKey.text = key
    }

    fun setValue(value: String) {
        tvValue.text = value
    }

    fun setValueColor(color: Int) {
        tvValue.setTextColor(color)
    }
}
