/*
 * Turns each BrokerItem into a vlayout sub-adapter chosen by its type. Type 2 gives a TitleAdapter
 * over a String, and types 3 and 4 give broker list adapters over a list of strings. Clicks in
 * those lists are passed on to the page presenter as onMySelected or onHotSelected. Null items and
 * any other type fall back to a TitleAdapter with empty text.
 */
package com.calnetor.iia.report.dehydration.overview.filter.broker

import android.content.Context
import android.view.View
import com.calnetor.common_view.holder.BaseHolder
import com.calnetor.iia.module_common.base.adapter.vlayout.BaseSubAdapter
import com.calnetor.iia.module_common.base.wrapper.vlayout.BaseVLayoutWrapper
import com.calnetor.iia.module_common.view.EThemeColor
import com.calnetor.iia.report.dehydration.overview.filter.broker.adapter.HotBrokerListAdapter
import com.calnetor.iia.report.dehydration.overview.filter.broker.adapter.MyBrokerListAdapter
import com.calnetor.iia.report.dehydration.overview.filter.broker.adapter.TitleAdapter

class RvWrapper(context: Context, rootView: View) : BaseVLayoutWrapper<BrokerItem>(context, rootView, EThemeColor.LIGHT) {
    override fun getSubAdapter(data: BrokerItem?): BaseSubAdapter<*> {
        data?.apply {
            return when (type) {
                2 -> {
                    // For type 2 the item data must be a String, or this cast throws
                    // ClassCastException.
                    TitleAdapter(context, this.data as String)
                }
                3 -> {
                    @Suppress("UNCHECKED_CAST")
                    object : MyBrokerListAdapter(context, this.data as MutableList<String>) {
                        override fun onHolderClicked(holder: BaseHolder<String>) {
                            // The base click handling runs first, and the cast then throws if
                            // mPagePresenter is not a Presenter.
                            super.onHolderClicked(holder)
                            (mPagePresenter as Presenter).onMySelected(holder.bean)
                        }
                    }
                }
                4 -> {
                    @Suppress("UNCHECKED_CAST")
                    object : HotBrokerListAdapter(context, this.data as MutableList<String>) {
                        override fun onHolderClicked(holder: BaseHolder<String>) {
                            super.onHolderClicked(holder)
                            (mPagePresenter as Presenter).onHotSelected(holder.bean)
                        }
                    }
                }
                else -> TitleAdapter(context, "")
            }
        }
        return TitleAdapter(context, "")
    }

    override fun setList(list: MutableList<BrokerItem>?) {
        super.setList(list)
        // Runs after the base class takes the new list, and detaches every child view attached to
        // mRecyclerView at that point.
        mRecyclerView.removeAllViews()
    }
}
