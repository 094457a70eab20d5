/*
 * Hosts the finance page on a bare FragmentActivity through host, which returns both the activity
 * and the fragment so tests can inspect its child fragments. The tests cover the indicator
 * analysis tab and its metric tabs, the formula bubble on the bottom pager, the switch to the
 * report tab, and the peer comparison page. Each test's local server is opened with use and closed
 * afterwards. The comparison test also points the shared gateway base URL at this module's base
 * URL and sets it back to an empty string at the end.
 */
package com.calnetor.irr.gongyong.stock

import com.calnetor.irr.gongyong.GyProbe
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.ViewPager
import com.calnetor.bdb.rrp.common.pb.bean.DataDetailNewProto
import com.calnetor.bdb.rrp.common.pb.bean.FdmtSearchProto
import com.calnetor.bdb.rrp.common.pb.bean.ResultProto
import com.calnetor.common.LocalServer
import com.calnetor.iia.module_common.ModuleCommonTestApp
import com.calnetor.iia.stockmarket.stockdetail.main_irr.first.finance.analysis.view.bubble.BubblePopupWindow
import com.calnetor.irr.gongyong.modules.stock.finance.business.FinanceIndicatorAnalysisFragment
import com.calnetor.irr.gongyong.modules.stock.finance.business.FinanceReportFragment
import com.calnetor.irr.gongyong.modules.stock.finance.business.StockDetailFinanceFragment
import com.calnetor.irr.gongyong.modules.stock.finance.widget.FinanceBottomPagerAdapter
import com.calnetor.irr.gongyong.modules.stock.model.StockDetailManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config as RoboConfig

/**
 * The stock detail's finance page. Its pager (in the stock detail page) stays out of the build, so
 * it is put on a plain activity and given its ticker as the pager's adapter gives it.
 */
@RunWith(RobolectricTestRunner::class)
@RoboConfig(application = ModuleCommonTestApp::class, qualifiers = "w360dp-h2000dp")
class StockFinancePagesTest {

    @Before
    fun setUp() = GyProbe.startRouter()

    /**
     * Returns the pair so tests can reach both the views and the page's child fragments. The
     * ticker and request manager are set before commitNow attaches the page.
     */
    private fun host(): Pair<FragmentActivity, StockDetailFinanceFragment> {
        val page = StockDetailFinanceFragment()
        page.setRequestManager(StockDetailManager())
        page.setTicker("600519", "贵州茅台", false)
        val screen = Robolectric.buildActivity(FragmentActivity::class.java).setup().visible().get()
        screen.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        return screen to page
    }

    @Test
    fun indicatorPageShowsTheServedLatestValueAndItsTabsAskForAnotherIndicator() {
        val points = DataDetailNewProto.DataDetailNewList.newBuilder().setIndicId("F600519-IS-revenue").setName("营业收入")
            .setDataUnit("元").setFrequency("季")
        // mid-August 2024 and mid-May 2024: the latest is the third quarter's
        points.addDataDetail(DataDetailNewProto.DataDetailNew.newBuilder().setTimestamp(1715760000000L).setDataValue(1200.0))
        // This is the later point, so its value of 1500.0 is the one the latest-value label uses.
        points.addDataDetail(DataDetailNewProto.DataDetailNew.newBuilder().setTimestamp(1723708800000L).setDataValue(1500.0))
        val reply = ResultProto.Result.newBuilder().setCode(1).setDataDetailNewList(points).build()
        GyProbe.Server(mapOf("/whitelist/data" to reply)).use { server ->
            val (screen, page) = host()
            // The latest point's quarter label comes before the indicator name, as 24Q3 here.
            GyProbe.shown(screen, "24Q3营业收入", server)
            // The analysis child fragment must be the visible one when the page first shows.
            assertTrue(page.childFragmentManager.fragments.any { it is FinanceIndicatorAnalysisFragment && it.userVisibleHint })
            GyProbe.tap(GyProbe.shown(screen, "归母净利润"))
            GyProbe.shown(screen, "24Q3归母净利润", server)
            // Switching the metric tab must request another indicator id built from the same
            // ticker.
            assertTrue(server.asked.toString(), server.asked.any { it.contains("F600519-IS-NIncomeAttrP") })
        }
    }

    @Test
    fun aTapOnTheIndicatorNameShowsItsFormulaInABubble() {
        GyProbe.Server(mapOf()).use {
            val (screen, _) = host()
            GyProbe.shown(screen, "指标分析")
            // Collects every ViewPager in the tree depth first, so the bottom pager can be picked
            // out by its adapter type.
            fun pagers(root: View): List<ViewPager> = (if (root is ViewPager) listOf(root) else listOf()) +
                (if (root is ViewGroup) (0 until root.childCount).flatMap { pagers(root.getChildAt(it)) } else listOf())
            val bottom = pagers(screen.window.decorView).first { it.adapter is FinanceBottomPagerAdapter }
            // The name view is found by its tag inside the bottom pager only.
            val name = bottom.findViewWithTag<View>("leftText")
            GyProbe.tap(name)
            val popups = shadowOf(screen.application)
            // Each pass lays the screen out again, until the latest popup window exists and is
            // showing.
            LocalServer.idleUntil { GyProbe.layOut(screen); popups.latestPopupWindow?.isShowing == true }
            val bubble = popups.latestPopupWindow
            assertTrue("bubble $bubble; name ${name.width}x${name.height}", bubble is BubblePopupWindow && bubble.isShowing)
            // The bubble's text gets its own wait, since its content may be filled after the popup
            // shows. The message lists every text found in the bubble.
            assertTrue(GyProbe.texts(bubble.contentView).toString(),
                LocalServer.idleUntil { GyProbe.find(bubble.contentView, "市盈率PE=总市值/归母净利润") != null })
        }
    }

    @Test
    fun financePageShowsItsTabsAndTheReportTabShowsTheStockSummaries() {
        val income = FdmtSearchProto.FdmtSearch.newBuilder().setReportName("IS").setPeriodDate("2024-09-30").addDatas(
            FdmtSearchProto.FdmtSearchDetailList.newBuilder().addInerDatas(FdmtSearchProto.FdmtSearchDetail.newBuilder().setName("营业总收入").setValue(1.5e11)))
        GyProbe.Server(mapOf("/whitelist/fdmtSearch" to ResultProto.Result.newBuilder().setCode(1).setFdmtSearch(income).build())).use { server ->
            val (screen, page) = host()
            GyProbe.shown(screen, "指标分析")
            // The tabs' pager, found by an id in the irr R class.
            val pager = screen.findViewById<ViewPager>(com.calnetor.irr.R.id.vp_container)
            assertTrue(pager.width > 0 && pager.height > 0)
            assertTrue(page.childFragmentManager.fragments.any { it is FinanceIndicatorAnalysisFragment })

            GyProbe.tap(GyProbe.shown(screen, "财务报表"))
            GyProbe.shown(screen, "财务报表")
            // Tapping the report tab must move the pager to index 1 and make the report fragment
            // the visible one.
            assertEquals(1, pager.currentItem)
            assertTrue(page.childFragmentManager.fragments.any { it is FinanceReportFragment && it.userVisibleHint })
            GyProbe.shown(screen, "营业总收入", server)
            // The summary request must go to the fdmtSearch path and include the ticker.
            assertTrue(server.asked.toString(), server.asked.any { it.contains("/whitelist/fdmtSearch") && it.contains("600519") })
        }
    }

    @Test
    fun comparingPageShowsTheServedPeersAndAPeerOpensItsDetail() {
        // JSON for one peer row. Only the id, name and PE vary; market value and close price are
        // the same for every peer.
        fun stock(id: String, name: String, pe: Double) =
            """{"stockId":"$id","stockName":"$name","dataItem":{"marketValue":2.1E12,"closePrice":1688.0,"PE":$pe}}"""
        // Three peers, the hosted stock first, plus the rank info the table reply carries.
        val table = """{"code":1,"stockComparisonDataInfo":{"dataList":[${stock("600519", "贵州茅台", 30.5)},""" +
            """${stock("000858", "五粮液", 22.4)},${stock("000568", "泸州老窖", 25.1)}],"rankInfo":{"marketValue":1,"closePrice":1,"PE":2}}}"""
        GyProbe.Server(mapOf("/whitelist/stock/comparison/table" to table, "/whitelist/stock/comparison/reportDate" to
                """{"code":1,"stockComparisonReportDateInfo":{"dateList":[{"reportPeriodType":"Q3","reportYear":"2024","reportDate":"2024-09-30"}]}}""")).use { server ->
            // the comparison's requests go through the shared gateway client, at gongyong's address here
            com.calnetor.common.Config.INSTANCE.gateWayBaseUrl = com.calnetor.irr.gongyong.Config.INSTANCE.baseUrl
            val page = com.calnetor.irr.gongyong.modules.stock.view.compare.StockDetailComparingFragment()
            page.setRequestManager(StockDetailManager())
            page.setTicker("600519", "贵州茅台", false)
            val screen = Robolectric.buildActivity(FragmentActivity::class.java).setup().visible().get()
            screen.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
            GyProbe.shown(screen, "贵州茅台", server)
            GyProbe.shown(screen, "泸州老窖", server)
            assertEquals("/home/stock/detail", GyProbe.tap(GyProbe.shown(screen, "五粮液", server)))
            com.calnetor.common.Config.INSTANCE.gateWayBaseUrl = ""
        }
    }
}
