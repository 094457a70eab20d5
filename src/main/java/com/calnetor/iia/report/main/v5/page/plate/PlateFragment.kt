/*
 * Shows the plate report list only when the product auth allows it, and otherwise shows a no-auth
 * layout. The views are found first, and then data is wired. A fragment-scoped PlateViewModel
 * feeds a PlateRvWrapper built on the fragment root. An activity-scoped ReportViewModel supplies
 * the tools link and the auth state, and any fragment of the same activity gets that same
 * instance. Each auth emission switches between the list group and the no-auth layout.
 */
package com.calnetor.iia.report.main.v5.page.plate

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.calnetor.iia.module_common.base.BaseFragment
import com.calnetor.iia.module_common.view.scrollview.ChildScrollController
import com.calnetor.iia.report.R
import com.calnetor.iia.report.main.v5.ReportUtils
import com.calnetor.iia.report.main.v5.page.main.ReportViewModel
import com.calnetor.irr.rrp_api.report.bean.AiReportAuthBean

class PlateFragment : BaseFragment(), ChildScrollController {

    private var noAuthLayout: View? = null
    private var groupContainer: Group? = null
    private var rvWrapper: PlateRvWrapper? = null
    private var reportViewModel: ReportViewModel? = null
    private var viewModel: PlateViewModel? = null

    companion object {
        /**
         * The arguments bundle is empty and is attached only so that arguments is non-null.
         */
        fun newInstance(): PlateFragment {
            val bundle = Bundle()
            val fragment = PlateFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun getContentLayoutRes(): Int {
        return R.layout.report_fragment_plate
    }

    /**
     * initView runs first, so the views that the auth observer toggles are already found when it
     * fires.
     */
    override fun onViewCreated(rootView: View) {
        initView()
        initLiveData()
    }

    private fun initView() {
        noAuthLayout = mRootView?.findViewById(R.id.no_auth_layout)
        groupContainer = mRootView?.findViewById(R.id.group_container)
        // reportViewModel is read when the click happens, so it is set by then even though
        // initLiveData assigns it after this listener is installed.
        mRootView?.findViewById<View>(R.id.iv_no_auth)?.setOnClickListener {
            ReportUtils.subscribeAiPaper(reportViewModel?.getToolsLink())
        }
    }

    private fun initLiveData() {
        viewModel  = ViewModelProvider(this).get(PlateViewModel::class.java)
        (context as? FragmentActivity)?.let {
            // Scoped to the host activity rather than this fragment, so the auth state and tools
            // link are shared.
            reportViewModel = ViewModelProvider(it).get(ReportViewModel::class.java)
        }
        mRootView?.let {
            // The wrapper is built only when both the root view and the view model exist. The
            // tools link is read once here and given to every card, and preloading is requested.
            viewModel?.let { viewModel ->
                rvWrapper = PlateRvWrapper(it.context, it, viewModel, reportViewModel?.getToolsLink(), true)
                val recyclerView = rvWrapper?.recyclerView
                recyclerView?.tag = "report_plate_list"
            }
        }

        (context as? FragmentActivity)?.let {
            // The fragment view is the lifecycle owner, so this observer lives until the view is
            // destroyed.
            reportViewModel?.productAuthResource?.observe(viewLifecycleOwner, Observer<AiReportAuthBean?> { authBean ->
                if (authBean?.hasAuth == true) {
                    // Each emission that grants auth requests page 1 again, and page 1 clears and
                    // reloads the list.
                    showContainer()
                    viewModel?.startRequest(1)
                } else {
                    // A null bean counts as no auth.
                    showNoAuth()
                }
            })
        }
    }

    private fun showContainer() {
        groupContainer?.visibility = View.VISIBLE
        noAuthLayout?.visibility = View.GONE
    }

    private fun showNoAuth() {
        groupContainer?.visibility = View.GONE
        noAuthLayout?.visibility = View.VISIBLE
    }

    override fun enableChildScroll(enable: Boolean) {
        // Allowing child scroll is mapped to enabling pull-to-refresh on the list.
        rvWrapper?.setCanRefresh(enable)
    }
}
