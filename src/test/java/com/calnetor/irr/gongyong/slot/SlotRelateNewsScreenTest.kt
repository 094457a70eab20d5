/*
 * Stubs the v2 search path with one news item and a news count of 1. The test opens the
 * related-news route with the keyword 非农 and waits for the item's source to show. It then checks
 * that tapping the title starts the information detail route. tearDown closes the server.
 */
package com.calnetor.irr.gongyong.slot

import com.calnetor.irr.gongyong.GyProbe
import com.calnetor.bdb.rrp.common.pb.bean.ResultProto
import com.calnetor.bdb.rrp.common.pb.bean.SearchResultDetailProto
import com.calnetor.iia.module_common.ModuleCommonTestApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config as RoboConfig

/** The news about an indicator, as the economic event's page opens it with its keyword: the served news show, and a tap opens one. */
@RunWith(RobolectricTestRunner::class)
@RoboConfig(application = ModuleCommonTestApp::class)
class SlotRelateNewsScreenTest {

    private var server: GyProbe.Server? = null

    @After
    fun tearDown() {
        server?.close()
    }

    @Test
    fun keywordNewsShowAndOpen() {
        // A single item with id 31; its title contains the keyword passed below, and its source is
        // the text the test waits for.
        val news = SearchResultDetailProto.InfoNewsSearchResult.newBuilder().setNId(31).setTitle("非农就业超预期增长")
            .setSource("财经日报").setPublishtime(1765800000000L)
        val reply = ResultProto.Result.newBuilder().setCode(1).setSearchResultDetail(
            SearchResultDetailProto.SearchResultDetail.newBuilder().addInfoNewsSearchResult(news).setNNewsSearchCount(1))
        server = GyProbe.Server(mapOf("/whitelist/v2/search" to reply.build().toByteArray()))
        // The keyword goes in under bundle_news_keyword, as the event page hands it over.
        val activity = GyProbe.open("/rrphome/data/slot/relative/news") { withString("bundle_news_keyword", "非农") }
        GyProbe.shown(activity, "财经日报", server)
        // GyProbe.tap returns the started route, which must be the information detail route.
        assertEquals("/information/detail", GyProbe.tap(GyProbe.shown(activity, "非农就业超预期增长")))
    }
}
