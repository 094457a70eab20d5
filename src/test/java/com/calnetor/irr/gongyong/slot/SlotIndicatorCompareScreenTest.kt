/*
 * Builds slot 9, titled 工业监控, with one indicator and passes it to the compare route under
 * "slotBean". The test checks that the indicator's name shows and that the add button starts the
 * indicator search route. tearDown closes the server after the test.
 */
package com.calnetor.irr.gongyong.slot

import com.calnetor.irr.gongyong.GyProbe
import com.calnetor.iia.module_common.ModuleCommonTestApp
import com.calnetor.irr.gongyong.R
import com.calnetor.irr.gongyong.modules.slot.model.bean.DataDetailBean
import com.calnetor.irr.gongyong.modules.slot.model.bean.DataSlotBean
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config as RoboConfig

/** A slot's indicators to compare, as the slot page's compare button opens it: the slot's indicators are listed, and the add button opens the indicator search. */
@RunWith(RobolectricTestRunner::class)
@RoboConfig(application = ModuleCommonTestApp::class)
class SlotIndicatorCompareScreenTest {

    private var server: GyProbe.Server? = null

    @After
    fun tearDown() {
        server?.close()
    }

    @Test
    fun slotIndicatorsListedAndMoreAdded() {
        // An empty map stubs no answers, so the listed name can only come from the bean passed in.
        server = GyProbe.Server(mapOf())
        val detail = DataDetailBean().apply { indicID = "M002"; indicName = "规模以上工业增加值"; frequency = "月" }
        val slot = DataSlotBean().apply { title = "工业监控"; slotId = 9; setIndics(arrayListOf(detail)) }
        val activity = GyProbe.open("/home/data/slot/indicator/compare") { withSerializable("slotBean", slot) }
        GyProbe.shown(activity, "规模以上工业增加值")
        // GyProbe.tap returns the route that was started, which is compared with the search route.
        assertEquals("/rrphome/data/indicator/search", GyProbe.tap(activity.findViewById(R.id.tv_add_target)))
    }
}
