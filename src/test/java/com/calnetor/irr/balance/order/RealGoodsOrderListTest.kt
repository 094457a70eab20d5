/*
 * Robolectric test of the real-goods order list, routed as /balance/order/real/goods and fed three
 * orders by a local server. The orders are one PENDING, one HANDLE_EXISTING_ORDER and one PAYED.
 * The test finds the RecyclerView by walking the view tree and waits until the last order's row is
 * attached. It then reads each order's row by matching its title text and checks the order id,
 * state, deductions and payment text. It also checks which rows show the pay and cancel buttons.
 * The tall h1600dp screen lets all three rows be laid out at once, since rowWith only sees rows
 * the list has attached as children.
 */
package com.calnetor.irr.balance.order

import org.robolectric.RuntimeEnvironment
import com.calnetor.common.TestRouter
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.calnetor.common.LocalServer
import com.calnetor.iia.module_common.ModuleCommonTestApp
import com.calnetor.iia.module_common.utils.NumberFormatUtils
import com.calnetor.irr.balance.R
import com.calnetor.irr.balance.order.realgoods.RealGoodsOderListActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The real-goods orders (/balance/order/real/goods): each served order with its deductions, and
 * the pay and cancel buttons only for an order that still waits (PENDING, HANDLE_EXISTING_ORDER).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ModuleCommonTestApp::class, qualifiers = "w360dp-h1600dp")
class RealGoodsOrderListTest {

    private fun View.lists(): List<RecyclerView> = when (this) {
        is RecyclerView -> listOf(this)
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).lists() }
        else -> emptyList()
    }

    /**
     * Looks only at the list's current child views, so a row that the RecyclerView has not bound
     * or has scrolled away returns null.
     */
    private fun RecyclerView.rowWith(title: String): View? =
        (0 until childCount).map { getChildAt(it) }
            .firstOrNull { it.findViewById<TextView>(R.id.tv_title)?.text?.toString() == title }

    private fun TextView.shown(): String {
        assertTrue(isShown && width > 0 && height > 0)
        return text.toString()
    }

    @Test
    fun ordersShowTheirDeductionsAndOnlyWaitingOnesCanBePaidOrCancelled() {
        TestRouter.init(RuntimeEnvironment.getApplication())
        LocalServer(mapOf(
            "/rrp_mammon/mobile/order/real/list" to """{"code":0,"content":[
                {"uuid":"r-1","tradeName":"投研手账","summary":"精装一本","description":"待付款","status":"PENDING","actualPayment":8800,"couponDeduction":1250,"pointDeduction":0,"depositDeduction":300},
                {"uuid":"r-2","tradeName":"定制台历","summary":"2027年","description":"处理中","status":"HANDLE_EXISTING_ORDER","actualPayment":3900,"couponDeduction":0,"pointDeduction":0,"depositDeduction":0},
                {"uuid":"r-3","tradeName":"纪念徽章","summary":"一枚","description":"购买成功","status":"PAYED","actualPayment":1500,"couponDeduction":0,"pointDeduction":200,"depositDeduction":0}]}"""
        )).use { server ->
            val activity = Robolectric.buildActivity(RealGoodsOderListActivity::class.java, TestRouter.routed(RuntimeEnvironment.getApplication(), "/balance/order/real/goods", null)).setup().visible().get()
            // Assigned inside the wait's condition once a list holding the last row is found, and
            // read only after the wait returns.
            lateinit var list: RecyclerView
            LocalServer.idleUntil {
                activity.window.decorView.lists().firstOrNull { it.rowWith("纪念徽章") != null }?.also { list = it } != null
            }

            // The list request is sent with empty status and goodsType parameters, which means no
            // filter is given by the page.
            assertTrue(server.asked.any { it.startsWith("/rrp_mammon/mobile/order/real/list?status=&goodsType=") })
            val pending = list.rowWith("投研手账")!!
            assertEquals("订单编号：r-1", pending.findViewById<TextView>(R.id.tv_order_id).shown())
            assertEquals("待付款", pending.findViewById<TextView>(R.id.tv_order_state).shown())
            // Amounts are served in hundredths: couponDeduction 1250 becomes 12.5 under 优惠券, and
            // depositDeduction 300 becomes 3.0 under 余额. pointDeduction 0 is left out of the text
            // entirely.
            assertEquals(
                "优惠券:-￥${NumberFormatUtils.number2Round(12.5)},余额:-￥${NumberFormatUtils.number2Round(3.0)}",
                pending.findViewById<TextView>(R.id.tv_discount).shown()
            )
            // actualPayment 8800 is expected as 88.0 through the same formatter the app uses, so a
            // change to that formatter does not break the test.
            assertEquals(NumberFormatUtils.number2Round(88.0), pending.findViewById<TextView>(R.id.tv_pay_money).shown())
            pending.findViewById<TextView>(R.id.tv_pay).shown()
            pending.findViewById<TextView>(R.id.tv_cancel).shown()

            // An order in HANDLE_EXISTING_ORDER also counts as waiting, so its pay button must be
            // visible too.
            list.rowWith("定制台历")!!.findViewById<TextView>(R.id.tv_pay).shown()

            val paid = list.rowWith("纪念徽章")!!
            // The paid order's only deduction is pointDeduction 200, shown as 2.0 under 奖励金, which
            // shows that each deduction kind has its own label.
            assertEquals("奖励金:-￥${NumberFormatUtils.number2Round(2.0)}", paid.findViewById<TextView>(R.id.tv_discount).shown())
            // The buttons are expected to be GONE rather than just invisible, so they also take no
            // space in a paid row.
            assertEquals(View.GONE, paid.findViewById<TextView>(R.id.tv_pay).visibility)
            assertEquals(View.GONE, paid.findViewById<TextView>(R.id.tv_cancel).visibility)
        }
    }
}
