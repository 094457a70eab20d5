/*
 * Shows a two-page screen where a ViewPager and a tab strip always point at the same page. The
 * first page is NorthFundChildFragment and the second is OrgPositionChildFragment. ARouter injects
 * the tab argument, which picks the page shown on open. Two listeners keep the pager and the tab
 * strip in step: swiping updates the tab, and tapping a tab updates the pager. The status bar
 * style is applied on create and again on each skin change, so it follows the current skin.
 */
package com.calnetor.iia.stockmarket.renownedorg.northfund

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common_utils.view.statusbar.StatusBarUtils
import com.calnetor.common_view.utils.SkinColorUtils
import com.calnetor.iia.module_common.base.BaseActivity
import com.calnetor.iia.module_common.utils.format2CommonTabList
import com.calnetor.iia.stockmarket.databinding.StockmarketNorthFundAndOrgPositionActivityBinding
import com.calnetor.iia.stockmarket.renownedorg.northfund.fund.NorthFundChildFragment
import com.calnetor.iia.stockmarket.renownedorg.northfund.position.OrgPositionChildFragment
import com.flyco.tablayout.listener.OnTabSelectListener

class NorthFundAndOrgPositionActivity : BaseActivity() {
    @JvmField
    @Autowired
    var tab: Int? = 0

    private lateinit var binding: StockmarketNorthFundAndOrgPositionActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = StockmarketNorthFundAndOrgPositionActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Injection must run before initViews, because initViews reads tab to pick the start page;
        // if it ran later, tab would still hold its default of 0.
        ARouter.getInstance().inject(this)
        refreshStatusBar()
        initViews()
    }

    private fun refreshStatusBar() {
        if (SkinColorUtils.isLight()) {
            StatusBarUtils.setStatusBarLightMode(this, Color.WHITE)
        } else {
            // Dark skins take the status bar colour from the skin's bg_title entry instead of the
            // light-mode white.
            val color = SkinColorUtils.getSkinColor(this, "bg_title")
            StatusBarUtils.setStatusBarColor(this, color)
        }
    }

    private fun initViews() {
        binding.btnBack.setOnClickListener { v: View?
            ->
            finish()
        }
        val pagerAdapter = InnerPagerAdapter(supportFragmentManager)
        binding.vpContainer.apply {
            adapter = pagerAdapter
            addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
                override fun onPageSelected(position: Int) {
                    // Swipes push the new page index to the tab strip; onTabSelect below does the
                    // reverse.
                    binding.tlTab.currentTab = position
                }

                override fun onPageScrollStateChanged(state: Int) {}
            })
        }
        val tabs = listOf("北向资金", "顶流机构仓位")
        binding.tlTab.apply {
            setTabData(tabs.format2CommonTabList())
            setOnTabSelectListener(object : OnTabSelectListener {
                override fun onTabSelect(position: Int) {
                    binding.vpContainer.currentItem = position
                }

                override fun onTabReselect(position: Int) {}
            })
            // Any value but 1, null included, falls back to the first page; for example, tab = 2
            // opens page 0.
            val defaultPosition = if (tab == 1) 1 else 0
            currentTab = defaultPosition
            // Passing false jumps straight to the page with no scroll animation on open.
            binding.vpContainer.setCurrentItem(defaultPosition, false)
        }
    }

    override fun applySkin() {
        super.applySkin()
        refreshStatusBar()
    }

    /**
     * With this behaviour, only the visible fragment reaches the resumed state; the off-screen
     * page stays at started.
     */
    private class InnerPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        override fun getItem(position: Int): Fragment {
            // getCount returns 2, so only positions 0 and 1 are requested; 1 gives the org
            // position page and 0 gives the north fund page.
            return if (position == 1) {
                OrgPositionChildFragment.newInstance()
            } else {
                NorthFundChildFragment.newInstance()
            }
        }

        override fun getCount(): Int {
            return 2
        }
    }

}
