package com.calnetor.common

import android.app.Activity
import android.app.ActivityGroup
import android.app.LocalActivityManager
import android.content.Intent
import android.view.Window
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.util.ReflectionHelpers

/**
 * The host's part of an activity group: the framework's own way (ActivityThread.startActivityNow) needs a system
 * context that Robolectric's ActivityThread lacks. Each id's page is created as a child of the group and moved as
 * the framework's single-mode manager moves it: a tab switch pauses the page left and brings the returned one to
 * the group's state, the group's resume, pause, stop and destroy reach the pages, and the same id with another
 * intent makes its page anew. The shown page is the group's current one; its window is handed back.
 */
@Implements(LocalActivityManager::class)
class HostedActivities {
    @RealObject private lateinit var manager: LocalActivityManager

    private class Page(val controller: ActivityController<out Activity>, val intent: Intent, var state: Int)

    private val pages = HashMap<String, Page>()
    private var resumed: Page? = null
    /** The group's state; pages are created once the group is. */
    private var state = CREATED

    @Implementation
    fun startActivity(id: String, intent: Intent): Window {
        val group = ReflectionHelpers.getField<ActivityGroup>(manager, "mParent")
        var page = pages[id]
        resumed?.let { if (it !== page && state == RESUMED) move(it, STARTED) }
        if (page != null && !page.intent.filterEquals(intent)) {
            destroy(page)
            page = null
        }
        if (page == null) {
            @Suppress("UNCHECKED_CAST")
            val controller = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent)
            shadowOf(controller.get()).setParent(group)
            controller.create().start().postCreate(null)
            page = Page(controller, intent, STARTED).also { pages[id] = it }
            // one created in the group's onCreate is ahead of it (started) and waits for the group's resume
            if (state == RESUMED) move(page, RESUMED)
        } else {
            move(page, state)
        }
        resumed = page
        shadowOf(group).setCurrentActivity(page.controller.get())
        return page.controller.get().window
    }

    @Implementation
    fun dispatchResume() {
        state = RESUMED
        resumed?.let { move(it, RESUMED) }
    }

    @Implementation
    fun dispatchPause(@Suppress("UNUSED_PARAMETER") finishing: Boolean) {
        state = STARTED
        resumed?.let { move(it, STARTED) }
    }

    @Implementation
    fun dispatchStop() {
        state = CREATED
        pages.values.forEach { move(it, CREATED) }
    }

    @Implementation
    fun dispatchDestroy(@Suppress("UNUSED_PARAMETER") finishing: Boolean) {
        pages.values.forEach { destroy(it) }
        pages.clear()
        resumed = null
    }

    private fun destroy(page: Page) {
        move(page, CREATED)
        page.controller.destroy()
    }

    private fun move(page: Page, to: Int) {
        val controller = page.controller
        when (page.state to to) {
            CREATED to STARTED -> controller.restart()
            CREATED to RESUMED -> controller.restart().resume()
            STARTED to RESUMED -> controller.resume()
            STARTED to CREATED -> controller.stop()
            RESUMED to STARTED -> controller.pause()
            RESUMED to CREATED -> controller.pause().stop()
        }
        page.state = to
    }

    private companion object {
        /** The framework manager's states: created (stopped), started (paused), resumed. */
        const val CREATED = 2
        const val STARTED = 3
        const val RESUMED = 4
    }
}
