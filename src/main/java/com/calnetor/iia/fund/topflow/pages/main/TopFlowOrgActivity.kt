/*
 * Hosts a screen with a collapsing app bar, a search bar, a tab strip and a pager of organisation
 * pages built from a tab list supplied by TopFlowOrgViewModel. onCreate inflates the layout and
 * styles the status bar, then wires the views before observing the view model. Each tab-list
 * emission builds a new IndicatorPageAdapter, which records the page shown as primary. App bar
 * offset changes switch the search bar, input and tab strip backgrounds, and pass nested-scroll
 * enabling to that recorded page.
 */
package com.calnetor.iia.fund.topflow.pages.main

import android.graphics.Color
import android.os.Bundle
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common_utils.view.statusbar.StatusBarUtils
import com.calnetor.iia.fund.common.beans.OrgTabBean
import com.calnetor.iia.fund.R
import com.calnetor.iia.fund.databinding.ActivityTopFlowOrgBinding
import com.calnetor.iia.fund.topflow.pages.IRecyclerViewScroll
import com.calnetor.iia.fund.topflow.pages.recommend.RecommendOrgAndClueFragment
import com.calnetor.iia.fund.topflow.pages.renowned.RenownedOrgFragment
import com.calnetor.iia.module_common.base.BaseActivity
import com.calnetor.iia.module_common.base.BaseFragment
import com.calnetor.iia.module_common.utils.StatusBarStyleUtils
import com.calnetor.iia.module_common.utils.fixedSlidingTabBold
import com.google.android.material.appbar.AppBarLayout
import com.hina.analytics.autotrack.aop.ViewClickHookAop
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class TopFlowOrgActivity : BaseActivity() {

    private lateinit var binding: ActivityTopFlowOrgBinding
    private lateinit var viewModel: TopFlowOrgViewModel

    //页面适配器
    private var pageAdapter: IndicatorPageAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTopFlowOrgBinding.inflate(layoutInflater)
        setContentView(binding.root)
        StatusBarUtils.translucentStatusBar(this, true)
        StatusBarStyleUtils.setStatusBarStyleToLight(this)
        initView()
        initLiveData()
    }

    private fun initView() {
        binding.dySearchBarTvLeft.setOnClickListener { view ->
            finish()
            ViewClickHookAop.trackViewOnClick(view)
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        binding.dySearchBarEdtInput.setOnClickListener { view ->
            ARouter.getInstance().build("/rrporg/search")
                .navigation()
            ViewClickHookAop.trackViewOnClick(view)
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        binding.appBar.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
                // Multiplying by 1 and adding 0f turns the offset into a Float, so the next line
                // divides as floats: an offset of -150 over a scroll range of 300 gives 0.5. With
                // a scroll range of 0, 0f / 0 gives NaN, which equals neither 0f nor 1f.
                val absVerticalOffset = Math.abs(verticalOffset) * 1 + 0f
                val appBarAlpha = absVerticalOffset / binding.appBar.totalScrollRange
                // The search bar is transparent only when the bar is fully expanded (alpha 0) and
                // opaque white at any other offset.
                val backgroundColor = Color.argb(
                    if (appBarAlpha == 0f) {
                        0
                    } else {
                        255
                    }, 255, 255, 255
                )
                binding.dySearchBarLl.setBackgroundColor(backgroundColor)
                val inputBackgroundRes = if (appBarAlpha == 0f) {
                    R.drawable.common_rect_solid_w1_corners_4
                } else {
                    R.drawable.dy_funds_rect_solid_f8f8f8_corners_4
                }
                binding.dySearchBarEdtInput.setBackgroundResource(inputBackgroundRes)
                // The tab strip turns opaque white only at full collapse, when the offset's
                // magnitude equals totalScrollRange; at every partial offset it stays transparent.
                val tabLayoutBackgroundColor = Color.argb(
                    if (appBarAlpha == 1f) {
                        255
                    } else {
                        0
                    }, 255, 255, 255
                )
                binding.tabLayout.setBackgroundColor(tabLayoutBackgroundColor)
                // Nested scrolling in the current page is turned on only when the app bar is fully
                // expanded (offset 0).
                enableNestedScroll(verticalOffset == 0)
            }
        })
    }

    //appbar联动
    private fun enableNestedScroll(isEnable: Boolean) {
        // Does nothing while no adapter exists or before the pager has set a primary page, because
        // currentFragment is null then.
        val fragment = pageAdapter?.currentFragment
        if (fragment is IRecyclerViewScroll) {
            fragment.enableNestedScroll(isEnable)
        }
    }

    private fun initLiveData() {
        viewModel = ViewModelProvider(this).get(TopFlowOrgViewModel::class.java)
        viewModel.tabListResource.observe(this) { tabs: List<OrgTabBean>? ->
            pageAdapter = IndicatorPageAdapter(tabs, supportFragmentManager)
            binding.modulecommonTabViewpage.adapter = pageAdapter
            //预加载：有tab时为tab数量，否则为2
            val offscreenPageLimit = if (!tabs.isNullOrEmpty()) {
                tabs.size
            } else {
                2
            }
            binding.modulecommonTabViewpage.offscreenPageLimit = offscreenPageLimit
            // The tab strip is bound after the adapter is set, so it reads the titles of the new
            // adapter.
            binding.tabLayout.setViewPager(binding.modulecommonTabViewpage)
            binding.tabLayout.fixedSlidingTabBold()
        }
        viewModel.fetchTabList()
    }

    /**
     * With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the page on screen is resumed, while the
     * other loaded pages are held at STARTED.
     */
    private class IndicatorPageAdapter(
        private val tabs: List<OrgTabBean>?,
        fm: FragmentManager,
    ) : FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        var currentFragment: BaseFragment? = null
            private set

        override fun getCount(): Int = tabs?.size ?: 0

        override fun getItem(position: Int): Fragment {
            // A null list, an index outside the list or a null tabId all give "", which selects
            // the recommend page; any other tabId builds a RenownedOrgFragment for that id.
            val tabId = tabs?.getOrNull(position)?.tabId ?: ""
            return if (tabId == "") {
                RecommendOrgAndClueFragment.getInstance()
            } else {
                val fragment = RenownedOrgFragment.getInstance(tabId)
                fragment
            }
        }

        override fun getPageTitle(position: Int): String? {
            return tabs?.getOrNull(position)?.tabName
        }

        override fun setPrimaryItem(container: ViewGroup, position: Int, obj: Any) {
            // The pager calls this with the page it is showing; a page that is not a BaseFragment
            // leaves currentFragment null, and enableNestedScroll then skips it.
            currentFragment = obj as? BaseFragment
            super.setPrimaryItem(container, position, obj)
        }
    }
}
