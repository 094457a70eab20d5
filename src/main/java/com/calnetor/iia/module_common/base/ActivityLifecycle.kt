/*
 * Keeps curActivityList in creation order by adding each activity in onActivityCreated and
 * removing it in onActivityDestroyed, so the last element is the newest live activity. The other
 * callbacks do nothing, and only activities created after registration are listed.
 */
package com.calnetor.iia.module_common.base

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * 记录当前存活的 Activity 栈（按创建顺序），由 [com.calnetor.iia.module_common.ModuleCommon.init] 注册。
 */
object ActivityLifecycle : Application.ActivityLifecycleCallbacks {

    /** Lets Kotlin callers write ActivityLifecycle.INSTANCE as Java callers do. */
    val INSTANCE: ActivityLifecycle get() = this

    /** 存活的 Activity，栈顶在最后 */
    val curActivityList: MutableList<Activity> = ArrayList()

    @get:JvmName("lastActivity")
    val lastActivity: Activity? get() = curActivityList.lastOrNull()

    fun getLastActivity(): Activity? = lastActivity

    /** 栈中是否有 clazz 的 Activity */
    fun checkActivityExists(clazz: Class<*>): Boolean = checkActivityExists(clazz, false)

    /** 栈中是否有 clazz 的 Activity；finish 为 true 时把它们都关闭 */
    fun checkActivityExists(clazz: Class<*>, finish: Boolean): Boolean {
        // Matches the exact class only, so subclasses of clazz are neither found nor finished.
        val found = curActivityList.filter { it.javaClass == clazz }
        if (finish) found.forEach { it.finish() }
        return found.isNotEmpty()
    }

    /** 关闭栈中 clazz 之上的所有 Activity，使 clazz 回到栈顶；栈中没有它时什么都不做 */
    fun finishToApBaseAppointActivity(clazz: Class<*>) {
        // Takes the topmost instance: for the stack [A, B, C, D] and clazz B, index is 1, and C
        // and D are finished.
        val index = curActivityList.indexOfLast { it.javaClass == clazz }
        if (index < 0) return
        // Finishes from a copy of the sublist, so changes to curActivityList while finishing
        // cannot disturb the loop.
        curActivityList.subList(index + 1, curActivityList.size).toList().forEach { it.finish() }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // Removing first keeps each instance listed once and moves it to the top.
        curActivityList.remove(activity)
        curActivityList.add(activity)
    }

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {
        curActivityList.remove(activity)
    }
}
