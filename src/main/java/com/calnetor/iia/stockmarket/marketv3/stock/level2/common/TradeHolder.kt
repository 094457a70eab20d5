/*
 * Binds one trade row: title, price and volume text, plus price and volume colours and an up/down
 * arrow icon. Price colour compares price with prevClosePrice, volume colour follows side, and the
 * arrow compares price with comparePrice. These three styling steps run only when a context is
 * passed, while the text is written on every non-null bean. Both arrow drawables are loaded once
 * in init. Text goes through setTextByValue, which skips writes that would not change the view.
 */
package com.calnetor.iia.stockmarket.marketv3.stock.level2.common

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat

import com.calnetor.common_chart_v2.controller_calnetor.kline.KlineUtils
import com.calnetor.common_utils.Utils
import com.calnetor.common_view.holder.BaseClickHolder
import com.calnetor.common_view.holder.BaseHolder
import com.calnetor.common_view.utils.SkinColorUtils
import com.calnetor.iia.stockmarket.R

class TradeHolder(
    context: Context?,
    view: View?,
    clickListener: BaseClickHolder.IClickListener<CellBean>,
    private val onFling: (velocity: Float) -> Boolean
) : BaseHolder<CellBean>(context, view){

    private val title by lazy {view?.findViewById<TextView>(R.id.tv_title) }
    private val price by lazy {view?.findViewById<TextView>(R.id.tv_price) }
    private val priceIcon by lazy {view?.findViewById<AppCompatImageView>(R.id.iv_price) }
    private val volume by lazy {view?.findViewById<TextView>(R.id.tv_volume) }
    private var drawableArrowUp: Drawable? = null
    private var drawableArrowDown: Drawable? = null

    /**
     * Arrows are loaded only with a non-null context; otherwise setDrawable receives null and no
     * icon shows.
     */
    init {
        if (context != null) {
            drawableArrowUp = ContextCompat.getDrawable(context, R.drawable.common_ic_arrow_up_red_5)
            drawableArrowDown = ContextCompat.getDrawable(context, R.drawable.common_ic_arrow_down_green_5)
            drawableArrowUp?.setBounds(0, 0, drawableArrowUp!!.intrinsicWidth, drawableArrowUp!!.intrinsicHeight)
            drawableArrowDown?.setBounds(0, 0, drawableArrowDown!!.intrinsicWidth, drawableArrowDown!!.intrinsicHeight)
        }
    }

    override fun setContent(context: Context?, bean: CellBean?) {
        bean?.let {
            // Colours are resolved through Utils.getContext(), not the context parameter, so they
            // are fetched even when that parameter is null, though they are only applied when it
            // is not.
            val upColor = SkinColorUtils.getSkinColor(Utils.getContext(), "tc_market_zhang")
            val downColor = SkinColorUtils.getSkinColor(Utils.getContext(), "tc_market_die")
            val defaultColor = SkinColorUtils.getSkinColor(Utils.getContext(), "tc_market_default")
            if (context != null) {
                // Example: price 10.5 against prevClosePrice 10.0 gives upColor; 9.5 gives
                // downColor; 10.0 gives defaultColor.
                if (it.price > it.prevClosePrice) {
                    price?.setTextColor(upColor)
                } else if (it.price < it.prevClosePrice) {
                    price?.setTextColor(downColor)
                } else {
                    price?.setTextColor(defaultColor)
                }
                // side 0 colours the volume with upColor and side 1 with downColor; any other
                // value uses defaultColor.
                when (it.side) {
                    0 -> volume?.setTextColor(upColor)
                    1 -> volume?.setTextColor(downColor)
                    else -> volume?.setTextColor(defaultColor)
                }
                // Arrow only when there is a reference price to compare against
                if (it.price > it.comparePrice && it.comparePrice != 0.0) {
                    setDrawable(drawableArrowUp)
                } else if (it.price < it.comparePrice && it.comparePrice != 0.0) {
                    setDrawable(drawableArrowDown)
                } else {
                    setDrawable(null)
                }
            }
            setTextByValue(title, it.title)
            // A zero price shows "--". Otherwise a non-empty priceStr is shown as given, and only
            // an empty one falls back to formatting the price after converting it to Float.
            val str = if (it.price == 0.0) {
                "--"
            } else {
                if (it.priceStr.isEmpty()) {
                    KlineUtils.formatPrice(it.price.toFloat())
                } else {
                    it.priceStr
                }
            }
            setTextByValue(price, str)
            setTextByValue(volume, formatCount(it.volume))
        }
    }

    /**
     * Passing null clears any arrow left on the icon from an earlier bind.
     */
    private fun setDrawable(drawable : Drawable?){
        priceIcon?.setImageDrawable(drawable)
    }

    // Sets the text only when it actually changed
    private fun setTextByValue(txt: TextView?, str: CharSequence?) {
        // A null TextView, for example when the layout lacks that id, is ignored rather than
        // failing.
        if (null == txt || txt.text == str) {
            return
        }
        txt.text = str
    }

}
