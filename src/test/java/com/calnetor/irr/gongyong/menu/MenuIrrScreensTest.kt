package com.calnetor.irr.gongyong.menu

import android.app.Activity
import android.app.ActivityGroup
import android.app.LocalActivityManager
import android.content.Intent
import android.view.Window
import android.widget.LinearLayout
import android.widget.TextView
import com.calnetor.common.TestRouter
import com.calnetor.iia.module_common.ModuleCommonTestApp
import com.calnetor.irr.gongyong.GyProbe
import com.calnetor.irr.gongyong.R
import com.calnetor.irr.gongyong.comm.router.RouteHelper
import com.calnetor.irr.gongyong.modules.home.activity.HomeSearchActivity
import com.calnetor.irr.gongyong.modules.launch.EAppMenuTab
import com.calnetor.irr.gongyong.modules.launch.MenuIrrActivity
import com.calnetor.irr.gongyong.modules.selfstock.view.SelfStockActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.util.ReflectionHelpers

/** gongyong's menu (`/main/app`), opened by a served link as a web mail letter opens it: its five tabs, and a tab switches the page. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ModuleCommonTestApp::class, shadows = [MenuIrrScreensTest.HostedActivities::class])
class MenuIrrScreensTest {

    /**
     * The host's part of an activity group: the framework's own way (ActivityThread.startActivityNow) needs a system
     * context that Robolectric's ActivityThread lacks. Each id's activity is created once as a child of the group and
     * resumed, as the framework does, and becomes the group's current one; its window is handed back.
     */
    @Implements(LocalActivityManager::class)
    class HostedActivities {
        @RealObject private lateinit var manager: LocalActivityManager
        private val started = HashMap<String, Activity>()

        @Implementation
        fun startActivity(id: String, intent: Intent): Window {
            val group = ReflectionHelpers.getField<ActivityGroup>(manager, "mParent")
            val activity = started.getOrPut(id) {
                @Suppress("UNCHECKED_CAST")
                val controller = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent)
                shadowOf(controller.get()).setParent(group)
                controller.create().start().postCreate(null).resume().get()
            }
            shadowOf(group).setCurrentActivity(activity)
            return activity.window
        }
    }

    @Test
    fun linkOpensTheMenuWithItsFiveTabsAndATapSwitchesThePage() {
        TestRouter.init(RuntimeEnvironment.getApplication())
        // the last chosen tab is kept for the process: a new program starts on the first
        MenuIrrActivity.sCurMenuTab = EAppMenuTab.SEARCH
        GyProbe.Server(mapOf()).use {
            RouteHelper.launchUrl("irr://app/main/app")
            val menu = GyProbe.started() as MenuIrrActivity
            GyProbe.layOut(menu)
            val words = listOf(R.id.t_menu_0 to "首页", R.id.t_menu_1 to "自选股", R.id.t_menu_2 to "资讯",
                R.id.t_menu_3 to "数据", R.id.t_menu_4 to "个人中心")
            for ((id, word) in words) {
                val text = menu.findViewById<TextView>(id)
                assertEquals(word, text.text.toString())
                assertTrue("$word has no room", text.isShown && text.width > 0 && text.height > 0)
            }
            assertEquals(HomeSearchActivity::class.java, menu.currentActivity?.javaClass)

            GyProbe.tap(menu.findViewById(R.id.t_menu_1))
            assertEquals(SelfStockActivity::class.java, menu.currentActivity?.javaClass)
            GyProbe.layOut(menu)
            val page = menu.findViewById<LinearLayout>(R.id.body).getChildAt(0)
            assertSame(menu.currentActivity.window.decorView, page)
            assertTrue(page.width > 0 && page.height > 0)
        }
    }
}
