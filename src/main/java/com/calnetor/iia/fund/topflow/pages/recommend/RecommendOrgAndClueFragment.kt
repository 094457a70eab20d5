/*
 * Hosts the organisation and clue list. Once the view exists, it builds an OrgClueRvWrapper with
 * preloading on, tags its RecyclerView and requests page 1 from a ViewModel scoped to this
 * fragment.
 */
package com.calnetor.iia.fund.topflow.pages.recommend

import android.view.View

import androidx.lifecycle.ViewModelProvider

import com.calnetor.iia.fund.R
import com.calnetor.iia.fund.topflow.pages.IRecyclerViewScroll
import com.calnetor.iia.module_common.base.BaseFragment

class RecommendOrgAndClueFragment : BaseFragment(), IRecyclerViewScroll {

    private var rvWrapper: OrgClueRvWrapper? = null

    private val viewModel: OrgClueViewModel by lazy {
        ViewModelProvider(this).get(OrgClueViewModel::class.java)
    }

    companion object {
        fun getInstance(): RecommendOrgAndClueFragment {
            return RecommendOrgAndClueFragment()
        }
    }

    override fun onViewCreated(rootView: View?) {
        // The wrapper is created and the request sent only when rootView is non-null.
        rootView?.let {
            rvWrapper = OrgClueRvWrapper(it.context, it, viewModel, true)
            rvWrapper?.recyclerView?.tag = "dy_fund_org_clue"
            viewModel.startRequest(1)
        }
    }

    override fun getContentLayoutRes() = R.layout.dy_fund_renwoned_org_fragment


    override fun enableNestedScroll(enable: Boolean) {
        // While rvWrapper is null, this call does nothing.
        rvWrapper?.canRefresh = enable
    }

}
