/*
 * Builds the evening combined-page card list from the EveningStatusBean held by the
 * activity-scoped EveningPaperMainViewModel. Cards are added either when a bean arrives while the
 * fragment is visible, or when the fragment becomes visible with a bean already present.
 * addAllCards adds nothing once the container has children, so the list is built at most once per
 * container. On the observer path, the trade date is stored in the shared EveningZongHeViewModel
 * before any card is added.
 */
package com.calnetor.iia.paper.evening.main.zonghe

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.calnetor.iia.module_common.base.BaseFragment
import com.calnetor.iia.module_common.base.card.BaseStatusCardView
import com.calnetor.iia.module_common.base.wrapper.LifeContainerWrapper
import com.calnetor.iia.paper.R
import com.calnetor.iia.paper.evening.common.bean.EveningStatusBean
import com.calnetor.iia.paper.evening.main.EveningPaperMainViewModel
import com.calnetor.iia.paper.evening.main.zonghe.allstatus.AllStatusCard
import com.calnetor.iia.paper.evening.main.zonghe.energyperformance.EnergyPerformanceCard
import com.calnetor.iia.paper.evening.main.zonghe.everydayskill.EveryDaySkillCard
import com.calnetor.iia.paper.evening.main.zonghe.fundsreview.FundsReviewCard
import com.calnetor.iia.paper.evening.main.zonghe.nostock.EveningNoGoodCard
import com.calnetor.iia.paper.evening.main.zonghe.nostock.EveningNoStockCard
import com.calnetor.iia.paper.evening.main.zonghe.relativeread.RelativeReadCard
import com.calnetor.iia.paper.evening.main.zonghe.signalstock.SignalStockCard
import com.calnetor.iia.paper.evening.main.zonghe.similarkline.SimilarKLineCard
import com.calnetor.iia.paper.evening.main.zonghe.stockchange.StockChangeTop3Card
import com.calnetor.iia.paper.evening.main.zonghe.updownlimit.UpDownLimitSummaryCard
import com.calnetor.iia.paper.evening.main.zonghe.zongheappear.ZongHeAppearCard

class EveningZongHeFragment : BaseFragment() {

    /**
     * Both view models come from the activity's ViewModelProvider, so other fragments of the same
     * activity get the same instances.
     */
    private val viewModel by lazy {
        ViewModelProvider(requireActivity())[EveningPaperMainViewModel::class.java]
    }

    private val zongHeViewModel by lazy {
        ViewModelProvider(requireActivity())[EveningZongHeViewModel::class.java]
    }

    /**
     * Null until onViewCreated receives a root view; addAllCards and addCardView do nothing while
     * it is null.
     */
    private var container: LifeContainerWrapper? = null

    override fun getContentLayoutRes(): Int {
        return R.layout.paper_evening_zonghe_fragment
    }

    override fun onVisible(userVisibleHint: Boolean) {
        super.onVisible(userVisibleHint)
        // Covers data that arrived while the fragment was hidden: the observer skipped building
        // then, so it happens here.
        if (userVisibleHint) {
            viewModel.eveningInfoData.value?.let {
                addAllCards(it)
            }
        }
    }

    override fun onViewCreated(rootView: View?) {
        rootView?.let {
            container = LifeContainerWrapper(rootView).apply {
                setAutoVisible(false)
            }
            // The observer's owner is this fragment's view, so it goes away with the view.
            viewModel.eveningInfoData.observe(viewLifecycleOwner) {
                val date = it?.tradeDateStr
                // A bean with a null or empty tradeDateStr is ignored entirely, so it neither sets
                // the date nor adds cards.
                if (it != null && !date.isNullOrEmpty()) {
                    zongHeViewModel.date = date
                    if (isUserVisible()) {
                        addAllCards(it)
                    }
                }
            }
        }
    }



    private fun addAllCards(bean: EveningStatusBean) {
        // This returns early with no container. A non-empty container means cards were already
        // added, so a later bean never rebuilds the list.
        val childCount = container?.container?.childCount ?: return
        if (childCount > 0) {
            return
        }
        // Branch order decides precedence: none beats lessThree, which beats the
        // noneGood/allLimitDown/allSuspension group. For example, a bean with both lessThree and
        // noneGood gets AllStatusCard plus EveningNoStockCard.
        if (bean.none) {
            addCardView(EveningNoStockCard(requireActivity()))
        } else {
            if (bean.lessThree) {
                addCardView(AllStatusCard(requireActivity()))
                addCardView(EveningNoStockCard(requireActivity()))
            } else if (bean.noneGood || bean.allLimitDown || bean.allSuspension) {
                addCardView(AllStatusCard(requireActivity()))
                addCardView(EveningNoGoodCard(requireActivity()))
            } else {
                addCardView(AllStatusCard(requireActivity()))
                addCardView(ZongHeAppearCard(requireActivity()))
                addCardView(FundsReviewCard(requireActivity()))
                addCardView(EnergyPerformanceCard(requireActivity()))
                addCardView(UpDownLimitSummaryCard(requireActivity()))
                addCardView(StockChangeTop3Card(requireActivity()))
                addCardView(SignalStockCard(requireActivity()))
                addCardView(SimilarKLineCard(requireActivity()))
            }
        }
        // Every branch ends with these two cards, so the list holds 3, 4 or 10 cards.
        addCardView(RelativeReadCard(requireActivity()))
        addCardView(EveryDaySkillCard(requireActivity()))
    }

    private fun addCardView(card: BaseStatusCardView) {
        container?.let {
            // Each card fills the container's width and takes its height from its content; cards
            // are appended in call order.
            card.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            card.setDetachAndAttachEnable(false)
            it.container.addView(card)
        }
    }
}
