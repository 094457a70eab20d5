package com.calnetor.irr.balance.thirdpaird

import android.content.Intent
import android.net.Uri
import android.os.Looper
import com.calnetor.iia.module_common.ModuleCommonTestApp
import com.calnetor.irr.balance.Balance
import com.calnetor.irr.balance.thirdpaird.tzkb.TzkbLoadingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The balance module's links: the report platforms' loading links go to their in-app loading
 * pages, a platform page the app does not open stays out, and an old coupon link goes to the
 * coupon receive page.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ModuleCommonTestApp::class)
class ThirdPartyLinksTest {

    @Before
    fun setUp() {
        ReportManager.init()
    }

    private fun replace(link: String): Uri? = Balance.INSTANCE.replaceUri(Uri.parse(link))

    @Test
    fun eachPlatformsLoadingLinkOpensItsLoadingPage() {
        val ldx = replace("https://ldx.example/platform/ldx/loading?id=1")!!
        assertEquals("/balance/ldx/loading", ldx.path)
        assertEquals("https://ldx.example/platform/ldx/loading?id=1", ldx.getQueryParameter("rawUrl"))

        val tzkb = replace("https://tzkb.example/platform/tzkb/loading?id=2")!!
        assertEquals("/balance/tzkb/loading", tzkb.path)
        assertEquals("https://tzkb.example/platform/tzkb/loading?id=2", tzkb.getQueryParameter("rawUrl"))

        assertEquals("/balance/dfgs/loading/page", replace("https://dfgs.example/platform/dfgs/loading?t=3")!!.path)
    }

    @Test
    fun aPlatformPageTheAppDoesNotOpenStaysOut() {
        assertNull(replace("https://ldx.example/platform/ldx/mall/order/success"))
        assertNull(replace("https://dfgs.example/platform/dfgs/shgsec/login"))
    }

    @Test
    fun anOldCouponLinkOpensTheCouponReceivePage() {
        val uri = replace("http://m.example/mall/coupon/receive?code=c-9")!!
        assertEquals("/balance/pay/coupon/receive", uri.path)
        assertEquals("https://m.example/mall/coupon/receive?code=c-9", uri.getQueryParameter("rawUrl"))
    }

    @Test
    fun theLoadingPageShowsTheLinkItWasGiven() {
        val intent = Intent(RuntimeEnvironment.getApplication(), TzkbLoadingActivity::class.java)
            .putExtra("rawUrl", "http://localhost:8123/platform/tzkb/loading?id=2")
        val activity = Robolectric.buildActivity(TzkbLoadingActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("http://localhost:8123/platform/tzkb/loading?id=2", activity.getStatusWebView()!!.webView!!.url)
    }
}
