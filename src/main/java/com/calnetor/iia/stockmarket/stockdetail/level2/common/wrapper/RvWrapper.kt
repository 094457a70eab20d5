/*
 * Adapts the shared CellBean list to a RecyclerView: each cell's type value picks both its row
 * layout and its holder. View types 1 and 2 get the item layout and a LevelHolder in light mode;
 * the others get the title or divider layout with a holder that binds nothing.
 */
package com.calnetor.iia.stockmarket.stockdetail.level2.common.wrapper

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calnetor.common_view.holder.BaseHolder
import com.calnetor.iia.module_common.base.wrapper.BaseRecyclerWrapper
import com.calnetor.iia.module_common.view.EThemeColor
import com.calnetor.iia.stockmarket.R
import com.calnetor.iia.stockmarket.stockdetail.level2.common.CellBean
import com.calnetor.iia.stockmarket.stockdetail.level2.common.CellTypeEnum
import com.calnetor.iia.stockmarket.stockdetail.level2.common.LevelHolder

class RvWrapper(context: Context, view: View): BaseRecyclerWrapper<CellBean>(context, view, EThemeColor.LIGHT) {

    init {
        // Ten pooled views for each of the two row types match the ten levels per side.
        setRecyclerPool(CellTypeEnum.ITEM_SELL.value, 10)
        setRecyclerPool(CellTypeEnum.ITEM_BUY.value, 10)
    }

    override fun getItemViewType(position: Int, bean: CellBean?): Int {
        // Reads from the wrapper's list rather than the bean argument; an empty list maps every
        // position to type 0.
        return if (list.isNotEmpty()) { list[position].type.value } else 0
    }

    override fun createItemView(context: Context?, parent: ViewGroup?, viewType: Int): View {
        val layoutId = when (viewType) {
            0 -> R.layout.stockmarket_item_level2_title_light
            1, 2 -> R.layout.stockmarket_item_level2_light
            else -> R.layout.stockmarket_item_level2_divider
        }
        return LayoutInflater.from(context).inflate(layoutId, parent, false)
    }

    override fun createItemHolder(context: Context?, view: View?, viewType: Int, viewHolder: RecyclerView.ViewHolder?): BaseHolder<CellBean> {
        return when(viewType){
            1, 2 -> {
                LevelHolder(context, view, "light", null)
            }
            else -> object : BaseHolder<CellBean>(context, view) {
                override fun setContent(context: Context, bean: CellBean) {
                    // 数据更新的时候这里不用执行
                }
            }
        }

    }
}
