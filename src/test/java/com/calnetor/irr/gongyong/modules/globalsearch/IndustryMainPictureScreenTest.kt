/*
 * Checks, under Robolectric with the module's test application, that the industry main-picture
 * screen asks the served getMainPic path and renders the item it returns. The test builds a
 * protobuf Result with code 1 holding one item and serves its bytes from a GyProbe.Server keyed by
 * path. It starts the activity by class with the entity id, dimension and picture id extras, waits
 * for the item's text, taps the frequency label, and checks that a popup is showing.
 */
package com.calnetor.irr.gongyong.modules.globalsearch

import android.content.Intent
import com.calnetor.bdb.rrp.common.pb.bean.KMapIndustryInfoProto
import com.calnetor.bdb.rrp.common.pb.bean.ResultProto
import com.calnetor.iia.module_common.ModuleCommonTestApp
import com.calnetor.irr.gongyong.GyProbe
import com.calnetor.irr.gongyong.GyProbe.tap
import com.calnetor.irr.gongyong.modules.globalsearch.blocklist.industry.IndustryMainPictureDetailsActivity
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf

/** An industry's main pictures (no route in the program: opened by its class with the extras its list's holder puts). */
@RunWith(RobolectricTestRunner::class)
@Config(application = ModuleCommonTestApp::class)
class IndustryMainPictureScreenTest {

    @Before
    fun setUp() {
        GyProbe.fresh()
    }

    @Test
    fun servedPictureShowsItsTextAndFrequencyThatOpensTheFrequencies() {
        // The item's id 5 matches the long picture-id extra passed below, and its served frequency
        // 月 is expected to appear on screen as 月频.
        val item = KMapIndustryInfoProto.KMapIndustryInfo.KMapIndustryItem.newBuilder().setId(5).setFrequency("月")
                .setBeforePicText("光伏组件产量同比增长12%").setEndDate(1765756800000L).setPicData("http://localhost/p5.png")
        val reply = ResultProto.Result.newBuilder().setCode(1)
                .setKMapIndustryInfo(KMapIndustryInfoProto.KMapIndustryInfo.newBuilder().addItems(item)).build().toByteArray()
        GyProbe.Server(mapOf("/mobile/whitelist/kmap/industry/getMainPic" to reply)).use { server ->
            val screen = GyProbe.started(Intent(RuntimeEnvironment.getApplication(), IndustryMainPictureDetailsActivity::class.java)
                    .putExtra(IndustryMainPictureDetailsActivity.INDUSTRY_MAIN_PIC_ENTITY_ID, "88")
                    .putExtra(IndustryMainPictureDetailsActivity.INDUSTRY_MAIN_PIC_DIMENSION, "产量")
                    .putExtra(IndustryMainPictureDetailsActivity.INDUSTRY_MAIN_PIC_ID, 5L))
            server.shown(screen, "光伏组件产量同比增长12%")
            tap(server.shown(screen, "月频"))
            // Robolectric's application shadow keeps the latest popup window, and the tap on the
            // frequency label must have left one showing.
            assertTrue(shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.isShowing)
        }
    }
}
