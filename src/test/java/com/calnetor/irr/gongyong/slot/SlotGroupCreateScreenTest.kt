/*
 * Drives the group-creation screen against a local server that answers the create path. The test
 * first stubs that answer, then opens the route with bundle_group_type "create", types the name
 * and taps OK. It then checks two things: that the activity is finishing, and what the server
 * recorded. The server is held in a field so that tearDown can close it after each test.
 */
package com.calnetor.irr.gongyong.slot

import com.calnetor.irr.gongyong.GyProbe
import android.widget.Button
import com.calnetor.bdb.rrp.common.pb.bean.PersonalDataCenterProto
import com.calnetor.bdb.rrp.common.pb.bean.ResultProto
import com.calnetor.common.LocalServer
import com.calnetor.common_view.widget.CEditText
import com.calnetor.iia.module_common.ModuleCommonTestApp
import com.calnetor.irr.gongyong.R
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config as RoboConfig

/** A new group of the data monitor: the name typed is sent to the data centre, and the screen closes once the server holds it. */
@RunWith(RobolectricTestRunner::class)
@RoboConfig(application = ModuleCommonTestApp::class)
class SlotGroupCreateScreenTest {

    /**
     * Null until the test builds it; the safe call in tearDown copes with a test that fails before
     * that point.
     */
    private var server: GyProbe.Server? = null

    @After
    fun tearDown() {
        server?.close()
    }

    @Test
    fun typedNameIsCreatedOnTheServer() {
        // The stubbed answer is a result with code 1 whose node list, at version 2, already holds
        // the typed name under id 5.
        val nodes = PersonalDataCenterProto.SupervisorNodeList.newBuilder().setVersion(2)
            .addNodes(PersonalDataCenterProto.SupervisorNode.newBuilder().setId(5).setName("宏观组"))
        server = GyProbe.Server(mapOf("/personalDataCenter/nodes/create" to
            ResultProto.Result.newBuilder().setCode(1).setSupervisorNodeList(nodes).build().toByteArray()))
        // as the group editor's footer opens it
        val activity = GyProbe.open("/home/data/group/create") { withString("bundle_group_type", "create") }
        val name = activity.findViewById<CEditText>(R.id.et_create_stock_group)
        name.setText("宏观组")
        GyProbe.tap(activity.findViewById<Button>(R.id.btn_ok))
        // The failure message prints every recorded request, so a failed wait shows what was
        // actually sent.
        assertTrue("not sent; asked ${server!!.asked}", LocalServer.idleUntil { activity.isFinishing })
        // Finishing alone is not enough: one recorded request must hold both the create path and
        // the typed name.
        assertTrue(server!!.asked.any { it.contains("/personalDataCenter/nodes/create") && it.contains("宏观组") })
    }
}
