/*
 * Drives the collected broker reports screen through both of its routes. Each test serves canned
 * favorite JSON from a LocalServer, opens the routed activity under Robolectric and waits until a
 * report title is laid out. It then presses the title bar's right button and checks the request
 * sent, the empty state or the toast. Each wait is handed to LocalServer.idleUntil and its Boolean
 * result is asserted, with the server's recorded requests as the failure message.
 */
package com.calnetor.irr.my.collection.brokerreport

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common.LocalServer
import com.calnetor.common_cloud.user.User
import com.calnetor.iia.module_common.ModuleCommonTestApp
import com.calnetor.iia.module_common.base.BaseTitleActivity
import com.calnetor.iia.module_common.view.statusview.StatusView
import com.calnetor.iia.stockmarket.ScreenProbe.open
import com.calnetor.irr.my.R
import com.calnetor.irr.rrp_api.report.LocalPDFService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/**
 * The collected broker reports, by both routes that open them (/my/collection/brokerreport from
 * the collections page, /rrpmy/collection/brokerreport from the favorites and report pages): the
 * title's 清空 removes the listed reports.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ModuleCommonTestApp::class)
class CollectionBrokerReportTest {

    /**
     * Depth-first search from root: true when some TextView has exactly this text, is shown and
     * has a nonzero width, so text that is present but hidden or not yet laid out does not count;
     * other views and empty groups give false.
     */
    private fun shown(root: View, text: String): Boolean = when (root) {
        is TextView -> root.text.toString() == text && root.isShown && root.width > 0
        is ViewGroup -> (0 until root.childCount).any { shown(root.getChildAt(it), text) }
        else -> false
    }

    @Test
    fun theTitlesClearRemovesTheListedReports() {
        val app = RuntimeEnvironment.getApplication()
        // Two type-7 favorites with objectIds 3 and 8; the clear request checked at the end must
        // carry both ids.
        val reports = """{"code":1,"favoriteList":{"totalCount":2,"favorite":[
            {"objectId":3,"title":"白酒行业深度","publishDate":"2024-01-05","sourceInfo":"某证券","type":7},
            {"objectId":8,"title":"银行业周报","publishDate":"2024-01-06","sourceInfo":"某证券","type":7}]}}"""
        // The same steps run once per route, each against a fresh server, so both paths must lead
        // to a screen backed by the same requests.
        for (path in listOf("/my/collection/brokerreport", "/rrpmy/collection/brokerreport")) {
            // The delete key stops at '?', so it covers the query that the clear appends; both
            // answers carry code 1.
            LocalServer(mapOf("/rrp_mammon/mobile/favorite/list?type=7" to reports, "/rrp_mammon/mobile/favorite?" to """{"code":1}""")).use { server ->
                ARouter.getInstance().build(path).navigation(app)
                // ARouter only starts the activity; the Intent is taken from the shadow
                // application and the class is read from its component, so each route's target is
                // built without naming it.
                val intent = shadowOf(app).nextStartedActivity
                @Suppress("UNCHECKED_CAST")
                val cls = Class.forName(intent.component!!.className) as Class<Activity>
                // Both routes must land on a BaseTitleActivity for titleBar to be reachable; setup
                // and visible lay the views out so that widths are nonzero.
                val activity = Robolectric.buildActivity(cls, intent).setup().visible().get() as BaseTitleActivity
                // Waiting for the second title means the list was answered and both rows are
                // bound.
                assertTrue(server.asked.toString(), LocalServer.idleUntil { shown(activity.window.decorView, "银行业周报") })
                val clear = activity.titleBar.rightButton
                assertEquals("清空", clear.text.toString())
                // The button must take up space on screen, not merely exist.
                assertTrue(clear.isShown && clear.width > 0 && clear.height > 0)
                clear.performClick()
                // One request must name type 7 and start with ids=3, with 8 somewhere in it, so
                // the separator between the ids is left open.
                assertTrue(server.asked.toString(), LocalServer.idleUntil {
                    server.asked.any { it.startsWith("/rrp_mammon/mobile/favorite?type=7&ids=3") && it.contains("8") } })
            }
        }
    }

    /** The PDF tab lists a saved PDF; an empty list, of favorites or of the PDFs once cleared, shows the empty state with its no-data text. */
    @Test
    fun thePdfTabListsASavedPdfAndAnEmptyListShowsTheEmptyState() {
        User.clear() // the PDFs are kept under the signed-in principal; these are saved signed out
        // The local PDF store is fetched as an ARouter service by its interface.
        val pdfs = ARouter.getInstance().navigation(LocalPDFService::class.java)
        // Zero type-7 favorites, so the favorites tab opens empty.
        val none = """{"code":1,"favoriteList":{"totalCount":0,"favorite":[]}}"""
        for (path in listOf("/my/collection/brokerreport", "/rrpmy/collection/brokerreport")) {
            // Inside each server's scope one PDF with id 5 is saved; blockingFirst waits for the
            // save before the screen opens, so the PDF tab finds it.
            LocalServer(mapOf("/rrp_mammon/mobile/favorite/list?type=7" to none)).use { server ->
                pdfs.savePDF(5, 7, "白酒行业深度", "某证券", "20240105", "20240105", "http://localhost/r.pdf", "").blockingFirst()
                val activity = open(path) as BaseTitleActivity
                val page = activity.window.decorView
                val status = activity.findViewById<StatusView>(R.id.common_status_view)
                // A reusable wait: the no-data text is shown and measured while tv_btn_refresh is
                // hidden, which tells this state apart from a status that offers refresh.
                val empty = { LocalServer.idleUntil { status.getContentTextView()?.let { it.isShown && it.width > 0 } == true &&
                    !status.findViewById<View>(R.id.tv_btn_refresh).isShown } }
                assertTrue(server.asked.toString(), empty())
                assertEquals("抱歉，暂无数据", status.getContentTextView()!!.text.toString())
                // Switches to the PDF tab.
                activity.findViewById<View>(R.id.rb_button_02).performClick()
                // The saved row shows its title prefixed with "PDF " and the date 20240105 as
                // 2024-01-05.
                assertTrue(LocalServer.idleUntil { shown(page, "PDF 白酒行业深度") && shown(page, "2024-01-05") })
                activity.titleBar.rightButton.performClick()
                // Clearing the PDF tab brings back the same empty state.
                assertTrue(empty())
            }
        }
    }

    /** A 清空 that the server refuses is told 取消收藏失败！. */
    @Test
    fun aRefusedClearIsTold() {
        val reports = """{"code":1,"favoriteList":{"totalCount":1,"favorite":[{"objectId":3,"title":"白酒行业深度","type":7}]}}"""
        // The delete is answered with code 0, which the screen must treat as a refusal.
        LocalServer(mapOf("/rrp_mammon/mobile/favorite/list?type=7" to reports, "/rrp_mammon/mobile/favorite?" to """{"code":0}""")).use { server ->
            val activity = open("/my/collection/brokerreport") as BaseTitleActivity
            // The clear is only pressed once the single report is on screen.
            assertTrue(server.asked.toString(), LocalServer.idleUntil { shown(activity.window.decorView, "白酒行业深度") })
            activity.titleBar.rightButton.performClick()
            assertTrue(server.asked.toString(), LocalServer.idleUntil { ShadowToast.getTextOfLatestToast() == "取消收藏失败！" })
        }
    }
}
