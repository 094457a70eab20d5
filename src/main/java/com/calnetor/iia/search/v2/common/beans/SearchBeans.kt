package com.calnetor.iia.search.v2.common.beans

/** One page of search hits, with the id the server gave the search (sent back with tracking). */
data class SearchDataBean<T>(val requestId: String? = null, val total: Int = 0, val hits: List<T> = emptyList())

/** A clue (feed article) found by a search; titles and summaries mark the query with em tags. */
data class ClueItemBean(
    val feedId: Long = 0,
    val feedTitle: String? = null,
    val feedSummary: String? = null,
    val feedImageUrl: String? = null,
    val feedPublishTime: Long = 0,
    val contentType: Int = 0,
    val columnId: Long = 0,
    val columnLogo: String? = null,
    val columnName: String? = null,
    val articleId: String? = null,
    val targetList: List<TargetBean>? = null
) {
    /** A stock (type 1) or keyword the clue is tagged with. */
    data class TargetBean(val tag: String? = null, val type: Int? = null, val targetId: String? = null, val targetName: String? = null)
}

/** The lives found by a search. */
data class SearchLiveBean(val lives: List<LiveBean>? = null) {
    /** A live: its page, its start and whether the user booked its reminder. */
    data class LiveBean(
        val liveId: Long? = null,
        val title: String? = null,
        val coverUrl: String? = null,
        val liveUrl: String? = null,
        val startTime: Long = 0,
        val status: String? = null,
        val booked: Boolean = false
    )
}

/** The hot search words. */
data class HotSearchBean(val querys: List<String>? = null)

/** A stock much covered by research reports, with its change. */
class HotReportStockBean(
    val statKey: String = "",
    val statName: String? = null,
    val resReportNum: Int = 0,
    val orgNum: Int = 0,
    val applies: Double = 0.0
) {
    var appliesStr: String? = null
}

/** The company whose relation map a keyword names; the map exists when companyId is 0 or more. */
data class RelationMapExistInfo(val companyId: Long = -1)
