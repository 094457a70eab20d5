package com.calnetor.irr.gongyong.modules.user

import android.content.Intent
import com.calnetor.iia.module_common.ModuleCommonTestApp
import com.calnetor.irr.gongyong.R
import com.calnetor.irr.gongyong.GyProbe
import com.calnetor.irr.gongyong.GyProbe.open
import com.calnetor.irr.gongyong.GyProbe.nextStarted
import com.calnetor.irr.gongyong.GyProbe.tap
import com.calnetor.irr.gongyong.modules.user.collection.reportdata.ReportDataCollectionActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The collections menu, opened from 个人中心, and the collected report data tables it opens. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ModuleCommonTestApp::class)
class MyCollectionScreensTest {

    @Before
    fun setUp() {
        GyProbe.fresh()
    }

    @Test
    fun menuOpensTheCollectedNewsAndTheReportData() {
        GyProbe.Server(GyProbe.signInAnswers()).use { server ->
            server.signIn()
            // opened by 个人中心's 我的收藏
            val mine = open("/main/home/mine")
            assertEquals("/user/collections/main", tap(server.shown(mine, mine.getString(R.string.mine_collect))))
            val screen = GyProbe.started()
            GyProbe.shown(screen, "我的收藏")
            assertEquals("/rrpuser/collections/news/list", tap(GyProbe.shown(screen, screen.getString(R.string.news))))
            tap(GyProbe.shown(screen, screen.getString(R.string.collection_report_data)))
            assertEquals(ReportDataCollectionActivity::class.java.name, nextStarted()!!.component!!.className)
        }
    }

    @Test
    fun reportDataShowsTheServedTablesAndATapOpensItsPicture() {
        GyProbe.Server(mapOf("/mobile/favorites/14" to """{"code":0,"data":{"total":1,"list":[{"tableID":9,
            "title":"2026年光伏装机量","titleSource":"中信证券","tableAddress":"t.png","rrAddress":"r.pdf","pageNum":3,
            "publishTimeStm":${System.currentTimeMillis()}}]}}""")).use { server ->
            val screen = GyProbe.started(Intent(RuntimeEnvironment.getApplication(), ReportDataCollectionActivity::class.java))
            server.shown(screen, "中信证券")
            assertEquals("/search/research/data/picture", tap(server.shown(screen, "2026年光伏装机量")))
        }
    }
}
