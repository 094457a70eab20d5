/*
 * Drives the strategy mall's pages through the test router, with RouteRecorder's group registered
 * so that route calls are logged in its paths, and with a token set. The helpers pageOf and urlOf
 * turn a route, or an intent, into the url its web activity loads: they build that activity and
 * idle the main looper first. texts flattens the view tree so that labels filled from server data
 * can be found. The tests cover the stock pool cards, the web routes and their query strings, a
 * free course link with the vip mall's bought button, the membership dialog, and the central
 * mall's tabs under a server switch.
 */
package com.calnetor.irr.balance.mall

import android.app.Activity
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common.LocalServer
import com.calnetor.common.RouteRecorder
import com.calnetor.common.TestRouter
import com.calnetor.common_cloud.user.User
import com.calnetor.common_cloud.user.bean.Oauth2TokenBean
import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.ModuleCommonTestApp
import com.calnetor.iia.module_common.base.x5webview.DefaultX5WebViewActivity
import com.calnetor.irr.balance.R
import com.calnetor.irr.balance.mall.membership.MembershipFragment
import com.calnetor.irr.balance.mall.stockpool.StockPoolDetailActivity
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.calnetor.irr.balance.mall.stockpool.StockPoolHomeActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The strategy mall's pages: the stock pool home's served pools as cards that open their pool,
 * each web page of the strategy goods opened by its route (from the program's tables) on its
 * link, and the membership dialog's texts and its way to the vip center.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ModuleCommonTestApp::class)
class MallStrategyPagesTest {

    private val app get() = RuntimeEnvironment.getApplication()
    private val goods = "https://goods.partner.example/strategic-mall-web"

    @Before
    fun setUp() {
        // Registers RouteRecorder's group with the router. Its paths list is cleared because it
        // outlives a single test, so a contains check sees only this test's navigations.
        TestRouter.addGroup(app, RouteRecorder.group)
        RouteRecorder.paths.clear()
        User.setTokenBean(Oauth2TokenBean().apply { access_token = "token" })
    }

    @After
    fun tearDown() {
        User.clear()
    }

    /**
     * Depth-first walk that returns every TextView in the tree, nested groups included; a view
     * that is neither a TextView nor a ViewGroup adds nothing.
     */
    private fun View.texts(): List<TextView> = when (this) {
        is TextView -> listOf(this)
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    /**
     * Fails unless the view is visible and has a nonzero size, then returns its text, so one call
     * checks both visibility and content.
     */
    private fun TextView.shown(): String {
        assertTrue(isShown && width > 0 && height > 0)
        return text.toString()
    }

    /** The web address that the page a route (or link) starts loads. */
    private fun pageOf(path: String, extras: Bundle? = null): String {
        // TestRouter.routed resolves the path and extras into the intent that the route would
        // start.
        val intent = TestRouter.routed(app, path, extras)
        return urlOf(intent)
    }

    /**
     * The activity class is loaded by name from the intent, so whichever activity the route picks
     * gets built. The cast throws if that activity is not a DefaultX5WebViewActivity, and the
     * looper is idled so that posted page loads run before the url is read.
     */
    private fun urlOf(intent: android.content.Intent): String {
        @Suppress("UNCHECKED_CAST")
        val page = Class.forName(intent.component!!.className) as Class<Activity>
        val activity = Robolectric.buildActivity(page, intent).setup().get() as DefaultX5WebViewActivity
        shadowOf(Looper.getMainLooper()).idle()
        return activity.getStatusWebView()!!.webView!!.url!!
    }

    @Test
    fun theStockPoolsAreShownAsCardsAndAReadablePoolOpensItsPage() {
        LocalServer(mapOf(
            "/rrp_mammon/mobile/stockpool/list" to """{"code":1,"data":[{"id":42,"goodsId":420,"name":"龙头股池","tags":["短线","热点"],
                "summary":"每日精选龙头","orderStatus":"READ_ASAP"}]}"""
        )).use { server ->
            val activity = Robolectric.buildActivity(StockPoolHomeActivity::class.java,
                TestRouter.routed(app, "/mall/goods/stockgroup/home", null)).setup().visible().get()
            // Waits until a visible TextView shows the pool name that the server sent.
            LocalServer.idleUntil { activity.window.decorView.texts().any { it.text.toString() == "龙头股池" && it.isShown } }

            assertTrue(server.asked.any { it.startsWith("/rrp_mammon/mobile/stockpool/list") })
            val title = activity.window.decorView.texts().first { it.text.toString() == "龙头股池" && it.isShown }
            title.shown()
            var card = title.parent as View
            // Climbs from the title to the enclosing view with id cardView, so that the other
            // lookups stay inside this one card.
            while (card.id != R.id.cardView) card = card.parent as View
            assertEquals("每日精选龙头", card.findViewById<TextView>(R.id.tvSummary).shown())
            // The first served tag, 短线, fills the first label.
            assertEquals("短线", card.findViewById<TextView>(R.id.tvLabel1).shown())
            assertEquals("立即查看", card.findViewById<TextView>(R.id.btnOpen).shown())

            card.findViewById<View>(R.id.btnOpen).performClick()
            val intent = shadowOf(app).nextStartedActivity
            assertEquals(StockPoolDetailActivity::class.java.name, intent.component!!.className)
            // The served pool id 42 becomes id=42 in the detail page's url on the goods site.
            assertEquals("$goods/stockgroup/detail?id=42", urlOf(intent))
        }
    }

    @Test
    fun eachStrategyGoodsPageOpensItsLinkByItsRoute() {
        // Each route loads its own path on the goods site, with the extras as query parameters.
        assertEquals("$goods/stockgroup/history?id=7", pageOf("/stockgroup/history", Bundle().apply { putString("id", "7") }))
        assertEquals("$goods/strategy/trade/history?id=8", pageOf("/strategy/trade/history", Bundle().apply { putString("id", "8") }))
        // Worked through: the url extra's host, localhost, is kept without its port 8123. The
        // strategic-mall-web prefix is put before the route's path, and the query is rebuilt from
        // the id, goodsId and reorder extras as id=31&goodsId=310&reorder=1.
        assertEquals("http://localhost/strategic-mall-web/mall/goods/detail/strategy?id=31&goodsId=310&reorder=1",
            pageOf("/mall/goods/detail/strategy", Bundle().apply {
                putString("url", "http://localhost:8123/mall/goods/detail/strategy?id=31")
                putString("id", "31"); putString("goodsId", "310"); putInt("reorder", 1)
            }))
        assertEquals("$goods/mall/goods/detail/voucher?id=5&goodsId=50",
            pageOf("/mall/goods/detail/voucher", Bundle().apply { putString("id", "5"); putString("goodsId", "50") }))
        // The int tab 2 and the string extras show up in the order tab, id, payUrl, goodsType.
        assertEquals("$goods/shgsec/protocol?tab=2&id=9&payUrl=p&goodsType=STRATEGY",
            pageOf("/shgsec/protocol", Bundle().apply {
                putInt("tab", 2); putString("id", "9"); putString("payUrl", "p"); putString("goodsType", "STRATEGY")
            }))
    }

    @Test
    fun aFreeCourseLinkOpensItsListAndTheVipMallItsPage() {
        // Navigation here goes by a full Uri rather than a path, and the free list loads that link
        // unchanged, port and query included.
        ARouter.getInstance().build(Uri.parse("http://localhost:8123/mall/column/free/list?columnId=3")).navigation()
        assertEquals("http://localhost:8123/mall/column/free/list?columnId=3", urlOf(shadowOf(app).nextStartedActivity))

        val intent = TestRouter.routed(app, "/mall/vip", null)
        // As in urlOf, the class comes from the routed intent; visible() is added so the page's 已购
        // view gets laid out for the tap.
        val vip = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent)
            .setup().visible().get() as DefaultX5WebViewActivity
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(CommonConfig.mRobotWebBaseUrl + "/mall/vip", vip.getStatusWebView()!!.webView!!.url)
        val bought = vip.window.decorView.texts().first { it.text.toString() == "已购" }
        bought.shown()
        // Tapping 已购 routes to the strategy goods list, which RouteRecorder logs.
        bought.performClick()
        assertTrue(RouteRecorder.paths.contains("/strategy/goods/list"))
    }

    @Test
    fun theMembershipDialogShowsItsTextsAndOpensTheVipCenter() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().visible().get()
        // This route returns a dialog fragment instead of starting an activity. Its arguments are
        // set before show, while it is not yet added, so the dialog's view can read them.
        val dialog = ARouter.getInstance().build("/mall/vip/open/dialog").navigation() as DialogFragment
        dialog.arguments = Bundle().apply {
            putString("title", "该数据指标仅针对会员查阅"); putString("intro", "海量数据指标，开通"); putString("hint", "数据畅享查")
        }
        dialog.show(host.supportFragmentManager, "/mall/vip/open/dialog")
        // Idling runs the show transaction, so the dialog's view exists for requireView.
        shadowOf(Looper.getMainLooper()).idle()

        val root = dialog.requireView()
        assertEquals("该数据指标仅针对会员查阅", root.findViewById<TextView>(R.id.tv_title).shown())
        assertEquals("海量数据指标，开通", root.findViewById<TextView>(R.id.tv_intro).shown())
        assertEquals("数据畅享查", root.findViewById<TextView>(R.id.tv_hint).shown())
        // zipWithNext pairs title with intro and intro with hint; each top must be lower than the
        // next, so the three texts read downward in that order.
        assertTrue(listOf(R.id.tv_title, R.id.tv_intro, R.id.tv_hint).map { root.findViewById<View>(it).top }.zipWithNext().all { (a, b) -> a < b })
        listOf(R.id.iv_bg, R.id.iv_close).map { root.findViewById<ImageView>(it) }
            .forEach { assertTrue(it.isShown && it.width > 0 && it.height > 0 && it.drawable != null) }
        // Tapping the background routes to the vip center.
        root.findViewById<View>(R.id.iv_bg).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(RouteRecorder.paths.contains("/mall/vip/center"))
    }

    @Test
    fun theCentralMallShowsTheTabsTheServersSwitchAllowsAndATabOpensItsPage() {
        // The whitelist switch answers false.
        LocalServer(mapOf("/rrp_mammon/mobile/whitelist/gray/func/enable" to """{"code":1,"data":false}""")).use { server ->
            val intent = TestRouter.routed(app, "/mall/central", null)
            val activity = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<FragmentActivity>, intent)
                .setup().visible().get()
            val tabs = activity.findViewById<TabLayout>(R.id.modulecommon_tablayout)
            // With the switch off, the test expects three tabs once the reply has been handled.
            LocalServer.idleUntil { tabs.tabCount == 3 }
            // The switch is asked for funcId=7.
            assertTrue(server.asked.any { it.startsWith("/rrp_mammon/mobile/whitelist/gray/func/enable?funcId=7") })
            assertEquals(listOf("会员", "商城", "积分"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
            val pager = activity.findViewById<ViewPager>(R.id.modulecommon_tab_viewpage)
            // The membership page sits in the child fragment manager of the first top-level
            // fragment; the test waits until it has a view, because its web view exists only then.
            LocalServer.idleUntil { activity.supportFragmentManager.fragments.firstOrNull()?.childFragmentManager?.fragments?.any { it is MembershipFragment && it.view != null } == true }
            val membership = activity.supportFragmentManager.fragments.first().childFragmentManager.fragments.first { it is MembershipFragment } as MembershipFragment
            assertEquals(CommonConfig.mRobotWebBaseUrl + "/membership/equity", membership.getStatusWebView()!!.webView!!.url)

            val points = tabs.getTabAt(2)!!.view
            assertTrue(points.isShown && points.width > 0 && points.height > 0)
            points.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            // Tapping the third tab, at index 2, moves the pager to page 2.
            assertEquals(2, pager.currentItem)
        }
    }
}
