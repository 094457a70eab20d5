/*
 * Checks, on a 360 by 780 dp screen, that opening the paper main page by route on its first tab
 * adds a HoleView guide beside the page in the content root. It also checks that both the page and
 * the guide fill the root's height, and that the guide's tip sits inside the guide without
 * covering the hole. Before each test, setUp stubs three paper endpoints in a LocalServer and sets
 * a token. Afterwards, tearDown sets the token back to null and closes the server, so every test
 * starts from the same state.
 */
package com.calnetor.iia.paper.main

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common.LocalServer
import com.calnetor.common.LocalServer.Companion.idleUntil
import com.calnetor.common_cloud.user.User
import com.calnetor.common_cloud.user.bean.Oauth2TokenBean
import com.calnetor.iia.module_common.ModuleCommonTestApp
import com.calnetor.iia.module_common.guide.hole.HoleView
import com.calnetor.iia.paper.R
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
 * The first visit's positive-strength guide lies over the paper page, which keeps its height and lays out its content;
 * in the start's window, where the hole nears the bottom, its tip stays inside.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ModuleCommonTestApp::class, qualifiers = "w360dp-h780dp")
class PaperGuideOverPageTest {

    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var server: LocalServer

    @Before
    fun setUp() {
        val paper = "/rrp_adventure/mobile/morning/paper"
        server = LocalServer(mapOf(
            "$paper/v2/auth" to """{"code":1,"data":{"hasAuth":false}}""",
            "$paper/readyDate" to """{"code":1,"data":{"readyDate":"2024-01-05","stockNum":3}}""",
            "$paper/distribution" to """{"code":1,"data":{"sentimentHotList":[{"stockId":"600519","stockName":"贵州茅台","hot":90,"sentiment":0.8}]}}"""
        ))
        // A token is present before the page starts, and tearDown resets it so it does not carry
        // into other tests.
        User.setTokenBean(Oauth2TokenBean().apply { access_token = "token" })
    }

    @After
    fun tearDown() {
        User.setTokenBean(null)
        server.close()
    }

    @Test
    fun guideLiesOverThePageWhichLaysOutItsContent() {
        // Navigation records the started intent on the shadow application. buildActivity then
        // creates PaperMainActivity from that intent, so the tab extra of 0 reaches the screen.
        ARouter.getInstance().build("/paper/main").withInt("tab", 0).navigation(app)
        val activity = Robolectric.buildActivity(PaperMainActivity::class.java, shadowOf(app).nextStartedActivity).setup().visible().get()
        val root = activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup
        // Returns the first direct child of root that is a HoleView, or null. It is called again
        // on each check because the guide may not be there yet. The wait fails with server.asked
        // as its message.
        fun guide() = (0 until root.childCount).map { root.getChildAt(it) }.firstOrNull { it is HoleView } as HoleView?
        assertTrue(server.asked.toString(), idleUntil { (guide()?.height ?: 0) > 0 })

        val page = root.getChildAt(0)
        val guide = guide()!!
        // Exactly two children: the page at index 0 and the guide laid over it.
        assertEquals(2, root.childCount)
        assertEquals(root.height, page.height)
        assertEquals(root.height, guide.height)
        assertTrue(activity.findViewById<View>(R.id.fl_content).height > 0)
        // A non-empty holeRect shows the guide cut its hole around a target.
        assertTrue(!guide.holeRect.isEmpty)

        val tip = guide.getChildAt(0) as TextView
        assertEquals("双指缩放，查看每只自选股的利好强度", tip.text.toString())
        // the tip lies inside the overlay, clear of the hole, laid out with room
        val hole = guide.holeRect
        // The tip must start at or below the guide's top and end within its height, and lie wholly
        // below the hole's bottom or wholly above its top. For example, with a hole from 600 to
        // 700 in a 1560-high guide, a tip at y 500 and 80 high ends at 580 and passes, while one
        // at 650 fails.
        assertTrue("tip at ${tip.y}, ${tip.height} high, in ${guide.height}; hole $hole",
            idleUntil { tip.y >= 0 && tip.y + tip.height <= guide.height && (tip.y >= hole.bottom || tip.y + tip.height <= hole.top) })
        // Checked after the wait, so the tip has been measured by then.
        assertTrue(tip.width > 0 && tip.height > 0)
    }
}
