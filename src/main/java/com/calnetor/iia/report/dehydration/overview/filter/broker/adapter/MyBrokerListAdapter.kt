/*
 * Shows the user's own broker names as one vlayout section in a four-column grid, in the same way
 * as the hot broker list. It differs in its item layout, a 2dp cell gap, view type 1 and an inner
 * Holder class. bindView copies the string at each position onto the holder's bean, and setContent
 * places it in the title TextView. The count passed to BaseSubAdapter is data.size, taken when the
 * adapter is built.
 */
package com.calnetor.iia.report.dehydration.overview.filter.broker.adapter

import android.content.Context
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.GridLayoutHelper
import com.calnetor.common_utils.sys.ScreenUtils
import com.calnetor.common_view.holder.BaseClickHolder
import com.calnetor.common_view.holder.BaseHolder
import com.calnetor.iia.module_common.base.adapter.vlayout.BaseSubAdapter
import com.calnetor.iia.module_common.base.holder.BaseRecyclerHolder
import com.calnetor.iia.report.R

open class MyBrokerListAdapter(context: Context, private var data: MutableList<String>) :
    BaseSubAdapter<String>(context, null, data.size),
    BaseClickHolder.IClickListener<String> {

    override fun getItemLayout(viewType: Int): Int {
        return R.layout.rrp_report_broker_item_my_broker
    }

    override fun onCreateLayoutHelper(): LayoutHelper {
        // Each side margin is 10dp, and the 2dp gap sets the spacing between cells, which is
        // tighter than the 6dp of the hot list. With isAutoExpand false, a row that is not full
        // keeps the width of four columns.
        return GridLayoutHelper(4).apply {
            val space = ScreenUtils.dp2px(10f)
            marginLeft = space
            marginRight = space
            isAutoExpand = false
            setGap(ScreenUtils.dp2px(2f))
        }
    }

    override fun bindView(holder: BaseRecyclerHolder<String>, position: Int) {
        holder.holder.bean = data[position]
    }

    override fun getItemViewType(position: Int): Int {
        // The constant 1 keeps these items apart from the title rows (0) and the hot broker rows
        // (2).
        return 1
    }

    override fun createItemHolder(
        context: Context,
        view: View,
        viewType: Int,
        viewHolder: RecyclerView.ViewHolder
    ): BaseHolder<String> {
        return Holder(context, view, this)
    }

    override fun onHolderClicked(holder: BaseHolder<String>) = Unit

    inner class Holder(context: Context, view: View, listener: BaseClickHolder.IClickListener<String>) :
        BaseClickHolder<String>(context, view, listener) {
        var mTitle: TextView = view.findViewById(R.id.title)
        override fun setContent(context: Context, bean: String) {
            mTitle.text = bean
        }
    }
}
