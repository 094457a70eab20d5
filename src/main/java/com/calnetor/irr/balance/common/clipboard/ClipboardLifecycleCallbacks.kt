/*
 * Counts started activities and posts one ClipboardEvent on the bus each time the app is taken to
 * be activated. The first post waits for a start of an activity whose class name matches no
 * blacklist entry. After that, a new post happens only once the flag is reset to false. The reset
 * comes when the started count drops to zero on a non-blacklisted activity. Only the start and
 * stop callbacks do any work.
 */
package com.calnetor.irr.balance.common.clipboard

import android.app.Activity
import android.app.Application
import android.os.Bundle

import com.calnetor.common_bus.BusManager
import com.calnetor.common_utils.log.LogUtils

class ClipboardLifecycleCallbacks : Application.ActivityLifecycleCallbacks {

    /**
     * null until the first start is handled, true once an event has been posted, false after the
     * last started activity stops, if that activity is not blacklisted.
     */
    private var isAppActivated: Boolean? = null

    private var startedActivityCount = 0

    /**
     * Matches by substring: the class name counts as blacklisted if it contains any entry. A null
     * blacklist blocks nothing.
     */
    private fun isNotInBlacklist(targetName: String): Boolean {
        var isInBlacklist = false
        ClipboardActionSwitcher.clipboardService
            .getBlacklist()
            ?.forEach { item ->
                if (targetName.contains(item)) {
                    isInBlacklist = true
                }
            }
        return !isInBlacklist
    }

    override fun onActivityStarted(activity: Activity) {
        LogUtils.i("Clipboard: activity=${activity.componentName} --> onActivityStarted")
        startedActivityCount++
        if (isAppActivated == null && !isNotInBlacklist(activity.componentName.className)) return
        if (isAppActivated == true) return
        isAppActivated = true
        LogUtils.i("Clipboard: POST ClipboardEvent")
        BusManager.getBus().post(ClipboardEvent())
    }

    override fun onActivityStopped(activity: Activity) {
        LogUtils.i("Clipboard: activity=${activity.componentName} --> onActivityStopped")
        // The guard keeps a stop without a counted start from driving the count negative.
        if (startedActivityCount > 0) startedActivityCount--
        if (startedActivityCount == 0 && isNotInBlacklist(activity.componentName.className)) {
            isAppActivated = false
        }
    }

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityDestroyed(activity: Activity) {}
}
