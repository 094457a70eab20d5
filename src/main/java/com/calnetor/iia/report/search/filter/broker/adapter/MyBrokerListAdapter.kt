/*
 * Supplies a vlayout sub-adapter that shows a list of strings as a four-column grid of my-broker
 * items. Each item is bound through an inner click holder that writes its string into the title
 * view.
 */
package com.calnetor.iia.report.search.filter.broker.adapter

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

/**
 * The item count handed to BaseSubAdapter is data.size, taken once at construction.
 */
open class MyBrokerListAdapter(context: Context, private var data: List<String>) : BaseSubAdapter<String>(context, null, data.size), BaseClickHolder.IClickListener<String> {
    override fun createItemHolder(context: Context, view: View, viewType: Int, viewHolder: RecyclerView.ViewHolder): BaseHolder<String> {
        return Holder(context, view, this)
    }

    override fun getItemLayout(viewType: Int): Int {
        return R.layout.rrp_report_broker_item_my_broker
    }

    /**
     * Builds a grid of 4 columns with 10dp left and right margins and a 2dp gap between cells;
     * autoExpand false keeps a short last row from stretching its cells.
     */
    override fun onCreateLayoutHelper(): LayoutHelper? {
        val gaptop =  ScreenUtils.dp2px(10f)
        val layoutHelper = GridLayoutHelper(4)
        layoutHelper.setMarginLeft(gaptop)
        layoutHelper.setMarginRight(gaptop)
        layoutHelper.autoExpand = false
        layoutHelper.setGap(ScreenUtils.dp2px(2f))
        return layoutHelper
    }

    inner class Holder(context: Context, view: View, listener: BaseClickHolder.IClickListener<String>) : BaseClickHolder<String>(context, view, listener) {
        var mTitle: TextView = view.findViewById(R.id.title)

        override fun setContent(context: Context, bean: String) {
            mTitle.text = bean
        }
    }

    override fun onHolderClicked(holder: BaseHolder<String>) {

    }

    override fun bindView(holder: BaseRecyclerHolder<String>, position: Int) {
        // Each position binds the string at the same index of data as the holder's bean.
        holder.holder.bean = data[position]
    }

    override fun getItemViewType(position: Int): Int {
        // Every position reports view type 1, so all cells use the one layout from getItemLayout.
        return 1
    }

}
