package com.calnetor.iia.stockmarket

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common.LocalServer
import com.calnetor.common.RouteRecorder
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The steps the stockmarket screen tests share: open by route, lay out, find shown text, tap. */
object ScreenProbe {

    /** Navigates to path as a caller does and starts the activity the router named. */
    fun open(path: String, extras: Postcard.() -> Unit = {}): Activity {
        ARouter.getInstance().build(path).apply(extras).navigation(RuntimeEnvironment.getApplication())
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(cls, intent).setup().visible().get()
    }

    fun layOut(activity: Activity) {
        val root = activity.window.decorView
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
    }

    fun find(root: View, part: String): TextView? {
        if (root is TextView && root.isShown && root.text.toString().contains(part)) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), part)?.let { return it }
        return null
    }

    /** The first view of type T under root, depth first. */
    inline fun <reified T : View> first(root: View): T? = first(root, T::class.java)

    fun <T : View> first(root: View, type: Class<T>): T? {
        if (type.isInstance(root)) return type.cast(root)
        if (root is ViewGroup) for (i in 0 until root.childCount) first(root.getChildAt(i), type)?.let { return it }
        return null
    }

    /** The shown text holding part, laid out with room; waits for the server's answers. */
    fun shown(activity: Activity, part: String, server: LocalServer): TextView {
        var found: TextView? = null
        LocalServer.idleUntil {
            layOut(activity)
            found = find(activity.window.decorView, part)
            found != null
        }
        assertTrue("no \"$part\" on screen; asked ${server.asked}", found != null)
        assertTrue("\"$part\" has no room", found!!.width > 0 && found!!.height > 0)
        return found!!
    }

    /** Taps view or the nearest holder that listens, and returns the first route the tap took. */
    fun tap(view: View): String? {
        var target = view
        while (!target.hasOnClickListeners() && target.parent is View) target = target.parent as View
        val before = RouteRecorder.paths.size
        target.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return RouteRecorder.paths.drop(before).firstOrNull { !it.startsWith("/arouter/") }
    }
}
