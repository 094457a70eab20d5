/*
 * Switches the visible tab inside R.id.fl_container. Each slot's fragment is created on first use
 * and found again by a fixed tag through the FragmentManager, which holds all the state. One
 * transaction shows the chosen fragment, hides the other added ones, keeps userVisibleHint in step
 * and commits at once. Theme lookup goes through the same tag search.
 */
package com.calnetor.irr.launch.menu

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.calnetor.iia.module_common.home.IPageTheme
import com.calnetor.iia.stockmarket.marketv2.MarketMainV3Fragment
import com.calnetor.irr.R
import com.calnetor.irr.balance.mall.CentralMallFragment
import com.calnetor.irr.home.main.HomeMainFragment
import com.calnetor.irr.my.main.MyMainFragment
import com.calnetor.irr.selfstock.main.SelfStockMainFragment

import skin.support.utils.SkinPreference

/**
 *  @Description Tab页面切换类工厂类
 */
class MenuFragmentFactory {
    /**
     * For example, the first call with tab 2 creates and adds HomeMainFragment, and later calls
     * find it by tag and only show it.
     */
    fun showUserVisibleFragment(fm: FragmentManager, tab: Int) {
        val transaction = fm.beginTransaction()
        var fragment = findFragmentByTab(fm, tab)
        if (fragment == null) {
            fragment = createFragmentByTab(fm, tab)
            transaction.add(R.id.fl_container, fragment, getFragmentTagByTab(tab))
        }
        transaction.show(fragment)
        if (!fragment.userVisibleHint) {
            fragment.userVisibleHint = true
        }
        // hide every other added tab fragment
        for (index in 0 until 5) {
            if (tab != index) {
                val hideFragment = findFragmentByTab(
                    fm, index
                )
                if (hideFragment != null && hideFragment.isAdded) {
                    transaction.hide(hideFragment)
                    if (hideFragment.userVisibleHint) {
                        hideFragment.userVisibleHint = false
                    }
                }
            }
        }
        // Commits synchronously, so a findFragmentByTab right after sees the change. It is also
        // allowed after state is saved, at the cost of possibly losing it.
        transaction.commitNowAllowingStateLoss()
    }

    fun findFragmentByTab(fm: FragmentManager, tab: Int): Fragment? {
        return fm.findFragmentByTag(getFragmentTagByTab(tab))
    }

    /**
     * Any value other than 0 to 3 yields MyMainFragment, matching the else branch in
     * getFragmentTagByTab so creation and lookup agree.
     */
    private fun createFragmentByTab(fm: FragmentManager, tab: Int): Fragment {
        return when (tab) {
            0 -> SelfStockMainFragment()
            1 -> MarketMainV3Fragment()
            2 -> HomeMainFragment.newInstance()
            3 -> CentralMallFragment()
            else -> MyMainFragment.newInstance()
        }
    }

    private fun getFragmentTagByTab(tab: Int): String {
        return when (tab) {
            0 -> "SelfStockMainFragment"
            1 -> "MarketMainV3Fragment"
            2 -> "HomeMainFragment"
            3 -> "CentralMallFragment"
            else -> "MyMainFragment"
        }
    }

    /**
     * If the slot's fragment was never created or does not implement IPageTheme, both elements are
     * the current skin name.
     */
    fun getThemeByTab(fm: FragmentManager, tab: Int): Pair<String, String> {
        return when (val fragment = findFragmentByTab(fm, tab)) {
            is IPageTheme -> fragment.getTheme()
            else -> SkinPreference.getInstance().skinName.let { Pair(it, it) }
        }
    }
}
