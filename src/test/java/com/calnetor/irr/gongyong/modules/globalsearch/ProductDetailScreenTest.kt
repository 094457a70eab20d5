/*
 * Opens the media company's production screen through its route, passing the tab index, the title
 * and a serialized KMapBasicInfo as extras. Meanwhile a GyProbe.Server answers the media list path
 * with one movie in a code-1 Result. The test waits for the movie name, then checks the route that
 * tap reports for it, which must be the global search path.
 */
package com.calnetor.irr.gongyong.modules.globalsearch

import com.calnetor.bdb.rrp.common.pb.bean.KMapBasicInfoProto
import com.calnetor.bdb.rrp.common.pb.bean.KMapMediaCompanyInfoProto
import com.calnetor.bdb.rrp.common.pb.bean.ResultProto
import com.calnetor.iia.module_common.ModuleCommonTestApp
import com.calnetor.irr.gongyong.GyProbe
import com.calnetor.irr.gongyong.GyProbe.open
import com.calnetor.irr.gongyong.GyProbe.tap
import com.calnetor.irr.gongyong.modules.globalsearch.blocklist.media.ProductDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A media company's productions, opened by their route as its works box opens them: the served movies show, and a tap searches one. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ModuleCommonTestApp::class)
class ProductDetailScreenTest {

    @Before
    fun setUp() {
        GyProbe.fresh()
    }

    @Test
    fun servedMoviesShowAndATapSearchesTheMovie() {
        val movie = KMapMediaCompanyInfoProto.KMapMediaCompanyInfo.KMapMediaItemInfo.newBuilder().setName("长河落日")
                .setReleaseTime(1700000000000L).setBoxOffice(30000000.0)
        val reply = ResultProto.Result.newBuilder().setCode(1).setKMapMediaCompanyInfo(
                KMapMediaCompanyInfoProto.KMapMediaCompanyInfo.newBuilder().addMovieItems(movie).setMovieCount(1)).build().toByteArray()
        // Describes the company as type media with party id P1. It is passed below as bytes, next
        // to a title that repeats its fixed string.
        val company = KMapBasicInfoProto.KMapBasicInfo.newBuilder().setType("media").setPartyID("P1").setFixedString("华影传媒").build()
        GyProbe.Server(mapOf("/mobile/kmap/media/list" to reply)).use { server ->
            val screen = open("/search/media/product/detail") {
                // Tab index 0 opens the screen on its first tab, where the served movie is
                // expected to show.
                withInt(ProductDetailActivity.INIT_TAB_INDEX, 0).withString("bundleTitleName", "华影传媒")
                        .withByteArray("bundle_kmap_basic_info", company.toByteArray())
            }
            assertEquals("/rrphome/search/global_search", tap(server.shown(screen, "长河落日")))
        }
    }
}
