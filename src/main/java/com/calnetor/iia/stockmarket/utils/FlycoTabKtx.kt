/*
 * Wraps each given title string as a tab entry and keeps the argument order; with no titles the
 * list is empty.
 */
package com.calnetor.iia.stockmarket.utils

import com.calnetor.iia.stockmarket.R
import com.flyco.tablayout.listener.CustomTabEntity

/**
 * 简单将 不带 icon 的 String list 转换成 CustomTabEntity list——供 FlycoTabLayout 使用
 */
fun format2CommonTabList(
    vararg titles: String
): ArrayList<CustomTabEntity> {
    val customTabList = ArrayList<CustomTabEntity>()

    titles.forEach {
        customTabList.add(object : CustomTabEntity {
            override fun getTabTitle(): String = it
            // The interface requires icon ids, so both states return the same launcher drawable.
            override fun getTabSelectedIcon(): Int = R.drawable.ic_launcher
            override fun getTabUnselectedIcon(): Int = R.drawable.ic_launcher
        })
    }

    return customTabList
}
