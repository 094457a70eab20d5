/*
 * Opens MenuIrrActivity through RouteHelper.launchUrl while a GyProbe.Server is up, and checks its
 * tab bar and the pages hosted beneath it, with the HostedActivities shadow in place. The first
 * test checks that every tab label shows with room and that the first tab shows
 * HomeSearchActivity. It then checks that a tap swaps in SelfStockActivity, whose window decor
 * view becomes the first child of the body. The second test drives the menu's lifecycle through a
 * controller: it stops the menu, signs in on the server and restarts the menu. It then destroys
 * the menu to check that its pages end too.
 */
package com.calnetor.irr.gongyong.menu

import android.widget.LinearLayout
import android.widget.TextView
import com.calnetor.common.HostedActivities
import com.calnetor.common.TestRouter
import com.calnetor.iia.module_common.ModuleCommonTestApp
import com.calnetor.irr.gongyong.GyProbe
import com.calnetor.irr.gongyong.R
import com.calnetor.irr.gongyong.comm.router.RouteHelper
import com.calnetor.irr.gongyong.modules.home.activity.HomeSearchActivity
import com.calnetor.irr.gongyong.modules.launch.EAppMenuTab
import com.calnetor.irr.gongyong.modules.launch.MenuIrrActivity
import com.calnetor.irr.gongyong.modules.selfstock.view.SelfStockActivity
import com.calnetor.irr.gongyong.modules.mine.activity.MineActivity
import io.reactivex.disposables.Disposable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * gongyong's menu (`/main/app`), opened by a served link as a web mail letter opens it: its five tabs, a tab switches
 * the page, and the menu's life cycle reaches its pages.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ModuleCommonTestApp::class, shadows = [HostedActivities::class])
class MenuIrrScreensTest {

    @Test
    fun linkOpensTheMenuWithItsFiveTabsAndATapSwitchesThePage() {
        // The router must be set up before launchUrl resolves the link.
        TestRouter.init(RuntimeEnvironment.getApplication())
        // the last chosen tab is kept for the process: a new program starts on the first
        MenuIrrActivity.sCurMenuTab = EAppMenuTab.SEARCH
        // No answers are served; use closes the server when the block ends.
        GyProbe.Server(mapOf()).use {
            RouteHelper.launchUrl("irr://app/main/app")
            // The activity that the link started, cast to the menu; this throws ClassCastException
            // if the link opens anything else.
            val menu = GyProbe.started() as MenuIrrActivity
            GyProbe.layOut(menu)
            // The labels of t_menu_0 through t_menu_4, in tab order.
            val words = listOf(R.id.t_menu_0 to "首页", R.id.t_menu_1 to "自选股", R.id.t_menu_2 to "资讯",
                R.id.t_menu_3 to "数据", R.id.t_menu_4 to "个人中心")
            for ((id, word) in words) {
                val text = menu.findViewById<TextView>(id)
                assertEquals(word, text.text.toString())
                // Each label must be shown with a width and height above zero, so none is hidden
                // or squeezed to nothing.
                assertTrue("$word has no room", text.isShown && text.width > 0 && text.height > 0)
            }
            // The first tab's page is HomeSearchActivity.
            assertEquals(HomeSearchActivity::class.java, menu.currentActivity?.javaClass)

            GyProbe.tap(menu.findViewById(R.id.t_menu_1))
            assertEquals(SelfStockActivity::class.java, menu.currentActivity?.javaClass)
            GyProbe.layOut(menu)
            val page = menu.findViewById<LinearLayout>(R.id.body).getChildAt(0)
            // The page is the hosted activity's decor view placed into the body, so the size
            // checked below is the real page's size.
            assertSame(menu.currentActivity.window.decorView, page)
            assertTrue(page.width > 0 && page.height > 0)
        }
    }

    @Test
    fun returningAfterASignInShowsItOnTheMineTabAndFinishingTheMenuEndsItsPages() {
        TestRouter.init(RuntimeEnvironment.getApplication())
        MenuIrrActivity.sCurMenuTab = EAppMenuTab.SEARCH
        GyProbe.Server(GyProbe.signInAnswers()).use { server ->
            RouteHelper.launchUrl("irr://app/main/app")
            // Built from the started intent through a controller, so the test can step the menu's
            // lifecycle by hand.
            val controller = Robolectric.buildActivity(MenuIrrActivity::class.java, GyProbe.nextStarted()).setup().visible()
            val menu = controller.get()
            GyProbe.tap(menu.findViewById(R.id.t_menu_1))
            val selfStock = menu.currentActivity as SelfStockActivity
            GyProbe.tap(menu.findViewById(R.id.t_menu_4))
            val mine = menu.currentActivity as MineActivity
            GyProbe.layOut(menu)
            // While signed out, the mine page offers the register or login text.
            GyProbe.shown(mine, mine.getString(R.string.register_or_login))

            // the login screen covers the menu while the user signs in, then is left
            controller.pause().stop()
            // Signs in on the server side while the menu is stopped.
            server.signIn()
            // Restarting and resuming the menu must make the mine page show the signed-in user's
            // welcome.
            controller.restart().resume()
            GyProbe.layOut(menu)
            GyProbe.shown(mine, "欢迎您 张三")

            // Destroying the menu must destroy its pages too.
            controller.pause().stop().destroy()
            assertTrue(mine.isDestroyed)
            // Reads the private field by reflection; getDeclaredField throws NoSuchFieldException
            // if the field is renamed.
            val observer = SelfStockActivity::class.java.getDeclaredField("mStockChangeObserver").apply { isAccessible = true }
            // The self stock page's subscription must be disposed once the menu is destroyed.
            assertTrue((observer.get(selfStock) as Disposable).isDisposed)
        }
    }
}
