/*
 * Maps each BrokerItem to a sub-adapter by its type. Titles take data as their text, and both
 * broker lists take data as a mutable list of names. A tap on either broker list first runs the
 * adapter's own handling, then passes the tapped name to the page presenter. That presenter must
 * be this package's Presenter, or the cast throws.
 */
package com.calnetor.iia.report.search.filter.broker

import android.content.Context
import android.view.View
import com.calnetor.common_view.holder.BaseHolder
import com.calnetor.iia.module_common.base.adapter.vlayout.BaseSubAdapter
import com.calnetor.iia.module_common.base.wrapper.vlayout.BaseVLayoutWrapper
import com.calnetor.iia.module_common.view.EThemeColor
import com.calnetor.iia.report.dehydration.overview.filter.broker.BrokerItem
import com.calnetor.iia.report.dehydration.overview.filter.broker.adapter.HotBrokerListAdapter
import com.calnetor.iia.report.dehydration.overview.filter.broker.adapter.TitleAdapter
import com.calnetor.iia.report.search.filter.broker.adapter.MyBrokerListAdapter

/**
 * The search page's broker filter, as the overview's: titles (type 2), the chosen brokers (3) and
 * the hot ones (4); a tap hands the broker to this page's presenter.
 */
class RvWrapper(context: Context, rootView: View) : BaseVLayoutWrapper<BrokerItem>(context, rootView, EThemeColor.LIGHT) {
    /**
     * The casts trust the item type: data must be a String for 2 and a MutableList for 3 and 4,
     * whose element type is not checked here.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getSubAdapter(data: BrokerItem?): BaseSubAdapter<*> = when (data?.type) {
        2 -> TitleAdapter(context, data.data as String)
        3 -> object : MyBrokerListAdapter(context, data.data as MutableList<String>) {
            override fun onHolderClicked(holder: BaseHolder<String>) {
                super.onHolderClicked(holder)
                (mPagePresenter as Presenter).onMySelected(holder.bean)
            }
        }
        4 -> object : HotBrokerListAdapter(context, data.data as MutableList<String>) {
            override fun onHolderClicked(holder: BaseHolder<String>) {
                super.onHolderClicked(holder)
                (mPagePresenter as Presenter).onHotSelected(holder.bean)
            }
        }
        else -> TitleAdapter(context, "")
    }

    /**
     * Runs after super.setList, so views left in the RecyclerView from the previous list are
     * removed once the new items are in place.
     */
    override fun setList(list: MutableList<BrokerItem>?) {
        super.setList(list)
        mRecyclerView.removeAllViews()
    }
}
