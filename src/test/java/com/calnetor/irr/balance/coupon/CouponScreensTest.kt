/*
 * Opens each coupon page with the intent that TestRouter.routed builds for its route, against a
 * local server answering that page's coupon endpoints. It then checks the rows the lists show.
 * Rows are found by title across every RecyclerView in the window, so the tests need no list id.
 * Amounts are served in hundredths and shown as whole numbers, and a threshold of zero hides the
 * condition line. Routed taps are checked through RouteRecorder. Receiving a coupon is checked
 * through the asked paths, a toast and the list being asked again.
 */
package com.calnetor.irr.balance.coupon

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.calnetor.common.LocalServer
import com.calnetor.common.RouteRecorder
import com.calnetor.common.TestRouter
import com.calnetor.common_cloud.user.User
import com.calnetor.common_cloud.user.bean.Oauth2TokenBean
import com.calnetor.common_view.widget.DYTitleBar
import com.calnetor.iia.module_common.ModuleCommonTestApp
import com.calnetor.irr.balance.R
import com.calnetor.irr.balance.coupon.main.CouponMainActivity
import com.calnetor.irr.balance.coupon.receive.CouponCenterActivity
import com.calnetor.irr.my.pay.coupon.history.CouponHistoryActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/**
 * The coupon pages (/balance/pay/coupon/center, /balance/pay/coupon/history and
 * /balance/mall/coupon/center): the served coupons are listed with their amount and threshold, a
 * coupon opens its goods, and a coupon to receive is received on the server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ModuleCommonTestApp::class)
class CouponScreensTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // Cleared before the group is added, so only this test's routes are seen.
        RouteRecorder.paths.clear()
        TestRouter.addGroup(app, RouteRecorder.group)
    }

    /**
     * Finds RecyclerViews depth first. The search stops at a RecyclerView, so a list nested inside
     * another list is not found.
     */
    private fun View.lists(): List<RecyclerView> = when (this) {
        is RecyclerView -> listOf(this)
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).lists() }
        else -> emptyList()
    }

    /**
     * Only attached children are checked, so a row outside the laid-out range is not found.
     */
    private fun RecyclerView.rowWith(title: String): View? =
        (0 until childCount).map { getChildAt(it) }
            .firstOrNull { it.findViewById<TextView>(R.id.tv_title)?.text?.toString() == title }

    /**
     * Fails unless the text is shown with a size, then returns it, so one call checks both layout
     * and content.
     */
    private fun TextView.shown(): String {
        assertTrue(isShown && width > 0 && height > 0)
        return text.toString()
    }

    /** The page's bar: its title, once its back button is shown (a tap on it closes the page). */
    private fun android.app.Activity.barTitle(): String {
        val bar = findViewById<DYTitleBar>(R.id.common_title_bar)
        bar.leftButton.shown()
        return bar.titleTextView.shown()
    }

    @Test
    fun availableCouponsAreListedAndOneOpensItsGoods() {
        LocalServer(mapOf(
            "/rrp_mammon/mobile/coupon/available" to """{"code":0,"content":[
                {"code":"c-1","name":"专栏立减券","value":1000,"minOrderValue":5000,"note":"限专栏使用","endDate":"2026-12-31","goodsId":42,"goodsType":"course"}]}""",
            "/rrp_mammon/mobile/coupon/receive/status" to """{"code":1,"data":false}"""
        )).use { server ->
            val activity = Robolectric.buildActivity(CouponMainActivity::class.java, TestRouter.routed(app, "/balance/pay/coupon/center", null)).setup().visible().get()
            lateinit var row: View
            // Waits until some list has a row with that title, and keeps that row.
            LocalServer.idleUntil {
                activity.window.decorView.lists().firstNotNullOfOrNull { it.rowWith("专栏立减券") }?.also { row = it } != null
            }

            assertTrue(server.asked.any { it.startsWith("/rrp_mammon/mobile/coupon/available") })
            assertEquals("优惠券", activity.barTitle())
            // value 1000 is shown as 10, and minOrderValue 5000 as 满50元可用.
            assertEquals("10", row.findViewById<TextView>(R.id.tv_price).shown())
            assertEquals("满50元可用", row.findViewById<TextView>(R.id.tv_condition).shown())
            assertEquals("2026-12-31到期", row.findViewById<TextView>(R.id.tv_date).shown())

            row.performClick()
            // The served goodsType is course, and the recorded route ends in course.
            assertTrue(RouteRecorder.paths.contains("/mall/goods/detail/course"))
        }
    }

    @Test
    fun pastCouponsShowTheirAmountAndAThresholdOnlyWhenTheyHaveOne() {
        LocalServer(mapOf(
            "/rrp_mammon/mobile/coupon/history" to """{"code":0,"content":[
                {"code":"c-2","name":"会员折扣券","value":2050,"minOrderValue":0,"note":"会员可用","endDate":"2026-01-31","goodsId":7,"goodsType":"tool","status":"USED"},
                {"code":"c-3","name":"研报体验券","value":500,"minOrderValue":10000,"note":"研报可用","endDate":"2025-12-31","goodsId":8,"goodsType":"tool","status":"EXPIRED"}]}"""
        )).use {
            val activity = Robolectric.buildActivity(CouponHistoryActivity::class.java, TestRouter.routed(app, "/balance/pay/coupon/history", null)).setup().visible().get()
            lateinit var list: RecyclerView
            LocalServer.idleUntil {
                // The list holding the later row is kept, so both rows are looked up in the same
                // list.
                activity.window.decorView.lists().firstOrNull { it.rowWith("研报体验券") != null }?.also { list = it } != null
            }

            assertEquals("优惠券历史", activity.barTitle())
            val used = list.rowWith("会员折扣券")!!
            // 2050 is shown as 20, without its fraction.
            assertEquals("20", used.findViewById<TextView>(R.id.tv_price).shown())
            // minOrderValue 0 hides the condition, while the expired coupon's 10000 shows 满100元可用.
            assertEquals(View.GONE, used.findViewById<TextView>(R.id.tv_condition).visibility)
            val expired = list.rowWith("研报体验券")!!
            assertEquals("满100元可用", expired.findViewById<TextView>(R.id.tv_condition).shown())
            assertEquals("2025-12-31到期", expired.findViewById<TextView>(R.id.tv_date).shown())
        }
    }

    @Test
    fun aCouponToReceiveIsReceivedAndTheListAskedAgain() {
        User.setTokenBean(Oauth2TokenBean().apply { access_token = "token" })
        // Mutable so the list answer can change before the tap. pick/list comes before pick, so a
        // list request is not answered by the shorter prefix.
        val answers = mutableMapOf(
            "/rrp_mammon/mobile/coupon/pick/list" to """{"code":1,"data":[
                {"couponConfigId":5,"name":"c","code":"p-1","couponName":"新人礼券","couponNote":"全场可用","value":800,"minOrderValue":0,
                 "type":"CASH","goodsRange":"VENDOR","amount":100,"pickedAmount":3,"usedAmount":0,"status":"ON","createTime":0,
                 "startTime":0,"endTime":0,"endDate":"2026-12-31","picked":false,"expireIn":30}]}""",
            "/rrp_mammon/mobile/coupon/pick" to """{"code":1,"data":true}"""
        )
        LocalServer(answers).use { server ->
            val activity = Robolectric.buildActivity(CouponCenterActivity::class.java, TestRouter.routed(app, "/balance/mall/coupon/center", null)).setup().visible().get()
            lateinit var row: View
            LocalServer.idleUntil {
                activity.window.decorView.lists().firstNotNullOfOrNull { it.rowWith("新人礼券") }?.also { row = it } != null
            }

            assertEquals("优惠券中心", activity.barTitle())
            // value 800 shows 8, and expireIn 30 gives the 30 days in the date line.
            assertEquals("8", row.findViewById<TextView>(R.id.tv_price).shown())
            assertEquals("自购买之日起30天内有效", row.findViewById<TextView>(R.id.tv_date).shown())
            assertEquals("立即领取", row.findViewById<TextView>(R.id.tv_use).shown())
            // Counts the list requests made so far, to show later that the tap asked for the list
            // again.
            val lists = server.asked.count { it.startsWith("/rrp_mammon/mobile/coupon/pick/list") }

            // Changed before the tap, so the list fetched after receiving shows the coupon as
            // picked.
            answers["/rrp_mammon/mobile/coupon/pick/list"] = answers["/rrp_mammon/mobile/coupon/pick/list"]!!.replace("\"picked\":false", "\"picked\":true")
            row.performClick()
            LocalServer.idleUntil { ShadowToast.showedToast("优惠券领取成功") }
            // The pick request carries the row's code, p-1.
            assertTrue(server.asked.any { it.startsWith("/rrp_mammon/mobile/coupon/pick?code=p-1") })
            assertTrue(ShadowToast.showedToast("优惠券领取成功"))
            // the list asked again shows the coupon received
            assertTrue(LocalServer.idleUntil { activity.window.decorView.lists().firstNotNullOfOrNull { it.rowWith("新人礼券") }
                ?.findViewById<TextView>(R.id.tv_use)?.text?.toString() == "去使用" })
            assertTrue(server.asked.count { it.startsWith("/rrp_mammon/mobile/coupon/pick/list") } > lists)
        }
    }

    @Test
    fun theCouponPagesUsageNoteOpensTheCouponIntro() {
        // No answers are served, so the usage note is checked with no coupons loaded.
        LocalServer(emptyMap()).use {
            val activity = Robolectric.buildActivity(CouponMainActivity::class.java, TestRouter.routed(app, "/balance/pay/coupon/center", null)).setup().visible().get()
            val note = activity.findViewById<DYTitleBar>(R.id.common_title_bar).rightTextView
            assertEquals("使用说明", note.shown())
            note.performClick()
            assertTrue(RouteRecorder.paths.contains("/balance/pay/coupon/intro"))
        }
    }
}
