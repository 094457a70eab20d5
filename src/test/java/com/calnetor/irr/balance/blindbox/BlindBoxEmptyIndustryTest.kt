/*
 * Opens the blind box page through its "/box/main" route against a local server that holds one
 * answer: an industry reply whose top-four list and feed list are both empty. The box route group
 * must be added to TestRouter and navigated to first, because Robolectric builds the activity from
 * the intent that the navigation started. The test waits until both lists of the industry card
 * show "暂无数据". It then requires that neither list still shows "加载中..." and that the "暂无数据" text
 * was laid out with a size.
 */
package com.calnetor.irr.balance.blindbox

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.routes.`ARouter$$Group$$box`
import com.calnetor.common.LocalServer
import com.calnetor.common.TestRouter
import com.calnetor.common_utils.Utils
import com.calnetor.iia.module_common.ModuleCommonTestApp
import com.calnetor.irr.balance.R
import com.calnetor.irr.balance.blindbox.main.BlindBoxMainActivityV2
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The blind box's industry card, with an industry answer that holds no industry and no view: its lists leave 加载中... for their empty text. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ModuleCommonTestApp::class)
class BlindBoxEmptyIndustryTest {

    /**
     * Read on each use, so it gives the application that Robolectric set up for the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Only the industry path has an answer here. The server is built with the test object and
     * closed after each test.
     */
    private val server = LocalServer(mapOf("/rrp_adventure/mobile/blindbox/best/industry" to
        """{"code":1,"data":{"top4IncreaseIndustryList":[],"feedList":[]}}"""))

    @After
    fun tearDown() {
        server.close()
    }

    /**
     * Collects shown TextViews depth first. isShown also checks the ancestors, so a text hidden
     * inside a hidden parent is not counted.
     */
    private fun View.texts(): List<TextView> = when {
        this is TextView && isShown -> listOf(this)
        this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    @Test
    fun anEmptyIndustryAnswerShowsTheListsEmptyText() {
        // Utils is given the application before the page is built.
        Utils.init(app)
        TestRouter.addGroup(app, `ARouter$$Group$$box`())
        ARouter.getInstance().build("/box/main").navigation()
        // The page is set up and made visible, so its views get sizes for the checks below.
        val activity = Robolectric.buildActivity(BlindBoxMainActivityV2::class.java, shadowOf(app).nextStartedActivity).setup().visible().get()
        val card = activity.findViewById<View>(R.id.industry_card)
        val lists = listOf(card.findViewById<View>(R.id.rv_point), card.findViewById<View>(R.id.rv_industry))
        // The result of this wait is not checked. If the wait gives up, the asserts below report
        // the texts they saw and the paths that were asked.
        LocalServer.idleUntil { lists.all { list -> list.texts().any { it.text.toString() == "暂无数据" } } }

        for (list in lists) {
            val texts = list.texts()
            assertTrue(texts.map { it.text }.toString() + " asked ${server.asked}", texts.none { it.text.toString() == "加载中..." })
            assertTrue(texts.map { it.text }.toString(), texts.any { it.text.toString() == "暂无数据" && it.width > 0 && it.height > 0 })
        }
    }
}
