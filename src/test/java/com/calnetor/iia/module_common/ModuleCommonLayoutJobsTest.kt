/*
 * Opens the update prompt, the scan screen and the notification dialog under Robolectric and
 * checks, through their layouts alone, that their buttons have a size on screen and that tapping
 * them does what their names say. Activities go through setup() and visible() so their views are
 * measured and laid out before any size is read. The dialog is shown on a bare AppCompat host, and
 * the main looper is drained so its fragment transaction runs before the view is searched.
 */
package com.calnetor.iia.module_common

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.calnetor.common.TestRouter
import com.calnetor.common_utils.Utils
import com.calnetor.iia.module_common.manager.handshake_v2.UpdateTipsDialog
import com.calnetor.iia.module_common.notification.NotificationDialog
import com.calnetor.iia.module_common.scan.ScanKitActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The buttons that the code gives no image or word get them from their layouts: each is on screen
 * with room, and a tap on it reaches what it names.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ModuleCommonTestApp::class)
class ModuleCommonLayoutJobsTest {

    private val app get() = RuntimeEnvironment.getApplication()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Before
    fun setUp() {
        Utils.init(app)
    }

    /**
     * Sets the class on the intent, then drives the activity through create, start, resume and
     * visible, so widths and heights are set by the time the test reads them.
     */
    private fun <T : Activity> open(type: Class<T>, intent: Intent): T =
        Robolectric.buildActivity(type, intent.setClass(app, type)).setup().visible().get()

    /**
     * A view passes only if it and every parent are visible and layout has given it a nonzero
     * width and height; the failure messages carry the class name and the measured size.
     */
    private fun assertShown(view: View) {
        assertTrue("${view.javaClass.simpleName} shown", view.isShown)
        assertTrue("${view.javaClass.simpleName} ${view.width}x${view.height}", view.width > 0 && view.height > 0)
    }

    @Test
    fun optionalUpdateShowsItsTextsApartAndClosesFromItsButton() {
        val intent = Intent().putExtra("content", "修复已知问题").putExtra("version", "V6.2.0")
            .putExtra("installUrl", "http://localhost/app.apk")
        val activity = open(UpdateTipsDialog::class.java, intent)
        val version = activity.findViewById<TextView>(R.id.tv_version)
        val content = activity.findViewById<TextView>(R.id.tv_content)
        val update = activity.findViewById<TextView>(R.id.tv_update)
        listOf(version, content, update).forEach { assertShown(it) }
        // The three texts must stack without overlap in this order: version, then content, then
        // the update button, each top at or below the bottom of the one before.
        assertTrue(content.top >= version.bottom && update.top >= content.bottom)
        val close = activity.findViewById<View>(R.id.v_close)
        assertShown(close)
        // The close button must be smaller than its direct parent in both directions, so it cannot
        // cover the whole dialog.
        val dialog = close.parent as View
        assertTrue(close.width < dialog.width && close.height < dialog.height)
        close.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun scanScreenOffersBackTorchAndGallery() {
        TestRouter.init(app)
        val activity = open(ScanKitActivity::class.java, Intent())
        val back = activity.findViewById<View>(R.id.back_img)
        val torch = activity.findViewById<View>(R.id.flush_btn)
        val gallery = activity.findViewById<View>(R.id.img_btn)
        listOf(back, torch, gallery).forEach { assertShown(it) }
        gallery.performClick()
        // The gallery button is expected to start a pick activity for a result.
        assertEquals(Intent.ACTION_PICK, shadowOf(activity).nextStartedActivityForResult.intent.action)
        back.performClick()
        assertTrue(activity.isFinishing)
    }

    class HostActivity : AppCompatActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            // The AppCompat theme is set before super.onCreate because AppCompatActivity needs an
            // AppCompat theme when its window is created.
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
            super.onCreate(savedInstanceState)
        }
    }

    @Test
    fun notificationDialogClosesFromItsButton() {
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().visible().get()
        val dialog = NotificationDialog()
        var dismissed = 0
        dialog.setOnDismissListener { dismissed++ }
        dialog.show(activity.supportFragmentManager)
        // Draining the main looper lets the show transaction commit, so requireView has a view to
        // search.
        idle()
        val close = dialog.requireView().findViewById<View>(R.id.iv_close)
        assertShown(close)
        close.performClick()
        idle()
        // One tap dismisses the dialog exactly once, and the fragment is then no longer added to
        // the host.
        assertEquals(1, dismissed)
        assertFalse(dialog.isAdded)
    }
}
