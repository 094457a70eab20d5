/*
 * Shows one ticker's margin-trading figures: a top bar with price and change, a summary card, and
 * a list whose rows share one horizontal scroll offset. After ARouter injects the ticker, init()
 * binds the views and registers LiveData observers, copies the ticker into both view models, and
 * then requests the ticker's target status. The status observer decides between the content and an
 * empty message, and only the has-data case triggers loadInitData. Periodic requests run only
 * between onResume and onPause.
 */
package com.calnetor.iia.stockmarket.marketv3.stock.funds.margintrade

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.calnetor.common_view.utils.SkinColorUtils
import com.calnetor.common_view.widget.scrollview.ListenerHorizontalScrollView
import com.calnetor.iia.module_common.base.BaseTitleActivity
import com.calnetor.iia.module_common.view.EThemeColor
import com.calnetor.iia.stockmarket.R
import com.calnetor.iia.stockmarket.common.bean.FundsMoneyFlowHkBean
import com.calnetor.iia.stockmarket.common.view.StockFundsTopBar
import com.calnetor.iia.stockmarket.marketv3.stock.funds.StockFundsViewModel
import com.calnetor.iia.stockmarket.marketv3.stock.funds.cards.MarginTradingCard
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import skin.support.annotation.Skinable
import skin.support.widget.SkinCompatTextView

@Skinable
@Route(path = "/stock/funds/margin/trading")
class StockMarginTradingActivity : BaseTitleActivity() {

    @JvmField
    @Autowired
    var ticker: String = ""

    private var topBarView: StockFundsTopBar? = null
    private var contentLayout: LinearLayout? = null
    private var emptyView: SkinCompatTextView? = null
    private var rvAdapter: InnerRvAdapter? = null
    private var rvMarginTrade: RecyclerView? = null
    private var marginTradeCard: MarginTradingCard? = null

    /**
     * Used only by the card and given the same ticker, while viewModel drives everything else on
     * the page.
     */
    private val marginTradeViewModel: StockFundsViewModel by viewModels()
    private val viewModel: StockMarginTradeViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before the rest of onCreate, so ticker already holds the routed value
        // when init() copies it into the view models.
        ARouter.getInstance().inject(this)
        super.onCreate(savedInstanceState)
        updateSkinStatusBar()
        window.decorView.setBackgroundColor(SkinColorUtils.getSkinColor(this, "background"))
        mTitleBar.setLeftButtonResource(R.drawable.common_theme_ic_nav_back)
        init()
    }

    override fun getContentLayoutRes(): Int {
        return R.layout.stockmarket_stock_margin_trading_activity
    }

    private fun init() {
        topBarView = findViewById(R.id.sft_top_bar)
        rvMarginTrade = findViewById(R.id.rvMarginTrade)
        contentLayout = findViewById(R.id.contentLayout)
        emptyView = findViewById(R.id.emptyView)
        topBarView?.apply {
            // The search page gets this page's route as nextRouter, a light theme and no AI scan.
            setSearchBar("搜索查看个股融资融券数据") {
                ARouter.getInstance().build("/selfstock/search")
                    .withString("themeColor", EThemeColor.LIGHT.name)
                    .withBoolean("hasAiScan", false)
                    .withString("nextRouter", "/stock/funds/margin/trading")
                    .navigation(context)
            }
        }
        marginTradeCard = findViewById(R.id.marginTradingCard)
        marginTradeCard?.viewModel = marginTradeViewModel
        // The card's own header is hidden because the top bar already shows the stock.
        marginTradeCard?.hideTopHeader()
        rvMarginTrade?.apply {
            layoutManager = LinearLayoutManager(context)
            val pool = RecyclerView.RecycledViewPool().also {
                // Allows up to 60 cached holders of view type 0, which is the header layout
                // registered in InnerRvAdapter.
                it.setMaxRecycledViews(0, 60)
            }
            setRecycledViewPool(pool)
        }
        viewModel.fundsMoneyFlowData.observe(this) { refreshTopView(it) }
        viewModel.marginTradeTargetResource.observe(this) { pair ->
            pair?.also {
                // pair.second must be a String in the has-data case, or the cast throws. The other
                // two cases hide the content and show different empty text, and any other status
                // changes nothing.
                when (pair.first) {
                    TargetStatusEnum.IS_TARGET_AND_HAS_DATA -> {
                        contentLayout?.visibility = View.VISIBLE
                        emptyView?.visibility = View.GONE
                        topBarView?.setBarDesc(pair.second as String)
                        // Runs the first load on the IO dispatcher, tied to this activity's
                        // lifecycle.
                        lifecycleScope.launch(Dispatchers.IO) { viewModel.loadInitData(false) }
                    }
                    TargetStatusEnum.IS_TARGET_WITHOUT_DATA -> {
                        contentLayout?.visibility = View.GONE
                        emptyView?.visibility = View.VISIBLE
                        emptyView?.text = "暂无数据"
                    }
                    TargetStatusEnum.IS_NOT_TARGET -> {
                        contentLayout?.visibility = View.GONE
                        emptyView?.visibility = View.VISIBLE
                        emptyView?.text = "该股票暂无融资融券数据"
                    }
                    else -> {
                    }
                }
            }
        }
        viewModel.marginTradeListResource.observe(this, {
            if (it != null) {
                // The adapter is built once, from the first non-empty list. Null or empty
                // emissions leave the list blank, and later lists do not replace the adapter's
                // data.
                if (it.isNotEmpty() && rvAdapter == null) {
                    rvAdapter = InnerRvAdapter(it)
                    rvMarginTrade?.adapter = rvAdapter
                }
            }
        })
        // Both view models need the ticker before requestFinSecTargetInfo, since that request
        // starts the whole status, data and list chain.
        viewModel.ticker = ticker
        marginTradeViewModel.ticker = ticker
        viewModel.requestFinSecTargetInfo()
    }

    private fun refreshTopView(bean: FundsMoneyFlowHkBean) {
        topBarView?.let {
            // The sign of chgPct picks the colour. For example, 1.5 gives red, -0.3 gives green
            // and 0 gives the default colour.
            val textColor = when {
                bean.chgPct > 0 -> SkinColorUtils.getSkinColor(it.context, "chart_market_red")
                bean.chgPct < 0 -> SkinColorUtils.getSkinColor(it.context, "chart_market_green")
                else -> SkinColorUtils.getSkinColor(it.context, "chart_market_default")
            }
            it.setStockMarketInfo(bean.secShortName, bean.ticker, bean.lastPriceStr, bean.chgPctStr, textColor)
        }
    }

    override fun onResume() {
        super.onResume()
        // Paired with onPause so periodic requests run only while the page is in the foreground.
        viewModel.startIntervalRequest()
    }

    override fun onPause() {
        super.onPause()
        viewModel.stopIntervalRequest()
    }

    /**
     * Item type 0 binds the header layout and type 1 binds a data row. Every layout is expected to
     * contain the common horizontal scroll view.
     */
    private inner class InnerRvAdapter(dataList: List<MultiItemEntity>) : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(dataList) {

        /**
         * The last offset scrolled by any row, shared so that rows bound later start at the same
         * position.
         */
        private var syncScrollX = 0

        init {
            addItemType(0, R.layout.stockmarket_item_margin_trade_header_layout)
            addItemType(1, R.layout.stockmarket_item_margin_trade_layout)
        }

        override fun convert(helper: BaseViewHolder, item: MultiItemEntity) {
            // Only data rows get text. Header items skip this block but still join the scroll sync
            // below.
            if (item is MarginTradeItemInfo) {
                helper.setText(R.id.tvDate, item.date)
                    .setText(R.id.tvTradeVal, item.tradeVal)
                    .setText(R.id.tvTradeValPct, item.tradeValPct)
                    .setText(R.id.tvFinVal, item.finVal)
                    .setText(R.id.tvSecVol, item.secVol)
                    .setText(R.id.tvTradeDiff, item.tradeDiff)
            }
            // Keep every row's horizontal scroll position in sync
            val hsv = helper.getView<ListenerHorizontalScrollView>(R.id.common_hsv_scrollview)
            // The listener is set again on every bind. Whichever row the user scrolls records its
            // offset and pushes it to every row currently attached to the RecyclerView.
            hsv?.setOnScrollViewChangedListener { _, l, _, _, _ ->
                syncScrollX = l
                rvMarginTrade?.let { scrollTogether(it, l) }
            }
            // Posted so the offset is applied after the recycled view is laid out, aligning it
            // with the rows already on screen.
            hsv?.post { hsv.scrollX = syncScrollX }
        }

        /**
         * Walks the view tree depth-first and sets scrollX on each ListenerHorizontalScrollView it
         * finds, without searching inside those views. Views that are not ViewGroups are ignored.
         */
        private fun scrollTogether(view: View, scrollX: Int) {
            if (view is ViewGroup) {
                val viewGroup = view
                if (viewGroup.childCount > 0) {
                    for (i in 0 until viewGroup.childCount) {
                        val child = viewGroup.getChildAt(i)
                        if (child is ListenerHorizontalScrollView) {
                            child.scrollX = scrollX
                        } else {
                            scrollTogether(child, scrollX)
                        }
                    }
                }
            }
        }
    }
}
