/*
 * Shows one stock's tracking screen: a title bar with the stock's name and code, a three-option
 * radio bar, and a pager that cannot be swiped, holding report, info and discuss pages. onCreate
 * injects the launch extras before initView reads goodsId, ticker and tab. Checking an option
 * moves the pager and slides an indicator image. The third option opens only when the view model's
 * hasAuth accepts the ticker; otherwise the screen falls back to the second option.
 */
package com.calnetor.iia.news.trace.stock

import android.os.Bundle
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common_utils.sys.ScreenUtils
import com.calnetor.common_utils.toast.ToastUtils
import com.calnetor.common_utils.view.statusbar.StatusBarUtils
import com.calnetor.common_view.adapter.BaseFragmentStatePagerAdapter
import com.calnetor.iia.module_common.base.BaseActivity
import com.calnetor.iia.module_common.utils.StatusBarStyleUtils
import com.calnetor.iia.news.R
import com.calnetor.iia.news.databinding.NewsActivitySmartTraceStockBinding
import com.calnetor.iia.news.trace.main.event.TraceEventListViewModel
import com.calnetor.iia.news.trace.stock.pages.discuss.TraceDiscussFragment
import com.calnetor.iia.news.trace.stock.pages.info.TraceInfoFragment
import com.calnetor.iia.news.trace.stock.pages.report.TraceReportFragment
import com.calnetor.irr.rrp_api.servicestock.IStockTableService

class SmartTraceStockActivity : BaseActivity() {

    @JvmField
    @Autowired
    var goodsId = ""

    @JvmField
    @Autowired
    var ticker = ""

    /**
     * Value 1 selects the second option and 2 the third; 0 or any other value keeps the first
     * option.
     */
    @JvmField
    @Autowired(name = "tab")
    var tab = 0

    private var stockName: String = ""
    /**
     * Inflated on first access, which happens in onCreate before setContentView.
     */
    private val binding: NewsActivitySmartTraceStockBinding by lazy {
        NewsActivitySmartTraceStockBinding.inflate(layoutInflater)
    }
    private var viewModel: TraceEventListViewModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before initView, which reads ticker, goodsId and tab.
        ARouter.getInstance().inject(this)
        StatusBarUtils.translucentStatusBar(this, true)
        StatusBarStyleUtils.setStatusBarStyleToDark(this)
        StatusBarStyleUtils.autoViewMarginTop(binding.newsClTitleBar, false)
        setContentView(binding.root)
        initView()
        initLiveData()
    }

    private fun initLiveData() {
        viewModel = ViewModelProvider(this).get(TraceEventListViewModel::class.java)
    }

    private fun initView() {
        // If the service is absent or the ticker is not found, the name and code views keep their
        // layout text.
        val stock = ARouter.getInstance().navigation(IStockTableService::class.java)
            ?.queryStock(ticker, null)
        if (stock != null) {
            stockName = stock.name
            binding.newsTvStockName.text = stockName
            binding.newsTvStockCode.text = ticker
        }

        binding.newsIvBtn1.setOnClickListener { finish() }

        // 跳转到追踪首页
        binding.newsTvTracePackage.setOnClickListener {
            ARouter.getInstance().build("/news/trace/home").navigation()
        }

        binding.newsLayerStock.setOnClickListener {
            ARouter.getInstance().build("/stock/detail")
                .withString("ticker", ticker)
                .navigation()
        }

        // Swiping is disabled, so pages change only through the radio bar.
        binding.newsVpTraceStock.setNoScroll(true)
        // A limit of 3 covers every other page of the three, so none of them is torn down while
        // switching tabs.
        binding.newsVpTraceStock.offscreenPageLimit = 3
        binding.newsVpTraceStock.adapter =
            PageAdapter(supportFragmentManager, goodsId, ticker)

        binding.newsRgTabBar.setOnCheckedChangeListener { group, checkedId ->
            if (checkedId == R.id.news_rb_option_1) {
                binding.newsVpTraceStock.currentItem = 0
                changeCheckedUI(0)
            } else if (checkedId == R.id.news_rb_option_2) {
                binding.newsVpTraceStock.currentItem = 1
                changeCheckedUI(1)
            } else if (checkedId == R.id.news_rb_option_3) {
                // When viewModel is still null, the safe call gives null, which is not true, so
                // this falls to the else branch.
                if (viewModel?.hasAuth(ticker) == true) {
                    binding.newsVpTraceStock.currentItem = 2
                    changeCheckedUI(2)
                } else {
                    ToastUtils.showShortToastSafe(group.context, "请先追踪该股票")
                    // Clicking option 2 re-enters this listener, which moves the pager to page 1.
                    binding.newsRbOption2.performClick()
                }
            }
        }

        // initLiveData runs after initView, so a launch with tab 2 meets a null viewModel and
        // lands on the second option with the toast.
        if (tab != 0) {
            binding.newsRgTabBar.check(getCheckedOptionId(tab)) // 选中指定条目
        }
    }

    private fun changeCheckedUI(index: Int) {
        // Slides the indicator under the chosen option: index 1 gives 139dp and index 2 gives
        // 231dp, while any other index gives 47dp.
        binding.newsIvOption3.translationX = when (index) {
            1 -> ScreenUtils.dp2px(139f * 1.0f).toFloat()
            2 -> ScreenUtils.dp2px(231f * 1.0f).toFloat()
            else -> ScreenUtils.dp2px(47f * 1.0f).toFloat()
        }
    }

    @IdRes
    private fun getCheckedOptionId(index: Int): Int {
        return when (index) {
            1 -> R.id.news_rb_option_2
            2 -> R.id.news_rb_option_3
            else -> R.id.news_rb_option_1
        }
    }

    private class PageAdapter(fm: FragmentManager, val goodsId: String, val ticker: String) :
            BaseFragmentStatePagerAdapter(fm) {

        /**
         * Page positions follow the radio order: 0 is the report page, 1 info and 2 discuss.
         */
        override fun getItem(position: Int): Fragment = when (position) {
            1 -> TraceInfoFragment.newInstance(false, goodsId, ticker)
            2 -> TraceDiscussFragment.newInstance(goodsId, ticker)
            else -> TraceReportFragment.newInstance(goodsId, ticker)
        }

        override fun getCount() = 3
    }

}
