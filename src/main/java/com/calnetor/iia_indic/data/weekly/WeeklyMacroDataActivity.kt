/*
 * Shows weekly macro data as a tab strip over a ViewPager, with one tab and one page per
 * WeeklyCountryEnum value in declaration order. Tab labels and pages both come from values(), so
 * tab position n and page position n refer to the same country. Two listeners keep them in step:
 * picking a tab moves the pager, and settling on a page moves the tab highlight. A title bar
 * search button opens the indicator search route.
 */
package com.calnetor.iia_indic.data.weekly

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.iia.module_common.base.BaseTitleActivity
import com.calnetor.iia.module_common.utils.format2CommonTabList
import com.calnetor.iia_indic.R
import com.flyco.tablayout.CommonTabLayout
import com.flyco.tablayout.listener.OnTabSelectListener

class WeeklyMacroDataActivity : BaseTitleActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    override fun getContentLayoutRes(): Int {
        return R.layout.indic_weekly_macro_data_activity
    }

    /**
     * Called from onCreate after super.onCreate, so the lookups expect the layout from
     * getContentLayoutRes to be in place; each block is skipped if its view is not found.
     */
    private fun initView() {
        mTitleBar?.setRightButtonResource(R.drawable.common_theme_ic_title_search_0)
        mTitleBar?.setRightButtonVisible(true)
        mTitleBar?.setRightButtonClickListener {
            ARouter.getInstance().build("/rrphome/data/indicator/search")
                    .navigation()
        }
        findViewById<CommonTabLayout>(R.id.tabLayout)?.apply {
            setTabData(WeeklyCountryEnum.values().map { it.country }.format2CommonTabList())
            setOnTabSelectListener(object : OnTabSelectListener {
                override fun onTabSelect(position: Int) {
                    // The tab position is used directly as the pager index, which holds because
                    // both lists come from the same values() order.
                    this@WeeklyMacroDataActivity.findViewById<ViewPager>(R.id.vp_container)?.currentItem = position
                }

                override fun onTabReselect(position: Int) {
                }
            })
        }
        findViewById<ViewPager>(R.id.vp_container)?.apply {
            adapter = WeeklyDataPagerAdapter(supportFragmentManager)
            addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {
                }

                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                }

                override fun onPageSelected(position: Int) {
                    this@WeeklyMacroDataActivity.findViewById<CommonTabLayout>(R.id.tabLayout)?.currentTab = position
                }
            })
        }
    }


    /**
     * With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible country page reaches RESUMED;
     * the others stay at most STARTED.
     */
    private class WeeklyDataPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        override fun getItem(position: Int): Fragment {
            // Indexes values() directly, so position must be below getCount; with three countries,
            // positions 0 to 2 map to the first to third constant.
            return WeeklyChildFragment.newInstance(WeeklyCountryEnum.values()[position])
        }

        override fun getCount(): Int {
            return WeeklyCountryEnum.values().size
        }
    }
}
