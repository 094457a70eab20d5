/*
 * Drives the report sort popup by building one checkbox entry per ReportSortFilter, ticking the
 * entry that FilterCacheHelper.readSortType returns and tagging each entry with its enum constant.
 * When the popup applies a choice, it stores that constant in the view model and in the sort
 * cache. Both filter texts are empty, and the icons are fixed sort drawables whatever resource is
 * passed in.
 */
package com.calnetor.iia.report.dehydration.overview.filter.sort

import android.graphics.drawable.Drawable
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.calnetor.common_utils.Utils
import com.calnetor.iia.module_common.view.checkfilter.CheckBoxBean
import com.calnetor.iia.module_common.view.checkfilter.CheckBoxPopupWindow
import com.calnetor.iia.report.R
import com.calnetor.iia.report.dehydration.overview.ReportOverviewViewModel
import com.calnetor.iia.report.dehydration.overview.filter.FilterCacheHelper
import com.calnetor.iia.report.dehydration.overview.filter.FilterCacheType
import com.calnetor.iia.report.dehydration.overview.filter.base.BaseFilterWithCheckBoxWrapper
import com.calnetor.iia.report.dehydration.overview.filter.base.OnFilterListener
import com.google.android.material.appbar.AppBarLayout

class ReportSortFilterWrapper(appBarLayout: AppBarLayout?, filterView: TextView?, private val viewModel: ReportOverviewViewModel)
    : BaseFilterWithCheckBoxWrapper(appBarLayout, filterView), OnFilterListener {

    init {
        setFilterListener(this)
    }

    /**
     * Only the first selected entry counts, and nothing happens unless its tag is a
     * ReportSortFilter that differs from the current one, so reapplying the same order neither
     * rewrites the cache nor sends a reload signal.
     */
    override fun onApply(selectedList: List<CheckBoxBean>) {
        if (selectedList.isNotEmpty()) {
            val sortFilter = selectedList[0].tag
            if (sortFilter is ReportSortFilter) {
                if (viewModel.mSortFilterData != sortFilter) {
                    viewModel.mSortFilterData = sortFilter
                    // The cache keeps the constant's name, for example BY_TIME, not its label or
                    // its sort field.
                    FilterCacheHelper.restoreFilterCondition(FilterCacheType.SORT_METHOD_CACHE, mutableListOf(viewModel.mSortFilterData.name))
                    viewModel.mFilterChangeNotify.postValue(null)
                }
            }
        }
    }

    override fun onCancel() {}

    override fun onReset() {}

    override fun getFilterText(): String {
        return ""
    }

    override fun getDefaultText(): String {
        return ""
    }

    override fun createNormalDrawable(resource: Int): Drawable? {
        return ContextCompat.getDrawable(Utils.getContext(), R.drawable.rrp_report_ic_sort)
    }

    override fun createHighlightDrawable(resource: Int): Drawable? {
        return ContextCompat.getDrawable(Utils.getContext(), R.drawable.rrp_report_ic_sort_selected)
    }

    override fun createPopupWindow(): CheckBoxPopupWindow {
        return CheckBoxPopupWindow(context)
    }

    override fun getFilterList(): List<CheckBoxBean> {
        return ReportSortFilter.values().map {
            val bean = CheckBoxBean().apply {
                title = it.sortText
                // The checked state comes from the cache, not from the view model.
                checked = it == FilterCacheHelper.readSortType()
                tag = it
            }
            return@map bean
        }
    }

}
