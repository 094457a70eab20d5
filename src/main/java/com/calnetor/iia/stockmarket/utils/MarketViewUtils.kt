package com.calnetor.iia.stockmarket.utils

import android.widget.TextView
import androidx.core.content.ContextCompat
import com.calnetor.common_utils.Utils
import com.calnetor.common_view.utils.SkinColorUtils
import com.calnetor.iia.stockmarket.R

/**
 * Colours of a rise (red), a fall (green) and no change, and the text of a market value.
 */
class MarketViewUtils {

    companion object {

        private fun sign(value: Number?): Int {
            val v = value?.toDouble() ?: 0.0
            return if (v > 0) 1 else if (v < 0) -1 else 0
        }

        /** The skin's market colour for the sign of value. */
        @JvmStatic
        fun getMarketThemeColor(value: Number?): Int = SkinColorUtils.getSkinColor(
            Utils.getContext(), when (sign(value)) {
                1 -> "tc_market_zhang"
                -1 -> "tc_market_die"
                else -> "tc_market_default"
            }
        )

        /** The light chart colour resource for the sign of value. */
        @JvmStatic
        fun getMarketThemeLightColorRes(value: Number?): Int = when (sign(value)) {
            1 -> R.color.chart_market_red_light
            -1 -> R.color.chart_market_green_light
            else -> R.color.chart_market_default_light
        }

        /** The light chart colour for the sign of value. */
        @JvmStatic
        fun getMarketThemeLightColor(value: Number?): Int =
            ContextCompat.getColor(Utils.getContext(), getMarketThemeLightColorRes(value))

        @JvmName("marketThemeLightColorOf")
        fun Number?.getMarketThemeLightColor(): Int = getMarketThemeLightColor(this)

        /** Shows value, or "--" when it is empty. */
        @JvmStatic
        fun setTextViewValue(textView: TextView?, value: String?) {
            textView?.text = if (value.isNullOrEmpty()) "--" else value
        }
    }
}
