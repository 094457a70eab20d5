package com.calnetor.iia.paper.common.beans.response

/**
 * 热点标签下的一条资讯。
 */
class News(
    var newsId: Long? = null,
    var newsTitle: String? = null,
    var newsUrl: String? = null,
    var copyrightLock: Boolean? = null
)
