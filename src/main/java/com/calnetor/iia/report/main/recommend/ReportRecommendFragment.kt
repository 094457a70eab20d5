/*
 * Shows the recommended-report list. onViewCreated builds a RecommendRvWrapper around a
 * fragment-scoped ReportRecommendViewModel and tunes its RecyclerView, and the first visible
 * display requests page 1. The wrapper treats each item's itemType as a ReportRecommendCellEnum
 * ordinal: it inflates that entry's layout and picks HotStockHolder or ReportCellHolder.
 */
package com.calnetor.iia.report.main.recommend

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.calnetor.common_utils.sys.ScreenUtils
import com.calnetor.common_view.holder.BaseHolder
import com.calnetor.iia.module_common.base.BaseFragment
import com.calnetor.iia.module_common.base.wrapper.BaseMoreRecyclerWrapper
import com.calnetor.iia.module_common.view.EThemeColor
import com.calnetor.iia.module_common.view.divider.HorizontalDividerItemDecoration
import com.calnetor.iia.report.R
import com.calnetor.iia.report.common.holders.ReportCellHolder
import com.calnetor.iia.report.main.recommend.holders.HotStockHolder
import com.calnetor.iia.report.main.recommend.model.ReportRecommendCellEnum

class ReportRecommendFragment : BaseFragment() {
    private var viewModel: ReportRecommendViewModel? = null
    var rvWrapper: RecommendRvWrapper? = null


    override fun getContentLayoutRes() = R.layout.common_merge_recycler_view_refresh

    override fun onViewCreated(rootView: View) {
        // The null check stops a repeated onViewCreated from building a second wrapper and adding
        // a second divider. Nothing is set up while context is null.
        if (rvWrapper == null && context != null) {
            if (viewModel == null) {
                viewModel = ViewModelProvider(this).get(ReportRecommendViewModel::class.java)
            }
            rvWrapper = RecommendRvWrapper(context!!, rootView, viewModel!!)
            rvWrapper?.getRecyclerView()?.run {
                // Up to 20 spare holders are pooled for view type 0, but only one for the
                // hot-stock type. View types are enum ordinals, so these numbers refer to enum
                // entries.
                recycledViewPool.setMaxRecycledViews(0, 20)
                recycledViewPool.setMaxRecycledViews(ReportRecommendCellEnum.HOT_STOCK.ordinal, 1)
                addItemDecoration(HorizontalDividerItemDecoration.Builder(context).also {
                    // dp2px turns 5dp into pixels for the current screen, for example 10px at
                    // density 2.
                    it.size(ScreenUtils.dp2px(5f))
                    it.color(ContextCompat.getColor(context, R.color.color_H1))
                }.build())
            }
        }
    }

    override fun onVisible(userVisibleHint: Boolean) {
        super.onVisible(userVisibleHint)
        // The first load starts when the fragment first becomes visible, not when its view is
        // created. It is not repeated on later visibility changes.
        if (isFirstVisible() && userVisibleHint) {
            viewModel?.startRequest(1)
        }
    }

    class RecommendRvWrapper(context: Context, rootView: View, viewModel: ReportRecommendViewModel) : BaseMoreRecyclerWrapper<MultiItemEntity>(context, rootView, EThemeColor.LIGHT, viewModel) {

        override fun createItemView(context: Context, parent: ViewGroup, viewType: Int): View {
            // values()[viewType] throws for any number that is not an ordinal, so every item's
            // itemType must be a ReportRecommendCellEnum ordinal.
            return LayoutInflater.from(context)
                .inflate(ReportRecommendCellEnum.values()[viewType].itemLayoutRes, parent, false)
        }

        override fun getItemViewType(position: Int, bean: MultiItemEntity): Int {
            return bean.itemType
        }

        override fun createItemHolder(context: Context, view: View, viewType: Int, viewHolder: RecyclerView.ViewHolder): BaseHolder<MultiItemEntity> {
            return if (viewType == ReportRecommendCellEnum.HOT_STOCK.ordinal) {
                HotStockHolder(context, view)
            } else {
                // Every type other than HOT_STOCK uses ReportCellHolder, which is given a callback
                // that does nothing.
                ReportCellHolder(context, view) { }
            }
        }
    }
}
