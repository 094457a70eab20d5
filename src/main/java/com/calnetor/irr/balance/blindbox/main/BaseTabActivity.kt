/*
 * Builds a tab screen in onCreate. Subclasses supply the titles and a page for each position, and
 * the pager's count is the number of titles. The views are looked up after super.onCreate, so
 * tab_layout and tab_container must already be in the content by then. Only the current page is
 * resumed; the others stay started.
 */
package com.calnetor.irr.balance.blindbox.main

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.calnetor.iia.module_common.base.BaseActivity
import com.calnetor.iia.module_common.base.BaseFragment
import com.calnetor.irr.balance.R
import com.google.android.material.tabs.TabLayout

/**
 * A screen of tabs: the layout's tab_layout shows [getInitTabTitles], the pager tab_container the
 * page of each from [getFragment].
 */
abstract class BaseTabActivity : BaseActivity() {

    protected lateinit var mTabLayout: TabLayout
    protected lateinit var mVpContainer: ViewPager

    abstract fun getInitTabTitles(): List<String>

    abstract fun getFragment(position: Int): BaseFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val titles = getInitTabTitles()
        mTabLayout = findViewById(R.id.tab_layout)
        mVpContainer = findViewById(R.id.tab_container)
        mVpContainer.adapter = object : FragmentPagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount() = titles.size

            override fun getItem(position: Int): Fragment = getFragment(position)

            override fun getPageTitle(position: Int): CharSequence = titles[position]
        }
        mTabLayout.setupWithViewPager(mVpContainer)
    }

    /**
     * Usable only after onCreate, since the pager is set there.
     */
    fun addOnPageChangeListener(listener: ViewPager.OnPageChangeListener) {
        mVpContainer.addOnPageChangeListener(listener)
    }
}
