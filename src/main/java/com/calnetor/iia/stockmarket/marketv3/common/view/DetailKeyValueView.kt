package com.calnetor.iia.stockmarket.marketv3.common.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorInt

/**
 * One quote figure: its name and its value side by side on one line.
 */
open class DetailKeyValueView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    protected val tvKey: TextView = TextView(context)
    protected val tvValue: TextView = TextView(context)

    init {
        gravity = Gravity.CENTER_VERTICAL
        tvKey.setTextColor(Color.GRAY)
        tvKey.textSize = 12f
        tvValue.textSize = 12f
        tvValue.setPadding(8, 0, 0, 0)
        addView(tvKey, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        addView(tvValue, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }

    /** A null value shows the "--" placeholder. */
    fun setKeyAndValue(key: String?, value: String?) {
        tvKey.text = key ?: ""
        tvValue.text = if (value.isNullOrEmpty()) "--" else value
    }

    fun setValueColor(@ColorInt color: Int) {
        tvValue.setTextColor(color)
    }

    /** The name's text size in sp. */
    fun setKeySize(sp: Int) {
        tvKey.textSize = sp.toFloat()
    }

    /** The value's text size in sp. */
    fun setValueSize(sp: Int) {
        tvValue.textSize = sp.toFloat()
    }
}
