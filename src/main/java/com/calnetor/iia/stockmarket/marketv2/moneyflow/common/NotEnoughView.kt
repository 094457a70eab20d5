package com.calnetor.iia.stockmarket.marketv2.moneyflow.common

import android.content.Context
import android.view.Gravity
import android.widget.TextView
import com.calnetor.common_utils.sys.ScreenUtils

/**
 * The closing line of a money flow list that has fewer rows than asked, telling how many there are.
 */
class NotEnoughView(context: Context) : TextView(context) {
    init {
        gravity = Gravity.CENTER
        val padding = ScreenUtils.dp2px(8f)
        setPadding(0, padding, 0, padding)
    }

    fun setDesc(desc: String) {
        text = desc
    }
}
