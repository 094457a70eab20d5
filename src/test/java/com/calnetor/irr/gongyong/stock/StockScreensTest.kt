/*
 * Opens the stock detail's own screens by route, with the extras their callers pass, and checks
 * them against local servers or static data. The article and announcement lists are checked for
 * their request parameters and for a row that opens the information detail. A paging test runs
 * three servers in turn to show that, after a failed refresh, onMore asks for page one and keeps
 * its articles. The two dialogs show values from extras or a static list and finish on close. The
 * research list signs a user in first and signs them out in finally. The screenshot page is
 * started with a PNG written for it.
 */
package com.calnetor.irr.gongyong.stock

import com.calnetor.irr.gongyong.GyProbe
import com.calnetor.bdb.rrp.common.pb.bean.AnnouncementPageProto
import com.calnetor.bdb.rrp.common.pb.bean.AnnouncementProto
import com.calnetor.bdb.rrp.common.pb.bean.InformationProto
import com.calnetor.bdb.rrp.common.pb.bean.MainOperIncomeListProto
import com.calnetor.bdb.rrp.common.pb.bean.ResultProto
import com.calnetor.bdb.rrp.common.pb.bean.SearchResultDetailProto
import com.calnetor.irr.gongyong.modules.user.model.CurrentUser
import com.calnetor.irr.gongyong.modules.user.model.UserLoginBean
import android.widget.ListView
import com.calnetor.iia.module_common.ModuleCommonTestApp
import com.calnetor.irr.gongyong.modules.stock.view.caibao.CaiBaoDialogActivity
import com.calnetor.irr.gongyong.modules.stock.view.StockDetailNewsInfoActivity
import com.calnetor.common.LocalServer
import com.calnetor.irr.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config as RoboConfig

/** The stock detail's own screens, opened by their routes with their callers' extras. */
@RunWith(RobolectricTestRunner::class)
@RoboConfig(application = ModuleCommonTestApp::class, qualifiers = "w360dp-h1200dp")
class StockScreensTest {

    @Before
    fun setUp() = GyProbe.startRouter()

    @Test
    fun articleListShowsServedArticlesAndOpensOne() {
        val article = InformationProto.InformationList.Information.newBuilder()
            .setInfoId(77).setTitle("银行季度净利增长").setSource("证券时报").setPublishTimestamp(System.currentTimeMillis())
        val reply = ResultProto.Result.newBuilder().setCode(1)
            .setInformationList(InformationProto.InformationList.newBuilder().addInformation(article).setCount(1)).build()
        GyProbe.Server(mapOf("/whitelist/stock/article" to reply)).use { server ->
            val screen = GyProbe.open("/stock/detail/news/info") {
                // Info type 0 must reach the request as type=0, and the ticker as ticker=000001.
                withInt("bundle_info_type", 0).withString("tickerCode", "000001").withString("bundle_ticker_name", "平安银行")
            }
            // The screen's title is the ticker name followed by a dash.
            GyProbe.shown(screen, "平安银行-", server)
            GyProbe.shown(screen, "证券时报", server)
            assertTrue(server.asked.any { it.contains("ticker=000001") && it.contains("type=0") })
            assertEquals("/information/detail", GyProbe.tap(GyProbe.shown(screen, "银行季度净利增长", server)))
        }
    }

    /** After a failed refresh, loading more asks for the first page again, whose articles stay on screen. */
    @Test
    fun articleListAfterAFailedRefreshKeepsTheFirstPage() {
        fun page(title: String) = ResultProto.Result.newBuilder().setCode(1).setInformationList(InformationProto.InformationList.newBuilder()
            .addInformation(InformationProto.InformationList.Information.newBuilder().setInfoId(77).setTitle(title)).setCount(1)).build()
        // The activity outlives this server, which only serves the first page before it closes.
        val screen = GyProbe.Server(mapOf("/whitelist/stock/article" to page("银行季度净利增长"))).use { server ->
            GyProbe.open("/stock/detail/news/info") { withString("tickerCode", "000001").withString("bundle_ticker_name", "平安银行") }
                .also { GyProbe.shown(it, "银行季度净利增长", server) } as StockDetailNewsInfoActivity
        }
        // An empty answer map for the refresh. The test only waits until the request has been
        // made, after which the server closes.
        GyProbe.Server(mapOf()).use { server ->
            screen.onRefresh()
            assertTrue(LocalServer.idleUntil { server.asked.isNotEmpty() })
        }
        // Answers are keyed by the page parameter instead of a path. Seeing the page-one title
        // afterwards shows that onMore asked for pageNow=1.
        GyProbe.Server(linkedMapOf("pageNow=1" to page("券商月度经营数据"), "pageNow=2" to page("第二页文章"))).use { server ->
            screen.onMore()
            GyProbe.shown(screen, "券商月度经营数据", server)
        }
    }

    @Test
    fun announcementListShowsServedAnnouncementsAndOpensOne() {
        val page = AnnouncementPageProto.AnnouncementPage.newBuilder().setTotal(1)
            .addList(AnnouncementProto.Announcement.newBuilder().setAid(5).setTitle("年度报告摘要").setPublishDate(System.currentTimeMillis()))
            .build()
        GyProbe.Server(mapOf("/whitelist/announcements" to page)).use { server ->
            val screen = GyProbe.open("/home/stock/detail/announcement/list") {
                withString("tickerCode", "000001").withString("bundle_ticker_name", "平安银行")
            }
            GyProbe.shown(screen, "平安银行-", server)
            val row = GyProbe.shown(screen, "年度报告摘要", server)
            assertTrue(server.asked.any { it.contains("ticker=000001") })
            assertEquals("/information/detail", GyProbe.tap(row))
        }
    }

    @Test
    fun quoteFiguresShowAsGivenAndCloseShutsTheDialog() {
        val screen = GyProbe.open("/stock/detail/info/detail") {
            // The order value is passed as a long 0. Only the price and PE are checked.
            withDouble("key_open_price", 12.35).withDouble("key_pe", 8.5).withLong("key_order_value", 0)
        }
        GyProbe.shown(screen, "12.35")
        // The PE of 8.5 shows as given, without the two decimals the price gets.
        GyProbe.shown(screen, "8.5")
        GyProbe.tap(screen.findViewById(R.id.tv_close_dialog))
        assertTrue(screen.isFinishing)
    }

    @Test
    fun mainBusinessDialogShowsTheCallersRowsForItsYear() {
        // The dialog reads its rows from this static field, so the field is set before opening.
        // The year arrives separately as an extra.
        CaiBaoDialogActivity.dataList = listOf(MainOperIncomeListProto.MainOperIncomeList.MainOperList.MainOper.newBuilder()
            .setItemName("零售业务").setRevenue(1.5e9f).setRatio(0.42).build())
        val screen = GyProbe.open("/stock/detail/caibao/dialog") { withString("caibao_year_key", "2025") }
        GyProbe.shown(screen, "2025")
        GyProbe.shown(screen, "零售业务")
        // The ratio of 0.42 is shown as a percentage with two decimals.
        GyProbe.shown(screen, "42.00%")
        GyProbe.tap(screen.findViewById(R.id.btn_close))
        assertTrue(screen.isFinishing)
    }

    @Test
    fun researchListShowsServedReportsAndOpensOneForASignedInUser() {
        val report = SearchResultDetailProto.ExternalReportSearchResult.newBuilder().setErId(31).setTitle("白酒龙头深度报告")
            .setOrgName("中信证券").setPageCount(12).setS3Url("http://localhost/r31.pdf").setPublishTimeStm(System.currentTimeMillis())
        val reply = ResultProto.Result.newBuilder().setCode(1).setSearchResultDetail(SearchResultDetailProto.SearchResultDetail.newBuilder()
            .addExternalReportSearchResult(report).setExternalReportSearchCount(1)).build()
        // signed in as the login reply does
        UserLoginBean().parse("""{"openid":"o1","expires_in":7200,"access_token":"t1","refresh_token":"r1"}""")
        // The finally block clears the signed-in user, so the sign-in does not carry into later
        // tests.
        try {
            GyProbe.Server(mapOf("/getYanbaoWithPageByStocks" to reply)).use { server ->
                val screen = GyProbe.open("/research/report/picture/list") {
                    withString("intent_key_ticker", "600519").withString("stock_name", "贵州茅台")
                }
                GyProbe.shown(screen, "贵州茅台-", server)
                GyProbe.shown(screen, "中信证券", server)
                var row: android.view.View = GyProbe.shown(screen, "白酒龙头深度报告", server)
                // Walks up from the title text to the view that is a direct child of the ListView,
                // so the click uses that row's real position.
                while (row.parent !is ListView) row = row.parent as android.view.View
                val list = row.parent as ListView
                // Recording the count first means the check looks only at routes that this click
                // added.
                val before = com.calnetor.common.RouteRecorder.paths.size
                // Clicks the item directly through the list rather than by a touch on the text.
                list.performItemClick(row, list.getPositionForView(row), 0)
                assertEquals("/research/quanshang/pdf", com.calnetor.common.RouteRecorder.paths.drop(before).first())
            }
        } finally {
            CurrentUser.getInstance().clearUserInfo()
        }
    }

    @Test
    fun screenshotShowsTheShotWithItsLogoStripAndCancelCloses() {
        // a screenshot file, as the screenshot listener of a detail screen hands on its path
        val shot = java.io.File(org.robolectric.RuntimeEnvironment.getApplication().cacheDir, "shot.png")
        // A 300x200 image, so a merged bitmap taller than 200 shows that the logo strip was added.
        javax.imageio.ImageIO.write(java.awt.image.BufferedImage(300, 200, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", shot)
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/screenshot/share").withString("bundle_image_url", shot.absolutePath).navigation()
        val intent = GyProbe.nextStarted()!!
        // The activity is built from the intent the router started, with its class taken from the
        // intent's component.
        val page = org.robolectric.Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<android.app.Activity>, intent).create().start().postCreate(null).resume()
        // the image is ready before the page's first layout (its strip takes the laid-out width)
        val end = System.nanoTime() + 20_000_000_000L
        // Sleeps in short steps, for up to 20 seconds, until the main looper has work queued.
        while (org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).isIdle && System.nanoTime() < end) Thread.sleep(5)
        val screen = page.visible().get()
        // The share menu dialog appears after the page is shown.
        com.calnetor.common.LocalServer.idleUntil { org.robolectric.shadows.ShadowDialog.getLatestDialog() != null }
        val picture = screen.findViewById<android.widget.ImageView>(R.id.iv_sharePicture)
        val merged = (picture.drawable as android.graphics.drawable.BitmapDrawable).bitmap
        assertTrue(merged.height > 200 && picture.width > 0 && picture.height > 0)
        val menu = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        assertTrue(menu.isShowing)
        GyProbe.tap(menu.findViewById(R.id.share_cancel))
        // Cancel in the menu must finish the screen.
        assertTrue(screen.isFinishing)
    }
}
