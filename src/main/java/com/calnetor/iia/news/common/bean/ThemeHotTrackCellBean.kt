/*
 * Unlike topic and items, index is never null and starts at 0.
 */
package com.calnetor.iia.news.common.bean

/**
 * 热门赛道：一个主题(topic)与它的股票；index 为它在列表中的序号
 */
class ThemeHotTrackCellBean {
    var topic: String? = null
    var items: List<Item>? = null
    var index: Int = 0
}
