package com.calnetor.irr.gongyong.robotwechart

import com.calnetor.iia.module_common.ModuleCommonTestApp
import com.calnetor.irr.gongyong.Config
import com.calnetor.irr.gongyong.R
import com.calnetor.irr.gongyong.comm.view.CWebView
import com.calnetor.irr.gongyong.GyProbe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config as RoboConfig

/** The robot's chat record page, opened as the mine screen opens it: a titled web page of the server's record address. */
@RunWith(RobolectricTestRunner::class)
@RoboConfig(application = ModuleCommonTestApp::class, qualifiers = "w360dp-h1200dp")
class RobotWechartScreenTest {

    @Test
    fun opensTheRecordPageUnderItsTitleAndBackCloses() {
        GyProbe.startRouter()
        GyProbe.Server(mapOf()).use {
            val url = Config.INSTANCE.robotWechartUrl + Config.ERobotWeChartSubUrl.RECORD.url
            val screen = GyProbe.open("/robot/wechart") { withString("url", url) }
            GyProbe.shown(screen, RuntimeEnvironment.getApplication().getString(R.string.robot_wechart))
            // The message shows the address if it does not point at this machine.
            assertTrue(url, url.startsWith("http://localhost:"))
            val web = screen.findViewById<CWebView>(R.id.cwv_webview)
            assertEquals(url, shadowOf(web).lastLoadedUrl)
            val back = screen.findViewById<android.view.View>(R.id.leftButton)
            GyProbe.tap(back)
            assertTrue(screen.isFinishing)
        }
    }
}
