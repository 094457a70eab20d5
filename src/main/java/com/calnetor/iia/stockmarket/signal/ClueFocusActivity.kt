/*
 * Shows the clue focus screen as a pager with one fragment per ClueFocusEnum entry, chosen by
 * position, under a tab bar titled from each entry's intro in the same order. Tab taps move the
 * pager and page swipes move the tab, so both stay on one index.
 */
package com.calnetor.iia.stockmarket.signal

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.calnetor.iia.module_common.base.BaseTitleActivity
import com.calnetor.iia.stockmarket.R
import com.calnetor.iia.stockmarket.utils.format2CommonTabList
import com.flyco.tablayout.listener.OnTabSelectListener
import skin.support.flycotablayout.widget.SkinCommonTabLayout

/**
 * The intraday clue focus: one tab per clue kind (ClueFocusEnum, in its order), each a list of
 * that kind's signals.
 */
class ClueFocusActivity : BaseTitleActivity() {

    override fun getContentLayoutRes(): Int = R.layout.stockmarket_activity_clue_focus

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitleStr("盘中线索聚焦")
        val tabLayout = findViewById<SkinCommonTabLayout>(R.id.tl_tab)
        val pager = findViewById<ViewPager>(R.id.vp_container)
        // Only the visible fragment is resumed; the others are held at started, so work tied to
        // resume runs for the current tab alone.
        pager.adapter = object : FragmentPagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            // A new fragment is made only when the fragment manager holds none for this position
            // yet.
            override fun getItem(position: Int): Fragment = ClueFocusItemFragment.newInstance(position)

            override fun getCount(): Int = ClueFocusEnum.values().size
        }
        // Titles follow the same enum order as the pages, so tab i and page i are the same clue
        // kind.
        tabLayout.setTabData(format2CommonTabList(*ClueFocusEnum.values().map { it.intro }.toTypedArray()))
        tabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                pager.currentItem = position
            }

            override fun onTabReselect(position: Int) {}
        })
        pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                tabLayout.currentTab = position
            }
        })
    }
}
