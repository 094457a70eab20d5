/*
 * Binds one trade row: its title, its price, an arrow icon and its volume. The price color comes
 * from comparing price with prevClosePrice, the volume color comes from side, and the arrow comes
 * from comparing price with comparePrice. Both arrows are preloaded in the constructor and then
 * swapped in. The colors and the icon are updated only when a context is passed. The three texts
 * are always written through setTextByValue, which skips a write when the text is unchanged.
 */
package com.calnetor.iia.stockmarket.stockdetail.level2.common

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat

import com.calnetor.common_chart_v2.controller_calnetor.kline.KlineUtils
import com.calnetor.common_utils.Utils
import com.calnetor.common_view.holder.BaseClickHolder
import com.calnetor.common_view.utils.SkinColorUtils
import com.calnetor.iia.stockmarket.R

class TradeHolder(context: Context?, view: View?, clickListener: BaseClickHolder.IClickListener<CellBean>) :
    BaseClickHolder<CellBean>(context, view, clickListener) {

    private val title by lazy {
        view?.findViewById(R.id.tv_title) as TextView?
    }
    private val price by lazy {
        view?.findViewById(R.id.tv_price) as TextView?
    }
    private val priceIcon by lazy {
        view?.findViewById(R.id.iv_price) as AppCompatImageView?
    }
    private val volume by lazy {
        view?.findViewById(R.id.tv_volume) as TextView?
    }
    private var drawableArrowUp :Drawable? = null
    private var drawableArrowDown :Drawable? = null

    init {
        if (context != null) {
            drawableArrowUp = ContextCompat.getDrawable(context, R.drawable.common_ic_arrow_up_red_5)
            drawableArrowDown = ContextCompat.getDrawable(context, R.drawable.common_ic_arrow_down_green_5)
            drawableArrowUp?.setBounds(0, 0, drawableArrowUp?.intrinsicWidth?:0, drawableArrowUp?.intrinsicHeight?:0)
            drawableArrowDown?.setBounds(0, 0, drawableArrowDown?.intrinsicWidth?:0, drawableArrowDown?.intrinsicHeight?:0)
        }
    }

    override fun setContent(context: Context?, bean: CellBean?) {
        bean?: return
        // The skin colors are resolved from Utils.getContext() rather than the context argument,
        // so they are computed even when that argument is null.
        val upColor = SkinColorUtils.getSkinColor(Utils.getContext(), "tc_market_zhang")
        val droColor = SkinColorUtils.getSkinColor(Utils.getContext(), "tc_market_die")
        val defaultColor = SkinColorUtils.getSkinColor(Utils.getContext(), "tc_market_default")

        if (context != null) {
            price?.setTextColor(
                when {
                    // For example, a price of 10.5 against a prevClosePrice of 10.0 picks upColor.
                    // Equal prices fall through to defaultColor.
                    bean.price > bean.prevClosePrice -> upColor
                    bean.price < bean.prevClosePrice -> droColor
                    else -> defaultColor
                }
            )
            volume?.setTextColor(
                when (bean.side) {
                    0 -> upColor
                    1 -> droColor
                    else -> defaultColor
                }
            )


            when {
                // A comparePrice of 0.0 counts as having no reference, so a price of 10 against 0
                // shows no arrow.
                bean.price > bean.comparePrice && bean.comparePrice!=0.0 -> {
                    setDrawable(drawableArrowUp)
                }
                bean.price < bean.comparePrice && bean.comparePrice!=0.0 -> {
                    setDrawable(drawableArrowDown)
                }
                else -> {
                    // Clearing the icon removes any arrow left on the view from an earlier bean.
                    setDrawable(null)
                }
            }
        }

        setTextByValue(title, bean.title)
        setTextByValue(
            price,
            when {
                // The zero check comes first, so a price of 0.0 shows "--" even when priceStr is
                // set.
                bean.price == 0.0 -> "--"
                // An empty priceStr falls back to formatting the numeric price, after it is
                // narrowed to Float.
                bean.priceStr.isEmpty() -> KlineUtils.formatPrice(bean.price.toFloat())
                else -> bean.priceStr
            }
        )
        setTextByValue(volume, formatCount(bean.volume))
    }

    private fun setDrawable(drawable: Drawable?) {
        priceIcon?.setImageDrawable(drawable)
    }

    /**
     * The text is written only when the view exists and its current text differs from the new one.
     */
    private fun setTextByValue(txt: TextView?, str: CharSequence?) {
        if (null != txt && txt.text != str) {
            txt.text = str
        }
    }
}
