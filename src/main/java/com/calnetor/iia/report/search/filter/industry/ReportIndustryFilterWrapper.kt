/*
 * Keeps the industry filter button in step with ReportSearchMainViewModel's industry list. On
 * creation it shows text built from the stored selections. When the filter fragment applies a
 * choice, it replaces that list, hands the titles to FilterCacheHelper and posts to
 * mFilterChangeNotify. It registers itself as the base wrapper's filterListener to get these
 * callbacks.
 */
package com.calnetor.iia.report.search.filter.industry

import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager

import com.calnetor.iia.module_common.view.checkfilter.CheckBoxBean
import com.calnetor.iia.report.R
import com.calnetor.iia.report.search.ReportSearchMainViewModel
import com.calnetor.iia.report.dehydration.overview.filter.FilterCacheHelper
import com.calnetor.iia.report.dehydration.overview.filter.FilterCacheType
import com.calnetor.iia.report.dehydration.overview.filter.generateFilterText
import com.calnetor.iia.report.search.filter.base.BaseFilterFragmentWrapper
import com.calnetor.iia.report.dehydration.overview.filter.base.OnFilterListener

class ReportIndustryFilterWrapper(
    fragmentManager: FragmentManager,
    private val filterView: TextView?,
    private val viewModel: ReportSearchMainViewModel
) : BaseFilterFragmentWrapper<IndustryFilterFragment>(fragmentManager, filterView), OnFilterListener {

    init {
        filterListener = this
        // The fragment opens from the view model's current industry list.
        selections = viewModel.mIndustryFilterList
        filterView?.text = generateFilterText(selections, getDefaultText())
        // Uses color_H8 while the button still shows the default label and color_B14 once
        // generated text replaces it.
        if (filterView?.text == getDefaultText()) {
            filterView?.setTextColor(ContextCompat.getColor(context, R.color.color_H8))
        } else {
            filterView?.setTextColor(ContextCompat.getColor(context, R.color.color_B14))
        }
    }

    override fun onApply(selectedList: List<CheckBoxBean>) {
        // Clearing before addAll leaves exactly the applied titles; an empty selectedList leaves
        // the list empty.
        viewModel.mIndustryFilterList.clear()
        val list = selectedList.map { it.title }
        viewModel.mIndustryFilterList.addAll(list)
        // Null titles stay in the view model list but are dropped before caching.
        FilterCacheHelper.restoreFilterCondition(FilterCacheType.INDUSTRY_CACHE, list.filterNotNull().toMutableList())
        filterView?.text = generateFilterText(list, getDefaultText())
        // The posted value is null; the post itself is the change signal.
        viewModel.mFilterChangeNotify.postValue(null)
    }

    override fun createFragment(): IndustryFilterFragment {
        return IndustryFilterFragment.newInstance()
    }

    override fun getDefaultText(): String = "行业分类"

    override fun onReset() {
    }

    override fun onCancel() {
        // Cancelling keeps the last applied label, so the color is recomputed from whatever text
        // is showing.
        if (filterView?.text == getDefaultText())
            filterView?.setTextColor(ContextCompat.getColor(context, R.color.color_H8))
        else
            filterView?.setTextColor(ContextCompat.getColor(context, R.color.color_B14))
    }
}
