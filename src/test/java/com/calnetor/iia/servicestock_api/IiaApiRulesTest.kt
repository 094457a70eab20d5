package com.calnetor.iia.servicestock_api

import com.calnetor.iia.bean.CommonSingleBean
import com.calnetor.iia.forecast_api.model.LimitUpRemindBean
import com.calnetor.iia.servicestock_api.bean.TimeSharingBean
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The rules of the older iia API beans: which answer codes count as success, how a chart entry is
 * built, and reminder equality.
 */
class IiaApiRulesTest {

    @Test
    fun aTimeSharingAnswerSucceedsOnlyWithACodeOfZeroOrMore() {
        val gson = Gson()
        assertTrue(gson.fromJson("{\"code\":0}", TimeSharingBean::class.java).isSuccess)
        assertTrue(gson.fromJson("{\"code\":3}", TimeSharingBean::class.java).isSuccess)
        assertFalse(gson.fromJson("{\"code\":-1,\"message\":\"x\"}", TimeSharingBean::class.java).isSuccess)
        assertFalse(gson.fromJson("{}", TimeSharingBean::class.java).isSuccess)
    }

    @Test
    fun aChartEntryKeepsWhatWasSetAndZeroForTheRest() {
        val source = Any()
        val entry = CommonSingleBean.Builder().setValue(0.25f).setLabel("A").setObject(source).build()
        assertEquals(0f, entry.index, 0f)
        assertEquals(0.25f, entry.value, 0f)
        assertEquals("A", entry.label)
        assertSame(source, entry.getObject())
        assertNull(CommonSingleBean.Builder().build().label)
    }

    @Test
    fun remindersAreEqualOnlyWhenTypeAndBothTimesMatch() {
        val remind = LimitUpRemindBean.RemindBean(1, 100L, 200L)
        assertEquals(remind, LimitUpRemindBean.RemindBean(1, 100L, 200L))
        assertEquals(remind.hashCode(), LimitUpRemindBean.RemindBean(1, 100L, 200L).hashCode())
        assertNotEquals(remind, LimitUpRemindBean.RemindBean(1, 99L, 200L))
    }
}
