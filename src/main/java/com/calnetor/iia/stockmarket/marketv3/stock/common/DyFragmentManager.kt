package com.calnetor.iia.stockmarket.marketv3.stock.common

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/**
 * Adds a screen's fragments to one container and shows one of them at a time.
 */
class DyFragmentManager(private val fm: FragmentManager) {
    private val fragments = mutableListOf<Fragment>()

    fun initFragment(@IdRes containerId: Int, vararg list: Fragment) {
        val transaction = fm.beginTransaction()
        list.forEach {
            fragments.add(it)
            transaction.add(containerId, it).hide(it)
        }
        transaction.commitAllowingStateLoss()
    }

    /** Shows the fragment at index and hides the others. */
    fun checkFragment(index: Int) {
        val transaction = fm.beginTransaction()
        fragments.forEachIndexed { i, it -> if (i == index) transaction.show(it) else transaction.hide(it) }
        transaction.commitAllowingStateLoss()
    }
}
