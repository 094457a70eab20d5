/*
 * Shows the northbound funds detail page for one ticker, opened by route with the ticker injected
 * as an extra. onCreate applies the skin and wires the search and all-market actions on the top
 * bar. It then observes the view model and starts loading only when a ticker was supplied. Each
 * emission refreshes the top bar. The first emission with HK flow data, and a suspension value
 * other than 1, builds the two cards once inside a LifeContainerWrapper; other emissions show the
 * no-data status. onResume and onPause forward visibility to that wrapper once it exists.
 */
package com.calnetor.iia.stockmarket.marketv3.stock.funds.hk

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common_view.utils.SkinColorUtils
import com.calnetor.iia.module_common.base.BaseTitleActivity
import com.calnetor.iia.module_common.base.wrapper.LifeContainerWrapper
import com.calnetor.iia.module_common.view.EThemeColor
import com.calnetor.iia.module_common.view.statusview.StatusView
import com.calnetor.iia.stockmarket.R
import com.calnetor.iia.stockmarket.common.bean.FundsMoneyFlowHkBean
import com.calnetor.iia.stockmarket.common.view.StockFundsTopBar
import com.calnetor.iia.stockmarket.marketv2.hk.MarketHkActivity
import com.calnetor.iia.stockmarket.marketv3.stock.funds.hk.handlist.FundsHkHandListCard
import com.calnetor.iia.stockmarket.marketv3.stock.funds.hk.handrate.FundsHkHandRateCard
import skin.support.annotation.Skinable

@Skinable
@Route(path = "/stock/funds/hk/detail")
class StockFundsHkDetailActivity : BaseTitleActivity() {

    /**
     * Filled by ARouter.inject in onCreate; if it stays null, no loading is started and the page
     * keeps its initial layout.
     */
    @Autowired
    @JvmField
    var ticker: String? = null
    private var hkViewModel: StockFundsHkViewModel? = null
    private var topBarView: StockFundsTopBar? = null
    private var cardLifeWrapper: LifeContainerWrapper? = null
    private var statusView: StatusView? = null


    override fun getContentLayoutRes(): Int {
        return R.layout.stockmarket_stock_funds_hk_detail_activity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run after super.onCreate and before ticker is read below.
        ARouter.getInstance().inject(this)

        this.updateSkinStatusBar()
        this.window.decorView.setBackgroundColor(SkinColorUtils.getSkinColor(this, "background"))
        mTitleBar.setLeftButtonResource(R.drawable.common_theme_ic_nav_back)
        statusView = findViewById(R.id.common_status_view)
        // Status view theme follows whether the current skin is light.
        statusView?.let { if (SkinColorUtils.isLight()) it.setThemeStyle(EThemeColor.LIGHT) else it.setThemeStyle(EThemeColor.DARK) }
        topBarView = findViewById<StockFundsTopBar>(R.id.sft_top_bar)?.apply {
            // The search passes this page's route as nextRouter, so a stock picked there can open
            // this detail page again.
            this.setSearchBar("搜索查看个股北上资金数据") {
                ARouter.getInstance().build("/selfstock/search")
                    .withString("themeColor", EThemeColor.LIGHT.name)
                    .withBoolean("hasAiScan", false)
                    .withString("nextRouter", "/stock/funds/hk/detail")
                    .navigation(this.context)
            }

            this.setAllMarketBtn {
                startActivity(Intent(this.context, MarketHkActivity::class.java))
            }
        }
        // The view model is scoped to this activity, so both cards created later receive this same
        // instance.
        hkViewModel = ViewModelProvider(this).get(StockFundsHkViewModel::class.java)
        hkViewModel?.fundsMoneyFlowData?.observe(this, Observer {
            refreshTopView(it)
            refreshCards(it)
        })
        // hkViewModel.ticker must be set before start, since the load depends on it.
        if (ticker != null) {
            hkViewModel?.ticker = ticker!!
            hkViewModel?.start(true)
        }
    }

    private fun refreshTopView(data: FundsMoneyFlowHkBean?) {
        topBarView?.let { topBar ->
            data?.let {
                // Color follows the sign of chgPct, e.g. 1.2 gives chart_market_red, -0.5 gives
                // chart_market_green and 0 gives chart_market_default.
                val pctColor = if (data.chgPct > 0) {
                    SkinColorUtils.getSkinColor(topBar.context, "chart_market_red")
                } else if (data.chgPct < 0) {
                    SkinColorUtils.getSkinColor(topBar.context, "chart_market_green")
                } else {
                    SkinColorUtils.getSkinColor(topBar.context, "chart_market_default")
                }
                topBar.setStockMarketInfo(data.secShortName, data.ticker, data.lastPriceStr, data.chgPctStr, pctColor)
                // The description is only replaced when HK flow exists and a summary is non-empty;
                // otherwise the bar keeps whatever it showed before.
                if (data.hasHKMoneyFlow && !data.summary.isNullOrEmpty()) {
                    topBar.setBarDesc(data.summary)
                }
            }
        }
    }

    private fun refreshCards(data: FundsMoneyFlowHkBean) {
        val suspension = data.suspension
        val hasHKMoneyFlow = data.hasHKMoneyFlow
        if (hasHKMoneyFlow && suspension != 1) {
            statusView?.visibility = View.GONE
            // Cards are created only once; later emissions skip this block and rely on the cards
            // observing the shared view model themselves.
            if (cardLifeWrapper == null) {
                //初始化card
                val wrapper = LifeContainerWrapper(this.rootView)
                cardLifeWrapper = wrapper
                val childWidth = FrameLayout.LayoutParams.MATCH_PARENT
                val childHeight = FrameLayout.LayoutParams.WRAP_CONTENT
                val rootLayout: ViewGroup? = wrapper.container
                rootLayout?.let {
                    //1 手数占比
                    val handRateCard = FundsHkHandRateCard(it.context)
                    it.layoutParams = FrameLayout.LayoutParams(childWidth, childHeight)
                    handRateCard.setViewModel(hkViewModel)
                    it.addView(handRateCard)
                    //2 成交明细
                    val handListCard = FundsHkHandListCard(it.context)
                    it.layoutParams = FrameLayout.LayoutParams(childWidth, childHeight)
                    handListCard.viewModel = hkViewModel
                    it.addView(handListCard)
                }
                // The cards come after onResume's visible(), so they are shown (and load) here.
                wrapper.visible()
            }
        } else {
            // Cards built by an earlier emission are not removed here; only the status view is
            // shown with its no-data state.
            statusView?.visibility = View.VISIBLE
            statusView?.onNoDataFail()
        }
    }


    /**
     * Null until the first qualifying emission creates the cards, so early resumes do nothing.
     */
    override fun onResume() {
        super.onResume()
        cardLifeWrapper?.visible()
    }

    override fun onPause() {
        super.onPause()
        cardLifeWrapper?.inVisible()
    }
}
