package com.calnetor.irr.gongyong.slot

import com.calnetor.irr.gongyong.GyProbe
import android.content.Intent
import com.calnetor.bdb.rrp.common.pb.bean.MyDataListProto.MyDataList
import com.calnetor.bdb.rrp.common.pb.bean.ResultProto
import com.calnetor.iia.module_common.ModuleCommonTestApp
import com.calnetor.irr.gongyong.R
import com.calnetor.irr.gongyong.modules.slot.main.SlotListActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config as RoboConfig

/** The data tab of the app's menu: its first page lists the recommended indicators from the server (a tap opens one's card, the search button the indicator search); its second, the user's monitors. */
@RunWith(RobolectricTestRunner::class)
@RoboConfig(application = ModuleCommonTestApp::class)
class SlotListScreenTest {

    private var server: GyProbe.Server? = null

    @After
    fun tearDown() {
        server?.close()
    }

    @Test
    fun recommendedIndicatorsShowAndOpen() {
        val data = MyDataList.newBuilder().setTotal(1).addMyData(MyDataList.MyData.newBuilder().setIndicID("M002")
            .setIndicName("规模以上工业增加值").setDataValue(5.4).setUnit("%").setFrequency("月").setDataSource("国家统计局"))
        server = GyProbe.Server(mapOf("/whitelist/indicator/recommend" to
            ResultProto.Result.newBuilder().setCode(1).setMyDataList(data).build().toByteArray()))
        // as the app's menu tab starts it
        val activity = GyProbe.started(Intent(RuntimeEnvironment.getApplication(), SlotListActivity::class.java))
        // it opens on the user's monitors; the first tab's own view takes the tap
        (GyProbe.shown(activity, "推荐").parent as android.view.View).performClick()
        GyProbe.shown(activity, "国家统计局", server)
        assertEquals("/home/data/slot/indicator_card", GyProbe.tap(GyProbe.shown(activity, "规模以上工业增加值")))
        assertEquals("/rrphome/data/indicator/search", GyProbe.tap(activity.findViewById(R.id.rightButton)))
    }

    @Test
    fun monitorTabOffersToAddAMonitor() {
        server = GyProbe.Server(mapOf())
        val activity = GyProbe.started(Intent(RuntimeEnvironment.getApplication(), SlotListActivity::class.java))
        // it opens on the user's monitors: logged out, the page holds only its add button
        val add = GyProbe.shown(activity, RuntimeEnvironment.getApplication().getString(R.string.add_monitor))
        assertEquals("/rrphome/data/indicator/search", GyProbe.tap(add))
    }
}
