/*
 * Builds the broker search RecyclerView with a light theme. Each bean's type picks both the
 * inflated layout and the holder. Type 2 gets the empty layout and a holder that binds nothing.
 * Every other type gets a result row with a CellHolder, which shares this wrapper's listener and
 * selects list.
 */
package com.calnetor.iia.report.dehydration.overview.filter.broker.search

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

class SearchRvWrapper (context: Context, rootView: View, var listener: BaseClickHolder.IClickListener<BrokerBean>, var selects: List<String>) :
    BaseRecyclerWrapper<BrokerBean>(context, rootView, EThemeColor.LIGHT) {

    override fun createItemView(context: Context, parent: ViewGroup, viewType: Int): View {
        var view: View
        when (viewType) {
            1 -> {
                view = LayoutInflater.from(context).inflate(R.layout.rrp_report_broker_search_item, parent, false)
            }
            2 -> {
                view = LayoutInflater.from(context).inflate(R.layout.rrp_report_broker_search_empty, parent, false)
            }
            else -> {
                view = LayoutInflater.from(context).inflate(R.layout.rrp_report_broker_search_item, parent, false)
            }
        }
        return view
    }

    override fun getItemViewType(position: Int, bean: BrokerBean?): Int {
        // The view type is the bean's own type field, so 1 means a result row and 2 means the
        // no-results row.
        return bean!!.type
    }

    override fun createItemHolder(context: Context, view: View, viewType: Int, viewHolder: RecyclerView.ViewHolder): BaseHolder<BrokerBean> {
        // Any type other than 2, including unknown ones, gets a CellHolder, although CellHolder
        // fills only beans of type 1.
        if (viewType != 2) {
            return CellHolder(context, view, listener, selects)
        }

        // The empty layout shows no data, so its holder does nothing in setContent.
        return object : BaseHolder<BrokerBean>(context, view) {
            override fun setContent(context: Context?, bean: BrokerBean?) {
                // no content
            }
        }
    }
}
