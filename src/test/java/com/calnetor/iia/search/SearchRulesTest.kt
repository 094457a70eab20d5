/*
 * Checks the search history store and the history page's view model. History is cleared before
 * each test, so every test starts from an empty list. The view model's rows are captured through a
 * forever observer. getHistoryData and getHotData then fill those rows asynchronously, and the
 * test polls until a hot header appears. One test serves fifteen hot words from a local server.
 * The other points the gateway at a port that does not answer, so the default word list from
 * resources stands in. Both tests change the shared gateway URL and reset it to empty in finally.
 */
package com.calnetor.iia.search

import androidx.lifecycle.Observer
import com.calnetor.common.TestRouter
import com.calnetor.common_utils.Utils
import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.ModuleCommonTestApp
import com.calnetor.iia.search.v2.history.SearchHistoryViewModel
import com.calnetor.iia.search.v2.history.common.SearchHistoryManager
import com.calnetor.iia.search.v2.history.model.HistoryContentModel
import com.calnetor.iia.search.v2.history.model.HistoryHeaderModel
import com.calnetor.iia.search.v2.history.model.HotModel
import com.calnetor.iia.search.v2.history.model.KeywordModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import com.calnetor.common.LocalServer.Companion.idleUntil
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress

/**
 * The rules the search pages rest on: the history's order and limit, the history page's sections,
 * and the hot words when the server cannot answer.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ModuleCommonTestApp::class)
class SearchRulesTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        Utils.init(app)
        TestRouter.init(app)
        SearchHistoryManager.clearAllHistory()
    }

    @Test
    fun historyIsNewestFirstWithoutRepeatsAndKeepsTheLast45() {
        // Adding "a" a second time moves it to the front instead of adding a second entry, so the
        // list reads a, b.
        SearchHistoryManager.addHistory("a")
        SearchHistoryManager.addHistory("b")
        SearchHistoryManager.addHistory("a")
        assertEquals(listOf("a", "b"), SearchHistoryManager.getHistoryData())
        // After 50 more adds there are 52 distinct words but only 45 are kept, k50 down to k6, so
        // a, b and k1 to k5 drop off, oldest first.
        for (i in 1..50) SearchHistoryManager.addHistory("k$i")
        val history = SearchHistoryManager.getHistoryData()
        assertEquals(45, history.size)
        assertEquals("k50", history.first())
        assertEquals("k6", history.last())
    }

    private fun historyRows(model: SearchHistoryViewModel): MutableList<Any> {
        val rows = mutableListOf<Any>()
        // observeForever needs no lifecycle owner; each emission replaces the list wholesale, so
        // the rows mirror the latest value.
        model.historyResource.observeForever(Observer { rows.clear(); rows.addAll(it) })
        return rows
    }

    @Test
    fun historyPageListsTheHistoryThenAtMostTenHotWordsShortened() {
        // Each word is longer than twelve characters, so the shortened text can be checked against
        // its first twelve characters plus an ellipsis.
        val words = (1..15).map { "关键词很长很长很长很长第${it}个" }
        val server = HttpServer.create(InetSocketAddress("localhost", 0), 0)
        server.createContext("/") { exchange ->
            val body = """{"code":1,"data":{"querys":[${words.joinToString(",") { "\"$it\"" }}]}}""".toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        CommonConfig.gateWayBaseUrl = "http://localhost:${server.address.port}"
        try {
            SearchHistoryManager.addHistory("光伏")
            val model = SearchHistoryViewModel()
            val rows = historyRows(model)
            model.getHistoryData()
            model.getHotData()
            // Waiting for the hot header means the hot load has emitted; the history rows are then
            // checked by position.
            assertTrue(idleUntil { rows.any { it is HotModel } })
            assertTrue(rows[0] is HistoryHeaderModel)
            assertEquals(listOf("光伏"), (rows[1] as HistoryContentModel).items.map { it.keyword })
            assertTrue(rows[2] is HotModel)
            val hot = rows.drop(3).map { it as KeywordModel }
            assertEquals(words.take(10), hot.map { it.keyword })
            assertEquals(words[0].substring(0, 12) + "…", hot[0].text)
            assertEquals("热门搜索", hot[0].type)
        } finally {
            CommonConfig.gateWayBaseUrl = ""
            server.stop(0)
        }
    }

    @Test
    fun withoutAnAnswerTheDefaultHotWordsStandInAndNoHistoryHidesItsSection() {
        // Nothing is expected to answer on port 1 of localhost, so the hot request fails and the
        // defaults are used.
        CommonConfig.gateWayBaseUrl = "http://localhost:1"
        try {
            val model = SearchHistoryViewModel()
            val rows = historyRows(model)
            model.getHistoryData()
            model.getHotData()
            assertTrue(idleUntil { rows.any { it is HotModel } })
            // With the history empty, no header or content row comes first, so the hot header is
            // row 0.
            assertTrue(rows[0] is HotModel)
            assertEquals(app.resources.getStringArray(R.array.search_default_recommend).toList(), rows.drop(1).map { (it as KeywordModel).keyword })
        } finally {
            CommonConfig.gateWayBaseUrl = ""
        }
    }

}
