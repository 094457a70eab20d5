/*
 * Checks that DragScaleView follows a horizontal drag. A 100 × 100 ruler sits at the left of a 300
 * × 300 frame. Down, move and up events sent to the frame at y = 50 must shift the ruler right by
 * the drag distance.
 */
package com.calnetor.iia.stockmarket.widget

import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import com.calnetor.iia.module_common.ModuleCommonTestApp
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The K-line ruler follows a finger that presses inside it and drags, with the touch coming
 * through its parent as on screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ModuleCommonTestApp::class)
class DragScaleViewTest {

    @Test
    fun aDragInsideTheRulerMovesIt() {
        val app = RuntimeEnvironment.getApplication()
        val parent = FrameLayout(app)
        val ruler = DragScaleView(app)
        parent.addView(ruler, FrameLayout.LayoutParams(100, 100))
        parent.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY))
        parent.layout(0, 0, 300, 300)

        // Event time and meta state are 0; only the action and x vary between calls.
        fun touch(action: Int, x: Float) = MotionEvent.obtain(0, 0, action, x, 50f, 0).let {
            parent.dispatchTouchEvent(it)
            it.recycle()
        }
        // Down at x = 50 falls inside the ruler's 0..100. Moving to 80 drags by 30, so left
        // becomes 0 + 30 = 30 and right becomes 100 + 30 = 130, with the width unchanged.
        touch(MotionEvent.ACTION_DOWN, 50f)
        touch(MotionEvent.ACTION_MOVE, 80f)
        touch(MotionEvent.ACTION_UP, 80f)

        assertEquals(30, ruler.left)
        assertEquals(130, ruler.right)
    }
}
