package com.calnetor.irr.gongyong.slot

import com.calnetor.irr.gongyong.GyProbe
import android.content.Intent
import android.view.View
import com.calnetor.bdb.rrp.common.pb.bean.MyDataListProto.MyDataList
import com.calnetor.bdb.rrp.common.pb.bean.PersonalDataCenterProto
import com.calnetor.bdb.rrp.common.pb.bean.ResultProto
import com.calnetor.common.LocalServer.Companion.idleUntil
import com.calnetor.common_cloud.user.User
import com.calnetor.common_cloud.user.bean.Oauth2TokenBean
import com.calnetor.iia.module_common.ModuleCommonTestApp
import com.calnetor.irr.gongyong.R
import com.calnetor.irr.gongyong.modules.slot.main.SlotListActivity
import com.calnetor.irr.gongyong.modules.slot.model.DataGroupManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config as RoboConfig

/** The data tab of the app's menu: its first page lists the recommended indicators from the server (a tap opens one's card, the search button the indicator search); its second, the user's monitors, whose tab opens the group picker. */
@RunWith(RobolectricTestRunner::class)
@RoboConfig(application = ModuleCommonTestApp::class)
class SlotListScreenTest {

    private var server: GyProbe.Server? = null

    /** The data centre's groups and slots live as long as the program: each test starts with none loaded, as a new program does. */
    @Before
    fun setUp() {
        DataGroupManager.groupBeans.clear()
        DataGroupManager::class.java.getDeclaredField("currentGroupBean").apply { isAccessible = true }.set(null, null)
        (DataGroupManager::class.java.getDeclaredField("slotLists").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    }

    @After
    fun tearDown() {
        server?.close()
        User.setTokenBean(null)
    }

    @Test
    fun recommendedIndicatorsShowAndOpen() {
        val data = MyDataList.newBuilder().setTotal(1).addMyData(MyDataList.MyData.newBuilder().setIndicID("M002")
            .setIndicName("规模以上工业增加值").setDataValue(5.4).setUnit("%").setFrequency("月").setDataSource("国家统计局"))
        server = GyProbe.Server(mapOf("/whitelist/indicator/recommend" to
            ResultProto.Result.newBuilder().setCode(1).setMyDataList(data).build().toByteArray()))
        // as the app's menu tab starts it
        val activity = GyProbe.started(Intent(RuntimeEnvironment.getApplication(), SlotListActivity::class.java))
        // it opens on the user's monitors; the first tab's own view takes the tap
        (GyProbe.shown(activity, "推荐").parent as android.view.View).performClick()
        GyProbe.shown(activity, "国家统计局", server)
        assertEquals("/home/data/slot/indicator_card", GyProbe.tap(GyProbe.shown(activity, "规模以上工业增加值")))
        val search = activity.findViewById<android.widget.TextView>(R.id.rightButton)
        assertTrue(search.isShown && search.width > 0 && search.compoundDrawables[2] != null)
        assertEquals("/rrphome/data/indicator/search", GyProbe.tap(search))
    }

    @Test
    fun monitorTabOffersToAddAMonitor() {
        server = GyProbe.Server(mapOf())
        val activity = GyProbe.started(Intent(RuntimeEnvironment.getApplication(), SlotListActivity::class.java))
        // it opens on the user's monitors: logged out, the page holds only its add button
        val add = GyProbe.shown(activity, RuntimeEnvironment.getApplication().getString(R.string.add_monitor))
        assertEquals("/rrphome/data/indicator/search", GyProbe.tap(add))
    }

    @Test
    fun signedInTheGroupTabOpensThePickerOfTheServedGroupsWhoseNewGroupOpensTheCreator() {
        val nodes = PersonalDataCenterProto.SupervisorNodeList.newBuilder().setVersion(23)
            .addNodes(PersonalDataCenterProto.SupervisorNode.newBuilder().setId(21).setName("能源监控"))
            .addNodes(PersonalDataCenterProto.SupervisorNode.newBuilder().setId(22).setName("宏观监控"))
        server = GyProbe.Server(mapOf("/personalDataCenter/nodes" to ResultProto.Result.newBuilder().setCode(1).setSupervisorNodeList(nodes).build()))
        User.setTokenBean(Oauth2TokenBean().apply { access_token = "t1" })
        // the groups as the login loads them
        DataGroupManager.checkGroupVersion(null)
        assertTrue(idleUntil { DataGroupManager.groupBeans.any { it.name == "宏观监控" } })
        val activity = GyProbe.started(Intent(RuntimeEnvironment.getApplication(), SlotListActivity::class.java))
        // the monitors' tab, shown first, names the current group; tapped again it opens the picker
        (GyProbe.shown(activity, "能源监控", server).parent as View).performClick()
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
        assertTrue(idleUntil { GyProbe.find(popup, "宏观监控") != null })
        val create = popup.findViewById<View>(R.id.ll_stockgroup_new)
        assertTrue(create.isShown && create.width > 0 && create.height > 0)
        assertEquals("/rrphome/data/group/create", GyProbe.tap(create))
    }
}
