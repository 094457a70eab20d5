/*
 * Drives the robot chat against a local server whose answers are JSON bodies keyed by request
 * path: history, limit and query. A token is set before the chat opens, and the instructions
 * dialog is dismissed if present. The test then waits for the history's question and answer and
 * for the input hint. After that it opens the input popup, types and sends a question, and waits
 * both for the query request and for the question on screen. tearDown clears the token and closes
 * the server, so each test starts signed out.
 */
package com.calnetor.iia.stockmarket.chat

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.routes.`ARouter$$Group$$stockmarket`
import com.calnetor.common.LocalServer
import com.calnetor.common.TestRouter
import com.calnetor.common.net.Environment
import com.calnetor.common.tracking.Tracking
import com.calnetor.common_cloud.user.User
import com.calnetor.common_cloud.user.bean.Oauth2TokenBean
import com.calnetor.iia.module_common.ModuleCommonTestApp
import com.calnetor.iia.stockmarket.R
import org.junit.After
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
 * The robot chat, opened by its route as the home page's entry opens it, for a signed-in user:
 * it shows the questions and answers of the history the server sends and the hint its limit
 * answer gives; the input bar opens the input, and sending a question asks the server and shows
 * the question in the chat.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ModuleCommonTestApp::class)
class RoboChatPageTest {

    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Keys are request paths and values are response bodies; the test fills it after setUp has
     * handed it to the server.
     */
    private val answers = mutableMapOf<String, String>()
    private lateinit var server: LocalServer

    @Before
    fun setUp() {
        TestRouter.addGroup(app, `ARouter$$Group$$stockmarket`())
        Tracking.INSTANCE.init(app, Environment.PRD, true, null)
        server = LocalServer(answers)
        // Signs a user in before the chat opens; tearDown sets the token back to null.
        User.setTokenBean(Oauth2TokenBean().apply { access_token = "token" })
    }

    @After
    fun tearDown() {
        User.setTokenBean(null)
        server.close()
    }

    private fun layOut(activity: Activity) {
        val root = activity.window.decorView
        // Lays out the whole window at a fixed phone size so every width and height check below
        // sees a laid-out view.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
    }

    /**
     * Depth first, returns the first TextView whose text contains part and which is shown; isShown
     * also checks every ancestor, so text inside a hidden container is skipped.
     */
    private fun find(root: View, part: String): TextView? {
        if (root is TextView && root.isShown && root.text.toString().contains(part)) return root
        if (root is ViewGroup) {
            for (i in 0 until root.childCount) find(root.getChildAt(i), part)?.let { return it }
        }
        return null
    }

    private fun shown(activity: Activity, part: String): TextView {
        var found: TextView? = null
        LocalServer.idleUntil {
            layOut(activity)
            found = find(activity.window.decorView, part)
            // Unlike the shared helper, the wait also needs a width above zero, so text that is
            // added but not yet given room keeps the loop going.
            found != null && found!!.width > 0
        }
        assertTrue("no \"$part\" on screen; asked ${server.asked}", found != null)
        assertTrue("\"$part\" has no room", found!!.width > 0 && found!!.height > 0)
        return found!!
    }

    @Test
    fun historyAndHintShowAndASentQuestionIsAskedAndShown() {
        // One finished history entry, so both its question and its answer are expected on screen.
        answers["/rrp_ai_robot/mobile/aichat/query/history"] = """{"code":1,"data":{"hasMore":false,"size":1,"totalCount":1,"list":[""" +
            """{"id":77,"query":"白酒板块还能买吗","answer":"白酒板块估值处于近五年中位","answerComplete":true,"auditStatus":0,"status":1}]}}"""
        // The test expects the input hint checked below to appear once this limit answer has been
        // read.
        answers["/rrp_ai_robot/mobile/aichat/query/limit"] = """{"code":1,"data":{"start":false,"limitEnergy":3,"supportEnergy":10}}"""
        // The answer to a sent question, echoing it back with a new id.
        answers["/rrp_ai_robot/mobile/aichat/query"] = """{"code":1,"data":{"id":78,"query":"半导体后市如何","status":0,"auditStatus":0}}"""

        ARouter.getInstance().build("/stockmarket/aichat/main").navigation(app)
        val intent = shadowOf(app).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<FragmentActivity>
        val activity = Robolectric.buildActivity(cls, intent).setup().visible().get()
        (activity.supportFragmentManager.findFragmentByTag("InstructionDialog") as? DialogFragment)?.dismissAllowingStateLoss()

        shown(activity, "白酒板块还能买吗")
        shown(activity, "白酒板块估值处于近五年中位")
        val input = activity.findViewById<TextView>(R.id.tv_input)
        // Waits for the hint because it is set only after the limit answer arrives.
        LocalServer.idleUntil { input.hint?.toString() == "有问题就向我提问吧！" }
        assertEquals("有问题就向我提问吧！", input.hint?.toString())

        // The input bar is only a TextView; the click opens a popup holding the real EditText and
        // send button.
        input.performClick()
        val popup = shadowOf(app).latestPopupWindow
        assertTrue("the input did not open", popup != null && popup.isShowing)
        popup.contentView.findViewById<EditText>(R.id.et_input).setText("半导体后市如何")
        popup.contentView.findViewById<View>(R.id.tv_send).performClick()
        // History and limit paths share the query prefix, so they are excluded by name; only a
        // request for the query itself ends the wait.
        LocalServer.idleUntil { server.asked.any { it.startsWith("/rrp_ai_robot/mobile/aichat/query") && !it.contains("history") && !it.contains("limit") } }
        shown(activity, "半导体后市如何")
        // Exact equality means the question went to the bare query path, with no query string.
        assertTrue("the question was not sent; asked ${server.asked}",
            server.asked.any { it == "/rrp_ai_robot/mobile/aichat/query" })
    }
}
