/*
 * Shows three texts in a row aligned at the bottom, with the price larger than the change and
 * change percent. setData with null resets all three to placeholders. With data, it sets the texts
 * and one colour for all three, then compares the change string with the one kept from the
 * previous call to decide whether to flash the price background for 500 ms. That previous change
 * is the only state carried between calls, so the first data after creation never flashes.
 */
package com.calnetor.iia.stockmarket.marketv3.common.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorInt

/**
 * The latest price with its change and change percent, coloured up/down; the price flashes its
 * background when the change moves during trading.
 */
class IndexChangingView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val tvIndex = TextView(context)
    private val tvChange = TextView(context)
    private val tvChangePct = TextView(context)
    /**
     * The change text of the last non-null data, null until then; passing null data returns early
     * and leaves it as it was.
     */
    private var preChange: String? = null

    init {
        gravity = Gravity.BOTTOM
        tvIndex.textSize = 24f
        tvChange.textSize = 14f
        tvChangePct.textSize = 14f
        tvChange.setPadding(16, 0, 0, 4)
        tvChangePct.setPadding(16, 0, 0, 4)
        addView(tvIndex)
        addView(tvChange)
        addView(tvChangePct)
        // Starts in the placeholder state, so the view shows dashes before any data arrives.
        setData(null)
    }

    fun setData(dataBean: DataBean?) {
        if (dataBean == null) {
            tvIndex.text = "--"
            tvChange.text = "--"
            tvChangePct.text = "--"
            tvIndex.setBackgroundColor(Color.TRANSPARENT)
            return
        }
        tvIndex.text = dataBean.index
        tvChange.text = dataBean.change
        tvChangePct.text = dataBean.changePct
        tvIndex.setTextColor(dataBean.color)
        tvChange.setTextColor(dataBean.color)
        tvChangePct.setTextColor(dataBean.color)
        // Flash only on a new change while the market trades.
        if (preChange != null && dataBean.change != preChange &&
            (dataBean.status == "交易中" || dataBean.status == "收盘竞价")) {
            tvIndex.setBackgroundColor(dataBean.backgroundColor)
            // The reset restores the default background given with this data, not transparent.
            // Each flash posts its own reset, and an earlier pending one is not removed, so it
            // still runs at its own time.
            tvIndex.postDelayed({ tvIndex.setBackgroundColor(dataBean.defaultBackgroundColor) }, 500)
        } else {
            // A first value, an unchanged change or a status outside the two listed clears any
            // background at once.
            tvIndex.setBackgroundColor(Color.TRANSPARENT)
        }
        // Stored after the comparison so the next call compares against this one; a null change
        // here means the next call cannot flash.
        preChange = dataBean.change
    }

    data class DataBean(
        val ticker: String?,
        val name: String?,
        val index: String?,
        val change: String?,
        val changePct: String?,
        val status: String?,
        @ColorInt val color: Int,
        @ColorInt val defaultBackgroundColor: Int,
        @ColorInt val backgroundColor: Int
    )
}
