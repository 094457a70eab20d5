package com.calnetor.irr.launch

import com.calnetor.irr.utils.AppTrackUtils

/**
 * Tracking of the main menu (the app's module 0, page 1): the app's start and each tab switch.
 */
object AppTrackHelper {

    private fun click(clickId: Long, name: String, info: String? = null) = AppTrackUtils.click(1L, clickId, name, info)

    fun trackAppStart() = click(1L, "App启动")

    /** tab is the menu's slot (0 to 4), name its label. */
    fun trackSwitchHomeTab(tab: Int, name: String) = click(2L, "切换Tab", "$tab:$name")
}
