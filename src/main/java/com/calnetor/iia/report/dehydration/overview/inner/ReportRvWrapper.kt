/*
 * Shows a light-themed paged list that mixes feed rows (DehydrationReportFeedBean) with ordinary
 * report cells. getItemViewType picks the row type from the bean's class, and createItemView and
 * createItemHolder branch on that same value, so each row's layout and holder come from the same
 * branch. Any view type other than the feed value gets the normal report cell layout and holder.
 */
package com.calnetor.iia.report.dehydration.overview.inner

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.calnetor.common_view.holder.BaseHolder
import com.calnetor.iia.module_common.base.wrapper.BaseMoreRecyclerWrapper
import com.calnetor.iia.module_common.view.EThemeColor
import com.calnetor.iia.report.R
import com.calnetor.iia.report.common.bean.DehydrationReportFeedBean
import com.calnetor.iia.report.common.bean.ReportListBean
import com.calnetor.iia.report.dehydration.search.result.ReportCellHolder
import com.calnetor.iia.report.utils.ReportTrackUtils

class ReportRvWrapper(context: Context, rootView: View) :
        BaseMoreRecyclerWrapper<Any>(context, rootView, EThemeColor.LIGHT) {

    override fun createItemView(context: Context?, parent: ViewGroup?, viewType: Int): View {
        return if (viewType != ITEM_TYPE_REVIEW_FEED) {
            LayoutInflater.from(context).inflate(R.layout.rrp_report_search_result_item, parent, false)
        } else {
            LayoutInflater.from(context).inflate(R.layout.rrp_report_search_result_feed_item, parent, false)
        }
    }

    override fun createItemHolder(context: Context, view: View, viewType: Int, viewHolder: RecyclerView.ViewHolder?): BaseHolder<Any> {
        return if (viewType != ITEM_TYPE_REVIEW_FEED) {
            // A click on a report cell is tracked through ReportTrackUtils, using the wrapper's
            // recyclerView and list as they stand when the click happens; the cast to
            // BaseHolder<Any> is unchecked.
            ReportCellHolder(context, view, { bean: ReportListBean.ReportBean.DataBean -> ReportTrackUtils.clickReportOverview(recyclerView, list, bean) }) as BaseHolder<Any>
        } else {
            ReportFeedHolder(context, view) as BaseHolder<Any>
        }
    }

    override fun getItemViewType(position: Int, bean: Any?): Int {
        // Any other bean, null included, gets the normal type.
        return if (bean is DehydrationReportFeedBean) {
            ITEM_TYPE_REVIEW_FEED
        } else {
            ITEM_TYPE_NORMAL
        }
    }

    companion object {
        /**
         * The two values only need to differ, since the create methods test only for the feed
         * value.
         */
        private const val ITEM_TYPE_REVIEW_FEED = 1
        private const val ITEM_TYPE_NORMAL = 0
    }

}
