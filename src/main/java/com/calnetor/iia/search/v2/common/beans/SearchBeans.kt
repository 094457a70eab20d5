package com.calnetor.iia.search.v2.common.beans

/** One page of search hits and the count of all hits. */
data class SearchDataBean<T>(val total: Int = 0, val list: List<T>? = null)

/** A clue (feed article) found by a search. */
data class ClueItemBean(val clueId: Long = 0, val title: String? = null, val articleId: Long? = null)

/** The lives found by a search. */
data class SearchLiveBean(val list: List<Any>? = null)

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
