/*
 * Opens the leader detail activity from an intent that carries a name and a background text under
 * the activity's own key constants. It then checks that the title bar shows the name and the
 * description view shows the text, each laid out with a nonzero size. Utils must be initialised
 * with the application before the activity is built.
 */
package com.calnetor.iia.search

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.calnetor.common_utils.Utils
import com.calnetor.iia.module_common.ModuleCommonTestApp
import com.calnetor.iia.search.main.typecast.blocklist.stockInfo.companyinfo.detail.leader.LeaderDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** A company leader's page: the name as its title, the background as its text. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ModuleCommonTestApp::class)
class SearchLeaderDetailTest {

    private fun assertShown(view: View) {
        assertTrue("${view.javaClass.simpleName} shown", view.isShown)
        assertTrue("${view.javaClass.simpleName} ${view.width}x${view.height}", view.width > 0 && view.height > 0)
    }

    @Test
    fun theLeaderPageShowsTheNameAndBackgroundItWasGiven() {
        val app = RuntimeEnvironment.getApplication()
        Utils.init(app)
        // Both extras are read from this intent, and the texts expected below are exactly these
        // values.
        val intent = Intent(app, LeaderDetailActivity::class.java)
            .putExtra(LeaderDetailActivity.LEADER_KEY, "钟宝申")
            .putExtra(LeaderDetailActivity.LEADER_BG, "1962年出生，硕士学历。")
        val activity = Robolectric.buildActivity(LeaderDetailActivity::class.java, intent).setup().visible().get()
        // The name lands in the title bar's title view, not in the page body.
        val title = activity.titleBar.titleTextView
        assertEquals("钟宝申", title.text.toString())
        assertShown(title)
        // The background text goes to the description view unchanged.
        val text = activity.findViewById<TextView>(R.id.tv_leader_description)
        assertEquals("1962年出生，硕士学历。", text.text.toString())
        assertShown(text)
    }
}
