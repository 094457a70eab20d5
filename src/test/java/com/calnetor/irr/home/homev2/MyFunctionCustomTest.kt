/*
 * Opens the entry edit page directly and waits until the chosen-entries list has items. It then
 * taps the title bar's 完成 text and checks that HomeFunctionCustomStore holds selected names and
 * that the activity is finishing.
 */
package com.calnetor.irr.home.homev2

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.calnetor.common.LocalServer
import com.calnetor.iia.module_common.ModuleCommonTestApp
import com.calnetor.irr.home.R
import com.calnetor.irr.home.homev2.main.enter.custom.HomeFunctionCustomStore
import com.calnetor.irr.home.homev2.main.enter.custom.MyFunctionCustomActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The home entries' edit page, as the entry bar's last slot opens it: its 完成 keeps the chosen entries and closes. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ModuleCommonTestApp::class)
class MyFunctionCustomTest {

    @Test
    fun theTitlesDoneKeepsTheChosenEntriesAndCloses() {
        val app = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(MyFunctionCustomActivity::class.java, Intent(app, MyFunctionCustomActivity::class.java))
            .setup().visible().get()
        val chosen = activity.findViewById<RecyclerView>(R.id.rv_selected_functions)
        // The chosen list may fill only after setup, and the wait is asserted so that a list that
        // stays empty fails here.
        assertTrue(LocalServer.idleUntil { (chosen.adapter?.itemCount ?: 0) > 0 })
        val done = activity.titleBar.rightTextView
        assertEquals("完成", done.text.toString())
        assertTrue(done.isShown && done.width > 0 && done.height > 0)
        done.performClick()
        // Only non-emptiness is checked here; which names are kept is not compared.
        assertTrue(HomeFunctionCustomStore.getSelectedEnterNames().isNotEmpty())
        assertTrue(activity.isFinishing)
    }
}
