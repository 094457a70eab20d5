/*
 * Checks onItemVisibilityChange on a RecyclerView of 50 rows, each 100 pixels tall. The listener
 * records only changes to row 0, so jumping to row 40 and back must report that row as visible,
 * then hidden, then visible again. After each scroll the main looper is advanced by 100 ms. This
 * gives the layout and any posted visibility checks a frame to run before the next step.
 */
package com.calnetor.iia.module_common.ext

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calnetor.iia.module_common.ModuleCommonTestApp
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = ModuleCommonTestApp::class)
class RecyclerViewExtTest {

    @Test
    fun anItemJumpedAwayFromLeavesAndIsSeenAgainWhenJumpedBackTo() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val list = RecyclerView(activity)
        list.layoutManager = LinearLayoutManager(activity)
        list.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            // Each row has a fixed height of 100 pixels, so 50 rows overflow the screen and a jump
            // to row 40 takes row 0 out of view.
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                object : RecyclerView.ViewHolder(TextView(activity).apply { layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100) }) {}
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                (holder.itemView as TextView).text = "row $position"
            }
            override fun getItemCount() = 50
        }
        val firstRow = ArrayList<Boolean>()
        list.onItemVisibilityChange { _: View, position, visible -> if (position == 0) firstRow.add(visible) }
        activity.setContentView(list)
        val frame = { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }
        frame()

        list.scrollToPosition(40)
        frame()
        list.scrollToPosition(0)
        frame()
        // Exactly one entry per change is expected: shown on the first layout, hidden after the
        // jump to 40, shown again after the jump back. A repeated report would add an entry and
        // fail the check.
        assertEquals(listOf(true, false, true), firstRow)
    }
}
