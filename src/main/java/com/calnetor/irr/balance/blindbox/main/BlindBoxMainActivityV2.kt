/*
 * Hosts two pages, strongest gains and discover, as tabs over a pager. Launch extras pick the
 * starting page and the discover page's inner tab. The selected tab shows a custom 17sp text view.
 * The share button posts to the activity-scoped view model, and it is hidden on the discover page.
 */
package com.calnetor.irr.balance.blindbox.main

import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common_utils.view.statusbar.StatusBarUtils
import com.calnetor.iia.module_common.base.BaseFragment
import com.calnetor.irr.balance.R
import com.calnetor.irr.balance.blindbox.main.box.BlindBoxFragment
import com.calnetor.irr.balance.blindbox.main.discover.DiscoverFairyFragment
import com.calnetor.irr.balance.databinding.ActivityBlindBoxMainV2Binding
import com.calnetor.irr.balance.utils.BalanceTrackUtils
import com.google.android.material.tabs.TabLayout

/**
 * 盲盒组合
 * Tab 构成 [最强涨幅、发现妖股]
 */
class BlindBoxMainActivityV2 : BaseTabActivity() {
    // 【最强涨幅】    0， 【发现妖股】  1
    @JvmField
    var tab = 0
    /**
     * Passed to DiscoverFairyFragment when that page is created, to choose its inner tab.
     */
    @JvmField
    var innerTab = 0

    private var binding: ActivityBlindBoxMainV2Binding? = null

    override fun getInitTabTitles(): List<String> = listOf("最强涨幅", "发现妖股")

    /**
     * Any position other than 1 gives the blind-box page.
     */
    override fun getFragment(position: Int): BaseFragment =
        if (position == 1) DiscoverFairyFragment.newInstance(innerTab) else BlindBoxFragment.newInstance()

    override fun getContentLayoutRes() = R.layout.activity_blind_box_main_v2

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so tab and innerTab already hold the intent's
        // values when the base activity runs.
        ARouter.getInstance().inject(this)

        super.onCreate(savedInstanceState)
        StatusBarUtils.setStatusBarColor(this, Color.parseColor("#FF5B00"))
        // The binding is made from the root view that the base class inflated from
        // getContentLayoutRes.
        binding = ActivityBlindBoxMainV2Binding.bind(rootView).apply {
            this?.dyLeftButton?.setOnClickListener { finish() }
            this?.dyRightButton?.setOnClickListener {
                // Using this activity as the owner returns the activity-scoped view model
                // instance. The share request goes through that instance by posting true, and the
                // activity does not capture anything itself.
                ViewModelProvider(this@BlindBoxMainActivityV2)[BlindBoxMainViewModel::class.java]
                    .blindBoxShareResource.postValue(true)

                // 埋点
                BalanceTrackUtils.clickShareBoxTrack()
            }
        }

        mTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                updateSelectedTab(tab)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                // 当前选中的Tab会被取消选中，移除额外View
                tab?.customView = null
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })

        addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            override fun onPageSelected(position: Int) {
                // Keeps tab in step with the page the user has moved to.
                tab = position
                if (position == 1) {// 发现妖股不需要此按钮
                    binding?.dyRightButton?.visibility = View.GONE
                } else {
                    binding?.dyRightButton?.visibility = View.VISIBLE
                }
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })

        // A nonzero tab from the intent moves the pager without animation. For page 0 no page
        // change happens, so the first tab gets its selected view directly.
        if (tab > 0) {
            mVpContainer.setCurrentItem(tab, false)
        } else {
            updateSelectedTab(mTabLayout.getTabAt(0))
        }
    }

    private fun updateSelectedTab(tab: TabLayout.Tab?) {
        // Builds a 17sp text view with the tab's own text, or empty text if there is none. It
        // replaces the tab's default look until the tab is unselected.
        val selectedView = TextView(this).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
            setTextColor(ContextCompat.getColor(context, R.color.color_W1))
            text = tab?.text ?: ""
        }
        tab?.customView = selectedView
    }

}
