/*
 * Shows a refreshable list of recommended report cards. onCreate reads an optional has_auth flag
 * from the arguments. onViewCreated builds a RecommendViewModel carrying that flag, looks up the
 * activity-scoped ReportViewModel for its tools link, and hands both to RecommendRvWrapper, which
 * owns the list. Page 1 is requested only when isFirstVisible() is true. A parent scroll
 * controller turns pull-to-refresh on and off through enableChildScroll.
 */
package com.calnetor.iia.report.main.v5.page.recommend

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.calnetor.iia.module_common.base.BaseFragment
import com.calnetor.iia.module_common.view.scrollview.ChildScrollController
import com.calnetor.iia.report.R
import com.calnetor.iia.report.main.v5.page.main.ReportViewModel

class RecommendFragment : BaseFragment()
        , ChildScrollController {
    private var rvWrapper: RecommendRvWrapper? = null
    private lateinit var viewModel: RecommendViewModel
    private var hasAuth = false
    private var reportViewModel: ReportViewModel? = null

    override fun getContentLayoutRes() = R.layout.report_merge_recycler_view_refresh

    companion object {
        fun newInstance() = RecommendFragment().apply { arguments = Bundle() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The arguments are cleared once the key is read, so later checks of them find no key and
        // hasAuth keeps its default of false.
        if (arguments?.containsKey("has_auth") == true) {
            hasAuth = requireArguments().getBoolean("has_auth", false)
            requireArguments().clear()
        }
    }

    override fun onViewCreated(rootView: View?) {
        // ViewModelProvider returns the existing instance when one is already stored for this
        // fragment, so hasAuth reaches the view model only on its first creation.
        viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            override fun <T: ViewModel> create(modelClass: Class<T>): T {
                return RecommendViewModel(hasAuth) as T
            }
        }).get(RecommendViewModel::class.java)

        (context as? FragmentActivity)?.let {
            // If the context is not a FragmentActivity, reportViewModel stays null and the wrapper
            // gets a null tools link.
            reportViewModel = ViewModelProvider(it).get(ReportViewModel::class.java)
        }
        rootView?.run {
            rvWrapper = RecommendRvWrapper(context, this, viewModel,
                    reportViewModel?.getToolsLink(), true)
            rvWrapper?.getRecyclerView()?.tag = "report_recommend_list"
        }
    }

    override fun onVisible(userVisibleHint: Boolean) {
        super.onVisible(userVisibleHint)
        if (isFirstVisible()) {
            viewModel.startRequest(1)
        }
    }

    override fun enableChildScroll(enable: Boolean) {
        rvWrapper?.setCanRefresh(enable)
    }
}
