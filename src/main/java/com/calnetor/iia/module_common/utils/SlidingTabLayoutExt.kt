/*
 * Calls the tab layout's private updateTabSelection(0) by reflection. For a SkinSlidingTabLayout
 * instance it looks the method up on the superclass, because getDeclaredMethod only sees the exact
 * class. Any failure is swallowed, so the call then has no effect.
 */
package com.calnetor.iia.module_common.utils

import com.flyco.tablayout.SlidingTabLayout

fun SlidingTabLayout.fixedSlidingTabBold() {
    try {
        val aClass = if (javaClass.simpleName == "SkinSlidingTabLayout") {
            javaClass.superclass
        } else {
            javaClass
        }
        val updateTabSelection = aClass?.getDeclaredMethod("updateTabSelection", Int::class.javaPrimitiveType)
        updateTabSelection?.isAccessible = true
        updateTabSelection?.invoke(this, 0)
    } catch (_: Exception) {
    }
}
