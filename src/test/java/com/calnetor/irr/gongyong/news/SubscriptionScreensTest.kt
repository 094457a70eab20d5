/*
 * Robolectric tests of the news subscription screens, each opened by route with a server that has
 * no answers, so every topic shown comes from the program itself, and each choice is checked
 * against NewsSubscriptionDataManager's shared instance.
 */
package com.calnetor.irr.gongyong.news

import com.calnetor.irr.gongyong.GyProbe
import com.calnetor.common.RouteRecorder
import com.calnetor.common.TestRouter
import com.calnetor.iia.module_common.ModuleCommonTestApp
import com.calnetor.iia.stockmarket.ScreenProbe.open
import com.calnetor.iia.stockmarket.ScreenProbe.tap
import com.calnetor.irr.gongyong.modules.news.subscription.model.NewsSubscriptionDataManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The news subscription screens of a signed-out user: the topics to choose from show, and a chosen one is kept. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ModuleCommonTestApp::class)
class SubscriptionScreensTest {

    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var server: GyProbe.Server

    @Before
    fun setUp() {
        TestRouter.init(app)
        TestRouter.addGroup(app, RouteRecorder.group)
        RouteRecorder.paths.clear()
        // An empty map, so nothing is served.
        server = GyProbe.Server(mapOf())
    }

    @After
    fun tearDown() {
        server.close()
    }

    @Test
    fun splashListsTheShippedTopicsAndKeepsTheChosenOne() {
        // The splash lists shipped topics; choosing 半导体 and tapping the open button keeps it and
        // finishes the splash.
        val activity = open("/home/information/subscription/splash")
        tap(server.shown(activity, "半导体"))
        tap(server.shown(activity, app.getString(com.calnetor.irr.R.string.subscription_splash_open)))
        assertTrue(NewsSubscriptionDataManager.INSTANCE.contains("半导体"))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun subscriptionMainListsMySubscriptionsAndOpensTheSearch() {
        // Seeded before opening so the main screen lists it from the manager.
        NewsSubscriptionDataManager.INSTANCE.add(listOf("光伏组件"))
        val activity = open("/home/information/subscription/main")
        server.shown(activity, "光伏组件")
        assertEquals("/home/information/subscription/search", tap(server.shown(activity, app.getString(com.calnetor.irr.R.string.subscription_main_search))))
    }

    @Test
    fun preferenceSettingListsTheTopicsAndSubscribesTheTappedOne() {
        // The first entry of the finance topics array, read from resources so the test follows the
        // array's contents.
        val topic = app.resources.getStringArray(com.calnetor.irr.R.array.subscription_preference_finance_land)[0]
        val activity = open("/home/information/subscription/setting")
        tap(server.shown(activity, topic))
        assertTrue(NewsSubscriptionDataManager.INSTANCE.contains(topic))
    }
}
