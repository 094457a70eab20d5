/*
 * Drives the collection screens under Robolectric, checking what each one shows and where each tap
 * leads. Each test builds its own GyProbe.Server from a map of request path to reply body and
 * closes it through use, so one test's answers never reach another. The server records every
 * request in asked, which the assertions search and also print as their failure message. Screens
 * are opened by route or by Intent. A test waits for text with server.shown before tapping it, and
 * then checks either the route string that tap returns or the activity that nextStarted reports.
 */
package com.calnetor.irr.gongyong.modules.user

import android.content.Intent
import android.widget.ListView
import com.calnetor.common.LocalServer.Companion.idleUntil
import com.calnetor.iia.module_common.ModuleCommonTestApp
import com.calnetor.irr.gongyong.R
import com.calnetor.irr.gongyong.GyProbe
import com.calnetor.irr.gongyong.GyProbe.open
import com.calnetor.irr.gongyong.GyProbe.nextStarted
import com.calnetor.irr.gongyong.GyProbe.tap
import com.calnetor.irr.gongyong.comm.view.CListView
import com.calnetor.irr.gongyong.modules.user.collection.news.NewsCollectionActivity
import com.calnetor.irr.gongyong.modules.user.collection.reportdata.ReportDataCollectionActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The collections menu, opened from 个人中心, and the collected report data tables it opens. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ModuleCommonTestApp::class)
class MyCollectionScreensTest {

    @Before
    fun setUp() {
        GyProbe.fresh()
    }

    @Test
    fun menuOpensTheCollectedNewsAndTheReportData() {
        GyProbe.Server(GyProbe.signInAnswers()).use { server ->
            server.signIn()
            // opened by 个人中心's 我的收藏
            val mine = open("/main/home/mine")
            // The value tap returns is compared with a route path, so this checks where the menu's
            // collect row leads, not just that it can be tapped.
            assertEquals("/user/collections/main", tap(server.shown(mine, mine.getString(R.string.mine_collect))))
            val screen = GyProbe.started()
            GyProbe.shown(screen, "我的收藏")
            // The news row's route must resolve to NewsCollectionActivity, which the next line
            // checks through the started Intent's component.
            assertEquals("/rrpuser/collections/news/list", tap(GyProbe.shown(screen, screen.getString(R.string.news))))
            assertEquals(NewsCollectionActivity::class.java.name, nextStarted()!!.component!!.className)
            // For the report data row only the started activity is checked, not a route.
            tap(GyProbe.shown(screen, screen.getString(R.string.collection_report_data)))
            assertEquals(ReportDataCollectionActivity::class.java.name, nextStarted()!!.component!!.className)
        }
    }

    @Test
    fun reportDataShowsTheServedTablesAndATapOpensItsPicture() {
        // A single table in a code 0 reply; the screen must list both its source and its title.
        GyProbe.Server(mapOf("/mobile/favorites/14" to """{"code":0,"data":{"total":1,"list":[{"tableID":9,
            "title":"2026年光伏装机量","titleSource":"中信证券","tableAddress":"t.png","rrAddress":"r.pdf","pageNum":3,
            "publishTimeStm":${System.currentTimeMillis()}}]}}""")).use { server ->
            val screen = GyProbe.started(Intent(RuntimeEnvironment.getApplication(), ReportDataCollectionActivity::class.java))
            // Waiting on the source text first makes sure the reply has been rendered before the
            // title is tapped.
            server.shown(screen, "中信证券")
            assertEquals("/search/research/data/picture", tap(server.shown(screen, "2026年光伏装机量")))
        }
    }

    @Test
    fun collectedNewsAreListedARowOpensOneAndALongPressDeletesOne() {
        GyProbe.Server(mapOf("/favorite/list?type=2" to """{"code":1,"favoriteList":{"totalCount":2,"favorite":[
            {"objectId":7,"title":"光伏装机创新高","sourceInfo":"新华社","publishDate":"2026-12-01"},
            {"objectId":8,"title":"白酒出口回暖","sourceInfo":"证券时报","publishDate":"2026-12-02"}]}}""",
                "/favorite/2/7" to """{"code":0}""")).use { server ->
            // 我的 → 收藏 → 信息, shown to every user
            val favorites = open("/rrpmy/favorite/main")
            // The favourites menu's 信息 row must route to the same news list that the collections
            // menu opens.
            assertEquals("/rrpuser/collections/news/list", tap(GyProbe.shown(favorites, "信息")))
            val screen = GyProbe.started()
            server.shown(screen, "新华社")
            server.shown(screen, "2026-12-02")
            // tapRow, not tap, is used for a list row; the detail route for the second favourite
            // is checked.
            assertEquals("/news/information/detail", GyProbe.tapRow(server.shown(screen, "白酒出口回暖")))

            val list = screen.findViewById<ListView>(R.id.lv_list)
            val row = server.shown(screen, "光伏装机创新高")
            // The long-press listener is called directly, with the row's own adapter position, the
            // way a touch on that row would deliver it.
            list.onItemLongClickListener.onItemLongClick(list, row, list.getPositionForView(row), 0)
            // After the long press, tapping the same row selects it, so the delete button's label
            // must count one.
            GyProbe.tapRow(server.shown(screen, "光伏装机创新高"))
            tap(server.shown(screen, "删除(1)"))
            // The adapter counts two entries beyond the data rows (compare the 20 rows and 22
            // below), so 3 means one of the two favourites is left.
            idleUntil { list.adapter.count == 3 }
            assertTrue(server.asked.toString(), server.asked.any { it.contains("/favorite/2/7") })
            server.shown(screen, "白酒出口回暖")
            // The deleted title must be gone from the whole window, not only from the list.
            assertNull(GyProbe.find(screen.window.decorView, "光伏装机创新高"))
        }
    }

    @Test
    fun anEmptyNewsCollectionShowsTheEmptyState() {
        // An empty favourite array with totalCount 0 must produce the empty-state text.
        GyProbe.Server(mapOf("/favorite/list?type=2" to """{"code":1,"favoriteList":{"totalCount":0,"favorite":[]}}""")).use { server ->
            val screen = open("/rrpuser/collections/news/list")
            server.shown(screen, screen.getString(R.string.sorry_and_no_related_content))
            // The list itself must be hidden behind the empty state.
            assertFalse(screen.findViewById<ListView>(R.id.lv_list).isShown)
        }
    }

    @Test
    fun aFailedNewsLoadOffersAReloadWithNoWaitDialogLeft() {
        // With no answers mapped, the list request gets no canned reply and the load is expected
        // to fail.
        GyProbe.Server(mapOf()).use { server ->
            val screen = open("/rrpuser/collections/news/list")
            server.shown(screen, screen.getString(R.string.loading_again))
            assertTrue(server.asked.toString(), server.asked.any { it.contains("/favorite/list?type=2") })
            // The wait dialog shown during the load must be closed after the failure, not left on
            // screen.
            assertFalse(ShadowDialog.getLatestDialog().isShowing)
        }
    }

    @Test
    fun collectedNewsScrolledToTheEndAskNoMoreAndKeepTheirRows() {
        // Twenty rows are served while totalCount claims 23, so the screen could ask for more.
        val news = (0 until 20).joinToString(",") { """{"objectId":$it,"title":"收藏新闻$it","sourceInfo":"新华社","publishDate":"2026-12-01"}""" }
        GyProbe.Server(mapOf("/favorite/list?type=2" to """{"code":1,"favoriteList":{"totalCount":23,"favorite":[$news]}}""")).use { server ->
            val screen = open("/rrpuser/collections/news/list")
            server.shown(screen, "收藏新闻0")
            val list = screen.findViewById<CListView>(R.id.lv_list)
            // Selects the last data row, skipping the footer, as a scroll to the end would.
            list.setSelection(list.count - list.footerViewsCount - 1)
            GyProbe.shown(screen, "收藏新闻19")
            assertEquals(CListView.MORE_STATE_IDLE, list.onMoreState())
            // Exactly one list request: reaching the end did not trigger another.
            assertEquals(server.asked.toString(), 1, server.asked.count { it.contains("/favorite/list") })
            // The 20 rows plus the two extra entries the ListView's adapter holds, so no row was
            // dropped.
            assertEquals(22, list.adapter.count)
        }
    }
}
