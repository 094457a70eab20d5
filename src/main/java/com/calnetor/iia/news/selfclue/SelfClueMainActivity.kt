/*
 * Shows watchlist clues in one tab per SelfClueSentimentEnum value, with a header that shows the
 * current stock group, today's clue count and the update time. The header is driven by LiveData
 * from SelfClueMainViewModel, and initStockGroup starts the loading chain. The tab bar and the
 * view pager are kept in step by two listeners, and both restyle the tab titles.
 * SelfStockChangedEvent from the bus reloads the group at once when the screen is resuming, or
 * else on the next onResume. The points task executor is configured in attachBaseContext, started
 * in onCreate, and then follows resume, pause and destroy.
 */
package com.calnetor.iia.news.selfclue

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager

import com.calnetor.common_bus.BusManager
import com.calnetor.common_bus.Subscribe
import com.calnetor.common_bus.ThreadMode
import com.calnetor.common_utils.view.statusbar.StatusBarUtils
import com.calnetor.iia.module_common.base.BaseActivity
import com.calnetor.iia.module_common.utils.StatusBarStyleUtils
import com.calnetor.iia.module_common.view.points.PointsTaskExecutor
import com.calnetor.iia.news.R
import com.calnetor.iia.news.databinding.NewsInvestSignalMainActivityBinding
import com.calnetor.iia.news.selfclue.child.SelfClueChildFragment
import com.calnetor.iia.news.selfclue.group.StockGroupPopupWindow
import com.calnetor.irr.rrp_api.action.cowfeeding.CowFeedingType
import com.calnetor.irr.rrp_api.selfstock.event.SelfStockChangedEvent
import com.google.android.material.tabs.TabLayout
import com.hina.analytics.autotrack.aop.ViewClickHookAop
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

/**
 * 自选线索
 *
 */
class SelfClueMainActivity : BaseActivity() {

    private lateinit var binding: NewsInvestSignalMainActivityBinding
    private lateinit var viewModel: SelfClueMainViewModel
    private var groupPopupWindow: StockGroupPopupWindow? = null
    /**
     * Set when a stock-change event arrives while the screen is not resuming, and consumed in
     * onResume.
     */
    private var shouldRefresh = false
    /**
     * It is lazy so that it already exists in attachBaseContext, which runs before onCreate.
     */
    private val taskExecutor: PointsTaskExecutor by lazy { PointsTaskExecutor() }

    override fun getContentLayoutRes(): Int = R.layout.news_invest_signal_main_activity

    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(newBase)
        // The task config must be set here, before startTask is called at the end of onCreate.
        taskExecutor.initTaskConfig(CowFeedingType.SELF_CLUE)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This registration is paired with unregister in onDestroy.
        BusManager.getBus().register(this)
        StatusBarUtils.translucentStatusBar(this, true)
        // Binds to the content_view already in the hierarchy instead of inflating a new view.
        binding = NewsInvestSignalMainActivityBinding.bind(findViewById(R.id.content_view))
        viewModel = ViewModelProvider(this).get(SelfClueMainViewModel::class.java)
        StatusBarStyleUtils.autoViewMarginTop(binding.toolbar, false)
        init()
        initData()

        taskExecutor.startTask()
    }

    private fun init() {
        binding.btnBack.setOnClickListener {
            finish()
            ViewClickHookAop.trackViewOnClick(it)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        // Child pull-to-refresh is allowed only when the app bar is fully expanded (offset 0); any
        // collapse disables it.
        binding.appBar.addOnOffsetChangedListener { appBarLayout, verticalOffset ->
            enableNestedScroll(verticalOffset == 0)
        }

        binding.tvGroup.setOnClickListener {
            // The popup is built on the first click and reused, and its listener passes the chosen
            // group to the view model.
            if (groupPopupWindow == null) {
                groupPopupWindow = StockGroupPopupWindow(this).apply {
                    setGroupChangeListener {
                        viewModel.changeCurStockGroup(it)
                    }
                }
            }
            groupPopupWindow?.show(it)
            ViewClickHookAop.trackViewOnClick(it)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        binding.viewPager.adapter = InnerPageAdapter(supportFragmentManager)
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // A swipe selects the matching tab, whose listener sets currentItem to the same
            // position, so the two listeners settle after one pass.
            override fun onPageSelected(position: Int) {
                checkTabAt(position)
                binding.tabLayout.getTabAt(position)?.select()
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

        })

        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                binding.viewPager.currentItem = tab.position
                checkTabAt(tab.position)
                ViewClickHookAop.trackTabLayoutSelected(this, tab)
                SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab)
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }

        })
    }

    private fun initData() {
        // Each group emission updates the label. Clue counts are requested only when the total
        // watchlist count is above zero, and a null count is treated as 0.
        viewModel.stockGroupResource.observe(this, {
            if (it != null) {
                binding.tvGroup.text = it.groupName
            }

            if (viewModel.allSelfStockCountResource.value ?: 0 > 0) {
                viewModel.requestSelfClueCount()
            }
        })

        viewModel.clueCountResource.observe(this, {
            // A null count is shown as "--".
            binding.tvStockCount.text = "今日发现${it ?: "--"}条自选线索"
        })

        viewModel.updateTimeResource.observe(this, {
            binding.tvUpdateDate.text = "更新时间 $it"
        })

        // Starts the load that feeds stockGroupResource and, through it, the clue count.
        viewModel.initStockGroup()
    }

    /**
     * For example, position 1 gives tab 1 a 20sp bold title and every other tab 16sp normal. Tabs
     * without a custom view or without tvTabTitle are skipped.
     */
    private fun checkTabAt(position: Int) {
        for (i in 0 until binding.tabLayout.tabCount) {
            binding.tabLayout.getTabAt(i)?.customView?.findViewById<TextView>(R.id.tvTabTitle)
                ?.apply {
                    if (position == i) {
                        textSize = 20f
                        typeface = Typeface.DEFAULT_BOLD
                    } else {
                        textSize = 16F
                        typeface = Typeface.DEFAULT
                    }
                }
        }
    }

    /**
     * Acts only on the page last reported by setPrimaryItem. Before the first page is set, or if
     * rvWrapper is null, nothing changes.
     */
    private fun enableNestedScroll(nestedScrollEnable: Boolean) {
        (binding.viewPager.adapter as? InnerPageAdapter)?.curFragment.let {
            if (it is SelfClueChildFragment) {
                it.rvWrapper?.canRefresh = nestedScrollEnable
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN_THREAD)
    fun onStockGroupChanged(event: SelfStockChangedEvent) {
        // Reloads now in the foreground. Otherwise it defers, so repeated events while paused
        // cause a single reload.
        if (isResuming()) {
            viewModel.initStockGroup()
        } else {
            shouldRefresh = true
        }
    }

    /**
     * Only the visible page reaches RESUMED. Pages follow the declaration order of
     * SelfClueSentimentEnum.
     */
    private inner class InnerPageAdapter(fm: FragmentManager) :
        FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        var curFragment: Fragment? = null

        override fun getCount(): Int = SelfClueSentimentEnum.values().size

        override fun getItem(position: Int): Fragment {
            return SelfClueChildFragment.newInstance(SelfClueSentimentEnum.values()[position])
        }

        override fun setPrimaryItem(container: ViewGroup, position: Int, obj: Any) {
            super.setPrimaryItem(container, position, obj)
            // Tracked so that enableNestedScroll can reach the visible page.
            curFragment = obj as Fragment
        }

    }

    override fun onResume() {
        super.onResume()
        if (shouldRefresh) {
            // The flag is cleared before reloading, so the next resume does not reload again.
            shouldRefresh = false
            viewModel.initStockGroup()
        }
        taskExecutor.resumeTask()
    }

    override fun onPause() {
        super.onPause()
        taskExecutor.pauseTask()
    }

    override fun onDestroy() {
        super.onDestroy()
        BusManager.getBus().unregister(this)
        // Unregisters from the bus and cancels the task, ending what onCreate started.
        taskExecutor.cancelTask()
    }

}
