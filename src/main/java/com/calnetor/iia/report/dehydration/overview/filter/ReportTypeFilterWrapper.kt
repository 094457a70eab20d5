/*
 * Drives the report-type multi-select filter. Each type list from the view model fills the popup
 * with checkboxes, which start checked when their type is already selected. Apply copies the
 * checked types into the view model, saves their names under REPORT_TYPE_CACHE and signals a
 * filter change. The popup holds two lists: list is shown and edited, and resetList is the state
 * that a dismiss restores.
 */
package com.calnetor.iia.report.dehydration.overview.filter

import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.calnetor.iia.module_common.view.checkfilter.CheckBoxBean
import com.calnetor.iia.module_common.view.checkfilter.MultiCheckBoxPopupWindow
import com.calnetor.iia.report.R
import com.calnetor.iia.report.common.bean.ReportTypeListBean
import com.calnetor.iia.report.dehydration.overview.ReportOverviewViewModel
import com.calnetor.iia.report.dehydration.overview.filter.base.BaseFilterWithMultiCheckBoxWrapper
import com.calnetor.iia.report.dehydration.overview.filter.base.OnFilterListener
import com.google.android.material.appbar.AppBarLayout

/**
 * 投研报告页-研报类型筛选器
 */

class ReportTypeFilterWrapper(
    appBarLayout: AppBarLayout?,
    filterView: TextView?,
    private val viewModel: ReportOverviewViewModel,
    lifecycleOwner: LifecycleOwner
) : BaseFilterWithMultiCheckBoxWrapper(appBarLayout, filterView), OnFilterListener {

    init {
        // Registers this object as the listener, so the onApply, onReset, onCancel and
        // onPopupDismiss overrides below receive the popup's events.
        this.setFilterListener(this)
        // Every new type list rebuilds the checkboxes. A type stays checked only if its name is in
        // mReportTypeFilterList, so a reload keeps the current picks and drops types that are no
        // longer offered.
        viewModel.mReportTypeListData.observe(lifecycleOwner, Observer {
            val originSelectedNameList =
                viewModel.mReportTypeFilterList.map { reportTypeBean -> reportTypeBean.reportType }
            val newList = it?.map { bean ->
                CheckBoxBean().also { checkBoxBean ->
                    checkBoxBean.title = bean.reportType
                    checkBoxBean.tag = bean
                    checkBoxBean.checked = originSelectedNameList.contains(bean.reportType)
                }
            } ?: listOf<CheckBoxBean>()
            popupWindow.list = newList
            // resetList gets separate, unchecked beans with the same titles and tags, not the
            // objects that are shown.
            popupWindow.resetList = newList.map { shownBean ->
                CheckBoxBean().also { resetBean ->
                    resetBean.title = shownBean.title
                    resetBean.tag = shownBean.tag
                    resetBean.checked = false
                }
            }
            filterView?.text = this.filterText
            // The label uses the default H8 colour only while filterText equals defaultText;
            // otherwise it is highlighted in B14.
            if (this.filterText == this.defaultText) {
                filterView?.setTextColor(ContextCompat.getColor(this.context, R.color.color_H8))
            } else {
                filterView?.setTextColor(ContextCompat.getColor(this.context, R.color.color_B14))
            }

        })
    }

    override val defaultText: String
        get() = "研报类型"

    override fun createPopupWindow(): MultiCheckBoxPopupWindow =
        MultiCheckBoxPopupWindow(context, true).also {
            it.setMastSelectOne(false)
        }

    override fun onCancel() {

    }

    override fun onPopupDismiss() {
        // Dismissing throws away unapplied check changes by showing resetList again.
        popupWindow.list = popupWindow.resetList
        filterView?.text = this.filterText
        if (this.filterText == this.defaultText) {
            filterView?.setTextColor(ContextCompat.getColor(this.context, R.color.color_H8))
        } else {
            filterView?.setTextColor(ContextCompat.getColor(this.context, R.color.color_B14))
        }
    }

    override fun onApply(selectedList: List<CheckBoxBean>) {

        // The list as applied becomes the state that the next dismiss restores.
        popupWindow.resetList = popupWindow.list
        val newFilterList =
            selectedList.mapNotNull { checkBoxBean -> checkBoxBean.tag as? ReportTypeListBean.ReportTypeBean }
        viewModel.mReportTypeFilterList.clear()
        viewModel.mReportTypeFilterList.addAll(newFilterList)
        val reportTypeCacheList =
            newFilterList.map { typeBean -> typeBean.reportType }.toMutableList()
        // An empty selection clears mReportTypeFilterList, and here it removes the cached key
        // instead of storing an empty string.
        FilterCacheHelper.restoreFilterCondition(
            FilterCacheType.REPORT_TYPE_CACHE,
            reportTypeCacheList
        )
        viewModel.mFilterChangeNotify.postValue(null)
    }

    override fun onReset() {
        // apply unchecks resetList's own beans in place rather than copying them, so resetList
        // changes too and the shown list holds those same beans.
        val resetList = popupWindow.resetList.map { it.apply { checked = false } }
        popupWindow.list = resetList
    }


}
