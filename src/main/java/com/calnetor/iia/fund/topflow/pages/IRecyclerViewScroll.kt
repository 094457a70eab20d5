/*
 * Lets a page's owner switch nested scrolling for that page on or off.
 */
package com.calnetor.iia.fund.topflow.pages

/**
 * 机构页的分页：列表随头部折叠参与嵌套滑动。
 */
interface IRecyclerViewScroll {
    fun enableNestedScroll(enable: Boolean)
}
