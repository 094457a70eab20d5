/*
 * Callbacks a home menu parent exposes for tab pinning, app-bar offset and bottom-nav position.
 */
package com.calnetor.irr.home.main.clue.recommend

interface MenuParentHost {
    fun setHomeTabLayoutPinned(isPinned: Boolean)

    fun setCurAppBarOffset(offset: Int)

    fun getAppBarOffset(): Int

    fun getBottomNavPositionY(): Int
}
