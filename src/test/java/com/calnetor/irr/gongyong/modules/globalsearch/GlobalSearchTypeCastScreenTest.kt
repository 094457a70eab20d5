/*
 * Checks the first tab of the search and the media models behind its boxes. One test serves a
 * complex search that names a works block, then checks that the served work shows and routes back
 * to the search. The others each send requests through GlobalSearchRequestManager with a model as
 * the target, then count or read what the model holds. The fetch helper idles until the request
 * ends either way, so the model checks run after the answer is handled.
 */
package com.calnetor.irr.gongyong.modules.globalsearch

import android.content.Intent
import android.os.Looper
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import com.calnetor.bdb.rrp.common.pb.bean.KLineListProto
import com.calnetor.bdb.rrp.common.pb.bean.KMapBasicInfoProto
import com.calnetor.bdb.rrp.common.pb.bean.KMapMediaCompanyInfoProto
import com.calnetor.bdb.rrp.common.pb.bean.KMapMediaPersonInfoProto
import com.calnetor.bdb.rrp.common.pb.bean.KMapMediaProductionsInfoProto
import com.calnetor.bdb.rrp.common.pb.bean.ResultProto
import com.calnetor.common.LocalServer.Companion.idleUntil
import com.calnetor.common_view.widget.DYSearchBar
import com.calnetor.iia.module_common.ModuleCommonTestApp
import com.calnetor.irr.gongyong.R
import com.calnetor.irr.gongyong.GyProbe
import com.calnetor.irr.gongyong.GyProbe.tap
import com.calnetor.irr.gongyong.comm.model.network.BaseBusinessProcess
import com.calnetor.irr.gongyong.comm.model.network.NetCallBack
import com.calnetor.irr.gongyong.modules.globalsearch.blocklist.media.MediaChartModel
import com.calnetor.irr.gongyong.modules.globalsearch.blocklist.media.MediaPersonInfoModel
import com.calnetor.irr.gongyong.modules.globalsearch.blocklist.media.MediaProductionInfoModel
import com.calnetor.irr.gongyong.modules.globalsearch.main.GlobalSearchActivity
import com.calnetor.irr.gongyong.modules.globalsearch.model.GlobalSearchRequestManager
import com.calnetor.irr.gongyong.utils.GlobalUtil
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.Locale

/**
 * The search's first tab: the blocks the complex search names get their boxes; a media company's works show and a work
 * searches itself; a media box holds what its request is answered.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ModuleCommonTestApp::class)
class GlobalSearchTypeCastScreenTest {

    @Before
    fun setUp() {
        GyProbe.fresh()
    }

    @Test
    fun worksBoxShowsTheServedWorksAndAWorkSearchesItself() {
        // The basic info names a MEDIA_WORKS block and a works count of 1, so the tab has a works
        // box to fill.
        val basic = KMapBasicInfoProto.KMapBasicInfo.newBuilder().setFixedString("光线传媒").setPartyID("P1")
                .setProperties(KMapBasicInfoProto.kMapPropertiesInfo.newBuilder().setWorksCount(1))
                .addBlockList(KMapBasicInfoProto.kMapBlockItem.newBuilder().setType("MEDIA_WORKS").setTitle("作品"))
                .build().toByteArray()
        // One movie item, the work whose row must show.
        val works = ResultProto.Result.newBuilder().setCode(1).setKMapMediaCompanyInfo(KMapMediaCompanyInfoProto.KMapMediaCompanyInfo.newBuilder()
                .addMovieItems(KMapMediaCompanyInfoProto.KMapMediaCompanyInfo.KMapMediaItemInfo.newBuilder().setName("哪吒之魔童降世")))
                .build().toByteArray()
        GyProbe.Server(mapOf("/mobile/whitelist/search/complex" to basic, "/mobile/kmap/media/list" to works)).use { server ->
            val screen = GyProbe.started(Intent(RuntimeEnvironment.getApplication(), GlobalSearchActivity::class.java))
            val input = GyProbe.first(screen.findViewById<DYSearchBar>(R.id.searchBar), EditText::class.java)!!
            input.setText("光线传媒")
            input.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
            // the pager makes its first page once the results show; the search then reaches it
            GyProbe.layOut(screen)
            shadowOf(Looper.getMainLooper()).idle()
            // The second search reaches the page that was made after the first.
            input.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
            // A work's row routes to the global search route, so the work searches itself.
            assertEquals("/rrphome/search/global_search", tap(server.shown(screen, "哪吒之魔童降世")))
        }
    }

    /** Sends request through the search's request manager, with this server's answers, and waits for its end. */
    private fun fetch(request: (GlobalSearchRequestManager, NetCallBack) -> Unit) {
        // Set by either callback, so a failed request also ends the wait.
        var ended = false
        request(GlobalSearchRequestManager(), object : NetCallBack {
            override fun networkFinished(path: String, process: BaseBusinessProcess?, code: Int, message: String?) { ended = true }
            override fun onErrorResponse(path: String, message: String?, code: String?, throwable: Throwable?) { ended = true }
        })
        // The result of idleUntil is ignored; if no callback ran, the model asserts that follow
        // are what fail.
        idleUntil { ended }
    }

    @Test
    fun productionBoxHasTheRowsOfTheServedProduction() {
        val info = ResultProto.Result.newBuilder().setCode(1).setKMapMediaInfo(KMapMediaProductionsInfoProto.KMapMediaInfo.newBuilder()
                .setName("哪吒之魔童降世").addTheme("动画")).build()
        // A keyword basic info with one movie entity, set on the box before the request.
        val basic = KMapBasicInfoProto.KMapBasicInfo.newBuilder().setIsKeyword(true)
                .addKeywordsInfo(KMapBasicInfoProto.kMapKeyWordsInfo.newBuilder().setType("movie").setEntityID("M1")).build()
        GyProbe.Server(mapOf("/whitelist/kmap/media/info" to info)).use {
            val box = MediaProductionInfoModel(RuntimeEnvironment.getApplication()).apply { setKMapBasicInfo(basic) }
            // Asks for the production info of entity M1, with the box as the target.
            fetch { manager, callBack -> manager.getMediaProductionInfo(callBack, box, "M1", null) }
            // name, themes, release, score, people, producers, distributors
            assertEquals(7, box.infoList.size)
        }
    }

    @Test
    fun personBoxHasTheRowsOfTheServedPerson() {
        val info = ResultProto.Result.newBuilder().setCode(1).setKMapMediaPersonInfo(KMapMediaPersonInfoProto.KMapMediaPersonInfo.newBuilder()
                .setManagementCompany("某某影业").setBirthday("1990-01-01")).build()
        GyProbe.Server(mapOf("/kmap/person/info" to info)).use {
            // No basic info is set on the person box before its request.
            val box = MediaPersonInfoModel(RuntimeEnvironment.getApplication())
            fetch { manager, callBack -> manager.getMediaPersonInfo(callBack, box, "P1", null) }
            // management company, birthday, known works
            assertEquals(3, box.infoList.size)
        }
    }

    @Test
    fun mediaChartHoldsTheServedWorkAndItsStockPrices() {
        val info = ResultProto.Result.newBuilder().setCode(1).setKMapMediaInfo(KMapMediaProductionsInfoProto.KMapMediaInfo.newBuilder()
                .setName("哪吒之魔童降世").setReleaseTime(1564070400000)).build()
        val prices = ResultProto.Result.newBuilder().setCode(1).setKLineList(KLineListProto.KLineList.newBuilder()
                .addKline(KLineListProto.KLineList.KLine.newBuilder().setTradeDate("2026-12-01").setClosePrice(10.5))).build()
        GyProbe.Server(mapOf("/kmap/media/info" to info, "/ticker/KLine" to prices)).use {
            // An empty default basic info is set before any request.
            val chart = MediaChartModel(RuntimeEnvironment.getApplication()).apply { setKMapBasicInfo(KMapBasicInfoProto.KMapBasicInfo.getDefaultInstance()) }
            fetch { manager, callBack -> manager.getMediaInfo(callBack, chart, "M1", null) }
            // Runs after the media info fetch, so the chart already holds the work when the prices
            // come.
            fetch { manager, callBack -> manager.getStockPrice(callBack, chart, "300251", "0", "0", 365, null) }
            // the Baidu index is asked for the work's name around its release
            assertEquals("哪吒之魔童降世", chart.name)
            // The release time is kept as it was served, in milliseconds.
            assertEquals(1564070400000, chart.releaseTime)
            // with no Baidu index the chart's days are the trading days
            chart.infoList
            // The x values must be exactly the one served trade date, as the text of GlobalUtil's
            // conversion of it.
            assertEquals(listOf(GlobalUtil.formatDateToMillionSecond("2026-12-01", "yyyy-MM-dd", Locale.CHINESE).toString()), chart.xValues)
        }
    }
}
