/*
 * Checks that the about-us route opens a screen whose web view loads the bundled about.html from
 * the app's assets and is visible after layout. It also checks that clicking the title bar's left
 * button finishes the screen. The class has no setup, so the test initialises the router with the
 * application itself before opening the route.
 */
package com.calnetor.irr.gongyong.modules.mine

import android.webkit.WebView
import com.calnetor.common.TestRouter
import com.calnetor.iia.module_common.ModuleCommonTestApp
import com.calnetor.irr.gongyong.R
import com.calnetor.irr.gongyong.GyProbe
import com.calnetor.irr.gongyong.GyProbe.open
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** About us: its route opens the bundled page with room, and the back button closes it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ModuleCommonTestApp::class)
class AboutUsScreenTest {

    @Test
    fun routeOpensTheBundledPage() {
        TestRouter.init(RuntimeEnvironment.getApplication())
        val screen = open("/user/about/us")
        // Layout is forced so that isShown reflects a web view that is actually visible.
        GyProbe.layOut(screen)
        val web = screen.findViewById<WebView>(R.id.UserSetting_aboutus_webview)
        assertEquals("file:///android_asset/about/about.html", shadowOf(web).lastLoadedUrl)
        assertTrue(web.isShown)
        screen.findViewById<android.view.View>(R.id.leftButton).performClick()
        assertTrue(screen.isFinishing)
    }
}
