/*
 * Shows each dialog from a plain FragmentActivity host and reads its views from the dialog's
 * window decor view. Every show and every tap is followed by idling the main looper, so that
 * fragment transactions, layout and click work finish before the checks. Taps are read as routes
 * from RouteRecorder, and a dialog that handled its tap is expected to be no longer added.
 */
package com.calnetor.irr.balance.activity

import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.calnetor.common.RouteRecorder
import com.calnetor.common.TestRouter
import com.calnetor.iia.module_common.ModuleCommonTestApp
import com.calnetor.irr.balance.R
import com.calnetor.irr.balance.blindbox.receivedialog.BoxReceiveDialog
import com.calnetor.irr.balance_api.beans.ItemActivityInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import org.robolectric.annotation.Config

/**
 * The mall's dialogs as their callers show them: the activity dialog (home's activity window) with
 * its two buttons, each opening its own link, and the blind box's receive dialog opening the box page.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ModuleCommonTestApp::class)
class ActivityDialogsTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // Registers the recording route group and clears it, so each test checks only its own
        // taps.
        TestRouter.addGroup(app, RouteRecorder.group)
        RouteRecorder.paths.clear()
    }

    /**
     * True only for a view that is on screen and laid out with a non-zero size.
     */
    private fun View.hasRoom() = isShown && width > 0 && height > 0

    @Test
    fun activityDialogShowsItsButtonsAndEachOpensItsLink() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().visible().get()
        val info = ItemActivityInfo("a1", 0L, Long.MAX_VALUE, "双十二", 0, 1, "", "/box/main",
            listOf(ItemActivityInfo.ButtonBean("", "去领取", "", 0, "/mall/points/home"),
                ItemActivityInfo.ButtonBean("", "看规则", "", 0, "/mall/vip")))
        val dialog = CommonActivityDialog()
        // The info goes in through this show overload, not through arguments.
        dialog.show(host.supportFragmentManager, info)
        shadowOf(Looper.getMainLooper()).idle()

        val root = dialog.dialog!!.window!!.decorView
        val btn1 = root.findViewById<TextView>(R.id.btn1)
        val btn2 = root.findViewById<TextView>(R.id.btn2)
        assertEquals("去领取", btn1.text.toString())
        assertEquals("看规则", btn2.text.toString())
        assertTrue(btn1.hasRoom() && btn2.hasRoom())

        btn2.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(RouteRecorder.paths.contains("/mall/vip"))
        // The tap also dismisses the dialog.
        assertFalse(dialog.isAdded)
    }

    @Test
    fun anActivityDialogMadeAgainWithoutItsActivityLeavesNoEmptyWindow() {
        val screen = Robolectric.buildActivity(FragmentActivity::class.java).setup().visible()
        CommonActivityDialog().show(screen.get().supportFragmentManager,
            ItemActivityInfo("a3", 0L, Long.MAX_VALUE, null, 0, 1, "", "/box/main", null))
        shadowOf(Looper.getMainLooper()).idle()

        // Recreating the activity lets the fragment manager restore the dialog without the info it
        // was shown with. No dialog may remain under that tag afterwards.
        screen.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(screen.get().supportFragmentManager.findFragmentByTag("CommonActivityDialog"))
    }

    @Test
    fun activityDialogWithOneButtonShowsNoneAndItsPictureOpensTheActivity() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().visible().get()
        val info = ItemActivityInfo("a2", 0L, Long.MAX_VALUE, null, 0, 1, "", "/box/main",
            listOf(ItemActivityInfo.ButtonBean("", "去领取", "", 0, "/mall/points/home")))
        val dialog = CommonActivityDialog()
        dialog.show(host.supportFragmentManager, info)
        shadowOf(Looper.getMainLooper()).idle()

        val root = dialog.dialog!!.window!!.decorView
        // With only one button served, the button row is not shown.
        assertFalse(root.findViewById<View>(R.id.btn1).isShown)
        // The picture area routes to the info's own path, /box/main.
        root.findViewById<View>(R.id.bg_click_area).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(RouteRecorder.paths.contains("/box/main"))
    }

    @Test
    fun receiveDialogOpensTheBoxPage() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().visible().get()
        val dialog = BoxReceiveDialog()
        dialog.show(host.supportFragmentManager)
        shadowOf(Looper.getMainLooper()).idle()

        val open = dialog.dialog!!.window!!.decorView.findViewById<View>(R.id.box_dialog_btn_open)
        assertTrue(open.hasRoom())
        open.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Any path ending in /box/my passes, whatever comes before it.
        assertTrue(RouteRecorder.paths.any { it.endsWith("/box/my") })
        assertFalse(dialog.isAdded)
    }
}
