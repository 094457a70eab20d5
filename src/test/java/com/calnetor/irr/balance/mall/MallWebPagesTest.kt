/*
 * Each test navigates by a route with extras, takes the intent it started, builds that activity
 * and reads the url its web view loaded. The checks cover how the extras become query parameters
 * and which host the page uses. Some tests stop at create() because a resume makes the page run a
 * script call that replaces the web view's url. Others idle the main looper so that posted loads
 * happen before the read.
 */
package com.calnetor.irr.balance.mall

import android.app.Activity
import android.net.Uri
import android.os.Looper
import android.view.ViewGroup
import android.webkit.WebView
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common.LocalServer
import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.ModuleCommonTestApp
import com.calnetor.iia.module_common.base.x5webview.DefaultX5WebViewActivity
import com.calnetor.irr.balance.goods.GoodsDetailActivity
import com.calnetor.irr.balance.goods.MallToolkitDetailActivity
import com.calnetor.irr.balance.goods.PayOrderActivity
import com.calnetor.irr.balance.R
import com.calnetor.irr.balance.mall.touyanquan.TouyanquanDetailActivity
import com.calnetor.irr.balance.mall.touyanquan.TouyanquanLiveActivity
import com.calnetor.irr.balance.vip.rights.VipCommonActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The mall's web pages: the community post (/community/detail) opens its page on the robot web
 * site, a stock pool's goods page and the order page take the host of the link they were opened from,
 * and a vip link opens the common page on its url.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ModuleCommonTestApp::class)
class MallWebPagesTest {

    @Test
    fun aCommunityPostOpensItsPageByTheRoutesId() {
        // The Long id 9 becomes id=9, and hideNavBar=1 is added on the robot web site.
        ARouter.getInstance().build("/community/detail").withLong("id", 9L).navigation()
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(TouyanquanDetailActivity::class.java.name, intent.component!!.className)

        val activity = Robolectric.buildActivity(TouyanquanDetailActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(CommonConfig.MRobotWebBaseUrl + "/community/detail?id=9&hideNavBar=1", activity.getStatusWebView()!!.webView!!.url)
    }

    @Test
    fun aLivePageOpensItsLinkEvenWhenItsTokenIsRefused() {
        // The server has no answers, so the page's token request gets no data, and the link must
        // load anyway.
        LocalServer(emptyMap()).use {
            // pageUrl is passed encoded, and the page loads the raw link it stands for.
            ARouter.getInstance().build("/irrapp/community/live").withString("pageUrl", Uri.encode("http://localhost/live/1?a=1")).navigation()
            val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            val activity = Robolectric.buildActivity(TouyanquanLiveActivity::class.java, intent).setup().get()
            var web: WebView? = null
            // The WebView is added into fl_content at some point, so the test waits until
            // fl_content's first child is a WebView. The assignment inside the lambda keeps it for
            // the check after the wait.
            LocalServer.idleUntil { web = activity.findViewById<ViewGroup>(R.id.fl_content)?.getChildAt(0) as? WebView; web != null }
            assertEquals("http://localhost/live/1?a=1", web!!.url)
        }
    }

    @Test
    fun aStockPoolGoodsPageKeepsTheHostOfItsLinkAndAReorder() {
        // As for the strategy goods, the link's host is kept without its port, the
        // strategic-mall-web prefix is added, and the query comes from the id, goodsId and reorder
        // extras.
        ARouter.getInstance().build("/mall/goods/detail/stockgroup")
            .withString("url", "http://localhost:8123/mall/goods/detail/stockgroup?id=3")
            .withString("id", "3").withString("goodsId", "77").withInt("reorder", 1).navigation()
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        val page = Class.forName(intent.component!!.className) as Class<Activity>
        val activity = Robolectric.buildActivity(page, intent).setup().get() as DefaultX5WebViewActivity
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(
            "http://localhost/strategic-mall-web/mall/goods/detail/stockgroup?id=3&goodsId=77&reorder=1",
            activity.getStatusWebView()!!.webView!!.url
        )
    }

    @Test
    fun theOrderPageOpensTheOrderOfTheGoodsItIsGiven() {
        // The amount string 9.9 and the Long goodsId 12 follow downloadBar=hide on the link's host
        // without its port. startsWith leaves room for more parameters after them.
        ARouter.getInstance().build("/mall/order/create")
            .withString("url", "http://localhost:8123/mall/goods/detail/course?id=12")
            .withString("amount", "9.9").withLong("goodsId", 12L).navigation()
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(PayOrderActivity::class.java.name, intent.component!!.className)

        // Read before the page resumes: a resume asks the loaded page to refresh by a script call.
        val activity = Robolectric.buildActivity(PayOrderActivity::class.java, intent).create().get()
        val url = activity.getStatusWebView()!!.webView!!.url.orEmpty()
        assertTrue(url, url.startsWith("http://localhost/mall/order/create?downloadBar=hide&amount=9.9&goodsId=12"))
    }

    @Test
    fun theOrderPageKeepsTheGoodsNameWhole() {
        // Uri.getQueryParameter reads a raw '+' as a space, so this passes only if the page
        // percent-encodes the goods name.
        ARouter.getInstance().build("/mall/order/create").withLong("goodsId", 12L).withString("goodsName", "C++入门").navigation()
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val activity = Robolectric.buildActivity(PayOrderActivity::class.java, intent).create().get()
        assertEquals("C++入门", Uri.parse(activity.getStatusWebView()!!.webView!!.url).getQueryParameter("goodsName"))
    }

    @Test
    fun aCourseGoodsPageOpensOnTheRobotWebSiteWithItsGoodsAndPrice() {
        ARouter.getInstance().build("/mall/goods/detail/course").withString("goodsId", "5").withString("priceId", "6").navigation()
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(GoodsDetailActivity::class.java.name, intent.component!!.className)

        val activity = Robolectric.buildActivity(GoodsDetailActivity::class.java, intent).create().get()
        // The goodsId and priceId extras follow downloadBar=hide on the robot web site.
        assertEquals(CommonConfig.MRobotWebBaseUrl + "/mall/goods/detail/course?downloadBar=hide&goodsId=5&priceId=6",
            activity.getStatusWebView()!!.webView!!.url)
    }

    @Test
    fun aToolPageOpensOnTheDomainItIsGivenWithItsGoods() {
        // The domain extra supplies the host together with its port. goodsId must be the first
        // parameter, while couponCode may come anywhere after it.
        ARouter.getInstance().build("/mall/goods/detail/tools").withString("domain", "http://localhost:8123")
            .withString("goodsId", "8").withString("couponCode", "C1").navigation()
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(MallToolkitDetailActivity::class.java.name, intent.component!!.className)

        val activity = Robolectric.buildActivity(MallToolkitDetailActivity::class.java, intent).create().get()
        val url = activity.getStatusWebView()!!.webView!!.url.orEmpty()
        assertTrue(url, url.startsWith("http://localhost:8123/mall/goods/detail/tools?goodsId=8&") && url.contains("&couponCode=C1"))
    }

    @Test
    fun aVipLinkOpensTheCommonPageOnItsUrl() {
        ARouter.getInstance().build("/mall/vip/common").withString("url", "http://localhost:8123/vip/faq?q=1").navigation()
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(VipCommonActivity::class.java.name, intent.component!!.className)

        val activity = Robolectric.buildActivity(VipCommonActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // Only the link's host and path are checked, so the page may change or add query
        // parameters.
        assertTrue(activity.getStatusWebView()!!.webView!!.url.orEmpty().startsWith("http://localhost:8123/vip/faq"))
    }
}
