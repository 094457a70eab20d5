/*
 * Checks, under Robolectric so that Parcel and the system clock work, small contracts of the API
 * beans: enum look-ups by stored code, value equality of limit-up reminders, the platform order
 * kept by ShareConfig, Parcel round trips of StockBean and ThemeResponseBean, elapsed-time
 * counting in PageTrackingInfo and a clue's today flag. The tests share no state, and each Parcel
 * test follows the order write, rewind, read, recycle.
 */
package com.calnetor.irr.rrp_api

import android.os.Parcel
import com.calnetor.irr.rrp_api.feed.bean.StockClueGroupBean
import com.calnetor.irr.rrp_api.forecast.bean.LimitUpRemindBean
import com.calnetor.irr.rrp_api.history.BrowseHistoryEnum
import com.calnetor.irr.rrp_api.servicestock.MarketEnum
import com.calnetor.irr.rrp_api.servicestock.bean.StockBean
import com.calnetor.irr.rrp_api.share.ShareConfig
import com.calnetor.irr.rrp_api.theme.bean.tuyere.ThemeResponseBean
import com.calnetor.irr.rrp_api.track.bean.PageTrackingInfo
import com.calnetor.servicethirdparty.EPlatform
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

/**
 * The rules the API beans hold: look-ups by stored value, equality of reminders, the order of
 * share platforms, stocks handed on in a Parcel, page timing and the clue's today flag.
 */
@RunWith(RobolectricTestRunner::class)
class ApiRulesTest {

    @Test
    fun typeLookUpsFindTheStoredValueAndNothingElse() {
        // A code that maps to a constant returns it, while 3 maps to none and gives null rather
        // than some default constant.
        assertEquals(BrowseHistoryEnum.REPORT, BrowseHistoryEnum.typeOf(7))
        assertNull(BrowseHistoryEnum.typeOf(3))
        // MarketEnum matches by String, and both an unknown string and null give null, so callers
        // must handle a missing market.
        assertEquals(MarketEnum.INDUSTRY, MarketEnum.typeOf("industry"))
        assertNull(MarketEnum.typeOf("fund"))
        assertNull(MarketEnum.typeOf(null))
    }

    @Test
    fun remindersAreEqualOnlyWhenTypeAndBothTimesMatch() {
        // Reminders built from the same type and both times must be equal and hash alike, as
        // hashed collections require; changing the type, or one time by a single unit, breaks
        // equality.
        val remind = LimitUpRemindBean.RemindBean(1, 100L, 200L)
        val same = LimitUpRemindBean.RemindBean(1, 100L, 200L)
        assertEquals(remind, same)
        assertEquals(remind.hashCode(), same.hashCode())
        assertNotEquals(remind, LimitUpRemindBean.RemindBean(2, 100L, 200L))
        assertNotEquals(remind, LimitUpRemindBean.RemindBean(1, 100L, 201L))
        // Comparing with an object of another type returns false instead of throwing.
        assertFalse(remind.equals("1"))
    }

    @Test
    fun sharePlatformsKeepTheOrderTheyArePassedIn() {
        val config = ShareConfig()
        // The platforms are passed in an order that is not sorted, and platforms must keep exactly
        // that order.
        config.sharePlatform(EPlatform.SINA, EPlatform.WEIXIN, EPlatform.QQ)
        assertEquals(listOf(EPlatform.SINA, EPlatform.WEIXIN, EPlatform.QQ), config.platforms!!.toList())
    }

    @Test
    fun aStockHandedOnInAParcelKeepsEveryField() {
        val stock = StockBean().apply {
            code = "600000"; name = "浦发银行"; secid = "600000.XSHG"; pinyin = "pfyh"; type = "E"
            market = "XSHG"; status = "L"; currency = "CNY"; industryId = "801780"; industryName = "银行"
        }
        val parcel = Parcel.obtain()
        // The rewind to position 0 is needed before reading, or CREATOR would start at the end of
        // the data. Comparing field by field also catches a read order that differs from the write
        // order, since two swapped String fields would show as swapped values.
        stock.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        val copy = StockBean.CREATOR.createFromParcel(parcel)
        parcel.recycle()
        assertEquals(
            listOf("600000", "浦发银行", "600000.XSHG", "pfyh", "E", "XSHG", "L", "CNY", "801780", "银行"),
            listOf(copy.code, copy.name, copy.secid, copy.pinyin, copy.type, copy.market, copy.status,
                copy.currency, copy.industryId, copy.industryName)
        )
    }

    @Test
    fun aThemeResponseHandedOnInAParcelKeepsItsType() {
        // Empty lists and a zero type are the smallest case, and the bean read back must be equal
        // to the original by its equals.
        val response = ThemeResponseBean(mutableListOf(), listOf(), 0)
        val parcel = Parcel.obtain()
        response.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        assertEquals(response, ThemeResponseBean.CREATOR.createFromParcel(parcel))
        parcel.recycle()
    }

    @Test
    fun pageTimingCountsOnlyFromStartToEnd() {
        val page = PageTrackingInfo(1, "42")
        // Calling end before any start must leave timeSpent at 0.
        page.end(null)
        assertEquals(0L, page.timeSpent)
        page.start(null)
        ShadowSystemClock.advanceBy(Duration.ofMillis(1500))
        page.end(null)
        // A second end 700 ms later, with no new start, must not add those 700 ms, so timeSpent
        // stays 1500 and not 2200.
        ShadowSystemClock.advanceBy(Duration.ofMillis(700))
        page.end(null)
        assertEquals(1500L, page.timeSpent)
    }

    @Test
    fun aClueIsTodayWhenItsTodayFlagIsSet() {
        val clue = StockClueGroupBean.ClueBean()
        // A new clue is not today, and setting today to true is enough for isToday to report true.
        assertFalse(clue.isToday)
        clue.today = true
        assertTrue(clue.isToday)
    }
}
