/*
 * Shows a two-tab screen of limit-up clues, with a collapsing app bar, a tab strip and a pager
 * holding ClueDataFragment and ClueStockFragment. onCreate injects the routed tab index, then
 * initView links the tabs and pager so each follows the other, and then initData attaches
 * observers to LimitUpClueViewModel before starting its two requests. A dot on the second tab
 * appears when RemindHelper approves the remind data. Opening that tab, by tap or swipe, caches
 * the remind data and hides the dot. Purchase data fills the sales label, and limit-up goods data
 * opens a goods detail route.
 */
package com.calnetor.iia.forecast.limitupclue

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common_view.widget.viewpage.DYViewPager
import com.calnetor.iia.forecast.R
import com.calnetor.iia.forecast.limitupclue.cluedata.ClueDataFragment
import com.calnetor.iia.forecast.limitupclue.stock.ClueStockFragment
import com.calnetor.iia.forecast.utils.InjectorHelper
import com.calnetor.iia.forecast.utils.RemindHelper
import com.calnetor.iia.forecast.utils.formatNumber
import com.calnetor.iia.module_common.base.BaseActivity
import com.calnetor.iia.module_common.base.wrapper.ActivityBarLayoutWrapper
import com.calnetor.irr.balance_api.EMallToolKit
import com.flyco.tablayout.CommonTabLayout
import com.flyco.tablayout.listener.OnTabSelectListener
import com.google.android.material.appbar.AppBarLayout
import kotlin.math.abs

class LimitUpClueMainActivity : BaseActivity() {

    private lateinit var mAppBarWrapper: ActivityBarLayoutWrapper

    /**
     * Filled by ARouter.inject in onCreate and otherwise 0. It chooses the starting tab.
     */
    @Autowired
    @JvmField
    var mTab: Int = 0
    private val ivBackReal: ImageView by lazy<ImageView> { findViewById(R.id.iv_back_real) }
    private val modulecommonTabViewpage: DYViewPager by lazy { findViewById(R.id.modulecommon_tab_viewpage) }
    private val stlTabLayout: CommonTabLayout by lazy { findViewById(R.id.stl_tab_layout) }
    private val tvClue: TextView by lazy { findViewById<TextView>(R.id.tv_clue) }
    private val tvSales: TextView by lazy { findViewById<TextView>(R.id.tv_sales) }
    /**
     * Lazy, so the view model is first built when initData or a tab handler touches it.
     */
    private val mViewModel: LimitUpClueViewModel by lazy {
        ViewModelProvider(this, InjectorHelper.limitUpClueFactory)
            .get(LimitUpClueViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to come before initView, because initView reads mTab.
        ARouter.getInstance().inject(this)
        initView()
        initData()
    }

    override fun getContentLayoutRes(): Int {
        return R.layout.forecast_limit_up_clue_main_activity
    }

    private fun initView() {
        mAppBarWrapper = ActivityBarLayoutWrapper(this)
        mAppBarWrapper.getmAppBarLayout().addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, offset ->
            appBarLayout ?: return@OnOffsetChangedListener
            // This is the collapsed fraction, from 0 when fully expanded to 1 when fully
            // collapsed. With a totalScrollRange of 400 and an offset of -10 it is 0.025, so the
            // toolbar is hidden and the back icon shown; at -100 it is 0.25, so the toolbar is
            // shown. A range of 0 gives NaN or Infinity, which falls outside the range and lands
            // in the else branch.
            val persent = abs(offset) * 1.0f / appBarLayout.totalScrollRange
            if (persent in 0.0..0.05) {
                //CollapsingToolbarLayout展开状态
                mAppBarWrapper.toolbar.visibility = View.GONE
                ivBackReal.visibility = View.VISIBLE
            } else {
                mAppBarWrapper.toolbar.visibility = View.VISIBLE
                ivBackReal.visibility = View.GONE
            }

        })
        //ViewPager
        modulecommonTabViewpage.adapter = CluePagerAdapter(supportFragmentManager)
        // Only index 0 or 1 moves the pager. Larger values leave it on the first page.
        if (mTab < 2) {
            modulecommonTabViewpage.currentItem = mTab
        }
        //TabLayout
        stlTabLayout.apply {
            setTabData(
                arrayListOf(
                    TabEntity("线索数据"),
                    TabEntity("线索个股")
                )
            )
            currentTab = mTab
            setOnTabSelectListener(object : OnTabSelectListener {
                override fun onTabSelect(position: Int) {
                    modulecommonTabViewpage.currentItem = position
                    // The remind data is cached and the dot hidden only if that data has loaded.
                    // Otherwise the dot stays and can still appear later.
                    if (position == 1) {
                        mViewModel.mRemindData.value?.let {
                            RemindHelper.cacheRemind(it)
                            hideMsg(1)
                        }
                    }
                }

                override fun onTabReselect(position: Int) {
                }
            })
        }
        //Viewpage
        modulecommonTabViewpage.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // This keeps the tab strip in step with swipes. It mirrors the tab handler,
                // because page changes can start from either side.
                stlTabLayout.currentTab = position
                if (position == 1) {
                    mViewModel.mRemindData.value?.let {
                        RemindHelper.cacheRemind(it)
                        stlTabLayout.hideMsg(1)
                    }
                }
            }
        })

        tvClue.setOnClickListener {
            // Opens the clue column route with a fixed column id.
            ARouter.getInstance().build("/news/clue/column/home")
                .withLong("columnId", 385).navigation()
        }

        //点击返回
        ivBackReal.setOnClickListener { finish() }

    }

    class CluePagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {
        private val tabTitles: List<String> = listOf("线索数据", "线索个股")
        /**
         * Each call builds a new fragment. Any position other than 0 or 1 falls back to the data
         * fragment.
         */
        override fun getItem(position: Int): Fragment {
            return when (position) {
                0 -> ClueDataFragment.newInstance()
                1 -> ClueStockFragment.newInstance()
                else -> ClueDataFragment.newInstance()
            }
        }

        override fun getCount(): Int {
            // The count comes from the two titles, so the titles and getItem must change together.
            return tabTitles.size
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return tabTitles[position]
        }
    }

    private fun initData() {

        mViewModel.mPurchaseData.observe(this) {
            // A null count shows "--" before the suffix.
            tvSales.text = "${it?.formatNumber() ?: "--"}人购买"
        }
        mViewModel.mRemindData.observe(this) {
            // This only ever shows the dot; hiding it is left to the tab and page handlers.
            if (it != null && RemindHelper.checkShowRemind(it)) {
                stlTabLayout.showDot(1)
            }
        }
        mViewModel.mLimitUpGoodsData.observe(this) {
            // Null emissions are ignored. Every non-null emission navigates to the goods detail
            // page with the goods id and disableSub set to true.
            it ?: return@observe
            ARouter.getInstance().build("/mall/goods/detail/tools")
                .withString("goodsId", it.id.toString())
                .withString("type", EMallToolKit.UP_LIMIT_BOARD.name)
                .withBoolean("disableSub",true)
                .navigation()
        }

        // These requests start after all observers are attached.
        mViewModel.getPurchaseCount()
        mViewModel.getClueRemindData()

    }


}
