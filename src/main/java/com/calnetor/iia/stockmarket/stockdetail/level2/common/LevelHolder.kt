/*
 * Binds a buy or sell row, showing title, price, volume and volume percent, and sizes a background
 * bar by that percent. Colors are applied only when a context is given: the bar color depends on
 * the cell type, and the price color depends on how the price compares with the previous close.
 * Texts are set whether or not a context is given, and each TextView is rewritten only when its
 * text changes.
 */
package com.calnetor.iia.stockmarket.stockdetail.level2.common

import android.content.Context
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.calnetor.common_chart_v2.controller_calnetor.kline.KlineUtils
import com.calnetor.common_view.holder.BaseClickHolder
import com.calnetor.iia.stockmarket.R
import com.calnetor.iia.stockmarket.common.drawer.ViewAnimFactory

/**
 * 买卖盘的ViewHolder
 */
open class LevelHolder(
    context: Context?, val view: View?,
    val theme: String = "light",
    clickListener: BaseClickHolder.IClickListener<CellBean>?
) : BaseClickHolder<CellBean>(context, view, clickListener) {

    /**
     * Each view lookup runs on first access and is reused afterwards; it is null when the view or
     * the id is absent.
     */
    private val title: TextView? by lazy {
        view?.findViewById<TextView>(R.id.tv_title)
    }

    private val price: TextView? by lazy {
        view?.findViewById<TextView>(R.id.tv_price)
    }

    private val volume: TextView? by lazy {
        view?.findViewById<TextView>(R.id.tv_volume)
    }

    private val volumePct: TextView? by lazy {
        view?.findViewById<TextView>(R.id.tv_volume_pct)
    }

    private val volumeBackground: View? by lazy {
        view?.findViewById<View>(R.id.v_volume)
    }

    private val volumeContainer: View? by lazy {
        view?.findViewById<View>(R.id.cl_volume)
    }

    private val viewAnimFactory = ViewAnimFactory()

    init {
        // The animation factory drives the width of the volume background bar.
        viewAnimFactory.setView(volumeBackground);
    }

    override fun setContent(context: Context?, bean: CellBean?) {
        bean?.let { bean ->
            context?.let {
                volumeBackground?.let {
                    // ITEM_SELL rows get one color, and every other type gets the other.
                    if (bean.type == CellTypeEnum.ITEM_SELL) {
                        it.setBackgroundColor(
                            ContextCompat.getColor(
                                context, R.color.color_15G3
                            )
                        )
                    } else {
                        it.setBackgroundColor(
                            ContextCompat.getColor(
                                context,
                                R.color.color_15R7
                            )
                        )
                    }
                }

                price?.let {
                    // Price above the previous close gets one color and below gets another; an
                    // equal price falls back to a color chosen by theme.
                    if (bean.price > bean.prevClosePrice) {
                        it.setTextColor(ContextCompat.getColor(context, R.color.color_R7))
                    } else if (bean.price < bean.prevClosePrice) {
                        it.setTextColor(ContextCompat.getColor(context, R.color.color_G3))
                    } else {
                        // Any theme other than "light" uses the second color.
                        if (theme == "light") {
                            it.setTextColor(ContextCompat.getColor(context, R.color.color_H9))
                        } else {
                            it.setTextColor(ContextCompat.getColor(context, R.color.color_W1))
                        }
                    }
                }
            }

            setTextByValue(title, bean.title)
            // A zero price shows "--", and a preformatted priceStr takes priority over formatting
            // the raw price.
            setTextByValue(
                price, if (bean.price == 0.0) {
                    "--"
                } else {
                    if (bean.priceStr.isEmpty()) {
                        KlineUtils.formatPrice(bean.price.toFloat())
                    } else {
                        bean.priceStr
                    }
                }
            )
            setTextByValue(
                volume, formatCount(bean.volume)
            )
            // A zero percent shows "--"; any other value is shown as a plain integer.
            setTextByValue(
                volumePct, if (bean.volumePct == 0) {
                    "--"
                } else {
                    bean.volumePct.toString()
                }
            )

            volumeContainer?.let {
                // Bar width is the percent of the container's measured width; for example, 40 of
                // 300 px gives 120. Before layout, measuredWidth is 0, so the width is 0.
                viewAnimFactory.setWidth(bean.volumePct * it.measuredWidth / 100)
            }
        }
    }

    private fun setTextByValue(txt: TextView?, str: CharSequence?) {
        txt?.let {
            // Comparing first skips setText when the content is equal, which avoids needless text
            // updates on rebinds.
            if (it.text != str) {
                it.text = str
            }
        }
    }

}
