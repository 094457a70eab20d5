/*
 * Supplies the dark-themed, horizontally scrolling list that shows one StockInfoNetBean per row.
 * The base wrapper drives the list, calling createItemView to inflate each row layout and
 * createScrollitemHolder to bind it through an ItemHolder.
 */
package com.calnetor.iia.stockmarket.stockselector

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.calnetor.common_view.holder.BaseHolder
import com.calnetor.iia.module_common.base.wrapper.BaseHorizontalScrollRecyclerWrapper
import com.calnetor.iia.module_common.view.EThemeColor
import com.calnetor.iia.stockmarket.R
import com.calnetor.iia.stockmarket.common.bean.response.StockInfoNetBean
import com.calnetor.iia.stockmarket.stockselector.holder.ItemHolder

class RvWrapper(context: Context, rootView: View, viewModel: StockSelectorViewModel): BaseHorizontalScrollRecyclerWrapper<StockInfoNetBean>
    (context, rootView, EThemeColor.DARK, viewModel) {

    init {
        setRecyclerPool(0, 20)
    }

    override fun createItemView(context: Context, parent: ViewGroup, viewType: Int): View {
        // attachToRoot is false, so the row takes its layout params from the parent while
        // RecyclerView itself adds it to the hierarchy.
        return LayoutInflater.from(parent.context)
            .inflate(R.layout.stockmarket_item_stock_selector, parent, false)
    }

    override fun createScrollitemHolder(context: Context?, view: View?, viewType: Int, viewHolder: RecyclerView.ViewHolder?): BaseHolder<StockInfoNetBean>? {
        // viewType and the passed viewHolder are ignored; a null context or view yields no holder
        // at all.
        return if (context != null && view != null) ItemHolder(context, view) else null
    }
}
