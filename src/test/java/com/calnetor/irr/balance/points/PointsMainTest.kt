/*
 * Robolectric test that opens the points record page through the router as /mall/points/detail
 * with a "points" extra of 1280, while a local server serves the obtained-points list. The owned
 * points come from the intent and are checked straight away, before any wait. The first list row
 * comes from the server, so the test idles until the common RecyclerView has a child. Then it
 * checks that row's name, points and layout.
 */
package com.calnetor.irr.balance.points

import com.calnetor.common.TestRouter
import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.calnetor.common.LocalServer
import com.calnetor.iia.module_common.ModuleCommonTestApp
import com.calnetor.irr.balance.R
import com.calnetor.irr.balance.points.detail.PointsMainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The points record ("/mall/points/detail" with the "points" the points mall puts): the user's
 * points and, on its first tab, the points earned as the server lists them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ModuleCommonTestApp::class, qualifiers = "w360dp-h780dp")
class PointsMainTest {

    @Test
    fun showsThePointsItIsGivenAndTheServedRecord() {
        TestRouter.init(RuntimeEnvironment.getApplication())
        val answers = mapOf("/rrp_mammon/mobile/points/obtain/list" to
            """{"code":1,"data":{"list":[{"name":"每日登录","obtainTime":1700000000000,"points":10}]}}""")
        LocalServer(answers).use { server ->
            val intent = Intent(RuntimeEnvironment.getApplication(), PointsMainActivity::class.java).putExtra("points", 1280)
            // The intent's extras are passed to TestRouter.routed, so the activity receives the
            // "points" value in the routed intent.
            val activity = Robolectric.buildActivity(PointsMainActivity::class.java, TestRouter.routed(RuntimeEnvironment.getApplication(), "/mall/points/detail", intent.extras)).setup().visible().get()
            // No wait is needed here, because the value comes from the intent rather than from the
            // server.
            assertEquals("1280", activity.findViewById<TextView>(R.id.tv_own_points).text.toString())

            val list = activity.findViewById<RecyclerView>(R.id.common_recyclerview)
            LocalServer.idleUntil { list.childCount > 0 }
            val title = list.getChildAt(0).findViewById<TextView>(R.id.tv_title)
            // The requested paths are given as the failure message, so a miss shows which requests
            // the page actually made.
            assertEquals(server.asked.toString(), "每日登录", title.text.toString())
            // The served points value 10 is expected with a plus sign, as "+10".
            assertEquals("+10", list.getChildAt(0).findViewById<TextView>(R.id.tv_point).text.toString())
            assertTrue(title.isShown && title.width > 0 && title.height > 0)
        }
    }
}
