package com.calnetor.iia.forecast.limitupclue

import com.flyco.tablayout.listener.CustomTabEntity

/** A text tab of the tab strip, without icons. */
class TabEntity(private val title: String) : CustomTabEntity {
    override fun getTabTitle(): String = title

    override fun getTabSelectedIcon(): Int = 0

    override fun getTabUnselectedIcon(): Int = 0
}
