/*
 * Opens the robot chat for a signed-in user with an empty history and two promotions served. It
 * waits until both promotion titles are shown with room, then checks that the promotion path was
 * asked for exactly once. Server, route group, tracking and token are all set up inside the test;
 * only tearDown is shared.
 */
package com.calnetor.iia.stockmarket.chat

import android.view.View
import android.view.ViewGroup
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
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The robot chat's welcome card holds the promotion card, which asks for its promoted clues when
 * it comes on screen and lists them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ModuleCommonTestApp::class)
class RoboPromotionCardTest {

    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var server: LocalServer

    @After
    fun tearDown() {
        User.setTokenBean(null)
        server.close()
    }

    /**
     * Matches whole text, not a part, so a title only matches a row holding exactly that title.
     */
    private fun find(root: View, text: String): TextView? {
        if (root is TextView && root.isShown && root.text.toString() == text) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), text)?.let { return it }
        return null
    }

    @Test
    fun theWelcomeCardListsTheServedPromotions() {
        // History answers with an empty list, so no past questions share the screen with the
        // promotion titles.
        server = LocalServer(mapOf(
            "/rrp_ai_robot/mobile/aichat/query/history" to """{"code":1,"data":{"hasMore":false,"size":0,"totalCount":0,"list":[]}}""",
            "/rrp_ai_robot/mobile/aichat/promotion" to """{"code":1,"data":[{"id":31,"title":"新能源车销量再创新高"},{"id":32,"title":"券商板块午后拉升"}]}"""))
        // The server already exists when the route group and token are set, and all three are
        // ready before the chat opens.
        TestRouter.addGroup(app, `ARouter$$Group$$stockmarket`())
        Tracking.INSTANCE.init(app, Environment.PRD, true, null)
        User.setTokenBean(Oauth2TokenBean().apply { access_token = "token" })

        ARouter.getInstance().build("/stockmarket/aichat/main").navigation(app)
        val intent = shadowOf(app).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        val activity = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<FragmentActivity>, intent).setup().visible().get()
        (activity.supportFragmentManager.findFragmentByTag("InstructionDialog") as? DialogFragment)?.dismissAllowingStateLoss()
        val root = activity.window.decorView
        val titles = listOf("新能源车销量再创新高", "券商板块午后拉升")
        // Elvis binds tighter than the comparison, so this reads (width ?: 0) > 0; a title not yet
        // found counts as width 0 and keeps the wait going.
        LocalServer.idleUntil { titles.all { find(root, it)?.width ?: 0 > 0 } }

        for (title in titles) {
            val row = find(root, title)
            assertTrue("no \"$title\" with room; asked ${server.asked}", row != null && row.width > 0 && row.height > 0)
        }
        // Counting by prefix also catches requests with a query string, so a second fetch from any
        // path variant would make the count 2 and fail.
        assertEquals(server.asked.toString(), 1, server.asked.count { it.startsWith("/rrp_ai_robot/mobile/aichat/promotion") })
    }
}
