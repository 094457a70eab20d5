/*
 * Hosts the home fragment inside a bare AppCompat activity, feeds the clue tab and the home's
 * pop-up flows canned server answers, and checks that cards and dialogs render with real size and
 * that taps navigate to the expected routes. Setup resets the process-wide window queue by
 * reflection and installs a route recorder, so each test sees an empty queue and only its own
 * navigations. Every activity built through home is kept so tearDown can destroy it. Views are
 * found by a depth-first search for shown text after idling until they appear, and the queue tests
 * push their own handlers to hold or observe the queue's order.
 */
package com.calnetor.irr.home.main

import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common.LocalServer
import com.calnetor.common.RouteRecorder
import com.calnetor.common.TestRouter
import com.calnetor.common.net.Environment
import com.calnetor.common.tracking.Tracking
import com.calnetor.common_cloud.user.User
import com.calnetor.common_cloud.user.bean.AccountBean
import com.calnetor.common_cloud.user.bean.Oauth2TokenBean
import com.calnetor.iia.module_common.ModuleCommon
import com.calnetor.iia.module_common.ModuleCommonTestApp
import com.calnetor.iia.module_common.manager.windowqueue.BaseWindowHandler
import com.calnetor.iia.module_common.manager.windowqueue.WindowQueueManager
import com.calnetor.irr.home.R
import com.calnetor.irr.home.main.clue.floatActivity.HomeActivityShowType
import com.calnetor.irr.home.main.clue.floatActivity.HomeRecommendActivityViewModel
import com.calnetor.irr.home.main.clue.recommend.HomeRecommendV2Fragment
import com.calnetor.irr.rrp_api.conformance.IConformanceService
import com.google.gson.Gson
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.LinkedList

/**
 * The home's clue tab and the windows it and the home queue, in the home as the menu adds it with
 * pop-ups let through as the menu lets them: the served feed card, the order expiry reminder, the
 * notification gift and the returning user's gift, each with the tap its code listens on; a new
 * user's gift whose turn comes once the home is left lets the next window through.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ModuleCommonTestApp::class, qualifiers = "w360dp-h780dp")
class HomeClueTabTest {

    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // Tracking, the recorder route group and the common module are set up before any page is
        // built in each test.
        Tracking.INSTANCE.init(app, Environment.PRD, true, null)
        TestRouter.addGroup(app, RouteRecorder.group)
        ModuleCommon.init(app, Environment.PRD, true)
        // The queue is one for the process: a window another test left showing would hold it.
        WindowQueueManager.instance().isPopEnable = false
        // Both private fields are reached by reflection, so renaming queue or showing in
        // WindowQueueManager makes every setUp throw NoSuchFieldException. Pops stay disabled
        // while the queue is emptied and are re-enabled afterwards.
        WindowQueueManager::class.java.getDeclaredField("queue").apply { isAccessible = true }
            .let { (it.get(WindowQueueManager.instance()) as LinkedList<*>).clear() }
        WindowQueueManager::class.java.getDeclaredField("showing").apply { isAccessible = true }
            .set(WindowQueueManager.instance(), null)
        WindowQueueManager.instance().isPopEnable = true
        // Routes recorded by an earlier test are dropped, so assertions compare only this test's
        // navigations.
        RouteRecorder.paths.clear()
    }

    /**
     * Holds every controller built by home, in creation order. A test that drives its controller
     * through part of the lifecycle itself must remove it, so tearDown does not run those steps
     * again.
     */
    private val controllers = mutableListOf<ActivityController<AppCompatActivity>>()

    @After
    fun tearDown() {
        // The pages stay on the process-wide bus until they are destroyed: a later test's events would reach them.
        controllers.forEach { it.pause().stop().destroy() }
        // Undoes logIn and any account bean. Pops are disabled so the next setUp starts from a
        // disabled queue.
        User.clear()
        WindowQueueManager.instance().isPopEnable = false
    }

    /**
     * Logs in with only an access token; the bean's other fields are left as Gson leaves absent
     * keys.
     */
    private fun logIn() = User.setTokenBean(Gson().fromJson("""{"access_token":"at-1"}""", Oauth2TokenBean::class.java))

    private fun home(): Pair<AppCompatActivity, HomeMainFragment> {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java).also { controllers.add(it) }
        // The theme must be applied before setup runs onCreate, because AppCompat views require an
        // AppCompat theme.
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        val activity = controller.setup().visible().get()
        val home = HomeMainFragment()
        // commitNow attaches the home synchronously, so its view and child fragment manager exist
        // when this returns.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, home).commitNow()
        return activity to home
    }

    /**
     * A view counts as laid out only if it and its ancestors are visible and it has nonzero width
     * and height; isShown alone would pass a zero-size view.
     */
    private fun hasRoom(view: View) = view.isShown && view.width > 0 && view.height > 0

    /**
     * Searches depth-first, in child order, and returns the first TextView whose whole text equals
     * text and which is shown. A hidden match is skipped and the search goes on, and a null root
     * gives null.
     */
    private fun shownText(root: View?, text: String): TextView? = when {
        root is TextView && root.text.toString() == text && root.isShown -> root
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { shownText(root.getChildAt(it), text) }
        else -> null
    }

    /**
     * Looked up again on each call among the home's child fragments; null until the home has added
     * the clue tab.
     */
    private fun clueTab(home: HomeMainFragment) =
        home.childFragmentManager.fragments.filterIsInstance<HomeRecommendV2Fragment>().firstOrNull()

    /**
     * Clears the recorder just before the click, so exactly the one route the tap triggers is
     * compared.
     */
    private fun opensOnTap(view: View, path: String) {
        assertTrue(hasRoom(view))
        RouteRecorder.paths.clear()
        view.performClick()
        LocalServer.idleUntil { RouteRecorder.paths.isNotEmpty() }
        assertEquals(listOf(path), RouteRecorder.paths.toList())
    }

    @Test
    fun theClueTabShowsTheServedCardAndATapOpensItsClue() {
        val card = """{"id":21,"title":"光伏龙头订单超预期","type":2,"contentType":1,"publishTime":1700000000000}"""
        // One card of type 2, contentType 1, served on the v11 feed list; the test waits until its
        // title is shown.
        LocalServer(mapOf("/rrp_mammon/mobile/whitelist/feed/list/v11" to """{"code":1,"data":{"hasMore":false,"list":[$card]}}""")).use { server ->
            val (_, home) = home()
            LocalServer.idleUntil { shownText(clueTab(home)?.view, "光伏龙头订单超预期") != null }
            assertTrue(server.asked.toString(), server.asked.any { it.startsWith("/rrp_mammon/mobile/whitelist/feed/list/v11") })
            val title = shownText(clueTab(home)?.view, "光伏龙头订单超预期")!!
            var card: View = title
            // The title may not listen for taps itself, so the walk climbs to the nearest ancestor
            // with a click listener and taps there, as a finger on the card would.
            while (!card.hasOnClickListeners()) card = card.parent as View
            opensOnTap(card, "/news/clue/detail")
        }
    }

    @Test
    fun theClueTabShowsTheServedVideoCardsAndATapOpensTheirClue() {
        // Both are video clues (contentType 3 and 4). Only the first has a roboColumn, and that
        // column's name must show too.
        val own = """{"id":23,"title":"半导体午评视频","type":1,"contentType":3,"publishTime":1700000000000,"media":{"url":"v.mp4","duration":95},"roboColumn":{"id":4,"name":"视频复盘"}}"""
        val other = """{"id":24,"title":"券商晨会速览","type":1,"contentType":4,"publishTime":1700000000000,"media":{"url":"w.mp4","duration":60}}"""
        LocalServer(mapOf("/rrp_mammon/mobile/whitelist/feed/list/v11" to """{"code":1,"data":{"hasMore":false,"list":[$own,$other]}}""")).use {
            val (_, home) = home()
            // Waiting until the last card has a size makes sure both cards are laid out before the
            // three texts are checked.
            LocalServer.idleUntil { shownText(clueTab(home)?.view, "券商晨会速览")?.let(::hasRoom) == true }
            listOf("半导体午评视频", "视频复盘", "券商晨会速览").forEach { assertTrue(it, shownText(clueTab(home)?.view, it)?.let(::hasRoom) == true) }
            // On the first card the title itself is tapped, while the second card needs the
            // ancestor walk.
            opensOnTap(shownText(clueTab(home)?.view, "半导体午评视频")!!, "/news/clue/detail")
            var card: View = shownText(clueTab(home)?.view, "券商晨会速览")!!
            while (!card.hasOnClickListeners()) card = card.parent as View
            opensOnTap(card, "/news/clue/detail")
        }
    }

    @Test
    fun aForecastWithoutContentLeavesTheTabAndAnAudioClueWithoutColumnPlays() {
        // A type 5 card with cardType 5002 and no content is served ahead of the audio card. The
        // audio card after it must still render, and its play button must work without a column.
        val forecast = """{"id":26,"title":"大盘观察","type":5,"cardType":5002,"contentType":1,"publishTime":1700000000000}"""
        val audio = """{"id":25,"title":"早盘音频","type":1,"contentType":2,"publishTime":1700000000000,"media":{"url":"a.mp3","duration":30}}"""
        LocalServer(mapOf("/rrp_mammon/mobile/whitelist/feed/list/v11" to """{"code":1,"data":{"hasMore":false,"list":[$forecast,$audio]}}""")).use { server ->
            val (_, home) = home()
            LocalServer.idleUntil { shownText(clueTab(home)?.view, "早盘音频") != null }
            var card: View = shownText(clueTab(home)?.view, "早盘音频")!!
            // Climbs from the title to the first ancestor whose subtree holds the play button.
            while (card.findViewById<View>(R.id.iv_play) == null) card = card.parent as View
            card.findViewById<View>(R.id.iv_play).performClick()
            // The play tap must request the audio list with the clicked clue's id, 25, as clickId.
            LocalServer.idleUntil { server.asked.any { it.contains("/whitelist/audio/list") && it.contains("clickId=25") } }
        }
    }

    @Test
    fun theClueTabShowsTheServedA9ForecastCardWithItsFooter() {
        // The forecast is a JSON string nested in the card's content field, hence the escaped
        // quotes. The card derives its texts from it: probability 0.724 shows as 72分 (times 100,
        // fraction dropped), forecastAccuracy 0.62 as 准确率62%, and dataDate as served.
        val forecast = """{\"forecastResult\":1,\"probability\":0.724,\"forecastAccuracy\":0.62,\"dataDate\":\"2023-11-14\",\"ts\":1700000000000}"""
        val card = """{"id":22,"title":"明日大盘预测","type":5,"cardType":5001,"contentType":1,"publishTime":1700000000000,"content":"$forecast","roboColumn":{"id":3,"name":"机器人预测"}}"""
        // The v6 switch of the program's config gives the clue tab the v6 cards.
        ARouter.getInstance().navigation(IConformanceService::class.java).setConformanceConfig("home_recommend_v6", true)
        LocalServer(mapOf("/rrp_mammon/mobile/whitelist/feed/list/v11" to """{"code":1,"data":{"hasMore":false,"list":[$card]}}""")).use {
            val (_, home) = home()
            // 整体看多 is the text expected for forecastResult 1; once it shows, the forecast card has
            // been rendered.
            LocalServer.idleUntil { shownText(clueTab(home)?.view, "整体看多") != null }
            listOf("机器人预测", "工具", "明日大盘预测", "整体看多", "72分", "准确率62%", "2023-11-14")
                .forEach { assertTrue(it, shownText(clueTab(home)?.view, it)?.let(::hasRoom) == true) }
            var footer: View = shownText(clueTab(home)?.view, "整体看多")!!
            while (!footer.hasOnClickListeners()) footer = footer.parent as View
            // The footer's tap must open the robot forecast page, not the clue detail.
            opensOnTap(footer, "/robotforecast/main")
        }
    }

    @Test
    fun theHomeHeadsTheClueTabWithTheServedHotCluesAndATapOpensOne() {
        val hot = """{"id":31,"title":"储能板块异动","type":2,"contentType":1,"publishTime":1700000000000}"""
        // The hot feeds fill the card at the top of the home, and the theme recommend answer is
        // given an empty list.
        val answers = mapOf(
            "/rrp_mammon/mobile/whitelist/feed/hot/v5" to """{"code":1,"data":{"topFeeds":[],"hotFeeds":[$hot]}}""",
            "/rrp_intelligence/mobile/whitelist/theme/recommend" to """{"code":1,"data":{"themeList":[],"type":1}}""")
        LocalServer(answers).use { server ->
            val (activity, _) = home()
            // The top clue card is part of the home's own layout, so it is found on the activity
            // rather than inside the clue tab.
            val card = activity.findViewById<View>(R.id.home_top_clue_card)
            LocalServer.idleUntil { shownText(card, "储能板块异动") != null }
            assertTrue(server.asked.toString(), server.asked.any { it.startsWith("/rrp_mammon/mobile/whitelist/feed/hot/v5") })
            val title = shownText(card, "储能板块异动")!!
            assertTrue(hasRoom(title))
            // The feed detail path is replaced by the clue detail, as the program's path replacement does.
            opensOnTap(card.findViewById(R.id.item_0), "/news/clue/detail")
        }
    }

    @Test
    fun aHotClueWithoutItsOwnTitleShowsItsReportTitle() {
        // The empty title should make the card fall back to the title inside the content JSON
        // string.
        val hot = """{"id":32,"title":"","type":2,"contentType":1,"publishTime":1700000000000,"content":"{\"title\":\"储能研报精读\"}"}"""
        val answers = mapOf(
            "/rrp_mammon/mobile/whitelist/feed/hot/v5" to """{"code":1,"data":{"topFeeds":[],"hotFeeds":[$hot]}}""",
            "/rrp_intelligence/mobile/whitelist/theme/recommend" to """{"code":1,"data":{"themeList":[],"type":1}}""")
        LocalServer(answers).use {
            val (activity, _) = home()
            val card = activity.findViewById<View>(R.id.home_top_clue_card)
            // idleUntil's result is the assertion, so the test fails if the fallback title never
            // gets a size.
            assertTrue(LocalServer.idleUntil { shownText(card, "储能研报精读")?.let(::hasRoom) == true })
        }
    }

    @Test
    fun closingTheEssenceDialogLetsTheNextPopUpThrough() {
        // The account sets a user id and principal name on top of the token, and the essence push
        // answer has an empty collection.
        logIn()
        User.setAccountBean(Gson().fromJson("""{"userId":"u-7","user":{"principalName":"analyst01"}}""", AccountBean::class.java))
        LocalServer(mapOf("/rrp_adventure/mobile/message/push/manage/roboEssence" to """{"code":1,"data":{"collection":[]}}""")).use {
            val (_, home) = home()
            // The essence dialog sits in the clue tab's child fragments under this tag; the result
            // is null while the tab or the dialog is absent.
            fun essence() = clueTab(home)?.childFragmentManager?.findFragmentByTag("from_home_recommend") as DialogFragment?
            assertTrue(LocalServer.idleUntil { essence()?.dialog?.isShowing == true })
            // The user closes the essence dialog each time it shows; then no window holds the queue.
            assertTrue(LocalServer.idleUntil { essence()?.dismiss(); !WindowQueueManager.instance().hasHandler() })
        }
    }

    @Test
    fun anExpiringOrderPopsUpItsReminderAndItsButtonOpensTheServedLink() {
        logIn()
        // The content carries em markup. The reminder must show the text with the tags stripped,
        // 会员3天后到期, and its button must open jumpUrl.
        val pop = """{"type":"GOODS_EXPIRE","content":"会员<em>3天</em>后到期","jumpUrl":"/mall/home"}"""
        LocalServer(mapOf("/rrp_mammon/mobile/goods/pop" to """{"code":1,"data":$pop}""")).use {
            val (_, home) = home()
            // The dialog's view is read afresh on each call, since it is null until the dialog is
            // added.
            fun dialog() = clueTab(home)?.childFragmentManager?.findFragmentByTag("order_expire_remind_dialog")?.view
            LocalServer.idleUntil { dialog()?.isShown == true }
            val remind = dialog()!!.findViewById<TextView>(R.id.tv_remind)
            assertEquals("会员3天后到期", remind.text.toString())
            assertTrue(hasRoom(remind))
            opensOnTap(dialog()!!.findViewById(R.id.btn1), "/mall/home")
        }
    }

    @Test
    fun withNotificationsOffTheUndoneTaskPopsUpTheGiftWhichOpensTheSettingsAndCloses() {
        // Notifications are turned off through the shadow so the undone task leads to the
        // notification gift.
        shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).setNotificationsEnabled(false)
        LocalServer(mapOf("/rrp_mammon/mobile/pointmall/task/status" to """{"code":1,"data":{"status":0,"taskId":1003}}""")).use { server ->
            val (activity, _) = home()
            // The notification reminder comes first in the queue; the gift follows once it closes.
            fun shown(tag: String) = activity.supportFragmentManager.findFragmentByTag(tag) as DialogFragment?
            LocalServer.idleUntil { server.asked.any { it.startsWith("/rrp_mammon/mobile/pointmall/task/status") } }
            // The status must be asked for task 1003; status 0 in the answer marks it undone.
            assertTrue(server.asked.toString(), server.asked.any { it.startsWith("/rrp_mammon/mobile/pointmall/task/status?taskId=1003") })
            // Every other dialog, the notification reminder included, is dismissed so the queue
            // moves on to the gift.
            activity.supportFragmentManager.fragments.filterIsInstance<DialogFragment>()
                .filter { it.tag != "NotificationGiftDialog" }.forEach { it.dismissAllowingStateLoss() }
            LocalServer.idleUntil { shown("NotificationGiftDialog")?.view?.isShown == true }
            val gift = shown("NotificationGiftDialog")!!.view!!.findViewById<ImageView>(R.id.home_iv_rookie_activity_bg)
            val close = shown("NotificationGiftDialog")!!.view!!.findViewById<ImageView>(R.id.home_iv_close)
            // Both images must be laid out and hold a drawable, so an image with no drawable
            // counts as missing.
            assertTrue(hasRoom(gift) && gift.drawable != null && hasRoom(close) && close.drawable != null)
            gift.performClick()
            // nextStartedActivity takes the intent the gift tap started; its action must open the
            // app's notification settings.
            assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, shadowOf(app).nextStartedActivity.action)
            close.performClick()
            // Closing must remove the dialog fragment, not only hide it.
            assertTrue(LocalServer.idleUntil { shown("NotificationGiftDialog") == null })
        }
    }

    @Test
    fun aReturningUserGetsTheServedActivityWhoseButtonOpensItsLink() {
        logIn()
        // With isNew false, the test expects the home to ask the returning-user check, whose
        // answer supplies the activity id and the link.
        val answers = mapOf(
            "/rrp_mammon/mobile/whitelist/activity/newUserGift/v2/isNew" to """{"code":1,"data":{"isNew":false}}""",
            "/scrm/mobile/activity/checkActivityInfo" to """{"code":1,"data":{"id":"back-7","showTimeType":1,"jumpUrl":"/mall/home"}}""")
        LocalServer(answers).use { server ->
            val (activity, home) = home()
            // the home's tabs are rebuilt from the permission answers (unserved: the account opening tab, no AI report one)
            LocalServer.idleUntil { shownText(home.view, "开户") != null && shownText(home.view, "AI研报") == null }
            // The user comes back to the home from another tab of the menu, which hides and shows it.
            activity.supportFragmentManager.beginTransaction().hide(home).commitNow()
            // Hiding and then showing the home stands in for coming back to it, and it is this
            // return that must bring the activity request.
            activity.supportFragmentManager.beginTransaction().show(home).commitNow()
            // The retrieve dialog is added to the activity's fragment manager, not the clue tab's.
            fun dialog() = activity.supportFragmentManager.findFragmentByTag("retrieve_user_dialog")?.view
            LocalServer.idleUntil { dialog()?.isShown == true }
            assertTrue(server.asked.toString(), server.asked.any { it.startsWith("/scrm/mobile/activity/checkActivityInfo") })
            assertTrue(hasRoom(dialog()!!.findViewById(R.id.home_iv_rookie_activity_bg)))
            // The confirm area's tap must open the jumpUrl from the activity answer.
            opensOnTap(dialog()!!.findViewById(R.id.home_btn_confirm_area), "/mall/home")
        }
    }

    @Test
    fun aNewUsersGiftWhoseTurnComesAfterTheHomeIsLeftLetsTheNextWindowThrough() {
        // isNew true plus a pop-up answer listing one gift goods item and 3 days makes up the new
        // user's gift.
        val answers = mapOf(
            "/rrp_mammon/mobile/whitelist/activity/newUserGift/v2/isNew" to """{"code":1,"data":{"isNew":true}}""",
            "/rrp_mammon/mobile/whitelist/activity/newUserGift/v2/popUp" to
                """{"code":1,"data":{"newUserInfo":{"isNew":true,"expireTime":4102444800000,"days":3},"giftGoodsList":[{}]}}""")
        LocalServer(answers).use {
            val (activity, home) = home()
            LocalServer.idleUntil { shownText(home.view, "开户") != null && shownText(home.view, "AI研报") == null }
            // Another window is up when the gift comes, so the gift waits in the queue.
            val up = object : BaseWindowHandler() { override fun onShow(activity: Activity) {} }
            WindowQueueManager.instance().pushHandler(up)
            activity.supportFragmentManager.beginTransaction().hide(home).commitNow()
            activity.supportFragmentManager.beginTransaction().show(home).commitNow()
            // The view model is scoped to the activity, so the instance the home's flow fills can
            // be read here.
            val type = ViewModelProvider(activity)[HomeRecommendActivityViewModel::class.java].isNewUserFlag
            // SHOW_TYPE_ROOKIE_ACTIVITY_BANNER marks the new user's gift as decided, waiting
            // behind the held window.
            assertTrue(LocalServer.idleUntil { type.value == HomeActivityShowType.SHOW_TYPE_ROOKIE_ACTIVITY_BANNER })
            // The user leaves the home; then the window closes, the gift's turn comes, and a later window waits behind it.
            controllers.single().pause().stop()
            // Set only in the later handler's onShow and checked right after finishHandler, with
            // no idling in between.
            var next = false
            // Pushed while the gift still waits, so it queues behind the gift.
            WindowQueueManager.instance().pushHandler(object : BaseWindowHandler() { override fun onShow(activity: Activity) { next = true } })
            // Finishing the held window gives the gift its turn while the home is stopped. The
            // gift must pass the queue on for next to be true within this call.
            up.finishHandler()
            assertTrue(next)
            // Destroyed here and removed from controllers, so tearDown does not pause and stop
            // this already stopped page.
            controllers.removeAt(0).destroy()
        }
    }
}
