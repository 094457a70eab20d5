/*
 * Checks the essence notification page against a LocalServer that answers the push-manage and
 * webmail list paths; setUp points the gateway at it, and tearDown clears the gateway and closes
 * the server. The single test swaps the service cached in WebMailManager for one built after the
 * gateway change. It then opens the page by route, waits for the first row to get a height, and
 * checks the page's bars and the row's three texts. The finally block restores the earlier service
 * whatever the outcome.
 */
package com.calnetor.irr.my.notification.essence

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common.Config
import com.calnetor.common.LocalServer
import com.calnetor.common.LocalServer.Companion.idleUntil
import com.calnetor.common_cloud.net.ApiServiceGenerator
import com.calnetor.common_cloud.webmail.IWebMailService
import com.calnetor.common_cloud.webmail.WebMailManager
import com.calnetor.iia.module_common.ModuleCommonTestApp
import com.calnetor.irr.my.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config as RobolectricConfig

/** The essence page shows its own bar alone, and its rows the texts their holder binds. */
@RunWith(RobolectricTestRunner::class)
@RobolectricConfig(application = ModuleCommonTestApp::class)
class EssenceListBarsTest {

    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Created anew in setUp for every test and closed in tearDown.
     */
    private lateinit var server: LocalServer

    @Before
    fun setUp() {
        // Answers are keyed by path: push-manage returns one EDITOR_SELECTIVE switch that is on,
        // and the list returns one EDITOR_SELECTIVE mail.
        server = LocalServer(mapOf(
            "/rrp_adventure/mobile/message/push/manage/roboEssence" to
                """{"code":0,"data":{"collection":[{"type":"EDITOR_SELECTIVE","isPush":true}]}}""",
            "/paas_message/webmail/list.json" to """{"code":0,"content":{"totalcount":1,"newList":[{"id":5,
                "subject":"精选研报更新","content":"三篇新研报已到","url":"/rrpmy/settings","style":"EDITOR_SELECTIVE",
                "receiveTimestamp":0}]}}"""
        ))
        Config.INSTANCE.setGateWayBaseUrl(server.url)
    }

    @After
    fun tearDown() {
        Config.INSTANCE.setGateWayBaseUrl(null)
        // Closed after the gateway is cleared, so no page keeps a live address to a closed server.
        server.close()
    }

    @Test
    fun oneBackButtonAndRowsStackTitleContentTime() {
        // The mail service keeps the gateway address it was first built with: point it here for
        // this test and give it back as it was.
        val api = WebMailManager::class.java.getDeclaredField("api\$delegate").apply { isAccessible = true }.get(WebMailManager)
        // The delegate's _value field is treated as the already built service. Replacing it swaps
        // the cached instance without running the lazy initializer again.
        val built = api.javaClass.getDeclaredField("_value").apply { isAccessible = true }
        // Kept so that the finally block can restore exactly what was there, which may be an
        // unbuilt marker or a service from an earlier test.
        val before = built.get(api)
        // Built now, so the new service takes the gateway address that setUp set.
        built.set(api, ApiServiceGenerator.createService(IWebMailService::class.java))
        try {
            ARouter.getInstance().build("/rrpmy/notice/essence/list").navigation(app)
            val activity = Robolectric.buildActivity(NotificationEssenceListActivity::class.java,
                shadowOf(app).nextStartedActivity).setup().visible().get()
            val list = activity.findViewById<ViewGroup>(R.id.common_recyclerview)
            // On failure, the message prints the requests the server received, which tells a
            // missing request apart from a slow layout.
            assertTrue(server.asked.toString(), idleUntil { list.childCount > 0 && list.getChildAt(0).height > 0 })

            // the base's bar is hidden; the page's own bar, with its back and settings, stands at the top
            assertFalse(activity.titleBar.isShown)
            val back = activity.findViewById<View>(R.id.iv_back)
            assertTrue(back.isShown && back.width > 0 && back.height > 0)
            assertTrue(activity.findViewById<View>(R.id.iv_set).isShown)

            val row = list.getChildAt(0) as ViewGroup
            val texts = listOf(R.id.tv_title, R.id.tv_content, R.id.tv_time).map { row.findViewById<TextView>(it) }
            // The row's direct children must be exactly these three texts in this order, with no
            // wrapper views between them.
            assertEquals(texts, (0 until row.childCount).map { row.getChildAt(it) })
            assertEquals(listOf("精选研报更新", "三篇新研报已到"), texts.take(2).map { it.text.toString() })
            // Only non-emptiness is checked, since the text the app makes from receiveTimestamp 0
            // is its own formatting.
            assertTrue(texts[2].text.isNotEmpty())
            texts.forEach { assertTrue(it.isShown && it.width > 0 && it.height > 0) }
            // Vertical stacking: each text ends at or above the top of the next, so title, content
            // and time do not overlap.
            assertTrue(texts[0].bottom <= texts[1].top && texts[1].bottom <= texts[2].top)
        } finally {
            // Runs even when an assertion fails, so the swapped service does not leak into other
            // tests.
            built.set(api, before)
        }
    }
}
