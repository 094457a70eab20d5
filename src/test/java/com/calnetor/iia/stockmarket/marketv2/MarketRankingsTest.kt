package com.calnetor.iia.stockmarket.marketv2

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.routes.`ARouter$$Group$$stock`
import com.calnetor.common.LocalServer
import com.calnetor.common.RouteRecorder
import com.calnetor.common.TestRouter
import com.calnetor.iia.module_common.ModuleCommonTestApp
import com.calnetor.iia.stockmarket.R
import com.calnetor.iia.stockmarket.ScreenProbe
import com.calnetor.iia.stockmarket.marketv2.common.MarketTabEnum
import com.calnetor.iia.stockmarket.marketv2.kc.sort.TechBoardSortHeaderCard
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import skin.support.flycotablayout.widget.SkinCommonTabLayout
import java.time.Duration

/**
 * The market menu tab's rankings on a phone-sized window (laid out by the window itself): the
 * Shanghai-Shenzhen ranking switches its tabs, and the tech-board and HK connect rankings have room
 * under their cards.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ModuleCommonTestApp::class)
class MarketRankingsTest {

    private val app get() = RuntimeEnvironment.getApplication()
    private val answers = mutableMapOf<String, String>()
    private lateinit var server: LocalServer

    @Before
    fun setUp() {
        TestRouter.addGroup(app, `ARouter$$Group$$stock`())
        TestRouter.addGroup(app, RouteRecorder.group)
        server = LocalServer(answers)
    }

    @After
    fun tearDown() {
        server.close()
    }

    /** The menu's way: the market fragment added to the hosting activity's content. */
    private fun openMarket(): AppCompatActivity {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().visible().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, MarketMainV3Fragment()).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    /** The shown text holding part, with room in the window's own layout. */
    private fun shown(activity: AppCompatActivity, part: String): TextView {
        var found: TextView? = null
        LocalServer.idleUntil {
            found = ScreenProbe.find(activity.window.decorView, part)?.takeIf { it.height > 0 }
            found != null
        }
        assertTrue("no \"$part\" with room; asked ${server.asked}", found != null)
        return found!!
    }

    private fun tap(view: View) {
        var target = view
        while (!target.hasOnClickListeners()) target = target.parent as View
        target.performClick()
    }

    @Test
    fun theTurnoverTabFormatsItsFirstRowsForTheTurnover() {
        answers["/rrp_market_adv/mobile/whitelist/stock/ranking"] = """{"code":1,"data":{"totalCount":1,"list":[""" +
            """{"name":"贵州茅台","ticker":"600519","lastPrice":1712.34,"changeSpeed":0.5,"changePct":1.2,"value":5230000000}]}}"""
        val activity = openMarket()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        shown(activity, "贵州茅台")
        // The card's own first sort (涨速) titles its columns.
        assertTrue(ScreenProbe.find(activity.findViewById(R.id.msh_card), "最新价") != null)

        tap(ScreenProbe.find(activity.findViewById(R.id.msh_card), "成交额")!!)
        // The answer comes on OkHttp's thread before the main looper runs again, as in the start's steps.
        Thread.sleep(1000)
        // The first rows the tab gets are already its own: change, then turnover.
        val second = activity.findViewById<ViewGroup>(R.id.ll_cell_container).getChildAt(0).findViewById<TextView>(R.id.tv_latitude)
        LocalServer.idleUntil { second.text.toString() != activity.getString(R.string.no_data) }
        assertEquals("52.30亿", second.text.toString())
        assertTrue(second.height > 0)
    }

    @Test
    fun theTechBoardAndHkRankingsHaveRoomUnderTheirCards() {
        // The HK connect ranking's own request first: the server answers the first path that begins the request.
        answers["/rrp_market_adv/mobile/whitelist/stock/ranking?sortKey=CHANGE_PCT_RISE&sortType=D&start=0&end=20&type=HK"] =
            """{"code":1,"data":{"totalCount":1,"list":[{"name":"中国平安","ticker":"601318","lastPrice":45.6,"changePct":1.23}]}}"""
        answers["/rrp_market_adv/mobile/whitelist/stock/ranking"] = """{"code":1,"data":{"totalCount":1,"list":[""" +
            """{"name":"科创龙头","ticker":"688001","lastPrice":52.3,"changeSpeed":0.0123,"changePct":0.032}]}}"""
        answers["/rrp_market_adv/mobile/whitelist/starboard/ipostatus"] = """{"code":1,"data":{"prevTradeDate":1704247200000,"stateList":[""" +
            (1..6).joinToString(",") { """{"state":$it,"stateDesc":"状态$it","companyCount":$it}""" } + "]}}"
        val activity = openMarket()
        val tabs = activity.findViewById<SkinCommonTabLayout>(R.id.tabLayout)

        tap(tabs.getTitleView(MarketTabEnum.KC.ordinal))
        shown(activity, "状态6")
        shown(activity, "科创龙头")
        // The served ratio reads in percent, as on the Shanghai-Shenzhen card.
        val speed = ScreenProbe.find(activity.findViewById(R.id.rvStockList), "+1.23%")
        assertTrue("no +1.23% in the tech board's rows", speed != null && speed.height > 0)

        tap(tabs.getTitleView(MarketTabEnum.HK.ordinal))
        shown(activity, "中国平安")
    }

    @Test
    fun theTechBoardsFirstTapOnASortTabShowsThatSort() {
        answers["/rrp_market_adv/mobile/whitelist/stock/ranking?sortKey=CHANGE_PCT&"] = """{"code":1,"data":{"totalCount":1,"list":[""" +
            """{"name":"涨幅龙头","ticker":"688002","lastPrice":20.5,"changePct":0.0856}]}}"""
        answers["/rrp_market_adv/mobile/whitelist/stock/ranking"] = """{"code":1,"data":{"totalCount":1,"list":[""" +
            """{"name":"科创龙头","ticker":"688001","lastPrice":52.3,"changeSpeed":0.0123,"changePct":0.032}]}}"""
        val activity = openMarket()
        tap(activity.findViewById<SkinCommonTabLayout>(R.id.tabLayout).getTitleView(MarketTabEnum.KC.ordinal))
        shown(activity, "科创龙头")
        val list = activity.findViewById<View>(R.id.rvStockList)
        val card = (list.parent as ViewGroup).let { it.getChildAt(it.indexOfChild(list) - 1) } as TechBoardSortHeaderCard
        // The column titles of the sort shown (涨速) are there from the start.
        assertTrue(ScreenProbe.find(card, "最新价") != null)

        tap(ScreenProbe.find(card, "涨幅")!!)
        assertTrue(server.asked.toString(), LocalServer.idleUntil { server.asked.any { "sortKey=CHANGE_PCT&" in it && "type=ST" in it } })
        shown(activity, "涨幅龙头")
        assertTrue(ScreenProbe.find(list, "+8.56%") != null)
        assertTrue(ScreenProbe.find(card, "涨跌幅")!!.height > 0)
    }
}
