/*
 * position and isLastItem start at 0 and false and are set after the row is built.
 */
package com.calnetor.iia.fund.common.beans

/**
 * 机构列表的一行：itemType 为卡片类型，obj 为该行的数据。
 */
class ListBean(val itemType: Int, val obj: Any?) {
    var position: Int = 0
    var isLastItem: Boolean = false
}
