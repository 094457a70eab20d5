package com.calnetor.irr.rrp_api.feed.bean

/**
 * A group of a stock's clues. With hasMore the group shows its subName and every clue.
 */
data class StockClueGroupBean(
    var subName: String? = null,
    var subType: Int? = null,
    var hasMore: Boolean? = null,
    var clues: MutableList<ClueBean>? = null
) {
    /**
     * A clue. landingType and params tell where a click goes; the format fields are filled for
     * display from publishTime.
     */
    class ClueBean {
        var title: String? = null
        var tagName: String? = null
        var infoUrl: String? = null
        var copyrightLock: Boolean? = null
        var landingType: Int? = null
        var params: Params? = null
        var sentiment: Int? = null
        var publishTime: Long? = null
        var formatDate: String? = null
        var formatTime: String? = null
        var formatMonth: String? = null
        var today: Boolean = false

        val isToday: Boolean
            get() = today

        /** What the landing page needs. */
        class Params {
            var id: String? = null
            var ticker: String? = null
            var stockName: String? = null
            var year: String? = null
            var reportType: String? = null
        }
    }
}
