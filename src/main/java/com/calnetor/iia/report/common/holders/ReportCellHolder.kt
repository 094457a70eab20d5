package com.calnetor.iia.report.common.holders

import android.content.Context
import android.view.View
import com.calnetor.common_view.holder.BaseHolder
import com.calnetor.iia.report.common.bean.ReportListBean.ReportBean.DataBean
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.calnetor.iia.report.dehydration.search.result.ReportCellHolder as ReportResultHolder

/**
 * A report in a list of mixed cells: bound and tapped (opening the report) as in the search
 * results, then trackBlock runs.
 */
class ReportCellHolder(context: Context, view: View, trackBlock: (DataBean) -> Unit) :
    BaseHolder<MultiItemEntity>(context, view) {
    private val cell = ReportResultHolder(context, view, trackBlock)

    override fun setContent(context: Context, bean: MultiItemEntity) {
        if (bean is ReportCellBean) {
            cell.bean = bean.data
        }
    }
}

/** A served report as a cell of the given view type. */
class ReportCellBean(val data: DataBean, private val type: Int) : MultiItemEntity {
    override fun getItemType() = type
}
