/*
 * Serves an indicator's series and opens its card with beans that match that series. The beans and
 * a page type of 101 go into the card route's extras. After waiting for the source text, the test
 * checks the name, the landscape icon's size and picture, and that tapping the icon starts the
 * landscape detail route. tearDown closes the server.
 */
package com.calnetor.irr.gongyong.slot

import android.widget.ImageView
import com.calnetor.irr.gongyong.GyProbe
import com.calnetor.bdb.rrp.common.pb.bean.DataDetailNewProto
import com.calnetor.bdb.rrp.common.pb.bean.ResultProto
import com.calnetor.iia.module_common.ModuleCommonTestApp
import com.calnetor.irr.gongyong.R
import com.calnetor.irr.gongyong.modules.slot.model.bean.DataDetailBean
import com.calnetor.irr.gongyong.modules.slot.model.bean.DataSlotBean
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config as RoboConfig

/** An indicator's card, as a row of the recommended indicators opens it: the served series' name and source show, and the landscape button (shown with its picture) opens the full chart. */
@RunWith(RobolectricTestRunner::class)
@RoboConfig(application = ModuleCommonTestApp::class)
class SlotIndicatorCardScreenTest {

    private var server: GyProbe.Server? = null

    @After
    fun tearDown() {
        server?.close()
    }

    @Test
    fun cardShowsTheServedSeries() {
        val series = DataDetailNewProto.DataDetailNewList.newBuilder().setIndicId("M002").setName("规模以上工业增加值")
            .setFrequency("月").setDataUnit("%").setDataSource("国家统计局").setPeriodDate("2026-11-30").setHasPrivilege(true)
        // Six points start at 1751328000000 and step by 2,678,400,000 ms (31 days), with values
        // 5.0 to 10.0; for example, i = 2 gives 1756684800000 and 7.0.
        for (i in 0 until 6) series.addDataDetail(DataDetailNewProto.DataDetailNew.newBuilder()
            .setTimestamp(1751328000000L + i * 2_678_400_000L).setDataValue(5.0 + i))
        server = GyProbe.Server(mapOf("/whitelist/data" to
            ResultProto.Result.newBuilder().setCode(1).setDataDetailNewList(series).build().toByteArray()))
        // The bean repeats the served series' id, name, frequency, period, unit, source and
        // privilege, so the extras agree with the server's answer.
        val detail = DataDetailBean().apply {
            indicID = "M002"; indicName = "规模以上工业增加值"; frequency = "月"; periodDate = "2026-11-30"
            indicUnit = "%"; dataSource = "国家统计局"; setHasPrivilege(true)
        }
        // The slot holds only this indicator and takes the indicator's name as its title.
        val slot = DataSlotBean().apply { title = detail.indicName; setIndics(arrayListOf(detail)) }
        val activity = GyProbe.open("/home/data/slot/indicator_card") {
            withSerializable("dataBean", detail).withSerializable("slotBean", slot).withInt("bundle_page_type", 101)
        }
        GyProbe.shown(activity, "国家统计局", server)
        GyProbe.shown(activity, "规模以上工业增加值")
        val land = activity.findViewById<ImageView>(R.id.iv_jump_land)
        // The icon must be shown, have a non-zero size and hold a picture before the tap is tried.
        assertTrue(land.isShown && land.width > 0 && land.height > 0 && land.drawable != null)
        assertEquals("/home/data/slot/detail/land", GyProbe.tap(land))
    }
}
