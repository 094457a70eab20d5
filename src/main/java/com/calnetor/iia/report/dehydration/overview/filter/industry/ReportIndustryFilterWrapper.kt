/*
 * Wraps the industry filter fragment: on creation it takes its selection from the view model's
 * industry list and sets the filter view's label and colour. When the fragment applies a choice,
 * it copies the chosen titles into that list and into the filter cache, relabels the view and
 * notifies observers through the view model. Colour follows the label: the default text gets
 * color_H8, and any other text gets color_B14.
 */
package com.calnetor.iia.report.dehydration.overview.filter.industry

import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import com.calnetor.iia.module_common.view.checkfilter.CheckBoxBean
import com.calnetor.iia.report.R
import com.calnetor.iia.report.dehydration.overview.ReportOverviewViewModel
import com.calnetor.iia.report.dehydration.overview.filter.FilterCacheHelper
import com.calnetor.iia.report.dehydration.overview.filter.FilterCacheType
import com.calnetor.iia.report.dehydration.overview.filter.base.BaseFilterFragmentWrapper
import com.calnetor.iia.report.dehydration.overview.filter.base.OnFilterListener
import com.calnetor.iia.report.dehydration.overview.filter.generateFilterText

class ReportIndustryFilterWrapper(fragmentManager: FragmentManager?, private val filterView: TextView?, private val viewModel: ReportOverviewViewModel)
    : BaseFilterFragmentWrapper<IndustryFilterFragment>(fragmentManager, filterView), OnFilterListener {

    /**
     * Registering itself as the listener routes the fragment's apply, reset and cancel callbacks
     * to this class.
     */
    init {
        setFilterListener(this)
        selections = viewModel.mIndustryFilterList
        filterView?.text = generateFilterText(selections, defaultText)
        if (filterView?.text == defaultText) {
            filterView.setTextColor(ContextCompat.getColor(context, R.color.color_H8))
        } else {
            filterView?.setTextColor(ContextCompat.getColor(context, R.color.color_B14))
        }
    }

    /**
     * Titles may be null here: the view model list keeps them as mapped, while the cached copy
     * drops the nulls. Posting null on mFilterChangeNotify is only a change signal and carries no
     * payload.
     */
    override fun onApply(selectedList: List<CheckBoxBean>) {
        viewModel.mIndustryFilterList.clear()
        val resultList = selectedList.map { it.title }
        viewModel.mIndustryFilterList.addAll(resultList)
        FilterCacheHelper.restoreFilterCondition(FilterCacheType.INDUSTRY_CACHE, resultList.filterNotNull().toMutableList())
        filterView?.text = generateFilterText(resultList, defaultText)
        viewModel.mFilterChangeNotify.postValue(null)
    }

    override fun onReset() {}

    override fun onCancel() {
        if (filterView?.text == defaultText) {
            filterView.setTextColor(ContextCompat.getColor(context, R.color.color_H8))
        } else {
            filterView?.setTextColor(ContextCompat.getColor(context, R.color.color_B14))
        }
    }

    override val defaultText: String
        get() = "行业分类"

    override fun createFragment(): IndustryFilterFragment {
        return IndustryFilterFragment.newInstance()
    }
}
