/*
 * Checks that a fresh program start downloads the broker list into the local org table, and that
 * the report filter's broker field then suggests from that table. Through reflection the test
 * clears the splash's opened flag and the database helper, restores the privacy agreement and
 * builds the splash. The test then waits until the third served broker can be found by its
 * initials and checks that the download asked with params=0. The filter's drop-down must list
 * exactly the two served brokers whose names begin with the typed characters, and the tapped one
 * must show in the filter.
 */
package com.calnetor.irr.gongyong.research

import android.view.View
import android.widget.EditText
import com.calnetor.bdb.rrp.common.pb.bean.ResearchReportProto
import com.calnetor.bdb.rrp.common.pb.bean.ResultProto
import com.calnetor.common.LocalServer
import com.calnetor.iia.module_common.ModuleCommonTestApp
import com.calnetor.iia.module_common.privacy.AppPrivacyManager
import com.calnetor.irr.R
import com.calnetor.irr.gongyong.GyProbe
import com.calnetor.irr.gongyong.comm.model.dao.BaseDao
import com.calnetor.irr.gongyong.modules.report.model.ResearchOrgDao
import com.calnetor.irr.launch.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config as RoboConfig

/** The broker (org) table: filled from the server at the program's start, searched by the report filter. */
@RunWith(RobolectricTestRunner::class)
@RoboConfig(application = ModuleCommonTestApp::class)
class ResearchOrgScreensTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = GyProbe.startRouter()

    /** From a fresh start the splash downloads the broker list: the filter's org search lists the matching brokers, and a pick shows in the filter. */
    @Test
    fun aFreshStartFillsTheBrokerTableSoTheFilterFindsAndPicksABroker() {
        // Builds one broker entry; the first-letter form is what queryByInput is given below.
        fun org(name: String, pinyin: String, firstPy: String) =
            ResearchReportProto.ResearchReportOrgItem.newBuilder().setOrgName(name).setPinyin(pinyin).setFirstPy(firstPy)
        val orgs = ResearchReportProto.ResearchReportOrgInfo.newBuilder().setTimestamp("20261216090000")
            .addOrgItems(org("中信证券", "zhongxinzhengquan", "zxzq")).addOrgItems(org("中信建投", "zhongxinjiantou", "zxjt"))
            .addOrgItems(org("华泰证券", "huataizhengquan", "htzq"))
        // The server lives only for the use block, which closes it even when an assertion fails.
        GyProbe.Server(mapOf("/whitelist/v2/searchExReport" to ResultProto.Result.newBuilder().setCode(1).setResearchReportOrgInfo(orgs).build())).use { server ->
            SplashActivity::class.java.getDeclaredField("sIsAppOpened").apply { isAccessible = true }.setBoolean(null, false)
            // a new program opens gongyong's database anew (the helper lives as long as the program)
            BaseDao::class.java.getDeclaredField("sHelper").apply { isAccessible = true }.set(null, null)
            // With the privacy terms agreed, the splash goes on to its start-up work when built.
            AppPrivacyManager.restoreAgreeStatus()
            Robolectric.buildActivity(SplashActivity::class.java).setup()
            // Waits until the third broker is found by its initials htzq; if it never is, the
            // message lists the requests.
            assertTrue("asked ${server.asked}", LocalServer.idleUntil { ResearchOrgDao().queryByInput("htzq", 5).isNotEmpty() })
            // The download request carries params=0 in its text.
            assertTrue(server.asked.toString(), server.asked.any { it.contains("/whitelist/v2/searchExReport?params=0") })

            val filter = GyProbe.open("/research/report/filter")
            filter.findViewById<EditText>(R.id.et_org).setText("中信")
            val popup = shadowOf(app).latestPopupWindow.contentView
            popup.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
            popup.layout(0, 0, popup.measuredWidth, popup.measuredHeight)
            // Rows may add a part in parentheses, so only the text before the first '(' is
            // compared; the third broker does not start with the typed characters and must be
            // absent.
            assertEquals(setOf("中信证券", "中信建投"), GyProbe.texts(popup).map { it.substringBefore("(") }.toSet())
            GyProbe.tapRow(GyProbe.find(popup, "中信建投")!!)
            server.shown(filter, "中信建投")
        }
    }
}
