/*
 * Runs the program's own Application under the StartRunner.Host runner and follows its start:
 * module setup, the launcher and splash hand-offs, the privacy dialog and guide on a first start,
 * the stored splash ad, push taps and the menu's tabs. Most steps start an activity and read it
 * back from the application's shadow, whose queue of started intents each nextStartedActivity call
 * consumes. Because the tests share one JVM, state is reset around each test: the menu's static
 * instance before it, and the push client and scan handlers after it. routerOnThisApp re-points
 * the router at the current Application.
 */
package com.calnetor.irr.launch

import android.content.Intent
import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.baseapp.BaseApp
import com.calnetor.baseapp.utils.SPUtils
import com.calnetor.common.LocalServer
import com.calnetor.common.TestRouter
import com.calnetor.common.tracking.Tracking
import com.calnetor.common_bus.BusManager
import com.calnetor.common_bus.Subscribe
import com.calnetor.common_bus.event.AppFromBackGroundEvent
import com.calnetor.common_bus.event.AppToBackGroundEvent
import com.calnetor.common_push.CommonPush
import com.calnetor.iia.module_common.ModuleCommon
import com.calnetor.iia.module_common.privacy.AppPrivacyManager
import com.calnetor.iia.module_common.scan.ScanKitManager
import com.calnetor.irr.MainActivity
import com.calnetor.irr.R
import com.calnetor.irr.application.AppLike
import com.calnetor.irr.application.StartRunner
import com.calnetor.irr.gongyong.utils.GlobalUtil
import com.calnetor.irr.launch.menu.MenuIrrActivityV2
import com.calnetor.irr.launch.splash.SplashActivity
import com.calnetor.irr.receiver.XGPushMessageReceiver
import com.calnetor.iia.module_common.base.x5webview.DefaultX5WebViewActivity
import com.tencent.android.tpush.XGPushClickedResult
import com.calnetor.irr.rrp_api.web.WebInterceptService
import com.calnetor.irr.web.WebInterceptServiceImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File
import java.io.FileOutputStream

/**
 * The program's start: the Application sets the modules running; the launcher opens the splash,
 * the splash the guide on a first start (after the privacy terms) and the main menu after, and
 * each tab of the menu shows its page.
 */
@RunWith(StartRunner.Host::class)
@Config(application = AppLike::class, qualifiers = "w360dp-h780dp")
class StartTest {

    companion object {
        /**
         * Before the Application starts (it asks for the tracking's black list, and the gateway for the
         * clipboard check's config): the tracking and the gateway ask this machine.
         */
        @JvmStatic
        fun beforeStart() {
            Tracking.INSTANCE.setTrackBaseUrl(TestRouter.here() + "/")
            Tracking.INSTANCE.setRrpMammonUrl(TestRouter.here() + "/rrp_mammon/mobile")
            com.calnetor.common.Config.INSTANCE.setGateWayBaseUrl(TestRouter.here())
        }
    }

    /**
     * A getter, so each use reads the Application of the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * A view counts as shown only when it is on screen and laid out with a non-zero width and
     * height; a null view never counts.
     */
    private fun shown(view: View?) = view != null && view.isShown && view.width > 0 && view.height > 0

    /** The start of a later test runs in the same process: ARouter keeps the first app's context. */
    private fun routerOnThisApp() = TestRouter.init(app)

    /** Each test is a new process: no main menu is open yet. */
    @Before
    fun noMenuYet() {
        MenuIrrActivityV2.sInstance = null
    }

    /**
     * The process ends: the push client and the scan handlers its start set up go with it, so a
     * later test in this JVM starts from a program that has not started.
     */
    @After
    fun processEnds() {
        // Private state is cleared by reflection: the push instance's field is made accessible and
        // set to null, and the scan intercept list, a static field read with a null receiver, is
        // emptied in place.
        CommonPush::class.java.getDeclaredField("mAlYunPush").apply { isAccessible = true }.set(CommonPush.INSTANCE, null)
        (ScanKitManager::class.java.getDeclaredField("intercepts").apply { isAccessible = true }.get(null) as MutableList<*>).clear()
    }

    /**
     * Records each app-to-front and app-to-back event in the order it arrives; the test counts
     * them by type.
     */
    class Events {
        val got = mutableListOf<Any>()

        @Subscribe
        fun onFront(e: AppFromBackGroundEvent) {
            got.add(e)
        }

        @Subscribe
        fun onBack(e: AppToBackGroundEvent) {
            got.add(e)
        }
    }

    @Test
    fun theApplicationIsTheBaseAppAndStartsTheModules() {
        assertTrue(app is AppLike)
        assertSame(app, BaseApp.getInstance())
        assertSame(app, ModuleCommon.application)
        assertNotNull(Tracking.INSTANCE.helper)
        assertTrue(ARouter.getInstance().navigation(WebInterceptService::class.java) is WebInterceptServiceImpl)
        // A route-path navigation from the Application context; the next started activity must be
        // the splash.
        ARouter.getInstance().build("/app/launch/splash").navigation(app)
        assertEquals(SplashActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
    }

    @Test
    fun theAppPostsWhenItComesToTheFrontAndWhenItLeaves() {
        val events = Events()
        BusManager.getBus().register(events)
        try {
            val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
            // setup() takes the activity to resumed, which must count as exactly one coming to the
            // front.
            assertEquals(1, events.got.count { it is AppFromBackGroundEvent })
            controller.pause().stop()
            // Pausing and then stopping the only activity must post exactly one going-to-the-back
            // event.
            assertEquals(1, events.got.count { it is AppToBackGroundEvent })
            controller.start()
            // Events build up in got, so starting again brings the front count to 2.
            assertEquals(2, events.got.count { it is AppFromBackGroundEvent })
        } finally {
            BusManager.getBus().unregister(events)
        }
    }

    @Test
    fun theLauncherOpensTheSplash() {
        // The launch intent comes from the manifest's launcher entry and must name MainActivity.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)
        assertEquals(MainActivity::class.java.name, launch?.component?.className)
        val main = Robolectric.buildActivity(MainActivity::class.java, launch).setup().get()
        assertEquals(SplashActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
        // After starting the splash, MainActivity must be finishing.
        assertTrue(main.isFinishing)
    }

    @Test
    fun aFirstStartAsksForThePrivacyTermsThenShowsTheGuide() {
        LocalServer(emptyMap()).use {
            routerOnThisApp()
            val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().visible().get()
            LocalServer.idleUntil { splash.supportFragmentManager.fragments.isNotEmpty() }
            // The splash's first fragment is taken to be the privacy dialog that holds the agree
            // button.
            val dialog = splash.supportFragmentManager.fragments.first()
            val button = dialog.requireView().findViewById<TextView>(R.id.btnAgree)
            button.performClick()
            // peek leaves the intent queued, so the next line can still take it with
            // nextStartedActivity.
            LocalServer.idleUntil { shadowOf(app).peekNextStartedActivity() != null }
            assertEquals(GuideActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
            assertTrue(AppPrivacyManager.checkUserIsAgree())

            val guide = Robolectric.buildActivity(GuideActivity::class.java).setup().visible().get()
            val skip = guide.findViewById<TextView>(R.id.tv_jump)
            assertTrue(shown(skip) && shown(guide.findViewById(R.id.vp_guide)))
            skip.performClick()
            LocalServer.idleUntil { guide.isFinishing }
            // The default passed here is true, so reading false shows that the skip wrote the
            // first-start flag.
            assertEquals(false, SPUtils.get(app, GlobalUtil.KEY_APP_FIRST_START, true))
        }
    }

    @Test
    fun thePrivacyTermsLinksOpenTheAgreementAndThePolicyInTheWebPage() {
        LocalServer(emptyMap()).use {
            routerOnThisApp()
            val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().visible().get()
            LocalServer.idleUntil { splash.supportFragmentManager.fragments.isNotEmpty() }
            val content = splash.supportFragmentManager.fragments.first().requireView().findViewById<TextView>(R.id.tvPrivacyContent)
            val text = content.text as android.text.Spanned
            // Each pair is a piece of the terms text and the page its link must open; only the
            // span at the piece's first character is tapped.
            for ((tag, page) in listOf("《用户协议》" to "userProtocol.html", "隐私政策》" to "userPrivacyProtocol.html")) {
                val at = text.indexOf(tag)
                // single() requires exactly one clickable span over [at, at + 1); e.g. at = 12
                // looks at character 12 only.
                text.getSpans(at, at + 1, android.text.style.ClickableSpan::class.java).single().onClick(content)
                val intent = shadowOf(app).nextStartedActivity
                assertEquals(DefaultX5WebViewActivity::class.java.name, intent.component?.className)
                // The started web page's url must use https and end with the expected file name.
                assertTrue(intent.getStringExtra("url")!!, intent.getStringExtra("url")!!.startsWith("https://") && intent.getStringExtra("url")!!.endsWith(page))
            }
        }
    }

    @Test
    fun aLaterStartGoesFromTheSplashToTheMenu() {
        LocalServer(emptyMap()).use {
            routerOnThisApp()
            // With the agreement restored and the first-start flag false, the splash has neither
            // the dialog nor the guide to show.
            AppPrivacyManager.restoreAgreeStatus()
            SPUtils.put(app, GlobalUtil.KEY_APP_FIRST_START, false)
            val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
            LocalServer.idleUntil { splash.isFinishing }
            val next = shadowOf(app).nextStartedActivity
            assertEquals(MenuIrrActivityV2::class.java.name, next.component?.className)
        }
    }

    @Test
    fun aTappedPushOpensItsLinkAndAClearedOneOpensNothing() {
        routerOnThisApp()
        val receiver = XGPushMessageReceiver()
        // The two results differ only in their first argument: with 2L no activity may start,
        // while with 0L the same link starts the splash.
        receiver.onNotifactionClickedResult(app, XGPushClickedResult(2L, """{"url":"https://push.example/app/launch/splash"}"""))
        assertEquals(null, shadowOf(app).nextStartedActivity)
        receiver.onNotifactionClickedResult(app, XGPushClickedResult(0L, """{"url":"https://push.example/app/launch/splash"}"""))
        assertEquals(SplashActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
    }

    @Test
    fun aTappedPushWithAWebAddressNoRouteTakesOpensTheWebPage() {
        routerOnThisApp()
        // An http address the router has no route for; it must reach the web page unchanged as the
        // url extra.
        val url = "http://push.example/web/page.html?serviceKey=k1"
        XGPushMessageReceiver().onNotifactionClickedResult(app, XGPushClickedResult(0L, """{"url":"$url"}"""))
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(DefaultX5WebViewActivity::class.java.name, intent.component?.className)
        assertEquals(url, intent.getStringExtra("url"))
    }

    /** A later start with the ad the server gave before: its picture is kept on the device. */
    private fun storedAd(): SplashActivity {
        routerOnThisApp()
        AppPrivacyManager.restoreAgreeStatus()
        SPUtils.put(app, GlobalUtil.KEY_APP_FIRST_START, false)
        val picture = File(app.filesDir, "ad.png")
        // A 4 by 4 PNG is enough for the stored ad picture; PNG compression ignores the quality
        // value of 100.
        FileOutputStream(picture).use { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // This SPUtils is the common_storage one, not the baseapp SPUtils that holds the
        // first-start flag; the ad picture's path and jump url are stored in it.
        val storage = com.calnetor.common_storage.SPUtils.getInstance()
        storage.put(app, "SPLASH_AD_BALANCE_ACTIVITY_BITMAP_FILE_PATH", picture.absolutePath, ModuleCommon)
        storage.put(app, "SPLASH_AD_BALANCE_ACTIVITY_JUMP_URL", "https://ad.example/page", ModuleCommon)
        return Robolectric.buildActivity(SplashActivity::class.java).setup().visible().get()
    }

    @Test
    fun aStoredAdCountsDownThreeSecondsThenOpensTheMenu() {
        LocalServer(emptyMap()).use {
            val splash = storedAd()
            val skip = splash.findViewById<TextView>(R.id.tv_jump)
            // The countdown starts at 跳过 3 and must read 跳过 0 once the splash is finishing.
            LocalServer.idleUntil { skip.text.toString() == "跳过 3" }
            assertTrue(shown(skip) && shown(splash.findViewById(R.id.iv_ad_bg)))
            assertTrue(skip.text.toString(), !splash.isFinishing)
            LocalServer.idleUntil { splash.isFinishing }
            assertEquals("跳过 0", skip.text.toString())
            assertEquals(MenuIrrActivityV2::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
        }
    }

    @Test
    fun skippingTheAdLeavesAtOnceAndItIsNotShownAgainThatDay() {
        LocalServer(emptyMap()).use {
            val splash = storedAd()
            val skip = splash.findViewById<TextView>(R.id.tv_jump)
            LocalServer.idleUntil { skip.isShown }
            skip.performClick()
            // Runs the main looper's queued work, so the skip's hand-off happens before the
            // checks.
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue(splash.isFinishing)
            assertEquals(MenuIrrActivityV2::class.java.name, shadowOf(app).nextStartedActivity.component?.className)

            // A second splash on the same day, with the same stored ad, must leave without the
            // skip text ever being shown.
            val again = Robolectric.buildActivity(SplashActivity::class.java).setup().visible().get()
            LocalServer.idleUntil { again.isFinishing }
            assertTrue(!again.findViewById<View>(R.id.tv_jump).isShown)
        }
    }

    @Test
    fun eachMenuTabShowsItsPage() {
        LocalServer(emptyMap()).use {
            routerOnThisApp()
            AppPrivacyManager.restoreAgreeStatus()
            val menu = Robolectric.buildActivity(MenuIrrActivityV2::class.java, Intent(app, MenuIrrActivityV2::class.java))
                .setup().visible().get()
            val ids = listOf(R.id.ll_tab_0, R.id.ll_tab_1, R.id.ll_tab_2, R.id.ll_tab_3, R.id.ll_tab_4)
            val tags = listOf("SelfStockMainFragment", "MarketMainV3Fragment", "HomeMainFragment", "CentralMallFragment", "MyMainFragment")
            assertTrue(menu.supportFragmentManager.findFragmentByTag(tags[2])!!.isVisible)
            // The home page at index 2 is visible from the start, so the other tabs are visited
            // first and home comes last, a return to a page that already exists.
            for (tab in listOf(0, 1, 3, 4, 2)) {
                val button = menu.findViewById<View>(ids[tab])
                assertTrue("tab $tab", shown(button))
                button.performClick()
                // Waits for the tapped tab's fragment by its tag, since it may not exist before
                // the tap.
                LocalServer.idleUntil { menu.supportFragmentManager.findFragmentByTag(tags[tab])?.isVisible == true }
                val page = menu.supportFragmentManager.findFragmentByTag(tags[tab])!!
                assertTrue("tab $tab", page.isVisible && shown(page.view))
                // Every other tag must be missing or not visible; isVisible != true holds in both
                // cases.
                tags.filter { it != tags[tab] }.forEach { assertTrue(menu.supportFragmentManager.findFragmentByTag(it)?.isVisible != true) }
            }
        }
    }
}
