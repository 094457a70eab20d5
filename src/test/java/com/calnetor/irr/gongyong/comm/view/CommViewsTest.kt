package com.calnetor.irr.gongyong.comm.view

import android.os.Looper
import android.os.SystemClock
import android.view.ContextThemeWrapper
import android.view.MotionEvent
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import com.calnetor.baseapp.view.InfiniteViewPageTest
import com.calnetor.iia.module_common.ModuleCommonTestApp
import com.calnetor.irr.gongyong.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/**
 * The older shared list and loading views: a push up past the footer calls the list's load-more
 * listener, the loading overlay shows in a view built on a wrapped (non-activity) context, and the
 * endless pager's current data follows a reset and a swipe.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ModuleCommonTestApp::class)
class CommViewsTest {

    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    @Test
    fun aPushUpPastTheFooterCallsTheLoadMoreListener() {
        val list = CRecyclerView(activity, null)
        var asked = 0
        list.setMoreEnable(true)
        list.setOnMoreListener { asked++ }
        val swipe = list.findViewById<SuperSwipeRefreshLayout>(R.id.swipe_refresh)
        val t = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN to 400f, MotionEvent.ACTION_MOVE to 0f, MotionEvent.ACTION_UP to 0f).forEach { (action, y) ->
            swipe.onTouchEvent(MotionEvent.obtain(t, t, action, 10f, y, 0))
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertEquals(1, asked)
    }

    @Test
    fun theLoadingOverlayShowsOnAWrappedContext() {
        val view = ProgressView(ContextThemeWrapper(activity, activity.theme))
        view.setLoadingVisible(View.VISIBLE)
        assertEquals(View.VISIBLE, view.visibility)
        assertEquals(View.VISIBLE, view.findViewById<ProgressBar>(R.id.progress).visibility)
    }

    @Test
    fun theInfinitePagersCurrentDataFollowsTheResetAndTheSwipedToPage() {
        val pager = object : InfiniteViewPage<Int>(activity) {
            override fun createFragment(position: Int) = InfiniteViewPageTest.DayPage()
        }
        pager.id = View.generateViewId()
        activity.setContentView(pager)
        pager.init(activity.supportFragmentManager, 5)
        shadowOf(Looper.getMainLooper()).idle()

        pager.reset(7)
        assertEquals(7, pager.curData)
        // A swipe that settles on the page after: the middle page now shows day 8.
        assertEquals(8, pager.setCurPage(2))
        assertEquals(8, pager.curData)
    }
}
