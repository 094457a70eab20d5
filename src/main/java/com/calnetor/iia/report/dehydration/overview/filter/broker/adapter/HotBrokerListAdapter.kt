/*
 * Shows a list of strings as one vlayout section, laid out as a four-column grid of hot broker
 * names. The grid helper sets the columns, the side margins and the cell gap. bindView puts the
 * string at each position on the holder's bean, and Holder.setContent writes it into the title
 * TextView. The item count given to BaseSubAdapter is data.size, read once when the adapter is
 * built. The adapter passes itself to each holder as the click listener.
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

open class HotBrokerListAdapter(context: Context, private var data: MutableList<String>) :
    BaseSubAdapter<String>(context, null, data.size),
    BaseClickHolder.IClickListener<String> {

    override fun onCreateLayoutHelper(): LayoutHelper {
        val vSpacing = ScreenUtils.dp2px(6f)
        val hSpacing = ScreenUtils.dp2px(10f)
        // The grid has four columns, and with isAutoExpand false a short last row keeps its cell
        // width instead of stretching: six names give one row of four and then a row of two.
        return GridLayoutHelper(4).apply {
            marginLeft = hSpacing
            marginRight = hSpacing
            isAutoExpand = false
            // setGap applies the 6dp value as the spacing between cells; the 10dp side margins are
            // set apart from it.
            setGap(vSpacing)
        }
    }

    override fun getItemLayout(viewType: Int): Int {
        return R.layout.rrp_report_broker_item_hot_broker
    }

    override fun bindView(holder: BaseRecyclerHolder<String>, position: Int) {
        holder.holder?.bean = data[position]
    }

    override fun getItemViewType(position: Int): Int {
        // Every item reports view type 2, which differs from the 1 used by MyBrokerListAdapter and
        // the 0 used by TitleAdapter.
        return 2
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

    class Holder(context: Context, view: View, listener: BaseClickHolder.IClickListener<String>) :
        BaseClickHolder<String>(context, view, listener) {
        private val mTitle: TextView = view.findViewById(R.id.title)

        override fun setContent(context: Context, bean: String) {
            mTitle.text = bean
        }
    }
}
