/*
 * Turns the shared CellBean rows into a light-themed RecyclerView, with a layout and holder chosen
 * by row type. Sell and buy rows bind through LevelHolder. Title and divider rows use a holder
 * that binds nothing, so they show their layout as inflated, apart from the title text that
 * DrawerContentWrapper sets.
 */
package com.calnetor.iia.stockmarket.marketv3.stock.level2.common.wrapper

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calnetor.common_view.holder.BaseHolder
import com.calnetor.iia.module_common.base.wrapper.BaseRecyclerWrapper
import com.calnetor.iia.module_common.view.EThemeColor
import com.calnetor.iia.stockmarket.R
import com.calnetor.iia.stockmarket.marketv3.stock.level2.common.CellBean
import com.calnetor.iia.stockmarket.marketv3.stock.level2.common.CellTypeEnum
import com.calnetor.iia.stockmarket.marketv3.stock.level2.common.LevelHolder

class RvWrapper(context: Context, view: View) : BaseRecyclerWrapper<CellBean>(context, view, EThemeColor.LIGHT) {

    override fun getItemViewType(position: Int, bean: CellBean): Int {
        // The type is read from the wrapper's own list, not from the bean argument. An empty list
        // yields 0, the title type.
        return if (list.isNotEmpty()) list[position].type.value else 0
    }

    override fun createItemView(context: Context, parent: ViewGroup, viewType: Int): View {
        // 0: 标题, 1/2: 买卖档位, 其余: 分隔线
        val layoutId = when (viewType) {
            0 -> R.layout.stockmarket_item_level2_title_light
            1, 2 -> R.layout.stockmarket_item_level2_light
            else -> R.layout.stockmarket_item_level2_divider
        }
        return LayoutInflater.from(context).inflate(layoutId, parent, false)
    }

    override fun createItemHolder(context: Context, view: View, viewType: Int, viewHolder: RecyclerView.ViewHolder): BaseHolder<CellBean> {
        return when (viewType) {
            1, 2 -> {
                // Sell and buy rows share one layout and holder.
                LevelHolder(context, view, "light", null, null)
            }
            else -> {
                object : BaseHolder<CellBean>(context, view) {
                    override fun setContent(context: Context, bean: CellBean) {

                    }
                }
            }
        }
    }

    init {
        // Keeps ten recycled views per side, matching the ten sell rows and ten buy rows in
        // DrawerHelper.list.
        setRecyclerPool(CellTypeEnum.ITEM_SELL.value, 10)
        setRecyclerPool(CellTypeEnum.ITEM_BUY.value, 10)
    }
}
