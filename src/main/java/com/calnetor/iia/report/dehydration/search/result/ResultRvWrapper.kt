/*
 * Supplies the row views and holders for a paged report search result list on top of
 * BaseMoreRecyclerWrapper, which gets the context, root view and theme color and calls the two
 * overrides below for each row. Every view type is given the same layout.
 */
package com.calnetor.iia.report.dehydration.search.result

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calnetor.common_view.holder.BaseHolder
import com.calnetor.iia.module_common.base.wrapper.BaseMoreRecyclerWrapper
import com.calnetor.iia.module_common.view.EThemeColor
import com.calnetor.iia.report.R
import com.calnetor.iia.report.common.bean.ReportListBean

class ResultRvWrapper(
    context: Context,
    rootView: View,
    themeColor: EThemeColor
) : BaseMoreRecyclerWrapper<ReportListBean.ReportBean.DataBean>(
    context, rootView, themeColor
) {
    override fun createItemView(context: Context, parent: ViewGroup, viewType: Int): View {
        return LayoutInflater.from(context)
            .inflate(R.layout.rrp_report_search_result_item, parent, false)
    }

    override fun createItemHolder(
        context: Context,
        itemView: View,
        type: Int,
        viewHolder: RecyclerView.ViewHolder
    ): BaseHolder<ReportListBean.ReportBean.DataBean> {
        // The type and viewHolder arguments are not used, so every row is bound by
        // ReportCellHolder.
        return ReportCellHolder(context, itemView)
    }
}
