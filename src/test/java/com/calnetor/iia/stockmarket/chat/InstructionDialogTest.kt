/*
 * Opens the robot chat by its route twice. The first opening must show the tagged instructions
 * dialog with its web page and a confirm button that has room. The second opening follows a tap on
 * confirm and must have no such dialog. The second result rests on whatever the confirm tap leaves
 * behind in the same application, since nothing else changes between the two openings.
 */
package com.calnetor.iia.stockmarket.chat

import android.os.Looper
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.routes.`ARouter$$Group$$stockmarket`
import com.calnetor.common.LocalServer
import com.calnetor.common.TestRouter
import com.calnetor.common.net.Environment
import com.calnetor.common.tracking.Tracking
import com.calnetor.iia.module_common.ModuleCommonTestApp
import com.calnetor.iia.module_common.base.x5webview.base.BaseX5WebView
import com.calnetor.iia.stockmarket.R
import org.junit.After
import org.junit.Assert.assertNull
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
 * The robot chat opens, by its route, with the instructions dialog showing its page; once agreed
 * to, the next chat opens without it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ModuleCommonTestApp::class)
class InstructionDialogTest {

    /**
     * A getter rather than a stored value, so it always gives the application Robolectric made for
     * the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var server: LocalServer

    @Before
    fun setUp() {
        // Adds the module's generated route group so the chat route can be built and navigated
        // here.
        TestRouter.addGroup(app, `ARouter$$Group$$stockmarket`())
        Tracking.INSTANCE.init(app, Environment.PRD, true, null)
        // No answers are served; this test looks only at the dialog, not at chat data.
        server = LocalServer(emptyMap())
    }

    @After
    fun tearDown() {
        server.close()
    }

    /**
     * Navigates as a caller would, builds the activity the router started through setup and
     * visible, then drains the main looper so a dialog shown by a fragment transaction is already
     * added when it is looked up.
     */
    private fun openChat(): FragmentActivity {
        ARouter.getInstance().build("/stockmarket/aichat/main").navigation(app)
        val intent = shadowOf(app).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<FragmentActivity>
        val activity = Robolectric.buildActivity(cls, intent).setup().visible().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    @Test
    fun instructionsShowOnTheFirstChatAndNotAfterTheyAreAgreedTo() {
        val first = openChat()
        // The cast throws if no fragment has this tag, which is how a missing dialog on the first
        // opening shows up.
        val dialog = first.supportFragmentManager.findFragmentByTag("InstructionDialog") as DialogFragment
        val root = dialog.dialog!!.window!!.decorView
        // Width is exact at phone size but height is AT_MOST, so the dialog window takes its
        // content's height up to 1920, and layout then uses that measured size.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        root.layout(0, 0, root.measuredWidth, root.measuredHeight)
        val page = root.findViewById<BaseX5WebView>(R.id.common_webview)
        // Only the page's path is checked; the host in front of it may be anything.
        assertTrue(page.url!!.endsWith("/gptRobot/protocol/gptAbout.html"))
        // The page stays covered by its loading view until it has loaded; it has its room all the same.
        assertTrue("the instructions page has no room", page.width > 0 && page.height > 0)
        assertTrue(root.findViewById<View>(R.id.stock_tv_confirm).let { it.isShown && it.width > 0 && it.height > 0 })

        root.findViewById<View>(R.id.stock_tv_confirm).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Either the dialog is gone or it no longer shows; both count as dismissed.
        assertTrue(dialog.dialog == null || !dialog.dialog!!.isShowing)

        // A fresh chat from the same route must not add the dialog again.
        assertNull(openChat().supportFragmentManager.findFragmentByTag("InstructionDialog"))
    }
}
