/*
 * Both tests share one source without privilege, built once as a field. The first test serves it
 * alongside a second source that has privilege and checks the list route. The second test passes
 * the source's bytes straight to the detail route. app is read on each use to reach string
 * resources, and tearDown closes the server after each test.
 */
package com.calnetor.irr.gongyong.slot

import com.calnetor.irr.gongyong.GyProbe
import com.calnetor.bdb.rrp.common.pb.bean.PersonalDataCenterProto
import com.calnetor.bdb.rrp.common.pb.bean.ResultProto
import com.calnetor.iia.module_common.ModuleCommonTestApp
import com.calnetor.irr.gongyong.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config as RoboConfig

/** The data sources and their privileges: the list served by the data centre, and one source's page, which offers the privilege the user lacks. */
@RunWith(RobolectricTestRunner::class)
@RoboConfig(application = ModuleCommonTestApp::class)
class SlotPrivilegeScreensTest {

    /**
     * A getter, so each use asks RuntimeEnvironment for the current application.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private var server: GyProbe.Server? = null
    /**
     * hasPrivilege is false, so the detail page has a privilege to offer.
     */
    private val source = PersonalDataCenterProto.UserIndicatorSource.newBuilder()
        .setInfoSourceName("国家统计局").setDescription("宏观经济月度数据").setHasPrivilege(false).build()

    @After
    fun tearDown() {
        server?.close()
    }

    @Test
    fun sourceListShowsServedSourcesAndOpensOne() {
        val reply = ResultProto.Result.newBuilder().setCode(1).setUserIndicatorSourceInfo(
            PersonalDataCenterProto.UserIndicatorSourceInfo.newBuilder().addInfos(source)
                .addInfos(PersonalDataCenterProto.UserIndicatorSource.newBuilder().setInfoSourceName("海关总署").setHasPrivilege(true)))
        server = GyProbe.Server(mapOf("/personalDataCenter/indicator/sources" to reply.build().toByteArray()))
        val activity = GyProbe.open("/home/data/privilege/source/list")
        GyProbe.shown(activity, "海关总署", server)
        // The go-privilege text must appear in the list, which holds one source without privilege
        // and one with it.
        GyProbe.shown(activity, app.getString(R.string.data_go_privilege))
        assertEquals("/home/data/privilege/source/detail", GyProbe.tap(GyProbe.shown(activity, "国家统计局")))
    }

    @Test
    fun sourcePageShowsTheSourceAndOffersThePrivilege() {
        // as the list's row opens it
        val activity = GyProbe.open("/home/data/privilege/source/detail") { withByteArray("source_data_detail", source.toByteArray()) }
        GyProbe.shown(activity, "宏观经济月度数据")
        // isEnabled checks that the offer can be taken, not just that its text shows.
        assertTrue(GyProbe.shown(activity, app.getString(R.string.data_go_privilege)).isEnabled)
    }
}
