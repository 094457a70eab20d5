package com.calnetor.irr.home.main

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.calnetor.common_view.base.BaseFragment
import com.calnetor.iia.news.main_v2.NewsMainV2Fragment
import com.calnetor.iia.report.main.v5.page.main.ReportHomeFragment
import com.calnetor.iia.video.pages.video.HomeVideoFragment
import com.calnetor.irr.home.homev2.kaihu.KaihuH5Fragment
import com.calnetor.irr.home.homev2.meeting.MeetingSummaryFragment
import com.calnetor.irr.home.main.airecommend.AiRecommendFragmentH5Fragment
import com.calnetor.irr.home.main.aireport.AiReportH5Fragment
import com.calnetor.irr.home.main.clue.follow.HomeFollowFragment
import com.calnetor.irr.home.main.clue.recommend.HomeRecommendV2Fragment
import com.calnetor.irr.home.main.discovery.HomeDiscoveryFragment
import com.calnetor.irr.home.main.stockselect.StockSelectH5Fragment

class HomeMainPageAdapter(fm: FragmentManager) :
    FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    private var mCurrentFragment: Fragment? = null
    /**
     * After changing tabs, call notifyDataSetChanged; getItemPosition then places every page.
     */
    var tabs = HomeTabEnum.getVisibleTabs().toMutableList()
    override fun getCount(): Int {
        return tabs.size
    }

    fun getCurFragment(): Fragment? {
        return mCurrentFragment
    }

    /**
     * A tab missing from this map gets an empty Fragment from getItem.
     */
    private val tabFragmentCreators = mapOf<HomeTabEnum, () -> Fragment>(
        HomeTabEnum.FOLLOW to HomeFollowFragment.Companion::newInstance,
        HomeTabEnum.RECOMMEND to HomeRecommendV2Fragment.Companion::newInstance,
        HomeTabEnum.REPORT to { ReportHomeFragment() },
        HomeTabEnum.MEETING_SUMMARY to MeetingSummaryFragment.Companion::newsInstance,
        HomeTabEnum.VIDEO to HomeVideoFragment.Companion::instance,
        HomeTabEnum.KAIHU to KaihuH5Fragment.Companion::newsInstance,
        HomeTabEnum.AI_REPORT to AiReportH5Fragment.Companion::newsInstance,
        HomeTabEnum.NEWS to { NewsMainV2Fragment() },
        HomeTabEnum.DISCOVERY to { HomeDiscoveryFragment() as BaseFragment},
        HomeTabEnum.AI_SELECT_STOCK to StockSelectH5Fragment.Companion::newsInstance,
        HomeTabEnum.AI_RECOMMEND to AiRecommendFragmentH5Fragment.Companion::newsInstance,
    )

    override fun getItem(position: Int): Fragment {
        // An out-of-range position or unmapped tab yields a blank Fragment instead of throwing.
        val tab = tabs.getOrNull(position) ?: return Fragment()
        return tabFragmentCreators[tab]?.invoke() ?: Fragment()
    }

    /**
     * Each tab keeps its own page across tab changes, so a page is never given another tab's
     * saved state when positions shift.
     */
    override fun getItemId(position: Int): Long {
        return tabs.getOrNull(position)?.ordinal?.toLong() ?: -1L
    }

    fun getTabAtPosition(position: Int): HomeTabEnum? {
        return tabs.getOrNull(position)
    }

    override fun getPageTitle(position:Int):CharSequence? {
        return getTabAtPosition(position)?.intro
    }

    override fun setPrimaryItem(container: ViewGroup, position: Int, `object`: Any) {
        super.setPrimaryItem(container, position, `object`)
        // Remembers the page set as primary; stays null until the first call.
        mCurrentFragment = if (`object` is Fragment) `object` else null
    }

    /** The tab each page was made for. */
    private val pageTabs = HashMap<Any, HomeTabEnum>()

    override fun instantiateItem(container: ViewGroup, position: Int): Any =
        super.instantiateItem(container, position).also { page -> tabs.getOrNull(position)?.let { pageTabs[page] = it } }

    /**
     * On notifyDataSetChanged a page moves to its tab's new position and keeps its view (a page
     * keeps the list it built on its first view); the page of a tab now hidden is removed.
     */
    override fun getItemPosition(`object`: Any): Int {
        val position = tabs.indexOf(pageTabs[`object`])
        return if (position >= 0) position else POSITION_NONE
    }
}
