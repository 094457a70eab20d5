package com.calnetor.iia.stockmarket.marketv3.common.view

import android.content.Context
import android.util.AttributeSet

/**
 * One quote figure in a grid: the name on the left, the value at the right end of the line.
 */
class Detail2KeyValueView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : DetailKeyValueView(context, attrs, defStyleAttr) {

    init {
        tvKey.layoutParams = LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f)
    }
}
