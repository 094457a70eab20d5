/*
 * Tests the order list against an HttpServer started in setUp and stopped in tearDown. The server
 * records each request as method plus URI and serves two orders. A cancel of o-1 sets a flag, and
 * from then on the list comes back with that order closed. setUp also sets a token and an account
 * so the user counts as signed in. The test opens the page by route, finds the RecyclerView that
 * holds the first order, checks the title bar, tabs, state, amount and buttons, and then confirms
 * the cancel dialog and waits for the refreshed list.
 */
package com.calnetor.irr.my.order

import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common.Config
import com.calnetor.common.LocalServer.Companion.idleUntil
import com.calnetor.common.TestRouter
import com.calnetor.common_cloud.user.User
import com.calnetor.common_cloud.user.bean.AccountBean
import com.calnetor.common_cloud.user.bean.Oauth2TokenBean
import com.calnetor.iia.module_common.ModuleCommonTestApp
import com.calnetor.iia.module_common.utils.NumberFormatUtils
import com.calnetor.irr.my.R
import com.google.gson.Gson
import com.sun.net.httpserver.HttpServer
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
import org.robolectric.annotation.Config as RobolectricConfig
import org.robolectric.shadows.ShadowDialog
import java.net.InetSocketAddress
import java.util.concurrent.ConcurrentLinkedQueue

/**
 * My orders ("/rrpmy/wallet/orderlist"): the served orders are listed with their state, and an
 * unpaid order's 取消 asks, then cancels it on the server.
 */
@RunWith(RobolectricTestRunner::class)
@RobolectricConfig(application = ModuleCommonTestApp::class)
class MyOrderListTest {

    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var server: HttpServer
    /**
     * Requests in arrival order as "METHOD /path?query", so both the list query and the PUT cancel
     * can be matched.
     */
    private val asked = ConcurrentLinkedQueue<String>()
    @Volatile private var cancelled = false

    /**
     * Two orders: o-1 pending and o-2 paid. actualPayment is in cents as the page shows it, so
     * 9900 is shown as number2Round(99f).
     */
    private val orders = """{"code":0,"data":{"list":[
        {"uuid":"o-1","tradeName":"研报会员月卡","tradeDesc":"30天","status":"PENDING","actualPayment":9900,"goodsType":"tool"},
        {"uuid":"o-2","tradeName":"线索专栏","tradeDesc":"年度","status":"PAYED","actualPayment":19900,"goodsType":"column"}]}}"""

    @Before
    fun setUp() {
        server = HttpServer.create(InetSocketAddress("localhost", 0), 0)
        server.createContext("/") { exchange ->
            asked.add(exchange.requestMethod + " " + exchange.requestURI.toString())
            val answer = when {
                // After a cancel, the same list comes back with PENDING replaced by CLOSED, so o-1
                // reads closed while o-2 stays paid.
                exchange.requestURI.path.endsWith("/order/list") -> if (cancelled) orders.replace("PENDING", "CLOSED") else orders
                // The flag is set while the answer is built, so any list request after this one
                // returns the closed state.
                exchange.requestURI.path.endsWith("/order/o-1/cancel") -> """{"code":1,"data":"SUCCESS"}""".also { cancelled = true }
                else -> "{}"
            }
            val bytes = answer.toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(200, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
        Config.INSTANCE.setGateWayBaseUrl("http://localhost:${server.address.port}")
        TestRouter.init(app)
        // A token and an account make User report a signed-in user for the order page.
        User.setTokenBean(Gson().fromJson("""{"access_token":"at-1"}""", Oauth2TokenBean::class.java))
        User.setAccountBean(Gson().fromJson("""{"userId":"u-7"}""", AccountBean::class.java))
    }

    @After
    fun tearDown() {
        Config.INSTANCE.setGateWayBaseUrl(null)
        // A delay of 0 stops the server without waiting for open exchanges.
        server.stop(0)
    }

    /**
     * Looks only at attached children, matching on the tv_title text. A row outside the laid-out
     * area is not found and gives null.
     */
    private fun RecyclerView.rowWith(text: String): View? =
        (0 until childCount).map { getChildAt(it) }.firstOrNull { row ->
            row.findViewById<TextView>(R.id.tv_title)?.text?.toString() == text
        }

    @Test
    fun ordersAreListedWithTheirStateAndAnUnpaidOneCancels() {
        ARouter.getInstance().build("/rrpmy/wallet/orderlist").navigation()
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(OrderListActivity::class.java.name, intent.component!!.className)
        val activity = Robolectric.buildActivity(OrderListActivity::class.java, intent).setup().visible().get()
        lateinit var list: RecyclerView
        // The page can show several RecyclerViews, such as one per tab. Only shown ones are
        // collected, and the one that holds the first order's row is stored in list. The lambda
        // yields true once it is found.
        idleUntil {
            val lists = mutableListOf<RecyclerView>()
            fun find(v: View) {
                if (v is RecyclerView && v.isShown) lists.add(v)
                if (v is android.view.ViewGroup) (0 until v.childCount).forEach { find(v.getChildAt(it)) }
            }
            find(activity.window.decorView)
            lists.firstOrNull { it.rowWith("研报会员月卡") != null }?.let { list = it; true } ?: false
        }

        // The first request must be the order list call with a query.
        assertTrue(asked.first().contains("/rrp_mammon/mobile/order/list?"))
        val bar = activity.findViewById<com.calnetor.common_view.widget.DYTitleBar>(R.id.common_title_bar)
        assertEquals("我的订单", bar.titleText)
        assertTrue(bar.titleTextView.isShown && bar.titleTextView.width > 0 && bar.leftButton.isShown && bar.leftButton.width > 0)
        // The tabs are titled by the states their lists ask for.
        val tabs = listOf("全部", OrderStateEnum.PENDING.description, OrderStateEnum.PAYED.description)
        // Collects shown, sized TextViews whose text is a tab title. distinct drops repeats, such
        // as a row state equal to a tab title, and take(3) keeps the first three in tree order,
        // which must match the tabs' order.
        val shown = mutableListOf<TextView>()
        fun texts(v: View) {
            if (v is TextView && v.text.toString() in tabs && v.isShown && v.width > 0) shown.add(v)
            if (v is android.view.ViewGroup) (0 until v.childCount).forEach { texts(v.getChildAt(it)) }
        }
        texts(activity.window.decorView)
        assertEquals(tabs, shown.map { it.text.toString() }.distinct().take(3))
        val row = list.rowWith("研报会员月卡")!!
        val state = row.findViewById<TextView>(R.id.tv_order_state)
        // The pending order's state reads "待付款".
        assertEquals("待付款", state.text.toString())
        assertTrue(state.width > 0 && state.height > 0)
        // The served 9900 cents must match the app's own formatting of 99, so the test holds
        // whatever rounding number2Round applies.
        assertEquals(NumberFormatUtils.number2Round(99f), row.findViewById<TextView>(R.id.tv_pay_money).text.toString())

        // An unpaid order's buttons and the amount say what they are.
        for ((id, text) in listOf(R.id.tv_pay_hint to "实付：￥", R.id.tv_pay to "去支付", R.id.tv_cancel to "取消订单")) {
            val view = row.findViewById<TextView>(id)
            assertEquals(text, view.text.toString())
            assertTrue(view.isShown && view.width > 0 && view.height > 0)
        }
        // Tapping cancel only opens a confirmation AlertDialog. Its positive button sends the
        // request.
        val cancel = row.findViewById<TextView>(R.id.tv_cancel)
        cancel.performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The list is asked again and shows the order closed, with no buttons left.
        assertTrue(idleUntil { list.rowWith("研报会员月卡")?.findViewById<TextView>(R.id.tv_order_state)?.text?.toString() == "已关闭" })
        // The cancel goes out as PUT to o-1's path with no query.
        assertTrue(asked.any { it == "PUT /rrp_mammon/mobile/order/o-1/cancel" })
        // Once closed, the row's cancel button is GONE, not merely hidden.
        assertEquals(View.GONE, list.rowWith("研报会员月卡")!!.findViewById<View>(R.id.tv_cancel).visibility)
    }
}
