/*
 * Opens the subscription search screen by its route twice. The first time, the stored history is
 * removed, and the test checks the empty-state text and the hidden header. The second time comes
 * after a search has recorded a word, and the test checks that the history list, its header and
 * the clear button are laid out below the search bar without overlapping it.
 */
package com.calnetor.iia.news.search

import android.view.View
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common.LocalServer.Companion.idleUntil
import com.calnetor.common_storage.SPUtils
import com.calnetor.iia.module_common.ModuleCommonTestApp
import com.calnetor.iia.news.News
import com.calnetor.iia.news.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The subscription search's words: its empty history, the history header under the bar and its clear button. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ModuleCommonTestApp::class)
class SubscribeSearchWordsTest {

    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * navigation only records the intent. The activity is built from that intent and made visible,
     * so its views have measured sizes.
     */
    private fun open(): NewsSubscribeSearchActivity {
        ARouter.getInstance().build("/news/subscribe/search").navigation(app)
        return Robolectric.buildActivity(NewsSubscribeSearchActivity::class.java, shadowOf(app).nextStartedActivity).setup().visible().get()
    }

    /**
     * A view counts as shown only when it and its ancestors are visible and it has a nonzero size,
     * so a view that is laid out but collapsed fails.
     */
    private fun shown(view: View) = view.isShown && view.width > 0 && view.height > 0

    @Test
    fun emptyHistorySaysSoAndAHistoryHeaderStandsUnderTheBar() {
        // Removes the stored history key, so the first open starts with no words no matter what an
        // earlier test saved.
        SPUtils.getInstance().remove(app, "news_search_history", News.INSTANCE)
        val first = open()
        val status = first.findViewById<View>(R.id.common_status_view).findViewById<TextView>(R.id.tv_content)
        assertTrue(shown(status))
        assertEquals("搜索历史为空", status.text.toString())
        // With no history, the header stays hidden.
        assertFalse(first.findViewById<View>(R.id.rl_header_layout).isShown)

        // a search records its word (the request's answer aside)
        first.onRelativeOrHistoryClicked("芯片")
        // A fresh screen reads the history again, which now holds the recorded word.
        val again = open()
        val list = again.findViewById<View>(R.id.common_recyclerview)
        assertTrue(idleUntil { shown(list) })
        val bar = again.findViewById<View>(R.id.search_bar)
        val header = again.findViewById<View>(R.id.rl_header_layout)
        val clear = again.findViewById<TextView>(R.id.tv_clear_history)
        assertTrue(shown(header) && shown(clear))
        assertEquals("清空", clear.text.toString())
        // The header must start at or below the bar's bottom, so the two never overlap. The
        // failure message gives both edges.
        assertTrue("header at ${header.top}, bar ends at ${bar.bottom}", bar.height > 0 && bar.bottom <= header.top)
        // The header must end no lower than the top of the list's parent.
        assertTrue(header.bottom <= (list.parent as View).top)
    }
}
