/*
 * Shows an industry detail screen with two tabs: analysis and constituent stocks. Each tab has its
 * own fragment in one shared container. ARouter fills the route fields in onCreate. After that,
 * init sets the title and tabs, copies the route values into the view model and shows the first
 * tab. changeTab adds each fragment only once and finds it again by its class simple name tag. It
 * hides and shows fragments instead of replacing them. When the view model signals true on
 * changeTabResource, the screen jumps to the stocks tab.
 */
package com.calnetor.iia.stockmarket.industry.detail

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.iia.module_common.base.BaseTitleActivity
import com.calnetor.iia.stockmarket.R
import com.calnetor.iia.stockmarket.industry.detail.analysis.IndustryAnalysisFragment
import com.calnetor.iia.stockmarket.industry.detail.stocks.IndustryStocksFragment
import com.flyco.tablayout.CommonTabLayout
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener

class IndustryDetailActivity : BaseTitleActivity() {

    private var tabLayout: CommonTabLayout? = null
    /**
     * Holds the route values that init copies in and the tab-switch signal this activity observes.
     */
    private val viewModel by viewModels<IndustryDetailViewModel>()

    /**
     * If the route gives no industry, the default "--" stays and becomes the title text.
     */
    @Autowired
    @JvmField
    var industry: String = "--"

    @Autowired
    @JvmField
    var ticker: String = ""

    @Autowired
    @JvmField
    var updateDate: String = ""

    @Autowired
    @JvmField var score: String = "--"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before init, so that the @Autowired fields hold route values and not their
        // defaults.
        ARouter.getInstance().inject(this)
        init()
    }

    override fun getContentLayoutRes(): Int =
        R.layout.stockmarket_industry_detail_activity

    private fun init() {
        tabLayout = findViewById(R.id.tabLayout)
        mTitleBar?.apply {
            titleTextView?.text = industry
            titleTextView?.textSize = 16F
            subtitleTextView?.textSize = 12F
            subtitleTextView?.visibility = View.VISIBLE
        }
        tabLayout?.apply {
            setTabData(arrayListOf<CustomTabEntity>(
                object : CustomTabEntity {
                    override fun getTabTitle(): String = "行业分析"

                    override fun getTabSelectedIcon(): Int = 0

                    override fun getTabUnselectedIcon(): Int = 0
                },
                object : CustomTabEntity {
                    override fun getTabTitle(): String = "成分股"

                    override fun getTabSelectedIcon(): Int = 0

                    override fun getTabUnselectedIcon(): Int = 0
                }
            ))
            setOnTabSelectListener(object : OnTabSelectListener {
                override fun onTabSelect(position: Int) {
                    changeTab(position)
                }

                override fun onTabReselect(position: Int) {
                }
            })
            // This only moves the tab indicator. The fragment itself is shown by changeTab(0) at
            // the end of init.
            currentTab = 0
        }
        // Only a true value acts. Both the indicator and the fragment are updated explicitly here.
        viewModel.changeTabResource.observe(this) {
            if (it == true) {
                tabLayout?.currentTab = 1
                changeTab(1)
            }
        }
        // These values are set before changeTab(0) adds the first fragment.
        viewModel.tickerResource.value = ticker
        viewModel.industryResource.value = industry
        viewModel.scoreResource.value = score
        viewModel.updateDateResource.value = updateDate
        changeTab(0)
    }

    private fun changeTab(position: Int) {
        // Looking fragments up by tag means fragments restored after the activity is recreated are
        // reused, not added a second time.
        var analysisFragment = supportFragmentManager.findFragmentByTag(IndustryAnalysisFragment::class.java.simpleName)
        var stocksFragment =
            supportFragmentManager.findFragmentByTag(IndustryStocksFragment::class.java.simpleName)
        val ft = supportFragmentManager.beginTransaction()
        // Position 1 is the stocks tab. Every other value shows the analysis tab.
        if (position == 1) {
            if (stocksFragment == null) {
                stocksFragment = IndustryStocksFragment.newInstance(ticker)
                ft.add(R.id.fl_fragment_container, stocksFragment!!, IndustryStocksFragment::class.java.simpleName)
            }
            analysisFragment?.apply {
                ft.hide(this)
            }
            // The show can come in the same transaction as the add. Hiding, rather than removing,
            // keeps the other fragment and its state alive.
            ft.show(stocksFragment)
        } else {
            if (analysisFragment == null) {
                analysisFragment = IndustryAnalysisFragment.newInstance(ticker)
                ft.add(R.id.fl_fragment_container, analysisFragment!!, IndustryAnalysisFragment::class.java.simpleName)
            }
            stocksFragment?.apply {
                ft.hide(this)
            }
            ft.show(analysisFragment)
        }
        ft.commit()
    }
}
