/*
 * Drives ReportDetailActivity against a local HttpServer that answers from the answers map by path
 * suffix and records every requested path in asked. Each test fills the map through serveReport
 * with the report info, read permission and a generated three-page PDF, and may log in first. It
 * then opens the screen by intent or by route. The tests check the tabs, the exchange dialog, the
 * chart list and its favourite star, the open-with chooser, or the title bar and its sheet.
 * tearDown clears the gateway URL and the user and stops the server, so no state carries between
 * tests.
 */
package com.calnetor.iia.report.detailv2

import com.calnetor.iia.report.R

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common.LocalServer.Companion.idleUntil
import com.calnetor.common.TestRouter
import com.calnetor.common.net.Environment
import com.calnetor.common.tracking.Tracking
import com.calnetor.common_cloud.user.User
import com.calnetor.common_cloud.user.bean.Oauth2TokenBean
import com.calnetor.common_view.widget.DYTitleBar
import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.ModuleCommonTestApp
import com.flyco.tablayout.CommonTabLayout
import com.github.barteksc.pdfviewer.PDFView
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.net.InetSocketAddress
import java.util.concurrent.ConcurrentLinkedQueue

/**
 * The report detail opens by the id its callers put, loads the report and its read permission from
 * the server, and shows the original PDF through pdf's reader only when the server says it may be
 * read.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ModuleCommonTestApp::class)
class ReportDetailTest {

    private val app get() = RuntimeEnvironment.getApplication()
    private val asked = ConcurrentLinkedQueue<String>()
    /**
     * Maps a path suffix to the body served for it. Entries are put before the screen that
     * requests them is opened.
     */
    private val answers = HashMap<String, String>()
    private lateinit var server: HttpServer
    /**
     * Read when used, because server is only set in setUp. The served downloadUrl and image URLs
     * are built on it, so the client fetches those files from this server.
     */
    private val base get() = "http://localhost:${server.address.port}"

    @Before
    fun setUp() {
        TestRouter.init(app)
        Tracking.INSTANCE.init(app, Environment.PRD, true, null)
        server = HttpServer.create(InetSocketAddress("localhost", 0), 0)
        server.createContext("/") { exchange ->
            val path = exchange.requestURI.path
            asked.add(path)
            // The first entry whose key ends the path is used. The keys here are not suffixes of
            // one another, so each path matches at most one entry.
            val body = answers.entries.firstOrNull { path.endsWith(it.key) }?.value
            val bytes = (body ?: """{"code":-1}""").toByteArray(Charsets.UTF_8)
            // An unmatched path gets 404 with the code -1 body.
            exchange.sendResponseHeaders(if (body == null) 404 else 200, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
        CommonConfig.gateWayBaseUrl = base
    }

    @After
    fun tearDown() {
        CommonConfig.gateWayBaseUrl = ""
        User.INSTANCE.clear()
        server.stop(0)
    }

    private fun login() {
        // Tests that skip this call run as a guest.
        User.INSTANCE.setTokenBean(Oauth2TokenBean().apply { access_token = "t-1" })
    }

    private fun pdf(pages: Int): String {
        // Builds a small PDF: catalog object 1, page tree object 2, and page objects numbered from
        // 3. For example, pages = 3 gives Kids "3 0 R 4 0 R 5 0 R" and objects 3 to 5. It carries
        // no xref table; the paid test still expects the reader to count 3 pages.
        val kids = (0 until pages).joinToString(" ") { "${3 + it} 0 R" }
        val objects = (0 until pages).joinToString("\n") { "${3 + it} 0 obj << /Type /Page /Parent 2 0 R >> endobj" }
        return "%PDF-1.4\n1 0 obj << /Type /Catalog /Pages 2 0 R >> endobj\n" +
            "2 0 obj << /Type /Pages /Kids [$kids] /Count $pages /MediaBox [0 0 595 842] >> endobj\n$objects\n" +
            "trailer << /Root 1 0 R >>\n%%EOF\n"
    }

    private fun serveReport(readAuth: Boolean, member: Boolean = false) {
        // The same info answers both the v2 path and the pdf info path, and its downloadUrl points
        // at this server's PDF path.
        val info = """{"code":1,"data":{"pageNum":3,"author":"A","reportType":"t","downloadUrl":"$base/files/r7.pdf",
            "articleId":7,"sentiment":0,"articleType":1,"articleTitle":"半导体周报","publishTime":"2026-01-02",
            "publishTimeReadable":"","orgName":"某证券","induName":"","authorList":[],"rating":"","stockId":"",
            "stockName":"","shareUser":"","orgType":"1","fileSize":1,"hasPrivilege":true}}"""
        answers["/externalReport/v2/7"] = info
        answers["/externalReport/7/pdf"] = info
        // member and readAuth decide, in the tests below, whether the original tab opens and which
        // offer the exchange dialog shows.
        answers["/member/report/read/7"] = """{"code":1,"data":{"member":$member,"readCount":0,"readCountOfMonth":0,"readAuth":$readAuth}}"""
        // Three pages, matching the info's pageNum.
        answers["/files/r7.pdf"] = pdf(3)
    }

    /** Opens the detail as the report rows do: the route's id extra, a long. */
    private fun open(): ReportDetailActivity {
        val intent = Intent(app, ReportDetailActivity::class.java).putExtra("id", 7L)
        return Robolectric.buildActivity(ReportDetailActivity::class.java, intent).setup().visible().get()
    }

    /** Opens the detail as a collected broker report's row does: the route with the report's id, a long. */
    private fun openByRoute(): ReportDetailActivity {
        // The route's intent is taken from the shadow application and the activity is built from
        // it, so the screen reads the id as the route put it.
        ARouter.getInstance().build("/outreport/detail").withLong("id", 7).navigation()
        val intent = shadowOf(app).nextStartedActivity
        return Robolectric.buildActivity(ReportDetailActivity::class.java, intent).setup().visible().get()
    }

    /** The screen's model, which holds the served report and read permission. */
    private fun ReportDetailActivity.model() = ViewModelProvider(this)[ReportDetailViewModel::class.java]

    private fun tapTab(activity: ReportDetailActivity, index: Int) {
        // The tab layout's first child holds one view per tab. The child at index is clicked and
        // the main looper idled so the switch takes effect. The tests expect index 0 to be the
        // summary, 1 the charts and 2 the original.
        val tabs = activity.findViewById<CommonTabLayout>(R.id.tabLayout)
        ((tabs.getChildAt(0) as ViewGroup).getChildAt(index)).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun shown(root: View, text: String): View? = when {
        root is TextView && root.text.toString() == text && root.width > 0 && root.height > 0 -> root
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { shown(root.getChildAt(it), text) }
        else -> null
    }

    @Test
    fun paidReportShowsItsServedPdfInTheOriginalTab() {
        login()
        serveReport(readAuth = true)
        val activity = open()
        // Both the read permission and the report info are awaited before the original tab is
        // tapped.
        assertTrue(idleUntil { activity.model().pdfAuth.value?.readAuth == true && activity.model().pdfInfoResource.value != null })
        assertNotNull(shown(activity.window.decorView, "原文"))

        tapTab(activity, 2)
        assertEquals(2, activity.findViewById<ViewPager>(R.id.viewPager).currentItem)
        val original = activity.getOriginalFragment()!!
        // The PDFView's id comes from the pdf module's R.
        val pdfView = original.requireView().findViewById<PDFView>(com.calnetor.pdf.R.id.pdfView)
        // A count of 3 shows that the generated file served at downloadUrl was loaded.
        assertTrue(idleUntil { pdfView.pageCount == 3 })
        assertTrue(pdfView.width > 0 && pdfView.height > 0)
        assertEquals("半导体周报", original.getReportInfo()!!.articleTitle)
    }

    @Test
    fun unpaidReportOffersExchangeAndKeepsThePdfClosed() {
        login()
        serveReport(readAuth = false)
        val activity = open()
        assertTrue(idleUntil { activity.model().pdfAuth.value?.readAuth == false })

        tapTab(activity, 2)
        // Without permission, the pager stays on the summary and the exchange dialog is shown
        // under its tag instead.
        assertEquals(0, activity.findViewById<ViewPager>(R.id.viewPager).currentItem)
        val dialog = activity.supportFragmentManager.findFragmentByTag("ReportExchangeAndBuyDialog") as ReportExchangeAndBuyDialog
        assertNotNull(shown(dialog.requireView(), "开通会员"))
        // No request reached the PDF path, so the file was never fetched.
        assertTrue(asked.none { it.endsWith("/files/r7.pdf") })

        dialog.requireView().findViewById<View>(R.id.report_iv_close).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The dialog fragment is gone once the close tap has been handled on the idled looper.
        assertNull(activity.supportFragmentManager.findFragmentByTag("ReportExchangeAndBuyDialog"))
    }

    @Test
    fun exchangeDialogComesBackAfterRecreationStillWithoutTheOfferForAMember() {
        login()
        serveReport(readAuth = false, member = true)
        // The controller is kept, not only the activity, so recreate can be called on it later.
        val screen = Robolectric.buildActivity(ReportDetailActivity::class.java, Intent(app, ReportDetailActivity::class.java).putExtra("id", 7L)).setup().visible()
        assertTrue(idleUntil { screen.get().model().pdfAuth.value?.readAuth == false })
        tapTab(screen.get(), 2)

        // recreate rebuilds the activity, and the dialog is looked up on the new instance's
        // fragment manager.
        screen.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = screen.get().supportFragmentManager.findFragmentByTag("ReportExchangeAndBuyDialog") as ReportExchangeAndBuyDialog
        // For a member, the restored dialog offers the points exchange but not the membership
        // offer.
        assertNotNull(shown(dialog.requireView(), "积分兑换"))
        assertNull(shown(dialog.requireView(), "开通会员"))
    }

    @Test
    fun guestIsNotAskedForPermissionAndStaysOnTheSummary() {
        serveReport(readAuth = true)
        val activity = open()
        // A guest only waits for the report info.
        assertTrue(idleUntil { activity.model().pdfInfoResource.value?.articleTitle == "半导体周报" })

        tapTab(activity, 2)
        assertEquals(0, activity.findViewById<ViewPager>(R.id.viewPager).currentItem)
        // A guest never requests the read permission or the file.
        assertTrue(asked.none { it.endsWith("/member/report/read/7") || it.endsWith("/files/r7.pdf") })
    }

    @Test
    fun chartTabShowsTheServedCharts() {
        login()
        serveReport(readAuth = true)
        // pageIndex 2 is expected to be shown below as page 3.
        answers["/externalReport/images/7"] = """{"code":1,"data":{"list":[{"id":31,"title":"图1 营收增速","imgUrl":"$base/files/g31.png","pageIndex":2}]}}"""
        val activity = openByRoute()
        tapTab(activity, 1)
        assertEquals(1, activity.findViewById<ViewPager>(R.id.viewPager).currentItem)
        assertTrue(idleUntil { shown(activity.window.decorView, "图1 营收增速") != null })
        assertNotNull(shown(activity.window.decorView, "所在位置：第3页"))
        // The full recorded path includes the prefix the client puts before the chart path; asked
        // is printed when the check fails.
        assertTrue(asked.toString(), asked.contains("/rrp_adventure/mobile/mobile/whitelist/externalReport/images/7"))
    }

    @Test
    fun aFavouriteChartIsTakenOutOfTheFavourites() {
        login()
        serveReport(readAuth = true)
        answers["/externalReport/images/7"] = """{"code":1,"data":{"list":[{"id":31,"title":"图1 营收增速","imgUrl":"$base/files/g31.png","pageIndex":2}]}}"""
        // isFavorite answers true so the star starts checked, and the favorite path answers the
        // removal.
        answers["/isFavorite/2/31"] = """{"code":1,"data":true}"""
        answers["/mobile/favorite/2/31"] = """{"code":1}"""
        val activity = openByRoute()
        tapTab(activity, 1)
        // Looked up again on every call because the chart item may not exist right after the tab
        // tap.
        fun star() = activity.findViewById<CheckedTextView>(R.id.btnFavorite)
        assertTrue(idleUntil { star()?.isChecked == true })

        star().performClick()
        // The star unchecks, and the removal request must have reached the favorite path.
        assertTrue(idleUntil { !star().isChecked })
        assertTrue(asked.toString(), asked.contains("/rrp_adventure/mobile/mobile/favorite/2/31"))
    }

    @Test
    fun openWithHandsTheDownloadedOriginalOnToAnotherApp() {
        login()
        serveReport(readAuth = true)
        // The auth answer is served so openFileAuth can become true; it is awaited below together
        // with readAuth.
        answers["/whitelist/user/ams/auth"] = """{"code":1,"data":{"hasAuth":true}}"""
        val activity = openByRoute()
        assertTrue(idleUntil { activity.model().pdfAuth.value?.readAuth == true && activity.model().openFileAuth.value == true })
        tapTab(activity, 2)
        assertTrue(idleUntil { activity.getOriginalFragment()?.getReportInfo() != null })

        // The right button opens a dialog, and the parent of its open-with text is the clickable
        // item.
        activity.findViewById<DYTitleBar>(R.id.common_title_bar).rightButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        (shown(ShadowDialog.getLatestDialog().window!!.decorView, "打开方式")!!.parent as View).performClick()
        var chooser: Intent? = null
        // Polls until an activity has been started; the intent is kept in chooser for the checks
        // that follow.
        assertTrue(idleUntil { chooser = shadowOf(app).nextStartedActivity; chooser != null })
        assertEquals(Intent.ACTION_CHOOSER, chooser!!.action)
        val file = chooser!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // The file is handed over as a content URI ending in the downloaded file's name, with the
        // PDF type.
        assertEquals("content://com.calnetor.irr.fileprovider/files/r7.pdf", file.data.toString())
        assertEquals("application/pdf", file.type)
    }

    @Test
    fun titleBarGoesBackAndItsMoreButtonOpensTheReportSheet() {
        serveReport(readAuth = true)
        val activity = openByRoute()
        assertTrue(idleUntil { activity.model().pdfInfoResource.value?.articleTitle == "半导体周报" })
        val bar = activity.findViewById<DYTitleBar>(R.id.common_title_bar)
        // Each of the three title bar views must be laid out and shown.
        for (view in listOf(bar.leftButton, bar.titleTextView, bar.rightButton)) {
            assertTrue(view.width > 0 && view.height > 0 && view.isShown)
        }
        // The bar's own title text must appear laid out.
        assertNotNull(shown(bar, bar.titleText))

        bar.rightButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = ShadowDialog.getLatestDialog()
        assertTrue(sheet.isShowing)
        // Each item is named in the failure message if it is missing from the sheet.
        for (item in listOf("收藏", "复制链接", "调整字体")) {
            assertNotNull(item, shown(sheet.window!!.decorView, item))
        }

        bar.leftButton.performClick()
        // The left button finishes the activity.
        assertTrue(activity.isFinishing)
    }
}
