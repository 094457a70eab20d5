/*
 * Offers every ReportSortFilter as a check box in a popup, with the cached sort checked. A new
 * choice goes to both the view model and the sort cache, then mFilterChangeNotify is posted so the
 * results reload. The wrapper is its own filter listener; cancel and reset do nothing, and both
 * filter texts are empty.
 */
package com.calnetor.iia.report.search.filter.sort

import android.graphics.drawable.Drawable
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.calnetor.common_utils.Utils
import com.calnetor.iia.module_common.view.checkfilter.CheckBoxBean
import com.calnetor.iia.module_common.view.checkfilter.CheckBoxPopupWindow
import com.calnetor.iia.report.R
import com.calnetor.iia.report.dehydration.overview.filter.FilterCacheHelper
import com.calnetor.iia.report.dehydration.overview.filter.FilterCacheType
import com.calnetor.iia.report.dehydration.overview.filter.base.OnFilterListener
import com.calnetor.iia.report.dehydration.overview.filter.sort.ReportSortFilter
import com.calnetor.iia.report.search.ReportSearchMainViewModel
import com.calnetor.iia.report.search.filter.base.BaseFilterWithCheckBoxWrapper

/**
 * The search page's sort filter, as the overview's: a new sort is cached and reloads the results.
 */
class ReportSortFilterWrapper(filterView: TextView?, private val viewModel: ReportSearchMainViewModel)
    : BaseFilterWithCheckBoxWrapper(filterView), OnFilterListener {

    /**
     * Registers itself so the base sends apply, cancel and reset here.
     */
    init {
        filterListener = this
    }

    override fun onApply(selectedList: List<CheckBoxBean>) {
        // Only the first selected box counts; its tag is the ReportSortFilter set in
        // getFilterList.
        val sortFilter = selectedList.firstOrNull()?.tag
        // Picking the sort already in force stores nothing and posts nothing, so the list does not
        // reload.
        if (sortFilter is ReportSortFilter && viewModel.mSortFilterData != sortFilter) {
            viewModel.mSortFilterData = sortFilter
            // Caches the enum name as a one-item list under the sort method key.
            FilterCacheHelper.restoreFilterCondition(FilterCacheType.SORT_METHOD_CACHE, mutableListOf(sortFilter.name))
            // null is posted because only the notification matters to the page.
            viewModel.mFilterChangeNotify.postValue(null)
        }
    }

    override fun onCancel() {}

    override fun onReset() {}

    override fun getFilterText(): String = ""

    override fun getDefaultText(): String = ""

    /**
     * resource is ignored; the normal and highlighted icons are fixed drawables.
     */
    override fun createNormalDrawable(resource: Int): Drawable? =
        ContextCompat.getDrawable(Utils.getContext(), R.drawable.rrp_report_ic_sort)

    override fun createHighlightDrawable(resource: Int): Drawable? =
        ContextCompat.getDrawable(Utils.getContext(), R.drawable.rrp_report_ic_sort_selected)

    override fun createPopupWindow(): CheckBoxPopupWindow = CheckBoxPopupWindow(context)

    /**
     * Checks boxes against the cached sort, not viewModel.mSortFilterData, so the popup shows the
     * sort in use only while onApply keeps the two in step.
     */
    override fun getFilterList(): List<CheckBoxBean> = ReportSortFilter.values().map {
        CheckBoxBean().apply {
            title = it.sortText
            checked = it == FilterCacheHelper.readSortType()
            tag = it
        }
    }
}
