/*
 * Keeps a tab strip and a ViewPager in step on the report detail screen. The summary page is
 * always open, and the other pages require login and, for pages 2 and 3, PDF access. attach must
 * run once after construction. It sets the tab titles first, because the pager adapter takes its
 * page count from the tab count. Tab clicks and pager selections apply the same gate, using the
 * view model's latest auth and PDF info, and fall back to page 0 when blocked. Only pager
 * selection records tab clicks and summary exposure.
 */
package com.calnetor.iia.report.detailv2

import android.view.View

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager

import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common_cloud.user.User
import com.calnetor.iia.module_common.utils.format2CommonTabList
import com.calnetor.iia.report.R
import com.calnetor.iia.report.detailv2.graph.ReportGraphFragment
import com.calnetor.iia.report.detailv2.original.ReportOriginalFragment
import com.calnetor.iia.report.detailv2.summary.ReportSummaryFragment
import com.calnetor.iia.report.detailv2.translation.TranslationFragment
import com.calnetor.iia.report.utils.ReportTrackUtils
import com.flyco.tablayout.CommonTabLayout
import com.flyco.tablayout.listener.OnTabSelectListener

class ReportTabWrapper constructor(
    val rootView: View?,
    val fm: FragmentManager,
    val reportId: Long,
    val viewModel: ReportDetailViewModel
) {

    /**
     * Null when rootView is null or the id is missing, which turns every tab call into a no-op.
     */
    private val tabLayout by lazy {
        rootView?.findViewById<CommonTabLayout>(R.id.tabLayout)
    }
    val viewPager by lazy {
        rootView?.findViewById<ViewPager>(R.id.viewPager)
    }

    /**
     * A changed pager index fires onPageSelected, so switching to page 2 still goes through the
     * login and access checks.
     */
    fun switchTab(index: Int) {
        tabLayout?.currentTab = index
        viewPager?.currentItem = index
    }

    fun attach(showTranslation: Boolean = false) {
        tabLayout?.run {
            // Without translation this gives three titles, so tabCount is 3 and the adapter never
            // creates page 3.
            setTabData(ReportTabEnum.values().filter { showTranslation || it != ReportTabEnum.TRANSLATION }
                .map { it.intro }
                .format2CommonTabList())
            setOnTabSelectListener(object: OnTabSelectListener {
                override fun onTabSelect(position: Int) {
                    // With four enum entries the gated range is 1 to 3. Position 0 and any index
                    // outside that range move the pager directly.
                    if (position !in 1 until ReportTabEnum.values().size) {
                        viewPager?.currentItem = position
                        return
                    }
                    if (!User.isLogin()) {
                        ARouter.getInstance().build("/dycloud/mobile/input")
                            .withBoolean("useDialog", true)
                            .navigation()
                        // Only the tab is reset, because the pager has not moved yet.
                        tabLayout?.currentTab = 0
                        return
                    }
                    // The values are read at click time. If the auth request has not finished, the
                    // null auth opens the purchase dialog.
                    if ((position == 2 || position == 3) &&
                        ReportPdfAuthHelper.checkShowVipDialog(fm, viewModel.pdfAuth.value, viewModel.pdfInfoResource.value)) {
                        tabLayout?.currentTab = 0
                        viewPager?.currentItem = 0
                        return
                    }
                    viewPager?.currentItem = position
                }

                override fun onTabReselect(position: Int) {
                }
            })
        }
        viewPager?.run {
            // With four pages a limit of 3 keeps every page alive, so switching tabs does not
            // recreate fragments.
            offscreenPageLimit = 3
            // Created after setTabData so that getCount reads the real tab count.
            adapter = ReportPagerAdapter(fm)
            addOnPageChangeListener(object: ViewPager.OnPageChangeListener {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                }

                override fun onPageSelected(position: Int) {
                    val info = viewModel.pdfInfoResource.value
                    if (position in 1 until ReportTabEnum.values().size) {
                        if (!User.isLogin()) {
                            ARouter.getInstance().build("/dycloud/mobile/input")
                                .withBoolean("useDialog", true)
                                .navigation()
                            // Jumps back without animation. This fires onPageSelected(0) again,
                            // which records summary exposure and resets the tab.
                            viewPager?.setCurrentItem(0, false)
                            return
                        }
                        if ((position == 2 || position == 3) &&
                            ReportPdfAuthHelper.checkShowVipDialog(fm, viewModel.pdfAuth.value, info)) {
                            viewPager?.setCurrentItem(0, false)
                            return
                        } else {
                            // Indexing the enum by position works because the filter only drops
                            // the last entry, so pages keep enum order.
                            val tab = ReportTabEnum.values()[position]
                            ReportTrackUtils.clickReportDetailTab(tab, reportId, info?.articleTitle ?: "")
                        }
                    }
                    if (position == 0) {
                        ReportTrackUtils.exposureReportSummary(reportId.toString(), info)
                    }
                    // Moves the tab indicator to match the page when the user swipes.
                    tabLayout?.currentTab = position
                }

                override fun onPageScrollStateChanged(state: Int) {
                }
            })
        }
        tabLayout?.currentTab = 0
    }

    private inner class ReportPagerAdapter constructor(fm: FragmentManager) : FragmentPagerAdapter(fm) {

        /**
         * Zero until tabs are set or when there is no tab layout, which leaves the pager empty.
         */
        override fun getCount() = tabLayout?.tabCount ?: 0

        override fun getItem(position: Int): Fragment {
            // The else branch covers position 3, which exists only when translation is shown.
            return when (position) {
                0 -> ReportSummaryFragment.newInstance(reportId)
                1 -> ReportGraphFragment.newInstance(reportId)
                2 -> ReportOriginalFragment.newInstance(reportId)
                else -> TranslationFragment.newInstance(reportId)
            }
        }
    }

}
