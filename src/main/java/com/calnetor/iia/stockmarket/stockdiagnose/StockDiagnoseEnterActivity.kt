/*
 * Shows the stock diagnosis entry screen, with a list of hot stocks tied to clues, a search entry,
 * a market-ranking button and a title bar that fades from transparent to white as the page
 * scrolls. The points task executor follows the activity lifecycle: it is configured in
 * attachBaseContext, started in onCreate, resumed and paused with onResume and onPause, and
 * cancelled in onDestroy. init binds the views, wires the click routes and observes the view
 * model's hot-stock LiveData. Only after that does it ask the view model to load, and each emitted
 * list either fills the adapter or switches to the empty state.
 */
package com.calnetor.iia.stockmarket.stockdiagnose

import android.content.Context
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.widget.ScrollView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.calnetor.common_utils.sys.ScreenUtils
import com.calnetor.common_utils.view.statusbar.StatusBarUtils
import com.calnetor.common_view.widget.DYTitleBar
import com.calnetor.iia.module_common.base.BaseTitleActivity
import com.calnetor.iia.module_common.utils.StatusBarStyleUtils
import com.calnetor.iia.module_common.view.EThemeColor
import com.calnetor.iia.module_common.view.points.PointsTaskExecutor
import com.calnetor.iia.stockmarket.R
import com.calnetor.iia.stockmarket.marketv2.common.MarketTabEnum
import com.calnetor.iia.stockmarket.stockdiagnose.model.ClueStockInfoBean
import com.calnetor.irr.rrp_api.action.cowfeeding.CowFeedingType

class StockDiagnoseEnterActivity : BaseTitleActivity() {

    /**
     * Binds one ClueStockInfoBean into a row, and colours the change value with the bean's own
     * chgColor. Registering tvInfo as a child click sends taps on it to the item-child listener,
     * so they do not reach the whole-row item listener.
     */
    private class InnerRvAdapter(layoutResId: Int = R.layout.stockmarket_item_clue_hot_stock_layout) :
        BaseQuickAdapter<ClueStockInfoBean, BaseViewHolder>(layoutResId) {
        override fun convert(helper: BaseViewHolder, item: ClueStockInfoBean) {
            helper.setText(R.id.tvStockName, item.stockName)
                .setText(R.id.tvTicker, item.ticker)
                .setText(R.id.tvChgValue, item.pct)
                .setTextColor(R.id.tvChgValue, item.chgColor)
                .setText(R.id.tvScore, item.score)
                .setText(R.id.tvInfo, item.info)
                .setText(R.id.tvTime, item.timeStr)
                .addOnClickListener(R.id.tvInfo)
        }

    }

    /**
     * attachBaseContext runs before onCreate, so the lazy executor is created and configured here
     * before startTask is called. The lazy delegate allows this even though the property is
     * declared further down.
     */
    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(newBase)
        taskExecutor.initTaskConfig(CowFeedingType.STOCK_DIAGNOSE)
    }

    private val viewModel: StockDiagnoseViewModel by viewModels()

    private val taskExecutor: PointsTaskExecutor by lazy {
        PointsTaskExecutor()
    }

    /**
     * Built lazily on first use in init. Tapping a row opens the diagnosis page with that row's
     * ticker and stock name, and getOrNull ignores positions that no longer exist in the data.
     */
    private val rvAdapter: InnerRvAdapter by lazy {
        InnerRvAdapter().apply {
            setOnItemClickListener { _, _, position ->
                val stock = this.data.getOrNull(position)
                if (stock != null) {
                    ARouter.getInstance()
                        .build("/stockmarket/stock/stockDiagnose/v1")
                        .withString("ticker", stock.ticker)
                        .withString("stockName",stock.stockName)
                        .navigation()
                }
            }
            // tvInfo is the only child view registered in convert, so this branch opens the clue
            // detail page for the row's clueId.
            setOnItemChildClickListener { _, view, position ->
                val info = this.data.getOrNull(position)
                if (info != null) {
                    when (view.id) {
                        R.id.tvInfo -> {
                            ARouter.getInstance()
                            .build("/news/clue/detail")
                            .withLong("id",info.clueId).navigation()
                        }
                    }
                }
            }
        }
    }
    /**
     * These view references stay null until init looks them up, which is why every later access
     * uses a safe call.
     */
    private var commonTitleBar: DYTitleBar? = null
    private var scrollView: ScrollView? = null
    private var tvSearch: AppCompatTextView? = null
    private var btnMarketRank: AppCompatTextView? = null
    private var recyclerView: RecyclerView? = null
    private var emptyView: AppCompatImageView? = null
    private var tvClueStockTitle: AppCompatTextView? = null

    override fun getContentLayoutRes(): Int {
        return R.layout.stockmarket_activity_stock_diagnosis
    }

    /**
     * init runs after super.onCreate, so that findViewById can resolve the content views. The
     * status bar is made translucent first, and the title bar padding set in init depends on that.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.translucentStatusBar(this,true)
        taskExecutor.startTask()
        init()
    }

    override fun onResume() {
        super.onResume()
        taskExecutor.resumeTask()
    }

    override fun onPause() {
        super.onPause()
        taskExecutor.pauseTask()
    }

    override fun onDestroy() {
        super.onDestroy()
        taskExecutor.cancelTask()
    }

    private fun init() {
        commonTitleBar = findViewById(R.id.common_title_bar)
        scrollView = findViewById<ScrollView>(R.id.scrollView)
        tvSearch = findViewById(R.id.tv_search)
        btnMarketRank = findViewById(R.id.btnMarketRank)
        recyclerView = findViewById(R.id.recyclerView)
        emptyView = findViewById(R.id.emptyView)
        tvClueStockTitle = findViewById(R.id.tvClueStockTitle)

        // The bar starts out transparent, with white-style icons and no title. Top padding equal
        // to the status bar height keeps its buttons from sitting under the translucent status
        // bar.
        commonTitleBar?.let {
            it.setBackgroundColor(Color.TRANSPARENT)
            it.setLeftButtonResource(R.drawable.common_theme_ic_nav_back)
            it.setRightButtonResource(R.drawable.my_ic_nav_more_white)
            it.setTitleText("个股诊断")
            it.titleTextView?.isVisible = false
            it.setRightButtonClickListener {
                ARouter.getInstance().build("/rrpmy/settings").navigation()
            }
            it.setPadding(0, StatusBarStyleUtils.getStatusBarHeight( it.context),0,0)
        }

        // View.setOnScrollChangeListener needs API 23. Below that level no listener is set, and
        // the bar stays in its transparent starting state.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Fade the title bar in over the first 100dp of scrolling
            scrollView?.setOnScrollChangeListener { _, _, scrollY, _, _ ->
                val totalPaddingPX = ScreenUtils.dp2px(100f)
                // The background alpha grows in a straight line with the scroll offset. For
                // example, if 100dp is 300px, a scrollY of 150 gives alpha 0.5 and intValue 127,
                // which is half-opaque white.
                if (scrollY < totalPaddingPX) {
                    val alpha = scrollY / totalPaddingPX.toDouble()
                    val intValue = (255 * alpha).toInt()
                    val argb = Color.argb(intValue, 255, 255, 255)
                    commonTitleBar?.setBackgroundColor(argb)
                    // Above 0.85, meaning scrollY over 255px in the 300px example, the bar is
                    // nearly white. It then switches to dark icons, shows the title and uses the
                    // light status-bar style so the content stays readable.
                    if (alpha > 0.85) {
                        commonTitleBar?.titleTextView?.isVisible = true
                        commonTitleBar?.setLeftButtonResource(R.drawable.common_theme_ic_nav_back_light)
                        commonTitleBar?.setRightButtonResource(R.drawable.my_ic_nav_more_dark)
                        StatusBarStyleUtils.setStatusBarStyleToLight(this)
                    } else {
                        commonTitleBar?.titleTextView?.isVisible = false
                        commonTitleBar?.setLeftButtonResource(R.drawable.common_theme_ic_nav_back)
                        commonTitleBar?.setRightButtonResource(R.drawable.my_ic_nav_more_white)
                        StatusBarStyleUtils.setStatusBarStyleToDark(this)
                    }
                } else {
                    // Beyond the fade range the bar is set to solid white in the same styled
                    // state, so a fast fling that skips the 0.85 to 1 range still ends up styled
                    // correctly.
                    commonTitleBar?.setBackgroundColor(Color.WHITE)
                    commonTitleBar?.setLeftButtonResource(R.drawable.common_theme_ic_nav_back_light)
                    commonTitleBar?.setRightButtonResource(R.drawable.my_ic_nav_more_dark)
                    commonTitleBar?.titleTextView?.isVisible = true
                    StatusBarStyleUtils.setStatusBarStyleToLight(this)
                }
            }
        }

        // Opens the search page in the light theme, with AI scan and search history turned off.
        // The diagnosis route is passed as nextRouter.
        tvSearch?.setOnClickListener {
            ARouter.getInstance()
                .build("/selfstock/search")
                .withString("themeColor", EThemeColor.LIGHT.name)
                .withBoolean("hasAiScan", false)
                .withBoolean("needSearchHistory", false)
                .withString("nextRouter", "/stockmarket/stock/stockDiagnose/v1")
                .navigation()
        }

        // Opens the ranking page with MarketTabEnum.HS as its type.
        btnMarketRank?.setOnClickListener {
            ARouter.getInstance().
                build("/stockmarket/market/hsranking")
                .withSerializable("type", MarketTabEnum.HS)
                .navigation()
        }

        recyclerView?.let {
            it.layoutManager = LinearLayoutManager(it.context)
            it.adapter = rvAdapter
        }

        // The observer treats a null list the same as an empty one: it hides the section title and
        // the list and shows the empty image. Otherwise setNewData replaces all rows in the
        // adapter.
        viewModel.hotStocksOfClueResource.observe(this) {
            if (it.isNullOrEmpty()) {
                emptyView?.isVisible = true
                tvClueStockTitle?.isVisible = false
                recyclerView?.isVisible = false
            } else {
                emptyView?.isVisible = false
                tvClueStockTitle?.isVisible = true
                recyclerView?.isVisible = true
                rvAdapter.setNewData(it)
            }
        }

        // Starts the load. Its result arrives only through the observer registered above.
        viewModel.requestHotStock()
    }
}
