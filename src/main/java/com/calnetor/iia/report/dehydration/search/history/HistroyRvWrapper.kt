/*
 * Drives the history RecyclerView. Each row is a CellHolder built from the history item layout,
 * and tapping a row reuses AddHistroyClickListener, so the keyword goes into history and a search
 * runs. The listeners reach both the cast presenter and the search context through this wrapper.
 */
package com.calnetor.iia.report.dehydration.search.history

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.calnetor.common_view.holder.BaseClickHolder
import com.calnetor.common_view.holder.BaseHolder
import com.calnetor.iia.module_common.base.wrapper.BaseRecyclerWrapper
import com.calnetor.iia.module_common.view.EThemeColor
import com.calnetor.iia.report.R

class HistroyRvWrapper(context: Context, rootView: View, themeColor: EThemeColor) : BaseRecyclerWrapper<String>(context, rootView, themeColor) {

    // The hosting context is expected to implement ISearchContext
    var mSearchContext = context as ISearchContext

    override fun createItemHolder(context: Context, view: View, viewType: Int, viewHolder: RecyclerView.ViewHolder): BaseHolder<String> {
        return CellHolder(context, view, BaseClickHolder.IClickListener<String> { holder ->
            AddHistroyClickListener(this, holder.bean).onClick(null)
        })
    }

    /**
     * attachToRoot is false because the RecyclerView adds the item view itself.
     */
    override fun createItemView(context: Context, parent: ViewGroup, viewType: Int)  = LayoutInflater.from(context).inflate(R.layout.rrp_report_search_history_item, parent, false)

    interface ISearchContext{
        fun doSearch(keyword: String)
    }
}
