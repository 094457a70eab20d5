/*
 * Builds the activity page directly with a url extra and checks three effects: the loaded url, the
 * sign-in route recorded by RouteRecorder, and the title bar. The page's own report is simulated
 * by calling the web view's callback with a pageFinished type and JSON. The main looper is then
 * idled so the bar's update runs before the checks.
 */
package com.calnetor.irr.balance.activity

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.calnetor.common.RouteRecorder
import com.calnetor.common.TestRouter
import com.calnetor.iia.module_common.ModuleCommonTestApp
import com.calnetor.iia.module_common.R
import com.calnetor.iia.module_common.base.webview.BaseWebView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The activity web page (/balance/activity/default with its url): it loads the url under the
 * url's title, sends a signed-out user to sign in when the url asks for it, and takes the title
 * and share link that the page reports when it has loaded.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ModuleCommonTestApp::class)
class DefaultActivityWebViewTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // Registers the recording route group and clears it, so only this test's routes are seen.
        TestRouter.addGroup(app, RouteRecorder.group)
        RouteRecorder.paths.clear()
    }

    /**
     * Depth-first search returning the first TextView whose text matches exactly, or null when
     * none does. The title bar's inner views have no ids used here.
     */
    private fun View.findText(text: String): TextView? {
        if (this is TextView && this.text.toString() == text) return this
        if (this is ViewGroup) for (i in 0 until childCount) getChildAt(i).findText(text)?.let { return it }
        return null
    }

    @Test
    fun activityPageLoadsItsUrlAndTakesThePagesTitleAndShareLink() {
        val url = "https://localhost/activity/1212?title=双十二&needLogin=true"
        // Started with a plain intent rather than through the router, so only the url extra is
        // set.
        val intent = Intent(app, DefaultActivityWebViewActivity::class.java).putExtra("url", url)
        val activity = Robolectric.buildActivity(DefaultActivityWebViewActivity::class.java, intent).setup().get()
        val web = activity.findViewById<BaseWebView>(R.id.common_webview)

        assertEquals(url, shadowOf(web).lastLoadedUrl)
        // The url carries needLogin=true, so the page routes to this path for signing in.
        assertTrue(RouteRecorder.paths.contains("/dycloud/mobile/input"))
        val bar = activity.titleBar
        assertTrue(bar.findText("双十二")!!.isShown)
        // No share link is known before the page reports one, so the right button stays gone.
        assertEquals(View.GONE, bar.rightButton.visibility)

        // Simulates the page reporting its title and share link once it has loaded.
        web.callWithTypeAndParameterAndExtraParameter("pageFinished", """{"title":"活动详情","shareUrl":"https://localhost/s/1"}""", null)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(bar.findText("活动详情")!!.isShown)
        // A reported share link makes the right button visible.
        assertEquals(View.VISIBLE, bar.rightButton.visibility)
    }
}
