/*
 * Shows the award-winning tab, which has a daily topic card above a paged list of answers that won
 * their bounty. Its view model asks the awarded-answers request one page at a time.
 * AnswerRvWrapper turns each answer into an AwardWinningQaCard, and the excellent tab reuses this
 * wrapper. Page 1 is requested the first time the tab becomes visible. When the view is destroyed,
 * the daily topic card found in the layout is destroyed too.
 */
package com.calnetor.irr.balance.qa.reward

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
import com.calnetor.irr.balance.qa.bean.AwardWinningQaBean
import com.calnetor.irr.balance.qa.createQAApi
import com.calnetor.irr.balance.qa.widget.AwardWinningQaCard
import com.calnetor.irr.balance.qa.widget.DailyTopicCard

/**
 * The award-winning tab: the daily topic above the answers that won their bounty, page by page.
 */
class AwardWinningQaFragment : BaseFragment() {

    /** The awarded answers, one page a request. */
    class AwardWinningQaViewModel : BasePageViewModel<AwardWinningQaBean>() {
        private val api by lazy { createQAApi() }

        /**
         * Stores page as curPage, then asks for it. A null or empty list reports no data, a
         * non-empty list goes to onNewDataList, and the call's error branch reports onFail.
         */
        override fun startRequest(page: Int) {
            curPage = page
            callNetwork({
                val list = api.fetchAwardWinningList(CommonConfig.rrpMammonSubUrl, page).data?.list
                if (list.isNullOrEmpty()) onNoData() else onNewDataList(list, Int.MAX_VALUE)
            }, { onFail() })
        }
    }

    /** The answers as award cards. */
    class AnswerRvWrapper(ctx: Context, rootView: View, viewModel: BasePageViewModel<AwardWinningQaBean>) :
        BaseCardRvWrapper<AwardWinningQaBean>(ctx, rootView, EThemeColor.LIGHT, viewModel) {

        override fun createCardView(ctx: Context, parent: ViewGroup, viewType: Int): BaseCardView = AwardWinningQaCard(ctx)

        /**
         * The safe cast skips any card that is not an AwardWinningQaCard.
         */
        override fun setCardContent(ctx: Context, cardView: BaseCardView?, item: AwardWinningQaBean) {
            (cardView as? AwardWinningQaCard)?.bindData(item)
        }
    }

    private lateinit var viewModel: AwardWinningQaViewModel

    /**
     * This layout holds card_daily_topic, which onDestroyView looks up.
     */
    override fun getContentLayoutRes(): Int = R.layout.balance_award_winning_qa_fragment

    override fun onViewCreated(rootView: View?) {
        viewModel = ViewModelProvider(this).get(AwardWinningQaViewModel::class.java)
        rootView?.let { AnswerRvWrapper(it.context, it, viewModel) }
    }

    /**
     * The null-safe lookup skips the call when there is no root view or when the layout has no
     * topic card.
     */
    override fun onDestroyView() {
        // The daily topic card stops its answer timer with the view.
        mRootView?.findViewById<DailyTopicCard>(R.id.card_daily_topic)?.destroy()
        super.onDestroyView()
    }

    override fun onVisible(userVisibleHint: Boolean) {
        super.onVisible(userVisibleHint)
        // Loads page 1 only the first time the tab is shown.
        if (isFirstVisible) {
            viewModel.startRequest(1)
        }
    }

    companion object {
        fun newInstance() = AwardWinningQaFragment()
    }
}
