/*
 * Checks browse history end to end against a local HTTP server that keeps the saved items in kept.
 * POST appends the request body, DELETE empties the list, and GET list answers one item when kept
 * is non-empty and an empty list otherwise. The first test saves an item through
 * BrowseHistoryService and opens the screen through its route. It then taps the row, clears
 * through the prompt dialog and checks the empty state. The second test recreates the activity
 * while the prompt is showing. It checks that the restored prompt still sends the DELETE. Both
 * read asked to see which requests reached the server.
 */
package com.calnetor.iia.report.history

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common.Config
import com.calnetor.common.LocalServer.Companion.idleUntil
import com.calnetor.common.TestRouter
import com.calnetor.common_cloud.user.User
import com.calnetor.common_cloud.user.bean.AccountBean
import com.calnetor.common_cloud.user.bean.Oauth2TokenBean
import com.calnetor.iia.module_common.ModuleCommonTestApp
import com.calnetor.irr.my.R
import com.calnetor.irr.rrp_api.history.BrowseHistoryEnum
import com.calnetor.irr.rrp_api.history.BrowseHistoryService
import com.google.gson.Gson
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config as RobolectricConfig
import java.net.InetSocketAddress
import java.util.concurrent.ConcurrentLinkedQueue

/**
 * Browse history ("/rrpmy/browse/history"): a viewed item is kept through the history service and
 * listed from the server; a tap opens it; 清空 asks (its prompt worded, with room), clears it on the server and empties the
 * list, which shows its empty image.
 */
@RunWith(RobolectricTestRunner::class)
@RobolectricConfig(application = ModuleCommonTestApp::class)
class MyBrowseHistoryTest {

    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var server: HttpServer
    /**
     * Concurrent queue because the server thread writes it while the test thread reads it.
     */
    private val asked = ConcurrentLinkedQueue<String>()
    /**
     * Volatile and replaced whole rather than changed in place, so the test thread sees each new
     * list the server thread assigns.
     */
    @Volatile private var kept = listOf<String>()

    @Before
    fun setUp() {
        server = HttpServer.create(InetSocketAddress("localhost", 0), 0)
        server.createContext("/") { exchange ->
            val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
            asked.add(exchange.requestMethod + " " + exchange.requestURI.path)
            // Matched exactly on method plus path, so a query string or another method falls
            // through to the empty JSON.
            val answer = when (exchange.requestMethod + " " + exchange.requestURI.path) {
                "POST /rrp_adventure/mobile/browse/history" -> {
                    // Each POST appends its raw body; two saves would give two entries, and the
                    // first test expects exactly one.
                    kept = kept + body
                    """{"code":1,"data":"SUCCESS"}"""
                }
                "DELETE /rrp_adventure/mobile/browse/history" -> {
                    kept = emptyList()
                    """{"code":1,"data":"SUCCESS"}"""
                }
                "GET /rrp_adventure/mobile/browse/history/list" -> if (kept.isEmpty()) """{"code":1,"data":{"total":0,"list":[]}}"""
                    else """{"code":1,"data":{"total":1,"list":[{"originId":"88","title":"光伏装机超预期","sourceName":"投研线索",
                        "publishTime":0,"type":15}]}}"""
                else -> "{}"
            }
            val bytes = answer.toByteArray()
            // Unlike the other servers here, this one sends a JSON content type.
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(200, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
        // This module's gateway is set through Config.INSTANCE rather than CommonConfig.
        Config.INSTANCE.setGateWayBaseUrl("http://localhost:${server.address.port}")
        TestRouter.init(app)
        // Gson fills only the named fields, so the token bean has just an access token and the
        // account just a user id.
        User.setTokenBean(Gson().fromJson("""{"access_token":"at-1"}""", Oauth2TokenBean::class.java))
        User.setAccountBean(Gson().fromJson("""{"userId":"u-7"}""", AccountBean::class.java))
    }

    @After
    fun tearDown() {
        // Reset with null so later tests do not reach this stopped server.
        Config.INSTANCE.setGateWayBaseUrl(null)
        server.stop(0)
    }

    private fun findText(v: View, text: String): TextView? {
        // Matches on isShown rather than on size, so a visible view that is not yet measured still
        // matches; callers check width themselves.
        if (v is TextView && v.isShown && v.text.toString() == text) return v
        // The return inside forEach leaves findText itself, so the first match in depth-first
        // order wins.
        if (v is ViewGroup) (0 until v.childCount).forEach { i -> findText(v.getChildAt(i), text)?.let { return it } }
        return null
    }

    @Test
    fun aViewedItemIsKeptListedOpenedAndCleared() {
        val service = ARouter.getInstance().navigation(BrowseHistoryService::class.java)
        // blockingFirst waits for the service's first result; the body it posted must carry both
        // 88 and 15.
        assertTrue(service.addBrowseHistory("88", BrowseHistoryEnum.CLUE).blockingFirst())
        assertTrue(kept.single().contains("88") && kept.single().contains("15"))

        // Routing only records the started intent under Robolectric; the activity is then built
        // from that intent by hand.
        ARouter.getInstance().build("/rrpmy/browse/history").navigation()
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(MyBrowseHistoryActivity::class.java.name, intent.component!!.className)
        val activity = Robolectric.buildActivity(MyBrowseHistoryActivity::class.java, intent).setup().visible().get()
        val decor = activity.window.decorView
        // Waits until the title has a width; the assertions below check the result.
        idleUntil { (findText(decor, "光伏装机超预期")?.width ?: 0) > 0 }

        val title = findText(decor, "光伏装机超预期")!!
        assertTrue(title.width > 0 && title.height > 0)
        assertTrue(findText(decor, "投研线索") != null)
        var row: View = title
        // Climbs until the parent is the RecyclerView, so row is the item view itself, which is
        // the view that takes the tap.
        while (row.parent !is RecyclerView) row = row.parent as View
        row.performClick()
        // The detail screen is checked by class name string rather than by class reference.
        assertEquals("com.calnetor.iia.news.clue.detail.FeedCardDetailActivity", shadowOf(app).nextStartedActivity.component!!.className)

        val clear = findText(decor, "清空")!!
        clear.performClick()
        // The prompt is a DialogFragment, so it is found in the fragment manager once it has been
        // added.
        idleUntil { activity.supportFragmentManager.fragments.any { it is DialogFragment } }
        val dialog = activity.supportFragmentManager.fragments.first { it is DialogFragment } as DialogFragment
        // the prompt's message, its two buttons and its close show with room
        val prompt = dialog.requireView()
        // A lambda so each poll looks the views up again, because they may not exist until the
        // dialog is laid out.
        val parts = { listOf<View?>(findText(prompt, "确定清空全部浏览历史吗？"), prompt.findViewById(R.id.btnCancel),
            prompt.findViewById(R.id.btnClear), prompt.findViewById(R.id.ivClose)) }
        assertTrue(idleUntil { parts().all { it != null && it.isShown && it.width > 0 && it.height > 0 } })
        assertEquals("清空", dialog.requireView().findViewById<TextView>(R.id.btnClear).text.toString())
        dialog.requireView().findViewById<View>(R.id.btnClear).performClick()
        // Waits for both the DELETE and the row's removal; the asserts that follow report which
        // one failed.
        idleUntil { asked.contains("DELETE /rrp_adventure/mobile/browse/history") && findText(decor, "光伏装机超预期") == null }

        assertTrue(asked.contains("DELETE /rrp_adventure/mobile/browse/history"))
        assertTrue(kept.isEmpty())
        assertFalse(findText(decor, "光伏装机超预期") != null)
        // the emptied list shows the status view's empty image
        val empty = activity.findViewById<View>(R.id.ivStatus)
        // After clearing, the list's GET answer is empty, and the status view's image shows in its
        // place.
        assertTrue(idleUntil { empty.isShown && empty.width > 0 && empty.height > 0 })
    }

    @Test
    fun thePromptShownWhenTheScreenIsRecreatedStillClears() {
        // One kept entry makes the list answer non-empty before the screen opens.
        kept = listOf("88")
        val screen = Robolectric.buildActivity(MyBrowseHistoryActivity::class.java).setup().visible()
        idleUntil { findText(screen.get().window.decorView, "清空") != null }
        findText(screen.get().window.decorView, "清空")!!.performClick()
        // Looked up by tag on each call, because recreate() makes a new activity with its own
        // fragment manager.
        fun prompt() = screen.get().supportFragmentManager.findFragmentByTag("BrowseHistoryClearPromptDialog") as DialogFragment?
        idleUntil { prompt()?.view != null }

        // recreate() destroys and rebuilds the activity; the prompt must come back from saved
        // state and still reach the server.
        screen.recreate()
        assertTrue(idleUntil { prompt()?.view != null })
        prompt()!!.requireView().findViewById<View>(R.id.btnClear).performClick()
        assertTrue(asked.toString(), idleUntil { asked.contains("DELETE /rrp_adventure/mobile/browse/history") })
    }
}
