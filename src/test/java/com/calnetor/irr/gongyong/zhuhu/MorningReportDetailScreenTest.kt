/*
 * Opens the report detail route as an inner research report with id 31 and a server answering
 * "/getReportDetail" with a title. Robolectric loads no html, so the test fires onPageFinished by
 * hand and waits until the page calls "javascript:setContent(" with the served title. It then
 * checks that the request carried id 31, that the activity did not finish itself, and that the
 * share icon has a laid-out size.
 */
package com.calnetor.irr.gongyong.zhuhu

import android.view.View
import android.webkit.WebView
import com.calnetor.common.LocalServer
import com.calnetor.common.TestRouter
import com.calnetor.iia.module_common.ModuleCommonTestApp
import com.calnetor.iia.stockmarket.ScreenProbe
import com.calnetor.irr.R
import com.calnetor.irr.gongyong.GyProbe
import com.calnetor.irr.gongyong.modules.zhuhu.comment.EInfoType
import com.calnetor.irr.gongyong.modules.zhuhu.morningmeet.activity.MorningReportDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** An inner report's page, opened as the zone's report row opens it: it stays open and hands the report this machine serves to its html. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ModuleCommonTestApp::class)
class MorningReportDetailScreenTest {

    @Test
    fun reportRowOpensThePageThatShowsTheServedReport() {
        TestRouter.init(RuntimeEnvironment.getApplication())
        // use closes the server when the block ends, even on a failed assertion.
        GyProbe.Server(mapOf("/getReportDetail" to """{"code":1,"data":{"isMine":true,"title":"半导体周报"}}""")).use { server ->
            val page = ScreenProbe.open("/morning/report/detail") {
                // The type is passed as a Serializable enum, so it must match
                // EInfoType.INNER_RESEARCH_REPORT exactly.
                withString("bundle_info_id", "31").withSerializable("bundle_info_type", EInfoType.INNER_RESEARCH_REPORT)
            }
            assertEquals(MorningReportDetailActivity::class.java, page.javaClass)
            // the report page's html has loaded (no page loads under Robolectric): the served report is handed to it
            val web = page.findViewById<WebView>(R.id.menu_inquity_webview)
            shadowOf(web).webViewClient.onPageFinished(web, shadowOf(web).lastLoadedUrl)
            // The html handoff follows the reply, so the loop idles until the javascript call
            // appears; the next assertion then checks its content.
            LocalServer.idleUntil { shadowOf(web).lastLoadedUrl.startsWith("javascript:setContent(") }
            // The message lists every request the server saw, to show why the report text is
            // missing.
            assertTrue("asked ${server.asked}", shadowOf(web).lastLoadedUrl.run { startsWith("javascript:setContent(") && contains("半导体周报") })
            assertTrue(server.asked.any { it.contains("/getReportDetail?id=31") })
            assertTrue(!page.isFinishing)
            // Without a layout pass the share icon would have no width or height to check.
            ScreenProbe.layOut(page)
            val share = page.findViewById<View>(R.id.iv_share)
            assertTrue(share.isShown && share.width > 0 && share.height > 0)
        }
    }
}
