/*
 * Shows the report ranking list in a pull-to-refresh recycler and decides when its view model
 * requests page 1. onViewCreated builds the wrapper once, using a ReportRankViewModel taken from
 * the hosting context. onVisible and shouldRefresh either request at once or set needRefresh so
 * the request runs when the page next becomes visible. The inner wrapper treats each bean's
 * itemType as a ReportRankCellEnum ordinal to pick both the layout and the holder.
 */
package com.calnetor.iia.report.main.rank

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.calnetor.common_view.holder.BaseHolder
import com.calnetor.iia.module_common.base.BaseFragment
import com.calnetor.iia.module_common.base.wrapper.BaseRecyclerWrapper
import com.calnetor.iia.module_common.view.EThemeColor
import com.calnetor.iia.report.R
import com.calnetor.iia.report.main.ReportChildPageRefresh
import com.calnetor.iia.report.main.rank.holders.RankAnalystHolder
import com.calnetor.iia.report.main.rank.holders.RankTitleHolder
import com.calnetor.iia.report.main.rank.model.ReportRankCellEnum

class ReportRankFragment : BaseFragment(), ReportChildPageRefresh {

    private var viewModel: ReportRankViewModel? = null
    var rvWrapper: RankRvWrapper? = null
    var needRefresh = false


    override fun onViewCreated(rootView: View) {
        // The null check stops a repeated onViewCreated from building a second wrapper. The view
        // model is scoped to the context owner, so every fragment asking that owner gets the same
        // instance.
        if(rvWrapper == null && context != null) {
            if(viewModel == null && context is ViewModelStoreOwner) {
                viewModel = ViewModelProvider(context as ViewModelStoreOwner).get(
                    ReportRankViewModel::class.java)
            }
            // viewModel!! throws if the context is not a ViewModelStoreOwner and no view model was
            // set earlier.
            val wrapper = RankRvWrapper(context!!, rootView, viewModel!!)
            // Pool caps are keyed by view type, which is the enum ordinal here. Up to five title
            // holders and ten analyst holders are kept for reuse.
            wrapper.recyclerView.recycledViewPool.setMaxRecycledViews(ReportRankCellEnum.TITLE_CELL.ordinal, 5)
            wrapper.recyclerView.recycledViewPool.setMaxRecycledViews(ReportRankCellEnum.ANALYST_CELL.ordinal,10)
            rvWrapper = wrapper
        }
    }

    override fun getContentLayoutRes(): Int {
        return R.layout.common_merge_recycler_view_refresh
    }

    override fun onVisible(userVisibleHint: Boolean) {
        super.onVisible(userVisibleHint)
        // && binds tighter than ||, so a pending refresh always fires. Otherwise a request starts
        // only on first visibility with the user hint true.
        if (needRefresh || isFirstVisible() && userVisibleHint) {
            needRefresh = false
            viewModel?.startRequest(1)
        }
    }

    /**
     * A visible page reloads at once; a hidden page defers the reload to its next onVisible.
     */
    override fun shouldRefresh() {
        if (isUserVisible()) {
            viewModel?.startRequest(1)
        } else {
            needRefresh = true
        }
    }

    inner class RankRvWrapper(context: Context, rootView: View, viewModel: ReportRankViewModel)
        : BaseRecyclerWrapper<MultiItemEntity>(context, rootView, EThemeColor.LIGHT, viewModel){

        /** Pull to refresh only while the home's app bar is fully expanded. */
        fun setCanRefresh(canRefresh: Boolean) {
            pullToRefresh?.isEnabled = canRefresh
        }

        override fun createItemView(context: Context, parent: ViewGroup, viewType: Int): View {
            // viewType indexes values() directly, so it must be a valid ordinal. Any other
            // itemType throws an index-out-of-bounds exception.
            return LayoutInflater.from(context)
                .inflate(ReportRankCellEnum.values()[viewType].itemResLayout, parent, false)
        }

        override fun createItemHolder(context: Context,
                                      view: View,
                                      viewType: Int,
                                      viewHolder: RecyclerView.ViewHolder): BaseHolder<MultiItemEntity> {
            // The divider holder binds nothing. Every type other than title and divider, not only
            // ANALYST_CELL, gets a RankAnalystHolder.
            return when(viewType){
                ReportRankCellEnum.TITLE_CELL.ordinal -> RankTitleHolder(context, view)
                ReportRankCellEnum.DIVIDER_CELL.ordinal -> object : BaseHolder<MultiItemEntity>(context, view) {
                    override fun setContent(context: Context?, bean: MultiItemEntity?) {

                    }
                }
                else -> RankAnalystHolder(context, view) {
                    // Sends the follow request through the fragment's view model and marks the
                    // list stale, so the next onVisible reloads it.
                    this@ReportRankFragment.viewModel?.doFollowRequest(it)
                    needRefresh = true
                }
            }
        }

        override fun getItemViewType(position: Int, bean: MultiItemEntity): Int {
            return bean.itemType
        }
    }
}
