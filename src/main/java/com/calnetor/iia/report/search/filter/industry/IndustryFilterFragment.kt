/*
 * Concrete industry filter that supplies its layout and builds one GroupOptionsView per category
 * held by the view model.
 */
package com.calnetor.iia.report.search.filter.industry

import android.view.View
import com.calnetor.iia.report.R

class IndustryFilterFragment : BaseFilterFragment() {

    companion object {
        fun newInstance(): IndustryFilterFragment {
            return IndustryFilterFragment()
        }
    }

    override fun getLayout(): Int {
        return R.layout.rrp_report_fragment_industry_filter
    }

    override fun createGroups(view: View) {
        // Menu and list are emptied first so each emission replaces the groups; with no category
        // value, the menu stays empty.
        filterMenu.removeAllViews()
        mViewList.clear()
        viewModel?.industryCategory?.value?.let {
            for (bean in it) {
                val view = GroupOptionsView(filterMenu.context)
                view.bindData(bean)
                mViewList.add(view)
                filterMenu.addView(view)
            }
        }
    }
}
