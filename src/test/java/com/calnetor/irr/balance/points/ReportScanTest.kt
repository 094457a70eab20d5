/*
 * Robolectric test of the scan path for report codes. It registers the activity lifecycle
 * callbacks and ReportScanIntercept, then posts two scan results on the bus while a local server
 * answers the report exchange. The test waits until the host activity records a started activity.
 * It checks that exactly one exchange request was made and that the started activity is
 * ReportExchangePDFActivity. Finally it launches that page with the captured intent and checks the
 * served points.
 */
package com.calnetor.irr.balance.points

import android.app.Activity
import android.widget.TextView
import com.calnetor.common.LocalServer
import com.calnetor.common_bus.BusManager
import com.calnetor.iia.module_common.ModuleCommonTestApp
import com.calnetor.iia.module_common.base.ActivityLifecycle
import com.calnetor.iia.module_common.scan.ScanKitManager
import com.calnetor.iia.module_common.scan.ScanResultBean
import com.calnetor.iia.module_common.scan.ScanResultEvent
import com.calnetor.irr.balance.R
import com.calnetor.irr.balance.points.scan.report.ReportExchangePDFActivity
import com.calnetor.irr.balance.points.scan.report.ReportScanIntercept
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
 * A scanned report code: the points intercept takes only its own type, exchanges the report with
 * the server and opens the page with the points the server gave.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ModuleCommonTestApp::class)
class ReportScanTest {

    @Test
    fun aReportCodeIsExchangedAndShowsTheServedPoints() {
        // As the program's start does: the activity stack is tracked and balance registers its intercept.
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(ActivityLifecycle)
        // The intercept is registered before any scan event is posted, so it sees both events
        // below.
        ScanKitManager.registerIntercept(ReportScanIntercept())
        val answers = mapOf("/rrp_mammon/mobile/pointmall/report/pdf/exchange" to """{"code":1,"data":{"ownPoints":520}}""")
        LocalServer(answers).use { server ->
            val host = Robolectric.buildActivity(Activity::class.java).setup().get()
            // A scan of type "html" is posted first; the single request checked later shows that
            // the points intercept ignored it.
            BusManager.getBus().post(ScanResultEvent(ScanResultBean("html", "https://example.com/a")))
            // The content is the report's JSON, and its id 7 and signature "sg" become the query
            // parameters of the exchange request.
            BusManager.getBus().post(ScanResultEvent(ScanResultBean("POINT_RES_REPORT", """{"id":7,"signature":"sg"}""")))
            // nextStartedActivity removes what it returns, so the first non-null intent is kept
            // and polling stops as soon as one is found.
            var started = shadowOf(host).nextStartedActivity
            LocalServer.idleUntil {
                started = started ?: shadowOf(host).nextStartedActivity
                started != null
            }
            // The whole request list is compared, so any extra request, including one made for the
            // html scan, fails the test.
            assertEquals(listOf("/rrp_mammon/mobile/pointmall/report/pdf/exchange?reportId=7&signature=sg"), server.asked.toList())
            assertEquals(ReportExchangePDFActivity::class.java.name, started!!.component!!.className)

            // The captured intent is launched as it is, so the page gets whatever extras the
            // exchange put on it.
            val page = Robolectric.buildActivity(ReportExchangePDFActivity::class.java, started).setup().visible().get()
            val points = page.findViewById<TextView>(R.id.tv_own_points)
            // The served ownPoints 520 is shown as "您当前有520积分".
            assertEquals("您当前有520积分", points.text.toString())
            assertTrue(points.isShown && points.width > 0 && points.height > 0)
        }
    }
}
