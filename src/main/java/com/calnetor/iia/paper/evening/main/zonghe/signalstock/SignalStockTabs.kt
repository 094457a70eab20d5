/*
 * The two text tabs of the signal stock page. Each gives a title and returns 0 for both icon
 * resource ids.
 */
package com.calnetor.iia.paper.evening.main.zonghe.signalstock

import com.flyco.tablayout.listener.CustomTabEntity

/** 信号选股的第一个标签：按信号看自选股（请求 type 1）。 */
class SignalStockTab1 : CustomTabEntity {
    override fun getTabTitle(): String = "按信号"
    override fun getTabSelectedIcon(): Int = 0
    override fun getTabUnselectedIcon(): Int = 0
}

/** 第二个标签：按自选股看信号（请求 type 2）。 */
class SignalStockTab2 : CustomTabEntity {
    override fun getTabTitle(): String = "按个股"
    override fun getTabSelectedIcon(): Int = 0
    override fun getTabUnselectedIcon(): Int = 0
}
