/*
 * Adds a vlayout section that holds one heading. SingleLayoutHelper and an item count of 1 give
 * exactly one row. bindView ignores the position and binds the current title, and the anonymous
 * holder looks up the title TextView each time setContent runs.
 */
package com.calnetor.iia.report.dehydration.overview.filter.broker.adapter

import android.content.Context
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.vlayout.layout.SingleLayoutHelper
import com.calnetor.common_view.holder.BaseHolder
import com.calnetor.iia.module_common.base.adapter.vlayout.BaseSubAdapter
import com.calnetor.iia.module_common.base.holder.BaseRecyclerHolder
import com.calnetor.iia.report.R

/**
 * title is a var, but assigning it redraws nothing; the new text shows only once the row is bound
 * again.
 */
class TitleAdapter(context: Context, var title: String) :
    BaseSubAdapter<String>(context, SingleLayoutHelper(), 1) {
    override fun getItemViewType(position: Int): Int {
        return 0
    }

    override fun getItemLayout(viewType: Int): Int {
        return R.layout.rrp_report_broker_item_title
    }

    override fun bindView(holder: BaseRecyclerHolder<String>, position: Int) {
        holder.holder.bean = title
    }

    override fun createItemHolder(
        context: Context,
        view: View,
        viewType: Int,
        viewHolder: RecyclerView.ViewHolder
    ): BaseHolder<String> {
        return object : BaseHolder<String>(context, view) {
            override fun setContent(context: Context, bean: String) {
                val title = layoutView.findViewById<TextView>(R.id.title)
                title.text = bean
            }
        }
    }
}
