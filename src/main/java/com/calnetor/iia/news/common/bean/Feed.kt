/*
 * Mutable holder for one feed entry's ids, times, read count and title.
 */
package com.calnetor.iia.news.common.bean

class Feed(
        var feedId: Int?,
        var onTopTime: String?,
        var publishTime: String?,
        var readNum: Int?,
        var themeId: Int?,
        var title: String?
)
