/*
 * Lets an outer container turn a child page's inner list scrolling on or off.
 */
package com.calnetor.iia.module_common.view.scrollview

/**
 * 外层容器告诉子页面：内部列表现在能不能滚动。
 */
interface ChildScrollController {
    fun enableChildScroll(enable: Boolean)
}
