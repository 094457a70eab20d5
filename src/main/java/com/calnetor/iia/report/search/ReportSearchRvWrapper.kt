/*
 * Shows the search results of ReportSearchMainViewModel in a paged list. The view model is handed
 * to the base wrapper. Every row inflates the same search result layout and binds through the
 * search result package's ReportCellHolder.
 */
package com.calnetor.iia.report.search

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
import com.calnetor.iia.report.dehydration.search.result.ReportCellHolder

/**
 * The search page's results, paged by its view model, in the rows of the report search's results.
 */
class ReportSearchRvWrapper(context: Context, rootView: View, viewModel: ReportSearchMainViewModel) :
    BaseMoreRecyclerWrapper<ReportListBean.ReportBean.DataBean>(context, rootView, EThemeColor.LIGHT, viewModel) {

    override fun createItemView(context: Context, parent: ViewGroup, viewType: Int): View =
        LayoutInflater.from(context).inflate(R.layout.rrp_report_search_result_item, parent, false)

    /**
     * type is ignored; each row gets the search result ReportCellHolder, not the one in
     * common.holders that the followed feed uses.
     */
    override fun createItemHolder(context: Context, itemView: View, type: Int, viewHolder: RecyclerView.ViewHolder):
            BaseHolder<ReportListBean.ReportBean.DataBean> = ReportCellHolder(context, itemView)
}
