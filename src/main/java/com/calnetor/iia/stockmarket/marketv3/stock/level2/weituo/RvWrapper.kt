/*
 * Shows a level-2 list in which each row pairs a sell item with a buy item, below a chart row, a
 * divider and a title. setList puts three placeholder beans in front of the data so that positions
 * match getItemViewType. Data rows alternate between ITEM_TYPE_LABEL_EVEN and ITEM_TYPE_LABEL_ODD,
 * and only the latter is shaded. The chart row uses one ChartHolder, created on first use and
 * driven by start and stop.
 */
package com.calnetor.iia.stockmarket.marketv3.stock.level2.weituo

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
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

class RvWrapper(
    view: View,
    private val secId: String,
    private val viewModel: Level2ViewModel,
    private val lifecycleOwner: LifecycleOwner
) : BaseMoreRecyclerWrapper<RvWrapper.CellBean>(view.context, view, EThemeColor.LIGHT) {

    /**
     * Null until the chart row is first created. start and stop act on it only once it exists.
     */
    private var chartHolder: ChartHolder<CellBean>? = null

    init {
        setRecyclerPool(0, 1)
    }

    /**
     * One side of a row. Time, price and volume are shown, and prevClosePrice is used only to
     * colour the price.
     */
    data class Item(
        var time: String,
        var price: Double,
        var prevClosePrice: Double,
        var volume: Int
    ){
        var index: Int? = null
    }

    /**
     * Both items are bound independently, so the sell and buy halves of one row can differ in
     * time, price and colour.
     */
    data class CellBean(
        val sell: Item,
        val buy: Item
    )

    /**
     * If the list is empty or unset, an empty list is assigned. setList turns that into the header
     * rows, so the chart shows before any data arrives.
     */
    fun start() {
        chartHolder?.start()
        if (CollectionUtils.isEmpty(list)) list = ArrayList()
    }

    fun stop() {
        chartHolder?.stop()
    }

    /**
     * ITEM_TYPE_LABEL_ODD and ITEM_TYPE_LABEL_EVEN both fall to the else branch and share the row
     * layout.
     */
    override fun createItemView(context: Context?, parent: ViewGroup?, viewType: Int): View {
        val layoutResId = when (viewType) {
            ITEM_TYPE_CHART -> R.layout.stockmarket_item_level2_drawer
            ITEM_TYPE_TITLE -> R.layout.stockmarket_item_level2_weituo_title
            ITEM_TYPE_DIVIDER -> R.layout.stockmarket_item_level2_divider2
            else -> R.layout.stockmarket_item_level2_weituo
        }
        return LayoutInflater.from(context).inflate(layoutResId, parent, false)
    }

    override fun createItemHolder(
        context: Context?,
        view: View?,
        viewType: Int,
        viewHolder: RecyclerView.ViewHolder?
    ): BaseHolder<CellBean> {
        return when (viewType) {
            ITEM_TYPE_DIVIDER, ITEM_TYPE_TITLE ->
                object : BaseHolder<CellBean>(context, view) {
                    override fun setContent(context: Context, bean: CellBean) {
                    }
                }
            ITEM_TYPE_CHART ->  {
                // the chart holder is created once and reused
                if (chartHolder == null) {
                    // The holder needs a non-null context and view from the first chart row; later
                    // chart requests get this same holder.
                    chartHolder = ChartHolder(context!!, view!!, secId, viewModel, lifecycleOwner)
                }
                chartHolder!!
            }
            else -> ContentHolder(context, view, viewType == ITEM_TYPE_LABEL_ODD)
        }
    }

    /**
     * The type comes from the position alone. Example: position 3 is odd and gets
     * ITEM_TYPE_LABEL_EVEN, while position 4 is even and gets ITEM_TYPE_LABEL_ODD, the shaded
     * type.
     */
    override fun getItemViewType(position: Int, bean: CellBean?): Int {
        when(position) {
            0 -> return ITEM_TYPE_CHART
            1 -> return ITEM_TYPE_DIVIDER
            2 -> return ITEM_TYPE_TITLE
            else -> return if (position % 2 == 0) ITEM_TYPE_LABEL_ODD else ITEM_TYPE_LABEL_EVEN
        }
    }

    /**
     * Three placeholder rows are inserted at 0, 1 and 2 so that positions line up with
     * getItemViewType; pass only data rows. A null list reaches super unchanged.
     */
    override fun setList(list: List<CellBean>?) {
        // placeholders for the chart, divider and title rows
        val rows = list?.toMutableList()
        // These beans only hold positions 0 to 2. The divider and title holders bind nothing from
        // their empty and zero items.
        rows?.add(0, CellBean(
            Item("", 0.0, 0.0, 0),
            Item("", 0.0, 0.0, 0)
        ))
        rows?.add(1, CellBean(
            Item("", 0.0, 0.0, 0),
            Item("", 0.0, 0.0, 0)
        ))
        rows?.add(2, CellBean(
            Item("", 0.0, 0.0, 0),
            Item("", 0.0, 0.0, 0)
        ))
        super.setList(rows)
    }

    /**
     * hasBackground is fixed when the holder is created, which fits because the two label types
     * get separate holders.
     */
    class ContentHolder(context: Context?, val view: View?, hasBackground: Boolean) : BaseHolder<CellBean>(context, view) {

        private val timeSell by lazy { view?.findViewById<TextView>(R.id.tv_time_sell) }
        private val priceSell by lazy { view?.findViewById<TextView>(R.id.tv_price_sell) }
        private val volumeSell by lazy { view?.findViewById<TextView>(R.id.tv_volume_sell) }

        private val timeBuy by lazy { view?.findViewById<TextView>(R.id.tv_time_buy) }
        private val priceBuy by lazy { view?.findViewById<TextView>(R.id.tv_price_buy) }
        private val volumeBuy by lazy { view?.findViewById<TextView>(R.id.tv_volume_buy) }

        init {
            // Shading needs a context; without one, the row keeps the layout's own background.
            if (hasBackground && context != null) view?.setBackgroundColor(ContextCompat.getColor(context, R.color.color_60H14))
        }

        override fun setContent(context: Context?, bean: CellBean?) {
            if (bean == null) return
            // Times longer than eight characters are cut to their first eight, e.g. "09:30:01.250"
            // shows as "09:30:01".
            timeSell?.text = if (bean.sell.time.length > 8) bean.sell.time.subSequence(0, 8) else bean.sell.time
            priceSell?.text = NumberFormatUtils.number2Round(bean.sell.price)
            volumeSell?.text = formatCount(bean.sell.volume)

            timeBuy?.text = if (bean.buy.time.length > 8) bean.buy.time.subSequence(0, 8) else bean.buy.time
            priceBuy?.text = NumberFormatUtils.number2Round(bean.buy.price)
            volumeBuy?.text = formatCount(bean.buy.volume)

            // Each price is coloured against its own previous close. A close of 0.0 counts as
            // absent and gives color_H9. With a null context, the text colours are left as they
            // were.
            context?.let {
                when {
                    bean.sell.price > bean.sell.prevClosePrice && bean.sell.prevClosePrice != 0.toDouble() -> priceSell?.setTextColor(ContextCompat.getColor(it, R.color.color_R7))
                    bean.sell.price < bean.sell.prevClosePrice && bean.sell.prevClosePrice != 0.toDouble() -> priceSell?.setTextColor(ContextCompat.getColor(it, R.color.color_G3))
                    else -> priceSell?.setTextColor(ContextCompat.getColor(it, R.color.color_H9))
                }
                when {
                    bean.buy.price > bean.buy.prevClosePrice && bean.buy.prevClosePrice != 0.toDouble() -> priceBuy?.setTextColor(ContextCompat.getColor(it, R.color.color_R7))
                    bean.buy.price < bean.buy.prevClosePrice && bean.buy.prevClosePrice != 0.toDouble() -> priceBuy?.setTextColor(ContextCompat.getColor(it, R.color.color_G3))
                    else -> priceBuy?.setTextColor(ContextCompat.getColor(it, R.color.color_H9))
                }
            }
        }
    }

    /**
     * The five view types must stay distinct, because createItemView, createItemHolder and
     * getItemViewType all switch on them.
     */
    companion object {
        private const val ITEM_TYPE_CHART = 0
        private const val ITEM_TYPE_DIVIDER = 1
        private const val ITEM_TYPE_TITLE = 2
        private const val ITEM_TYPE_LABEL_ODD = 3
        private const val ITEM_TYPE_LABEL_EVEN = 4
    }
}
