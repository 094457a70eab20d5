/*
 * Shows the paid morning and evening paper as a single web fragment under a title bar, and sends
 * users without access to the old paper page. onCreate sets up the status bar and title bar, then
 * attaches the fragment once. After that it observes the access result from the shared view model.
 * Back presses first step through the web history, and only leave the page when there is none. The
 * exposure tracking starts in onCreate and is reported in onDestroy.
 */
package com.calnetor.iia.paper.main.v2.h5

import android.os.Bundle
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common.tracking.annontations.PageTracking
import com.calnetor.common_utils.view.statusbar.StatusBarUtils
import com.calnetor.common_view.widget.DYTitleBar
import com.calnetor.iia.module_common.utils.StatusBarStyleUtils
import com.calnetor.iia.paper.R
import com.calnetor.iia.paper.main.BasePaperMainActivity
import com.calnetor.iia.paper.utils.PaperTrackUtils

@PageTracking(moduleId = 1L, pageId = 12L, pageName = "早晚报付费版")
class PaperMainH5Activity : BasePaperMainActivity() {

    private lateinit var commonTitleBar: DYTitleBar

    /**
     * Reuses the fragment restored by the fragment manager if there is one; otherwise built on
     * first use with the sourceDate and tab values the activity holds at that moment.
     */
    private val containerFragment: PaperH5Fragment by lazy {
        supportFragmentManager.findFragmentByTag("PaperMainH5Activity") as? PaperH5Fragment
            ?: PaperH5Fragment.newInstance(sourceDate, tab)
    }

    override fun getContentLayoutRes(): Int {
        return R.layout.news_paper_activity_main_h5
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with paperExposureTracking in onDestroy, which reports the visit when the page is
        // destroyed.
        PaperTrackUtils.onPaperExposureStart()
        commonTitleBar = findViewById(R.id.common_title_bar)
        StatusBarUtils.translucentStatusBar(this, true)
        StatusBarStyleUtils.setStatusBarStyleToDark(this)
        StatusBarStyleUtils.autoViewMarginTop(commonTitleBar, false)
        commonTitleBar.setLeftButtonClickListener {
            onBackPressed()
        }
        // A fragment restored by the fragment manager is already added, so this check keeps it
        // from being added a second time.
        if (!containerFragment.isAdded) {
            supportFragmentManager.beginTransaction().run {
                add(R.id.news_container_fragment, containerFragment, "PaperMainH5Activity")
                // Runs the transaction at once, so the fragment is attached before the observers
                // start. A state loss is tolerated rather than thrown.
                commitNowAllowingStateLoss()
            }
        }
        // Runs after the fragment is attached, so a quick redirect to the old page happens with
        // the page already set up.
        initLiveData()
    }

    override fun onDestroy() {
        PaperTrackUtils.paperExposureTracking()
        super.onDestroy()
    }

    override fun onBackPressed() {
        // The title bar's left button calls into this method too, so both paths walk the web
        // history first.
        if (!containerFragment.goBack()) {
            super.onBackPressed()
        }
    }

    private fun initLiveData() {
        activityViewModel.amPaperAuthResource.observe(this) {
            // Without paid access, fall back to the old paper page
            if (it?.hasAuth != true) {
                jumpPaperV1(tab)
            }
        }
    }

    /**
     * The tab passed in shadows the activity field. The date comes from the activity's sourceDate.
     */
    private fun jumpPaperV1(tab: Int) {
        ARouter.getInstance().build("/paper/main")
            .withString("date", sourceDate)
            .withInt("tab", tab)
            .navigation()
        // Closes this page after navigating, so backing out of the old page does not land here
        // again.
        finish()
    }

}
