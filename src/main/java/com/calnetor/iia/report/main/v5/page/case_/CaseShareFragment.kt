/*
 * Shows a refreshable list of case-share cards. It reads a has-auth flag from its arguments and
 * builds a CaseShareViewModel with it. It hands that view model, plus the tools link from the
 * activity's ReportViewModel, to a CaseShareRvWrapper. Page 1 is requested on first visibility and
 * again whenever the activity's product-auth data arrives with free times set. The parent scroll
 * container turns pull-to-refresh on and off through enableChildScroll.
 */
package com.calnetor.iia.report.main.v5.page.case_

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.calnetor.common_utils.toast.DyToast
import com.calnetor.iia.module_common.base.BaseFragment
import com.calnetor.iia.module_common.view.scrollview.ChildScrollController
import com.calnetor.iia.report.R
import com.calnetor.iia.report.main.v5.page.main.ReportViewModel

class CaseShareFragment : BaseFragment(), ChildScrollController {

    private lateinit var viewModel: CaseShareViewModel
    private var reportViewModel: ReportViewModel? = null
    private var hasAuth: Boolean = false

    private var rvWrapper : CaseShareRvWrapper? = null

    override fun getContentLayoutRes() = R.layout.report_merge_recycler_view_refresh

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            if (it.containsKey(KEY_HAS_AUTH)) {
                // The flag is read once and the bundle is then cleared, so a later onCreate with
                // the same bundle finds no key and leaves hasAuth false.
                hasAuth = requireArguments().getBoolean(KEY_HAS_AUTH, false)
                requireArguments().clear()
            }
        }
    }

    /**
     * reportViewModel is fetched from the activity before the wrapper is built, so the wrapper
     * gets its toolsLink here.
     */
    override fun onViewCreated(rootView: View?) {
        // A custom factory is needed because the view model takes hasAuth in its constructor. It
        // only applies when the fragment-scoped instance is first created.
        viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return CaseShareViewModel(hasAuth) as T
            }
        })[CaseShareViewModel::class.java]

        // This is scoped to the activity, so it is the same instance the wrapper looks up in its
        // init. It is null when the context is not a FragmentActivity, and then the toolsLink, the
        // observers and the onVisible forwarding are all skipped.
        reportViewModel = (context as? FragmentActivity)?.let { ViewModelProvider(it)[ReportViewModel::class.java] }
        rootView?.let {
            rvWrapper = CaseShareRvWrapper(it.context, it, viewModel, reportViewModel?.getToolsLink(), true).apply {
                recyclerView?.tag = "report_case_share_list"
            }
        }

        (context as? FragmentActivity)?.apply {
            reportViewModel?.freeUnlockResource?.observe(viewLifecycleOwner) {
                // Only true shows the success text; false and null both show the network-problem
                // message.
                if (it == true) {
                    DyToast.toast("领取成功")
                } else {
                    DyToast.toast(R.string.network_problem)
                }
            }
            // reload the list once the free-times info is known
            reportViewModel?.productAuthResource?.observe(viewLifecycleOwner) {
                // A reload happens only when freeTimes is non-null. Page 1 is refetched so that
                // setCardContent rebinds every card with the new free-times value.
                it?.freeTimes?.let {
                    viewModel.startRequest(1)
                }
            }
        }
    }

    override fun onVisible(userVisibleHint: Boolean) {
        super.onVisible(userVisibleHint)
        // The first visibility loads page 1. Later visibility only notifies the shared
        // ReportViewModel.
        if (isFirstVisible) {
            viewModel.startRequest(1)
        } else {
            reportViewModel?.onVisible()
        }
    }

    override fun enableChildScroll(enable: Boolean) {
        rvWrapper?.setCanRefresh(enable)
    }

    companion object {

        private const val KEY_HAS_AUTH = "has_auth"

        fun newInstance(): CaseShareFragment {
            return CaseShareFragment().apply {
                // The bundle is empty, so onCreate finds no KEY_HAS_AUTH and hasAuth stays false.
                arguments = Bundle()
            }
        }
    }

}
