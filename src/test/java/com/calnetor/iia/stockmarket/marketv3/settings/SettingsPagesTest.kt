/*
 * Checks that the average-line and k-line settings pages save what is typed or picked under
 * Robolectric. Each test navigates by route and takes the intent ARouter started from the shadow
 * application. It then builds that activity class and lays its decor view out at 1080x1920 so
 * views get a size. A page is paused, stopped and destroyed before a second instance opened by the
 * same route is read, so values must be stored by then rather than held by the first instance. The
 * router must be set up, by init or addGroup, before the first open in each test.
 */
package com.calnetor.iia.stockmarket.marketv3.settings

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.EditText
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common.RouteRecorder
import com.calnetor.common.TestRouter
import com.calnetor.iia.module_common.base.BaseTitleActivity
import com.calnetor.iia.module_common.ModuleCommonTestApp
import com.calnetor.iia.stockmarket.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import skin.support.flycotablayout.widget.SkinSegmentTabLayout

/**
 * The chart settings pages, opened by their routes, keep what is typed or picked once they are
 * left; the k-line page opens the moving-average page.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ModuleCommonTestApp::class)
class SettingsPagesTest {

    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Opens a settings page by route with a "type" extra of "stock" and returns the controller, so
     * a test can later pause, stop and destroy it.
     */
    private fun open(path: String = "/stockmarket/avg/line/settings"): ActivityController<Activity> {
        ARouter.getInstance().build(path).withString("type", "stock").navigation(app)
        // The navigation only records an intent; nextStartedActivity removes and returns it, so
        // each open consumes exactly its own navigation.
        val intent = shadowOf(app).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        // setup runs the page through create, start and resume, and visible attaches its window so
        // isShown can become true.
        return Robolectric.buildActivity(cls, intent).setup().visible()
    }

    /**
     * Returns the first line's period field after a full layout, failing when the field is hidden
     * or has no size.
     */
    private fun firstPeriod(activity: Activity): EditText {
        // Each settings view holds its own etInput, so the lookup is scoped to the first line's
        // container.
        val input = activity.findViewById<View>(R.id.settingsView01).findViewById<EditText>(R.id.etInput)
        val root = activity.window.decorView
        // Robolectric lays nothing out on its own, so the decor view is measured exactly at a
        // phone-sized 1080x1920 before widths are read.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
        assertTrue("the period has no room", input.isShown && input.width > 0 && input.height > 0)
        return input
    }

    @Test
    fun aTypedAverageLinePeriodIsKeptWhenThePageIsLeft() {
        TestRouter.init(app)
        val first = open()
        firstPeriod(first.get()).setText("12")
        // Destroying the first instance before reopening means the reopened page can only show
        // "12" if it was stored by the time of destroy.
        first.pause().stop().destroy()

        assertEquals("12", firstPeriod(open().get()).text.toString())
    }

    /** A period cleared to type another takes just the typed digits. */
    @Test
    fun aClearedPeriodTakesTheNewlyTypedOne() {
        TestRouter.init(app)
        val input = firstPeriod(open().get())
        // Emptying the field and then appending shows that nothing refills the old value when the
        // text is empty, so the result is "7" rather than a longer string.
        input.setText("")
        input.append("7")
        assertEquals("7", input.text.toString())
    }

    /**
     * Reads the five lines' period texts in order from settingsView01 to settingsView05, for
     * comparison with a whole expected list.
     */
    private fun periods(activity: Activity) = listOf(R.id.settingsView01, R.id.settingsView02, R.id.settingsView03,
        R.id.settingsView04, R.id.settingsView05).map { activity.findViewById<View>(it).findViewById<EditText>(R.id.etInput).text.toString() }

    /** 重置 puts each line's own period back (5, 10, 20, 30, 60), and leaving the page keeps them. */
    @Test
    fun theTitlesResetPutsEachLinesPeriodBack() {
        TestRouter.init(app)
        val page = open()
        // The cast reaches titleBar, whose right text view is the reset button.
        val activity = page.get() as BaseTitleActivity
        firstPeriod(activity).setText("12")
        activity.findViewById<View>(R.id.settingsView02).findViewById<EditText>(R.id.etInput).setText("33")
        val reset = activity.titleBar.rightTextView
        assertEquals("重置", reset.text.toString())
        assertTrue(reset.isShown && reset.width > 0 && reset.height > 0)
        reset.performClick()
        // Both edited lines, "12" and "33", return to their own defaults along with the untouched
        // three.
        assertEquals(listOf("5", "10", "20", "30", "60"), periods(activity))
        page.pause().stop().destroy()
        // A freshly opened page shows the defaults too, so reset stores them and not just the
        // fields.
        assertEquals(listOf("5", "10", "20", "30", "60"), periods(open().get()))
    }

    /**
     * Depth-first search checking a view before its children, returning the first shown TextView
     * whose text equals the given one exactly.
     */
    private fun find(root: View, text: String): View? {
        if (root is TextView && root.isShown && root.text.toString() == text) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), text)?.let { return it }
        return null
    }

    @Test
    fun aPickedAdjustmentIsKeptAndTheAverageLineIconOpensItsSettings() {
        // Adds RouteRecorder's group so the paths that later navigations take are recorded.
        TestRouter.addGroup(app, RouteRecorder.group)
        val first = open("/stockmarket/kline/settings")
        // Laid out first, since find needs shown views and the width check needs a size.
        layOut(first.get())
        var tab = find(first.get().window.decorView, "前复权")!!
        assertTrue("the tab has no room", tab.width > 0 && tab.height > 0)
        // The label itself may carry no listener, so the walk climbs to the nearest clickable
        // ancestor and stops at the root, whose parent is not a View.
        while (!tab.hasOnClickListeners() && tab.parent is View) tab = tab.parent as View
        tab.performClick()
        first.get().findViewById<View>(R.id.ivAvgLineSettings).performClick()
        // Runs work posted to the main looper so the icon's navigation reaches RouteRecorder
        // before the assertion.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("/stockmarket/avg/line/settings", RouteRecorder.paths.lastOrNull())
        first.pause().stop().destroy()

        // Drops intents left by the icon tap so the next open takes the k-line page's own intent.
        shadowOf(app).clearNextStartedActivities()
        // Tab index 1 is the "前复权" tab picked above, so this shows the pick was kept after
        // destroy.
        assertEquals(1, open("/stockmarket/kline/settings").get().findViewById<SkinSegmentTabLayout>(R.id.tlChufuquan).currentTab)
    }

    /**
     * The same exact 1080x1920 measure and layout as in firstPeriod, without its room check.
     */
    private fun layOut(activity: Activity) {
        val root = activity.window.decorView
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
    }
}
