/*
 * Shows a list of organizations for a single tab. The tab id is read from the arguments built by
 * getInstance and kept across recreation through saved state. A custom factory hands the tab id to
 * the view model. Once the view exists, a recycler wrapper is bound to that view model and page 1
 * is requested. The host can switch list refreshing on and off through enableNestedScroll.
 */
package com.calnetor.iia.fund.topflow.pages.renowned

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.calnetor.iia.fund.R
import com.calnetor.iia.fund.topflow.pages.IRecyclerViewScroll
import com.calnetor.iia.module_common.base.BaseFragment

class RenownedOrgFragment : BaseFragment(), IRecyclerViewScroll {
    private var mTabId = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.apply {
            mTabId = getString(KEY_TAB_ID, "")
            // The arguments are emptied after reading, so from here on the tab id lives only in
            // mTabId and in saved state.
            clear()
        }
        // On recreation the saved value overwrites whatever the arguments gave.
        savedInstanceState?.getString(KEY_TAB_ID)?.let { mTabId = it }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(KEY_TAB_ID, mTabId)
    }

    override fun getContentLayoutRes() = R.layout.dy_fund_renwoned_org_fragment

    private var rvWrapper: RenownedOrgRvWrapper? = null

    override fun onViewCreated(rootView: View?) {
        if (rootView == null) return

        // The wrapper is created with preloading turned on, so one pooled card holder is prepared
        // before data arrives.
        rvWrapper = RenownedOrgRvWrapper(rootView.context, rootView, viewModel, true).apply {
            recyclerView?.tag = "dy_fund_renowned_org"
        }
        viewModel.startRequest(1)
    }

    /**
     * Being lazy, this first runs in onViewCreated, after onCreate has set mTabId. The factory is
     * used only when no view model exists yet for this fragment, so a retained instance keeps the
     * tab id it was created with.
     */
    private val viewModel by lazy {
        ViewModelProvider(
            this,
            object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return RenownedOrgViewModel(mTabId) as T
                }
            }
        ).get(RenownedOrgViewModel::class.java)
    }

    override fun enableNestedScroll(enable: Boolean) {
        rvWrapper?.setCanRefresh(enable)
    }

    companion object {
        private const val KEY_TAB_ID = "key_tab_id"

        fun getInstance(tabId: String): RenownedOrgFragment =
            RenownedOrgFragment().apply {
                val bundle = Bundle()
                bundle.putString(KEY_TAB_ID, tabId)
                arguments = bundle
            }
    }
}
