/*
 * Hosts the finance page on a bare FragmentActivity, switches to its report tab and checks figures
 * from five requests: indicators, main business, and the income, balance and cash-flow summaries.
 * The three summaries share one path. So the answer map is a custom AbstractMap whose entry for
 * that path picks its value from the reportType in the server's latest request. The map reads the
 * server through a lateinit that is filled only after the map is built. The checks run inside use,
 * so the server closes even when an assertion fails.
 */
package com.calnetor.irr.gongyong.stock

import androidx.fragment.app.FragmentActivity
import com.calnetor.bdb.rrp.common.pb.bean.FdmtSearchProto
import com.calnetor.bdb.rrp.common.pb.bean.FinancialIndicListProto.FinancialIndicList
import com.calnetor.bdb.rrp.common.pb.bean.MainOperIncomeListProto.MainOperIncomeList
import com.calnetor.bdb.rrp.common.pb.bean.ResultProto
import com.calnetor.irr.gongyong.GyProbe
import com.calnetor.irr.gongyong.R
import com.calnetor.iia.module_common.ModuleCommonTestApp
import com.calnetor.irr.gongyong.modules.stock.finance.business.StockDetailFinanceFragment
import com.calnetor.irr.gongyong.modules.stock.model.StockDetailManager
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config as RoboConfig

/**
 * The finance page's report tab: indicators, main business and the three statement summaries
 * from five requests. The page is put on a plain activity as its pager would give it its ticker.
 */
@RunWith(RobolectricTestRunner::class)
@RoboConfig(application = ModuleCommonTestApp::class, qualifiers = "w360dp-h2000dp")
class FinanceReportTabTest {

    @Before
    fun setUp() = GyProbe.startRouter()

    /**
     * Wraps one statement summary with a single named figure, labelled with the report type it
     * answers.
     */
    private fun summary(report: String, name: String, value: Double) = ResultProto.Result.newBuilder().setCode(1)
        .setFdmtSearch(FdmtSearchProto.FdmtSearch.newBuilder().setReportName(report).setPeriodDate("2024-09-30")
            .addDatas(FdmtSearchProto.FdmtSearchDetailList.newBuilder()
                .addInerDatas(FdmtSearchProto.FdmtSearchDetail.newBuilder().setName(name).setValue(value)))).build()

    @Test
    fun reportTabShowsTheServedFiguresAndASummaryTitleOpensTheStatementDetail() {
        val indicators = FinancialIndicList.newBuilder()
            .addFinancialIndic(FinancialIndicList.FinancialIndic.newBuilder().setYear(2024).setQuarter("Q2").setEPS(33.2f))
            .addFinancialIndic(FinancialIndicList.FinancialIndic.newBuilder().setYear(2024).setQuarter("Q3").setEPS(49.93f))
        val business = MainOperIncomeList.newBuilder().addMainOperList(MainOperIncomeList.MainOperList.newBuilder().setYear(2023)
            .addMainOper(MainOperIncomeList.MainOperList.MainOper.newBuilder().setItemName("白酒").setRatio(0.85).setRevenue(1.2e11f))
            .addMainOper(MainOperIncomeList.MainOperList.MainOper.newBuilder().setItemName("其他业务").setRatio(0.15).setRevenue(2e10f)))
        val summaries = mapOf("IS" to summary("IS", "营业总收入", 1.2345e11), "BS" to summary("BS", "资产总计", 2.9e11),
            "CF" to summary("CF", "经营活动现金流量净额", 4.5e10))
        // lateinit because the map entry below reads server.asked, yet the server can only be
        // built from the finished map.
        lateinit var server: GyProbe.Server
        // the three summaries share a path: each is answered by the report type it asks for
        val byReport = object : Map.Entry<String, Any> {
            override val key = "/whitelist/fdmtSearch"
            // A getter, so it is worked out again on each read. It takes the reportType value from
            // the last request; a request carrying reportType=BS, for example, gets the
            // balance-sheet summary. A request without reportType makes find return null and the
            // !! throw.
            override val value get() = summaries.getValue(Regex("reportType=(\\w+)").find(server.asked.last())!!.groupValues[1])
        }
        // Only entries is overridden. Kotlin's AbstractMap looks keys up through its entries, so
        // the dynamic entry's value is read at the moment of lookup.
        val answers = object : AbstractMap<String, Any>() {
            override val entries = setOf(byReport,
                mapOf<String, Any>("/whitelist/stock/financial/indicator" to ResultProto.Result.newBuilder().setCode(1)
                    .setFinancialIndicList(indicators).build()).entries.first(),
                mapOf<String, Any>("/whitelist/stock/financial/mainOper" to ResultProto.Result.newBuilder().setCode(1)
                    .setMainOperIncomeList(business).build()).entries.first())
        }
        server = GyProbe.Server(answers)
        server.use {
            val page = StockDetailFinanceFragment()
            page.setRequestManager(StockDetailManager())
            // The ticker and request manager are given before the fragment is attached, as the
            // pager's adapter gives them.
            page.setTicker("600519", "贵州茅台", false)
            val screen = Robolectric.buildActivity(FragmentActivity::class.java).setup().visible().get()
            screen.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
            // The report tab has to be selected before its figures can be looked for.
            GyProbe.tap(GyProbe.shown(screen, "财务报表"))

            GyProbe.shown(screen, "白酒", server)
            // The ratio 0.85 is expected as a percentage with two decimals.
            GyProbe.shown(screen, "85.00%")
            // The revenue of 1.2345e11 appears scaled by 10^8 with two decimals, giving 1234.50
            // followed by the unit.
            GyProbe.shown(screen, "1234.50亿", server)
            GyProbe.shown(screen, "资产总计")
            // The cash-flow figure of 4.5e10 appears in the same scale as 450.00, with a longer
            // unit suffix.
            GyProbe.shown(screen, "450.00亿元")
            // Tapping the EPS label switches the chart to EPS. The later row then shows: 49.93
            // with its unit, and the period label 24Q3 built from year 2024 and quarter Q3.
            GyProbe.tap(GyProbe.shown(screen, screen.getString(R.string.earnings_per_share_with_dot)))
            GyProbe.shown(screen, "49.93元")
            GyProbe.shown(screen, "24Q3")
            // The balance-sheet summary's title must lead to the statement detail route.
            assertEquals("/home/stock/caibao/detail", GyProbe.tap(GyProbe.shown(screen, screen.getString(R.string.stock_pool_finance_report_bs))))
        }
    }
}
