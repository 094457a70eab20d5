/*
 * Owns the 22-row order-book model that every DrawerContentWrapper displays, and builds the drawer
 * that hosts one. Row 0 is the title, rows 1–10 are sell levels, row 11 is a divider and rows
 * 12–21 are buy levels. The refresh methods replace level rows in place and set each bar
 * percentage against the largest volume on that side.
 */
package com.calnetor.iia.stockmarket.marketv3.stock.level2.common.wrapper

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.ContextCompat
import com.calnetor.common_utils.sys.ScreenUtils
import com.calnetor.iia.stockmarket.R
import com.calnetor.iia.stockmarket.common.drawer.VerticalDrawerView
import com.calnetor.iia.stockmarket.marketv3.stock.level2.common.CellBean
import com.calnetor.iia.stockmarket.marketv3.stock.level2.common.CellTypeEnum
import com.calnetor.irr.rrp_api.stock.level2.bean.FiftyPricesBean

object DrawerHelper {
    /**
     * The refresh methods write to fixed indexes, so the row count and order must stay as built
     * here.
     */
    internal val list: MutableList<CellBean> = ArrayList<CellBean>(22).apply {
        for (i in 0..21) {
            add(when (i) {
                0 -> CellBean("十档", 0.0, 0.0, 0, CellTypeEnum.TITLE)
                in 1..10 -> CellBean("--", 0.0, 0.0, 0, CellTypeEnum.ITEM_SELL)
                11 -> CellBean("--", 0.0, 0.0, 0, CellTypeEnum.DIVIDER)
                in 12..21 -> CellBean("--", 0.0, 0.0, 0, CellTypeEnum.ITEM_BUY)
                else -> CellBean("--", 0.0, 0.0, 0, CellTypeEnum.ITEM)
            })
        }
    }

    //第1-10个是卖
    internal fun refreshSellList(items: List<FiftyPricesBean>, prevClosePrice: Double) {
        var maxVolume = 0
        // Level i+1 goes to index 10 - i (i = 9 → 1, i = 0 → 10). Levels beyond items.size come
        // from a default FiftyPricesBean, so a 5-level book still fills all ten rows.
        for (i in 9 downTo  0) {
            val item = if (i >= items.size) {
                FiftyPricesBean()
            } else {
                items[i]
            }
            if (maxVolume < item.volume) {
                maxVolume = item.volume
            }
            // 卖10在最上方，卖1紧挨分隔线
            list[10 - i] = CellBean("卖${i + 1}", item.price, prevClosePrice, item.volume, CellTypeEnum.ITEM_SELL)

            // Runs on each pass with the running maximum. Only the last pass sees the full side
            // maximum, so the final values use integer division: a volume of 50 against a maximum
            // of 200 gives 25. The mapped result is discarded; only the in-place writes count.
            list.map { bean ->
                if (bean.type == CellTypeEnum.ITEM_SELL) {
                    // A zero maximum sets every bar to 0 instead of dividing by zero.
                    bean.volumePct = if (maxVolume != 0) {
                        bean.volume * 100 / maxVolume
                    } else {
                        0
                    }
                }
            }
        }
    }

    //第12-21个是买
    internal fun refreshBuyList(items: List<FiftyPricesBean>, prevClosePrice: Double) {
        var maxVolume = 0
        for (i in 0..9) {
            val item = if (i >= items.size) {
                FiftyPricesBean()
            } else {
                items[i]
            }
            if (maxVolume < item.volume) {
                maxVolume = item.volume
            }
            // Buy level i+1 goes to index 12 + i, so buy 1 sits directly under the divider at 11.
            list[12 + i] = CellBean("买${i + 1}", item.price, prevClosePrice, item.volume, CellTypeEnum.ITEM_BUY)

            // This works the same way as the sell side, but against the largest buy volume.
            list.map { bean ->
                if (bean.type == CellTypeEnum.ITEM_BUY) {
                    bean.volumePct = if (maxVolume != 0) {
                        bean.volume * 100 / maxVolume
                    } else {
                        0
                    }
                }
            }
        }
    }

    fun createIndicatorDrawable(context: Context): Drawable? {
        return ContextCompat.getDrawable(context, R.drawable.common_ic_expand_light_11)
    }

    fun createDrawer(context: Context, drawer: VerticalDrawerView): DrawerContentWrapper {
        val drawable = createIndicatorDrawable(context)
        // 指示箭头
        if (drawable != null) {
            drawer.setIndicator(drawable, drawable.intrinsicWidth, drawable.intrinsicHeight)
        }

        // 抽屉view
        val wrapper = DrawerContentWrapper(context).apply {
            // The label is set directly because the drawer is opened below, before the listener is
            // attached. When the drawer is open the label reads "收起" (collapse); when it is closed
            // it reads "展开" (expand).
            setState("收起")
        }
        // One wrapper serves as both views; in the collapsed view it is cut to 45dp.
        drawer.setCollapsedView(wrapper as View, ScreenUtils.dp2px(45f))
        drawer.setExpandedView(wrapper)

        // 抽屉展开
        drawer.setExpanded(true)

        drawer.setDrawerStateChangedListener { open ->
            wrapper.setState(if (open) "收起" else "展开")
        }
        return wrapper
    }
}
