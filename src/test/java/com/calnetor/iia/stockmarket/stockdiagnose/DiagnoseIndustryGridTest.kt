package com.calnetor.iia.stockmarket.stockdiagnose

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.calnetor.common.LocalServer
import com.calnetor.common.RouteRecorder
import com.calnetor.common.TestRouter
import com.calnetor.common.net.Environment
import com.calnetor.common.tracking.Tracking
import com.calnetor.common_cloud.user.User
import com.calnetor.common_cloud.user.bean.Oauth2TokenBean
import com.calnetor.iia.module_common.ModuleCommonTestApp
import com.calnetor.iia.stockmarket.R
import com.calnetor.iia.stockmarket.ScreenProbe.open
import com.calnetor.iia.stockmarket.ScreenProbe.shown
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The diagnosis page's industry and theme grids give each served plate a cell with room. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ModuleCommonTestApp::class)
class DiagnoseIndustryGridTest {

    private val answers = mutableMapOf<String, String>()
    private lateinit var server: LocalServer

    @Before
    fun setUp() {
        TestRouter.addGroup(RuntimeEnvironment.getApplication(), RouteRecorder.group)
        Tracking.INSTANCE.init(RuntimeEnvironment.getApplication(), Environment.PRD, true, null)
        server = LocalServer(answers)
    }

    @After
    fun tearDown() {
        User.setTokenBean(null)
        server.close()
    }

    @Test
    fun theIndustryAndThemeGridsGiveEachPlateACellWithRoom() {
        User.setTokenBean(Oauth2TokenBean().apply { access_token = "at-1" })
        answers["/rrp_mammon/mobile/whitelist/stockDiag/auth"] = """{"code":1,"data":{"hasAuth":false,"purchased":false}}"""
        answers["/rrp_intelligence/mobile/whitelist/diagnosis/v2/overall"] = """{"code":1,"data":{"name":"贵州茅台","ticker":"600519","mkt":{"lastPrice":1712.34}}}"""
        answers["/rrp_intelligence/mobile/whitelist/diagnosis/v2/industry/theme"] = """{"code":1,"data":{
            "industryInfo":[{"indexSymbol":"801120","industryName":"食品饮料","chg":0.012},{"indexSymbol":"851231","industryName":"白酒","chg":0.02}],
            "changeAreaTheme":[{"themeID":"t1","themeName":"消费龙头","tag":"热","chgPct":0.01}]}}"""
        val activity = open("/stockmarket/stock/stockDiagnose/v2") { withString("ticker", "600519") }

        for (plate in listOf("食品饮料", "白酒", "消费龙头")) shown(activity, plate, server)
        for (card in listOf(R.id.stock_diagnose_industry_card, R.id.stock_diagnose_subject_card)) {
            val grid = activity.findViewById<View>(card).findViewById<RecyclerView>(R.id.stock_recycler)
            val cells = (0 until grid.childCount).map { grid.getChildAt(it) }
            assertTrue("cells ${cells.map { "${it.width}x${it.height}" }} in ${grid.width}x${grid.height}",
                cells.isNotEmpty() && cells.all { it.width > 0 && it.height > 0 })
        }
    }
}
