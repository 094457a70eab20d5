package com.calnetor.irr.gongyong.slot

import android.content.Intent
import android.view.View
import com.calnetor.bdb.rrp.common.pb.bean.PersonalDataCenterProto
import com.calnetor.bdb.rrp.common.pb.bean.ResultProto
import com.calnetor.common.LocalServer
import com.calnetor.irr.gongyong.GyProbe
import com.calnetor.common_cloud.user.bean.Oauth2TokenBean
import com.calnetor.common_cloud.user.User
import com.calnetor.iia.module_common.ModuleCommonTestApp
import com.calnetor.iia.stockmarket.ScreenProbe
import com.calnetor.irr.gongyong.R
import com.calnetor.irr.gongyong.modules.slot.common.DataAdaptHelper
import com.calnetor.irr.gongyong.modules.slot.main.SlotListActivity
import com.calnetor.irr.gongyong.modules.slot.model.DataGroupManager
import com.calnetor.irr.gongyong.modules.slot.search.MonitorIndicatorListActivity
import com.alibaba.android.arouter.launcher.ARouter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.annotation.Config as RoboConfig

/**
 * The user's monitors as the login loads them (the group tree, then a group's slots): the list of the slots that
 * hold an indicator, as a data page's monitor button opens it, and the monitor editor, as the data tab's edit button opens it.
 */
@RunWith(RobolectricTestRunner::class)
@RoboConfig(application = ModuleCommonTestApp::class)
class SlotMonitorEditScreensTest {

    private var server: GyProbe.Server? = null

    @After
    fun tearDown() {
        server?.close()
        User.setTokenBean(null)
    }

    private fun slot(id: Long, title: String, indicId: String) = PersonalDataCenterProto.SupervisorSlotIndicMeta.newBuilder()
        .setSlotId(id).setTitle(title).addIndics(PersonalDataCenterProto.IndustryMetaData.newBuilder()
            .setIndicID(indicId).setIndicName(title).setUnit("%").setFrequency("月").setDataSource("国家统计局"))

    /** Serves group 21 with two slots (one holding M010) and loads them as the login does; extra answers come first. */
    private fun monitorsLoaded(extra: Map<String, ByteArray> = mapOf()) {
        val nodes = PersonalDataCenterProto.SupervisorNodeList.newBuilder().setVersion(31)
            .addNodes(PersonalDataCenterProto.SupervisorNode.newBuilder().setId(21).setName("宏观监控"))
        val slots = PersonalDataCenterProto.SupervisorSlotIndicMetaPage.newBuilder()
            .addList(slot(501, "社会消费品零售总额", "M010")).addList(slot(502, "固定资产投资", "M011"))
        server = GyProbe.Server(extra + mapOf(
            "/personalDataCenter/nodes" to ResultProto.Result.newBuilder().setCode(1).setSupervisorNodeList(nodes).build().toByteArray(),
            "/personalDataCenter/slots" to ResultProto.Result.newBuilder().setCode(1).setSupervisorSlotIndicMetaPage(slots).build().toByteArray()))
        DataGroupManager.checkGroupVersion(null)
        LocalServer.idleUntil { DataGroupManager.groupBeans.any { it.id == 21L } }
        DataGroupManager.setCurrentGroup(21)
        // the slots another test loaded stay in the manager: wait for this server's
        var loaded = false
        DataGroupManager.downLoadSlotListFormNetwork({ loaded = true }, 21L)
        LocalServer.idleUntil { loaded }
    }

    @Test
    fun indicatorListShowsItsSlotsAndOpensOne() {
        monitorsLoaded()
        val detail = DataGroupManager.getSlotByID(501)!!.indics[0]
        val activity = GyProbe.open("/home/data/monitor/indicator/list") {
            withObject("bundle_indicator_bean", DataAdaptHelper.changeToIndicator(detail))
        }
        GyProbe.shown(activity, "宏观监控", server)
        assertEquals(null, ScreenProbe.find(activity.window.decorView, "固定资产投资"))
        assertEquals("/datacenter/mine/slot", GyProbe.tap(GyProbe.shown(activity, "社会消费品零售总额")))
    }

    /** A slot tapped while its group loads, and the page left before the group comes: the wait ends with the load. */
    @Test
    fun aSlotTappedWhileItsGroupLoadsLeavesNoWaitDialogOnceThePageIsLeft() {
        monitorsLoaded()
        val detail = DataGroupManager.getSlotByID(501)!!.indics[0]
        ARouter.getInstance().build("/home/data/monitor/indicator/list")
            .withObject("bundle_indicator_bean", DataAdaptHelper.changeToIndicator(detail)).navigation(RuntimeEnvironment.getApplication())
        val page = Robolectric.buildActivity(MonitorIndicatorListActivity::class.java, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
            .setup().visible()
        var row: View = GyProbe.shown(page.get(), "社会消费品零售总额", server)
        // the group's slots not loaded yet, as before a tap of a slot the list keeps from another load
        (DataGroupManager::class.java.getDeclaredField("slotLists").apply { isAccessible = true }.get(DataGroupManager) as MutableMap<*, *>).clear()
        while (!row.hasOnClickListeners()) row = row.parent as View
        row.performClick()
        val wait = ShadowDialog.getLatestDialog()
        assertTrue(wait.isShowing)
        page.pause().stop()
        assertTrue(LocalServer.idleUntil { DataGroupManager.isSlotGroupLoaded(21) })
        assertFalse(wait.isShowing)
    }

    @Test
    fun editorListsTheMonitorsAndMovesOneToTheTop() {
        monitorsLoaded(mapOf("/personalDataCenter/slots/move" to ResultProto.Result.newBuilder().setCode(1).build().toByteArray()))
        User.setTokenBean(Oauth2TokenBean().apply { access_token = "at-1" })
        val tab = GyProbe.started(Intent(RuntimeEnvironment.getApplication(), SlotListActivity::class.java))
        GyProbe.shown(tab, "社会消费品零售总额", server)
        assertEquals("/rrphome/data/monitor/edit", GyProbe.tap(tab.findViewById(R.id.leftTextView)))
        val editor = GyProbe.started()
        GyProbe.shown(editor, "社会消费品零售总额", server)
        // the second row's top button (the support delete dialog can't be shown here: see the README's build note)
        (GyProbe.shown(editor, "固定资产投资").parent as View).findViewById<View>(R.id.btnTop).performClick()
        LocalServer.idleUntil { DataGroupManager.curGroupSlotList!![0].slotId == 502L }
        assertTrue("asked ${server!!.asked}", server!!.asked.any { it.contains("/personalDataCenter/slots/move") && it.contains("502") })
        val top = { text: String ->
            GyProbe.layOut(editor)
            GyProbe.find(editor.window.decorView, text)?.let { row -> IntArray(2).also { row.getLocationInWindow(it) }[1] }
        }
        val movedFirst = LocalServer.idleUntil {
            val moved = top("固定资产投资")
            val other = top("社会消费品零售总额")
            moved != null && other != null && moved < other
        }
        assertTrue("the moved monitor shows first: ${GyProbe.texts(editor.window.decorView)}; slots ${DataGroupManager.curGroupSlotList?.map { it.slotId }}; asked ${server!!.asked}", movedFirst)
    }
}
