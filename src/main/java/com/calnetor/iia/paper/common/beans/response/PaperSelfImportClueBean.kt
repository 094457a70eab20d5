package com.calnetor.iia.paper.common.beans.response

/**
 * 自选股的隔夜线索；selected 为 false 时是推荐的热门线索。
 */
class PaperSelfImportClueBean(
    var selected: Boolean? = null,
    var feedsList: List<Feeds>? = null
)
