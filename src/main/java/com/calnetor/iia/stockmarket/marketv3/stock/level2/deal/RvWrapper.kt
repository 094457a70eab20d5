/*
 * Shows a stock's level-2 deal list under a chart. Rows 0 to 2 are the chart drawer, a divider and
 * a title, and every later row is one deal. setList puts three placeholder beans in front of the
 * data so that list positions line up with getItemViewType, which picks the view type from the
 * position alone. Deal rows alternate between types 3 and 4, and only type 3 is shaded. The chart
 * row is one shared ChartHolder, created on first use and driven by start and stop from the owner.
 */
package com.calnetor.iia.stockmarket.marketv3.stock.level2.deal

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView

import com.calnetor.common_utils.collection.CollectionUtils
import com.calnetor.common_view.holder.BaseHolder
import com.calnetor.iia.module_common.base.wrapper.BaseMoreRecyclerWrapper
import com.calnetor.iia.module_common.utils.NumberFormatUtils
import com.calnetor.iia.module_common.view.EThemeColor
import com.calnetor.iia.stockmarket.R
import com.calnetor.iia.stockmarket.marketv3.stock.level2.Level2ViewModel
import com.calnetor.iia.stockmarket.marketv3.stock.level2.common.ChartHolder
import com.calnetor.iia.stockmarket.marketv3.stock.level2.common.formatCount

class RvWrapper(val secId: String, view: View, private val viewModel: Level2ViewModel, private val lifecycleOwner: LifecycleOwner)
    : BaseMoreRecyclerWrapper<RvWrapper.CellBean>(view.context, view, EThemeColor.LIGHT) {

    init {
        setRecyclerPool(0, 1)
    }

    /**
     * Null until the chart row is first created. It is kept in a field so that start and stop
     * reach the chart holder that was handed out.
     */
    private var chartHolder: ChartHolder<CellBean>? = null
    /**
     * If the list is empty or unset, an empty list is assigned. setList turns that into the three
     * header rows, so the chart shows before any deal arrives.
     */
    fun start() {
        chartHolder?.start()
        if (CollectionUtils.isEmpty(list)) list = ArrayList()
    }

    fun stop() {
        chartHolder?.stop()
    }

    /**
     * Types 3 and 4 both fall to the else branch and share the deal layout; only the background
     * set in ContentHolder tells them apart.
     */
    override fun createItemView(context: Context?, parent: ViewGroup?, viewType: Int): View {
        val res = when (viewType) {
            0 -> R.layout.stockmarket_item_level2_drawer
            1 -> R.layout.stockmarket_item_level2_divider2
            2 -> R.layout.stockmarket_item_level2_deal_title
            else -> R.layout.stockmarket_item_level2_deal
        }
        return LayoutInflater.from(context).inflate(res, parent, false)
    }

    override fun createItemHolder(context: Context?, view: View?, viewType: Int, viewHolder: RecyclerView.ViewHolder?): BaseHolder<CellBean> {
        return when (viewType) {
            0 -> {
                // The holder is created with the first chart view and returned for every later
                // type-0 request, so start and stop always reach this one holder. It needs a
                // non-null context and view.
                if (chartHolder == null) chartHolder = ChartHolder(context!!, view!!, secId, viewModel, lifecycleOwner)
                chartHolder!!
            }
            // The divider and title rows are static layouts, so their holders bind nothing.
            1, 2 -> {
                object : BaseHolder<CellBean>(context, view) {
                    override fun setContent(context: Context, bean: CellBean) {
                        // static rows, nothing to bind
                    }
                }
            }
            else -> ContentHolder(context, view, viewType == 3)
        }
    }

    /**
     * Example: position 3 (the first deal) is odd and gets type 4, with no shading. Position 4
     * gets type 3 and is shaded. So every second deal, starting with the second, is shaded.
     */
    override fun getItemViewType(position: Int, bean: CellBean?): Int {
        return when (position) {
            0 -> 0
            1 -> 1
            2 -> 2
            else -> if (position % 2 == 0) 3 else 4
        }
    }

    override fun setList(list: List<CellBean>?) {
        // Assigning the list property also goes through this override, so even an empty list gets
        // the three placeholder rows for the drawer, divider and title; real rows start at index
        // 3. A null list is passed on unchanged.
        val rows = list?.toMutableList()
        // These beans only hold positions 0 to 2. The divider and title holders never read their
        // empty and zero fields.
        rows?.add(0, CellBean("", 0.0, 0.0, 0, 0, 0.0))
        rows?.add(1, CellBean("", 0.0, 0.0, 0, 0, 0.0))
        rows?.add(2, CellBean("", 0.0, 0.0, 0, 0, 0.0))
        super.setList(rows)
    }

    /**
     * side decides colour and arrow in ContentHolder. A side of 0 gets color_R7 and the up arrow,
     * 1 gets color_G3 and the down arrow, and any other value gets color_H9 with no arrow.
     */
    data class CellBean(val time: String,
                        val price: Double,
                        var prevClosePrice: Double,
                        val volume: Int,
                        val side: Int,
                        val amount: Double) {
        var index: Int? = null

        var priceStr:String = ""
    }

    /**
     * hasBackground is fixed when the holder is created from its view type. A recycled holder
     * keeps its shading, which fits because types 3 and 4 get separate holders.
     */
    class ContentHolder(context: Context?, val view: View?, hasBackground: Boolean) : BaseHolder<CellBean>(context, view) {

        private val time: TextView? by lazy { view?.findViewById<TextView>(R.id.tv_time) }
        private val price: TextView? by lazy { view?.findViewById<TextView>(R.id.tv_price) }
        private val volume: TextView? by lazy { view?.findViewById<TextView>(R.id.tv_volume) }
        private val volumeIcon: AppCompatImageView? by lazy { view?.findViewById<AppCompatImageView>(R.id.iv_volume) }
        private val amount: TextView? by lazy { view?.findViewById<TextView>(R.id.tv_amount) }

        private var drawableArrowUp: Drawable? = null
        private var drawableArrowDown: Drawable? = null

        /**
         * Both arrows are loaded once per holder, with their bounds set to their intrinsic size.
         * With a null context, no arrows and no background are set.
         */
        init {
            val c = context
            if (c != null) {
                drawableArrowUp = ContextCompat.getDrawable(c, R.drawable.common_ic_arrow_up_red_5)
                drawableArrowDown = ContextCompat.getDrawable(c, R.drawable.common_ic_arrow_down_green_5)
                drawableArrowUp?.setBounds(0, 0, drawableArrowUp!!.intrinsicWidth, drawableArrowUp!!.intrinsicHeight)
                drawableArrowDown?.setBounds(0, 0, drawableArrowDown!!.intrinsicWidth, drawableArrowDown!!.intrinsicHeight)
                if (hasBackground) view?.setBackgroundColor(ContextCompat.getColor(c, R.color.color_60H14))
            }
        }

        override fun setContent(context: Context?, bean: CellBean?) {
            bean?.let {
                // Times longer than eight characters are cut to their first eight, e.g.
                // "09:30:01.250" shows as "09:30:01".
                time?.text = if (it.time.length > 8) it.time.subSequence(0, 8) else it.time
                price?.text = NumberFormatUtils.number2Round(it.price)
                volume?.text = formatCount(it.volume)
                amount?.text = NumberFormatUtils.anyNumber2StringWithUnit(it.amount)
                context?.let {c ->
                    when {
                        // The price is coloured against the previous close. A close of 0.0 counts
                        // as absent and gives color_H9, and so does a price equal to the close.
                        bean.price > bean.prevClosePrice && bean.prevClosePrice != 0.0 -> price?.setTextColor(ContextCompat.getColor(c, R.color.color_R7))
                        bean.price < bean.prevClosePrice && bean.prevClosePrice != 0.0 -> price?.setTextColor(ContextCompat.getColor(c, R.color.color_G3))
                        else -> price?.setTextColor(ContextCompat.getColor(c, R.color.color_H9))
                    }
                    when (bean.side) {
                        0 -> {
                            volume?.setTextColor(ContextCompat.getColor(c, R.color.color_R7))
                            amount?.setTextColor(ContextCompat.getColor(c, R.color.color_R7))
                        }
                        1 -> {
                            volume?.setTextColor(ContextCompat.getColor(c, R.color.color_G3))
                            amount?.setTextColor(ContextCompat.getColor(c, R.color.color_G3))
                        }
                        else -> {
                            volume?.setTextColor(ContextCompat.getColor(c, R.color.color_H9))
                            amount?.setTextColor(ContextCompat.getColor(c, R.color.color_H9))
                        }
                    }
                }
                // The arrow is set outside the context check, so it follows side even when context
                // is null.
                when (bean.side) {
                    0 -> setDrawable(drawableArrowUp)
                    1 -> setDrawable(drawableArrowDown)
                    else -> setDrawable(null)
                }
            }
        }

        private fun setDrawable(drawable: Drawable?) {
            volumeIcon?.setImageDrawable(drawable)
        }
    }
}
