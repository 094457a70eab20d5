/*
 * Opens the feed pay dialog over a bare FragmentActivity for a locked feed bean and drives it
 * against local answers for the payment preview and the no-pay order endpoint. Each test waits
 * until the pay button reads 余额支付, which shows that the preview has been applied, then taps it and
 * waits for the order request. The first test uses LocalServer and checks only that the order path
 * was asked. The second runs its own HttpServer so that it can keep the order's request body and
 * read the point deductions out of it.
 */
package com.calnetor.irr.home.homev2

import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.calnetor.common.LocalServer
import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.ModuleCommonTestApp
import com.calnetor.irr.home.R
import com.calnetor.irr.home.homev2.main.pay.FeedPayDialog
import com.calnetor.irr.rrp_api.feed.bean.FeedListBean
import com.google.gson.Gson
import com.sun.net.httpserver.HttpServer
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The pay sheet of a locked clue, shown as its unlock button shows it: a preview with no vendor
 * points offers to pay from the balance, and the tap sends the payment; the payment deducts the
 * points the preview counted, those of named groups.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ModuleCommonTestApp::class, qualifiers = "w360dp-h780dp")
class FeedPayTest {

    @Test
    fun aPreviewWithoutVendorPointsSendsThePaymentOnTheTap() {
        // The preview asks a price of 800 against a deposit of 1000 and has no vendorPoints field
        // at all.
        val preview = """{"code":1,"data":{"title":"独家线索","price":{"id":7,"price":800},"balance":{"deposit":1000}}}"""
        LocalServer(mapOf("/rrp_mammon/mobile/whitelist/feed/payment" to preview,
            "/pay2/order/nopay" to """{"code":-409}""")).use { server ->
            val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            // Only id and title are set on the bean, so everything else the sheet shows has to
            // come from the preview answer.
            val bean = Gson().fromJson("""{"id":5,"title":"独家线索"}""", FeedListBean.DataBean.ListBean::class.java)
            FeedPayDialog.showPay(bean, activity.supportFragmentManager)
            // The dialog is looked up with its class name as the fragment tag; the chain returns
            // null until the dialog and its view exist, so it can be polled.
            fun pay() = (activity.supportFragmentManager.findFragmentByTag(FeedPayDialog::class.java.name) as FeedPayDialog?)
                ?.view?.findViewById<TextView>(R.id.tv_btn_pay)
            assertTrue(LocalServer.idleUntil { pay()?.text?.toString() == "余额支付" })
            pay()!!.performClick()
            // The order's answer is not inspected; the test only requires that a request to
            // /pay2/order/nopay went out.
            assertTrue(server.asked.toString(), LocalServer.idleUntil { server.asked.any { it.startsWith("/pay2/order/nopay") } })
        }
    }

    @Test
    fun thePaymentDeductsOnlyThePointsThePreviewCounted() {
        // There are two vendor points: id 1 (300) with a blank group display, and id 2 (200) in a
        // named group. Only id 2 should count, so the coupon line shows 200 as ¥ -2.00 and the
        // order deducts {"2":200}; counting both would give 500.
        val preview = """{"code":1,"data":{"title":"独家线索","price":{"id":7,"price":800},"balance":{"deposit":1000},
            "vendorPoints":[{"id":1,"amount":300,"groupDisplay":""},{"id":2,"amount":200,"groupDisplay":"券商积分"}]}}"""
        // A CopyOnWriteArrayList is used because the server's handler thread adds to it while the
        // test thread reads it.
        val paid = CopyOnWriteArrayList<String>()
        // Port 0 lets the system pick a free port, which is read back below to build the gateway
        // URL.
        val server = HttpServer.create(InetSocketAddress("localhost", 0), 0)
        server.createContext("/") { exchange ->
            val body = if (exchange.requestURI.path == "/pay2/order/nopay") {
                // Bodies of order requests are kept for the deduction check, and every other path,
                // whatever its query, is answered with the preview.
                paid.add(exchange.requestBody.readBytes().toString(Charsets.UTF_8)); """{"code":-409}"""
            } else preview
            val bytes = body.toByteArray()
            exchange.sendResponseHeaders(200, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
        // Points the app's gateway at this server by hand, since this test does not use
        // LocalServer.
        CommonConfig.gateWayBaseUrl = "http://localhost:${server.address.port}"
        try {
            val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            val bean = Gson().fromJson("""{"id":5,"title":"独家线索"}""", FeedListBean.DataBean.ListBean::class.java)
            FeedPayDialog.showPay(bean, activity.supportFragmentManager)
            fun sheet() = (activity.supportFragmentManager.findFragmentByTag(FeedPayDialog::class.java.name) as FeedPayDialog?)?.view
            assertTrue(LocalServer.idleUntil { sheet()?.findViewById<TextView>(R.id.tv_btn_pay)?.text?.toString() == "余额支付" })
            assertEquals("¥ -2.00", sheet()!!.findViewById<TextView>(R.id.tv_feed_coupon_price).text.toString())
            sheet()!!.findViewById<TextView>(R.id.tv_btn_pay).performClick()
            assertTrue(LocalServer.idleUntil { paid.isNotEmpty() })
            // JSONObject reparses the body, so only the pointDeductions object is compared, not
            // the body's formatting or its other fields.
            assertEquals("""{"2":200}""", JSONObject(paid[0]).getJSONObject("pointDeductions").toString())
        } finally {
            CommonConfig.gateWayBaseUrl = ""
            server.stop(0)
        }
    }
}
