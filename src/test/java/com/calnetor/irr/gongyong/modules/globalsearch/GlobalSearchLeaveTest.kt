/*
 * Opens the search screen through a Robolectric activity controller, runs one search against a
 * local server and presses back. Back must start finishing the screen. Driving the controller
 * through pause, stop and destroy must then leave it destroyed, so leaving after a search ends the
 * page.
 */
package com.calnetor.irr.gongyong.modules.globalsearch

import android.content.Intent
import android.os.Looper
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import com.calnetor.bdb.rrp.common.pb.bean.KMapBasicInfoProto
import com.calnetor.common.LocalServer.Companion.idleUntil
import com.calnetor.common_view.widget.DYSearchBar
import com.calnetor.iia.module_common.ModuleCommonTestApp
import com.calnetor.irr.gongyong.GyProbe
import com.calnetor.irr.gongyong.R
import com.calnetor.irr.gongyong.modules.globalsearch.main.GlobalSearchActivity
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The search (opened by its class, as its news and report searches extend it), left with back after a search, ends with its pages. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ModuleCommonTestApp::class)
class GlobalSearchLeaveTest {

    @Before
    fun setUp() {
        GyProbe.fresh()
    }

    @Test
    fun leavingAfterASearchEndsThePage() {
        // The complex search answer: a basic info with a fixed string and a party ID, as raw
        // protobuf bytes.
        val basic = KMapBasicInfoProto.KMapBasicInfo.newBuilder().setFixedString("光伏").setPartyID("P1").build().toByteArray()
        GyProbe.Server(mapOf("/mobile/whitelist/search/complex" to basic)).use { server ->
            val controller = Robolectric.buildActivity(GlobalSearchActivity::class.java,
                    Intent(RuntimeEnvironment.getApplication(), GlobalSearchActivity::class.java)).setup().visible()
            val screen = controller.get()
            // The search bar is a compound view; its first EditText is the field that is typed
            // into.
            val input = GyProbe.first(screen.findViewById<DYSearchBar>(R.id.searchBar)!!, EditText::class.java)!!
            input.setText("光伏")
            input.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
            // the pager makes its first page (综合) once the results show; the search then reaches it
            GyProbe.layOut(screen)
            // Runs the posted main-looper work, including the page creation that the pager does
            // after layout.
            shadowOf(Looper.getMainLooper()).idle()
            input.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
            // Waits until a complex search request has reached the server.
            assertTrue("asked ${server.asked}", idleUntil { server.asked.any { it.contains("/search/complex") } })
            screen.onBackPressed()
            assertTrue(screen.isFinishing)
            // The controller, not back, drives the rest of the lifecycle.
            controller.pause().stop().destroy()
            assertTrue(screen.isDestroyed)
        }
    }
}
