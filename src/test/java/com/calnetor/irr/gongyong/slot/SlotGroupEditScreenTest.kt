/*
 * Checks the group editor once the group tree is already loaded. openWithGroups stubs the nodes
 * path with two groups at version 8 and starts the load through DataGroupManager. It waits until
 * the manager holds both groups and only then opens the editor route. Both tests share that setup,
 * and each climbs the view tree from a found text to reach the list row it acts on. tearDown
 * closes the server after each test.
 */
package com.calnetor.irr.gongyong.slot

import com.calnetor.irr.gongyong.GyProbe
import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.ListView
import com.calnetor.bdb.rrp.common.pb.bean.PersonalDataCenterProto
import com.calnetor.bdb.rrp.common.pb.bean.ResultProto
import com.calnetor.common.LocalServer
import com.calnetor.common.RouteRecorder
import com.calnetor.iia.module_common.ModuleCommonTestApp
import com.calnetor.irr.gongyong.R
import com.calnetor.irr.gongyong.modules.slot.model.DataGroupManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config as RoboConfig

/** The monitor groups' editor, as the data tab's group menu opens it once the login has loaded the group tree: the groups are listed, and the footer opens a new group. */
@RunWith(RobolectricTestRunner::class)
@RoboConfig(application = ModuleCommonTestApp::class)
class SlotGroupEditScreenTest {

    /**
     * Set inside openWithGroups, so it stays null for a test that fails earlier; the safe call in
     * tearDown allows for that.
     */
    private var server: GyProbe.Server? = null

    @After
    fun tearDown() {
        server?.close()
    }

    private fun openWithGroups(): Activity {
        val nodes = PersonalDataCenterProto.SupervisorNodeList.newBuilder().setVersion(8)
            .addNodes(PersonalDataCenterProto.SupervisorNode.newBuilder().setId(11).setName("能源监控"))
            .addNodes(PersonalDataCenterProto.SupervisorNode.newBuilder().setId(12).setName("地产监控"))
        server = GyProbe.Server(mapOf("/personalDataCenter/nodes" to
            ResultProto.Result.newBuilder().setCode(1).setSupervisorNodeList(nodes).build().toByteArray()))
        // Starts the load as the login would; the next line waits for the second name, 地产监控, so
        // both stubbed groups are in groupBeans before the screen opens.
        DataGroupManager.checkGroupVersion(null)
        LocalServer.idleUntil { DataGroupManager.groupBeans.any { it.name == "地产监控" } }
        return GyProbe.open("/rrphome/data/group/edit")
    }

    @Test
    fun groupsListedAndFooterOpensANewGroup() {
        val activity = openWithGroups()
        GyProbe.shown(activity, "能源监控", server)
        var footer: View = GyProbe.shown(activity, "新建分组")
        val list = activity.findViewById<ListView>(R.id.lv_company_group)
        // Climbs from the footer's text until its parent is the list itself, so performItemClick
        // gets the list's own child and the position that belongs to it.
        while (footer.parent !== list) footer = footer.parent as View
        list.performItemClick(footer, list.getPositionForView(footer), 0)
        // The recorder's last path shows that the footer click started the creator route.
        assertEquals("/home/data/group/create", RouteRecorder.paths.last())
    }

    @Test
    fun aGroupsRenameAndDragControlsHaveRoomAndRenameOpensTheGroup() {
        val activity = openWithGroups()
        var row: View = GyProbe.shown(activity, "能源监控", server)
        // The row is the ancestor whose parent is a ListView; looking the ids up inside it ties
        // both controls to 能源监控's row.
        while (row.parent !is ListView) row = row.parent as View
        for (id in listOf(R.id.iv_name_edit, R.id.btnDrag)) {
            val control = row.findViewById<ImageView>(id)
            // Each control must be shown, laid out at a non-zero width and height, and hold a
            // picture, so a hidden or zero-size icon fails.
            assertTrue(control.isShown && control.width > 0 && control.height > 0 && control.drawable != null)
        }
        // Rename starts the same create route as the footer; the started intent must carry the
        // group's name under bundle_group_name.
        assertEquals("/home/data/group/create", GyProbe.tap(row.findViewById(R.id.iv_name_edit)))
        assertEquals("能源监控", GyProbe.nextStarted()!!.getStringExtra("bundle_group_name"))
    }
}
