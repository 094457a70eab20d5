/*
 * Runs the stock-diagnosis entry screen: a scrolling page with a title bar that fades in, an
 * introduction, step tips, a list of stocks from clues, and a hot-stock search hint. onCreate
 * builds the views in initView. initLiveData then attaches observers to the view model and the
 * diagnose service before requestApi starts loading, so each result lands in the adapter or in a
 * wrapper. A points task executor is configured in attachBaseContext, started in onCreate, paused
 * and resumed with the page, and cancelled in onDestroy. Each resume also resyncs authorization,
 * and the result reaches the tips wrapper through the auth live data observed earlier.
 */
package com.calnetor.iia.stockmarket.stockdiagnose.v2.main

import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.view.isVisible
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.calnetor.common_utils.Utils
import com.calnetor.common_utils.sys.ScreenUtils
import com.calnetor.common_utils.text.RichTextUtils
import com.calnetor.common_utils.view.statusbar.StatusBarUtils
import com.calnetor.iia.module_common.base.BaseActivity
import com.calnetor.iia.module_common.utils.StatusBarStyleUtils
import com.calnetor.iia.module_common.view.divider.HorizontalDividerItemDecoration
import com.calnetor.iia.module_common.view.points.PointsTaskExecutor
import com.calnetor.iia.stockmarket.R
import com.calnetor.iia.stockmarket.databinding.StockActivityStockDiagnoseEnterV2Binding
import com.calnetor.iia.stockmarket.marketv2.common.MarketTabEnum
import com.calnetor.iia.stockmarket.stockdiagnose.StockDiagnoseViewModel
import com.calnetor.iia.stockmarket.stockdiagnose.model.ClueStockInfoBean
import com.calnetor.iia.stockmarket.utils.StockMarketTrackUtils
import com.calnetor.irr.rrp_api.action.cowfeeding.CowFeedingType
import com.calnetor.irr.rrp_api.selfstock.bean.DiagnoseAuthBean
import com.calnetor.irr.rrp_api.selfstock.diagnose.IStockDiagnoseService
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class StockDiagnoseEnterV2Activity : BaseActivity() {

    private val viewModel by viewModels<StockDiagnoseViewModel>()
    private lateinit var binding: StockActivityStockDiagnoseEnterV2Binding

    private var rvAdapter: ClueAdapter? = null

    private var diagnoseTipsWrapper: DiagnoseTipsWrapper? = null
    /**
     * Fetched from ARouter on first use, so the result can be null; lifecycle callbacks and
     * initLiveData therefore reach it with safe calls.
     */
    private val diagnoseService by lazy { ARouter.getInstance().navigation(IStockDiagnoseService::class.java) }

    private val taskExecutor by lazy { PointsTaskExecutor() }

    private var searchHotStockWrapper: SearchHotStockWrapper? = null

    private val diagnoseDialogWrapper by lazy { DiagnoseDialogWrapper(this) }

    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(newBase)
        // The task config is set here, before onCreate runs, so the executor already has its type
        // when startTask is called.
        taskExecutor.initTaskConfig(CowFeedingType.STOCK_DIAGNOSE)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.translucentStatusBar(this, true)
        StatusBarStyleUtils.setStatusBarStyleToLight(this)
        binding = StockActivityStockDiagnoseEnterV2Binding.inflate(layoutInflater)
        setContentView(binding.root)
        taskExecutor.startTask()
        initView()
        initLiveData()
        StockMarketTrackUtils.diagnoseV2MainTrack()
    }

    override fun onResume() {
        super.onResume()
        // The observer ignores every callback, so this call only triggers a refresh; any failure
        // is dropped without changing the page.
        diagnoseService?.syncAuthAndCache()
            ?.subscribe(object : Observer<DiagnoseAuthBean> {
                override fun onSubscribe(d: Disposable) {
                }

                // The service caches the result and publishes it through authLiveData
                override fun onNext(t: DiagnoseAuthBean) {
                }

                override fun onError(e: Throwable) {
                }

                override fun onComplete() {
                }
            })
        taskExecutor.resumeTask()
        // The dialog wrapper is shown on each resume but hidden only in onStop, so it stays
        // visible while the page is paused but still on screen.
        diagnoseDialogWrapper.visible()
        // The hot-stock hint follows the resume/pause pair, like the points task.
        searchHotStockWrapper?.visible()
    }

    override fun onPause() {
        super.onPause()
        taskExecutor.pauseTask()
        searchHotStockWrapper?.invisible()
    }

    override fun onStop() {
        super.onStop()
        diagnoseDialogWrapper.invisible()
    }

    override fun onDestroy() {
        super.onDestroy()
        taskExecutor.cancelTask()
    }

    private fun initView() {
        binding.run {
            // 标题栏
            commonTitleBar.apply {
                titleTextView.isVisible = false
                setPadding(0, StatusBarStyleUtils.getStatusBarHeight(this.context), 0, 0)
                binding.commonTitleBar.setLeftButtonClickListener { finish() }
                binding.commonTitleBar.setRightButtonClickListener { stockClBottomBar.doShare() }
            }
            // The title bar fades from clear to opaque white over the first 100dp of scroll. For
            // example, with coeff at 300px, a scrollY of 150 gives alpha 0.5 and a colour alpha of
            // 127. A scrollY of 270 gives alpha 0.9 and a colour alpha of 229, which is past 0.85,
            // so the title shows.
            stockNsv.setOnScrollChangeListener { _, _, scrollY, _, _ ->
                val coeff = ScreenUtils.dp2px(100f)
                if (scrollY < coeff) {
                    val alpha = scrollY.toDouble() / coeff
                    val transColor = Color.argb((255 * alpha).toInt(), 255, 255, 255);
                    binding.commonTitleBar.setBackgroundColor(transColor)
                    if (alpha > 0.85) {
                        commonTitleBar.titleTextView.isVisible = true
                    } else {
                        commonTitleBar.titleTextView.isVisible = false
                    }
                } else {
                    binding.commonTitleBar.setBackgroundColor(Color.WHITE)
                    commonTitleBar.titleTextView.isVisible = true
                }
            }

            // 深研诊股介绍
            val introducePrefix = "深研诊股"
            val introduceSuffix = "从公司质地、估值水平、机构观点、行业题材、短期走势和风险预警六大维度"
            val introduceBefore = "，对海量因子进行回测分析，精选优质因子，利用机器学习算法构建评价模型，对个股进行综合打分。"

            // Three segments are joined, and only the middle one is coloured with
            // R.color.color_R7.
            stockTvInfoContent.text = RichTextUtils.MultiBuilder(Utils.getContext())
                .appendText(introducePrefix)
                .appendColorSpan(introduceSuffix, R.color.color_R7)
                .appendText(introduceBefore)
                .build()

            // 诊股流程提示
            stockIncludeDiagnoseExport.apply {
                stockTvStep1.text =
                    RichTextUtils.SingleBuilder(Utils.getContext(), R.string.stock_diagnose_tips_1).build()
                stockTvStep2.text =
                    RichTextUtils.SingleBuilder(Utils.getContext(), R.string.stock_diagnose_tips_2).build()
            }

            stockTvInfoBtn.setOnClickListener {
                // Any exception from parsing or routing is caught and printed, so a failed jump
                // leaves the page unchanged.
                try {
                    val requestUrl = "https://m.app.example/pages/static?id=10046"
                    ARouter.getInstance().build(Uri.parse(requestUrl)).navigation()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            stockTvDiagnoseClueRank.setOnClickListener {
                // The ranking page receives MarketTabEnum.HS as a serializable under the key
                // "type".
                ARouter.getInstance()
                    .build("/stockmarket/market/hsranking")
                    .withSerializable("type", MarketTabEnum.HS)
                    .navigation()
            }
            stockRvDiagnoseClue.apply {
                // A 10dp transparent divider acts only as spacing between cards.
                addItemDecoration(
                    HorizontalDividerItemDecoration.Builder(root.context)
                        .color(Color.TRANSPARENT).size(ScreenUtils.dp2px(10f)).build()
                )
            }
            rvAdapter = ClueAdapter().apply {
                this.onItemClickListener =
                    BaseQuickAdapter.OnItemClickListener { _, _, position ->
                        this.data.getOrNull(position)?.also {
                            diagnoseService.jumpDiagnoseDetailPage(it.ticker, it.stockName)
                        }
                    }
                this.onItemChildClickListener =
                    BaseQuickAdapter.OnItemChildClickListener { _, view, position ->
                        this.data.getOrNull(position)?.also {
                            // Only stock_tv_desc registers a child click (in convert), so this
                            // check routes clue-text taps to the clue detail page by clueId.
                            if (view.id == R.id.stock_tv_desc) {
                                ARouter.getInstance().build("/news/clue/detail")
                                    .withLong("id", it.clueId)
                                    .navigation()
                            }
                        }
                    }
            }
            stockRvDiagnoseClue.adapter = rvAdapter

            // Both wrappers are created here from views in the inflated layout, so they are null
            // until initView has run; callers use safe calls.
            diagnoseTipsWrapper = DiagnoseTipsWrapper(root)

            searchHotStockWrapper =
                SearchHotStockWrapper(stockmarketTvHotStock, stockmarketTvBtn)
        }
    }

    private fun initLiveData() {
        // An empty result shows the empty image and hides the list. The adapter is not cleared, so
        // earlier rows stay in it but are not shown.
        viewModel.hotStocksOfClueResource.observe(this) { result ->
            val size = result.size
            val isNotEmpty = size > 0
            binding.stockIvDiagnoseClueEmpty.isVisible = !isNotEmpty
            binding.stockRvDiagnoseClue.isVisible = isNotEmpty
            if (isNotEmpty) {
                rvAdapter?.setNewData(result)
            }
        }
        viewModel.searchHotStockRes.observe(this) {
            // Null or empty search results are skipped, so the hint keeps whatever it was last
            // bound to.
            if (it.isNullOrEmpty()) {
                return@observe
            }
            searchHotStockWrapper?.bindData(it)
        }
        diagnoseService?.getAuthLiveData()?.observe(this) {
            diagnoseTipsWrapper?.bindData(it)
        }
        // Loading starts only after every observer is registered, so the first values are
        // delivered to the views.
        requestApi()
    }

    private fun requestApi() {
        viewModel.start()
    }

    /**
     * A nested (not inner) class, so it holds no reference to the activity; all clicks are handled
     * by the listeners set in initView.
     */
    private class ClueAdapter : BaseQuickAdapter<ClueStockInfoBean, BaseViewHolder>(
        R.layout.stock_item_stock_diagnose_layout
    ) {

        override fun convert(holder: BaseViewHolder, item: ClueStockInfoBean) {
            // The score is shown through toString, and the change text takes its colour from
            // item.chgColor. The label shows the first tag; with the 2.x adapter's setGone(id,
            // visible), it is visible only when tags has at least one entry.
            holder.setText(R.id.stock_tv_title, item.stockName)
                .setText(R.id.stock_tv_subtitle, item.ticker)
                .setText(R.id.stock_tv_score, item.score.toString())
                .setText(R.id.stock_tv_ratio, item.pct)
                .setTextColor(R.id.stock_tv_ratio, item.chgColor)
                .setText(R.id.stock_tv_desc, item.info)
                .setText(R.id.stock_tv_label, item.tags?.firstOrNull())
                .setGone(R.id.stock_tv_label, !item.tags.isNullOrEmpty())
                .addOnClickListener(R.id.stock_tv_desc)
        }
    }
}
