/*
 * Builds the evening-paper message page as a vertical stack of status cards inside a
 * LifeContainerWrapper. The activity-scoped main view model supplies the evening status, and each
 * non-empty trade date is passed to the message and important-event view models before any card is
 * built. Cards come either from the observer, when the fragment is visible, or from onVisible
 * using the last stored value; the empty-container check lets whichever runs first add them.
 */
package com.calnetor.iia.paper.evening.main.msg

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.calnetor.iia.module_common.base.BaseFragment
import com.calnetor.iia.module_common.base.card.BaseStatusCardView
import com.calnetor.iia.module_common.base.wrapper.LifeContainerWrapper
import com.calnetor.iia.paper.R
import com.calnetor.iia.paper.evening.common.bean.EveningStatusBean
import com.calnetor.iia.paper.evening.main.EveningPaperMainViewModel
import com.calnetor.iia.paper.evening.main.msg.favourablenewstop3.FavourableNewsTop3Card
import com.calnetor.iia.paper.evening.main.msg.hottop3.HotTop3Card
import com.calnetor.iia.paper.evening.main.msg.important.ImportantEventCard
import com.calnetor.iia.paper.evening.main.msg.important.ImportantEventViewModel
import com.calnetor.iia.paper.evening.main.msg.question.QuestionCard
import com.calnetor.iia.paper.evening.main.msg.report.ReportCard
import com.calnetor.iia.paper.evening.main.zonghe.everydayskill.EveryDaySkillCard
import com.calnetor.iia.paper.evening.main.zonghe.nostock.EveningNoStockCard
import com.calnetor.iia.paper.evening.main.zonghe.relativeread.RelativeReadCard

class EveningMsgFragment : BaseFragment() {
    /**
     * Scoped to the activity, so sibling fragments asking the same provider get this same
     * instance.
     */
    private val viewModel: EveningPaperMainViewModel by lazy {
        ViewModelProvider(requireActivity()).get(EveningPaperMainViewModel::class.java)
    }
    private val msgViewModel by lazy {
        ViewModelProvider(requireActivity()).get(EveningMsgViewModel::class.java)
    }
    private val eventViewModel by lazy {
        ViewModelProvider(requireActivity()).get(ImportantEventViewModel::class.java)
    }
    /**
     * Null until onViewCreated runs; addAllCards and addCardView do nothing while it is null.
     */
    private var container: LifeContainerWrapper? = null

    override fun onViewCreated(rootView: View?) {
        rootView ?: return
        container = LifeContainerWrapper(rootView).apply { setAutoVisible(false) }
        // The view is the lifecycle owner, so observation ends with the view; while this
        // fragment is hidden, cards are deferred to onVisible.
        viewModel.eveningInfoData.observe(viewLifecycleOwner, Observer {
            // Only proceed once a trade date is available
            if (it?.tradeDateStr.isNullOrEmpty()) return@Observer
            // Both view models receive the date before addAllCards, so they already hold it when
            // the cards are created.
            msgViewModel.setDate(it?.tradeDateStr ?: return@Observer)
            eventViewModel.date = it.tradeDateStr ?: return@Observer
            if (isUserVisible) addAllCards(it)
        })
    }

    override fun getContentLayoutRes() = R.layout.paper_evening_msg_fragment

    override fun onVisible(userVisibleHint: Boolean) {
        super.onVisible(userVisibleHint)
        // Covers data that arrived while hidden: the observer skipped the cards, so they are built
        // here from the stored value.
        if (userVisibleHint && viewModel.eveningInfoData.value != null) {
            addAllCards(viewModel.eveningInfoData.value ?: return)
        }
    }

    private fun addAllCards(bean: EveningStatusBean) {
        // Cards are added only once, into an empty container
        if (container?.container?.childCount ?: return > 0) return
        // With none or lessThree set, one no-stock card replaces the five message cards, giving 3
        // cards instead of 7.
        if (bean.none || bean.lessThree) addCardView(EveningNoStockCard(requireActivity()))
        else {
            addCardView(HotTop3Card(requireActivity()))
            addCardView(FavourableNewsTop3Card(requireActivity()))
            addCardView(ImportantEventCard(requireActivity()))
            addCardView(QuestionCard(requireActivity()))
            addCardView(ReportCard(requireActivity()))
        }
        addCardView(RelativeReadCard(requireActivity()))
        addCardView(EveryDaySkillCard(requireActivity()))
    }

    private fun addCardView(card: BaseStatusCardView) {
        container?.apply {
            // Full width with content height, so each card stacks under the previous one.
            card.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            card.setDetachAndAttachEnable(false)
            container.addView(card)
        }
    }

}
