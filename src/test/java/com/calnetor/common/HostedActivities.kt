package com.calnetor.common

import android.app.Activity
import android.app.ActivityGroup
import android.app.LocalActivityManager
import android.content.Intent
import android.view.Window
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.util.ReflectionHelpers

/**
 * The host's part of an activity group: the framework's own way (ActivityThread.startActivityNow) needs a system
 * context that Robolectric's ActivityThread lacks. Each id's activity is created once as a child of the group and
 * resumed, as the framework does, and becomes the group's current one; its window is handed back.
 */
@Implements(LocalActivityManager::class)
class HostedActivities {
    @RealObject private lateinit var manager: LocalActivityManager
    private val started = HashMap<String, Activity>()

    @Implementation
    fun startActivity(id: String, intent: Intent): Window {
        val group = ReflectionHelpers.getField<ActivityGroup>(manager, "mParent")
        val activity = started.getOrPut(id) {
            @Suppress("UNCHECKED_CAST")
            val controller = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent)
            shadowOf(controller.get()).setParent(group)
            controller.create().start().postCreate(null).resume().get()
        }
        shadowOf(group).setCurrentActivity(activity)
        return activity.window
    }
}
