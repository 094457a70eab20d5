/*
 * Owns the single 22-row list behind the order view: a title at 0, sell rows 1 to 10, a divider at
 * 11 and buy rows 12 to 21. The refresh methods replace the sell or buy cells from a quote's book
 * and set each row's volume bar as a percent of that side's largest volume. createDrawer builds a
 * DrawerContentWrapper and hooks it into a VerticalDrawerView.
 */
package com.calnetor.iia.stockmarket.stockdetail.level2.common.wrapper

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.calnetor.common_utils.sys.ScreenUtils
import com.calnetor.iia.stockmarket.R
import com.calnetor.iia.stockmarket.common.drawer.VerticalDrawerView
import com.calnetor.iia.stockmarket.stockdetail.level2.common.CellBean
import com.calnetor.iia.stockmarket.stockdetail.level2.common.CellTypeEnum
import com.calnetor.irr.rrp_api.stock.level2.bean.FiftyPricesBean

object DrawerHelper {

    /**
     * Built once with "--" placeholder cells so the adapter has fixed positions before any quote
     * arrives.
     */
    private val list = run {
        val list: MutableList<CellBean> = ArrayList(22)
        for (index in 0..21) {
            list.add(when (index) {
                0 -> CellBean("十档", 0.0,0.0,0, CellTypeEnum.TITLE)
                in 1..10 -> CellBean("--", 0.0,0.0, 0,CellTypeEnum.ITEM_SELL)
                11 -> CellBean("--", 0.0,0.0, 0, CellTypeEnum.DIVIDER)
                in 12..21 -> CellBean("--", 0.0,0.0, 0,CellTypeEnum.ITEM_BUY)
                else -> CellBean("--", 0.0,0.0, 0, CellTypeEnum.ITEM)
            })
        }
        list
    }

    internal fun getList() = list

    // 卖
    internal fun refreshSellList(items: List<FiftyPricesBean>, prevClosePrice: Double) {
        var maxVolume = 0
        // Walks from the tenth level down so items[9] lands at row 1 and items[0] at row 10, next
        // to the divider.
        for (index in 9 downTo 0) {
            val item = items[index]
            if (maxVolume < item.volume) maxVolume = item.volume
            list[10 - index] = CellBean("卖"+(index+1), item.price,prevClosePrice, item.volume, CellTypeEnum.ITEM_SELL)
            // Percents are recomputed over all sell rows on every pass; only the last pass, with
            // the max of all ten, sticks. Integer math: volume 30 against max 120 gives 3000 / 120
            // = 25, and a max of 0 gives 0.
            list.forEach { if (it.type == CellTypeEnum.ITEM_SELL) it.volumePct = if (maxVolume !=0) (it.volume * 100 / maxVolume) else 0 }
        }
    }

    // 买
    internal fun refreshBuyList(items: List<FiftyPricesBean>, prevClosePrice: Double) {
        var maxVolume = 0
        for (index in 0 until 10) {
            val item = items[index]
            if (maxVolume < item.volume) maxVolume = item.volume
            // Buy level index+1 goes to row 12+index, so items[0] sits just below the divider.
            list[12 + index] = CellBean("买"+(index+1), item.price,prevClosePrice, item.volume, CellTypeEnum.ITEM_BUY)
            list.forEach { if (it.type == CellTypeEnum.ITEM_BUY) it.volumePct = if (maxVolume !=0) (it.volume * 100 / maxVolume) else 0 }
        }
    }

    fun createIndicatorDrawable(context: Context): Drawable? {
        return ContextCompat.getDrawable(context, R.drawable.common_ic_expand_light_11)
    }

    /**
     * One wrapper serves as both the collapsed view (45dp tall) and the expanded view; it starts
     * expanded and swaps its label on each state change. The caller still has to call setViewModel
     * and visible.
     */
    fun createDrawer(context: Context, drawer: VerticalDrawerView): DrawerContentWrapper {
        val drawable = createIndicatorDrawable(context)
        if (drawable != null) drawer.setIndicator(drawable, drawable.intrinsicWidth, drawable.intrinsicHeight)
        val wrapper = DrawerContentWrapper(context)
        wrapper.setState("收起")
        drawer.setCollapsedView(wrapper, ScreenUtils.dp2px(45f))
        drawer.setExpandedView(wrapper)
        drawer.setExpanded(true)
        drawer.setDrawerStateChangedListener(object : VerticalDrawerView.OnDrawerStateChangedListener {
            override fun onChanged(expanded: Boolean) {
                if (expanded) {
                    wrapper.setState("收起")
                } else {
                    wrapper.setState("展开")
                }
            }
        })
        return wrapper
    }


}
