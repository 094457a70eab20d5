/*
 * Gets ConfigService through ARouter after registering the home module's route group, and calls it
 * against a LocalServer answering two config keys. The blocking form reads an entry by key into a
 * class the caller gives. The suspending form reads a named part of an entry, and gives null when
 * the part is absent or the request fails.
 */
package com.calnetor.irr.home.common

import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.routes.`ARouter$$Group$$home`
import com.calnetor.common.LocalServer
import com.calnetor.common.TestRouter
import com.calnetor.iia.module_common.ModuleCommonTestApp
import com.calnetor.irr.rrp_api.config.ConfigService
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The server config the home module serves to the app (the gray mode and the level-2 switch read
 * it): an entry by key parsed into the caller's class, and an entry's typed part.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ModuleCommonTestApp::class)
class HomeConfigServiceTest {

    /**
     * A nullable field with a default, so an entry lacking the field leaves null rather than
     * failing.
     */
    data class Switch(val status: Boolean? = null)

    /**
     * Takes the server's base URL so the served image URL points at the local server.
     */
    private fun answers(url: String) = mapOf(
        "/rrp_mammon/mobile/whitelist/config?key=dyGrayMode" to """{"code":1,"data":{"status":true}}""",
        "/rrp_mammon/mobile/whitelist/config?key=homePop" to
            """{"code":1,"data":{"vip":{"imgUrl":"$url/1.png","linkUrl":"/mall/vip","title":"会员"}}}""")

    /**
     * The route group must be registered before navigation, or no implementation can be found.
     */
    private fun service(): ConfigService {
        TestRouter.addGroup(RuntimeEnvironment.getApplication(), `ARouter$$Group$$home`())
        return ARouter.getInstance().navigation(ConfigService::class.java)
    }

    @Test
    fun anEntryIsReadByItsKeyIntoTheCallersClass() {
        LocalServer(::answers).use { server ->
            val switch = service().fetchConfigByKey("dyGrayMode", Switch::class.java).blockingFirst()
            assertEquals(true, switch.status)
            // single and endsWith require exactly one request, with the key in its query.
            assertTrue(server.asked.toString(), server.asked.single().endsWith("key=dyGrayMode"))
        }
    }

    @Test
    fun theTypedPartOfAnEntryOrNullWhenTheEntryLacksIt() {
        LocalServer(::answers).use {
            val service = service()
            val vip = runBlocking { service.fetchConfigByKey("homePop", "vip") }
            assertEquals("/mall/vip", vip?.linkUrl)
            assertEquals("会员", vip?.title)
            // The homePop entry has only "vip", so asking for "svip" gives null.
            assertNull(runBlocking { service.fetchConfigByKey("homePop", "svip") })
            // A failed request is no entry either.
            assertNull(runBlocking { service.fetchConfigByKey("missing", "vip") })
        }
    }
}
