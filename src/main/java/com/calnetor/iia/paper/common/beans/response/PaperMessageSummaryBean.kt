package com.calnetor.iia.paper.common.beans.response

/**
 * 资讯热点标签汇总：标签 id（点开其专栏）与标签下最新的资讯。
 */
class PaperMessageSummaryBean(
    var tagId: Long? = null,
    var newsList: List<News> = emptyList()
)
