/*
 * Shows an industry's stock cards, filtered by a row of toggle tabs. newInstance stores the ticker
 * in the arguments. onViewCreated finds the cards, builds one tab per IndustryStockEnum constant
 * with only the first checked, and registers LiveData observers that feed each card. The first
 * time the fragment becomes visible, it asks the view model to load data for that ticker. Tab
 * clicks change the checked flags on the adapter's TabInfo items, and refreshCardList turns the
 * checked set into card visibility.
 */
package com.calnetor.iia.stockmarket.industry.detail.stocks

import android.os.Bundle
import android.view.View
import android.widget.CheckedTextView
import android.widget.ScrollView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.calnetor.iia.module_common.base.BaseFragment
import com.calnetor.iia.stockmarket.R
import com.calnetor.iia.stockmarket.industry.detail.stocks.cards.ChangeLeaderCard
import com.calnetor.iia.stockmarket.industry.detail.stocks.cards.DiagnoseStockCard
import com.calnetor.iia.stockmarket.industry.detail.stocks.cards.ForecastGrowthRankCard
import com.calnetor.iia.stockmarket.industry.detail.stocks.cards.MarketLeaderCard
import com.calnetor.iia.stockmarket.industry.detail.stocks.cards.ProfitEventCard
import com.calnetor.iia.stockmarket.industry.detail.stocks.cards.PublicSentimentCard
import com.calnetor.iia.stockmarket.industry.detail.stocks.cards.ReportRecommendStockCard
import com.calnetor.iia.stockmarket.industry.detail.stocks.cards.RevenueLeaderCard
import com.calnetor.iia.stockmarket.industry.detail.stocks.common.IndustryStockEnum

class IndustryStocksFragment : BaseFragment() {

    companion object {
        fun newInstance(ticker: String): IndustryStocksFragment {
            return IndustryStocksFragment().apply {
                arguments = Bundle().apply {
                    // onVisible reads this same "ticker" key when it starts the request.
                    putString("ticker", ticker)
                }
            }
        }
    }

    private val viewModel by viewModels<IndustryStocksViewModel>()
    private var tabView: RecyclerView? = null
    /**
     * The card and view fields stay null until onViewCreated finds them, which is why every use
     * goes through a safe call.
     */
    private var marketLeaderCard: MarketLeaderCard? = null
    private var changeLeaderCard: ChangeLeaderCard? = null
    private var revenueLeaderCard: RevenueLeaderCard? = null
    private var forecastCard: ForecastGrowthRankCard? = null
    private var diagnoseStockCard: DiagnoseStockCard? = null
    private var publicSentimentCard: PublicSentimentCard? = null
    private var profitEventCard: ProfitEventCard? = null
    private var recommendCard: ReportRecommendStockCard? = null
    private var scrollView: ScrollView? = null

    override fun getContentLayoutRes(): Int {
        return R.layout.stockmarket_industry_stocks_fragment
    }

    override fun onViewCreated(rootView: View?) {
        tabView = rootView?.findViewById(R.id.tabLayout)
        marketLeaderCard = rootView?.findViewById(R.id.marketLeaderCard)
        changeLeaderCard = rootView?.findViewById(R.id.changeLeaderCard)
        revenueLeaderCard = rootView?.findViewById(R.id.revenueLeaderCard)
        forecastCard = rootView?.findViewById(R.id.forecastCard)
        diagnoseStockCard = rootView?.findViewById(R.id.diagnoseStockCard)
        publicSentimentCard = rootView?.findViewById(R.id.publicSentimentCard)
        profitEventCard = rootView?.findViewById(R.id.profitEventCard)
        recommendCard = rootView?.findViewById(R.id.recommendCard)
        scrollView = rootView?.findViewById(R.id.scrollView)
        tabView?.let { tabRv ->
            tabRv.itemAnimator = null
            val tabArray = IndustryStockEnum.values()
            // At the start only index 0, the first enum constant, is checked, so the first tab
            // begins as the only selection.
            val tabList = tabArray.mapIndexed { index, type ->
                return@mapIndexed TabInfo(type, index == 0)
            }
            val adapter = RvAdapter(tabList)
            adapter.setOnItemClickListener { _, view, position ->
                if (view is CheckedTextView) {
                    // The view's checked state still holds the value last bound from
                    // TabInfo.checked, so this is the state before the click.
                    val isLastChecked = view.isChecked
                    if (position == 0) {
                        // Clicking the first tab when it is already checked does nothing.
                        // Otherwise it becomes the only checked tab, so whenever it is checked it
                        // stands alone.
                        if (isLastChecked) return@setOnItemClickListener
                        adapter.data.forEachIndexed { index, tabInfo ->
                            tabInfo.checked = if (index == 0) true else false
                        }
                        adapter.notifyDataSetChanged()
                        refreshCardList()
                    } else {
                        // Clicking any other tab always clears the first tab, so the first tab and
                        // the other tabs are never checked together.
                        val firstHolder = adapter.data[0]
                        firstHolder.checked = false
                        adapter.notifyItemChanged(0)
                        // An unchecked tab becomes checked. The view is updated directly rather
                        // than through a notify call.
                        if (!isLastChecked) {
                            adapter.data[position].checked = true
                            view.isChecked = true
                            refreshCardList()
                            return@setOnItemClickListener
                        }
                        //至少选择一个
                        var canChecked = false
                        // A tab may be unchecked only if another tab other than the first is still
                        // checked. For example, with B and C checked, clicking C leaves {B}.
                        // Clicking B next finds no other checked tab and returns, so B stays
                        // checked.
                        adapter.data.forEachIndexed { index, tabInfo ->
                            if (index != 0 && index != position && tabInfo.checked) {
                                canChecked = tabInfo.checked
                            }
                        }
                        if (!canChecked) return@setOnItemClickListener
                        adapter.data[position].checked = false
                        view.isChecked = false
                        refreshCardList()
                    }
                }
            }
            tabRv.adapter = adapter
        }
        registerObserver()
    }

    /**
     * The request runs only on the first visible call. A missing ticker argument is passed as an
     * empty string.
     */
    override fun onVisible(userVisibleHint: Boolean) {
        super.onVisible(userVisibleHint)
        if (userVisibleHint && isFirstVisible) {
            viewModel.startRequest(arguments?.getString("ticker") ?: "")
        }
    }

    private fun registerObserver() {
        // All observers are tied to viewLifecycleOwner and pass each result straight to its card.
        // If any observe call throws, the stack trace is printed and the observers after it are
        // not registered.
        try {
            viewModel.marketValueResource.observe(viewLifecycleOwner) { list ->
                marketLeaderCard?.setData(list)
            }
            viewModel.stockChangeResource.observe(viewLifecycleOwner) { map ->
                changeLeaderCard?.setData(map)
            }
            viewModel.revenueResource.observe(viewLifecycleOwner) { map ->
                revenueLeaderCard?.setData(map)
            }
            viewModel.incomeSpeedResource.observe(viewLifecycleOwner) { list ->
                forecastCard?.setData(list)
            }
            viewModel.diagnoseScoreResource.observe(viewLifecycleOwner) { list ->
                diagnoseStockCard?.setData(list)
            }
            viewModel.newsScoreResource.observe(viewLifecycleOwner) { list ->
                publicSentimentCard?.setData(list)
            }
            viewModel.profitEventResource.observe(viewLifecycleOwner) { list ->
                profitEventCard?.setData(list)
            }
            viewModel.recommendStockResource.observe(viewLifecycleOwner) { list ->
                recommendCard?.setData(list)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun refreshCardList() {
        val adapter = tabView?.adapter as? RvAdapter ?: return
        // Builds the set of checked tab types in adapter order. The click rules keep at least one
        // tab checked.
        val showList = adapter.data.filter {
            it.checked
        }.map {
            it.type
        }.toHashSet()
        // The filter never gives null. If the set is empty, card visibility is left as it was.
        if (showList.isNullOrEmpty()) return
        // Because the first tab is only ever checked alone, the set then has one element, so
        // first() returns ALL only in that case.
        if (showList.first() == IndustryStockEnum.ALL) {
            showCard(marketLeaderCard, true)
            showCard(changeLeaderCard, true)
            showCard(revenueLeaderCard, true)
            showCard(forecastCard, true)
            showCard(diagnoseStockCard, true)
            showCard(publicSentimentCard, true)
            showCard(recommendCard, true)
            showCard(profitEventCard, true)
        } else {
            // Each enum constant shows its card only if it is in the checked set. Constants with
            // no card fall through to else.
            IndustryStockEnum.values().forEach {
                val isShow = showList.contains(it)
                when(it) {
                    IndustryStockEnum.MARKET_LEADER -> showCard(marketLeaderCard, isShow)
                    IndustryStockEnum.CHANGE_LEADER -> showCard(changeLeaderCard, isShow)
                    IndustryStockEnum.REVENUE_LEADER -> showCard(revenueLeaderCard, isShow)
                    IndustryStockEnum.FORECAST_RATE_RANK -> showCard(forecastCard, isShow)
                    IndustryStockEnum.DIAGNOSE_STOCK -> showCard(diagnoseStockCard, isShow)
                    IndustryStockEnum.PUBLIC_SENTIMENT -> showCard(publicSentimentCard, isShow)
                    IndustryStockEnum.ANNOUNCE_EVENT_GOOD -> showCard(profitEventCard, isShow)
                    IndustryStockEnum.REPORT_RECOMMEND -> showCard(recommendCard, isShow)
                    else -> {}
                }
            }
        }
        // After visibility changes, the scroll view jumps back to the top.
        scrollView?.scrollTo(0, 0)
    }

    /**
     * GONE rather than INVISIBLE, so hidden cards take no space in the layout.
     */
    private fun showCard(view: View?, isShow: Boolean) {
        view?.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    /**
     * checked is mutable because click handling changes the adapter's items in place before
     * rebinding.
     */
    private data class TabInfo(val type: IndustryStockEnum, var checked: Boolean)

    private class RvAdapter(tabList: List<TabInfo>) : BaseQuickAdapter<TabInfo, BaseViewHolder>(R.layout.stockmarket_item_tab_layout, tabList) {

        override fun convert(helper: BaseViewHolder, item: TabInfo) {
            // The tab title and its checked state are both set on the same view, tvTabTitle, whose
            // checked state the click listener reads back.
            helper.setText(R.id.tvTabTitle, item.type.intro).setChecked(R.id.tvTabTitle, item.checked)
        }
    }
}
