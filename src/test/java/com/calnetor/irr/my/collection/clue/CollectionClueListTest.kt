/*
 * Checks the collected clue list against a LocalServer that serves pages of JSON. The clues helper
 * builds the rows, open routes to the activity through TestRouter and builds it visible, and each
 * test waits on LocalServer.idleUntil before reading the RecyclerView or the StatusView. The
 * paging test serves 20 clues on page 1 and 2 on page 2, out of a total of 22. It scrolls to the
 * end and checks that page 2 was requested and that its last clue is laid out.
 */
package com.calnetor.irr.my.collection.clue

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.calnetor.common.LocalServer
import com.calnetor.common.TestRouter
import com.calnetor.iia.module_common.ModuleCommonTestApp
import com.calnetor.iia.module_common.view.statusview.StatusView
import com.calnetor.irr.my.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * 我的 → 收藏 → 投资线索 (/rrpmy/collection/clue): the served collected clues are listed, the end of
 * the list adds the next page, and an empty answer shows the empty state.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ModuleCommonTestApp::class)
class CollectionClueListTest {

    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Base query for type 15; the page keys append pageNow.
     */
    private val list = "/rrp_adventure/mobile/collection/list?type=15"

    /**
     * clues(1, 20) yields 20 comma-joined objects with string ids, titles 线索1 to 线索20 and sources
     * 来源1 to 来源20, ready to sit inside a JSON array.
     */
    private fun clues(from: Int, to: Int) =
        (from..to).joinToString(",") { """{"objectId":"$it","title":"线索$it","name":"来源$it","publishDate":"2024-01-05"}""" }

    /**
     * The activity is built from the Intent that TestRouter.routed gives for the clue route.
     */
    private fun open(): Activity =
        Robolectric.buildActivity(CollectionClueListActivity::class.java, TestRouter.routed(app, "/rrpmy/collection/clue", null)).setup().visible().get()

    private fun View.hasRoom() = isShown && width > 0 && height > 0

    @Test
    fun servedCluesAreListedAndTheEndOfTheListAddsTheNextPage() {
        // The trailing & in each key keeps pageNow=1 from also matching a page such as pageNow=12.
        LocalServer(mapOf(
            "$list&pageNow=1&" to """{"code":0,"data":{"total":22,"list":[${clues(1, 20)}]}}""",
            "$list&pageNow=2&" to """{"code":0,"data":{"total":22,"list":[${clues(21, 22)}]}}"""
        )).use { server ->
            val activity = open()
            val rows = activity.findViewById<RecyclerView>(R.id.common_recyclerview)
            fun title(i: Int) = rows.getChildAt(i).findViewById<TextView>(R.id.tv_title)
            // Waits until at least two rows are bound and the second reads 线索2.
            LocalServer.idleUntil { rows.childCount >= 2 && title(1).text.toString() == "线索2" }
            assertEquals("线索1", title(0).text.toString())
            assertTrue(title(0).hasRoom() && title(1).hasRoom())
            assertEquals("来源2", rows.getChildAt(1).findViewById<TextView>(R.id.tv_source).text.toString())

            // Scrolling far past the end reaches the last of the 20 rows, which must trigger the
            // load of page 2.
            rows.scrollBy(0, 100_000)
            // The adapter reaches 22 only once page 2 has been appended.
            LocalServer.idleUntil { rows.adapter!!.itemCount == 22 }
            assertTrue(server.asked.toString(), server.asked.any { it.startsWith("$list&pageNow=2&") })
            // A second scroll brings the appended rows into view so that they get laid out.
            rows.scrollBy(0, 100_000)
            LocalServer.idleUntil { title(rows.childCount - 1).text.toString() == "线索22" }
            assertTrue(title(rows.childCount - 1).hasRoom())
        }
    }

    @Test
    fun anEmptyAnswerShowsTheEmptyState() {
        // The key is the bare list query, so it answers a request for any page.
        LocalServer(mapOf(list to """{"code":0,"data":{"total":0,"list":[]}}""")).use {
            val activity = open()
            val status = activity.findViewById<StatusView>(R.id.common_status_view)
            LocalServer.idleUntil { status.getContentTextView()?.hasRoom() == true }
            assertEquals(app.getString(R.string.sorry_and_no_data), status.getContentTextView()!!.text.toString())
            // With no data the list itself is hidden and only the status view remains.
            assertFalse(activity.findViewById<View>(R.id.common_recyclerview).isShown)
        }
    }
}
