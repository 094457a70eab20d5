package com.calnetor.irr.balance.mall

import android.app.Activity
import android.content.Intent
import android.os.Looper
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.ModuleCommonTestApp
import com.calnetor.irr.balance.mall.touyanquan.TouyanquanDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The mall's web pages: the community post (/community/detail) opens its page on the robot web
 * site, and a stock pool's goods page takes the host of the link it was opened from.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ModuleCommonTestApp::class)
class MallWebPagesTest {

    @Test
    fun aCommunityPostOpensItsPageByTheRoutesId() {
        ARouter.getInstance().build("/community/detail").withLong("id", 9L).navigation()
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(TouyanquanDetailActivity::class.java.name, intent.component!!.className)

        val activity = Robolectric.buildActivity(TouyanquanDetailActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(CommonConfig.MRobotWebBaseUrl + "/community/detail?id=9&hideNavBar=1", activity.getStatusWebView()!!.webView!!.url)
    }

    @Test
    fun aStockPoolGoodsPageKeepsTheHostOfItsLinkAndAReorder() {
        // The page is internal to the module: it is reached by its class name, as its route does.
        @Suppress("UNCHECKED_CAST")
        val page = Class.forName("com.calnetor.irr.balance.mall.stockpool.StockPoolGoodsDetailActivity") as Class<Activity>
        val intent = Intent(RuntimeEnvironment.getApplication(), page)
            .putExtra("url", "http://localhost:8123/mall/goods/detail/stockgroup?id=3")
            .putExtra("id", "3").putExtra("goodsId", "77").putExtra("reorder", 1)
        val activity = Robolectric.buildActivity(page, intent).setup().get() as com.calnetor.iia.module_common.base.x5webview.DefaultX5WebViewActivity
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(
            "http://localhost/strategic-mall-web/mall/goods/detail/stockgroup?id=3&goodsId=77&reorder=1",
            activity.getStatusWebView()!!.webView!!.url
        )
    }
}
