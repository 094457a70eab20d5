package com.calnetor.irr.gongyong.zhuhu

import android.view.View
import com.calnetor.common.LocalServer
import com.calnetor.common.TestRouter
import com.calnetor.iia.module_common.ModuleCommonTestApp
import com.calnetor.iia.stockmarket.ScreenProbe
import com.calnetor.irr.R
import com.calnetor.irr.gongyong.GyProbe
import com.calnetor.irr.gongyong.modules.comment.EInfoType
import com.calnetor.irr.gongyong.modules.zhuhu.morningmeet.activity.MorningReportDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** An inner report's page, opened as the zone's report row opens it: it stays open and asks this machine for the report. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ModuleCommonTestApp::class)
class MorningReportDetailScreenTest {

    @Test
    fun reportRowOpensThePageThatAsksForTheReport() {
        TestRouter.init(RuntimeEnvironment.getApplication())
        GyProbe.Server(mapOf("/getReportDetail" to """{"code":1}""")).use { server ->
            val page = ScreenProbe.open("/morning/report/detail") {
                withString("bundle_info_id", "31").withSerializable("bundle_info_type", EInfoType.INNER_RESEARCH_REPORT)
            }
            assertEquals(MorningReportDetailActivity::class.java, page.javaClass)
            LocalServer.idleUntil { server.asked.any { it.contains("/getReportDetail?id=31") } }
            assertTrue("asked ${server.asked}; finishing ${page.isFinishing}", server.asked.any { it.contains("/getReportDetail?id=31") })
            assertTrue(!page.isFinishing)
            ScreenProbe.layOut(page)
            val share = page.findViewById<View>(R.id.iv_share)
            assertTrue(share.isShown && share.width > 0 && share.height > 0)
        }
    }
}
