/*
 * Shows one stock's pre-warning page. ARouter fills ticker and stockName from the launch extras,
 * initView builds the title bar, name label and a row of shortcut entries, and initData observes
 * the view model's result and starts a request for the ticker. Data arriving later fills the score
 * and may replace the name shown.
 */
package com.calnetor.irr.balance.prewarning.page.stock

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.widget.TextView
import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common_utils.view.statusbar.StatusBarUtils
import com.calnetor.iia.module_common.base.BaseTitleActivity
import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.utils.NumberFormatUtils
import com.calnetor.iia.module_common.utils.StatusBarStyleUtils
import com.calnetor.iia.module_common.view.SimpleFuncView
import com.calnetor.iia.module_common.view.SimpleFuncView.SimpleFuncInfo
import com.calnetor.irr.balance.R
import com.calnetor.irr.balance.prewarning.page.score.EarlyScoresActivity

class StockPreWarningActivity : BaseTitleActivity() {
    /**
     * Both autowired fields start empty and keep that value if the launch passed no matching
     * extra.
     */
    @Autowired
    @JvmField
    var ticker = ""

    @Autowired
    @JvmField
    var stockName = ""

    private val viewModel by viewModels<StockPreWarningViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before initView and initData, because both read ticker and
        // stockName.
        ARouter.getInstance().inject(this)

        // The status bar is made translucent, so the title bar is given a top margin to keep it
        // below the status bar.
        StatusBarUtils.translucentStatusBar(this, true)
        mTitleBar?.let {
            StatusBarStyleUtils.autoViewMarginTop(it, false)
        }
        initView()
        initData()
    }

    override fun getContentLayoutRes() =
        R.layout.balance_activity_stock_pre_warning_layout

    private fun initView() {
        mTitleBar?.setRightTextVisible(true)
        mTitleBar?.setRightText("预警战绩")
        mTitleBar?.setRightTextClickListener {
            startActivity(Intent(this, EarlyScoresActivity::class.java))
        }
        // The injected name is shown only when it is non-empty. Otherwise the label keeps its
        // layout text until the view model supplies a name.
        findViewById<TextView>(R.id.tv_stock_name)?.let { tvStockName ->
            if (!TextUtils.isEmpty(stockName)) {
                tvStockName.text = stockName
            }
            tvStockName.setOnClickListener {
                // The detail route gets the injected ticker as it stands, even when it is empty.
                ARouter.getInstance().build("/stock/detail")
                    .withString("ticker", ticker)
                    .navigation()
            }
        }
        findViewById<SimpleFuncView>(R.id.func_view)?.let { simpleFuncView ->
            simpleFuncView.initFuncList(
                listOf(
                    SimpleFuncInfo(
                        R.drawable.balance_ic_find_stock_func,
                        "发现妖股"
                    ) {
                        ARouter.getInstance().build("/box/main").withInt("tab", 1).navigation(it.context)
                    },
                    SimpleFuncInfo(R.drawable.balance_ic_industry_func, "看行业") {
                        MarketUtils.industryTab()
                    },
                    SimpleFuncInfo(R.drawable.balance_ic_up_limit_func, "涨停线索") {
                        MarketUtils.limitUp()
                    },
                    SimpleFuncInfo(R.drawable.balance_ic_watch_market_func, "小A看盘") {
                        MarketUtils.industryTab()
                    },
                    SimpleFuncInfo(R.drawable.balance_ic_good_msg_func, "利好神器") {
                        // The target is the configured web base URL with a fixed path and column
                        // id appended, then routed through ARouter as a Uri.
                        val url = Uri.parse(CommonConfig.mRobotWebBaseUrl + "/mall/goods/detail/column?columnId=109")
                        ARouter.getInstance().build(url).navigation()
                    }),
                R.drawable.balance_gradient_prewarning_func_bg
            )
        }
    }

    private fun initData() {
        // If the data or riskScore is null, the score view is left as it is. A non-null stockName
        // from the data overrides the injected name.
        viewModel.stockPreWarningResource.observe(this) {
            it?.riskScore?.let { riskScore ->
                val score = NumberFormatUtils.number2StringWithUnit(riskScore)
                findViewById<TextView>(R.id.tv_score)?.text = score
            }

            if (it?.stockName != null) {
                findViewById<TextView>(R.id.tv_stock_name)?.text = it.stockName
            }
        }
        // Requests data for the injected ticker, which is empty when no extra was passed.
        viewModel.startRequest(ticker)
    }
}
