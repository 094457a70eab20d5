/*
 * Shows the newest questions as a paged card list. Its view model asks the latest-questions
 * request one page at a time. The fragment's private wrapper makes a LatestQuestionsCard for each
 * row and binds that row's question. The first time the tab becomes visible, the fragment asks for
 * page 1, and the view model feeds the wrapper.
 */
package com.calnetor.irr.balance.qa.questions

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.base.BaseFragment
import com.calnetor.iia.module_common.base.card.BaseCardView
import com.calnetor.iia.module_common.base.viewmodel.BasePageViewModel
import com.calnetor.iia.module_common.base.wrapper.BaseCardRvWrapper
import com.calnetor.iia.module_common.view.EThemeColor
import com.calnetor.irr.balance.R
import com.calnetor.irr.balance.qa.bean.LastQuestionBean
import com.calnetor.irr.balance.qa.createQAApi
import com.calnetor.irr.balance.qa.widget.LatestQuestionsCard

/**
 * The latest tab: the questions just asked, page by page.
 */
class LatestQuestionsFragment : BaseFragment() {

    /** The latest questions, one page a request. */
    class LatestQuestionsViewModel : BasePageViewModel<LastQuestionBean>() {
        private val api by lazy { createQAApi() }

        /**
         * Stores page as curPage, then asks for that page. A null or empty list reports no data,
         * any other list is handed to onNewDataList, and the call's error branch reports onFail.
         * For example, page 2 with 5 questions hands those 5 on.
         */
        override fun startRequest(page: Int) {
            curPage = page
            callNetwork({
                val list = api.fetchLatestQuestions(CommonConfig.rrpMammonSubUrl, page).data?.list
                if (list.isNullOrEmpty()) onNoData() else onNewDataList(list, Int.MAX_VALUE)
            }, { onFail() })
        }
    }

    /**
     * Binds the question list to cards in the light theme, with the view model as its data source.
     */
    private class QuestionRvWrapper(ctx: Context, rootView: View, viewModel: BasePageViewModel<LastQuestionBean>) :
        BaseCardRvWrapper<LastQuestionBean>(ctx, rootView, EThemeColor.LIGHT, viewModel) {

        override fun createCardView(ctx: Context, parent: ViewGroup, viewType: Int): BaseCardView = LatestQuestionsCard(ctx)

        /**
         * A card of another type is skipped by the safe cast instead of throwing.
         */
        override fun setCardContent(ctx: Context, cardView: BaseCardView?, item: LastQuestionBean) {
            (cardView as? LatestQuestionsCard)?.bindData(item)
        }
    }

    private lateinit var viewModel: LatestQuestionsViewModel

    override fun getContentLayoutRes(): Int = R.layout.balance_latest_questings_fragment

    override fun onViewCreated(rootView: View?) {
        viewModel = ViewModelProvider(this).get(LatestQuestionsViewModel::class.java)
        // The wrapper is made only when a root view exists and is not kept in a field.
        rootView?.let { QuestionRvWrapper(it.context, it, viewModel) }
    }

    override fun onVisible(userVisibleHint: Boolean) {
        super.onVisible(userVisibleHint)
        // Loads only on the first showing, so switching tabs back does not request again.
        if (isFirstVisible) {
            viewModel.startRequest(1)
        }
    }

    companion object {
        fun newInstance() = LatestQuestionsFragment()
    }
}
