/*
 * Opens screens through their routes under Robolectric, with a LocalServer answering their gateway
 * calls. It checks that the views their code looks up are laid out and show the served text. setUp
 * resets routing and then points the gateway base URL at the server; tearDown clears that URL and
 * closes the server. open builds the route with the application as context, takes the intent
 * Robolectric recorded and drives that activity until it is visible. shown walks the view tree for
 * matching text. Each test waits with idleUntil, because answers arrive after the screen is built.
 */
package com.calnetor.common

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common.LocalServer.Companion.idleUntil
import com.calnetor.common_cloud.net.ApiServiceGenerator
import com.calnetor.common_cloud.webmail.IWebMailService
import com.calnetor.common_cloud.webmail.WebMailManager
import com.calnetor.common_view.widget.CEditText
import com.calnetor.iia.module_common.ModuleCommonTestApp
import com.calnetor.iia.news.common.NewsSubscribeImpl
import com.calnetor.iia.report.search.ReportSearchMainActivity
import com.calnetor.irr.my.R
import com.calnetor.irr.my.notification.essence.NotificationEssenceListActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.annotation.Config as RobolectricConfig

/**
 * Screens whose written layouts lacked the views their code looks up: the report search's broker
 * filter, the essence list and its subscribe dialog, the browse history dialog and the
 * subscription page under its guide, each opened from its route with served answers.
 */
@RunWith(RobolectricTestRunner::class)
@RobolectricConfig(application = ModuleCommonTestApp::class)
class WrittenLayoutsScreensTest {

    /**
     * Read on each access, so it is always the running test's application.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Created fresh in each setUp and closed in tearDown.
     */
    private lateinit var server: LocalServer

    @Before
    fun setUp() {
        TestRouter.init(app)
        // Each path maps to the fixed JSON body served for it; a path not in the map is not
        // answered with any of these bodies.
        server = LocalServer(mapOf(
            "/rrp_adventure/mobile/whitelist/v3/searchExReport" to """{"code":1,"data":{"list":[],"total":0}}""",
            "/rrp_adventure/mobile/mobile/whitelist/searchReport/hotBroker" to
                """{"code":0,"data":{"organizationList":["中信证券","华泰证券"]}}""",
            "/rrp_adventure/mobile/mobile/whitelist/searchReport/brokers" to """{"code":-1}""",
            "/rrp_adventure/mobile/message/push/manage/roboEssence" to
                """{"code":0,"data":{"collection":[{"type":"EDITOR_SELECTIVE","isPush":true}]}}""",
            "/paas_message/webmail/list.json" to """{"code":0,"content":{"totalcount":1,"newList":[{"id":5,
                "subject":"精选研报更新","content":"三篇新研报已到","url":"/rrpmy/settings","style":"EDITOR_SELECTIVE",
                "receiveTimestamp":0}]}}""",
            "/rrp_adventure/mobile/browse/history/list" to """{"code":1,"data":{"total":1,"list":[{"originId":"88",
                "title":"光伏装机超预期","sourceName":"投研线索","publishTime":0,"type":15}]}}"""
        ))
        // Set after TestRouter.init, which had pointed the gateway at its 404 server; tearDown
        // sets it back to null.
        Config.INSTANCE.setGateWayBaseUrl(server.url)
    }

    @After
    fun tearDown() {
        Config.INSTANCE.setGateWayBaseUrl(null)
        server.close()
    }

    /** The view showing text with room under root, or null. */
    private fun shown(root: View, text: String): View? = when {
        // A match needs a shown TextView with exactly this text and a positive width and height,
        // so text in a view not yet laid out does not count.
        root is TextView && root.isShown && root.text.toString() == text && root.width > 0 && root.height > 0 -> root
        // Children are searched depth-first in index order, and the first match found is returned.
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { shown(root.getChildAt(it), text) }
        else -> null
    }

    private fun open(path: String, extras: Postcard.() -> Unit = {}): Activity {
        // Navigating with the application as context makes ARouter start the activity, which
        // Robolectric records instead of launching.
        ARouter.getInstance().build(path).apply(extras).navigation(app)
        val intent = shadowOf(app).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        // The activity is built from the recorded intent so its extras reach it. setup and visible
        // then attach its window and lay it out, so shown sees real sizes.
        return Robolectric.buildActivity(cls, intent).setup().visible().get()
    }

    @Test
    fun brokerFilterListsTheServedBrokersAndASearchWithNoneShowsItsEmptyText() {
        // showResult is put on the postcard as a boolean extra; the cast fails the test if the
        // path opened another activity.
        val activity = open("/outreport/searchpage") { withBoolean("showResult", true) } as ReportSearchMainActivity
        activity.findViewById<View>(R.id.tv_org_filter).performClick()
        // idleUntil returns whether its condition came true; where used as the message, the
        // server's asked list names the requests that were made.
        assertTrue(idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true })
        val sheet = ShadowDialog.getLatestDialog().window!!.decorView
        assertTrue(server.asked.toString(), idleUntil { shown(sheet, "华泰证券") != null })
        listOf("热门机构", "中信证券", "重置", "确定").forEach { assertTrue(it, shown(sheet, it) != null) }

        // Typing a name that matches no served broker must leave the list empty and show its empty
        // text.
        sheet.findViewById<CEditText>(R.id.input).editText.setText("无此机构")
        assertTrue(idleUntil { shown(sheet, "暂无数据") != null })
    }

    @Test
    fun essenceListShowsTheServedMailsAndItsSubscribeButtonOpensTheDialogWithItsRows() {
        // The mail service keeps the gateway address it was first built with: point it here for
        // this test and give it back as it was.
        val api = WebMailManager::class.java.getDeclaredField("api\$delegate").apply { isAccessible = true }.get(WebMailManager)
        val built = api.javaClass.getDeclaredField("_value").apply { isAccessible = true }
        val before = built.get(api)
        // Built after setUp set the gateway URL, so the new service uses this test's server.
        built.set(api, ApiServiceGenerator.createService(IWebMailService::class.java))
        try {
            val activity = open("/rrpmy/notice/essence/list") as NotificationEssenceListActivity
            val root = activity.window.decorView
            // Waits for both the served mail subject and the subscribe button text; either alone
            // is not enough to go on.
            assertTrue(server.asked.toString(), idleUntil { shown(root, "精选研报更新") != null && shown(root, "已订阅") != null })
            assertTrue(shown(root, "三篇新研报已到") != null)

            // The subscribe button is found by its text and clicked, and the dialog it opens must
            // show its rows and its confirm button.
            shown(root, "已订阅")!!.performClick()
            assertTrue(idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true })
            val dialog = ShadowDialog.getLatestDialog().window!!.decorView
            assertTrue(idleUntil { shown(dialog, "市场前沿风向标") != null && shown(dialog, "福利上新速尝鲜") != null })
            assertTrue(shown(dialog, "确定") != null)
        } finally {
            built.set(api, before)
        }
    }

    @Test
    fun browseHistoryDialogListsTheServedRows() {
        // A bare FragmentActivity hosts the dialog, since this route returns a fragment object
        // rather than starting an activity.
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().visible().get()
        val dialog = ARouter.getInstance().build("/rrpmy/browse/history/dialog").navigation() as DialogFragment
        dialog.show(host.supportFragmentManager, "history")
        // dialog.view is null until the fragment creates it, so the wait treats null as not yet
        // shown.
        assertTrue(server.asked.toString(), idleUntil { dialog.view?.let { shown(it, "光伏装机超预期") } != null })
        assertTrue(shown(dialog.requireView(), "投研线索") != null)
    }

    @Test
    fun subscriptionPageShowsItsListAndSearchRowUnderTheGuide() {
        // Saving one subscribed item gives the page a row to show; finally saves an empty list so
        // later tests start without it.
        NewsSubscribeImpl.save(listOf("新能源"))
        try {
            val activity = open("/news/subscribe/custom")
            val root = activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup
            // the guide's overlay is laid over the page
            assertTrue(idleUntil { root.childCount == 2 && root.getChildAt(1).height > 0 })
            // The overlay spans the whole height of the page beneath it.
            assertEquals(root.height, root.getChildAt(1).height)
            assertTrue(shown(root, "搜索订阅内容") != null)
            assertTrue(shown(root, "新能源") != null)
        } finally {
            NewsSubscribeImpl.save(emptyList())
        }
    }
}
