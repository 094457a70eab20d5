package com.calnetor.irr.launch.menu

import android.view.View

/**
 * Follows whether the main menu is in front and which tab it shows, for the papers' entry on the
 * menu. No first-commit file names that entry's view, so it shows none.
 */
class MenuPaperVisibleWrapper(private val rootView: View) {

    var curTab = 2
        private set

    var isMenuVisible = false
        private set

    /** The menu came to the front. */
    fun onVisible() {
        isMenuVisible = rootView.isShown
    }

    fun setTab(tab: Int) {
        curTab = tab
    }
}
