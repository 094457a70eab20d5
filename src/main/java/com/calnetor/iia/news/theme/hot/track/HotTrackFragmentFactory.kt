/*
 * Shows one of two track tabs in a shared container and hides the other, all in one fragment
 * transaction that is committed at once. Before creating a fragment, it looks one up by a fixed
 * tag for that tab, so repeated calls reuse the added instance instead of adding duplicates. Tab 0
 * builds the grid fragment directly, and every other tab gets its fragment from an ARouter route.
 */
package com.calnetor.iia.news.theme.hot.track

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.iia.news.R
import com.calnetor.iia.news.theme.hot.track.grid.ThemeHotTrackGridFragment

class HotTrackFragmentFactory {
    /**
     * Returns null without committing when no fragment exists for the tab and none can be created.
     */
    fun showUserVisibleFragment(fm: FragmentManager, tab: Int): Fragment? {
        val ft = fm.beginTransaction()
        var targetFragment = findFragmentByTab(fm, tab)
        if (targetFragment == null) {
            targetFragment = createFragmentByTab(tab)
            if (targetFragment != null) {
                ft.add(R.id.news_fl_track_container, targetFragment, getFragmentTagByTab(tab))
            }
        }
        if (targetFragment == null) {
            return targetFragment
        }
        ft.show(targetFragment)
        if (!targetFragment.userVisibleHint) {
            targetFragment.userVisibleHint = true
        }
        // Only tabs 0 and 1 are checked. For example, when tab 1 is shown, the tab 0 fragment is
        // hidden and its visibility hint is cleared if it was added.
        for (i in 0 until 2) {
            if (tab != i) {
                val tmpFragment = findFragmentByTab(fm, i)
                if (tmpFragment != null && tmpFragment.isAdded) {
                    ft.hide(tmpFragment)
                    if (tmpFragment.userVisibleHint) {
                        tmpFragment.userVisibleHint = false
                    }
                }
            }
        }
        // Commits synchronously so the returned fragment is already shown, and allows state loss
        // so a call made after state saving does not throw.
        ft.commitNowAllowingStateLoss()
        return targetFragment
    }

    /**
     * 根据 tabIndex 查找 Fragment
     *
     * @param fm FragmentManager
     * @param tab tabIndex
     * @return Fragment
     */
    private fun findFragmentByTab(fm: FragmentManager, tab: Int): Fragment? {
        return fm.findFragmentByTag(getFragmentTagByTab(tab))
    }

    /**
     * 根据 tabIndex 创建 Fragment
     *
     * @param tab tabIndex
     * @return Fragment
     */
    private fun createFragmentByTab(tab: Int): Fragment? {
        return if (tab == 0) {
            ThemeHotTrackGridFragment()
        } else {
            ARouter.getInstance()
                .build("/stockmarket/fragment/theme/track/list")
                .navigation() as? Fragment
        }
    }

    /**
     * 根据 tabIndex 获取 Fragment TAG
     *
     * @param tab tabIndex
     * @return TAG Fragment 的 TAG
     */
    private fun getFragmentTagByTab(tab: Int): String {
        return if (tab == 0) {
            ThemeHotTrackGridFragment::class.java.simpleName
        } else {
            "ThemeHotTrackListFragment"
        }
    }
}
