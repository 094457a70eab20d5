/*
 * Checks that the enterprise guide route opens a screen showing the open_enterprise_title text,
 * and that clicking the title bar's left button finishes it. The class has no setup, so the test
 * initialises the router with the application itself before opening the route.
 */
package com.calnetor.irr.gongyong.modules.permission

import com.calnetor.common.TestRouter
import com.calnetor.iia.module_common.ModuleCommonTestApp
import com.calnetor.irr.gongyong.R
import com.calnetor.irr.gongyong.GyProbe
import com.calnetor.irr.gongyong.GyProbe.open
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The enterprise guide: its route opens it with its title, and the back button closes it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ModuleCommonTestApp::class)
class EnterpriseGuideScreenTest {

    @Test
    fun routeOpensTheGuideWithItsTitle() {
        TestRouter.init(RuntimeEnvironment.getApplication())
        val screen = open("/user/enterprise/guide")
        GyProbe.shown(screen, screen.getString(R.string.open_enterprise_title))
        screen.findViewById<android.view.View>(R.id.leftButton).performClick()
        assertTrue(screen.isFinishing)
    }
}
