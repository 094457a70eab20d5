/*
 * Drives the monitor slot page under Robolectric. Each test builds protobuf answers, stores a
 * GyProbe.Server in the server field, and opens the page by route with either a serialised slot
 * bean or a slot id. It then waits for text or chart state to appear. series and serveAndOpen
 * build the answers shared by the bean-based tests; the id-based tests add signInAnswers and a
 * slot answer instead. The signed-out tests hand the sign-in activity's result back to the page by
 * hand through receiveResult.
 */
package com.calnetor.irr.gongyong.slot

import com.calnetor.irr.gongyong.GyProbe
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import com.calnetor.common.LocalServer
import com.github.mikephil.charting.charts.CombinedChart
import org.robolectric.shadows.ShadowDialog
import com.calnetor.bdb.rrp.common.pb.bean.DataDetailNewProto
import com.calnetor.bdb.rrp.common.pb.bean.PersonalDataCenterProto
import com.calnetor.bdb.rrp.common.pb.bean.ResultProto
import com.calnetor.bdb.rrp.common.pb.bean.SearchResultDetailProto
import com.calnetor.iia.module_common.ModuleCommonTestApp
import com.calnetor.irr.gongyong.R
import com.calnetor.irr.gongyong.modules.slot.model.bean.DataDetailBean
import com.calnetor.irr.gongyong.modules.slot.model.bean.DataSlotBean
import com.calnetor.irr.gongyong.modules.user.model.LoginReason
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config as RoboConfig

/**
 * A monitor slot's page, as the monitor list opens it: the indicator's source and latest value and the news about it;
 * the landscape chart that its button opens; with several indicators, their list that a tap on one opens.
 */
@RunWith(RobolectricTestRunner::class)
@RoboConfig(application = ModuleCommonTestApp::class)
class SlotDetailsScreenTest {

    /**
     * Every test assigns this before opening the page. It stays nullable so tearDown can run even
     * when a test fails before assigning it.
     */
    private var server: GyProbe.Server? = null

    @After
    fun tearDown() {
        // The safe call skips closing when no server was created.
        server?.close()
    }

    /**
     * Encodes a successful Result (code 1) holding six monthly points for one indicator. Point i
     * lies 2,678,400,000 ms (31 days) after the first and has value 5.0 + i, so values run from
     * 5.0 to 10.0. The latest, at i = 5, is 10.0, which the tests look for as "10".
     */
    private fun series(id: String, name: String): ByteArray {
        val list = DataDetailNewProto.DataDetailNewList.newBuilder().setIndicId(id).setName(name)
            .setFrequency("月").setDataUnit("%").setDataSource("国家统计局").setPeriodDate("2026-11-30").setHasPrivilege(true)
        for (i in 0 until 6) list.addDataDetail(DataDetailNewProto.DataDetailNew.newBuilder()
            .setTimestamp(1751328000000L + i * 2_678_400_000L).setDataValue(5.0 + i))
        return ResultProto.Result.newBuilder().setCode(1).setDataDetailNewList(list).build().toByteArray()
    }

    /** Serves the indicators' series and news, and opens the slot of the indicators named by id. */
    private fun serveAndOpen(vararg indicators: Pair<String, String>): Activity {
        // A one-item news search answer whose title is the text that slotShowsItsSeriesAndNews
        // later taps.
        val news = SearchResultDetailProto.SearchResultDetail.newBuilder().setNNewsSearchCount(1).addInfoNewsSearchResult(
            SearchResultDetailProto.InfoNewsSearchResult.newBuilder().setNId(8).setTitle("工业生产稳中有升").setSource("经济参考"))
        // Each indicator's series is keyed by "indicId=<id>", and the news answer is added under
        // the search path. A repeated id would leave only its last pair in the map built by
        // associate.
        server = GyProbe.Server(indicators.associate { (id, name) -> "indicId=$id" to series(id, name) } +
            ("/whitelist/v2/search" to ResultProto.Result.newBuilder().setCode(1).setSearchResultDetail(news).build().toByteArray()))
        // The beans carry the same frequency, unit, source and period that series sends for each
        // id.
        val details = indicators.map { (id, name) ->
            DataDetailBean().apply {
                indicID = id; indicName = name; frequency = "月"; periodDate = "2026-11-30"
                indicUnit = "%"; dataSource = "国家统计局"; setHasPrivilege(true)
            }
        }
        // setIndics receives an ArrayList copy of the mapped beans.
        val slot = DataSlotBean().apply { title = "工业监控"; slotId = 9; setIndics(ArrayList(details)) }
        // The bean goes in as a Serializable extra, together with the flag marking the slot as the
        // user's own.
        return GyProbe.open("/datacenter/mine/slot") {
            withSerializable("bundle_slot_bean", slot).withBoolean("bundle_slot_is_user", true)
        }
    }

    @Test
    fun slotShowsItsSeriesAndNews() {
        val activity = serveAndOpen("M002" to "规模以上工业增加值")
        GyProbe.shown(activity, "国家统计局", server)
        // "10" is the latest value from series, 5.0 + 5.
        GyProbe.shown(activity, "10", server)
        // tap returns the route it started, so the news title must lead to the information detail
        // page.
        assertEquals("/information/detail", GyProbe.tap(GyProbe.shown(activity, "工业生产稳中有升", server)))
    }

    @Test
    fun landscapeChartShowsTheSlot() {
        val activity = serveAndOpen("M002" to "规模以上工业增加值")
        GyProbe.shown(activity, "国家统计局", server)
        // The rotate button must start the landscape route; started then yields that activity.
        assertEquals("/home/data/slot/detail/land", GyProbe.tap(activity.findViewById(R.id.iv_changeLand)))
        val land = GyProbe.started()
        GyProbe.shown(land, "工业监控", server)
        GyProbe.shown(land, "国家统计局", server)
        GyProbe.tap(land.findViewById(R.id.iv_close))
        // The close button must finish the landscape page.
        assertTrue(land.isFinishing)
    }

    /** With two indicators, a tap on the landscape chart's axis names opens the axis dialog: a row for each, on its axis. */
    @Test
    fun landscapeAxisNamesOpenTheAxisDialog() {
        val activity = serveAndOpen("M002" to "规模以上工业增加值", "M004" to "居民消费价格指数")
        // Waiting for the second name ensures both series have arrived before the chart is
        // rotated.
        GyProbe.shown(activity, "居民消费价格指数", server)
        GyProbe.tap(activity.findViewById(R.id.iv_changeLand))
        val land = GyProbe.started()
        GyProbe.shown(land, "工业监控", server)
        // Tapping the left axis names area is what opens the dialog read below.
        GyProbe.tap(land.findViewById(R.id.left_layout))
        // The rows are searched in the decor view of the latest dialog's window.
        val dialog = ShadowDialog.getLatestDialog().window!!.decorView
        for (name in listOf("规模以上工业增加值", "居民消费价格指数")) {
            // Rows may fill in after the dialog opens, so each name is waited for before its row
            // is read.
            assertTrue(LocalServer.idleUntil { GyProbe.find(dialog, name) != null })
            val row = GyProbe.find(dialog, name)!!.parent as View
            // Comparing the two checked states with != requires exactly one box to be ticked: each
            // indicator sits on the left axis or the right, never both or neither.
            assertTrue(row.findViewById<CompoundButton>(R.id.cb_leftAxis).isChecked != row.findViewById<CompoundButton>(R.id.cb_rightAxis).isChecked)
        }
    }

    @Test
    fun indicatorsOfASlotOpenTheirList() {
        val activity = serveAndOpen("M002" to "规模以上工业增加值", "M004" to "居民消费价格指数")
        // With two indicators, tapping the second name must start the indicator list route.
        assertEquals("/home/data/slot/indicator_list_dialog", GyProbe.tap(GyProbe.shown(activity, "居民消费价格指数", server)))
        val list = GyProbe.started()
        GyProbe.shown(list, "规模以上工业增加值", server)
        GyProbe.shown(list, "居民消费价格指数", server)
        // The close text must finish the list page.
        GyProbe.tap(list.findViewById(R.id.tv_close_dialog))
        assertTrue(list.isFinishing)
    }

    /** The user's slot of two indicators, as the server answers it by id, draws both in its chart, each as its chart type. */
    @Test
    fun theUsersSlotOfTwoIndicatorsChartsBoth() {
        // The two indicators carry chart types 1 and 3.
        val slot = PersonalDataCenterProto.SupervisorSlotIndicMeta.newBuilder().setSlotId(11).setTitle("工业监控")
        for ((id, name, type) in listOf(Triple("M012", "规模以上工业增加值", 1), Triple("M014", "居民消费价格指数", 3))) {
            slot.addIndics(PersonalDataCenterProto.IndustryMetaData.newBuilder().setIndicID(id).setIndicName(name).setFrequency("月")
                .setPeriodDate("2026-11-30").setUnit("%").setDataSource("国家统计局").setHasPrivilege(true).setChartType(type))
        }
        // Sign-in answers are joined with one series per id and the slot answer, which is keyed by
        // its path up to the "?".
        server = GyProbe.Server(GyProbe.signInAnswers() + ("indicId=M012" to series("M012", "规模以上工业增加值")) +
            ("indicId=M014" to series("M014", "居民消费价格指数")) +
            ("/personalDataCenter/slot?" to ResultProto.Result.newBuilder().setCode(1).setSupervisorSlotIndicMeta(slot).build()))
        // The session signs in before the page opens, unlike the last two tests, which open signed
        // out.
        server!!.signIn()
        val activity = GyProbe.open("/datacenter/mine/slot") { withLong("bundle_slot_id", 11).withBoolean("bundle_slot_is_user", true) }
        GyProbe.shown(activity, "居民消费价格指数", server)
        val chart = activity.findViewById<CombinedChart>(R.id.data_slot_chart)
        // The message prints the labels the chart actually holds if the wait times out. The check
        // requires both names, in this order, among the line data sets.
        assertTrue("the chart holds ${chart.data?.lineData?.dataSets?.map { it.label }}", LocalServer.idleUntil {
            chart.data?.lineData?.dataSets?.map { it.label } == listOf("规模以上工业增加值", "居民消费价格指数") })
        // The chart must be visible and laid out with a nonzero size.
        assertTrue(chart.isShown && chart.width > 0 && chart.height > 0)
    }

    /** The user's slot of a line and a bar indicator draws its bars inside the chart, beside the line. */
    @Test
    fun theUsersSlotDrawsItsBarsInsideTheChart() {
        val slot = PersonalDataCenterProto.SupervisorSlotIndicMeta.newBuilder().setSlotId(12).setTitle("工业监控")
        // Types 1 and 4; type 1 takes axis index 0 and the other takes index 1.
        for ((id, name, type) in listOf(Triple("M022", "规模以上工业增加值", 1), Triple("M024", "居民消费价格指数", 4))) {
            slot.addIndics(PersonalDataCenterProto.IndustryMetaData.newBuilder().setIndicID(id).setIndicName(name).setFrequency("月")
                .setPeriodDate("2026-11-30").setUnit("%").setDataSource("国家统计局").setHasPrivilege(true).setChartType(type)
                .setAxisIndex(if (type == 1) 0 else 1))
        }
        server = GyProbe.Server(GyProbe.signInAnswers() + ("indicId=M022" to series("M022", "规模以上工业增加值")) +
            ("indicId=M024" to series("M024", "居民消费价格指数")) +
            ("/personalDataCenter/slot?" to ResultProto.Result.newBuilder().setCode(1).setSupervisorSlotIndicMeta(slot).build()))
        server!!.signIn()
        val activity = GyProbe.open("/datacenter/mine/slot") { withLong("bundle_slot_id", 12).withBoolean("bundle_slot_is_user", true) }
        GyProbe.shown(activity, "居民消费价格指数", server)
        val chart = activity.findViewById<CombinedChart>(R.id.data_slot_chart)
        // Waits until the data holds exactly one bar set and one line set.
        assertTrue(LocalServer.idleUntil { chart.data?.barData?.dataSetCount == 1 && chart.data?.lineData?.dataSetCount == 1 })
        assertTrue(chart.isShown && chart.width > 0 && chart.height > 0)
        // Drawing into a bitmap of the chart's own size lets the content rect and transformers
        // read below reflect a real draw.
        chart.draw(Canvas(Bitmap.createBitmap(chart.width, chart.height, Bitmap.Config.ARGB_8888)))
        val content = chart.viewPortHandler.contentRect
        for (set in listOf(chart.data.barData.getDataSetByIndex(0), chart.data.lineData.getDataSetByIndex(0))) {
            // Each set's transformer, chosen by its axis dependency and axis index, maps entry
            // values to pixels.
            val t = chart.getTransformer(set.axisDependency, set.axisDependencyIndex)
            val outside = (0 until set.entryCount).map { set.getEntryForIndex(it) }
                .map { t.getPixelForValues(it.x, it.y) }
                .filter { it.x < content.left - 1 || it.x > content.right + 1 || it.y < content.top - 1 || it.y > content.bottom + 1 }
            // entryCount > 0 stops an empty set from passing because it has nothing outside.
            assertTrue("${set.label}: ${outside.size} of ${set.entryCount} outside $content", set.entryCount > 0 && outside.isEmpty())
        }
    }

    /** The user's slot opened by id while signed out, whose sign-in is cancelled, asks the server nothing and stays. */
    @Test
    fun aCancelledSignInForTheUsersSlotAsksNothing() {
        // An empty answer map, so any request the page makes is recorded in asked but gets no
        // answer.
        server = GyProbe.Server(mapOf())
        val activity = GyProbe.open("/datacenter/mine/slot") { withLong("bundle_slot_id", 9).withBoolean("bundle_slot_is_user", true) }
        // Opened signed out, the page starts an activity for result; the intent it sent is taken
        // here.
        val sent = shadowOf(activity).nextStartedActivityForResult.intent
        // Returns a cancelled result with no data to the page.
        shadowOf(activity).receiveResult(sent, Activity.RESULT_CANCELED, null)
        // Waits a fixed span so that any request the page would make has time to be recorded.
        LocalServer.idleFor(1000)
        // No slot request may appear among the recorded requests.
        assertTrue("asked ${server?.asked}", server!!.asked.none { it.contains("/personalDataCenter/slot") })
        // The page must stay open after the cancel.
        assertTrue(!activity.isFinishing)
    }

    /**
     * The user's slot opened by id (as its link opens it) while signed out asks for a sign-in, which ends though the
     * groups' request is refused; the page then asks for the slot and shows it.
     */
    @Test
    fun signInForTheUsersSlotEndsWhenTheGroupsRequestFailsAndTheSlotShows() {
        // A slot with a single indicator, answered once the page asks for it by id.
        val slot = PersonalDataCenterProto.SupervisorSlotIndicMeta.newBuilder().setSlotId(9).setTitle("工业监控").addIndics(
            PersonalDataCenterProto.IndustryMetaData.newBuilder().setIndicID("M002").setIndicName("规模以上工业增加值")
                .setFrequency("月").setPeriodDate("2026-11-30").setUnit("%").setDataSource("国家统计局").setHasPrivilege(true))
        server = GyProbe.Server(GyProbe.signInAnswers() + ("indicId=M002" to series("M002", "规模以上工业增加值")) +
            ("/personalDataCenter/slot?" to ResultProto.Result.newBuilder().setCode(1).setSupervisorSlotIndicMeta(slot).build()))
        val activity = GyProbe.open("/datacenter/mine/slot") { withLong("bundle_slot_id", 9).withBoolean("bundle_slot_is_user", true) }
        val sent = shadowOf(activity).nextStartedActivityForResult.intent
        // The sign-in request must carry the data slot login reason.
        assertEquals(LoginReason.DATA_SLOT, sent.getSerializableExtra("login_reason"))
        // Starts the sign-in activity from the very intent the page sent.
        val login = GyProbe.started(sent)
        login.findViewById<EditText>(R.id.et_account).setText("zhangsan")
        login.findViewById<EditText>(R.id.et_password).setText("pass1234")
        GyProbe.tap(login.findViewById(R.id.btn_login))
        // The message lists the requests made, in case the sign-in never finishes.
        assertTrue("the sign-in did not end; asked ${server?.asked}", LocalServer.idleUntil { login.isFinishing })
        // The groups request must have been sent even though the sign-in ended.
        assertTrue(server!!.asked.any { it.contains("/personalDataCenter/nodes") })
        // Robolectric does not deliver activity results on its own, so the sign-in's result code
        // and intent are forwarded to the page.
        shadowOf(activity).receiveResult(sent, shadowOf(login).resultCode, shadowOf(login).resultIntent)
        GyProbe.shown(activity, "国家统计局", server)
        // "10" is the latest value of the M002 series, 5.0 + 5.
        GyProbe.shown(activity, "10", server)
    }
}
