/*
 * Starts the laboratory menu and its demo activities by intent and checks what each one shows or
 * starts. The band test serves one PE band answer from a GyProbe.Server and points the common
 * gateway setting at the program's base URL. It then waits for the chart to hold both points.
 * tearDown undoes that setting and closes the server.
 */
package com.calnetor.irr.gongyong.laboratory

import android.content.Intent
import com.calnetor.common.LocalServer
import com.calnetor.iia.module_common.ModuleCommonTestApp
import com.calnetor.irr.gongyong.R
import com.calnetor.irr.gongyong.comm.view.mpcharts.container.IndicChartWrapper
import com.calnetor.irr.gongyong.modules.laboratory.LaboratoryActivity
import com.calnetor.irr.gongyong.modules.laboratory.networkwithrxjava.LaboratoryRxJavaActivity
import com.calnetor.irr.gongyong.modules.laboratory.rxjavamvp.RxJavaMVPActivity
import com.calnetor.irr.gongyong.GyProbe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config as RoboConfig

/** The laboratory menu of the settings screen and its demos. */
@RunWith(RobolectricTestRunner::class)
@RoboConfig(application = ModuleCommonTestApp::class)
class LaboratoryScreensTest {

    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Only the band test sets this; in the other tests it stays null.
     */
    private var server: GyProbe.Server? = null

    @After
    fun tearDown() {
        // Config.INSTANCE is shared, so the gateway URL that the band test sets is reset to null
        // here.
        com.calnetor.common.Config.INSTANCE.setGateWayBaseUrl(null)
        server?.close()
    }

    @Test
    fun menuOpensTheMvpDemo() {
        // as the settings screen launches it
        val menu = GyProbe.started(Intent(app, LaboratoryActivity::class.java))
        GyProbe.tap(GyProbe.shown(menu, "RxJava MVP"))
        // The menu item must start exactly RxJavaMVPActivity.
        assertEquals(RxJavaMVPActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun mvpDemoChartsTheServedBand() {
        // Two band points, so the chart's data must end up with two entries.
        val band = """{"code":1,"PEBandInfo":{"dataList":[{"tradeDate":"2026-12-01","value":12.5},{"tradeDate":"2026-12-02","value":15.0}]}}"""
        server = GyProbe.Server(mapOf("/whitelist/stockModel/band/002300" to band.toByteArray()))
        // the demo's model asks the gateway, which the program's setting points at the same server
        com.calnetor.common.Config.INSTANCE.setGateWayBaseUrl(com.calnetor.irr.gongyong.Config.INSTANCE.baseUrl)
        val demo = GyProbe.started(Intent(app, RxJavaMVPActivity::class.java))
        val chart = demo.findViewById<IndicChartWrapper>(R.id.chart1)
        // Waits until the chart has data and that data holds both points.
        val drawn = LocalServer.idleUntil { chart.chart.data != null && chart.chart.data.entryCount == 2 }
        assertTrue("band not charted; asked ${server!!.asked}", drawn)
        com.calnetor.iia.stockmarket.ScreenProbe.layOut(demo)
        // Once laid out, the chart must have a nonzero width and height.
        assertTrue(chart.width > 0 && chart.height > 0)
    }

    @Test
    fun rxJavaDemoShowsItsButton() {
        val demo = GyProbe.started(Intent(app, LaboratoryRxJavaActivity::class.java))
        GyProbe.shown(demo, "RxJava")
    }
}
