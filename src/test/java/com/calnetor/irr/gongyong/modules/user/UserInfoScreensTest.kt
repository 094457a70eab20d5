package com.calnetor.irr.gongyong.modules.user

import com.calnetor.iia.module_common.ModuleCommonTestApp
import com.calnetor.irr.gongyong.GyProbe
import com.calnetor.irr.gongyong.GyProbe.open
import com.calnetor.irr.gongyong.GyProbe.tap
import com.calnetor.irr.gongyong.modules.user.personal.UpdateUserInfoActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The signed-in user's details: the served account shows, and the empty name's row opens the page that sets it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ModuleCommonTestApp::class)
class UserInfoScreensTest {

    @Before
    fun setUp() {
        GyProbe.fresh()
    }

    @Test
    fun detailsShowTheServedAccountAndTheNameRowOpensItsPage() {
        GyProbe.Server(GyProbe.signInAnswers()).use { server ->
            server.signIn()
            val screen = open("/user/info")
            server.shown(screen, "华信证券")
            tap(server.shown(screen, "未填写"))
            val update = shadowOf(screen).nextStartedActivityForResult
            assertEquals(UpdateUserInfoActivity::class.java.name, update.intent.component!!.className)
            assertEquals(0, update.intent.getIntExtra("bundle_page_type", -1))
        }
    }
}
