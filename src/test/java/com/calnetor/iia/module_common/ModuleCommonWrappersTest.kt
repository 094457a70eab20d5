/*
 * Robolectric tests that drive two module_common wrappers the way real screens use them. The first
 * makes a camera permission request twice, with the permission already granted. The second opens
 * the share sheet from the news detail title bar. setUp runs before each test: it initialises
 * Utils, registers the news route group with the test router and starts Tracking, because both
 * tests build screens, navigate or track through these. The share test reaches its screen through
 * ARouter, rebuilds the started intent as a real activity, then walks the dialog's view tree to
 * find each sheet item by its text.
 */
package com.calnetor.iia.module_common

import android.Manifest
import android.content.ClipboardManager
import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.routes.`ARouter$$Group$$news`
import com.calnetor.common.LocalServer
import com.calnetor.common.TestRouter
import com.calnetor.common.net.Environment
import com.calnetor.common.tracking.Tracking
import com.calnetor.common_utils.Utils
import com.calnetor.common_view.widget.DYTitleBar
import com.calnetor.iia.module_common.utils.PermissionManager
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/**
 * The module_common wrappers as the program creates them: a permission request, and the share
 * sheet of the news detail page.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ModuleCommonTestApp::class)
class ModuleCommonWrappersTest {

    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Moves the paused main looper forward by ms of fake time and runs everything posted up to
     * then. With the default 0 it only runs the tasks that are already due.
     */
    private fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    @Before
    fun setUp() {
        Utils.init(app)
        TestRouter.addGroup(app, `ARouter$$Group$$news`())
        Tracking.INSTANCE.init(app, Environment.PRD, true, null)
    }

    @Test
    fun grantedPermissionRunsTheAgreeActionAndToastsTheReasonOnce() {
        // Granting the permission first means the request never needs a system dialog to be
        // answered.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        var agreed = 0
        // Two rounds: the agree action must run each time, so agreed ends at 2. The reason toast
        // must appear only once, so the count of 1 shows the second request does not toast again.
        repeat(2) { round ->
            PermissionManager.request(activity, "需要相机来扫码", { agreed++ }, Manifest.permission.CAMERA)
            // The request settles through a coroutine on another thread, then on the main looper.
            LocalServer.idleUntil { agreed > round }
        }
        assertEquals(2, agreed)
        assertEquals(1, ShadowToast.shownToastCount())
        assertEquals("需要相机来扫码", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun newsShareSheetOffersItsActionsAndCopiesTheNewsLink() {
        ARouter.getInstance().build("/news/information/detail").withString("id", "123").navigation(app)
        val intent = shadowOf(app).nextStartedActivity
        // The route only names the target class, so the class is loaded by name from the intent's
        // component. The same intent is passed to the activity so the id extra reaches it.
        val activity = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<FragmentActivity>, intent)
            .setup().get()
        idle()
        activity.findViewById<DYTitleBar>(R.id.common_title_bar).rightButton.performClick()
        idle()
        val texts = mutableListOf<TextView>()
        // Collects every TextView under a view, depth first, so sheet items can be found by their
        // label however deeply they are nested.
        fun walk(view: View) {
            if (view is TextView) texts.add(view)
            if (view is ViewGroup) (0 until view.childCount).forEach { walk(view.getChildAt(it)) }
        }
        walk(ShadowDialog.getLatestDialog().window!!.decorView)
        val titles = texts.map { it.text.toString() }
        assertTrue(titles.toString(), titles.containsAll(listOf("微信", "朋友圈", "短信", "浏览记录", "收藏", "调整字体", "取消")))
        (texts.first { it.text.toString() == "复制链接" }.parent as View).performClick()
        idle()
        val clip = (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        // The copied link is the robot web base url joined with /information/news/ and the id, so
        // id 123 gives the base followed by /information/news/123.
        assertEquals(CommonConfig.mRobotWebBaseUrl + "/information/news/123", clip.getItemAt(0).text.toString())
        assertEquals("已复制到剪贴板", ShadowToast.getTextOfLatestToast())
    }
}
