/*
 * Starts the executive details screen directly by class, with a serialized KMapExecutiveBasicItem
 * as its only input, then checks what it renders and where its company link routes. No server is
 * involved, so everything shown must come from that one extra.
 */
package com.calnetor.irr.gongyong.modules.globalsearch

import android.content.Intent
import com.calnetor.bdb.rrp.common.pb.bean.KMapExecutiveInfoProto
import com.calnetor.iia.module_common.ModuleCommonTestApp
import com.calnetor.irr.gongyong.R
import com.calnetor.irr.gongyong.GyProbe
import com.calnetor.irr.gongyong.GyProbe.tap
import com.calnetor.irr.gongyong.modules.globalsearch.blocklist.executive.personinfo.PersonInfoDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** An executive's details (nothing in the program starts the screen: opened by its class with the item it reads). */
@RunWith(RobolectricTestRunner::class)
@Config(application = ModuleCommonTestApp::class)
class PersonInfoDetailScreenTest {

    @Before
    fun setUp() {
        GyProbe.fresh()
    }

    @Test
    fun detailsShowTheExecutiveAndTheCompanyOpensItsStock() {
        val item = KMapExecutiveInfoProto.KMapExecutiveBasicItem.newBuilder().setStockName("华信证券").setStockId("600030")
                .setManagerInfo(KMapExecutiveInfoProto.ManagerInfo.newBuilder().setManagerName("王建国").setGender("男")
                        .setPositions("董事长").setBackgroundDesc("曾任投行部总经理")).build()
        // The item is passed as protobuf bytes under the literal key bundle_info_type, and the
        // screen reads that extra to fill the page.
        val screen = GyProbe.started(Intent(RuntimeEnvironment.getApplication(), PersonInfoDetailActivity::class.java)
                .putExtra("bundle_info_type", item.toByteArray()))
        GyProbe.shown(screen, screen.getString(R.string.detail_person))
        GyProbe.shown(screen, "王建国")
        // The background description is checked only after the show_info text is tapped, so it is
        // expected to appear once that text is tapped.
        tap(GyProbe.shown(screen, screen.getString(R.string.show_info)))
        GyProbe.shown(screen, "曾任投行部总经理")
        assertEquals("/stock/detail", tap(GyProbe.shown(screen, "华信证券")))
    }
}
