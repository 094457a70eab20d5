package com.calnetor.irr.home.common

import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.routes.`ARouter$$Group$$home`
import com.calnetor.common.LocalServer
import com.calnetor.common.TestRouter
import com.calnetor.iia.module_common.ModuleCommonTestApp
import com.calnetor.irr.home.homev2.main.enter.common.EHomeEnter
import com.calnetor.irr.rrp_api.home.enter.HomeRecordEnum
import com.calnetor.irr.rrp_api.home.enter.IHomeRecordService
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The home entries the record service gives the entry card: the server's config in its order,
 * ids it does not know dropped, the activity item kept apart with its position; all entries when
 * the config cannot be had.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ModuleCommonTestApp::class)
class HomeRecordServiceTest {

    private fun service(): IHomeRecordService {
        TestRouter.addGroup(RuntimeEnvironment.getApplication(), `ARouter$$Group$$home`())
        return ARouter.getInstance().navigation(IHomeRecordService::class.java)
    }

    @Test
    fun theConfigOrderGivesTheEntriesAndTheActivityItemStandsApart() {
        fun answers(url: String) = mapOf("/rrp_adventure/" to """{"code":1,"data":{"version":3,"functionsList":[
            {"funcId":"数据"},
            {"remoteTag":"ACTIVITY","title":"福利季","routePath":"/mall/home","img":"$url/a.png"},
            {"funcId":"小A看盘"},
            {"funcId":"已下线的功能"}]}}""")
        LocalServer(::answers).use { server ->
            val service = service()
            val entries = service.homeEnterList.blockingFirst()
            assertEquals(server.asked.toString(), 1, server.asked.count { it.contains("/whitelist/homeFunctionsList?version=0") })
            assertEquals(listOf("数据", "小A看盘"), entries.map { it.title })
            // with no history the latest used are the configured entries, even when fewer than asked
            assertEquals(listOf(HomeRecordEnum.DATA, HomeRecordEnum.LITTLE_A_WATCH), service.getLatestUsed(3).blockingFirst())
            val activity = service.homeActivityEnter
            assertEquals(1, activity.first)
            assertEquals("福利季", activity.second.title)
            assertEquals("/mall/home", activity.second.routerPath)
        }
    }

    @Test
    fun withoutTheConfigEveryEntryIsGivenInItsOrder() {
        LocalServer(emptyMap()).use {
            val entries = service().homeEnterList.blockingFirst()
            assertEquals(EHomeEnter.values().map { it.title }, entries.map { it.title })
        }
    }
}
