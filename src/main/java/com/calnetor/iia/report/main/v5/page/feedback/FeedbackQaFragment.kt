/*
 * Starts the feedback and QA fetch on a FeedbackQaViewModel scoped to the host activity, but
 * observes nothing itself, so the results reach whatever observes that shared instance.
 * newInstance attaches an empty arguments Bundle.
 */
package com.calnetor.iia.report.main.v5.page.feedback

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.calnetor.iia.module_common.base.BaseFragment
import com.calnetor.iia.report.R

class FeedbackQaFragment : BaseFragment() {

    private lateinit var viewModel: FeedbackQaViewModel

    companion object {
        fun newInstance(): FeedbackQaFragment {
            return FeedbackQaFragment().apply {
                arguments = Bundle()
            }
        }
    }

    override fun getContentLayoutRes(): Int {
        return R.layout.report_fragment_feedback_qa
    }

    override fun onViewCreated(rootView: View) {
        // Shares the host activity's view model
        viewModel = ((context as? FragmentActivity)?.let {
            ViewModelProvider(it).get(FeedbackQaViewModel::class.java)
        }) ?: return
    }

    override fun onVisible(userVisibleHint: Boolean) {
        super.onVisible(userVisibleHint)
        // Only the first time the fragment becomes visible does it fetch; later visibility changes
        // do not reload.
        if (!isFirstVisible()) {
            return
        }
        viewModel.fetchFeedbackQaList()
    }
}
