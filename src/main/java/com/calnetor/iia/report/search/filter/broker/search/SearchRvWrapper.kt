/*
 * Configures the recycler wrapper for broker search results, choosing the holder and layout for
 * each item from the bean's type field. Type 2 is an empty-result row. Any other type is a
 * CellHolder row that shares the wrapper's listener and selects list.
 */
package com.calnetor.iia.report.search.filter.broker.search

import com.calnetor.iia.report.dehydration.overview.filter.broker.search.BrokerBean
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

class SearchRvWrapper(context: Context, rootView: View, var listener: BaseClickHolder.IClickListener<BrokerBean>, var selects: List<String>) : BaseRecyclerWrapper<BrokerBean>(context, rootView, EThemeColor.LIGHT) {
    override fun createItemHolder(context: Context, view: View, viewType: Int, viewHolder: RecyclerView.ViewHolder): BaseHolder<BrokerBean> {
        return if (viewType == 2) {
            // Type 2 rows inflate the empty layout and bind nothing.
            object : BaseHolder<BrokerBean>(context, view){
                override fun setContent(context: Context, bean: BrokerBean?) {

                }

            }
        } else {
            CellHolder(context, view, listener, selects)
        }
    }

    override fun createItemView(context: Context, parent: ViewGroup, viewType: Int): View {
        return when(viewType){
            1 ->  LayoutInflater.from(context).inflate(R.layout.rrp_report_broker_search_item, parent, false)
            2 ->  LayoutInflater.from(context).inflate(R.layout.rrp_report_broker_search_empty, parent, false)
            else -> LayoutInflater.from(context).inflate(R.layout.rrp_report_broker_search_item, parent, false)
        }
    }

    override fun getItemViewType(position: Int, bean: BrokerBean?): Int {
        // The view type is the bean's type; a null bean throws here.
        return bean!!.type
    }
}
