/*
 * Drives the stock-picking screens through their routes under Robolectric and checks what becomes
 * visible. The first test opens the main screen, taps the second tab's title and checks that the
 * pager and its StockPickFragment follow. The second test opens the picks list and only checks
 * that "9" is shown.
 */
package com.calnetor.irr.gongyong.stockpick

import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.ViewPager
import com.calnetor.iia.module_common.ModuleCommonTestApp
import com.calnetor.irr.gongyong.R
import com.calnetor.irr.gongyong.modules.stockpick.main.stockpick.StockPickFragment
import com.calnetor.irr.gongyong.GyProbe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config as RoboConfig

/** Stock picking: its two tabs, and the user's list of picks. */
@RunWith(RobolectricTestRunner::class)
@RoboConfig(application = ModuleCommonTestApp::class)
class StockPickScreensTest {

    @Test
    fun tabTitleOpensTheIndicatorTab() {
        val activity = GyProbe.open("/stockpick/main") as FragmentActivity
        // The "策略" title must be shown before tapping, so the tab bar has been laid out.
        GyProbe.shown(activity, "策略")
        GyProbe.tap(GyProbe.shown(activity, "指标选股"))
        val pager = activity.findViewById<ViewPager>(R.id.vp_container)
        // Index 1 is the second page; the tapped title alone must move the pager there.
        assertEquals(1, pager.currentItem)
        // The page is found by its type among the activity's fragments, so a missing fragment
        // gives null and fails the assertion.
        val page = activity.supportFragmentManager.fragments.firstOrNull { it is StockPickFragment }
        assertTrue("indicator tab not shown", page?.view?.isShown == true)
    }

    @Test
    fun myListShowsThePicks() {
        val activity = GyProbe.open("/stockpick/mylist")
        GyProbe.shown(activity, "9")
    }
}
