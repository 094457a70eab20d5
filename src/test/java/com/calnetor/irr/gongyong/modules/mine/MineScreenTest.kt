package com.calnetor.irr.gongyong.modules.mine

import com.calnetor.iia.module_common.ModuleCommonTestApp
import com.calnetor.irr.gongyong.R
import com.calnetor.irr.gongyong.GyProbe
import com.calnetor.irr.gongyong.GyProbe.open
import com.calnetor.irr.gongyong.GyProbe.tap
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The personal centre, opened by its route: signed out it offers the login, and its bell and share items open their routes. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ModuleCommonTestApp::class)
class MineScreenTest {

    @Before
    fun setUp() {
        GyProbe.fresh()
    }

    @Test
    fun signedOutOffersLoginAndOpensNoticesAndSharing() {
        GyProbe.Server(mapOf()).use { server ->
            val screen = open("/main/home/mine")
            server.shown(screen, screen.getString(R.string.register_or_login))
            assertEquals("/notice/center/main", tap(screen.findViewById(R.id.iv_notice)))
            assertEquals("/user/share", tap(server.shown(screen, screen.getString(R.string.mine_share_app))))
        }
    }

    @Test
    fun signedInGreetsTheServedAccount() {
        GyProbe.Server(GyProbe.signInAnswers()).use { server ->
            server.signIn()
            val screen = open("/main/home/mine")
            server.shown(screen, "欢迎您 张三")
            server.shown(screen, "华信证券")
            assertEquals("/user/info", tap(server.shown(screen, "欢迎您 张三")))
        }
    }
}
