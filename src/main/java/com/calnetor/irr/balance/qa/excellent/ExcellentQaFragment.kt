/*
 * Shows the answers picked as excellent as a paged list of award cards. Its view model asks the
 * excellent-answers request one page at a time. The fragment puts that view model into the
 * award-winning tab's card wrapper, on the latest tab's layout, and asks for page 1 the first time
 * the tab is shown.
 */
package com.calnetor.irr.balance.qa.excellent

import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.base.BaseFragment
import com.calnetor.iia.module_common.base.viewmodel.BasePageViewModel
import com.calnetor.irr.balance.R
import com.calnetor.irr.balance.qa.bean.AwardWinningQaBean
import com.calnetor.irr.balance.qa.createQAApi
import com.calnetor.irr.balance.qa.reward.AwardWinningQaFragment

/**
 * The excellent tab: the answers picked as excellent, page by page, as award cards.
 */
class ExcellentQaFragment : BaseFragment() {

    /** The excellent answers, one page a request. */
    class ExcellentQaViewModel : BasePageViewModel<AwardWinningQaBean>() {
        private val api by lazy { createQAApi() }

        /**
         * Stores page as curPage before the call. A null or empty list reports no data, a
         * non-empty one goes to onNewDataList, and the call's error branch reports onFail.
         */
        override fun startRequest(page: Int) {
            curPage = page
            callNetwork({
                val list = api.fetchExcellentList(CommonConfig.rrpMammonSubUrl, page).data?.list
                if (list.isNullOrEmpty()) onNoData() else onNewDataList(list, Int.MAX_VALUE)
            }, { onFail() })
        }
    }

    private lateinit var viewModel: ExcellentQaViewModel

    override fun getContentLayoutRes(): Int = R.layout.balance_latest_questings_fragment

    override fun onViewCreated(rootView: View?) {
        viewModel = ViewModelProvider(this).get(ExcellentQaViewModel::class.java)
        // Reuses the award-winning tab's card wrapper. It is built only when there is a root view,
        // and it is not kept in a field.
        rootView?.let { AwardWinningQaFragment.AnswerRvWrapper(it.context, it, viewModel) }
    }

    override fun onVisible(userVisibleHint: Boolean) {
        super.onVisible(userVisibleHint)
        // Page 1 loads only on the first showing, so coming back to the tab does not reload it.
        if (isFirstVisible) {
            viewModel.startRequest(1)
        }
    }

    companion object {
        fun newInstance() = ExcellentQaFragment()
    }
}
