package com.calnetor.irr.home.homev2

import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.calnetor.common.LocalServer
import com.calnetor.iia.module_common.ModuleCommonTestApp
import com.calnetor.irr.home.R
import com.calnetor.irr.home.homev2.main.pay.FeedPayDialog
import com.calnetor.irr.rrp_api.feed.bean.FeedListBean
import com.google.gson.Gson
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The pay sheet of a locked clue, shown as its unlock button shows it: a preview with no vendor
 * points offers to pay from the balance, and the tap sends the payment.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ModuleCommonTestApp::class, qualifiers = "w360dp-h780dp")
class FeedPayTest {

    @Test
    fun aPreviewWithoutVendorPointsSendsThePaymentOnTheTap() {
        val preview = """{"code":1,"data":{"title":"独家线索","price":{"id":7,"price":800},"balance":{"deposit":1000}}}"""
        LocalServer(mapOf("/rrp_mammon/mobile/whitelist/feed/payment" to preview,
            "/pay2/order/nopay" to """{"code":-409}""")).use { server ->
            val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            val bean = Gson().fromJson("""{"id":5,"title":"独家线索"}""", FeedListBean.DataBean.ListBean::class.java)
            FeedPayDialog.showPay(bean, activity.supportFragmentManager)
            fun pay() = (activity.supportFragmentManager.findFragmentByTag(FeedPayDialog::class.java.name) as FeedPayDialog?)
                ?.view?.findViewById<TextView>(R.id.tv_btn_pay)
            assertTrue(LocalServer.idleUntil { pay()?.text?.toString() == "余额支付" })
            pay()!!.performClick()
            assertTrue(server.asked.toString(), LocalServer.idleUntil { server.asked.any { it.startsWith("/pay2/order/nopay") } })
        }
    }
}
