/*
 * Supplies the global search screen's tab titles and builds one fragment per title for the pager
 * that BaseTabWrapper manages. The title list is created once by getTitleList and is shared,
 * mutable state. getFragment resolves each pager position by looking up its title in that list, so
 * pages always follow the list's current order. On construction the wrapper may jump to a
 * requested tab, turns on the history view model's related-item flags and wires tab clicks. It
 * then watches SearchMainViewModel so it can append or drop the "关系图谱" tab and refresh the pager.
 */
package com.calnetor.irr.gongyong.modules.globalsearch.main_v2

import android.content.Context
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import com.calnetor.common_cloud.user.User
import com.calnetor.iia.module_common.base.BaseTabWrapper
import com.calnetor.iia.search.v2.clue.ClueSearchFragment
import com.calnetor.iia.search.v2.fund.FundsSearchFragment
import com.calnetor.iia.search.v2.history.SearchHistoryViewModel
import com.calnetor.iia.search.v2.main.SearchMainViewModel
import com.calnetor.iia.search.v2.main.tab.SearchRelationMapFragment
import com.calnetor.iia.search.v2.video.VideoSearchFragment
import com.calnetor.irr.gongyong.modules.globalsearch.main_v2.tab.announce.SearchAnnouncementFragment
import com.calnetor.irr.gongyong.modules.globalsearch.main_v2.tab.brokerreport.SearchBrokerReportFragment
import com.calnetor.irr.gongyong.modules.globalsearch.main_v2.tab.data.SearchDataFragment
import com.calnetor.irr.gongyong.modules.globalsearch.main_v2.tab.inner.SearchInnerStudyFragment
import com.calnetor.irr.gongyong.modules.globalsearch.main_v2.tab.news.v2.NormalNewsFragmentPlus
import com.calnetor.irr.gongyong.modules.globalsearch.main_v2.tab.typecast.SearchTypeCastFragment
import com.hina.analytics.autotrack.aop.ViewClickHookAop
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class TabWrapper(
    context: Context,
    fragmentManager: FragmentManager,
    rootView: View,
    initTab: String?
) : BaseTabWrapper(context, fragmentManager, rootView) {

    /**
     * Both view models are scoped to the host activity, so they are shared with the other screens
     * of that activity; the cast fails if context is not a FragmentActivity.
     */
    private val viewModel by lazy {
        ViewModelProvider(context as FragmentActivity)
            .get(SearchMainViewModel::class.java)
    }

    private val historyViewModel by lazy {
        ViewModelProvider(context as FragmentActivity)
            .get(SearchHistoryViewModel::class.java)
    }

    private var titles: MutableList<String>? = null

    init {
        // Called first so that titles is non-null before initTab is looked up; for example,
        // initTab "基金" gives index 3 in either list.
        getTitleList()
        if (!TextUtils.isEmpty(initTab) && titles != null) {
            if (titles!!.contains(initTab)) {
                val index = titles!!.indexOf(initTab)

                // Only moves the pager when the index differs from the current page; if viewPager
                // is null the safe-call assignment does nothing.
                if (viewPager == null || index != viewPager!!.currentItem) {
                    viewPager?.currentItem = index
                }
            }
        }

        historyViewModel.apply {
            setRelativeStockEnable(true)
            setRelativeFundEnable(true)
            setRelativeOrgEnable(true)
            setRelativeThemeEnable(true)
        }

        // Position 2 is "视频" in both title lists, so only that tab turns related-stock history
        // off, and any other tab turns it back on; the click is then passed to both analytics
        // helpers.
        dyTabLayout?.setItemClickListener { parent, view, position, id ->
            historyViewModel.setRelativeStockEnable(position != 2)
            ViewClickHookAop.trackListView(parent, view, position)
            SensorsDataAutoTrackHelper.trackListView(parent, view, position)
        }

        // A companyId of zero or more appends "关系图谱" as the last tab; a negative id removes it.
        // Each change calls notifyDataSetChanged so the pager rebuilds its pages.
        viewModel.relationMapExit.observe(context as FragmentActivity) { bean ->
            if (titles == null) {
                return@observe
            }
            if (bean.companyId >= 0) {
                if (titles != null && !titles!!.contains("关系图谱")) {
                    titles!!.add("关系图谱")
                    this@TabWrapper.notifyDataSetChanged()
                }
            } else {
                if (titles != null && titles!!.contains("关系图谱")) {
                    val isLast =
                        viewPager?.currentItem == titles!!.size - 1
                    // If the pager is on the last page, which is where the appended tab sits, it
                    // is moved to 0 before removal. For example, with 9 titles plus the graph tab,
                    // currentItem 9 equals size - 1, so it resets to 0.
                    if (isLast) {
                        viewPager?.currentItem = 0
                    }

                    titles!!.remove("关系图谱")
                    this@TabWrapper.notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * Builds the list only on the first call; later calls return the same instance that the
     * relationMapExit observer edits. The 9-entry list adds "内部研究" at index 5.
     */
    override fun getTitleList(): MutableList<String> {
        if (titles == null) {
            titles = if (User.isZuHu()) {
                mutableListOf("综合", "线索", "视频", "基金", "数据", "内部研究", "券商研报", "信息", "公告")
            } else {
                mutableListOf("综合", "线索", "视频", "基金", "数据", "券商研报", "信息", "公告")
            }
        }
        return titles!!
    }

    /**
     * A position outside the list yields null, and unknown titles fall through too; both cases get
     * SearchTypeCastFragment, the same page as "综合".
     */
    override fun getFragment(position: Int): Fragment {
        return when (titles?.getOrNull(position)) {
            "线索" -> ClueSearchFragment.newInstance()
            "视频" -> VideoSearchFragment.newInstance()
            "基金" -> FundsSearchFragment.newInstance()
            "数据" -> SearchDataFragment()
            "内部研究" -> SearchInnerStudyFragment()
            "券商研报" -> SearchBrokerReportFragment()
            "信息" -> NormalNewsFragmentPlus()
            "公告" -> SearchAnnouncementFragment()
            "关系图谱" -> SearchRelationMapFragment()
            "综合" -> SearchTypeCastFragment()
            null -> SearchTypeCastFragment()
            else -> SearchTypeCastFragment()
        }
    }
}
