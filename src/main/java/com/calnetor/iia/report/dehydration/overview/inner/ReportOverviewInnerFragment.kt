/*
 * Shows one tab of the report overview, and its report type comes from the tab position in the
 * fragment arguments. On view creation it gets the activity-scoped overview view model and builds
 * a ReportRvWrapper. It then creates a Presenter with both view models and the tab type and hands
 * it to the wrapper. Filter changes posted to the shared view model mark the presenter for
 * refresh, and the presenter refreshes at once only while this tab is visible. Each time the list
 * stops scrolling, the items on screen are reported for exposure tracking.
 */
package com.calnetor.iia.report.dehydration.overview.inner

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.RecyclerView
import com.calnetor.iia.module_common.base.BaseFragment
import com.calnetor.iia.report.R
import com.calnetor.iia.report.dehydration.DehydrationMainViewModel
import com.calnetor.iia.report.dehydration.overview.ReportOverviewViewModel
import com.calnetor.iia.report.dehydration.overview.ReportTagType
import com.calnetor.iia.report.utils.ReportTrackUtils

class ReportOverviewInnerFragment : BaseFragment() {

    private var mPresenter: Presenter? = null
    private lateinit var mViewModel: ReportOverviewViewModel
    private var dehydrationViewModel: DehydrationMainViewModel? = null

    override fun getContentLayoutRes() = R.layout.rrp_report_fragment_overview_inner

    /**
     * Read lazily from the "type" argument that newInstance stores.
     */
    val mReportTagType: ReportTagType by lazy { arguments?.getSerializable("type") as ReportTagType }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(rootView: View?) {
        activity?.let {
            // The view model is scoped to the activity, so every tab fragment observes the same
            // mFilterChangeNotify.
            mViewModel = ViewModelProviders.of(it).get(ReportOverviewViewModel::class.java)
            mViewModel.mFilterChangeNotify.observe(this, Observer {
                // Hidden tabs only get the flag set, so their refresh is left to the presenter
                // when start runs on becoming visible.
                mPresenter?.needRefresh = true
                if (userVisibleHint) {
                    mPresenter?.onRefresh()
                }
            })

            dehydrationViewModel = ViewModelProvider(activity as ViewModelStoreOwner).get(DehydrationMainViewModel::class.java)
        }

        val rvWrapper = ReportRvWrapper(context!!, mRootView!!)

        rvWrapper.recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                when (newState) {
                    // Exposure is reported only when scrolling comes to rest, not on every scroll
                    // step.
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        ReportTrackUtils.exposureReportOverviewPage(rvWrapper.recyclerView!!, rvWrapper.list, mReportTagType)
                    }
                }
            }
        })

        // Built after mViewModel is assigned, because the presenter receives it in its
        // constructor.
        mPresenter = Presenter(context!!, rvWrapper, mViewModel, dehydrationViewModel, mReportTagType)
        rvWrapper.setPresenter(mPresenter)
    }

    override fun onVisible(userVisibleHint: Boolean) {
        if (userVisibleHint) {
            mPresenter?.start()
        }
        super.onVisible(userVisibleHint)
    }

    companion object {
        fun newInstance(position: Int, title: String): ReportOverviewInnerFragment {
            return ReportOverviewInnerFragment().apply {
                arguments = Bundle().apply {
                    putInt("index", position)
                    putString("title", title)
                    // The tab position is used as an index into ReportTagType.values(), so
                    // position 0 maps to the first declared type.
                    putSerializable("type", ReportTagType.values()[position])
                }
            }
        }
    }
}
