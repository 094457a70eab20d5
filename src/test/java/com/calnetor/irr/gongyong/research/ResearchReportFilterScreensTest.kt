/*
 * Checks the report list's 筛选 button and the reload that follows a pick. The list starts the
 * filter activity for a result; the test picks the second page option and confirms. It then hands
 * the filter's result back to the list by hand, after swapping the served reply in the shared
 * answers map, so the new title can only come from a fresh request. That last list request must
 * carry minPageCount 20.
 */
package com.calnetor.irr.gongyong.research

import android.widget.RadioButton
import com.calnetor.common.TestRouter
import com.calnetor.iia.module_common.ModuleCommonTestApp
import com.calnetor.irr.gongyong.GyProbe
import com.calnetor.irr.gongyong.R
import com.calnetor.irr.gongyong.modules.report.manager.ResearchReportFilterManager
import com.calnetor.irr.gongyong.modules.report.report.filter.ResearchReportFilterActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The broker report list's 筛选: it opens the report filter, and the list shows what the server holds for the picked filter. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ModuleCommonTestApp::class)
class ResearchReportFilterScreensTest {

    @After
    fun tearDown() {
        // the filter is kept for the process
        ResearchReportFilterManager.INSTANCE.setPageType(1)
    }

    @Test
    fun filterOpensFromTheListAndThePickShowsItsReports() {
        // No setUp in this class, so the router is started here.
        TestRouter.init(RuntimeEnvironment.getApplication())
        val reports = """{"code":1,"searchResultDetail":{"externalReportSearchCount":1,"externalReportSearchResult":[
            {"erId":501,"title":"光伏行业深度报告","orgName":"中信证券","publishTimeStm":${System.currentTimeMillis()}}]}}"""
        val answers = mutableMapOf<String, Any>("/mobile/whitelist/getExternalReports" to reports)
        GyProbe.Server(answers).use { server ->
            val list = GyProbe.open("/home/search/research_report")
            server.shown(list, "光伏行业深度报告")
            GyProbe.tap(server.shown(list, "筛选"))
            // The filter is expected among activities started for a result, the way its pick
            // reaches the list.
            val opened = shadowOf(list).nextStartedActivityForResult
            assertEquals(ResearchReportFilterActivity::class.java.name, opened.intent.component?.className)

            val filter = GyProbe.started(opened.intent)
            // The second page option stands for reports of more than 20 pages, the value the
            // request must carry below.
            filter.findViewById<RadioButton>(R.id.rb_page_2).performClick()
            GyProbe.tap(filter.findViewById(R.id.tv_ok))
            // Confirming finishes the filter.
            assertTrue(filter.isFinishing)
            // what the server holds for reports of more than 20 pages
            answers["/mobile/whitelist/getExternalReports"] = reports.replace("光伏行业深度报告", "储能产业链年度报告")
            // The filter's result code and intent are delivered to the list by hand; this is what
            // triggers the reload.
            shadowOf(list).receiveResult(opened.intent, shadowOf(filter).resultCode, shadowOf(filter).resultIntent)
            server.shown(list, "储能产业链年度报告")
            // The first title must be gone, so the list replaced its rows rather than appending.
            assertNull(GyProbe.find(list.window.decorView, "光伏行业深度报告"))
            assertTrue("asked ${server.asked}",
                server.asked.last { it.contains("/getExternalReports") }.contains("\"minPageCount\":\"20\""))
        }
    }
}
