/*
 * Hosts the followed tab's list. The view model is made once the view exists and handed to
 * FollowRvWrapper, which maps each cell's itemType to a layout and a holder. Page 1 loads on the
 * first visible show, or on a later show when a refresh was asked while hidden; shouldRefresh
 * reloads at once when the page is visible. A tap on the empty cell asks the host activity, if it
 * is a ReportMainHost, to change tab.
 */
package com.calnetor.iia.report.main.follow

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.calnetor.common_view.holder.BaseHolder
import com.calnetor.iia.module_common.base.BaseFragment
import com.calnetor.iia.module_common.base.wrapper.BaseMoreRecyclerWrapper
import com.calnetor.iia.module_common.view.EThemeColor
import com.calnetor.iia.report.R
import com.calnetor.iia.report.common.holders.ReportCellHolder
import com.calnetor.iia.report.main.ReportChildPageRefresh
import com.calnetor.iia.report.main.ReportMainHost
import com.calnetor.iia.report.main.follow.holders.EmptyAnalystHolder
import com.calnetor.iia.report.main.follow.holders.ReportAnalystFollowHolder
import com.calnetor.iia.report.main.follow.model.ReportFollowCellEnum
import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * The report home's followed tab: the followed analysts and their reports; with none followed, a
 * tap on the invitation opens the ranking tab to follow some.
 */
class ReportFollowFragment : BaseFragment(), ReportChildPageRefresh {
    private var viewModel: ReportFollowViewModel? = null
    var rvWrapper: FollowRvWrapper? = null
    /**
     * Set by shouldRefresh while hidden and cleared on the next onVisible, so a hidden page
     * reloads once when shown rather than at the time of the request.
     */
    private var needRefresh = false

    override fun getContentLayoutRes() = R.layout.common_merge_recycler_view_refresh

    override fun onViewCreated(rootView: View) {
        // A second onViewCreated keeps the wrapper and view model made the first time.
        if (rvWrapper == null && context != null) {
            viewModel = ViewModelProvider(this).get(ReportFollowViewModel::class.java)
            rvWrapper = FollowRvWrapper(requireContext(), rootView, viewModel!!)
        }
    }

    override fun onVisible(userVisibleHint: Boolean) {
        super.onVisible(userVisibleHint)
        // Parsed as needRefresh || (isFirstVisible() && userVisibleHint), since && binds tighter;
        // a pending refresh therefore reloads on any onVisible call, even one with userVisibleHint
        // false.
        if (needRefresh || isFirstVisible() && userVisibleHint) {
            needRefresh = false
            viewModel?.startRequest(1)
        }
    }

    override fun shouldRefresh() {
        if (isUserVisible()) {
            viewModel?.startRequest(1)
        } else {
            needRefresh = true
        }
    }

    inner class FollowRvWrapper(context: Context, rootView: View, viewModel: ReportFollowViewModel) :
        BaseMoreRecyclerWrapper<MultiItemEntity>(context, rootView, EThemeColor.LIGHT, viewModel) {

        override fun createItemView(context: Context, parent: ViewGroup, viewType: Int): View {
            // viewType is the cell enum's ordinal, so indexing values() with it picks the layout;
            // an itemType outside the enum would throw here.
            return LayoutInflater.from(context)
                .inflate(ReportFollowCellEnum.values()[viewType].itemLayoutRes, parent, false)
        }

        override fun getItemViewType(position: Int, bean: MultiItemEntity): Int {
            return bean.itemType
        }

        override fun createItemHolder(context: Context, view: View, viewType: Int, viewHolder: RecyclerView.ViewHolder): BaseHolder<MultiItemEntity> {
            // Types other than the header and the empty cell, REPORT among them, get a
            // ReportCellHolder with an empty callback.
            return when (viewType) {
                ReportFollowCellEnum.ANALYST_HEADER.ordinal -> ReportAnalystFollowHolder(context, view)
                // The index 2 is passed to the host as it stands; nothing happens if the activity
                // is not a ReportMainHost.
                ReportFollowCellEnum.EMPTY_ANALYST.ordinal -> EmptyAnalystHolder(context, view) {
                    (activity as? ReportMainHost)?.changeTab(2)
                }
                else -> ReportCellHolder(context, view) { }
            }
        }
    }
}
