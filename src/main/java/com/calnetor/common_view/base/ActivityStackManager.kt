package com.calnetor.common_view.base

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * The app's open activities, oldest first, kept from the activity life cycle once init has run
 * with the Application.
 */
object ActivityStackManager : Application.ActivityLifecycleCallbacks {

    private val stack = ArrayList<Activity>()

    fun init(app: Application) {
        app.unregisterActivityLifecycleCallbacks(this)
        app.registerActivityLifecycleCallbacks(this)
    }

    fun getActivityCount(): Int = synchronized(stack) { stack.size }

    /** The newest open activity, or null. */
    fun getLastActivity(): Activity? = synchronized(stack) { stack.lastOrNull() }

    fun exist(cls: Class<out Activity>): Boolean = synchronized(stack) { stack.any { it.javaClass == cls } }

    /**
     * Finishes every activity opened after the newest one of cls, and that one too when
     * includeSelf is set. Nothing is finished when no activity of cls is open.
     */
    @JvmOverloads
    fun finishTo(cls: Class<out Activity>, includeSelf: Boolean = false) {
        val toFinish = synchronized(stack) {
            val index = stack.indexOfLast { it.javaClass == cls }
            if (index < 0) emptyList() else stack.subList(if (includeSelf) index else index + 1, stack.size).toList()
        }
        toFinish.forEach { it.finish() }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        synchronized(stack) { stack.add(activity) }
    }

    override fun onActivityDestroyed(activity: Activity) {
        synchronized(stack) { stack.remove(activity) }
    }

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
}
