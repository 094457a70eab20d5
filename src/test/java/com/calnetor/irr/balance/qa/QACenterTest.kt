/*
 * Exercises the question centre with LocalServer returning a rejected-post count of 2 and a single
 * latest question. The first test opens it with LATEST's tabName as defaultTab and expects the
 * pager on index 2, the reject hint, and a card whose bounty label and answer count are formatted
 * from the served fields; a click on that card must route to the question comment page. The second
 * test signs in with a token, clicks the title bar's right button, and expects the same route with
 * a rawUrl ending in the user's own questions path. setUp registers RouteRecorder's group and
 * clears its paths, so paths.last() reflects only this test's click.
 */
package com.calnetor.irr.balance.qa

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.calnetor.common.LocalServer
import com.calnetor.common.RouteRecorder
import com.calnetor.common.TestRouter
import com.calnetor.common_cloud.user.User
import com.calnetor.common_cloud.user.bean.Oauth2TokenBean
import com.calnetor.common_view.widget.DYTitleBar
import com.calnetor.iia.module_common.ModuleCommonTestApp
import com.calnetor.irr.balance.R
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
 * The question centre: it opens on the tab its caller names, lists that tab's questions from the
 * server and tells how many of the user's posts failed review; a question opens its detail.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ModuleCommonTestApp::class, qualifiers = "w360dp-h780dp")
class QACenterTest {

    /**
     * A getter, so every use asks Robolectric for the current test's application instead of
     * keeping one captured when the class was constructed.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Shared by both tests: rejectCount 2 feeds the state text, and the question's bountyStr and
     * answerCount feed the card's label and count.
     */
    private val answers = mapOf(
        "/rrp_mammon/mobile/qaSquare/reject/count" to """{"code":1,"data":{"rejectCount":2}}""",
        "/rrp_mammon/mobile/qaSquare/question/latest" to """{"code":1,"data":{"list":[
            {"id":41,"tag":"白酒","bountyStr":"50","content":"茅台还能涨吗？","questionState":"刚刚提问","answerCount":3}]}}"""
    )

    @Before
    fun setUp() {
        TestRouter.addGroup(app, RouteRecorder.group)
        RouteRecorder.paths.clear()
    }

    @Test
    fun latestTabListsTheServedQuestions() {
        LocalServer(answers).use { server ->
            val intent = Intent(app, QACenterActivity::class.java).putExtra("defaultTab", QaHomeTabEnum.LATEST.tabName)
            val activity = Robolectric.buildActivity(QACenterActivity::class.java, intent).setup().visible().get()
            val pager = activity.findViewById<ViewPager>(R.id.vp_container)
            // Index 2 is the position the LATEST tab must land on when it is chosen by name.
            assertEquals(2, pager.currentItem)
            val state = activity.findViewById<TextView>(R.id.tv_qa_state)
            // The check waits on visibility rather than on text, then reads the text once the view
            // is visible.
            LocalServer.idleUntil { state.visibility == View.VISIBLE }
            assertEquals("2条内容发布失败", state.text.toString())

            // A var so that the wait's condition can store its match and the code after the wait
            // can reuse it.
            var content: TextView? = null
            LocalServer.idleUntil {
                content = activity.window.decorView.findViewsWithText("茅台还能涨吗？")
                content != null
            }
            val text = content!!
            // Passing server.asked as the failure message lists the requested paths when the
            // question is not shown.
            assertTrue(server.asked.toString(), text.isShown && text.width > 0 && text.height > 0)
            val card = findCard(text)
            // bountyStr "50" appears wrapped in the label's fixed words, while answerCount 3
            // appears as the bare number.
            assertEquals("悬赏50元", card.findViewById<TextView>(R.id.tv_label_02).text.toString())
            assertEquals("3", card.findViewById<TextView>(R.id.tv_commit_count).text.toString())
            card.performClick()
            assertEquals("/rrpqa/question/comment", RouteRecorder.paths.last())
        }
    }

    @Test
    fun signedInTheBarsMyQuestionsOpensTheUsersQuestions() {
        // The token is set before the activity is created, and the finally block clears the user
        // so that later tests start signed out.
        User.setTokenBean(Oauth2TokenBean().apply { access_token = "token" })
        try {
            LocalServer(answers).use {
                val activity = Robolectric.buildActivity(QACenterActivity::class.java).setup().visible().get()
                val mine = activity.findViewById<DYTitleBar>(R.id.title_bar).rightButton
                assertEquals("我的问答", mine.text.toString())
                assertTrue(mine.isShown && mine.width > 0 && mine.height > 0)
                mine.performClick()
                val page = shadowOf(app).nextStartedActivity
                assertEquals("/rrpqa/question/comment", RouteRecorder.paths.last())
                // rawUrl is asserted non-null, so a page started without the extra fails with an
                // exception rather than with a false assertion.
                assertTrue(page.getStringExtra("rawUrl")!!.endsWith("/qa/my"))
            }
        } finally {
            User.clear()
        }
    }

    /**
     * Climbs parent by parent until it reaches the ll_content view. For a view outside any card,
     * the climb reaches the root, whose parent is not a View, and the cast throws.
     */
    private fun findCard(view: View): View = if (view.id == R.id.ll_content) view else findCard(view.parent as View)

    /**
     * The member findViewsWithText with three arguments is a different overload, so the call
     * inside does not recurse. The platform matches views whose text contains the string, ignoring
     * case; the helper returns the first shown TextView, or null so the caller's wait keeps
     * polling.
     */
    private fun View.findViewsWithText(text: String): TextView? {
        val found = ArrayList<View>()
        findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT)
        return found.filterIsInstance<TextView>().firstOrNull { it.isShown }
    }
}
