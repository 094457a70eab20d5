/*
 * Binds one CellBean to a Level2 ladder row. setContent colours the volume bar by row type and the
 * price by its relation to the previous close, then fills title, price and volume text. It sizes
 * the volume bar through ViewAnimFactory as volumePct percent of the container's measured width.
 * Child views are found lazily on first access, so a null row view leaves every lookup null and
 * each update a no-op.
 */
package com.calnetor.iia.stockmarket.marketv3.stock.level2.common

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.calnetor.common_chart_v2.controller_calnetor.kline.KlineUtils
import com.calnetor.common_view.holder.BaseClickHolder
import com.calnetor.common_view.holder.BaseHolder
import com.calnetor.iia.stockmarket.R
import com.calnetor.iia.stockmarket.common.drawer.ViewAnimFactory

open class LevelHolder(context: Context?, val view: View?, val theme: String = "light",
                       clickListener: BaseClickHolder.IClickListener<CellBean>?, private val onFling: ((Float) -> Boolean)?)
    : BaseHolder<CellBean>(context, view) {

    /**
     * Owns the volume bar view passed to it in init and later resized by setWidth.
     */
    private val viewAnimFactory = ViewAnimFactory()

    private val title: TextView? by lazy { view?.findViewById<TextView>(R.id.tv_title) }
    private val price: TextView? by lazy { view?.findViewById<TextView>(R.id.tv_price) }
    private val volume: TextView? by lazy { view?.findViewById<TextView>(R.id.tv_volume) }
    private val volumeBackground: View? by lazy { view?.findViewById<View>(R.id.v_volume) }
    private val volumeContainer: View? by lazy { view?.findViewById<View>(R.id.cl_volume) }

    /**
     * Runs after viewAnimFactory is initialised because it is declared earlier. Moving this block
     * above that field would pass the view to an uninitialised factory.
     */
    init {
        viewAnimFactory.setView(volumeBackground)
    }

    override fun setContent(context: Context?, bean: CellBean?) {
        if (bean == null) return
        if (context != null) {
            // Sell rows get a green bar, all other rows red.
            if (bean.type == CellTypeEnum.ITEM_SELL) {
                volumeBackground?.setBackgroundColor(ContextCompat.getColor(context, R.color.color_15G3))
            } else {
                volumeBackground?.setBackgroundColor(ContextCompat.getColor(context, R.color.color_15R7))
            }
            // Above the previous close is red and below is green. Equal uses a theme colour, light
            // for "light" and the other colour for any other theme.
            if (bean.price > bean.prevClosePrice) {
                price?.setTextColor(ContextCompat.getColor(context, R.color.color_R7))
            } else if (bean.price < bean.prevClosePrice) {
                price?.setTextColor(ContextCompat.getColor(context, R.color.color_G3))
            } else {
                if (theme == "light") {
                    price?.setTextColor(ContextCompat.getColor(context, R.color.color_H9))
                } else {
                    price?.setTextColor(ContextCompat.getColor(context, R.color.color_W1))
                }
            }
        }

        //设置价位标题
        setTextByValue(title, bean.title)

        //设置价格
        val priceValue = if (bean.price == .0) {
            "--"
        } else {
            // A zero price shows "--" before priceStr is consulted; otherwise a non-empty priceStr
            // overrides the formatted price.
            if (bean.priceStr.isEmpty()) {
                KlineUtils.formatPrice(bean.price.toFloat())
            } else bean.priceStr
        }
        setTextByValue(price, priceValue)

        //设置量
        val buyValue = formatCount(bean.volume)
        setTextByValue(volume, buyValue)
        volumeContainer?.also {
            // A 300 px container at volumePct 40 gives 120 px; before layout measuredWidth is 0,
            // so the width is 0.
            viewAnimFactory.setWidth(it.measuredWidth * bean.volumePct / 100)
        }
    }

    private fun setTextByValue(txt: TextView?, str: CharSequence?) {
        // Skips the assignment when the view already shows an equal value.
        if (txt != null && txt.text != str) {
            txt.text = str
        }
    }

}
