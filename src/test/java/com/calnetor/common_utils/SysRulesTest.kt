/*
 * Checks the Android-facing helpers against Robolectric's simulated device. The helpers are
 * ScreenUtils' density conversions, ToastUtils and DyToast from main and worker threads,
 * SimpleTimer on the main Looper, and StatusBarUtils' window flags and colours. ImageUtils and
 * FileUtil are checked moving bitmaps through files and views. Timed and posted work is driven by
 * advancing the main Looper with idle and idleFor rather than by sleeping. Ticks and toasts from
 * other threads therefore appear only when the test moves that clock.
 */
package com.calnetor.common_utils

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import com.calnetor.common_utils.file.FileUtil
import com.calnetor.common_utils.image.ImageUtils
import com.calnetor.common_utils.sys.ScreenUtils
import com.calnetor.common_utils.time.timer.SimpleTimer
import com.calnetor.common_utils.toast.DyToast
import com.calnetor.common_utils.toast.ToastUtils
import com.calnetor.common_utils.view.statusbar.StatusBarUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

/**
 * The rules of the Android helpers: unit conversion with the display density, toasts from any
 * thread, the timer's ticks, the status bar, bitmaps and files.
 */
@RunWith(RobolectricTestRunner::class)
class SysRulesTest {

    @get:Rule
    val tmp = TemporaryFolder()

    private val app = RuntimeEnvironment.getApplication()

    @Test
    @Config(qualifiers = "xhdpi")
    fun conversionsUseTheRunningAppsDensity() {
        // Utils.getContext is the running application, which is where the density used below comes
        // from.
        assertSame(app, Utils.getContext())
        // xhdpi means a density of 2, so 10 dp is 20 px.
        assertEquals(20, ScreenUtils.dp2px(10f))
        // 0.3 dp is 0.6 px, which comes out as 1, so the conversion rounds rather than truncating
        // to 0.
        assertEquals(1, ScreenUtils.dp2px(0.3f))
        // Negative values convert without clamping: -49 dp is -98 px.
        assertEquals(-98, ScreenUtils.dp2px(-49f))
        assertEquals(136, ScreenUtils.dp2px(68))
        // sp2px uses the scaled density, also 2 here with the default font scale.
        assertEquals(24, ScreenUtils.sp2px(12f))
        // px2dp returns an unrounded float: 299 / 2 = 149.5.
        assertEquals(149.5f, ScreenUtils.px2dp(299f), 0f)
    }

    @Test
    fun toastsShowTextOrResourceAlsoFromOtherThreads() {
        // A null context is accepted and the toast is still shown.
        ToastUtils.showShortToast(null, "a")
        assertEquals("a", ShadowToast.getTextOfLatestToast())
        ToastUtils.showLongToast(app, android.R.string.ok)
        assertEquals(app.getString(android.R.string.ok), ShadowToast.getTextOfLatestToast())
        val worker = Thread { ToastUtils.showShortToastSafe(app, "from worker") }
        worker.start(); worker.join()
        // The worker's toast is posted to the main thread and only shows once the main Looper is
        // idled.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("from worker", ShadowToast.getTextOfLatestToast())
        // A null message shows an empty toast rather than failing.
        DyToast.toast(null as CharSequence?)
        assertEquals("", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun timerTicksAfterDelayThenEachPeriodAndHoldsWhilePaused() {
        var ticks = 0
        val looper = shadowOf(Looper.getMainLooper())
        val timer = SimpleTimer(null).apply { setCallback { ticks++ } }
        // Arguments are delay then period: first tick at 100 ms, then one every 1000 ms.
        timer.start(100, 1000)
        looper.idleFor(Duration.ofMillis(99)); assertEquals(0, ticks)
        looper.idleFor(Duration.ofMillis(1)); assertEquals(1, ticks)
        // Two more periods pass, with ticks at 1100 ms and 2100 ms, making 3.
        looper.idleFor(Duration.ofMillis(2000)); assertEquals(3, ticks)
        timer.pause()
        // Paused time yields no ticks, and none are made up after resume.
        looper.idleFor(Duration.ofMillis(5000)); assertEquals(3, ticks)
        timer.resume()
        // After resume the next tick comes one full period later.
        looper.idleFor(Duration.ofMillis(1000)); assertEquals(4, ticks)
        timer.stop()
        timer.resume()
        // resume after stop does not restart the timer.
        looper.idleFor(Duration.ofMillis(5000)); assertEquals(4, ticks)
    }

    @Test
    fun statusBarColourIconsAndTranslucency() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val decor = activity.window.decorView
        StatusBarUtils.setStatusBarLightMode(activity, Color.WHITE)
        assertEquals(Color.WHITE, activity.window.statusBarColor)
        // Light mode sets both the colour and the light-status-bar flag used for dark icons.
        assertTrue(decor.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR != 0)
        StatusBarUtils.setStatusBarColor(activity, Color.BLACK)
        // Setting a plain colour clears the light flag again.
        assertTrue(decor.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR == 0)
        StatusBarUtils.translucentStatusBar(activity, true)
        assertEquals(Color.TRANSPARENT, activity.window.statusBarColor)
        // Translucent mode makes the bar transparent and lays the content out behind it.
        assertTrue(decor.systemUiVisibility and View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN != 0)
        StatusBarUtils.translucentStatusBar(activity, false)
        // With false the bar gets a fixed colour instead of transparency.
        assertEquals(0x33000000, activity.window.statusBarColor)
    }

    @Test
    fun bitmapsScaleRecycleAndRoundTripThroughFiles() {
        val src = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888)
        val half = ImageUtils.scale(src, 0.5f, 0.5f, false)
        assertEquals(20 to 10, half.width to half.height)
        // The last argument decides recycling: false keeps src usable, and true below recycles it
        // once scaled.
        assertFalse(src.isRecycled)
        val fixed = ImageUtils.scale(src, 200, 200, true)
        // Scaling to a fixed size ignores the aspect ratio: 40×20 becomes 200×200.
        assertEquals(200 to 200, fixed.width to fixed.height)
        assertTrue(src.isRecycled)

        val file = File(tmp.root, "share/out.png")
        // The share folder does not exist yet, so save has to create it before writing.
        assertTrue(ImageUtils.save(half, file, Bitmap.CompressFormat.PNG))
        assertTrue(FileUtil.isExistedFile(file.path))
        assertEquals(20, ImageUtils.getBitmap(file)!!.width)
        assertTrue(FileUtil.delFile(app, file.path))
        assertFalse(FileUtil.isExistedFile(file.path))
        // Reading a file that no longer exists gives null.
        assertNull(ImageUtils.getBitmap(file))

        assertNotNull(ImageUtils.getBitmap(app, android.R.drawable.ic_delete))
        // A view that was never laid out has zero size and yields null.
        assertNull(ImageUtils.view2Bitmap(TextView(app)))
        val view = TextView(app).apply { text = "x"; layout(0, 0, 30, 12) }
        // After layout the bitmap takes the view's laid-out size.
        assertEquals(30 to 12, ImageUtils.view2Bitmap(view)!!.let { it.width to it.height })
    }

    @Test
    fun anUnknownDrawableIdGivesNoBitmap() {
        // This drawable id resolves to nothing, and getBitmap answers with null rather than
        // throwing.
        assertNull(ImageUtils.getBitmap(app, 0x7ffeffff))
    }
}
