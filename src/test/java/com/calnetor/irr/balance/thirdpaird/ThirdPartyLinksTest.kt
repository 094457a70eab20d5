/*
 * Tests Balance.INSTANCE.replaceUri, the module's link rewriting, together with the pages its
 * routes open. Some tests call replace and check the returned route's path and its rawUrl or
 * domain parameter, or null for pages that get no route. Others navigate with ARouter to the
 * replaced route, build the started activity from the recorded intent, idle the main looper, and
 * read the URL its web view loaded. setUp calls TestRouter.init and ReportManager.init() before
 * every test, and the test on each platform's page also initialises Tracking first.
 */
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
import android.app.Activity
import com.calnetor.common.net.Environment
import com.calnetor.common.tracking.Tracking
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common.TestRouter
import com.calnetor.iia.module_common.base.x5webview.DefaultX5WebViewActivity
import com.calnetor.irr.balance.R
import com.calnetor.irr.balance.goods.order.ShgsecOrderPayActivity
import com.calnetor.irr.balance.thirdpaird.dfgs.CommonWebStaticActivity
import com.calnetor.irr.balance.thirdpaird.dfgs.DGRedirectActivity
import com.calnetor.irr.balance.thirdpaird.ldx.LdxLoadingActivity
import com.calnetor.irr.balance.thirdpaird.shgsec.stocktrade.SunKongStockTradeActivity
import com.calnetor.irr.rrp_api.thirdparty.ISunKongService
import org.junit.Assert.assertTrue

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
        TestRouter.init(RuntimeEnvironment.getApplication())
        ReportManager.init()
    }

    /** The page that a link starts once the module's rule has replaced it, and the address it loads. */
    private fun opened(link: String): Pair<DefaultX5WebViewActivity, String> {
        // replace must return a route here, otherwise the !! throws; the navigation only records
        // the intent through Robolectric's shadow.
        ARouter.getInstance().build(replace(link)!!).navigation()
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        // The page class is loaded by name from the intent's component, so one helper serves every
        // link. Only create() runs, and the cast throws if the started page is not a
        // DefaultX5WebViewActivity.
        @Suppress("UNCHECKED_CAST")
        val page = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent)
            .create().get() as DefaultX5WebViewActivity
        // Idling runs the work posted during create(), so that the web view's url can be read
        // afterwards.
        shadowOf(Looper.getMainLooper()).idle()
        return page to page.getStatusWebView()!!.webView!!.url!!
    }

    /**
     * Returns null when the rule has no replacement for the link, as the test on pages the app
     * does not open checks.
     */
    private fun replace(link: String): Uri? = Balance.INSTANCE.replaceUri(Uri.parse(link))

    @Test
    fun eachPlatformsLoadingLinkOpensItsLoadingPage() {
        // Loading links keep the entire original link, query included, as rawUrl on the module's
        // loading route.
        val ldx = replace("https://ldx.example/platform/ldx/loading?id=1")!!
        assertEquals("/balance/ldx/loading", ldx.path)
        assertEquals("https://ldx.example/platform/ldx/loading?id=1", ldx.getQueryParameter("rawUrl"))

        val tzkb = replace("https://tzkb.example/platform/tzkb/loading?id=2")!!
        assertEquals("/balance/tzkb/loading", tzkb.path)
        assertEquals("https://tzkb.example/platform/tzkb/loading?id=2", tzkb.getQueryParameter("rawUrl"))

        // The dfgs loading link goes to a route of a different shape, and only its path is checked
        // here.
        assertEquals("/balance/dfgs/loading/page", replace("https://dfgs.example/platform/dfgs/loading?t=3")!!.path)
    }

    @Test
    fun aPlatformPageWhosePathIsEncodedKeepsItsDomain() {
        val tzkb = replace("https://tzkb.example/platform/tzkb/report/a%20b?id=2")!!
        assertEquals("/report/a b", tzkb.path)
        assertEquals("https://tzkb.example/platform/tzkb", tzkb.getQueryParameter("domain"))
        assertEquals("https://dfgs.example/platform/dfgs", replace("https://dfgs.example/platform/dfgs/report/%E7%A0%94")!!.getQueryParameter("domain"))
        assertEquals("https://ldx.example/platform/ldx", replace("https://ldx.example/platform/ldx/report/a%20b")!!.getQueryParameter("domain"))
        // A prefix outside /platform/ is also kept as the domain.
        assertEquals("https://m.example/strategic-mall-web", replace("https://m.example/strategic-mall-web/report/a%20b")!!.getQueryParameter("domain"))
    }

    @Test
    fun aPlatformPageTheAppDoesNotOpenStaysOut() {
        // An order success page and a login page both map to no route.
        assertNull(replace("https://ldx.example/platform/ldx/mall/order/success"))
        assertNull(replace("https://dfgs.example/platform/dfgs/shgsec/login"))
    }

    @Test
    fun anOldCouponLinkOpensTheCouponReceivePage() {
        // The link is given with http, and the expected rawUrl starts with https.
        val uri = replace("http://m.example/mall/coupon/receive?code=c-9")!!
        assertEquals("/balance/pay/coupon/receive", uri.path)
        assertEquals("https://m.example/mall/coupon/receive?code=c-9", uri.getQueryParameter("rawUrl"))
    }

    @Test
    fun theLoadingPageShowsTheLinkItWasGiven() {
        // Starts the loading page directly with the rawUrl extra, without going through replace.
        val intent = Intent(RuntimeEnvironment.getApplication(), TzkbLoadingActivity::class.java)
            .putExtra("rawUrl", "http://localhost:8123/platform/tzkb/loading?id=2")
        val activity = Robolectric.buildActivity(TzkbLoadingActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("http://localhost:8123/platform/tzkb/loading?id=2", activity.getStatusWebView()!!.webView!!.url)
    }

    @Test
    fun eachPlatformLinkOpensItsPageOnTheLinksAddress() {
        // Initialised with Environment.PRD for this test only.
        Tracking.INSTANCE.init(RuntimeEnvironment.getApplication(), Environment.PRD, true, null)
        // The static page loads the link with http turned into https.
        val (intro, introUrl) = opened("http://localhost:8123/pages/static?id=10005")
        assertTrue(intro is CommonWebStaticActivity)
        assertEquals("https://localhost:8123/pages/static?id=10005", introUrl)

        val (dfgs, dfgsUrl) = opened("http://localhost:8123/platform/dfgs/loading?targetUrl=http%3A%2F%2Flocalhost%3A8123%2Flive&domain=http%3A%2F%2Flocalhost%3A8123&type=live")
        assertTrue(dfgs is DGRedirectActivity)
        // The loaded address drops the domain parameter, while targetUrl and type keep their order
        // and their percent-encoding.
        assertEquals("http://localhost:8123/platform/dfgs/loading?targetUrl=http%3A%2F%2Flocalhost%3A8123%2Flive&type=live", dfgsUrl)

        val (ldx, ldxUrl) = opened("http://localhost:8123/platform/ldx/loading?id=1")
        assertTrue(ldx is LdxLoadingActivity)
        assertEquals("http://localhost:8123/platform/ldx/loading?id=1", ldxUrl)

        val (pay, payUrl) = opened("http://localhost:8123/app/khd/orderMessage?orderId=6")
        assertTrue(pay is ShgsecOrderPayActivity)
        // The order message link opens the pay page, which loads the link unchanged.
        assertEquals("http://localhost:8123/app/khd/orderMessage?orderId=6", payUrl)
    }

    @Test
    fun aTradeLinkOpensTheBrokersStockPageAndSyncWithoutHoldingsSaysSo() {
        // The service is looked up by its interface through ARouter; the asserted address below is
        // the result of goToTradePage for the page and stockcode parameters.
        ARouter.getInstance().navigation(ISunKongService::class.java)!!
            .goToTradePage(Uri.parse("https://localhost/trade?page=trade&stockcode=600519"))
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val page = Robolectric.buildActivity(SunKongStockTradeActivity::class.java, intent).setup().visible().get()
        shadowOf(Looper.getMainLooper()).idle()
        // The expected address is sgTraceH5BaseUrl, then the singleTrade path, then dyPage taken
        // from page=trade, then stockcode 600519 unchanged, then the fixed parameters that follow.
        assertEquals(Balance.INSTANCE.sgTraceH5BaseUrl + "/hqjy/singleTrade?dyPage=trade&stockcode=600519&mkcode=17" +
            "&nohead=1&web_channel=THS_H5&goBack=1&dealer_channel=tl_security", page.getStatusWebView()!!.webView!!.url)

        val sync = page.findViewById<TextView>(R.id.tv_sync_self_stock)
        assertTrue(sync.isShown && sync.width > 0 && sync.height > 0)
        sync.performClick()
        // idleFor advances the main looper by 100 ms, so work the click posts with a delay up to
        // that runs before the hint is read.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
        val hint = page.findViewById<TextView>(R.id.tv_sync_tock_count)
        assertEquals("暂无同步股票或请切换到持仓页", hint.text.toString())
        assertTrue(hint.isShown && hint.width > 0 && hint.height > 0)
    }
}
