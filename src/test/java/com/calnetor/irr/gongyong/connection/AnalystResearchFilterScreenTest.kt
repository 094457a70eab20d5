/*
 * Opens the analyst report filter through the router with a filter string of 88, while a local
 * server serves one report distribution row. It checks that the row's company and industry appear,
 * and that confirming closes the screen with RESULT_OK. It also checks that the request carried
 * authorId=88.
 */
package com.calnetor.irr.gongyong.connection

import android.app.Activity
import com.calnetor.bdb.rrp.common.pb.bean.ExternalReportInfosProto
import com.calnetor.bdb.rrp.common.pb.bean.ResultProto
import com.calnetor.common.TestRouter
import com.calnetor.iia.module_common.ModuleCommonTestApp
import com.calnetor.iia.stockmarket.ScreenProbe
import com.calnetor.irr.R
import com.calnetor.irr.gongyong.GyProbe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The analyst's report filter, opened with the analyst's id as the report list opens it; its companies and industries come from this machine. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ModuleCommonTestApp::class)
class AnalystResearchFilterScreenTest {

    @Test
    fun filterOffersServedCompaniesAndCommits() {
        TestRouter.init(RuntimeEnvironment.getApplication())
        // One row carries both the company 招商银行 (600036) and its industry 银行业, so both texts can
        // be awaited from a single item.
        val dist = ResultProto.Result.newBuilder().setCode(1).setExternalReportAuthorDistInfo(
            ExternalReportInfosProto.ExternalReportAuthorDistInfo.newBuilder().addResReportList(
                ExternalReportInfosProto.ExternalReportAuthorDistItem.newBuilder().setSecName("招商银行").setSecCode("600036").setIndustr("银行业")))
        // With use, the server is closed when the block ends, even after a failed assertion, since
        // this class has no tearDown.
        GyProbe.Server(mapOf("/whitelist/externalReport/author/reportDist" to dist.build().toByteArray())).use { server ->
            val filter = ScreenProbe.open("/contact/analyst/research/filter") { withString("bundle_filter_str", "88") }
            server.shown(filter, "招商银行")
            server.shown(filter, "银行业")
            ScreenProbe.tap(filter.findViewById(R.id.tv_ok))
            assertTrue(filter.isFinishing)
            assertEquals(Activity.RESULT_OK, shadowOf(filter).resultCode)
            // The bundle_filter_str value 88 must reach the request as authorId=88.
            assertTrue(server.asked.any { it.contains("authorId=88") })
        }
    }
}
